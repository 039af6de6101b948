/*
 * Callback for a tapped device row, with its upgrade state and version.
 */
package com.welvador.casa.softwareupdate;

public interface ISoftwareUpgradeDevice {

    public void onSoftwareUpdateDeviceListClick(int position, boolean upgradeAvailableOrNot, String version);
}
