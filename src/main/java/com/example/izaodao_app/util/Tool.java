/*
 * Static helpers used across the app: string-to-number parsing and checks, version comparison,
 * date and duration formatting, phone and text validation, a blocking HTTP status probe, manifest
 * meta-data lookup, dp-to-pixel conversion and bitmap release for an ImageView. The methods keep
 * no state of their own, and the only shared values are the public formatter constants. isNumber
 * builds on isInteger and isDouble, and isPhone builds on isStringEnable, which the other util
 * classes also call.
 */
package com.example.izaodao_app.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.widget.ImageView;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

public class Tool 
{

	protected static String TAG ="Tool";
	/**
	 * Shared, preconfigured patterns; callers format and parse through these same instances rather
	 * than building their own.
	 */
	public final static SimpleDateFormat dateFormatMin = new SimpleDateFormat("yyyy-MM-dd HH:mm");
	public final static SimpleDateFormat dateFormatDay = new SimpleDateFormat("yyyy-MM-dd");
	public final static SimpleDateFormat dateFormatDayDecodeToCh = new SimpleDateFormat("yyyy年MM月dd日");
	
	/**
	 * Always two decimals with at least one integer digit, e.g. 3.14159 gives "3.14" and 0.5 gives
	 * "0.50".
	 */
	public final static DecimalFormat doubleFormat = new DecimalFormat("##0.00");
	/**
	 * Returns the integer part of a decimal string by cutting at the first dot, e.g. "3.7" gives 3
	 * and "12" gives 12; null or non-numeric input is logged and yields 0.
	 */
	public static int StringTogetInt(String string)
	{
		int a = 0; 
		
		try
		{	
			int par = string.indexOf(".");
			if(par != -1)
			{
				return Integer.valueOf(string.substring(0 , par)).intValue();
			}
			
			a = Integer.valueOf(string).intValue();
		}
		catch(Exception e)
		{
			ILog.e( TAG , "getIntMumber--->StringTogetInt" );
		}
		
		return a ;
	}
	
    /**
     * Opens a connection and reads the response code, so it blocks on the network; it returns true
     * only for status 200, and any other code or a URL or I/O error gives false.
     */
    public static boolean checkURL(String url) 
    {  
        boolean ret = false;  
        int code = 0;  
        try 
        {  
            URL oUrl = new URL(url);  
            HttpURLConnection oConn = (HttpURLConnection) oUrl.openConnection();  
            code = oConn.getResponseCode();  
            oConn.disconnect();
            
            ILog.print(">>>>>>>>>>>>>>>> " +code + " <<<<<<<<<<<<<<<<<<");
            
            if (code == 200)
                ret = true;  
        } 
        catch (MalformedURLException e) 
        {  
            e.printStackTrace();  
        } 
        catch (IOException e)
        {   
            e.printStackTrace();  
        }  
        
        return ret;  
    }
	
	/**
	 * Compares dot-separated numeric versions segment by segment and returns 1, -1 or 0. For
	 * example, "1.10" against "1.9" gives 1 because 10 - 9 > 0. "1.2" against "1.2.0" gives 0
	 * because extra segments count only when they are non-zero. Every compared segment must parse
	 * as an int, otherwise a NumberFormatException propagates to the caller.
	 */
	public static int compareVersion(String version1, String version2) {  
	       if (version1.trim().equals(version2.trim())) return 0;
	       String[] ver1 = version1.split("\\.");  
	       String[] ver2 = version2.split("\\.");  
	       int idx = 0;  
	       int minLength = Math.min(ver1.length, ver2.length);//取最小长度值  
	       int diff = 0;  
	       while (idx < minLength  
	               && (diff = Integer.parseInt(ver1[idx]) - Integer.parseInt(ver2[idx])) == 0) { //逐段比较数值
	           ++idx;  
	       }  
	       //前面各段相同时，多出的段中有非零值的为大
	       if (diff == 0) {  
	           for (int i = idx; i < ver1.length; i++) {  
	               if (Integer.parseInt(ver1[i]) > 0)  
	                   return 1;  
	           }  
	           for (int i = idx; i < ver2.length; i++) {  
	               if (Integer.parseInt(ver2[i]) > 0)  
	                   return -1;  
	           }  
	           return 0;  
	       }
	       return diff > 0 ? 1 : -1;
	   } 
	
	/**
	 * 只需要一处不通过
	 * @param Imei1 需为17位
	 * @param Imei2 需为17位
	 * @return 第一个不是17位返回1，第二个不是17位返回2，否则返回0
	 */
	
	public static int decideOne(String Imei1 , String Imei2)
	{
		if(Imei1.length() != 17)
			return 1;
		if(Imei2.length() != 17)
			return 2;
		
		return 0;
	}
	
	/**
	 * Turns milliseconds into minutes:seconds, padding each part to two digits, e.g. 125000 gives
	 * "02:05"; minutes are not folded into hours, so 6000000 gives "100:00".
	 */
	public static String formatter(int time) 
	{
        String min = time / 1000 / 60 + "";
        String second = time / 1000 % 60 + "";
        
        if (Integer.valueOf(min) < 10) 
        {
            min = "0" + min;
        }
        if (Integer.valueOf(second) < 10) 
        {
            second = "0" + second;
        }

        return min + ":" + second;
    }
    

	/**
	 * Reads a string from the meta-data entries of this app's manifest; it returns null for a null
	 * context, an empty key, a missing entry or a failed package lookup.
	 */
	public static String  getAppMetaData(Context context , String key ) 
	{
		String value = null ;
		
		if( context == null || TextUtils.isEmpty( key ) )
		{
			return value ;
		}
		
		try 
		{
			PackageManager pManager = context.getPackageManager();
			
			if( pManager == null )
			{
				return value ;
			}
			
			ApplicationInfo appInfo = pManager.getApplicationInfo(context.getPackageName() , PackageManager.GET_META_DATA);
		
			if( appInfo != null && appInfo.metaData != null )
			{
				value = appInfo.metaData.getString(key);
			}
		} 
		catch (PackageManager.NameNotFoundException e) 
		{
			e.printStackTrace();
		}
		
		return value ;
	}
	/**
	 * 获取开始日期 --> 结束日期的天数，出错时返回-1
	 */
	@SuppressLint("SimpleDateFormat")
	public static long getDaySum(String sDate , String eDate )
	{
		// -1 stays as the result when either string fails to parse.
		long day = -1;
		
		try
		{
			SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
			// 按UTC解析，两日期相差整天，不受夏令时影响
			format.setTimeZone(TimeZone.getTimeZone("UTC"));

			Date begin=format.parse( sDate );
			Date end = format.parse( eDate );
			
			// Both dates fall at UTC midnight, so the difference is an exact multiple of a day;
			// the result is negative when eDate comes before sDate.
			day=(end.getTime()-begin.getTime())/(24*60*60*1000);
		}
		catch(Exception e)
		{
			e.printStackTrace();
			Log.e(TAG, "getDaySum");
			return day;
		}
		
		return day;
	}

	/**
	 * Percent of the total that has been used, e.g. total 200 and consumer 50 give 25; multiplying
	 * by 100 before dividing keeps the integer division from dropping to 0.
	 */
	public static int getProgressValue(long total ,  long consumer)
	{
		int value = 0 ;
		
		// -1 marks an unknown total; a zero total falls through to the division, whose
		// ArithmeticException is caught and leaves 0.
		if( total == -1 || consumer == 0 )
		{
			return value ;
		}
		
		try
		{
			value = (int)((100 * consumer) / total );
		}
		catch(Exception e)
		{
			Log.e(TAG, "getProgressValue");
		}
		
		return value ;
	}
	
	/**
	 * 获取根据设备转换大小的方法，就是单位比例不一样导致的
	 * @param mContext  获取当前屏幕尺寸
	 * @param intSize  制定的数值
	 */
	public static float getPxByDp(Context mContext , int intSize )
	{
		float size = 0.0f;
			
		DisplayMetrics metrics = mContext.getResources().getDisplayMetrics();
		
		// For example, 10 dp at density 2.0 gives 20.5; the added 0.5 makes a later cast to int
		// round to the nearest pixel instead of truncating.
		size = intSize * metrics.density + 0.5f;
		
		return size;
	}
	
	/**
	 * 判断是否是小数
	 */
	public static boolean isDouble(String str){   
		if (null == str || str.trim().length() <= 0){   
		    return false;   
		}  
		
		try {
			// Accepts anything Double.parseDouble does after trimming, including plain integers
			// and exponent forms such as "1e3".
			Double.parseDouble(str.trim());
			return true;
		} catch (NumberFormatException e) {
			return false;
		}
	 }   
	
	/**
	 * 判断是否是整数
	 */
	 public static boolean isInteger(String str){  
	      
		if (null == str || str.trim().length() <= 0){   
		    return false;   
		}  
		
		try {
			Integer.parseInt(str.trim());
			return true;
		} catch (NumberFormatException e) {
			return false;
		}
	 }
	 
	 public static boolean isNumber(String str){  
	       
		return isInteger( str ) || isDouble( str );   
	 }
	 
	 /**
	  * 判断手机号
	  * @param phoneNum 手机号码
	  */
	public static boolean isPhone( String phoneNum )
	{
		// The pattern allows 7 to 11 digits, starting with 1 and then a second digit from 3 to 9;
		// the length test then narrows this to exactly 11.
		return isStringEnable( phoneNum ) && phoneNum.matches("^1[3-9][0-9]\\d{4,8}$") && phoneNum.trim().length() == 11;
	}
	 
	public static boolean isStringEnable(String string)
	{
		// The literal text "null" counts as empty, alongside null and blank strings.
		return string != null && string.trim().length() > 0 && !string.trim().equals("null") ;
	}
	
	 /**
	  * 判断是否是三星手机
	  */
	public static boolean isSamsung()
	{
		// Case-sensitive match against the manufacturer name reported by the device.
		return Build.MANUFACTURER.contains("samsung"); 
	}
	
	/**
	 * Rewrites text shaped as year-month-day, optionally followed by "T" and more, into the 年/月/日
	 * form. The parts are kept as given, without re-padding. Input with fewer than two dashes
	 * throws StringIndexOutOfBoundsException.
	 */
	public static String parseTime(String time)
	{
		String year = time.substring(0,time.indexOf("-"));
		
		time = time.substring(time.indexOf("-")+1,time.length());
		
		String month = time.substring(0,time.indexOf("-"));
		
		time = time.substring(time.indexOf("-")+1,time.length());
		
		if(time.indexOf("T") != -1)
			time = time.substring(0,time.indexOf("T"));
		
		String day = time;
		
		return year+"年"+month+"月"+day+"日";
	}
	
	public static void releaseImageViewResouce(ImageView imageView){
		
		if(imageView != null)
		{
			Drawable drawable = imageView.getDrawable();
			
			if(drawable != null && drawable instanceof BitmapDrawable)
			{
				BitmapDrawable bitmapDrawable = (BitmapDrawable) drawable;
				
				Bitmap bitmap = bitmapDrawable.getBitmap();
				
				if (bitmap != null && !bitmap.isRecycled()) 
				{
					// Recycling frees the pixel memory at once; any other view still holding this
					// bitmap can no longer draw it.
					bitmap.recycle();  
				}
			}
			
			// Detaching after recycling keeps the view from drawing a recycled bitmap; this step
			// also runs for drawables that are not bitmaps.
			imageView.setImageBitmap(null);
		}
		
		
	}
	
	public static String setNumber(int mun)
	{
		// Pads single-digit values to two characters, e.g. 7 gives "07" and 12 stays "12".
		return mun < 10 ? "0"+String.valueOf(mun) : String.valueOf(mun);
	}
}
