/*
 * Holds shared storage paths as mutable static strings. The relative folders under the app
 * directory are fixed, while the absolute paths stay null until init() joins them onto Root.
 */
package com.example.izaodao_app.util;

public class MyPath {
	public static String SDMEMORY = "SDCard0";
	/** 根目录 Path**/
	public static String Root  = null;
	public static String Root1  = null;
	public static String Root2  = null;
	public static String Izaodao = "/izaodao";
	public static String Izaodao_absolute = null;
	/** download video Path**/
	public static String Downloadvideo = Izaodao + "/izaodao_download";
	public static String Downloadvideo_absolute = null;
	/** 50yin Path**/
	public static String Wushiyin = Izaodao + "/50yin";
	public static String Wushiyin_absolute = null;	
	/** 小学一对一 Path**/
	public static String Primary = Izaodao + "/primaryOne";
	public static String Primary_absolute = null;	
	
	/** APK Path**/
	public static String APKpath = "/izaodao/izaodaoVersion";
	public static String APKpath_absolute = null;
    /** 无SD卡提示 **/
	public static String NOSDCard = "外部存储空间不可用，请检查您的SD卡";
	
	/**
	 * Root must be assigned first, because string concatenation turns a null Root into the text
	 * null and gives paths such as null/izaodao.
	 */
	public static void  init(){
		Izaodao_absolute = Root + Izaodao;
		Downloadvideo_absolute = Root + Downloadvideo;
		Wushiyin_absolute = Root + Wushiyin;
		Primary_absolute = Root + Primary;
		APKpath_absolute = Root + APKpath;
		
	}
	
}
