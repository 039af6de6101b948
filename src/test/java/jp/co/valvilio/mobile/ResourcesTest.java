package jp.co.valvilio.mobile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.view.ContextThemeWrapper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Arrays;

import jp.co.valvilio.mobile.databinding.DailogSoftwareLaterTimeDialogBinding;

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

    @Test
    public void laterDialogRowsHoldTheirOwnLabelAndProgressInOrder() {
        DailogSoftwareLaterTimeDialogBinding b = DailogSoftwareLaterTimeDialogBinding.inflate(LayoutInflater.from(context));
        LinearLayout[] rows = {b.llOneHour, b.llTwoHour, b.llthreeHour, b.llfourHour, b.llfiveHour, b.llSixHour, b.llCancel};
        TextView[] texts = {b.textOneHour, b.textTwoHour, b.textThreeHour, b.textFourHour, b.textFiveHour, b.textSixHour, b.textCancel};
        ProgressBar[] bars = {b.dialogProgressBarOne, b.dialogProgressBarTwo, b.dialogProgressBarThree, b.dialogProgressBarFour,
                b.dialogProgressBarFive, b.dialogProgressBarSix, b.dialogProgressBarCancel};
        int[] labels = {R.string.one_hour, R.string.two_hour, R.string.three_hour, R.string.four_hour, R.string.five_hour,
                R.string.six_hour, R.string.cancel};
        assertEquals("title, message and the rows alone", 2 + rows.length, b.getRoot().getChildCount());
        for (int i = 0; i < rows.length; i++) {
            assertSame(rows[i], b.getRoot().getChildAt(2 + i));
            assertSame(rows[i], texts[i].getParent());
            assertSame(rows[i], bars[i].getParent());
            assertEquals(context.getString(labels[i]), texts[i].getText().toString());
        }
    }
}
