package jp.co.valvilio.mobile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.ViewGroup;
import android.widget.PopupMenu;

import androidx.appcompat.view.ContextThemeWrapper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class ResourcesTest {

    private final Context context = new ContextThemeWrapper(
            RuntimeEnvironment.getApplication(), R.style.AppTheme);

    @Test
    public void everyBindingInflatesItsLayoutAndFindsItsViews() throws Exception {
        File dir = new File(getClass().getClassLoader()
                .getResource("jp/co/valvilio/mobile/databinding").toURI());
        String[] names = dir.list((d, n) -> n.endsWith("Binding.class"));
        Arrays.sort(names);
        assertEquals(84, names.length);
        LayoutInflater inflater = LayoutInflater.from(context);
        for (String name : names) {
            Class<?> c = Class.forName("jp.co.valvilio.mobile.databinding." + name.replace(".class", ""));
            Method inflate = c.getMethod("inflate", LayoutInflater.class, ViewGroup.class, boolean.class);
            Object binding = inflate.invoke(null, inflater, null, false);
            for (Field f : c.getFields()) {
                assertNotNull(c.getSimpleName() + "." + f.getName(), f.get(binding));
            }
        }
    }

    @Test
    public void menusHoldTheItemsTheScreensHandle() {
        Menu menu = new PopupMenu(context, new android.view.View(context)).getMenu();
        new MenuInflater(context).inflate(R.menu.main_menu, menu);
        for (int id : new int[]{R.id.action_add, R.id.action_delete, R.id.action_device_list,
                R.id.action_edit, R.id.action_refresh, R.id.action_save}) {
            assertNotNull(menu.findItem(id));
        }
        menu = new PopupMenu(context, new android.view.View(context)).getMenu();
        new MenuInflater(context).inflate(R.menu.activity_main_drawer, menu);
        for (int id : new int[]{R.id.nav_home, R.id.nav_setup_guide, R.id.nav_help_n_support,
                R.id.nav_rakuten_account_info, R.id.nav_logout}) {
            assertNotNull(menu.findItem(id));
        }
    }
}
