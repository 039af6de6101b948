/*
 * A Gson holder for one LAN interface section: addressing, MAC, protocol and multicast options.
 * Lombok supplies the getters and setters, and each field is bound to its JSON key.
 */
package com.welvador.casa.casaapidetails.holder;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class AllLanConfigurationResult {
    @SerializedName(".anonymous")
    @Expose
    private Boolean anonymous;
    @SerializedName("ip6assign")
    @Expose
    private String ip6assign;
    @SerializedName("force_link")
    @Expose
    private String forceLink;
    @SerializedName("multicast_querier")
    @Expose
    private String multicastQuerier;
    @SerializedName("igmp_snooping")
    @Expose
    private String igmpSnooping;
    /**
     * The dotted ".type" key is bound here, while the plain "type" key goes to typeB, so both
     * values are kept without clashing.
     */
    @SerializedName(".type")
    @Expose
    private String type;
    @SerializedName(".name")
    @Expose
    private String name;
    /**
     * Holds the plain "type" option, separate from the dotted ".type" above.
     */
    @SerializedName("type")
    @Expose
    private String typeB;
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
    @SerializedName("macaddr")
    @Expose
    private String macaddr;
}
