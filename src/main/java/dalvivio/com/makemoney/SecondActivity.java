/*
 * Shows a screen with a banner ad, an underlined link that opens a dialog of text sections, and a
 * home button that leads to ThirdActivity, possibly through an interstitial ad. onCreate colours
 * the status bar on Lollipop and later, creates the interstitial and requests its first ad, wires
 * both click handlers, and loads the banner last. Navigation to ThirdActivity happens in two
 * places: directly from the button, or from the interstitial's onAdClosed once the ad the button
 * showed is dismissed.
 */
package dalvivio.com.makemoney;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.Display;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.bluejamesbond.text.DocumentView;
import com.earncash.earnpaypamoney.mcent.referearn.R;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

public class SecondActivity extends AppCompatActivity {
    Button homeButton;
    Context context;
    TextView mentionsView;
    AdView adView;
    InterstitialAd interstitialAd;
    String testInterstitialId ="ca-app-pub-3940256099942544/1033173712";
    String interstitialId ="YOUR_ADMOB_INTERSTITIAL_ID";

    /**
     * Called only from onCreate, so the ad must arrive before the button is pressed for it to be
     * shown.
     */
    private void requestNewInterstitial()
    {
        AdRequest adRequest = new AdRequest.Builder()
        .addTestDevice("SEE_YOUR_LOGCAT_TO_GET_YOUR_DEVICE_ID")
        .build();
        interstitialAd.loadAd(adRequest);
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wrapping the base context lets Calligraphy apply the default font configured in MyApp to
        // this activity's views.
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }
    public void initBanner()
    {
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home11);
        context=this;
        // setStatusBarColor exists only from API 21 and takes effect only when
        // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS is set, so both calls sit behind this check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(getResources().getColor(R.color.status_color));
        }
        mentionsView = (TextView) findViewById(R.id.mentions);
        homeButton = (Button) findViewById(R.id.homeButton);
        adView = (AdView) findViewById(R.id.adView);

        //create google interstitial
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(interstitialId);
        interstitialAd.setAdListener(new AdListener() {
            // Closing the ad is what carries the user on, so a shown ad takes the place of the
            // direct navigation in the button handler.
            @Override
            public void onAdClosed() {
                   startActivity(new Intent(context, ThirdActivity.class));
                   finish();
            }
        });
        requestNewInterstitial();

        mentionsView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final Dialog dialog= new Dialog(context,R.style.DialogSlideAnim);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setContentView(R.layout.mentions_dialog);
                Display display = getWindowManager().getDefaultDisplay();
                int width = display.getWidth();
                int height = display.getHeight();
                // Integer percentages are trimmed from the screen size. A 1080 by 1920 display
                // gives 54 and 192, so the dialog is 1026 by 1728 pixels.
                int percentWidth= (width*5)/100;
                int percentHeight= (height*10)/100;
                dialog.getWindow().setLayout(width-percentWidth,height-percentHeight);
                DocumentView text1=dialog.findViewById(R.id.info);
                DocumentView text2=dialog.findViewById(R.id.log);
                DocumentView text3=dialog.findViewById(R.id.cookies);
                DocumentView text4=dialog.findViewById(R.id.services);
                DocumentView text5=dialog.findViewById(R.id.security);
                DocumentView text6=dialog.findViewById(R.id.links);
                DocumentView text7=dialog.findViewById(R.id.children);
                DocumentView text8=dialog.findViewById(R.id.changes);
                DocumentView text9=dialog.findViewById(R.id.contact);
                DocumentView text10=dialog.findViewById(R.id.privacy);
                // Each section's text comes from a string resource. All ten views must exist in
                // mentions_dialog, or findViewById returns null and setText throws.
                text10.setText(getResources().getString(R.string.privacy));
                text1.setText(getResources().getString(R.string.info2));
                text2.setText(getResources().getString(R.string.log2));
                text3.setText(getResources().getString(R.string.cookies2));
                text4.setText(getResources().getString(R.string.service2));
                text5.setText(getResources().getString(R.string.security2));
                text6.setText(getResources().getString(R.string.links2));
                text7.setText(getResources().getString(R.string.children2));
                text8.setText(getResources().getString(R.string.changes2));
                text9.setText(getResources().getString(R.string.contact2));
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(context.getResources().getColor(R.color.transparent3)));
                dialog.show();
            }
        });
        // OR-ing in the flag adds the underline while keeping the paint flags that are already
        // set.
        mentionsView.setPaintFlags(mentionsView.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        homeButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v)
            {
                Constantvalue connectionDetector =new Constantvalue(SecondActivity.this);
                // When offline, the user stays here with a toast, and no ad or navigation is
                // attempted.
                if (!connectionDetector.isConnectingToInternet())
                    Toast.makeText(SecondActivity.this, getResources().getString(R.string.not_connected), Toast.LENGTH_SHORT).show();
                else {
                    // Without this branch, a press before the ad loads would go nowhere, since
                    // otherwise navigation happens only in onAdClosed.
                    if (interstitialAd.isLoaded()) {
                        interstitialAd.show();
                    }
                    else {
                        startActivity(new Intent(context, ThirdActivity.class));
                        finish();
                    }
                }
            }
        });
        // The banner is requested last, after the interstitial, with a plain request that adds no
        // test device.
        initBanner();
    }
}
