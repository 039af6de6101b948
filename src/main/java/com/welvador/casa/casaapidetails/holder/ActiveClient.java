/*
 * A Gson holder for one client entry: its SSID, device, list of MAC addresses and disabled flag.
 * Lombok generates the accessors.
 */
package com.welvador.casa.casaapidetails.holder;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class ActiveClient {
    @SerializedName("ssid")
    @Expose
    private String ssid;
    @SerializedName("device")
    @Expose
    private String device;
    /**
     * The hyphenated JSON key needs the explicit name. The list stays null when the key is
     * missing.
     */
    @SerializedName("mac-list")
    @Expose
    private List<String> macList = null;
    /**
     * Kept as a string, as the device sends it, rather than turned into a boolean.
     */
    @SerializedName("disabled")
    @Expose
    private String disabled;

}
