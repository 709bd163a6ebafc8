/*
 * Stand-in for textjustify's DocumentView (not served here): a view that the layout inflates and
 * that shows the text given to setText, justified.
 */
package com.bluejamesbond.text;

import android.content.Context;
import android.text.Layout;
import android.util.AttributeSet;
import android.widget.TextView;

public class DocumentView extends TextView {
    public DocumentView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Justified only from API 26; textjustify lays out the text itself.
        if (android.os.Build.VERSION.SDK_INT >= 26) {
            setJustificationMode(Layout.JUSTIFICATION_MODE_INTER_WORD);
        }
    }
}
