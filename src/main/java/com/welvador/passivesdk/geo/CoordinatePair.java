package com.welvador.passivesdk.geo;

import androidx.annotation.RestrictTo;

import java.math.BigDecimal;

@RestrictTo(RestrictTo.Scope.LIBRARY)
public class CoordinatePair
{
    private BigDecimal latitude;

    private BigDecimal longitude;

    /**
     * BigDecimal.valueOf takes the double's shortest decimal string, so 0.1 stays 0.1 rather than
     * its binary expansion.
     */
    public CoordinatePair(double lat, double lng)
    {
        this.latitude = BigDecimal.valueOf(lat);
        this.longitude = BigDecimal.valueOf(lng);
    }

    public BigDecimal getLatitude()
    {
        return latitude;
    }

    public BigDecimal getLongitude()
    {
        return longitude;
    }
}
