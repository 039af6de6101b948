package com.welvador.casa.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import androidx.room.Room;
import org.robolectric.RuntimeEnvironment;

import com.welvador.casa.bean.DeviceDetail;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class DeviceDetailDaoTest {

    @Test
    public void savedRouterIsFoundBySerialAndForgotten() {
        AppDatabase db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), AppDatabase.class)
                .allowMainThreadQueries().build();
        DeviceDetailDao dao = db.deviceDetailDao();
        DeviceDetail router = new DeviceDetail();
        router.setSerialNumber("SN-1");
        router.setSsid("Casa-5G");
        router.setEasyId("easy");
        dao.insert(router);

        assertEquals("Casa-5G", dao.getDeviceDetailFromDb("SN-1").getSsid());
        assertEquals(1, dao.getAllConnectedDeviceWithEasyId("easy").size());
        dao.deleteAllSelectedDevices(Collections.singletonList("SN-1"));
        assertNull(dao.getDeviceDetailFromDb("SN-1"));
        db.close();
    }
}
