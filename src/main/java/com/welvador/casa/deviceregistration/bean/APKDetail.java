/*
 * Plain data holder for the details of an app build; Lombok generates its getters, setters and
 * toString.
 */
package com.welvador.casa.deviceregistration.bean;

import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

@Getter
@Setter
@ToString
public class APKDetail {

    private String apkOS;
    private String apkId;
    private String versionName;
    private String id;
    private String modificationTime;
    private String creationTime;
    private String apkName;
    private String versionCode;
    private String releaseTime;
    private String downloadURL;
    private String type;
    private String remark;
    private String serverUpgrade;
    /**
     * Unlike the other fields, this is a primitive long, so it is 0 rather than null when never
     * set.
     */
    private long sunsetDate;
    private String releaseNote;
}
