/*
 * Checks MyApp, which Robolectric creates before each test: it must record itself in
 * MyApp.instance, set the Calligraphy default font and leave ActiveAndroid storage ready to use.
 * It also checks that getServerURL yields "", that onLowMemory shows a toast, and what OneSignal's
 * notification-opened path logs under the OneSignalExample tag.
 */
package dalvivio.com.makemoney;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.activeandroid.query.Select;
import com.onesignal.OSNotification;
import com.onesignal.OSNotificationAction;
import com.onesignal.OSNotificationOpenResult;
import com.onesignal.OSNotificationPayload;
import com.onesignal.OneSignal;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import uk.co.chrisjenx.calligraphy.CalligraphyConfig;

@RunWith(RobolectricTestRunner.class)
public class MyAppTest {

    @Test
    public void appStartSetsFontAndStorage() {
        assertSame(RuntimeEnvironment.getApplication(), MyApp.instance);
        assertEquals("RobotoCondensed-Regular.ttf", CalligraphyConfig.get().getFontPath());
        // A row saved and read back with no setup in the test shows the database was prepared
        // while the application started.
        DataBase row = new DataBase();
        row.setCounter(7);
        row.save();
        DataBase stored = new Select().from(DataBase.class).executeSingle();
        assertEquals(7, stored.getCounter());
    }

    @Test
    public void serverUrlIsEmptyWithoutDecoder() {
        assertEquals("", MyApp.getServerURL());
    }

    @Test
    public void lowMemoryShowsToast() {
        MyApp.instance.onLowMemory();
        assertEquals("Low Memory", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void openedNotificationLogsKeyAndButton() throws Exception {
        // Custom data with a customkey and an ActionTaken action are expected to produce both log
        // lines, the key first and the button id second.
        OneSignal.handleNotificationOpened(opened("{\"customkey\":\"v1\"}", OSNotificationAction.ActionType.ActionTaken));
        assertEquals(List.of("customkey set with value: v1", "Button pressed with id: b1"), logs());
    }

    @Test
    public void openedNotificationWithoutKeyOrButtonLogsNothing() throws Exception {
        // Empty data and a plain Opened action log nothing, even though actionID is still set to
        // b1.
        OneSignal.handleNotificationOpened(opened("{}", OSNotificationAction.ActionType.Opened));
        assertTrue(logs().isEmpty());
    }

    /**
     * Builds the smallest open result that the handler reads: payload data parsed from the given
     * JSON, the action type, and an actionID that is always b1.
     */
    private static OSNotificationOpenResult opened(String data, OSNotificationAction.ActionType type) throws Exception {
        OSNotificationOpenResult result = new OSNotificationOpenResult();
        result.notification = new OSNotification();
        result.notification.payload = new OSNotificationPayload();
        result.notification.payload.additionalData = new JSONObject(data);
        result.action = new OSNotificationAction();
        result.action.type = type;
        result.action.actionID = "b1";
        return result;
    }

    /**
     * Only message texts for the OneSignalExample tag are kept, so other logging does not affect
     * the comparisons.
     */
    private static List<String> logs() {
        List<String> messages = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("OneSignalExample")) {
            messages.add(item.msg);
        }
        return messages;
    }
}
