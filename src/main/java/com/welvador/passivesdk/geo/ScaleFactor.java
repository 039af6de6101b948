package com.welvador.passivesdk.geo;

import androidx.annotation.RestrictTo;

import java.math.BigDecimal;

@RestrictTo(RestrictTo.Scope.LIBRARY)
public class ScaleFactor
{
    /**
     * Shared default instance; valueOf keeps exactly the digits written here, without binary
     * rounding noise.
     */
    public static final ScaleFactor DEFAULT = new ScaleFactor(90.8333);

    private final BigDecimal value;

    public ScaleFactor(double value)
    {
        this.value = BigDecimal.valueOf(value);
    }

    public BigDecimal getValue()
    {
        return value;
    }
}
