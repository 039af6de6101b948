/*
 * A Gson holder for a reply that carries only the list of active clients; Lombok generates its
 * accessors.
 */
package com.welvador.casa.casaapidetails.holder;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class ActiveBean {
    @SerializedName("active_clients")
    @Expose
    private List<ActiveClient> activeClients = null;


}
