/*
 * Holds app-wide settings as mutable static fields, plus a per-instance Context used to check
 * network state. Any code in the process can read or overwrite the statics, so every screen sees
 * the same changes. isConnectingToInternet is the only method, and it needs the Context given to
 * the constructor.
 */
package dalvivio.com.makemoney;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class Constantvalue {
	public static String url_main = "";
	public static String url_confrag = "";
	public static String url_chatlist = "";
	
	public static String admob_app_id = "YOUR_ADMOB_APP_ID";
	public static String admob_banner_id = "YOUR_ADMOB_BANNER_ID";
	public static String admob_full_id = "YOUR_ADMOB_INTERSTITIAL_ID";
	public static String admob_native_id = "ca-app-pub-3940256099942544/1072772517";
	public static String admob_smallnative_id = "ca-app-pub-3940256099942544/1072772517";
	
	public static String fb_app_id = "YOUR_FB_APP_ID";
	public static String fb_banner_id = "YOUR_FB_BANNER_ID";
	public static String fb_full_id = "YOUR_FB_INTERSTITIAL_ID";

	/**
	 * These four ad counters and flags are plain statics with no synchronization or persistence,
	 * and they go back to these values whenever the process restarts.
	 */
	public static int ads_count = 5;
	public static boolean ads_enable = true;
	public static int ads_countcurrent = 1;
	public static boolean ads_visaversa = true;

	public static String js_splash = "http://www.apps.example/splash.json";
	public static String js_exit = "http://apps.example/exit.json";

	public static String flurry = "YOUR_FLURRY_API_KEY";
	
	Context context = null;

	public Constantvalue(Context context) {
		this.context = context;
	}
	/**
	 * Returns true as soon as any network reports CONNECTED. A missing ConnectivityManager, a null
	 * array or an empty array all fall through to false.
	 */
	public boolean isConnectingToInternet(){
		  ConnectivityManager connectivity = (ConnectivityManager)
		                          context.getSystemService(Context.CONNECTIVITY_SERVICE);
		    if (connectivity != null) 
		    {
		          NetworkInfo[] info = connectivity.getAllNetworkInfo();
		          if (info != null) 
		              for (int i = 0; i < info.length; i++) 
		                  if (info[i].getState() == NetworkInfo.State.CONNECTED)
		                  {
		                      return true;
		                  }
		          }
		          return false;
		    }
}
