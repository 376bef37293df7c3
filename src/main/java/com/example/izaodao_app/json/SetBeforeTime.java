/*
 * Moves alarm start times earlier in place, by hours or by minutes, borrowing from the day or the
 * hour when the field would go negative. The given list is modified and returned, so the caller's
 * objects change. Each method handles one unit only and does not cascade further. A minute shift
 * can leave the hour at -1, and an hour shift can push the day below its range.
 */
package com.example.izaodao_app.json;

import com.example.izaodao_app.value.AlarmObject;

import java.util.List;

/**
 * 设置闹钟提前响起来的时间
 * 
 */
 public class SetBeforeTime {
	
	/**	 
	 *    提前小时
	 */
	public static List<AlarmObject> setBeforeTimeHour(int beforeTime,List<AlarmObject> alarmObjectList) {
		int startday = 0;
		int starthour = 0;

		 for (int i = 0; i < alarmObjectList.size(); i++) {
			 starthour = alarmObjectList.get(i).getStart_hour();
			 startday = alarmObjectList.get(i).getStart_day();
			
			 // Example: a start hour of 2 moved by 5 hours becomes hour 21 on start_day - 1.
			 if (starthour >= beforeTime) { //若小时不小于提前的小时数
				 alarmObjectList.get(i).setStart_hour(starthour - beforeTime);
			 } else { //否则提前到前一天
				 alarmObjectList.get(i).setStart_day(startday - 1);
				 alarmObjectList.get(i).setStart_hour(starthour + 24 - beforeTime);
			 }
		 }
		return alarmObjectList;
	}
	
	/**	 
	 *    提前分钟
	 */
	public static List<AlarmObject> setBeforeTimeMin(int beforeTime,List<AlarmObject> alarmObjectList) {
		
		int starthour = 0;
		int startminute = 0;
		 for (int i = 0; i < alarmObjectList.size(); i++) {
			 
			 startminute = alarmObjectList.get(i).getStart_minute();
			 starthour = alarmObjectList.get(i).getStart_hour();
			 
			 // Example: 8:10 moved by 25 minutes fails the test (10 < 25) and becomes hour 7,
			 // minute 10 + 60 - 25 = 45.
			 if (startminute >= beforeTime) { //若分钟不小于提前的分钟数
				 alarmObjectList.get(i).setStart_minute(startminute - beforeTime);
	         } else {     //否则提前到前一小时（0点时为-1点，闹钟即设在前一天23点）
	        	 alarmObjectList.get(i).setStart_hour(starthour - 1);
	        	 alarmObjectList.get(i).setStart_minute(startminute + 60 - beforeTime);
	         }
			 
		 }
		return alarmObjectList;
		
	}
}
