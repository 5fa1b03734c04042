package com.nornelio.piggyjump.database;

import android.content.Context;

// Concrete helper used to open the game database
class DatabaseHelperImpl extends DatabaseHelper {

	/**
	 * Adds only a package-visible constructor; the schema and upgrade steps come from
	 * DatabaseHelper.
	 */
	DatabaseHelperImpl(Context context) {
		super(context);
	}

}
