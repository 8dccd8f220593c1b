/*
 * Serves category and message rows from a SQLite database that is built once from an asset script.
 * Callers construct the adapter, then call open() before either query, because mDb stays null
 * until then, and call close() when done. The first open runs onCreate, which executes the script
 * one piece at a time. Later opens reuse the stored file.
 */
package com.elderio.hindi.shayari.sms.database;

import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.elderio.hindi.shayari.sms.bean.CategoryBean;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Scanner;

/**
 * Reads the categories and their messages. The database is created on its first open from the
 * SQL script shipped in assets, whose statements are separated by semicolons.
 */
public class QBankDBAdapter 
{
	private static final String DATABASE_NAME = "shayari.db";
	private static final String SCRIPT = "shayari.sql";
	private final DatabaseHelper mDbHelper;
	private SQLiteDatabase mDb;

	private static class DatabaseHelper extends SQLiteOpenHelper 
	{
		private final Context mContext;

		DatabaseHelper(Context context) 
		{
			// With the version fixed at 1, an existing database file is never upgraded, so
			// onUpgrade stays empty.
			super(context, DATABASE_NAME, null, 1);
			mContext = context;
		}

		@Override
		public void onCreate(SQLiteDatabase db) 
		{
			try 
			{
				InputStream in = mContext.getAssets().open(SCRIPT);
				// The \\A delimiter makes the whole stream a single token, so next() returns the
				// full script at once.
				String script = new Scanner(in, "UTF-8").useDelimiter("\\A").next();
				in.close();
				// Splitting on every semicolon means no single statement may contain a semicolon
				// of its own.
				for (String statement : script.split(";")) 
				{
					// Splitting leaves blank pieces, for example after the last semicolon, and
					// these are skipped.
					if (statement.trim().length() > 0) 
					{
						db.execSQL(statement);
					}
				}
			} 
			catch (IOException e) 
			{
				// Wrapping the failure in the unchecked SQLException lets it leave
				// getReadableDatabase in open().
				throw new SQLException("Cannot read " + SCRIPT, e);
			}
		}

		@Override
		public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) 
		{
		}
	}

	public QBankDBAdapter(Context context) 
	{
		mDbHelper = new DatabaseHelper(context);
	}

	public void open() 
	{
		mDb = mDbHelper.getReadableDatabase();
	}

	public void close() 
	{
		mDbHelper.close();
	}

	public CategoryBean getCatagory() 
	{
		CategoryBean bean = new CategoryBean();
		Cursor cursor = mDb.rawQuery("SELECT _id, name FROM category ORDER BY _id", null);
		while (cursor.moveToNext()) 
		{
			bean.getShayarId().add(cursor.getInt(0));
			bean.getShayarName().add(cursor.getString(1));
		}
		cursor.close();
		return bean;
	}

	/**
	 * The messages of one category, in their stored order.
	 */
	public ArrayList<String> getMessage(String categoryId) 
	{
		ArrayList<String> messages = new ArrayList<String>();
		// An unknown category id matches no rows and gives an empty list.
		Cursor cursor = mDb.rawQuery("SELECT message FROM message WHERE category_id = ? ORDER BY _id",
				new String[] { categoryId });
		while (cursor.moveToNext()) 
		{
			messages.add(cursor.getString(0));
		}
		cursor.close();
		return messages;
	}
}
