/*
 * The row loaded once in onCreate is kept in base and shared by both click listeners, so every add
 * click rewrites that same row rather than inserting another, and the count outlives the activity.
 * ThirdActivityTest relies on this when a second instance reads back the saved value; the next
 * button leaves the row untouched.
 */
package dalvivio.com.makemoney;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.activeandroid.query.Select;
import com.earncash.earnpaypamoney.mcent.referearn.R;

/**
 * Progress screen. It shows the counter of the stored DataBase row, creating the row when there
 * is none; addButton raises and saves it, nextButton opens FourthActivity.
 */
public class ThirdActivity extends Activity {
    Button addButton;
    Button nextButton;
    TextView counterText;
    DataBase base;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_third);
        counterText = findViewById(R.id.counterText);
        addButton = findViewById(R.id.addButton);
        nextButton = findViewById(R.id.nextButton);
        // executeSingle gives the first stored row, or null on an empty table; if several rows
        // exist, only that first one is ever shown or raised.
        base = new Select().from(DataBase.class).executeSingle();
        if (base == null) {
            base = new DataBase();
            // Saving straight away gives the new row its id, so the saves in onClick update it
            // instead of adding rows; the counter shown next is the row's initial value, 0 per
            // ThirdActivityTest.
            base.save();
        }
        counterText.setText(String.valueOf(base.getCounter()));
        addButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each click adds one and saves before redrawing, so the text always matches what
                // is stored: 0 becomes 1 on the first click.
                base.setCounter(base.getCounter() + 1);
                base.save();
                counterText.setText(String.valueOf(base.getCounter()));
            }
        });
        nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(ThirdActivity.this, FourthActivity.class));
            }
        });
    }
}
