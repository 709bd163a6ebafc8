/*
 * Runs the dalvivio SplashActivity under Robolectric, with Backend serving splash.json. With no
 * network it must show a dialog whose OK finishes it. With the config it must fill Constantvalue,
 * its own static fields and OneSignal before opening SecondActivity. A stored first date must keep
 * true button flags, and isreview "true" must lead to the ui SplashActivity; setLocale must
 * restart it. The statics it checks are not cleared by Robolectric, so bmp is reset before being
 * asserted on.
 */
package dalvivio.com.makemoney;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.preference.PreferenceManager;

import com.earncash.earnpaypamoney.mcent.referearn.R;
import com.onesignal.OneSignal;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {
    /**
     * The parent folder of this file is what Backend serves.
     */
    private static final File CONFIG = new File("stubs/server/www/splash.json");

    /**
     * Replaces each network that the shadow ConnectivityManager reports with an unavailable,
     * DISCONNECTED info of the same type. It is package-private so that SecondActivityTest can
     * reuse it.
     */
    static void noNetwork() {
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        for (NetworkInfo info : connectivity.getAllNetworkInfo()) {
            shadowOf(connectivity).setNetworkInfo(info.getType(), ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED,
                    info.getType(), 0, false, NetworkInfo.State.DISCONNECTED));
        }
    }

    @Test
    public void noNetworkShowsDialogWhoseOkCloses() {
        noNetwork();
        SplashActivity activity = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // The first key is expected to be stored even with no network, so it is written before the
        // connectivity check stops startup.
        assertTrue(PreferenceManager.getDefaultSharedPreferences(activity).contains("first"));
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(activity.getString(R.string.app_name), shadowOf(dialog).getTitle().toString());
        assertTrue(shadowOf(dialog).getMessage().toString().startsWith("Network Not Available!"));
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling runs the work that the OK click posts, which is expected to finish the activity.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void configIsAppliedAndLandingOpens() throws Exception {
        // Cleared first, so the assertNotNull below proves that this run set the bitmap.
        SplashActivity.bmp = null;
        try (Backend backend = new Backend(CONFIG.getParentFile())) {
            SplashActivity activity = Robolectric.buildActivity(SplashActivity.class).setup().get();
            Backend.awaitStart(activity, SecondActivity.class);
            assertEquals("ca-app-pub-0000000000000000/1111111111", Constantvalue.admob_banner_id);
            assertEquals(3, Constantvalue.ads_count);
            assertEquals("http://www.apps.example/main.json", Constantvalue.url_main);
            assertEquals("1.4", SplashActivity.Check_version);
            // A new install keeps every button off, whatever the config says.
            assertEquals("false", SplashActivity.tiny_screen);
            assertNotNull(SplashActivity.bmp);
            assertEquals("123456789012", OneSignal.googleProjectNumber);
            assertEquals("00000000-0000-0000-0000-000000000000", OneSignal.appId);
            // The expected tag is keyed by the app name, with the package name as its value.
            assertEquals(activity.getPackageName(), OneSignal.tags.getString(activity.getString(R.string.app_name)));
            assertTrue(activity.isFinishing());
        }
    }

    @Test
    public void olderInstallKeepsTrueFlagsAndReviewOpensReviewScreen() throws Exception {
        // splash.json is copied into a fresh folder with isreview forced to "true", leaving the
        // shared file untouched.
        File folder = Files.createTempDirectory("www").toFile();
        JSONObject config = new JSONObject(new String(Files.readAllBytes(CONFIG.toPath()), StandardCharsets.UTF_8));
        config.put("isreview", "true");
        Files.write(new File(folder, "splash.json").toPath(), config.toString().getBytes(StandardCharsets.UTF_8));
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
        // A stored first date marks an older install, and btn_tubemp3 is preset to "true"; commit
        // writes synchronously, so the activity sees both when it is created.
        prefs.edit().putString("first", "2020-01-01 00:00:00").putString("btn_tubemp3", "true").commit();
        try (Backend backend = new Backend(folder)) {
            SplashActivity activity = Robolectric.buildActivity(SplashActivity.class).setup().get();
            // The class name is fully qualified because both activities are named SplashActivity.
            Backend.awaitStart(activity, com.earncash.earnpaypamoney.mcent.referearn.ui.SplashActivity.class);
        }
        // The checks run after the server stops, since they read only statics and preferences.
        // They expect tiny_screen "true" and saved as btn_tiny, tubemp3 kept "true" from the
        // preference, and showbox "false".
        assertEquals("true", SplashActivity.tiny_screen);
        assertEquals("true", SplashActivity.tubemp3_screen);
        assertEquals("false", SplashActivity.showbox_screen);
        assertEquals("true", prefs.getString("btn_tiny", null));
    }

    @Test
    public void setLocaleChangesLocaleAndRestarts() throws Exception {
        // Network is turned off because this test opens no Backend.
        noNetwork();
        SplashActivity activity = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Switching to "fr" is expected to update this activity's resources and then relaunch
        // SplashActivity while finishing this one.
        activity.setLocale("fr");
        assertEquals("fr", activity.getResources().getConfiguration().locale.getLanguage());
        Backend.awaitStart(activity, SplashActivity.class);
        assertTrue(activity.isFinishing());
    }
}
