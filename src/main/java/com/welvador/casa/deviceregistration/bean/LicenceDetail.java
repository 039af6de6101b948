/*
 * Plain data holder for a device's licence state, with Lombok-generated accessors and toString.
 */
package com.welvador.casa.deviceregistration.bean;

import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

@ToString
@Setter
@Getter
public class LicenceDetail {

    private String deviceId;
    private String licenseId;
    /**
     * Boxed Long, so it is null when no expiry was supplied.
     */
    private Long expiryTime;
    private String status;
    private String reason;
}
