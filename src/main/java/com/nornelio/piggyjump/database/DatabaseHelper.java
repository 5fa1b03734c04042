/*
 * Defines the two-table SQLite schema that DatabaseAdapter reads and writes, and creates it when
 * the database file is first made. Table and column names are package constants shared with the
 * adapter.
 */
package com.nornelio.piggyjump.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.provider.BaseColumns;

public class DatabaseHelper extends SQLiteOpenHelper {

	// Database version
	static final int DATABASE_VERSION = 1;
			
	// Database name to use
	static final String DATABASE_NAME = "database.db";

	// Tables to use
	static final String _RECORDS = "records";
	/**
	 * Levels rows use the level number itself as _ID, which unlockLevel and clearTutorial set
	 * explicitly.
	 */
	static final String _LEVELS = "levels";

	// Columns to use for records table
	static final String _ID = BaseColumns._ID;
	/**
	 * level_id is not unique in records: a level can hold many rows, and getBestRecord picks the
	 * largest value.
	 */
	static final String _LEVEL_ID = "level_id";
	static final String _RECORD_VALUE = "record_value";
	
	// Columns to use for levels table
	static final String _LEVEL_LOCKED = "level_locked";
	static final String _LEVEL_TUTORIAL = "level_tutorial";
	
	// Create records table
	private static final String SQL_CREATE_RECORDS_TABLE =
			"CREATE TABLE " + _RECORDS + " (" +
					_ID 			+ " integer primary key autoincrement, " +
					_LEVEL_ID       + " integer not null, " +
					_RECORD_VALUE	+ " long not null)";
	
	// Create levels table
	private static final String SQL_CREATE_LEVELS_TABLE =
			"CREATE TABLE " + _LEVELS + " (" +
					_ID 			+ " integer primary key, " +
					_LEVEL_LOCKED	+ " integer not null, " +
					_LEVEL_TUTORIAL + " integer not null)";
					
	protected DatabaseHelper(Context context) {
		
		super(context, DATABASE_NAME, null, DATABASE_VERSION);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		
		db.execSQL(SQL_CREATE_RECORDS_TABLE);
		db.execSQL(SQL_CREATE_LEVELS_TABLE);
	}
	
	/**
	 * Drops and recreates both tables, so any upgrade discards all records and level flags.
	 */
	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		// Recreate both tables
		db.execSQL("DROP TABLE IF EXISTS " + _LEVELS);
		db.execSQL(SQL_CREATE_LEVELS_TABLE);
		db.execSQL("DROP TABLE IF EXISTS " + _RECORDS);
		db.execSQL(SQL_CREATE_RECORDS_TABLE);
	}
}
