/*
 * Gson fills these fields from a JSON reply with error, numeric id and result keys, and Lombok
 * supplies getters and setters.
 */
package com.welvador.casa.casaapidetails.holder;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class FemtoGetAllWanConfiguration {

    @SerializedName("error")
    @Expose
    private String error;
    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("result")
    @Expose
    private AllWanConfigurationResult result;
}
