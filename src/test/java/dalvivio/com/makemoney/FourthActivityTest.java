/*
 * Drives FourthActivity under Robolectric against Backend. The submit helper fills emailEditText
 * and clicks finishButton; each test then polls the main looper for the result dialog and reads
 * what was posted to save.php. Cases cover a successful post, an empty email, an unreachable
 * server, a crash routed through the default uncaught-exception handler into ErrorActivity, and
 * Connexion.readResult joining body lines.
 */
package dalvivio.com.makemoney;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.activeandroid.query.Select;
import com.earncash.earnpaypamoney.mcent.referearn.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.security.Permission;
import java.util.Collections;

import retrofit.client.Header;
import retrofit.client.Response;
import retrofit.mime.TypedByteArray;

@RunWith(RobolectricTestRunner.class)
public class FourthActivityTest {
    /**
     * The path is relative to the directory the tests run from; Backend serves files from this
     * folder.
     */
    private static final File WWW = new File("stubs/server/www");

    private static FourthActivity submit(String email) {
        // setup() runs the activity through create, start and resume, so the views exist before
        // the text is set and the button clicked.
        FourthActivity activity = Robolectric.buildActivity(FourthActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.emailEditText)).setText(email);
        activity.findViewById(R.id.finishButton).performClick();
        return activity;
    }

    /** Runs the main looper for up to the given time, until a dialog shows. */
    private static Dialog awaitDialog(long millis) throws InterruptedException {
        // Sleeping 50 ms between idles lets network threads post back. Returning null once the
        // deadline passes is what the negative tests treat as proof that no dialog appeared.
        for (long end = System.currentTimeMillis() + millis; System.currentTimeMillis() < end; Thread.sleep(50)) {
            shadowOf(Looper.getMainLooper()).idle();
            if (ShadowDialog.getLatestDialog() != null) {
                return ShadowDialog.getLatestDialog();
            }
        }
        return null;
    }

    @Test
    public void emailIsPostedAndDialogClearsRowAndOpensProgress() throws Exception {
        // A row is stored first so that the dialog's finish click can be seen clearing the table.
        new DataBase().save();
        try (Backend backend = new Backend(WWW)) {
            FourthActivity activity = submit("user@example.com");
            Dialog dialog = awaitDialog(10000);
            // The email is sent as a form field, with @ percent-encoded as %40.
            assertEquals("email=user%40example.com\n", backend.posted("/make_money/save.php"));
            dialog.findViewById(R.id.finishButton).performClick();
            assertNull(new Select().from(DataBase.class).executeSingle());
            Backend.awaitStart(activity, ThirdActivity.class);
            assertTrue(activity.isFinishing());
        }
    }

    @Test
    public void emptyEmailWarnsAndPostsNothing() throws Exception {
        try (Backend backend = new Backend(WWW)) {
            FourthActivity activity = submit("");
            assertEquals(activity.getString(R.string.type_email), ShadowToast.getTextOfLatestToast());
            // A short wait is enough, because the empty email is expected to be refused before any
            // request is made.
            assertNull(awaitDialog(500));
            assertEquals("", backend.posted("/make_money/save.php"));
        }
    }

    @Test
    public void serverFailureKeepsTheScreen() throws Exception {
        try (Backend backend = new Backend(WWW)) {
            // The proxy properties stay set, so the app's request now fails to connect instead of
            // reaching another host.
            backend.server.stop(0);
            FourthActivity activity = submit("user@example.com");
            assertNull(awaitDialog(1500));
            assertFalse(activity.isFinishing());
        }
    }

    @Test
    public void crashIsReportedThroughErrorActivity() throws Exception {
        FourthActivity activity = Robolectric.buildActivity(FourthActivity.class).setup().get();
        // The replacement manager turns System.exit into a SecurityException, so the crash path
        // can run without ending the test JVM, and it allows every other permission; the previous
        // manager is restored in finally.
        SecurityManager previous = System.getSecurityManager();
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkExit(int status) {
                throw new SecurityException("exit " + status);
            }

            @Override
            public void checkPermission(Permission perm) {
            }
        });
        try (Backend backend = new Backend(WWW)) {
            try {
                // The default handler is called directly, as a crash on this thread would call it.
                // If that handler exits at once, the blocked exit is swallowed, and the test goes
                // on to look for the started ErrorActivity.
                Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), new IllegalStateException("boom"));
            } catch (SecurityException exitBlocked) {
            }
            Intent report = Backend.awaitStart(activity, ErrorActivity.class);
            String error = report.getStringExtra("error");
            assertTrue(error.contains("IllegalStateException: boom"));
            assertTrue(error.contains("Application version: 14"));

            // The activity is built from the captured intent, so ErrorActivity receives the same
            // error extra.
            ActivityController<ErrorActivity> errorScreen = Robolectric.buildActivity(ErrorActivity.class, report);
            boolean exited = false;
            try {
                errorScreen.setup();
                // About 10 seconds of idling give the report time to be posted; the blocked exit
                // is expected to throw out of this loop and set exited.
                for (int i = 0; i < 200; i++) {
                    Thread.sleep(50);
                    shadowOf(Looper.getMainLooper()).idle();
                }
            } catch (SecurityException exitBlocked) {
                exited = true;
            }
            assertTrue(exited);
            assertTrue(errorScreen.get().isFinishing());
            // The report is expected as a form field named error posted to save_error.php.
            assertTrue(backend.posted("/make_money/save_error.php").startsWith("error="));
        } finally {
            System.setSecurityManager(previous);
        }
    }

    @Test
    public void readResultJoinsBodyLines() {
        Response response = new Response("http://api.example/", 200, "OK", Collections.<Header>emptyList(),
                new TypedByteArray("text/plain", "a\nb\nc".getBytes()));
        // The lines are expected to be joined with no separator, so "a\nb\nc" reads as "abc".
        assertEquals("abc", new Connexion().readResult(response));
    }
}
