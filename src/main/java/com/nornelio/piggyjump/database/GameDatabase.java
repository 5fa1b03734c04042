package com.nornelio.piggyjump.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteException;

/**
 * Public entry point. Each call opens the shared database if needed, and returns -1, 0, null or
 * false when it cannot.
 */
public class GameDatabase extends DatabaseAdapter {

	/**
	 * Returns true once the static database is open. openRetries is static and only grows, so the
	 * three attempts are shared across all calls in the process.
	 */
	private static boolean openDatabase(Context context) {

		try {
			// Open database if it has not previously been opened (defined by static variables)
			if (database == null || !database.isOpen()) {

				// A fresh helper replaces any earlier one whenever database is null or closed.
				helper = new DatabaseHelperImpl(context);
				// Note: keep trying to open database, until either success or too many retries
				// Open the database for writing
				while (openRetries < 3) {
					database = helper.getWritableDatabase();
					if (database != null) {
						return true;
					}
					openRetries++;
				}

				return false;
			}

		} catch (SQLiteException e) {
			// Drop the database reference
			database = null;
			
			// Any failure leaves database null, so the next call starts a new open attempt.
			return false;
		} catch (Exception e) {
			// Drop the database reference
			database = null;
			
			return false;
		}
		
		// Database remained opened properly
		return true;
	}
	
	public static long createRecord(Context context, int level, long meters) {
		
		if (!openDatabase(context)) return -1;
		return insertRecord(context, level, meters);
	}
	
	public static long addRecord(Context context, int level, long meters) {
		
		if (!openDatabase(context)) return -1;
		return addToRecord(context, level, meters);
	}
	
	public static int readBestRecord(Context context, int level) {
		
		// A failed open returns 0, which callers cannot tell apart from a level with no record.
		if (!openDatabase(context)) return 0;
		return getBestRecord(context, level);
	}
	
	public static int readLastLevel(Context context, int def) {
		
		if (!openDatabase(context)) return def;
		return getLastLevel(context, def);
	}
	
	public static ContentValues readLevelState(Context context, int level) {
		
		if (!openDatabase(context)) return null;
		return loadLevelState(context, level);
	}
	
	public static boolean unlock(Context context, int level) {

		if (!openDatabase(context)) return false;
		unlockLevel(context, level);
		
		return true;
	}
	
	public static boolean finishTutorial(Context context, int level) {

		if (!openDatabase(context)) return false;
		clearTutorial(context, level);
		
		return true;
	}
}
