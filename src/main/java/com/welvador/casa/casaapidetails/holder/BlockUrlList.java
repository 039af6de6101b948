/*
 * A Gson holder for a reply listing blocked websites as plain strings; Lombok supplies the getters
 * and setters.
 */
package com.welvador.casa.casaapidetails.holder;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class BlockUrlList {
    @SerializedName("blocked_websites")
    @Expose
    private List<String> blockedWebsites = null;

}
