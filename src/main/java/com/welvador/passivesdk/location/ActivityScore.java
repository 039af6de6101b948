/*
 * Mutable weight holder starting at 0.0; the shown detectors only ever set it to 0.0 or 1.0.
 */
package com.welvador.passivesdk.location;

import androidx.annotation.RestrictTo;

@RestrictTo(RestrictTo.Scope.LIBRARY)
public class ActivityScore {

    private double weight = 0.0;

    public double getWeight() {
        return weight;
    }

    public void setWeight(double weight) {
        this.weight = weight;
    }
}
