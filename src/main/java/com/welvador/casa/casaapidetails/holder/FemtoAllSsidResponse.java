/*
 * The reply to an all-SSID request: an id, a list of SSID results and an error. Lombok adds
 * accessors and toString.
 */
package com.welvador.casa.casaapidetails.holder;

import java.util.List;

import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

@ToString
@Getter
@Setter
public class FemtoAllSsidResponse {
    /**
     * There are no annotations, so Gson binds the fields by their Java names: id, result and
     * error.
     */
    private String id;
    private List<SsidListResult> result = null;
    private String error;

}
