package start;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.welvador.casa.constant.ConfigConstant;
import com.welvador.passivesdk.db.ServerConfigDatabase;

import devices.keystore.AndroidKeyStoreStandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

import server.AppBackendStandIn;
import server.RouterStandIn;
import server.SdkBackendStandIn;
import server.signin.SignInServer;
import server.speedtest.NearestServerStandIn;
import server.speedtest.SpeedTestServerStandIn;

/**
 * The app's start: the stand-ins run on this machine, the settings point at them, and the
 * manifest's launcher activity opens as Android opens it; then it prints what the screen shows and
 * saves a picture of it at target/start.png. Run: mvn -B test -Dtest=StartApp
 * -Dsurefire.failIfNoSpecifiedTests=false (its name keeps it out of the plain test run).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        SignInServer signIn = SignInServer.start(0);
        RouterStandIn router = new RouterStandIn().start(0);
        AppBackendStandIn backend = new AppBackendStandIn().start(0);
        SdkBackendStandIn sdkBackend = new SdkBackendStandIn().start(0);
        SpeedTestServerStandIn speedTest = new SpeedTestServerStandIn().start(0);
        NearestServerStandIn nearest = new NearestServerStandIn();
        try {
            System.setProperty("casa.base.url", backend.baseUrl());
            nearest.addServer(speedTest.hostAndPort(), "This machine", 35.44, 139.64);
            sdkBackend.mount(NearestServerStandIn.PATH, nearest::handle);
            sdkBackend.trustThisServer();
            AndroidKeyStoreStandIn.install();
            Host host = new Host();
            host.app.getSharedPreferences("idsdkPref", Context.MODE_PRIVATE).edit()
                    .putString("service_url", signIn.baseUrl()).commit();
            host.app.getSharedPreferences("myPref", Context.MODE_PRIVATE).edit()
                    .putString("PREF_IPV4_ADD", router.address()).commit();
            ServerConfigDatabase.getInstance(host.app).updateBaseUrls(sdkBackend.baseUrl(), sdkBackend.baseUrl());
            System.out.println("stand-ins: sign-in " + signIn.baseUrl() + ", router " + router.address() + ", backend "
                    + ConfigConstant.BASE_URL + ", SDK backend " + sdkBackend.baseUrl() + ", speed test " + speedTest.hostAndPort());

            Activity activity = host.launch();
            View screen = activity.getWindow().getDecorView();
            System.out.println("== " + activity.getClass().getName() + " shows:");
            print(screen);
            Bitmap picture = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
            screen.draw(new Canvas(picture));
            File file = new File("target/start.png");
            try (FileOutputStream out = new FileOutputStream(file)) {
                picture.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("== picture: " + file.getAbsolutePath());
        } finally {
            signIn.stop();
            router.stop();
            backend.stop();
            sdkBackend.stop();
            speedTest.stop();
        }
    }

    private static void print(View view) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(view.getClass().getSimpleName() + ": " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
