/*
 * Gson model holding the ActiveClient entries read from the JSON key blocked_clients.
 */
package com.welvador.casa.casaapidetails.holder;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class InActiveBean {


    @SerializedName("blocked_clients")
    @Expose
    private List<ActiveClient> blockedClients = null;

}
