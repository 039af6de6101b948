/*
 * Wraps the device-information section, which arrives under a single fixed key, so Gson can reach
 * AboutDevice.
 */
package com.welvador.casa.casaapidetails.holder;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import lombok.Getter;

@Getter
public class AboutDeviceResult {
    @SerializedName("cfg026ff3")
    @Expose
    private AboutDevice aboutDevice;
}
