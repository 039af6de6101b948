/*
 * A Gson-mapped holder for one device-information section. Lombok generates its getters and
 * setters, and each field is bound to the JSON key named in its annotation.
 */
package com.welvador.casa.casaapidetails.holder;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class AboutDevice {
    @SerializedName("Board_revision")
    @Expose
    private String boardRevision;
    @SerializedName("Part_number")
    @Expose
    private String partNumber;
    @SerializedName("Serial_number")
    @Expose
    private String serialNumber;
    @SerializedName("Build_Time")
    @Expose
    private String buildTime;
    @SerializedName("Model_number")
    @Expose
    private String modelNumber;
    @SerializedName("RMN_Software_Version")
    @Expose
    private String rMNSoftwareVersion;
    @SerializedName("Hardware")
    @Expose
    private String hardware;
    @SerializedName("MemTotal")
    @Expose
    private String memTotal;
    /**
     * Keys that begin with a dot are bound to separate fields, so the section's own flags and
     * names sit beside the hardware and software values.
     */
    @SerializedName(".anonymous")
    @Expose
    private Boolean anonymous;
    /**
     * Boxed types stay null when the key is absent, instead of defaulting to false or 0.
     */
    @SerializedName(".index")
    @Expose
    private Integer index;
    @SerializedName(".type")
    @Expose
    private String type;
    @SerializedName(".name")
    @Expose
    private String name;

}
