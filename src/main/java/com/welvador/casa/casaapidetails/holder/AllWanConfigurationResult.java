/*
 * A Gson holder for one WAN interface section: the dotted name, type and anonymous keys plus
 * protocol, interface name, netmask and IP address. Lombok supplies the accessors.
 */
package com.welvador.casa.casaapidetails.holder;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class AllWanConfigurationResult {
    @SerializedName(".anonymous")
    @Expose
    private Boolean anonymous;
    @SerializedName(".type")
    @Expose
    private String type;
    @SerializedName(".name")
    @Expose
    private String name;
    @SerializedName("proto")
    @Expose
    private String proto;
    @SerializedName("ifname")
    @Expose
    private String ifname;
    @SerializedName("netmask")
    @Expose
    private String netmask;
    @SerializedName("ipaddr")
    @Expose
    private String ipaddr;
}
