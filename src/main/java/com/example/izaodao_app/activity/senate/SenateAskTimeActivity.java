/*
 * Form for requesting leave. Tapping a date button opens a date picker dialog that writes the
 * chosen day into that button. Tapping submit runs checkLeaveTime, which reads the two button
 * texts back, converts them to dashes and validates them. A passing check opens a confirmation
 * dialog whose yes button calls submitLeave, which sends the request through VolleyTool with
 * listeners that either open the record page or report failure. currentDate, set when the picker
 * opens, is the reference day for the start-date check, and the form fields are cleared on every
 * onResume.
 */
package com.example.izaodao_app.activity.senate;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import com.example.izaodao_app.R;
import com.example.izaodao_app.activity.BaseActivity;
import com.example.izaodao_app.api.ApiUrls;
import com.example.izaodao_app.dialog.ConfirmDialog;
import com.example.izaodao_app.util.ILog;
import com.example.izaodao_app.util.MyDB;
import com.example.izaodao_app.util.MyToast;
import com.example.izaodao_app.util.MyTransition;
import com.example.izaodao_app.util.ParseToIntMumber;
import com.example.izaodao_app.util.Tool;
import com.example.izaodao_app.util.VolleyTool;

import java.text.ParseException;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

public class SenateAskTimeActivity extends BaseActivity implements
		View.OnClickListener {
	/**
	 * The button texts double as the chosen dates: showDatePicker and DateChangedListener write
	 * them, and checkLeaveTime reads them back.
	 */
	Button startTimeButton, endTimeButton;//开始时间，结束时间
	private TextView submitView;
	private EditText reasonEdit;//请假理由
	private ImageButton pickerCloseButton;//取消按钮
	/**
	 * Rebuilt on every showDatePicker call; CancelDialogListener cancels whichever instance is
	 * current.
	 */
	Dialog datePickerDialog;//日期选择dialog
	
	Activity activity;
	private int year ,month ,day ;
	/**
	 * Holds today's date in character form, set by showDatePicker; checkLeaveTime converts it to
	 * dashes.
	 */
	private String currentDate ;//当前时间

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_senate_ask_time);
		activity = this;
		initViews();
	}

	@Override
	public void onResume() {
		super.onResume();
		// Clearing here resets the form each time the page comes back to the front, for example
		// after returning from the record page.
		reasonEdit.setText("");
		startTimeButton.setText("");
		endTimeButton.setText("");
	}

	public void initViews(){
		TextView loadingTextView = (TextView)findViewById(R.id.menu_title);
		loadingTextView.setText(getResources().getString(R.string.menu_title));
		findViewById(R.id.menu_button).setOnClickListener(this);
		TextView recordTextView = (TextView)findViewById(R.id.right_button);
		recordTextView.setVisibility(View.VISIBLE);
		recordTextView.setOnClickListener(this);
		recordTextView.setText("记录");
		startTimeButton = (Button)findViewById(R.id.senate_set_start_time_button);//开始时间
		endTimeButton = (Button)findViewById(R.id.senate_set_end_time_button);//结束时间
		reasonEdit = (EditText)findViewById(R.id.senate_set_reason_content_edit);//请假理由
		submitView = (TextView)findViewById(R.id.senate_set_submit_button);//提交
		// Focus is moved to the submit view so the reason field does not start with focus.
		submitView.requestFocus();
		submitView.setOnClickListener(this);
		startTimeButton.setOnClickListener(this);
		endTimeButton.setOnClickListener(this);
		submitView.setFocusable(true);
		submitView.setFocusableInTouchMode(true);
		submitView.requestFocus();
	}
	
	/**
	* 检查选择的时间、确认是否提交
	*/
	public boolean checkLeaveTime(){
		boolean canSubmit = true;
		String startTime = (String) startTimeButton.getText();
		String endTime = (String) endTimeButton.getText();
		// If either date is empty, nothing further is checked and canSubmit becomes false; this is
		// the only path that returns false.
		if(Tool.isStringEnable(startTime)
				&&Tool.isStringEnable(endTime)){
			startTime = formatDate(startTime);
			endTime = formatDate(endTime);
			// The reason and day checks run only when decideOne returns 0; 1 and 2 ask for a start
			// or an end date, and any other value does nothing.
			int result = ParseToIntMumber.decideOne(startTime, endTime);
			// currentDate is filled by showDatePicker, which also fills the button text needed to
			// reach this line.
			currentDate = formatDate(currentDate);
			switch (result) {
			case 0:
				// With an empty reason, the break leaves the switch before any day count is made.
				if(reasonEdit.getText().length()==0){
					MyToast.ShowToast(activity, "请输入请假理由!");
					break;
				}
			        	// A result of -1 is reported as a network problem, any other negative
			        	// value shows the start-after-current-date message, and zero or more goes
			        	// on to the span check.
			        	long time= ParseToIntMumber.getDaySum(currentDate, startTime);//请假时间
						if(time==-1){
							MyToast.ShowToast(activity, "网络异常!");
						}else if (time>=0) {
				        	time= ParseToIntMumber.getDaySum(startTime, endTime);//请假时间
							// Spans from 0 to 14 inclusive are accepted and open the confirmation
							// dialog. For example, a span of 14 passes and 15 shows the error
							// toast.
							if(time>=0&&time<=14){
								String dialogMessage = "您提交的请假时间为"
								+ startTime + "至" + endTime 
								+ ",是否进行请假？";
								ConfirmDialog alertDialog = ConfirmDialog
										.create(activity);
								alertDialog.setMessage(dialogMessage);
								alertDialog.setPositiveButton("是", new ConfirmLeaveListener(this, startTime, endTime));
								alertDialog.setNegativeButton("否", null);
								alertDialog.show();
							}else {
								MyToast.ShowToast(activity, "结束时间须大于开始时间,且最多请15天!");
							}	
						}else {
							MyToast.ShowToast(activity, "开始时间须大于当前时间!");
						}
					break;
			case 1:
				MyToast.ShowToast(activity, "请选择开始时间!");
				break;
			case 2:
				MyToast.ShowToast(activity, "请选择结束时间!");
				break;
			default:
				break;
			}
		}else {
			canSubmit = false;
			ILog.makeTextShort(getStringById(R.string.senate_leave_time_null_hint));
		}
		return canSubmit;
	}
	/**
	* 将日期2015年02月03日改为2015-02-03
	*/
	private String formatDate(String date){
		if(date.contains("年"))
			date = date.replace("年", "-");
		if(date.contains("月"))
			date = date.replace("月", "-");
		if(date.contains("日"))
			date = date.replace("日", "");
		return date;
	}
	/**
	* 显示DatePicker
	*/
	public void showDatePicker(boolean isStartTime){
		// A fresh dialog and listener are made on every call, so the picker always starts from
		// today rather than from the last pick.
		datePickerDialog = new Dialog(activity,R.style.date_picker_dialog_style);
		datePickerDialog.setContentView(R.layout.activity_date_picker);
		pickerCloseButton = (ImageButton) datePickerDialog.findViewById(R.id.picker_close_button);
		pickerCloseButton.setOnClickListener(new CancelDialogListener(this));
		Window window = datePickerDialog.getWindow(); 
		window.setWindowAnimations(R.style.date_picker_dialog_anim); 
		
		Calendar calendar = Calendar.getInstance();
		year = calendar.get(Calendar.YEAR);
		month = calendar.get(Calendar.MONTH);
		day = calendar.get(Calendar.DAY_OF_MONTH);
		// The button gets today's date at once, so closing the picker without moving it keeps
		// today as the choice.
		String date = String.valueOf(year)+"年"+ParseToIntMumber.setNumber(month+1)
				+"月"+String.valueOf(ParseToIntMumber.setNumber(day)+"日");
		currentDate = date;
		DatePicker datePicker = (DatePicker)datePickerDialog.findViewById(R.id.date_picker);
		if(isStartTime)
			startTimeButton.setText(""+date);
		else {
			endTimeButton.setText(""+date);
		}
		// init sets the picker to today and attaches the listener that rewrites the same button on
		// each change.
		datePicker.init(year, month, day, new DateChangedListener(this, isStartTime));
		datePickerDialog.show();
	}
	/**
	* 提交请假
	*/
	public void submitLeave(String startTime, String endTime){
		// The dates arrive in dash form from checkLeaveTime, while the reason text is read here at
		// send time rather than when the confirmation dialog was built.
		Map<String, String> params = new HashMap<String, String>();
		params.put("uid", MyDB.publicUid);
		params.put("start_time", startTime);
		params.put("end_time", endTime);
		params.put("rem", reasonEdit.getText().toString());
		params.put("addTp", "1");
		
		// Both response listeners call startLoadWork when the request ends, whether it succeeds or
		// fails.
		startCacheWork();
		VolleyTool.getInstance(this).connectToNetWorkUseString(getPageName(),
				ApiUrls.addLeaveUrl, params, new LeaveSubmitResponseListener(this),
				new LeaveSubmitErrorListener(this));
	}
	/**
	* 用户点击返回
	*/
	public void goBack(){
		activity.finish();
		MyTransition.ComeOut(activity);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.senate_set_start_time_button://设置开始时间
			showDatePicker(true);
			break;
		case R.id.senate_set_end_time_button://设置结束时间
			showDatePicker(false);
			break;
		case R.id.senate_set_submit_button://提交
			try {
				if (false) {
					throw (ParseException) null;
				}
				checkLeaveTime();
			} catch (ParseException e) {
				ILog.e(getPageName(),"MyListener --> 计算出错");
				e.printStackTrace();
			}
			break;
		case R.id.menu_button:
			goBack();
			break;
		case R.id.right_button:
			// The record page opens on top; coming back here runs onResume, which clears the form.
			startActivity(new Intent(SenateAskTimeActivity.this,SenateAskTimeRecordActivity.class));
			MyTransition.ComeIn(SenateAskTimeActivity.this);
			break;
		default:
			break;
		}
	}
	
}
