/*
 * Forwards device-detail reads and writes from any Context to DeviceDetailDao. Each method looks
 * up the DAO again through MyApplication's component, database client and app database, then makes
 * a single DAO call; updateAdminData is the exception and makes three. No state is kept between
 * calls apart from the logger. Only getRoomList catches exceptions; every other method lets Room
 * errors reach the caller.
 */
package com.welvador.casa.db;

import android.content.Context;

import com.welvador.casa.activity.MyApplication;
import com.welvador.casa.bean.DeviceDetail;
import com.welvador.casa.utils.Logger;

import java.util.List;

public class RoomDbHelper {
    /**
     * Used only by getRoomList to record the exception it swallows.
     */
    private final Logger logger = Logger.withTag("RoomDbHelper");
    /**
     * Returns the new row id, or -1 when the IGNORE conflict strategy skipped the insert because
     * the row already exists.
     */
    public long insertSsidAndPasswordIntoDb(Context context, DeviceDetail deviceDetail) {
        DeviceDetailDao deviceDetailDao = MyApplication.get(context).getComponent().getDatabaseClient().getAppDatabase().deviceDetailDao();
        long rowId = deviceDetailDao.insert(deviceDetail);
        return rowId;
    }

    /**
     * Runs three separate UPDATE statements keyed by serial number, with no transaction around
     * them. If a later statement fails, the earlier columns stay changed. A null serial number
     * matches no row, because "= NULL" is never true in SQL.
     */
    public void updateAdminData(Context context, DeviceDetail deviceDetail) {
        DeviceDetailDao deviceDetailDao = MyApplication.get(context).getComponent().getDatabaseClient().getAppDatabase().deviceDetailDao();
        deviceDetailDao.updateAdminUsername(deviceDetail.getAdminUsername(),deviceDetail.getSerialNumber());
        deviceDetailDao.updateAdminPassword(deviceDetail.getAdminPassword(),deviceDetail.getSerialNumber());
        deviceDetailDao.updateAuthKey(deviceDetail.getDeviceLoginAuthKey(),deviceDetail.getSerialNumber());

    }

    public void clearTableData(Context context){
        DeviceDetailDao deviceDetailDao = MyApplication.get(context).getComponent().getDatabaseClient().getAppDatabase().deviceDetailDao();
        deviceDetailDao.clearTableData();
    }

    /**
     * Deletes by the entity's primary key rather than by serial number, so the passed object must
     * carry the stored key.
     */
    public void deleteSelectedDevice(Context context, DeviceDetail deviceDetail) {
        DeviceDetailDao deviceDetailDao = MyApplication.get(context).getComponent().getDatabaseClient().getAppDatabase().deviceDetailDao();
        deviceDetailDao.delete(deviceDetail);
    }

    public List<DeviceDetail> getAllConnectedDevice(Context context) {
        DeviceDetailDao deviceDetailDao = MyApplication.get(context).getComponent().getDatabaseClient().getAppDatabase().deviceDetailDao();
        return deviceDetailDao.getAllConnectedDevice();
    }
    public List<DeviceDetail> getAllConnectedDeviceWithEasyId(Context context,String easyId) {
        DeviceDetailDao deviceDetailDao = MyApplication.get(context).getComponent().getDatabaseClient().getAppDatabase().deviceDetailDao();
        return deviceDetailDao.getAllConnectedDeviceWithEasyId(easyId);
    }
    /**
     * Returns the count of rows whose easy_id is not NULL, not a list of ids.
     */
    public int getAllEasyIdCount(Context context) {
        DeviceDetailDao deviceDetailDao = MyApplication.get(context).getComponent().getDatabaseClient().getAppDatabase().deviceDetailDao();
        return deviceDetailDao.getEasyIdList();
    }

    /**
     * Any exception is logged and becomes null, which is the same result as a serial number with
     * no row, so callers cannot tell the two apart.
     */
    public String getRoomList(Context context, String serialNumber) {
        try {
            DeviceDetailDao deviceDetailDao = MyApplication.get(context).getComponent().getDatabaseClient().getAppDatabase().deviceDetailDao();
            return deviceDetailDao.getAllRoomList(serialNumber);

        }catch (Exception e){
            logger.e(e);
        }
        return null;
    }
    public List<DeviceDetail> getAllSsidNameList(Context context,String ssidName) {
        DeviceDetailDao deviceDetailDao = MyApplication.get(context).getComponent().getDatabaseClient().getAppDatabase().deviceDetailDao();
        return deviceDetailDao.getAllSsidList(ssidName);
    }

    /**
     * Returns null when no stored device has this serial number.
     */
    public DeviceDetail getDeviceDetails(Context context, String serialNo) {
        DeviceDetailDao deviceDetailDao = MyApplication.get(context).getComponent().getDatabaseClient()
                .getAppDatabase().deviceDetailDao();
        return deviceDetailDao.getDeviceDetailFromDb(serialNo);
    }
    /**
     * Matches the stored row by primary key; the count of changed rows is dropped.
     */
    public void updateDeviceDetail(Context context, DeviceDetail deviceDetail) {
        DeviceDetailDao deviceDetailDao = MyApplication.get(context).getComponent().getDatabaseClient().getAppDatabase().deviceDetailDao();
        deviceDetailDao.update(deviceDetail);
    }

    /**
     * The id argument is the row id column, not the serial number.
     */
    public void updateEasyId(Context context, String easyId,String id) {
        DeviceDetailDao deviceDetailDao = MyApplication.get(context).getComponent().getDatabaseClient().getAppDatabase().deviceDetailDao();
        deviceDetailDao.updateEasyId(easyId,id);
    }

    /**
     * Writes only the selected_room column; the other fields of deviceDetail are ignored.
     */
    public void updateSelectedRoom(Context context, DeviceDetail deviceDetail) {
        MyApplication.get(context).getComponent().getDatabaseClient().getAppDatabase().deviceDetailDao()
                .updateSelectedRoom(deviceDetail.getSelectedRoom(),deviceDetail.getSerialNumber());
    }


}
