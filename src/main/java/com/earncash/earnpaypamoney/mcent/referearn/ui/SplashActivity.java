/*
 * Builds its screen in code rather than from a layout: one TextView holding R.string.app_name is
 * the whole content view.
 */
package com.earncash.earnpaypamoney.mcent.referearn.ui;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import com.earncash.earnpaypamoney.mcent.referearn.R;

/**
 * The review screen that dalvivio.com.makemoney.SplashActivity opens when the config's isreview
 * is not "false". It shows the app's name.
 */
public class SplashActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView nameView = new TextView(this);
        nameView.setText(R.string.app_name);
        // setContentView replaces everything with this lone view, and onCreate neither starts
        // another activity nor calls finish, so the screen stays until the user leaves it.
        setContentView(nameView);
    }
}
