package dalvivio.com.makemoney;

import android.app.Application;
import android.content.Context;
import android.support.multidex.MultiDex;
import android.util.Log;
import android.widget.Toast;

import com.activeandroid.ActiveAndroid;
import com.crashlytics.android.Crashlytics;
import com.earncash.earnpaypamoney.mcent.referearn.AESHelper;
import com.earncash.earnpaypamoney.mcent.referearn.R;
import com.google.android.gms.ads.MobileAds;
import com.onesignal.OSNotificationAction;
import com.onesignal.OSNotificationOpenResult;
import com.onesignal.OneSignal;

import io.fabric.sdk.android.Fabric;

import org.json.JSONObject;

import uk.co.chrisjenx.calligraphy.CalligraphyConfig;

public class MyApp extends Application {

	int lang_changed=0;	
	/**
	 * Returns "" when decryption throws, including when called before onCreate sets instance. The
	 * key is the app's app_name string, and the ciphertext its server_url.
	 */
	public static String getServerURL()
	{
		String s="";
		try {
			s = AESHelper.decrypt(instance.getResources().getString(R.string.app_name), instance.getString(R.string.server_url));
		} catch (Exception e) {
			e.printStackTrace();
		}
		return s;
	}
	int video_to_show = 1;
	public static MyApp instance;

	@Override
	protected void attachBaseContext(Context base) {
		super.attachBaseContext(base);
		// Has to run before any class from a secondary dex file is loaded, which is why it sits in
		// attachBaseContext.
		MultiDex.install(this);
	}

	public int getLang_changed() {
		return lang_changed;
	}
	public int getVideo_to_show() {
		return video_to_show;
	}
	@Override
	public void onCreate() {
		super.onCreate();
		CalligraphyConfig.initDefault(new CalligraphyConfig.Builder()
		  .setDefaultFontPath("RobotoCondensed-Regular.ttf")
		  .setFontAttrId(R.attr.fontPath)
		  .build()
		);
		// ActiveAndroid must be ready before any DataBase query runs.
		ActiveAndroid.initialize(this);
		Fabric.with(this, new Crashlytics());
		// Set only after the first SDKs start, so anything reading instance earlier sees null.
		instance=this;
		MobileAds.initialize(getApplicationContext(), "YOUR_ADMOB_APP_ID");

		OneSignal.startInit(this)
				.inFocusDisplaying(OneSignal.OSInFocusDisplayOption.Notification)
				.unsubscribeWhenNotificationsAreDisabled(true)
				.setNotificationOpenedHandler(new ExampleNotificationOpenedHandler())
				.autoPromptLocation(true)
				.init();
	}

	@Override
	public void onLowMemory() {
		super.onLowMemory();
		Toast.makeText(getApplicationContext(), "Low Memory", Toast.LENGTH_SHORT).show();
	}

	public void setLang_changed(int lang_changed) {
		this.lang_changed = lang_changed;
	}
	public void setVideo_to_show(int video_to_show) {
		this.video_to_show = video_to_show;
	}

	private class ExampleNotificationOpenedHandler implements OneSignal.NotificationOpenedHandler {
		/**
		 * Callback to implement in your app to handle when a notification is opened from the Android status bar or
		 * a new one comes in while the app is running.
		 *
		 * @param result The message and any additional data associated with the notification.
		 */
		@Override
		public void notificationOpened(OSNotificationOpenResult result) {
			OSNotificationAction.ActionType actionType = result.action.type;
			JSONObject data = result.notification.payload.additionalData;
			String customKey = "";
			if (data != null) {
				// Because the fallback is null, customKey is null when the key is absent, and the
				// log line is skipped.
				customKey = data.optString("customkey", null);
				if (customKey != null)
					Log.i("OneSignalExample", "customkey set with value: " + customKey);
			}
			if (actionType == OSNotificationAction.ActionType.ActionTaken)
				Log.i("OneSignalExample", "Button pressed with id: " + result.action.actionID);
		}
	}
}
