/*
 * Holds the string keys, one per tracked screen or user action, that usage counting reports. The
 * trailing comments say which visit or click each key counts. The fields are public, static and
 * not final, so any code can reassign a key at run time.
 */
package com.example.izaodao_app.api;

public class AnalyticsEvent {
	public static String calendarUrl = "CalendarUrl"; // 学习日历访问量
	public static String reportUrl = "ReportUrl"; // 查看课程报告访问量
	public static String classDisplay = "ClassDisplay"; // 查看课程上下课表访问量
	public static String reviewTestReview = "ReviewTestReview"; // 阅读版复习测查看回顾记录
	public static String reviewTest = "ReviewTest"; // 复习测点击点测试访问量
	public static String reviewTextRef = "ReviewTextRef"; // 课程和复习模块阅读版刷新
	public static String wrongTest = "WrongTest"; // 查看错题集
	public static String download = "Download"; // 查看下载
	public static String displayTest = "DisplayTest"; // 课文展示点击访问量
	public static String downManager = "DownManager"; // 查看下载管理
	public static String lookWrongTest = "LookWrongTest"; // 查看错题
	public static String lookAllTest = "LookAllTest"; // 查看历史测试及分数
	
	public static String grammarCool = "GrammarCool"; // 语法酷
	public static String yy = "YY"; // 进入YY直播间
	public static String redoTest = "RedoTest"; // 重做测试
}
