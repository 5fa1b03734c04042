/*
 * Exercises GameDatabase's best-record and level-state storage through the shared static
 * DatabaseAdapter.database handle, reading record rows back directly with SQL in rows(). Each test
 * closes that handle afterwards, and one test drops it midway to check that the values persist
 * across a reopen.
 */
package com.nornelio.piggyjump.database;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.ContentValues;
import android.database.Cursor;

import com.nornelio.piggyjump.AppFixture;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;

public class GameDatabaseTest extends AppFixture {

	@After
	public void closeDatabase() {
		// A test may finish without the handle ever being opened, so it can still be null here.
		if (DatabaseAdapter.database != null) {
			DatabaseAdapter.database.close();
		}
	}

	@Test
	public void recordsAndLevelStateSurviveReopen() {
		assertTrue(GameDatabase.createRecord(context(), 3, 50) > 0);
		GameDatabase.createRecord(context(), 3, 120);
		assertEquals(120, GameDatabase.readBestRecord(context(), 3));
		assertEquals(150, GameDatabase.addRecord(context(), 3, 30));
		assertTrue(GameDatabase.unlock(context(), 4));
		assertTrue(GameDatabase.finishTutorial(context(), 5));

		DatabaseAdapter.database.close();
		// With the static handle cleared, the reads below cannot reuse the old connection and must
		// come from what was stored.
		DatabaseAdapter.database = null;

		assertEquals(150, GameDatabase.readBestRecord(context(), 3));
		assertState(0, 1, GameDatabase.readLevelState(context(), 4));
		assertState(1, 0, GameDatabase.readLevelState(context(), 5));
	}

	@Test
	public void addRecordUpdatesOnlyTheBestRowAndClampsAtZero() {
		GameDatabase.createRecord(context(), 2, 50);
		GameDatabase.createRecord(context(), 2, 120);
		assertEquals(150, GameDatabase.addRecord(context(), 2, 30));
		// The 30 goes onto the best row only, so 120 becomes 150 and the 50 row stays as it was.
		assertEquals(List.of(150L, 50L), rows(2));

		GameDatabase.createRecord(context(), 1, 120);
		// 120 plus -200 is -80, which is clamped to 0 and written over the level's single row.
		assertEquals(0, GameDatabase.addRecord(context(), 1, -200));
		assertEquals(List.of(0L), rows(1));
	}

	@Test
	public void addRecordOnEmptyLevelStoresTheClampedTotal() {
		// With no row for the level, the total starts from 0 and is inserted as a new row.
		assertEquals(40, GameDatabase.addRecord(context(), 6, 40));
		assertEquals(List.of(40L), rows(6));

		assertEquals(0, GameDatabase.addRecord(context(), 7, -40));
		assertEquals(0, GameDatabase.readBestRecord(context(), 7));
	}

	@Test
	public void unlockAndFinishTutorialDefaultsAndOwnColumn() {
		// Before any write the level has no row, so its state comes back empty.
		assertEquals(0, GameDatabase.readLevelState(context(), 1).size());

		GameDatabase.unlock(context(), 1);
		assertState(0, 1, GameDatabase.readLevelState(context(), 1));
		GameDatabase.finishTutorial(context(), 1);
		assertState(0, 0, GameDatabase.readLevelState(context(), 1));

		GameDatabase.finishTutorial(context(), 2);
		// A row first created by finishTutorial gets locked 1 by default, and unlock then changes
		// only that column.
		assertState(1, 0, GameDatabase.readLevelState(context(), 2));
		GameDatabase.unlock(context(), 2);
		assertState(0, 0, GameDatabase.readLevelState(context(), 2));
	}

	private static void assertState(int locked, int tutorial, ContentValues state) {
		assertEquals(Integer.valueOf(locked), state.getAsInteger(DatabaseHelper._LEVEL_LOCKED));
		assertEquals(Integer.valueOf(tutorial), state.getAsInteger(DatabaseHelper._LEVEL_TUTORIAL));
	}

	/** The record values of a level, highest first. */
	private static List<Long> rows(int level) {
		List<Long> values = new ArrayList<>();
		// Descending order lets the result be compared with List.of whatever the insert order was.
		try (Cursor cursor = DatabaseAdapter.database.rawQuery("select " + DatabaseHelper._RECORD_VALUE + " from "
				+ DatabaseHelper._RECORDS + " where " + DatabaseHelper._LEVEL_ID + " = " + level
				+ " order by " + DatabaseHelper._RECORD_VALUE + " desc", null)) {
			while (cursor.moveToNext()) {
				values.add(cursor.getLong(0));
			}
		}
		return values;
	}
}
