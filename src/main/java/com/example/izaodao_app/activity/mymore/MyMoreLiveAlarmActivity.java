/*
 * Lets the user pick the live-class reminder lead time from five rows. initOptions builds the rows
 * and checks the one matching the saved preferences. AlarmItemClickListener moves the check and
 * calls onOptionChosen, which turns the row into a stored code, and saveAlarm then writes it and
 * closes the screen. getOptionIndex sets selectedIndex, and the click listener reads it to uncheck
 * the old row.
 */
package com.example.izaodao_app.activity.mymore;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import com.example.izaodao_app.R;
import com.example.izaodao_app.adapter.AlarmChooseAdapter;
import com.example.izaodao_app.activity.BaseActivity;
import com.example.izaodao_app.util.ILog;
import com.example.izaodao_app.util.MyDB;
import com.example.izaodao_app.util.MyTransition;
import com.example.izaodao_app.value.AlarmChooseObject;

import java.util.ArrayList;

public class MyMoreLiveAlarmActivity extends BaseActivity implements View.OnClickListener
{
	AlarmChooseAdapter adapter;
	/**
	 * Row order must match getOptionIndex and onOptionChosen: 0 none, 1 five minutes, 2 fifteen, 3
	 * thirty, 4 one hour.
	 */
	ArrayList<AlarmChooseObject> alarmOptions = new ArrayList<AlarmChooseObject>();
	int selectedIndex = 0;

	private void initOptions()
	{
		AlarmChooseObject alarmOption = new AlarmChooseObject();
		alarmOption.setStatue(false);
		alarmOption.setStrName("不提醒");
		alarmOptions.add(alarmOption);
		alarmOption = new AlarmChooseObject();
		alarmOption.setStatue(false);
		alarmOption.setStrName("5分钟");
		alarmOptions.add(alarmOption);
		alarmOption = new AlarmChooseObject();
		alarmOption.setStatue(false);
		alarmOption.setStrName("15分钟");
		alarmOptions.add(alarmOption);
		alarmOption = new AlarmChooseObject();
		alarmOption.setStatue(false);
		alarmOption.setStrName("30分钟");
		alarmOptions.add(alarmOption);
		alarmOption = new AlarmChooseObject();
		alarmOption.setStatue(false);
		alarmOption.setStrName("1小时");
		alarmOptions.add(alarmOption);
		SharedPreferences sharePreferences = MyDB
				.getSharePreferences(MyMoreLiveAlarmActivity.this);
		// With the reminder off, row 0 is checked and selectedIndex keeps its initial 0, so the
		// first tap unchecks the right row.
		if (sharePreferences.getBoolean("alarmOpenClose", false) == true)
		{
			int time = sharePreferences.getInt("alarmWathTime", 0);
			alarmOptions.get(MyMoreLiveAlarmActivity.this
					.getOptionIndex(time)).setStatue(true);
		}
		else
		{
			alarmOptions.get(0).setStatue(true);
		}
	}

	/**
	 * Inverse of onOptionChosen: code 1 maps to row 4, and codes 0, 5, 15 and 30 map to rows 0 to
	 * 3. Any other code, such as 2, falls to row 0. The result is also stored in selectedIndex.
	 */
	public int getOptionIndex(int time)
	{
		int index = 0;
		switch (time)
		{
		case 0:
			index = 0;
			break;
		case 1:
			index = 4;
			break;
		case 5:
			index = 1;
			break;
		case 15:
			index = 2;
			break;
		case 30:
			index = 3;
			break;
		}

		selectedIndex = index;

		return index;
	}

	public void initViews()
	{
		ImageButton back = (ImageButton) findViewById(R.id.alarm_back);
		((TextView) findViewById(R.id.alarm_title)).setText("直播课提醒");
		back.setOnClickListener(this);
		initOptions();
		adapter = new AlarmChooseAdapter(MyMoreLiveAlarmActivity.this,
				alarmOptions);
		ListView optionsList = (ListView) findViewById(R.id.alarm_options);
		optionsList.setOverScrollMode(View.OVER_SCROLL_NEVER);
		optionsList.setAdapter(adapter);
		optionsList.setOnItemClickListener(new AlarmItemClickListener(this));
	}

	/**
	 * Row 4 stores 1, not 60, because the settings screen reads code 1 as one hour. For example,
	 * tapping row 2 saves 15.
	 */
	public void onOptionChosen(int position)
	{
		int time = 0;
		switch (position)
		{
		case 0:
			time = 0;
			break;
		case 1:
			time = 5;
			break;
		case 2:
			time = 15;
			break;
		case 3:
			time = 30;
			break;
		case 4:
			time = 1;
			break;
		}

		saveAlarm(time);
	}

	public void goBack()
	{
		this.finish();
		MyTransition.ComeOut(this);
	}

	public void saveAlarm(int time)
	{
		SharedPreferences sharePreferences = MyDB
				.getSharePreferences(MyMoreLiveAlarmActivity.this);
		SharedPreferences.Editor editor = sharePreferences.edit();

		// Choosing no reminder clears only alarmOpenClose and keeps the old alarmWathTime, which
		// readers ignore while the flag is false.
		if (time != 0)
		{
			ILog.print(time + "---time");
			editor.putInt("alarmWathTime", time);
			editor.putBoolean("alarmOpenClose", true);
			editor.apply();
		}
		else
		{

			editor.putBoolean("alarmOpenClose", false);
			editor.apply();

		}
		MyMoreLiveAlarmActivity.this.goBack();
	}

	@Override
	public void onClick(View v)
	{
		switch (v.getId())
		{
		case R.id.alarm_back:
			goBack();
			break;
		default:
			break;
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.alarm_activity);
		initViews();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event)
	{
		if (keyCode == KeyEvent.KEYCODE_BACK)
		{
			goBack();
		}
		return super.onKeyDown(keyCode, event);
	}

}
