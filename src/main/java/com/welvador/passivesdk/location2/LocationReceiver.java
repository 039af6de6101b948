package com.welvador.passivesdk.location2;

import android.location.Location;

/**
 * Implemented by components that want to receive a Location once one is delivered.
 */
public interface LocationReceiver
{
    void onLocationReceived(Location location);
}
