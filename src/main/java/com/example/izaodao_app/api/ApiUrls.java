/*
 * Collects the server endpoint addresses as public static strings for the network code to request.
 * All of them share one host and one base path. Most name the action as the last path segment. A
 * smaller group routes through a myClass/type/ segment and puts the action after it. Every address
 * uses plain http.
 */
package com.example.izaodao_app.api;

/**
 * The class has no instance state. Because the fields are static and not final, reassigning one
 * changes the endpoint for every later reader in the process.
 */
public class ApiUrls {

	/**
	 * Each string is a complete address with scheme and host, so callers use it directly rather
	 * than joining it to a base.
	 */
	public static String lessonVideoUrl = "http://www.school.example/Api/AppNetschool/getLessonVideo";
	public static String classViewUrl = "http://www.school.example/Api/AppNetschool/get_class_view";
	public static String myClassListUrl = "http://www.school.example/Api/AppNetschool/listMyClass";
	public static String trialClassListUrl = "http://www.school.example/Api/AppNetschool/listTiyanClass";
	//首页图片地址
	public static String bannerUrl = "http://www.school.example/Api/AppNetschool/banner";
	/**
	 * This and the feedAdd, addLeave, leaveList and updLeave addresses follow the
	 * myClass/type/<action> form, so moving the base path means editing both forms.
	 */
	public static String lastLessonUrl = "http://www.school.example/Api/AppNetschool/myClass/type/lastLesson";
	public static String loadWeekDayUrl = "http://www.school.example/Api/AppNetschool/loadWeek_day";
	public static String taskMonthInfoUrl = "http://www.school.example/Api/AppNetschool/taskMonthInfo";
	public static String classReportUrl = "http://www.school.example/Api/AppNetschool/class_report";
	public static String versionUrl = "http://www.school.example/Api/AppNetschool/getVersion";
	public static String answerCardTestUrl = "http://www.school.example/Api/AppNetschool/get_answercard_test";
	public static String testOneTopicUrl = "http://www.school.example/Api/AppNetschool/get_test_one_topic";
	public static String answerTestUrl = "http://www.school.example/Api/AppNetschool/anwser_test";
	public static String postUnitTestUrl = "http://www.school.example/Api/AppNetschool/postunit_test";
	public static String redoTestUrl = "http://www.school.example/Api/AppNetschool/reDoTest";
	public static String deleteMyErrorUrl = "http://www.school.example/Api/AppNetschool/delMyError";
	public static String myErrorUrl = "http://www.school.example/Api/AppNetschool/Myerror";
	public static String userInfoUrl = "http://www.school.example/Api/AppNetschool/getUserInfo";
	public static String feedAddUrl = "http://www.school.example/Api/AppNetschool/myClass/type/feedAdd";
	public static String addLeaveUrl = "http://www.school.example/Api/AppNetschool/myClass/type/addLeave";
	public static String leaveListUrl = "http://www.school.example/Api/AppNetschool/myClass/type/leaveList";
	public static String updateLeaveUrl = "http://www.school.example/Api/AppNetschool/myClass/type/updLeave";
	//获取验证码
	public static String getVerificationCodeUrl = "http://www.school.example/Api/AppNetschool/get_yanzhengma";
	//验证验证码
	public static String checkVerificationCodeUrl = "http://www.school.example/Api/AppNetschool/check_yanzhengma";
	//校验验证码后登陆
	public static String loginVerificationCodeUrl = "http://www.school.example/Api/AppNetschool/userLogin_yzm";
	//校验用户名密码登陆
	public static String loginUrl = "http://www.school.example/Api/AppNetschool/userLogin";
	//更新密码
	public static String updatePasswordUrl = "http://www.school.example/Api/AppNetschool/upuserpass";
	//注册
	public static String registerUrl = "http://www.school.example/Api/AppNetschool/appRegister";
}
