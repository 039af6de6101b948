package com.welvador.casa.adddevice.adapter;

import com.welvador.casa.bean.DeviceDetail;

/**
 * Callback for selecting devices to delete from the connected device list
 */
public interface IConnectedDeviceAdapter
{
    /**
     * This method is used to remove the selected device from the list
     * @param deviceDetail deviceDetail
     */
    void removeSelectedDevice(DeviceDetail deviceDetail);

    /**
     * This method is used to add the selected device in the list
     * @param deviceDetail deviceDetail
     */
    void addSelectedDeviceToDelete(DeviceDetail deviceDetail);
}
