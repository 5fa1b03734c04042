/*
 * Reports a license when the "dfmxq" value read from either of two app packages equals its
 * expected prefix followed by this device's key. A missing package or a read failure yields an
 * empty string, which never matches.
 */
package android.prefs;

import android.content.Context;
import android.device.DeviceInfo;

public class PurchaseChecker {

	public static boolean isLicensed(Context context) {
		if (SettingsStore.getPrefValue(context, "com.nornelio.piggyjump", "dfmxq").equals("dfmxq"+DeviceInfo.getDeviceKey(context)) 
				|| SettingsStore.getPrefValue(context, "com.nornelio.worldexplorer", "dfmxq").equals("wii"+DeviceInfo.getDeviceKey(context))) {
			return true;
		} else {
			return false;
		}
	}
}
