/*
 * Stores pushed messages in a local SQLite table and mirrors them into the shared list
 * MyDB.dbMessageList. insertMessage writes a row stamped with the current time and marked unread,
 * markAsRead flips that flag, and loadMessages rebuilds the shared list from every row.
 * clearMessages depends on that list: it loads the list when it is absent, deletes each listed id
 * one at a time, and then sets the list to null so it must be loaded again.
 */
package com.example.izaodao_app.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import com.example.izaodao_app.util.CalendarTime;
import com.example.izaodao_app.util.MyDB;
import com.example.izaodao_app.value.MessageObject;

import java.util.ArrayList;
import java.util.Map;

public class MessageDatabaseHelper extends SQLiteOpenHelper
{
	public final String tag = "MessageSqliteOpenHelper";

	public void onCreate(SQLiteDatabase db)
	{
		db.execSQL("DROP TABLE IF EXISTS myMessage");
		// The column literally named false holds the read state as the text "false" or "true", not
		// as a boolean.
		db.execSQL("CREATE TABLE IF NOT EXISTS myMessage(" 
				+ "_id INTEGER PRIMARY KEY AUTOINCREMENT," 
				+ "title varchar," 
				+ "abstract varchar," 
				+ "content varchar,"
				+ "pictureUrl varchar," 
				+ "false varchar," 
				+ "time varchar," 
				+ "activityUrl varchar"
				+ ")");
	}

	public MessageDatabaseHelper(Context context)
	{
		super(context, "message.db", null, 1);
	}

	public void onUpgrade(SQLiteDatabase db, int oldVersion,
			int newVersion)
	{

	}

	// 查询数据
	public void loadMessages()
	{
		SQLiteDatabase db = getReadableDatabase();
		Cursor c = null;
		try
		{
			// No ordering is requested, so rows come back in whatever order SQLite returns them.
			c = db.query("myMessage", null, null, null,null, null, null);
			// A fresh list replaces any earlier contents before rows are read, so the shared list
			// always reflects this read only.
			MyDB.dbMessageList=new ArrayList<MessageObject>();
			while (c.moveToNext())
			{
				MessageObject msgObject;
				String _id = c.getString(c.getColumnIndex("_id"));
				String title = c.getString(c.getColumnIndex("title"));
				String abstractStr = c.getString(c.getColumnIndex("abstract"));
				String content = c.getString(c.getColumnIndex("content"));
				String pictureUrl = c.getString(c.getColumnIndex("pictureUrl"));
				String isRead = c.getString(c.getColumnIndex("false"));
				String activityUrl = c.getString(c.getColumnIndex("activityUrl"));
				String time=c.getString(c.getColumnIndex("time"));
				msgObject=new MessageObject();
				msgObject.setId(_id);
				msgObject.settitle(title);
				msgObject.setmabstract(abstractStr);
				msgObject.setcontent(content);
				msgObject.setpictureUrl(pictureUrl);
				msgObject.setstatus(isRead);
				msgObject.setactivityUrl(activityUrl);
				msgObject.settime(time);
				// Adding at index 0 reverses the cursor order, so rows A, B, C end up in the list
				// as C, B, A.
				MyDB.dbMessageList.add(0, msgObject);
			}
		} catch (Exception e)
		{
			Log.e(tag, "queryData");
		} finally
		{
			c.close();
			db.close();
		}
	}

	//仅仅是改变阅读状态为已经阅读
	public void markAsRead(String messageId)
	{
		SQLiteDatabase db = getWritableDatabase();
		ContentValues cv = new ContentValues();
		String whereClause = "_id=?";
		String[] selectionArgs = { messageId };
		// Only the read flag changes; the other columns keep their values, and nothing changes if
		// no row has this id.
		cv.put("false", "true");
		db.update("myMessage", cv, whereClause, selectionArgs);
	}
	
	//写入一条消息记录
	public void insertMessage(Map<String, String> map)
	{
		ContentValues cv = new ContentValues();
		String title=map.get("title");//标题
		String abstractContent=map.get("abstract");//摘要
		String content=map.get("content");//内容
		String pictureUrl=map.get("pictureUrl");//图片
		String activityUrl=map.get("activityUrl");//活动连接地址
		cv.put("title",title);
		cv.put("abstract", abstractContent);
		cv.put("content", content);
		cv.put("pictureUrl", pictureUrl);
		cv.put("activityUrl", activityUrl);
		// Every new message starts unread.
		cv.put("false","false");
		// The timestamp comes from CalendarTime.getSystemTime at insert time, not from the map.
		cv.put("time",CalendarTime.getSystemTime());
		SQLiteDatabase db = getWritableDatabase();
		db.insert("myMessage", null, cv);
		db.close();
	}

	// 删除一条消息
	public int deleteMessage(String messageId)
	{
		SQLiteDatabase db = getWritableDatabase();
		String whereClause = "_id=?";
		String[] selectionArgs = { messageId };
		// delete returns how many rows matched, so 0 means no message had this id.
		int result = db.delete("myMessage", whereClause, selectionArgs);
		db.close();
		return result;
	}

	// 清空全部消息
	public void clearMessages()
	{
		if (MyDB.dbMessageList == null)
		{
			// Deletion works from the cached list, so it is filled from the table first when
			// absent.
			loadMessages();
		}
		for (MessageObject msgObj : MyDB.dbMessageList)
		{
			deleteMessage(msgObj.getId());
		}

		// Clearing the cache means the next reader has to call loadMessages again to see the
		// now-empty table.
		MyDB.dbMessageList = null;
	}
}
