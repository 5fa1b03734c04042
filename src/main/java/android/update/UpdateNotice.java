package android.update;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.AsyncTask;
import android.prefs.GamePrefs;
import android.widget.Toast;

import app.net.HttpRequest;

/**
 * Update notice: asks the update URL off the UI thread, at most once a day unless forced, and tells
 * the user when the answer names a newer version than the installed one.
 */
public class UpdateNotice {

	private static final long DAY = 24L * 60L * 60L * 1000L;

	public static void check(final Context context, final String name, final String url, boolean force) {
		long now = System.currentTimeMillis();
		if (!force && now - Long.parseLong(GamePrefs.getLastUpdateCheck(context, name)) < DAY) {
			return;
		}
		GamePrefs.setLastUpdateCheck(context, name, Long.toString(now));
		final String installed = getVersion(context);
		new AsyncTask<Void, Void, String>() {
			@Override
			protected String doInBackground(Void... params) {
				return HttpRequest.sendRequest(url, "package=" + name + "&version=" + installed);
			}

			@Override
			protected void onPostExecute(String answer) {
				if (isNewer(answer, installed)) {
					Toast.makeText(context, "PiggyJump " + answer + " is out: update it in the store.", Toast.LENGTH_LONG).show();
				}
			}
		}.execute();
	}

	private static String getVersion(Context context) {
		try {
			return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
		} catch (PackageManager.NameNotFoundException e) {
			return "0";
		}
	}

	/**
	 * Compares dotted version numbers part by part: "1.10" is newer than "1.9", "1.0.1" than "1.0".
	 * An answer that is not such a number is never newer.
	 */
	public static boolean isNewer(String answer, String installed) {
		if (answer == null || !answer.matches("\\d+(\\.\\d+)*") || installed == null) {
			return false;
		}
		String[] a = answer.split("\\.");
		String[] b = installed.split("\\.");
		for (int i = 0; i < Math.max(a.length, b.length); i++) {
			long x = (i < a.length) ? Long.parseLong(a[i]) : 0;
			long y = (i < b.length && b[i].matches("\\d+")) ? Long.parseLong(b[i]) : 0;
			if (x != y) {
				return x > y;
			}
		}
		return false;
	}
}
