/*
 * Stores best distances per level and each level's locked and tutorial flags in SQLite, through
 * static methods that share one static database handle. GameDatabase opens that handle before
 * calling any of them, so every method here assumes database is already set and open. Levels rows
 * are updated in place, or created on first change with the other flag set to 1.
 */
package com.nornelio.piggyjump.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;

import com.nornelio.piggyjump.common.Logger;

public class DatabaseAdapter {
	
	protected static DatabaseHelper helper = null;
	protected static SQLiteDatabase database = null;
	
	/**
	 * Failed open attempts, counted across calls; GameDatabase.openDatabase stops retrying once
	 * this reaches 3.
	 */
	protected static int openRetries = 0;
	
	protected static long insertRecord(Context context, int level, long meters) {
		
		ContentValues values = new ContentValues();
		values.put(DatabaseHelper._LEVEL_ID, level);
		values.put(DatabaseHelper._RECORD_VALUE, meters);
		return database.insert(DatabaseHelper._RECORDS, null, values);
	}

	/**
	 * Adds meters, which may be negative, to the level's best record and returns the new total,
	 * clamped at 0. For example, a best of 120 plus -50 gives 70, and 120 plus -200 gives -80,
	 * which is stored as 0.
	 */
	protected static long addToRecord(Context context, int level, long meters) {
		
		// Get best record of that level
		long lastMeters = getBestRecord(context, level);
		long newMeters = lastMeters + meters;
		if (newMeters<0) newMeters = 0;
		try {
			// A best of 0 is treated as no record yet, so a new row is inserted instead of
			// updating one.
			if (lastMeters == 0) {
				insertRecord(context, level, newMeters);
			} else {
				// Matching on the old value as well rewrites only the row or rows that held the
				// best, and leaves lower records for that level unchanged.
				database.execSQL(
						"UPDATE " + 
						DatabaseHelper._RECORDS +
						" SET " + DatabaseHelper._RECORD_VALUE + " = " + newMeters +
						" WHERE " + DatabaseHelper._LEVEL_ID + " = " + level +
						" AND " + DatabaseHelper._RECORD_VALUE + " = " + lastMeters);
			}
		} catch (SQLException e) {
			
		}
		
		return newMeters;
	}
	
	/**
	 * Sorting descending and taking the first row gives the highest value for the level, or 0 when
	 * the level has no rows.
	 */
	protected static int getBestRecord(Context context, int level) {
		
		int bestRecord = 0;
		Cursor cursor = database.rawQuery("select " + DatabaseHelper._RECORD_VALUE + " from " + DatabaseHelper._RECORDS + 
				" where " + DatabaseHelper._LEVEL_ID + " = ?" + 
				" order by " + DatabaseHelper._RECORD_VALUE + " desc", 
				new String[] {String.valueOf(level)});
		if (cursor != null) {
			if (cursor.getCount() != 0) {
				cursor.moveToFirst();
				bestRecord = cursor.getInt(0);
			}
		}
		cursor.close();
		
		return bestRecord;
	}
	
	/**
	 * Returns the level of the newest record, leaving out level 0 (the coins), or def when there is
	 * none.
	 */
	protected static int getLastLevel(Context context, int def) {
		
		int level = def;
		// Newest means the highest autoincrement _ID, so this is the last row inserted, not the
		// highest level number.
		Cursor cursor = database.rawQuery("select " + DatabaseHelper._LEVEL_ID + " from " + DatabaseHelper._RECORDS + 
				" where " + DatabaseHelper._LEVEL_ID + " != ?" + 
				" order by " + DatabaseHelper._ID + " desc limit 1", 
				new String[] {"0"});
		if (cursor.moveToFirst()) {
			level = cursor.getInt(0);
		}
		cursor.close();
		
		return level;
	}
	
	/**
	 * When no row exists the returned ContentValues is empty, so callers must check that the keys
	 * are present before reading them.
	 */
	protected static ContentValues loadLevelState(Context context, int level) {
		
		Cursor cursor = database.rawQuery("select " + DatabaseHelper._LEVEL_LOCKED 
				+ ", " + DatabaseHelper._LEVEL_TUTORIAL + " from " + DatabaseHelper._LEVELS + " where " +
				DatabaseHelper._ID + " = ?", 
				new String[] {String.valueOf(level)});
		
		ContentValues values = new ContentValues();
		if (cursor != null) {
			if (cursor.getCount() != 0) {
				cursor.moveToFirst();
				values.put(DatabaseHelper._LEVEL_LOCKED, cursor.getInt(cursor.getColumnIndexOrThrow(DatabaseHelper._LEVEL_LOCKED)));
				values.put(DatabaseHelper._LEVEL_TUTORIAL, cursor.getInt(cursor.getColumnIndexOrThrow(DatabaseHelper._LEVEL_TUTORIAL)));
			}
			cursor.close();
		}
		
		return values;
	}

	/**
	 * The select is used only to choose between updating the existing row and inserting one with
	 * the tutorial flag still set.
	 */
	protected static void unlockLevel(Context context, int level) {
		
		Cursor cursor = database.rawQuery("select " + DatabaseHelper._LEVEL_LOCKED + ", " + DatabaseHelper._LEVEL_TUTORIAL +
				" from " + DatabaseHelper._LEVELS + " where " + DatabaseHelper._ID + " = ?", 
				new String[] {String.valueOf(level)});
		
		ContentValues values = new ContentValues();
		values.put(DatabaseHelper._LEVEL_LOCKED, 0);
		if (cursor != null) {
			if (cursor.getCount() != 0) {
				database.update(DatabaseHelper._LEVELS, values, DatabaseHelper._ID + " = " + level, null);
				Logger.debug("[DatabaseAdapter] ", "update unlock");
			} else {
				values.put(DatabaseHelper._ID, level);
				values.put(DatabaseHelper._LEVEL_TUTORIAL, 1);
				database.insert(DatabaseHelper._LEVELS, null, values);
				Logger.debug("[DatabaseAdapter] ", "insert unlock");
			}
			cursor.close();
		}
	}
	
	/**
	 * Works like unlockLevel for the tutorial flag: it sets the flag to 0, and when no row exists
	 * it inserts one that stays locked.
	 */
	protected static void clearTutorial(Context context, int level) {
		
		Cursor cursor = database.rawQuery("select " + DatabaseHelper._LEVEL_LOCKED + ", " + DatabaseHelper._LEVEL_TUTORIAL +
				" from " + DatabaseHelper._LEVELS + " where " + DatabaseHelper._ID + " = ?", 
				new String[] {String.valueOf(level)});
		
		ContentValues values = new ContentValues();
		values.put(DatabaseHelper._LEVEL_TUTORIAL, 0);
		
		if (cursor != null) {
			if (cursor.getCount() != 0) {
				database.update(DatabaseHelper._LEVELS, values, DatabaseHelper._ID + " = " + level, null);
				Logger.debug("[DatabaseAdapter] ", "update tutorial");
			} else {
				values.put(DatabaseHelper._ID, level);
				values.put(DatabaseHelper._LEVEL_LOCKED, 1);
				database.insert(DatabaseHelper._LEVELS, null, values);
				Logger.debug("[DatabaseAdapter] ", "insert tutorial");
			}
			cursor.close();
		}
	}

}
