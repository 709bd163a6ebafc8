/*
 * Shows a splash screen with a spinning loader and a random two-colour gradient, records the
 * first-launch time in default shared preferences, and, when a connection is available, downloads
 * a JSON config on a background task. That task copies the config into public static fields here
 * and in Constantvalue, which later screens read after the splash has finished. Once the whole
 * config has been read, the UI thread starts one of two next screens, chosen by isreview. With no
 * connection, or when the fetch fails, a non-cancelable dialog closes the activity instead.
 * onCreate must run first so that the handler and the "first" preference exist before GetData
 * reads them.
 */
package dalvivio.com.makemoney;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;

import com.earncash.earnpaypamoney.mcent.referearn.R;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;
import com.onesignal.OneSignal;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Random;

import org.json.JSONException;
import org.json.JSONObject;

public class SplashActivity extends Activity {

    /**
     * PhoneModel is filled from Build.MODEL in onCreate. isreview starts as "false" and is
     * overwritten from the config's "isreview" key, and StartNextScreenRunnable uses it to pick
     * the next screen.
     */
    public static String PhoneModel, isreview = "false";
    public static String app_new = "false";
    /**
     * The eight *_screen flags are "true"/"false" strings rather than booleans. GetData forces
     * them all to "false" shortly after install and otherwise takes them from stored preferences
     * or the config.
     */
    public static String  tiny_screen = "false";
    public static String  player_screen = "false";
    public static String  tubemp3_screen = "false";
    public static String  chat_screen = "false";
    public static String  showbox_screen = "false";
    public static String  fbliker_screen = "false";
    public static String  down1_screen = "false";
    public static String  down2_screen = "false";
    /**
     * The new_app_* fields come from the config's newApp* keys, and new_app_icon is also the
     * address that GetData downloads into bmp.
     */
    public static String  new_app_name;
    public static String  new_app_icon;
    public static String  new_app_link;
    public static String  new_app_text;
    public static int app_user;
    /**
     * Decoded on the background thread. It stays null until an icon download succeeds, and
     * BitmapFactory also yields null when the bytes are not an image.
     */
    public static Bitmap bmp;

    public static String  img1;
    public static String  img2;
    public static String  img3;
    public static String  img4;
    public static String  img5;

    /**
     * Created on the UI thread in onCreate, so runnables posted to it from onPostExecute run on
     * the main thread.
     */
    Handler handler;
    Constantvalue connectionChecker;

    /**
     * These defaults hold only until GetData overwrites them from the "accname" and "version"
     * keys.
     */
    public static String acc_name = "DemoAcc";
    public static String Check_version = "1.0";

    public static String pp_url = "http://www.privacy-policy.example/PrivacyPolicy/policy.html";
    public static String update_app_url = "";

    /**
     * Empty until the config is read. onConfigLoaded passes them to OneSignal.init whether or not
     * the load finished, so they hold whatever values were assigned by then.
     */
    public static String pronum = "";
    public static String osappid = "";
    public static String provplayer = "market://details?id=";


    /**
     * Used both when no connection is found at start and when the config fetch fails. Because it
     * is not cancelable, pressing OK is the only way out, and that finishes the activity.
     */
    void showNoInternetDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(getResources().getString(R.string.app_name));
        builder.setIcon(R.mipmap.ic_launcher);
        builder.setMessage("Network Not Available! Please Check your Internet Connection!!");
        builder.setPositiveButton("OK", new ExitOnClickListener());
        builder.setCancelable(false);
        builder.show();
    }

    class ExitOnClickListener implements DialogInterface.OnClickListener {

        @Override
        public void onClick(DialogInterface dialog, int which) {
            finish();

        }
    }



    /**
     * Posted only after a complete config load, so isreview already holds the server value. Both
     * branches call finish(), so pressing Back on the next screen does not return to this splash.
     */
    class StartNextScreenRunnable implements Runnable {

        @Override
        public void run() {

            // Only the exact string "false" leads to SecondActivity. Any other value, such as
            // "False" or "0", takes the other branch.
            if ("false".equals(isreview)){
                Intent mainActivity = new Intent(SplashActivity.this, SecondActivity.class);
                startActivity(mainActivity);
                finish();
            }
            else {
                // The fully qualified name is needed because that class shares the simple name
                // SplashActivity with this one.
                Intent main = new Intent(SplashActivity.this, com.earncash.earnpaypamoney.mcent.referearn.ui.SplashActivity.class);
                startActivity(main);
                finish();
            }


        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The layout flag is set before setContentView so that the content is laid out under the
        // status bar. Together with the status bar colour below, it applies only on API 21 and
        // later.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            View decorView = getWindow().getDecorView();
            int uiOptions = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
            decorView.setSystemUiVisibility(uiOptions);
        }

        setContentView(R.layout.activity_splash007);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = this.getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(getResources().getColor(R.color.status_color));
        }
        // The listener ignores both callbacks, so startup carries on whether the three permissions
        // are granted or denied, and the request runs alongside the config fetch.
        Dexter.withActivity(SplashActivity.this)
                .withPermissions(
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.ACCESS_FINE_LOCATION
                ).withListener(new MultiplePermissionsListener() {
            @Override
            public void onPermissionsChecked(MultiplePermissionsReport report) {
            }

            @Override
            public void onPermissionRationaleShouldBeShown(List<PermissionRequest> permissions, PermissionToken token) {
            }
        }).

                check();

        PhoneModel = android.os.Build.MODEL;

        SharedPreferences myPrefs = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        SharedPreferences.Editor editor = myPrefs.edit();

        // Written only when the key is absent, so it keeps the very first launch time. GetData
        // parses it with the same "yyyy-MM-dd HH:mm:ss" pattern, so the two formats must change
        // together.
        if (! myPrefs.contains("first")) {

            Calendar cal = Calendar.getInstance();
            System.out.println("Current time => " + cal.getTime());

            SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            String installation_date = df.format(cal.getTime());

            editor.putString("first", installation_date);
            // commit() writes synchronously, so the date is stored before GetData reads it on its
            // background thread.
            editor.commit();
        }

        try {
            // Rotates around the view's centre, one full turn every 3000 ms, forever. Any
            // exception, such as a missing view, is caught so that startup is not stopped.
            RotateAnimation anim = new RotateAnimation(0f, 360, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
            anim.setInterpolator(new LinearInterpolator());
            anim.setRepeatCount(Animation.INFINITE);
            anim.setDuration(3000);

// Start animating the image
            final ImageView splash = findViewById(R.id.iv_loading);
            splash.startAnimation(anim);
        } catch (Exception e) {
            e.getStackTrace();
        }


        try {


            Random rnd = new Random();

            // Each channel is drawn from 0 to 255 with alpha fixed at 255, so both colours are
            // opaque. With BOTTOM_TOP, skyColor sits at the bottom and skyColor2 at the top.
            int skyColor = Color.argb(255, rnd.nextInt(256), rnd.nextInt(256), rnd.nextInt(256));
            int skyColor2 = Color.argb(255, rnd.nextInt(256), rnd.nextInt(256), rnd.nextInt(256));




            try { findViewById(R.id.rl_main).setBackground(new GradientDrawable(GradientDrawable.Orientation.BOTTOM_TOP, new int[]{skyColor, skyColor2 }));
            } catch(Exception e) {}

        } catch (Exception e) {
            e.getStackTrace();
        }


        handler = new Handler();
        connectionChecker = new Constantvalue(SplashActivity.this);

        // The config is fetched only when Constantvalue reports a connection. Otherwise the exit
        // dialog is shown at once and GetData never runs.
        if (connectionChecker.isConnectingToInternet()) {

            new GetData().execute();
        } else {
            showNoInternetDialog();
        }
    }

    /**
     * Reads the config in doInBackground, assigning the static fields from the worker thread. The
     * outcome travels back to the UI thread in the loaded field, not in the return value, which is
     * always null.
     */
    public class GetData extends AsyncTask<Void, Void, Void> {
        // Set once the whole config has been read; a failed fetch shows the network dialog instead.
        boolean loaded;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        /**
         * Any exception thrown before loaded is set, from the network, JSON parsing or date
         * parsing, is caught and logged. loaded then stays false, and onConfigLoaded shows the
         * exit dialog.
         */
        @Override
        protected Void doInBackground(Void... params) {

            try {
                StringBuilder sb1 = new StringBuilder();
                String line = null;
                try {
                    URL url = new URL(Constantvalue.js_splash);
                    HttpURLConnection urlConnection = (HttpURLConnection) url.openConnection();
                    try {
                        InputStream in = new BufferedInputStream(urlConnection.getInputStream());
                        BufferedReader reader = new BufferedReader(new InputStreamReader(in));

                        // Lines are joined without separators. That is harmless for JSON, but it
                        // removes the line breaks from any multi-line string values.
                        while ((line = reader.readLine()) != null) {
                            sb1.append(line);
                        }
                        reader.close();
                    } finally {
                        // Disconnects in finally, so the connection is released even when reading
                        // fails.
                        urlConnection.disconnect();
                    }

                    if (sb1.toString() != null) {

                        // An empty or malformed body throws JSONException here, which skips every
                        // assignment below.
                        JSONObject json = new JSONObject(sb1.toString());

                        SharedPreferences myPrefs = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
                        SharedPreferences.Editor editor = myPrefs.edit();

                        // Each stored button flag defaults to "false" when its key has never been
                        // written.
                        String tiny = myPrefs.getString("btn_tiny", "false");
                        String player = myPrefs.getString("btn_player", "false");
                        String tubemp3 = myPrefs.getString("btn_tubemp3", "false");
                        String chat = myPrefs.getString("btn_chat", "false");
                        String showbox = myPrefs.getString("btn_showbox", "false");
                        String fbLiker = myPrefs.getString("btn_fbliker", "false");
                        String down1 = myPrefs.getString("btn_down1", "false");
                        String down2 = myPrefs.getString("btn_down2", "false");

                        // onCreate always writes "first" before this task starts, so the parse
                        // below gets the install time saved in that same format.
                        String firstRun = myPrefs.getString("first", "");

                        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                        Date installDate = formatter.parse(firstRun);

                        Calendar today = Calendar.getInstance();

                        System.out.println("Current time => " + today.getTime());

                        // The current time is formatted and parsed again so that both dates are
                        // cut to whole seconds, matching the stored install time, before they are
                        // subtracted.
                        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                        String currentDateandTime = df.format(today.getTime());
                        Date now = formatter.parse(currentDateandTime);
                        long sinceInstallMillis = now.getTime() - installDate.getTime();
                        System.out.println("startDate : " + installDate);
                        System.out.println("endDate : " + now);
                        System.out.println("different : " + sinceInstallMillis);
                        // 2,000,000 ms is 33 min 20 s. For example, with an install at 10:00:00
                        // and a launch at 10:20:00, the difference is 1,200,000, so every flag is
                        // forced to "false" and no btn_* preference is touched.
                        if (sinceInstallMillis < 2000000) {
                            tiny_screen = "false";
                                player_screen = "false";
                                tubemp3_screen = "false";
                                chat_screen = "false";
                                showbox_screen = "false";
                                fbliker_screen = "false";
                            down1_screen = "false";
                            down2_screen = "false";
                        } else {

                            // The same pattern repeats for every button. While the stored value is
                            // "false", the server value is stored and used. Once any other value
                            // has been stored, it is rewritten as "true" and the server is
                            // ignored. For example, if the server sends "true" once and "false"
                            // later, tiny_screen stays "true" for good. A missing key throws and
                            // ends the load.
                            if (tiny.equals("false")) {
                                editor.putString("btn_tiny", json.getString("tinytunes"));
                                // Each flag is committed on its own, so flags already written stay
                                // saved even if a later getString throws.
                                editor.commit();
                                tiny_screen = json.getString("tinytunes");

                            } else {
                                editor.putString("btn_tiny", "true");
                                editor.commit();

                                tiny_screen = "true";
                            }
                            if (player.equals("false")) {
                                editor.putString("btn_player", json.getString("player"));
                                editor.commit();
                                player_screen = json.getString("player");

                            } else {
                                editor.putString("btn_player", "true");
                                editor.commit();

                                player_screen = "true";
                            }
                            if (tubemp3.equals("false")) {
                                editor.putString("btn_tubemp3", json.getString("tubemp3"));
                                editor.commit();
                                tubemp3_screen = json.getString("tubemp3");

                            } else {
                                editor.putString("btn_tubemp3", "true");
                                editor.commit();

                                tubemp3_screen = "true";
                            }
                            if (chat.equals("false")) {
                                editor.putString("btn_chat", json.getString("chat"));
                                editor.commit();
                                chat_screen = json.getString("chat");

                            } else {
                                editor.putString("btn_chat", "true");
                                editor.commit();

                                chat_screen = "true";
                            }
                            if (showbox.equals("false")) {
                                editor.putString("btn_showbox", json.getString("showbox"));
                                editor.commit();
                                showbox_screen = json.getString("showbox");
                            } else {
                                editor.putString("btn_showbox", "true");
                                editor.commit();

                                showbox_screen = "true";
                            }
                            if (fbLiker.equals("false")) {
                                editor.putString("btn_fbliker", json.getString("fbliker"));
                                editor.commit();
                                fbliker_screen = json.getString("fbliker");
                            } else {
                                editor.putString("btn_fbliker", "true");
                                editor.commit();

                                fbliker_screen = "true";
                            }

                            if (down1.equals("false")) {
                                editor.putString("btn_down1", json.getString("down1"));
                                editor.commit();
                                down1_screen = json.getString("down1");
                            } else {
                                editor.putString("btn_down1", "true");
                                editor.commit();

                                down1_screen = "true";
                            }

                            if (down2.equals("false")) {
                                editor.putString("btn_down2", json.getString("down2"));
                                editor.commit();
                                down2_screen = json.getString("down2");
                            } else {
                                editor.putString("btn_down2", "true");
                                editor.commit();

                                down2_screen = "true";
                            }


                        }

                        // Every key from here on is required, and the first missing one throws
                        // JSONException. loaded then stays false, while the fields assigned before
                        // that key keep their new values.
                        Constantvalue.admob_app_id = json.getString("admob_app_id");
                        Constantvalue.admob_banner_id = json.getString("admob_banner_id");
                        Constantvalue.admob_full_id = json.getString("admob_full_id");
                        Constantvalue.admob_native_id = json.getString("admob_native_id");
                        Constantvalue.admob_smallnative_id = json.getString("admob_smallnative_id");

                        Constantvalue.fb_app_id = json.getString("fb_app_id");
                        Constantvalue.fb_banner_id = json.getString("fb_banner_id");
                        Constantvalue.fb_full_id = json.getString("fb_full_id");

                        // getInt and getBoolean throw JSONException when the value cannot be
                        // converted to the requested type, and that ends the load the same way as
                        // a missing key.
                        Constantvalue.ads_count = json.getInt("ads_count");
                        Constantvalue.ads_enable = json.getBoolean("ads_enable");
                        Constantvalue.ads_visaversa = json.getBoolean("ads_visaversa");

                        Constantvalue.url_main = json.getString("url_main");
                        Constantvalue.url_confrag = json.getString("url_confrag");
                        Constantvalue.url_chatlist = json.getString("url_chatlist");

                        Check_version = json.getString("version");
                        acc_name = json.getString("accname");

                        // This value decides which screen StartNextScreenRunnable opens once the
                        // load is complete.
                        isreview = json.getString("isreview");
                        pp_url = json.getString("ppurl");
                         provplayer = json.getString("provplayer");

                         pronum = json.getString("pronum");
                         osappid= json.getString("osappid");

                         update_app_url = json.getString("update_app_url");

                        app_new = json.getString("newApp");
                        new_app_name = json.getString("newAppname");
                        new_app_icon = json.getString("newAppicon");
                        new_app_link = json.getString("newApplink");
                        new_app_text = json.getString("newApptext");
                        app_user = json.getInt("appuser");

                        img1 = json.getString("img1");
                        img2 = json.getString("img2");
                        img3 = json.getString("img3");
                        img4 = json.getString("img4");
                        img5 = json.getString("img5");
                        // Set only after every key has been read, so true means the whole config
                        // was applied.
                        loaded = true;




                    } else {
                        Log.e("Update", "Couldn't get any data from the url");
                    }

                    // Reached only when parsing succeeded, because any JSON exception jumps past
                    // this download. If new_app_icon is not a valid URL, newurl stays null and the
                    // exception that follows is caught by the outer handler. loaded is already
                    // true by then, so navigation is unaffected.
                    URL newurl = null;
                    try {
                        newurl = new URL(new_app_icon);
                    } catch (MalformedURLException e) {
                        e.printStackTrace();
                    }
                    try {
                        // The icon is fetched on this worker thread, and the stream is closed
                        // after decoding.
                        InputStream iconStream = newurl.openConnection().getInputStream();
                        bmp = BitmapFactory.decodeStream(iconStream);
                        iconStream.close();

                    } catch (IOException e) {
                        e.printStackTrace();
                    }



                } catch (MalformedURLException e) {
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // The return value carries nothing. onConfigLoaded decides what to do from the loaded
            // field.
            return null;
        }

        /**
         * Runs on the UI thread after doInBackground finishes and hands the result straight to
         * onConfigLoaded.
         */
        @Override
        protected void onPostExecute(Void result) {
            onConfigLoaded(result);
        }

        /**
         * Either schedules the next screen or shows the exit dialog. It then initialises OneSignal
         * and sends tags in both cases, so those calls happen even after a failed load.
         */
        protected void onConfigLoaded(Void result) {
            super.onPostExecute(result);


            if (loaded) {
                // A delay of 0 still posts to the end of the main queue rather than running
                // inline, so the next screen starts after this callback returns.
                handler.postDelayed(new StartNextScreenRunnable(), 0);
            } else {
                showNoInternetDialog();
            }

            OneSignal.init(SplashActivity.this.getApplicationContext(), pronum, osappid);


            // The tag object maps the app-name string to the package name and adds the config URL
            // and the Constantvalue.flurry value. Each put is caught separately, so one failure
            // does not drop the other tags.
            JSONObject obj = new JSONObject();
            try {
                obj.put(getResources().getString(R.string.app_name), getPackageName());
            } catch (JSONException e) {
                e.printStackTrace();
            }
            try {
                obj.put("JSON", Constantvalue.js_splash);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            try {
                obj.put("flurry", Constantvalue.flurry);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // Sends whichever of the three tags were added successfully.
            OneSignal.sendTags(obj);


        }
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    /**
     * Replaces the resources' locale and then restarts this activity so that text reloads in the
     * new language. The restart runs onCreate again, including another permission request and
     * config fetch.
     */
    public void setLocale(String lang) {
        Locale myLocale = new Locale(lang);
        Resources res = getResources();
        DisplayMetrics dm = res.getDisplayMetrics();
        Configuration conf = res.getConfiguration();
        // conf.locale is changed on the live Configuration object returned by getConfiguration,
        // and updateConfiguration then applies it together with the current display metrics.
        conf.locale = myLocale;
        res.updateConfiguration(conf, dm);
        Intent refresh = new Intent(this, SplashActivity.class);
        startActivity(refresh);
        finish();

    }


}
