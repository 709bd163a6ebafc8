/*
 * Exercises SecondActivity under Robolectric. The banner must report loaded after setup, and the
 * mentions click must open a dialog whose ten policy TextViews show their matching strings.
 * homeButton must lead to ThirdActivity and finish the activity, except with no network, when it
 * only shows the not_connected toast.
 */
package dalvivio.com.makemoney;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.widget.TextView;

import com.earncash.earnpaypamoney.mcent.referearn.R;
import com.google.android.gms.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SecondActivityTest {

    @Test
    public void landingShowsBannerPolicyAndOpensProgressAfterAd() throws Exception {
        SecondActivity activity = Robolectric.buildActivity(SecondActivity.class).setup().get();
        assertTrue(((AdView) activity.findViewById(R.id.adView)).isLoaded());

        activity.findViewById(R.id.mentions).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // views and texts are parallel arrays: entry i of one pairs with entry i of the other, so
        // an added or reordered entry must change both.
        int[] views = {R.id.privacy, R.id.info, R.id.log, R.id.cookies, R.id.services, R.id.security,
                R.id.links, R.id.children, R.id.changes, R.id.contact};
        int[] texts = {R.string.privacy, R.string.info2, R.string.log2, R.string.cookies2, R.string.service2,
                R.string.security2, R.string.links2, R.string.children2, R.string.changes2, R.string.contact2};
        for (int i = 0; i < views.length; i++) {
            assertEquals(activity.getString(texts[i]), ((TextView) dialog.findViewById(views[i])).getText().toString());
        }

        activity.findViewById(R.id.homeButton).performClick();
        // awaitStart polls for up to about 10 seconds and skips any other started activity, such
        // as one opened for an ad, until ThirdActivity appears.
        Backend.awaitStart(activity, ThirdActivity.class);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void homeWithoutNetworkOnlyWarns() {
        // SplashActivityTest's helper marks every network DISCONNECTED before the activity is
        // built, so its connectivity check sees none.
        SplashActivityTest.noNetwork();
        SecondActivity activity = Robolectric.buildActivity(SecondActivity.class).setup().get();
        activity.findViewById(R.id.homeButton).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(activity.getString(R.string.not_connected), ShadowToast.getTextOfLatestToast());
        // An empty started-activity queue shows that nothing was launched.
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertFalse(activity.isFinishing());
    }
}
