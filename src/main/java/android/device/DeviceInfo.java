/*
 * Builds device identifier strings from the Android ID and the Wi-Fi MAC address, recolors text
 * throughout a view tree, and checks whether any activity can open a market: details link. The
 * string getDeviceKey returns is also passed to SettingsStore and checked by PurchaseChecker, so
 * that exact string decides which stored values can be read back.
 */
package android.device;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.List;

public class DeviceInfo {
	
	private static long lastCheckTime = 0;
	private static long lastUpdateTime = 0;
	private static String cachedId = "";
	private static String cachedMac = "";

	/**
	 * Returns the Android ID followed by the MAC with its colons removed and "ffff" appended. For
	 * example, MAC 01:23:45:67:89:ab gives the suffix 0123456789abffff, which is sixteen
	 * characters, the same length as the fallback. Changing this format changes every value keyed
	 * to it.
	 */
	public static String getDeviceKey(Context context) {
		String result = "";

		// Get Android ID
		String andrID = Settings.Secure.getString(context.getContentResolver(), 
				Settings.Secure.ANDROID_ID);
		if(andrID == null) {
			andrID = "abcdef012345789a";
		}
		// Get MAC Address
		WifiManager mainWifi = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
		WifiInfo wifi = mainWifi.getConnectionInfo();
		String mac = wifi.getMacAddress();
		if(mac != null) {
			mac = mac.replace(":", "");
			mac += "ffff";
		} else {
			mac = "aabbccddeeffffff";
		}
		
		result = andrID.concat(mac);
		return result;
	}

	/**
	 * Walks the tree depth first and recolors only TextViews reached as leaves; group views
	 * themselves are left as they are, and any exception is swallowed.
	 */
	public static void setTextColorRecursive(View v, int argColor) {
		if (v != null) {
			try {
				if (v instanceof ViewGroup) {
					for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
						setTextColorRecursive(((ViewGroup) v).getChildAt(i), argColor);
					}
				} else if (v instanceof TextView) {
					((TextView) v).setTextColor(argColor);
				}
			} catch (Exception e) {
			}
		}
	}

	/**
	 * Uses the same layout as getDeviceKey but puts the package name between the Android ID and
	 * the MAC part, so the result differs per app on one device.
	 */
	public static String getDeviceId(Context context) {
		String result = "";

		// Get Android ID
		String andrID = Settings.Secure.getString(context.getContentResolver(), 
				Settings.Secure.ANDROID_ID);
		if(andrID == null) {
			andrID = "abcdef012345789a";
		}
		// Get MAC Address
		WifiManager mainWifi = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
		WifiInfo wifi = mainWifi.getConnectionInfo();
		String mac = wifi.getMacAddress();
		if(mac != null) {
			mac = mac.replace(":", "");
			mac += "ffff";
		} else {
			mac = "aabbccddeeffffff";
		}
		
		result = andrID.concat(context.getPackageName()).concat(mac);
		return result;
	}

	/**
	 * Returns true when the package manager resolves at least one activity for a market: details
	 * intent; a null or empty list gives false.
	 */
	public static boolean hasMarketApp(Context ctx) {
		boolean result = false;
		Intent tmp = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=dummy"));
		List<ResolveInfo> list = ctx.getPackageManager().queryIntentActivities(tmp, 0);
		if ((list != null) && (list.size() > 0)) {
			result = true;
		}
		return result;
	}
}
