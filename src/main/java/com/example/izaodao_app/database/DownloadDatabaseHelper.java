/*
 * Keeps a local SQLite table of downloads and looks up the latest download recorded for a course
 * name. onCreate builds the myDownload table. queryDownloadInfo reads that table and returns the
 * download id and course id as strings, or null when nothing matches.
 */
package com.example.izaodao_app.database;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

public class DownloadDatabaseHelper extends SQLiteOpenHelper
{
	public final String tag="DownloadSqliteOpenHelper";

	public DownloadDatabaseHelper(Context context)
	{
		// Opens izaodao.db at schema version 1, and onUpgrade leaves the table unchanged.
		super(context, "izaodao.db", null, 1);
	}

	public void onCreate(SQLiteDatabase db){
		db.execSQL("DROP TABLE IF EXISTS myDownload");
		db.execSQL("CREATE TABLE IF NOT EXISTS myDownload("
				+ "_id INTEGER PRIMARY KEY AUTOINCREMENT,"
				+ "downloadURL varchar,"
				+ "downloadId integer,"
				+ "courseId varchar,"
				+ "name varchar"
				+ ")"
		);
	}
	
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion)
	{
		
	}
	
	//查询数据，根据课程名称
	public String[] queryDownloadInfo(String courseNameStr)
	{
		SQLiteDatabase db = getReadableDatabase();
		
		Cursor c = null;
		
		try
		{
			// Sorting by downloadId descending makes the first matching row the one with the
			// largest id; for example, rows with ids 7 and 3 give 7.
			c =db.query("myDownload", null, "name=?", new String[] { courseNameStr }, null, null, "downloadId DESC");
			while (c.moveToNext())
			{
				String downloadId = c.getString(c.getColumnIndex("downloadId"));
				String courseName = c.getString(c.getColumnIndex("name"));
				String courseId=c.getString(c.getColumnIndex("courseId"));
				if(courseNameStr.equals(courseName))
				{
					// The array order is fixed: download id first, then course id.
					return new String[]{ downloadId, courseId };
				}
			}
		}
		catch (Exception e)
		{
			Log.e(tag, "queryData");
		}
		finally
		{
			c.close();
			db.close();	
		}
		
		// Reached when no row has this name or when the query threw.
		return null;
	}
}
