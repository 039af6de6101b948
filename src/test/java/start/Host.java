package start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;

import androidx.browser.customtabs.CustomTabsService;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

import java.io.File;
import java.net.HttpURLConnection;
import java.net.URL;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.function.UnaryOperator;

import javax.xml.parsers.DocumentBuilderFactory;

/**
 * What Android does around the app in a Robolectric run: launches activities, hands intents to
 * the running ones by their launch mode, runs started services, lets time pass on the main looper,
 * and has a browser that opens pages on this machine and follows their redirects.
 */
public final class Host {
    private static final String ANDROID = "http://schemas.android.com/apk/res/android";
    public final Application app = RuntimeEnvironment.getApplication();
    /** Pages the browser was asked to show, in order. */
    public final List<String> browsed = new ArrayList<>();
    /** The person at a page: given its address, where they send the browser; null lets the page answer. */
    public UnaryOperator<String> user;
    /** How many intents went to activities that were already running. */
    public int newIntents;
    private final ShadowApplication system = shadowOf(app);
    private final List<ActivityController<? extends Activity>> stack = new ArrayList<>();
    private final List<Activity> resumed = new ArrayList<>();
    private int startId;

    public Host() {
        ComponentName browser = new ComponentName("org.example.browser", "org.example.browser.Main");
        PackageInfo info = new PackageInfo();
        info.packageName = browser.getPackageName();
        shadowOf(app.getPackageManager()).installPackage(info);
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(browser);
        IntentFilter filter = new IntentFilter(Intent.ACTION_VIEW);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addCategory(Intent.CATEGORY_BROWSABLE);
        filter.addDataScheme("https");
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(browser, filter);
        system.declareActionUnbindable(CustomTabsService.ACTION_CUSTOM_TABS_CONNECTION);
        // Robolectric tells a connection of its unbinding (Android doesn't, for a bind that failed) with this name.
        system.setComponentNameAndServiceForBindService(browser, null);
    }

    /** The activity that src/main/AndroidManifest.xml marks MAIN/LAUNCHER. */
    public static String launcherActivity() throws Exception {
        Element manifest = DocumentBuilderFactory.newDefaultNSInstance().newDocumentBuilder()
                .parse(new File("src/main/AndroidManifest.xml")).getDocumentElement();
        NodeList filters = manifest.getElementsByTagName("intent-filter");
        for (int i = 0; i < filters.getLength(); i++) {
            Element filter = (Element) filters.item(i);
            if (has(filter, "action", "android.intent.action.MAIN") && has(filter, "category", "android.intent.category.LAUNCHER")) {
                String name = ((Element) filter.getParentNode()).getAttributeNS(ANDROID, "name");
                return name.startsWith(".") ? manifest.getAttribute("package") + name : name;
            }
        }
        throw new IllegalStateException("no MAIN/LAUNCHER activity in the manifest");
    }

    private static boolean has(Element filter, String tag, String name) {
        NodeList items = filter.getElementsByTagName(tag);
        for (int i = 0; i < items.getLength(); i++) {
            if (name.equals(((Element) items.item(i)).getAttributeNS(ANDROID, "name"))) {
                return true;
            }
        }
        return false;
    }

    /** Starts the app as the launcher does. */
    public Activity launch() throws Exception {
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClassName(app, launcherActivity()).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        start(intent);
        settle();
        return top();
    }

    public Activity top() {
        return stack.isEmpty() ? null : stack.get(stack.size() - 1).get();
    }

    /** The running activity of that class, or null. */
    public <T extends Activity> T find(Class<T> type) {
        for (ActivityController<? extends Activity> c : stack) {
            if (type.isInstance(c.get())) {
                return type.cast(c.get());
            }
        }
        return null;
    }

    /** The back key: it leaves the page that the browser shows, else it goes to the top activity. */
    public void back() throws Exception {
        ActivityController<? extends Activity> top = stack.get(stack.size() - 1);
        if (resumed.contains(top.get())) {
            top.get().onBackPressed();
        } else {
            resume(top);
        }
        settle();
    }

    /** Runs until nothing happens for a second: no loading dialog shows and no background work runs. */
    public void settle() throws Exception {
        settle(null);
    }

    /** Runs until the condition holds (or, with none, until quiet); gives up after 30 s. */
    public void settle(BooleanSupplier until) throws Exception {
        ShadowLooper looper = shadowOf(Looper.getMainLooper());
        long deadline = System.currentTimeMillis() + 30000;
        int quiet = 0;
        while (System.currentTimeMillis() < deadline) {
            boolean moved = !looper.isIdle();
            looper.idleFor(Duration.ofMillis(50));
            Intent next;
            while ((next = system.getNextStartedService()) != null) {
                startService(next);
                moved = true;
            }
            while ((next = system.getNextStartedActivity()) != null) {
                start(next);
                moved = true;
            }
            moved |= finishActivities();
            Dialog dialog = ShadowDialog.getLatestDialog();
            moved |= dialog != null && dialog.isShowing() && !shadowOf(dialog).isCancelable() || working();
            quiet = moved ? 0 : quiet + 1;
            if (until != null ? until.getAsBoolean() && !moved : quiet >= 20) {
                return;
            }
            Thread.sleep(50);
        }
    }

    /** Whether the app's background work runs: an HTTP call in flight, or a coroutine worker at work. */
    private static boolean working() {
        for (Thread thread : Thread.getAllStackTraces().keySet()) {
            String name = thread.getName();
            if (name.startsWith("OkHttp http")
                    || name.startsWith("DefaultDispatcher-worker") && thread.getState() == Thread.State.RUNNABLE) {
                return true;
            }
        }
        return false;
    }

    private void startService(Intent intent) throws Exception {
        ComponentName component = intent.getComponent();
        if (component == null) {
            component = new ComponentName(app, app.getPackageManager().resolveService(intent, 0).serviceInfo.name);
        }
        Class<? extends android.app.Service> type = Class.forName(component.getClassName()).asSubclass(android.app.Service.class);
        Robolectric.buildService(type, intent).create().startCommand(0, ++startId);
    }

    private void start(Intent intent) throws Exception {
        Uri data = intent.getData();
        if (Intent.ACTION_VIEW.equals(intent.getAction()) && data != null
                && ("http".equals(data.getScheme()) || "https".equals(data.getScheme()))) {
            browse(data.toString());
            return;
        }
        ComponentName component = intent.getComponent();
        if (component == null) {
            ResolveInfo resolved = app.getPackageManager().resolveActivity(intent, 0);
            if (resolved == null) {
                return;
            }
            component = new ComponentName(resolved.activityInfo.packageName, resolved.activityInfo.name);
            intent = new Intent(intent).setComponent(component);
        }
        ActivityInfo info = app.getPackageManager().getActivityInfo(component, 0);
        Class<? extends Activity> type = Class.forName(component.getClassName()).asSubclass(Activity.class);
        for (int i = stack.size() - 1; i >= 0; i--) {
            ActivityController<? extends Activity> running = stack.get(i);
            boolean top = i == stack.size() - 1;
            boolean single = info.launchMode == ActivityInfo.LAUNCH_SINGLE_TASK
                    || (info.launchMode == ActivityInfo.LAUNCH_SINGLE_TOP || (intent.getFlags() & Intent.FLAG_ACTIVITY_SINGLE_TOP) != 0) && top;
            if (type.isInstance(running.get()) && !running.get().isFinishing() && single) {
                while (stack.size() > i + 1) {
                    destroy(stack.remove(stack.size() - 1));
                }
                pause(running);
                running.newIntent(intent);
                newIntents++;
                resume(running);
                return;
            }
        }
        if (!stack.isEmpty()) {
            pause(stack.get(stack.size() - 1));
        }
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent).setup();
        stack.add(controller);
        resumed.add(controller.get());
    }

    /** The browser: opens a page on this machine and follows its redirect; pages elsewhere are only noted. */
    private void browse(String url) throws Exception {
        browsed.add(url);
        if (!stack.isEmpty()) {
            pause(stack.get(stack.size() - 1));
        }
        String host = Uri.parse(url).getHost();
        if (!"127.0.0.1".equals(host) && !"localhost".equals(host)) {
            return;
        }
        String location;
        if (user != null) {
            location = user.apply(url);
        } else {
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setInstanceFollowRedirects(false);
            location = connection.getHeaderField("Location");
            connection.disconnect();
        }
        if (location != null) {
            redirect(location);
        }
    }

    private void redirect(String location) throws Exception {
        start(new Intent(Intent.ACTION_VIEW, Uri.parse(location)).addCategory(Intent.CATEGORY_BROWSABLE));
    }

    private boolean finishActivities() {
        boolean any = false;
        for (int i = stack.size() - 1; i >= 0; i--) {
            ActivityController<? extends Activity> c = stack.get(i);
            if (c.get().isFinishing()) {
                destroy(stack.remove(i));
                any = true;
            }
        }
        if (any && !stack.isEmpty()) {
            resume(stack.get(stack.size() - 1));
        }
        return any;
    }

    private void destroy(ActivityController<? extends Activity> c) {
        pause(c);
        c.stop().destroy();
    }

    private void pause(ActivityController<? extends Activity> c) {
        if (resumed.remove(c.get())) {
            c.pause();
        }
    }

    private void resume(ActivityController<? extends Activity> c) {
        if (!resumed.contains(c.get())) {
            c.resume();
            resumed.add(c.get());
        }
    }
}
