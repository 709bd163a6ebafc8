/*
 * Checks that ThirdActivity's counter shows 0 on an empty table and 1 after one add click, that a
 * second instance still shows 1 because the row was saved, and that next starts FourthActivity.
 */
package dalvivio.com.makemoney;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import com.earncash.earnpaypamoney.mcent.referearn.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ThirdActivityTest {

    @Test
    public void counterIsRaisedKeptAndNextOpensEmailForm() throws Exception {
        ThirdActivity activity = Robolectric.buildActivity(ThirdActivity.class).setup().get();
        assertEquals("0", ((TextView) activity.findViewById(R.id.counterText)).getText().toString());
        activity.findViewById(R.id.addButton).performClick();
        assertEquals("1", ((TextView) activity.findViewById(R.id.counterText)).getText().toString());

        // This fresh instance reads the stored row, so it reflects the earlier click rather than
        // starting again from 0.
        ThirdActivity again = Robolectric.buildActivity(ThirdActivity.class).setup().get();
        assertEquals("1", ((TextView) again.findViewById(R.id.counterText)).getText().toString());
        again.findViewById(R.id.nextButton).performClick();
        Backend.awaitStart(again, FourthActivity.class);
    }
}
