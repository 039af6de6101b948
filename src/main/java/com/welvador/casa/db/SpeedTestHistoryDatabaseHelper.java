/*
 * Forwards speed-test history operations to SpeedTestHistoryDao using the Context given at
 * construction. Each call fetches the shared database through SpeedTestDataBaseClient.getInstance
 * and then makes one DAO call. getHistoryNotUploaded returns the pending rows, and updateHistoryId
 * marks a row as uploaded by its id. The delete and clear methods use their own Context parameter
 * instead of the stored field.
 */
package com.welvador.casa.db;

import android.content.Context;

import com.welvador.casa.speedtest.beans.SpeedTestHistory;

import java.util.ArrayList;
import java.util.List;

public class SpeedTestHistoryDatabaseHelper {
    /**
     * Used only to reach the singleton; after the first getInstance call anywhere, its value no
     * longer affects which database is used.
     */
    private Context context;
    public SpeedTestHistoryDatabaseHelper(Context context) {
        this.context = context;
    }
    /**
     * Returns the new row id; a row that conflicts with this one is replaced rather than kept.
     */
    public  long insertTestHistory(SpeedTestHistory speedTestHistory){
        SpeedTestHistoryDao speedTestHistoryDao= SpeedTestDataBaseClient.getInstance(context).getSpeedTestDataBase().speedTestHistoryDao();
        return  speedTestHistoryDao.insert(speedTestHistory);
    }
    /**
     * Updates the whole entity by primary key and returns the number of rows changed, which is 0
     * when the row is not stored.
     */
    public  long updateAddress(SpeedTestHistory speedTestHistory){
        SpeedTestHistoryDao speedTestHistoryDao= SpeedTestDataBaseClient.getInstance(context).getSpeedTestDataBase().speedTestHistoryDao();
        return  speedTestHistoryDao.updateHistoryData(speedTestHistory);
    }

    /**
     * Returns how many rows had isUploaded set to 1, either 0 or 1 for a given id.
     */
    public  long updateHistoryId(int id){
        SpeedTestHistoryDao speedTestHistoryDao= SpeedTestDataBaseClient.getInstance(context).getSpeedTestDataBase().speedTestHistoryDao();
        return  speedTestHistoryDao.updateHistoryID(id);
    }
    /**
     * Makes the same full-entity update as updateAddress; only the changed count is returned.
     */
    public  int updateDeviceIdInTestHistory(SpeedTestHistory speedTestHistory){
        SpeedTestHistoryDao speedTestHistoryDao= SpeedTestDataBaseClient.getInstance(context).getSpeedTestDataBase().speedTestHistoryDao();
        return  speedTestHistoryDao.updateHistoryData(speedTestHistory);
    }
    /**
     * Makes the same full-entity update again, so isUploaded is saved only if the caller set it on
     * the object.
     */
    public long updateHistoryUploaded(SpeedTestHistory speedTestHistory){
        SpeedTestHistoryDao speedTestHistoryDao= SpeedTestDataBaseClient.getInstance(context).getSpeedTestDataBase().speedTestHistoryDao();
        return  speedTestHistoryDao.updateHistoryData(speedTestHistory);
    }
    public List<SpeedTestHistory> getAllHistory(){
        List<SpeedTestHistory> speedTestHistoryList=new ArrayList<>();
        SpeedTestHistoryDao speedTestHistoryDao= SpeedTestDataBaseClient.getInstance(context).getSpeedTestDataBase().speedTestHistoryDao();
        return  speedTestHistoryDao.getAllHistory();
    }
    /**
     * Callers must make sure a row matches both values, because get(0) on the empty list the DAO
     * returns for no match throws IndexOutOfBoundsException.
     */
    public SpeedTestHistory getHistoryLatestForSerialNumber(String wifiSerialNumber,String easyId){
        List<SpeedTestHistory> speedTestHistoryList=new ArrayList<>();
        SpeedTestHistoryDao speedTestHistoryDao= SpeedTestDataBaseClient.getInstance(context).getSpeedTestDataBase().speedTestHistoryDao();
        return   speedTestHistoryDao.getHistoryLatestForSerialNumber(wifiSerialNumber,easyId).get(0);
    }
    public List<SpeedTestHistory> getHistoryNotUploaded(){
        List<SpeedTestHistory> speedTestHistoryList=new ArrayList<>();
        SpeedTestHistoryDao speedTestHistoryDao= SpeedTestDataBaseClient.getInstance(context).getSpeedTestDataBase().speedTestHistoryDao();
        return  speedTestHistoryDao.getHistoryNotUploaded();
    }
    public void deleteSpeedTestData(Context context, SpeedTestHistory speedTestHistory) {
        SpeedTestHistoryDao speedTestHistoryDao= SpeedTestDataBaseClient.getInstance(context).getSpeedTestDataBase().speedTestHistoryDao();
        speedTestHistoryDao.deleteSpeedTestData(speedTestHistory);
    }
    /**
     * Empties every table in the speed-test database, which holds only the speed-test history
     * entity.
     */
    public void clearSpeedTestTableData(Context context){
        SpeedTestDataBaseClient.getInstance(context).getSpeedTestDataBase().clearAllTables();
    }
}
