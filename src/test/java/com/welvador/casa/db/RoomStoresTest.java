package com.welvador.casa.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import androidx.room.Room;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.welvador.casa.activity.MyApplication;
import com.welvador.casa.bean.DeviceDetail;
import com.welvador.casa.speedtest.beans.SpeedTestHistory;
import com.welvador.casa.utils.AppHelper;
import com.welvador.casa.utils.DeviceHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
@Config(application = MyApplication.class)
public class RoomStoresTest {

    @Test
    public void savedRouterKeepsItsRowAndNewPassword() {
        Context context = RuntimeEnvironment.getApplication();
        DeviceDetail router = new DeviceDetail();
        router.setSerialNumber("SN-1");
        router.setSsid("Casa-5G");
        DeviceHelper.getInstance().setConnectedDevice(router);
        AppHelper appHelper = MyApplication.get(context).getComponent().getAppHelper();
        appHelper.insertDeviceDetail(context, "easy-1");
        appHelper.insertDeviceDetail(context, "easy-1");
        assertEquals(1, appHelper.getConnectedDevicesListWithEasyId("easy-1").size());

        DeviceDetailDao dao = MyApplication.get(context).getComponent().getDatabaseClient().getAppDatabase().deviceDetailDao();
        router.setAdminUsername("admin");
        dao.update(router);
        dao.updateAdminPassword("secret", "SN-1");
        DeviceDetail stored = dao.getDeviceDetailFromDb("SN-1");
        assertEquals("admin", stored.getAdminUsername());
        assertEquals("secret", stored.getAdminPassword());
    }

    @Test
    public void forgettingSeveralRoutersRemovesEach() {
        AppDatabase db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), AppDatabase.class).allowMainThreadQueries().build();
        DeviceDetailDao dao = db.deviceDetailDao();
        for (String serial : new String[]{"SN-1", "SN-2", "SN-3"}) {
            DeviceDetail router = new DeviceDetail();
            router.setSerialNumber(serial);
            dao.insert(router);
        }
        dao.deleteAllSelectedDevices(Arrays.asList("SN-1", "SN-3"));
        assertEquals(1, dao.getAllConnectedDevice().size());
        assertEquals("SN-2", dao.getAllConnectedDevice().get(0).getSerialNumber());
        db.close();
    }

    @Test
    public void speedTestHistoryLatestPerRouterAndUploadFlag() {
        SpeedTestDataBase db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), SpeedTestDataBase.class).allowMainThreadQueries().build();
        SpeedTestHistoryDao dao = db.speedTestHistoryDao();
        for (double download : new double[]{10.5, 42.25}) {
            SpeedTestHistory history = new SpeedTestHistory();
            history.setWifiSerialNumber("SN-1");
            history.setEasyId("easy-1");
            history.setAvgDlRate(download);
            history.setIsUploaded(0);
            dao.insert(history);
        }
        SpeedTestHistory latest = dao.getHistoryLatestForSerialNumber("SN-1", "easy-1").get(0);
        assertEquals(42.25, latest.getAvgDlRate(), 0);
        assertEquals(0, dao.getHistoryLatestForSerialNumber("SN-2", "easy-1").size());

        dao.updateHistoryID(latest.getId());
        assertEquals(1, dao.getHistoryNotUploaded().size());
        dao.deleteSpeedTestData(dao.getHistoryNotUploaded().get(0));
        assertEquals(1, dao.getAllHistory().size());
        db.close();
    }

    @Test
    public void migrationColumnAddedTwiceIsTolerated() {
        SupportSQLiteDatabase db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), AppDatabase.class).build().getOpenHelper().getWritableDatabase();
        AppHelper.alterTable(db, "device_detail", "extra_column", "TEXT");
        AppHelper.alterTable(db, "device_detail", "extra_column", "TEXT");
        try (android.database.Cursor cursor = db.query("SELECT * FROM device_detail LIMIT 0")) {
            assertTrue(cursor.getColumnIndex("extra_column") >= 0);
        }
    }
}
