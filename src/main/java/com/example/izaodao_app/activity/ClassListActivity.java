/*
 * Shows the lesson list for the course held in MyDB.mMyClassObjectRWX, and leaves at once when
 * none is set. onCreate binds the title, the back button, the list and a hint row that the user
 * can turn off. requestClassData then posts the user id and course id to the class-list endpoint.
 * The success and error listeners are given this activity. Clicks on the back button, the hint
 * text and the list items go to listener classes that also receive this activity.
 */
package com.example.izaodao_app.activity;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.example.izaodao_app.R;
import com.example.izaodao_app.adapter.ClassListAdapter;
import com.example.izaodao_app.api.ApiUrls;
import com.example.izaodao_app.util.MyDB;
import com.example.izaodao_app.util.MyTransition;
import com.example.izaodao_app.util.Tool;
import com.example.izaodao_app.util.VolleyTool;
import com.example.izaodao_app.value.ClassObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class ClassListActivity extends BaseActivity {
	LinearLayout tipLayout;
	LinearLayout bottomLayout;
	ClassListAdapter adapter;
	
	/**
	 * Starts empty and is handed to the adapter in onCreate.
	 */
	ArrayList<ClassObject> classList = new ArrayList<ClassObject>();
	
	/*
     * 点击监听函数
     */
    private View.OnClickListener clickListener = new ClassClickListener(this);
	
    // 获取课程列表的数据
 	private void requestClassData(){
 		// The worker thread starts even when no user id is set and no request is sent.
 		startCacheWork();
 		if (Tool.isStringEnable(MyDB.publicUid)) {
 			Map<String, String> mostRequest = new HashMap<String, String>();

 			mostRequest.put("uid", MyDB.publicUid);// 用户唯一标识
 			mostRequest.put("class_card_id", MyDB.mMyClassObjectRWX.getCoursesId());//课程id
 			mostRequest.put("no_cache", "true"); // 不使用缓存数据

 			// Tagged with the page name, so BaseActivity.onPause cancels the request if the screen
 			// is paused first; no_cache asks the server for fresh data.
 			VolleyTool.getInstance(ClassListActivity.this).connectToNetWorkUseString(getPageName(), ApiUrls.myClassListUrl, mostRequest, new ClassSuccessListener(this), new ClassErrorListener(this));
 		}
 	}
	
 	// 退出当前界面
 	public void exitActivity() {
 		finish();
 		MyTransition.ComeOut(this);
 	}
 	
	/*
	 * 初始化方法 
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_class_list);
		
		TextView titleText = (TextView)this.findViewById(R.id.player_title_name);
		
		/* 判断是否有课程 */
		if(MyDB.mMyClassObjectRWX == null){
			// Returning stops setup, because the title below and the course id in the request both
			// read this object.
			exitActivity();
			return;
		} else {
			titleText.setText(MyDB.mMyClassObjectRWX.getTitle());
		}
		
		// 返回按钮监听
		this.findViewById(R.id.player_title_back).setOnClickListener(clickListener);
		
		// 设置课程监听
		ListView lv = (ListView)findViewById(R.id.list_class);
		lv.setOverScrollMode(View.OVER_SCROLL_NEVER);
		
		// 绑定底部导航栏按钮控制
		tipLayout = (LinearLayout)findViewById(R.id.class_tip_layout);
		bottomLayout = (LinearLayout)findViewById(R.id.class_bottom_layout);
		
		TextView tipText = (TextView)findViewById(R.id.question_tip_text);
		
		// The hint row shows unless the stored flag is false; the flag defaults to true, so a user
		// with no saved setting sees it.
		SharedPreferences share = MyDB.getSharePreferences(this);
		
		// 不再提示
		if(share.getBoolean(MyDB.isRemainAgain, true)){
			// Underlined with HTML so the text reads as a link.
			tipText.setText(Html.fromHtml("<u>不再提示</u>"));
			tipLayout.setVisibility(View.VISIBLE);
		} else {
			tipLayout.setVisibility(View.GONE);
		}
		
		tipText.setOnClickListener(clickListener);
		
		adapter = new ClassListAdapter(classList , ClassListActivity.this);
		
		// 设置adapter
		lv.setAdapter(adapter);
		
		// Item clicks go to a listener that is given this activity.
		lv.setOnItemClickListener(new ClassItemClickListener(this));
		
		// The request is sent last, after the adapter is attached to the list.
		requestClassData();
	}
}
