package com.evlelor.mosaic.color.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.evlelor.mosaic.color.getset.PatGetSet;

import java.util.ArrayList;
import java.util.List;

/**
 * The saved patterns, in Mosaic_Color_Table. Type 0 rows are the in-built patterns, type 1 rows
 * the user's own (My Gallery). Each call opens the database again if db_Close() closed it.
 */
public class DataCollection extends SQLiteOpenHelper {
	private static final String DATABASE_NAME = "mosaic_color.db";
	private static final String TABLE = "Mosaic_Color_Table";

	public DataCollection(Context context) {
		super(context, DATABASE_NAME, null, 1);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		db.execSQL("CREATE TABLE " + TABLE
				+ " (id INTEGER PRIMARY KEY AUTOINCREMENT, name TEXT, pattern TEXT, type INTEGER)");
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	}

	public int getTotalRows(String table, int type) {
		Cursor c = getReadableDatabase().rawQuery("SELECT COUNT(*) FROM " + table + " WHERE type=?",
				new String[] { String.valueOf(type) });
		try {
			c.moveToFirst();
			return c.getInt(0);
		} finally {
			c.close();
		}
	}

	public void addRow(String name, String pattern, boolean userMade) {
		ContentValues values = new ContentValues();
		values.put("name", name);
		values.put("pattern", pattern);
		values.put("type", userMade ? 1 : 0);
		getWritableDatabase().insert(TABLE, null, values);
	}

	public List<PatGetSet> getAllPattern(int type) {
		List<PatGetSet> list = new ArrayList<PatGetSet>();
		Cursor c = getReadableDatabase().rawQuery(
				"SELECT id, name, pattern FROM " + TABLE + " WHERE type=? ORDER BY id",
				new String[] { String.valueOf(type) });
		while (c.moveToNext()) {
			PatGetSet item = new PatGetSet(c.getString(1), c.getString(2));
			item.setPid(c.getString(0));
			list.add(item);
		}
		c.close();
		return list;
	}

	/* The row at index (in id order) among the rows of that type: {name, pattern} */
	public List<String> getRandomRow(int type, int index) {
		List<String> row = new ArrayList<String>();
		Cursor c = getReadableDatabase().rawQuery(
				"SELECT name, pattern FROM " + TABLE + " WHERE type=? ORDER BY id LIMIT 1 OFFSET ?",
				new String[] { String.valueOf(type), String.valueOf(index) });
		if (c.moveToFirst()) {
			row.add(c.getString(0));
			row.add(c.getString(1));
		}
		c.close();
		return row;
	}

	public void deleteRow(String id) {
		getWritableDatabase().delete(TABLE, "id=?", new String[] { id });
	}

	public void db_Close() {
		close();
	}
}
