/*
 * Gson maps a JSON reply with error, id and result keys onto these fields, and Lombok supplies
 * their getters and setters.
 */
package com.welvador.casa.casaapidetails.holder;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class FemtoGetAllLanConfiguration {

    @SerializedName("error")
    @Expose
    private String error;
    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("result")
    @Expose
    private AllLanConfigurationResult result;
}
