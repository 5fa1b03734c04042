// Stand-in for the obfuscated SharedPreferences wrapper of a licensing library's preference
// obfuscation (used by SettingsStore, and through it by PurchaseChecker.isLicensed). That library is
// not served here. Values are stored as ValueObfuscator text; a value that is absent or does not
// decode reads as the caller's default, so the licence check fails closed.
package android.market;

import android.content.SharedPreferences;

public class ObfuscatedPreferences {

	private final SharedPreferences preferences;
	private final ValueObfuscator obfuscator;
	private SharedPreferences.Editor editor = null;

	public ObfuscatedPreferences(SharedPreferences sp, ValueObfuscator obfuscator) {
		this.preferences = sp;
		this.obfuscator = obfuscator;
	}

	public String getString(String key, String defValue) {
		String stored;
		try {
			stored = preferences.getString(key, null);
		} catch (ClassCastException e) {
			// Stored under the key as another type: not ours, so it reads as absent.
			return defValue;
		}
		if (stored == null) {
			return defValue;
		}
		try {
			return obfuscator.unobfuscate(stored, key);
		} catch (ValueObfuscator.ValidationException e) {
			return defValue;
		}
	}

	// Staged in one lazily created editor; nothing is saved until commit().
	public void putString(String key, String value) {
		if (editor == null) {
			editor = preferences.edit();
		}
		editor.putString(key, obfuscator.obfuscate(value, key));
	}

	public void commit() {
		if (editor != null) {
			editor.commit();
		}
	}
}
