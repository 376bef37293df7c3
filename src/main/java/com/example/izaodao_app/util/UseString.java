/*
 * Formatting and validation helpers for user-facing text: weekday digits to Chinese numerals,
 * number and duration formatting, and regex checks for passwords, phone numbers, names, small
 * integers and e-mail. Each method is static and independent of the others; the phone check relies
 * on Tool.isStringEnable.
 */
package com.example.izaodao_app.util;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class UseString 
{
	
	
	public static String changeWeek(String week)
	{
		// Digits 1 to 6 map to their Chinese numerals and 0 maps to Sunday's 日; any other input
		// yields a single space.
		return week.equals("1")?"一":week.equals("2")?"二":week.equals("3")?"三":week.equals("4")?"四":week.equals("5")?"五":week.equals("6")?"六":week.equals("0")?"日":" ";
		
	}
	/**
	 * 按数值大小截取字符串长度，负数返回"0.0"
	 */
	public static String decideNumber( Double number)
	{
		// Truncates rather than rounds, e.g. 3.14159 gives "3.14", 12.3456 gives "12.34" and
		// 123.4567 gives "123.45"; exactly 100 matches no branch and stays "100.0".
		String string = String.valueOf( number );
		if(number < 0)
		{
			string = "0.0";
		}
		else if( number < 10 )
		{
			if(string.length() > 4)
			{
				string = string.substring(0, 4);
			}
		}
		else if(number < 100)
		{
			if(string.length() > 5)
			{
				string = string.substring(0, 5);
			}
		}
		else if( number > 100 )
		{
			if(string.length()>6)
			{
				string = string.substring(0, 6);
			}
		}
		
		return string ;
	}
	
	/**
	 * 将毫秒数格式化为 时:分:秒
	 * @param time_m 毫秒数
	 */
	public static String getFormatterTime(int time_m)
	{
		String time = "00:00:00";
		if(time_m <=0) return time;
		
		try
		{
			String hh;
			String mm;
			String ss;
			// For example, 3725000 ms is 3725 s, which gives "01:02:05"; hours are not capped, so
			// they can run past two digits.
			int time_s = time_m / 1000;
			hh = String.valueOf( time_s / 3600);
			mm = String.valueOf((time_s % 3600) /60);
			ss = String.valueOf((time_s % 3600) %60);
			hh = hh.length() == 1 ? "0"+hh : hh;
			mm = mm.length() == 1 ? "0"+mm : mm;
			ss = ss.length() == 1 ? "0"+ss : ss;
			time = hh+":"+mm+":"+ss;
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
		
		return time;
	}
	
	public static boolean decideUserPs(String ps) 
	{  
		  boolean flag = false;  
		  
		  if(ps != null)
		  {
			  // Only ASCII letters, digits, underscore and hyphen are accepted.
			  flag = ps.matches("^[a-zA-Z0-9_-]{5,17}$");//5到17位密码 
		  }
		
		  return flag;  
	}  
	
	public static boolean decide_phoneNumber(String number)
	{
		return Tool.isStringEnable(number)&& number.matches("^1[3|4|5|7|8][0-9]\\d{4,8}$") && number.trim().length() == 11;
	}
	
	public static boolean decide_RealyName( String realyName )
	{
		if( realyName != null && realyName.length() > 1 )
		{
			// Requires at least two characters, each within the common CJK ideograph range.
			return realyName.matches("^[\u4e00-\u9fa5]{0,}$");
		}
		
		return false;
	}
	
	public static boolean decide_Int( String Int )
	{
		// Only one or two ASCII digits pass, e.g. "7" and "42"; "123" and "" fail.
		if(Int.length()<1 || Int.length() > 2)
		{
		    return false;
		}
		
  		return Int.matches("[0-9]{0,2}$");
	}
	
	public static boolean decide_Email(String email) 
	{  
		  String str = "\\w+([-+.]\\w+)*@\\w+([-.]\\w+)*\\.\\w+([-.]\\w+)*";  
		  Pattern p = Pattern.compile(str);  
		  Matcher m = p.matcher(email);  
		  
		  // A null email throws NullPointerException from matcher.
		  return m.matches();  
	}
	
	public static String transformString( double df )
    {
    	// Keeps the first four characters of the decimal text, e.g. 3.14159 gives "3.14" and 12.5
    	// stays "12.5".
    	String your = String.valueOf(df);
    	
    	if(your.length() > 4)
    	{
    		your = your.substring(0,4);
    	}
    	
    	return your;
    }
}
