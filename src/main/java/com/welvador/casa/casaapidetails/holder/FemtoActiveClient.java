/*
 * A Gson holder for a reply that carries two client lists, active and blocked, both of the same
 * ActiveClient shape.
 */
package com.welvador.casa.casaapidetails.holder;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class FemtoActiveClient {
    @SerializedName("active_clients")
    @Expose
    private List<ActiveClient> activeClients = null;
    /**
     * Blocked clients use the same entry type as active ones, so one parser serves both lists.
     */
    @SerializedName("blocked_clients")
    @Expose
    private List<ActiveClient> blockedClients = null;

}
