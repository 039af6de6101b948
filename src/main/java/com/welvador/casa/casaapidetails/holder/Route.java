/*
 * Serializable holder for three route strings (IP type, JSON data and section name), with plain
 * getters and setters and no checks.
 */
package com.welvador.casa.casaapidetails.holder;

import java.io.Serializable;

public class Route implements Serializable {

    private String routeIpType;
    /**
     * Holds the JSON as raw text, and nothing here parses or checks it.
     */
    private String routeJsonData;
    private String routeSectionName;


    public String getRouteIpType() {
        return routeIpType;
    }

    public String getRouteJsonData() {
        return routeJsonData;
    }

    public String getRouteSectionName() {
        return routeSectionName;
    }

    public void setRouteIpType(String routeIpType) {
        this.routeIpType = routeIpType;
    }

    public void setRouteJsonData(String routeJsonData) {
        this.routeJsonData = routeJsonData;
    }

    public void setRouteSectionName(String routeSectionName) {
        this.routeSectionName = routeSectionName;
    }
}
