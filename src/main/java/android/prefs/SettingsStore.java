package android.prefs;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.device.DeviceInfo;
import android.market.ObfuscatedPreferences;
import android.market.ValueObfuscator;

public class SettingsStore {

	/**
	 * Created lazily by init and shared by all the static calls.
	 */
	private static ObfuscatedPreferences store = null;
	// Salt for the value obfuscator (placeholder)
	private final static byte[] secretKey = new byte[] { 0, 0, 0, 0, 0, 0, 0, 0, 0,
			0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0 };

	public static boolean init(Context context) {
		if (store == null) {
			SharedPreferences sp = context.getSharedPreferences("obpref", Context.MODE_PRIVATE);
			store = new ObfuscatedPreferences(sp, new ValueObfuscator(secretKey, context.getPackageName(), DeviceInfo.getDeviceKey(context)));
		}
		return true;
	}

	private static String getValue(Context context, String key, String def) {
		init(context);
		return store.getString(key, def);
	}

	private static void putValue(Context context, String key, String value) {
		init(context);
		store.putString(key, value);
		store.commit();
	}

	public static String getDfmxqValue(Context context) {
		return getValue(context, "dfmxq", "0");
	}

	public static String getProps(Context context) {
		return getValue(context, "props", "0");
	}
	
	public static void saveProps(Context context, String value) {
		putValue(context, "props", value);
	}

	public static String getPrefValue(Context context, String app, String key) {
		String result = "";
		try {
			Context otherContext = context.createPackageContext(app, Context.MODE_PRIVATE); 
			SharedPreferences otherPrefs = otherContext.getSharedPreferences("obpref", Context.MODE_PRIVATE);
			ObfuscatedPreferences storeLocal = new ObfuscatedPreferences(otherPrefs, new ValueObfuscator(secretKey, app, DeviceInfo.getDeviceKey(context)));
			result = storeLocal.getString(key, "");
		} catch (PackageManager.NameNotFoundException e) {
			result = "";
		} catch (Exception e) {
			result = "";
		}
		
		return result;
	}
}
