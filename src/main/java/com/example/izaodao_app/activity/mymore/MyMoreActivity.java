/*
 * Runs the settings screen. It wires rows and switches once in onCreate and refreshes the reminder
 * label and cache size on every onResume. Two toggles flip boolean keys in MyDB's shared
 * preferences and mirror them on their switches. The reminder row opens MyMoreLiveAlarmActivity,
 * which writes the keys read back here. The cache row empties both cache directories, and back,
 * from the header or the key, finishes with MyTransition.ComeOut.
 */
package com.example.izaodao_app.activity.mymore;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.example.izaodao_app.R;
import com.example.izaodao_app.activity.BaseActivity;
import com.example.izaodao_app.util.DataCleanManager;
import com.example.izaodao_app.util.ILog;
import com.example.izaodao_app.util.MyDB;
import com.example.izaodao_app.util.MyTransition;
import com.example.izaodao_app.view.UISwitchButton;

public class MyMoreActivity extends BaseActivity implements View.OnClickListener
{
	private UISwitchButton wifiDownloadSwitch;

	private UISwitchButton downloadAlarmSwitch;

	public TextView alarmText;

	public TextView cacheSizeText;
	
	@Override
	public void onResume()
	{
		super.onResume();
		refreshSummaries();
	}

	/**
	 * Runs after onCreate has bound the views. The label comes from alarmWathTime only while
	 * alarmOpenClose is true, otherwise the no-reminder label is shown.
	 */
	private void refreshSummaries()
	{
		SharedPreferences sharePreferences = MyDB.getSharePreferences(this);
		if (alarmText != null)
		{
			if (sharePreferences.getBoolean("alarmOpenClose", false))
			{
				int time = sharePreferences.getInt("alarmWathTime", 0);
				alarmText.setText(getAlarmLabel(time));
			}
			else
			{
				alarmText.setText("不提醒");
			}
		}

		if (cacheSizeText != null)
		{
			try
			{
				String size = DataCleanManager.getCacheSize(
						getCacheDir(), getExternalCacheDir());
				cacheSizeText.setText(size);
			}
			catch (Exception e)
			{
				// If measuring the cache directories throws, the row shows 0M instead of keeping
				// stale text.
				cacheSizeText.setText("0M");
			}
		}
	}

	/**
	 * Maps the stored reminder code to its label: 0, 5, 15 and 30 are minutes, while 1 and 2 are
	 * hours. For example, code 1, written when the picker's last row is chosen, gives the one-hour
	 * label, and any other code falls to no reminder.
	 */
	public String getAlarmLabel(int time)
	{
		String alarmSummary = "不提醒";
		switch (time)
		{
		case 0:
			alarmSummary = "不提醒";
			break;
		case 5:
			alarmSummary = "5分钟";
			break;
		case 15:
			alarmSummary = "15分钟";
			break;
		case 30:
			alarmSummary = "30分钟";
			break;
		case 1:
			alarmSummary = "1小时";
			break;
		case 2:
			alarmSummary = "2小时";
			break;
		default:
			alarmSummary = "不提醒";
			break;
		}

		return alarmSummary;
	}

	/**
	 * Binds the header, click targets, switches and summary views, so it must run after
	 * setContentView. The switches are synced here, and the text summaries wait for onResume.
	 */
	public void initViews()
	{
		((TextView) findViewById(R.id.header_text)).setText("设置");
		findViewById(R.id.header_back).setOnClickListener(this);
		findViewById(R.id.alarm_layout).setOnClickListener(this);
		findViewById(R.id.download_wifi_layout).setOnClickListener(this);
		findViewById(R.id.download_alarm_layout).setOnClickListener(this);
		findViewById(R.id.cache_clear_layout).setOnClickListener(this);
		wifiDownloadSwitch = (UISwitchButton) findViewById(R.id.return_wifi);
		refreshWifiSwitch();
		downloadAlarmSwitch = (UISwitchButton) findViewById(R.id.download_alarm);
		refreshDownloadAlarmSwitch();
		alarmText = (TextView) findViewById(R.id.alarm_text);
		cacheSizeText = (TextView) findViewById(R.id.cache_clear_text);
	}
	
	public void refreshWifiSwitch()
	{
		try
		{
			SharedPreferences sharePreferences = MyDB.getSharePreferences(this);
			if (sharePreferences.getBoolean("wifidownload", true))
			{
				wifiDownloadSwitch.setChecked(true);
			}
			else
			{
				wifiDownloadSwitch.setChecked(false);
			}
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}

	/**
	 * Reads the value with default true and writes its inverse, so on a fresh install the first
	 * tap turns the setting off. The switch is set to match, and commit still runs if updating the
	 * switch throws.
	 */
	public void toggleWifiDownload()
	{
		SharedPreferences sharePreferences = MyDB.getSharePreferences(this);
		SharedPreferences.Editor editor = sharePreferences.edit();
		try
		{
			if (sharePreferences.getBoolean("wifidownload", true))
			{
				editor.putBoolean("wifidownload", false);
				wifiDownloadSwitch.setChecked(false);
			}
			else
			{
				editor.putBoolean("wifidownload", true);
				wifiDownloadSwitch.setChecked(true);
			}
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		editor.commit();
	}

	public void refreshDownloadAlarmSwitch()
	{
		try
		{
			SharedPreferences sharePreferences = MyDB.getSharePreferences(this);
			if (sharePreferences.getBoolean("downloadAlarm", true))
			{
				downloadAlarmSwitch.setChecked(true);
			}
			else
			{
				downloadAlarmSwitch.setChecked(false);
			}
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}

	/**
	 * Same flip as toggleWifiDownload, applied to the downloadAlarm key, which also defaults to
	 * true.
	 */
	public void toggleDownloadAlarm()
	{
		SharedPreferences sharePreferences = MyDB.getSharePreferences(this);
		SharedPreferences.Editor editor = sharePreferences.edit();
		try
		{
			if (sharePreferences.getBoolean("downloadAlarm", true))
			{
				editor.putBoolean("downloadAlarm", false);
				downloadAlarmSwitch.setChecked(false);
			}
			else
			{
				editor.putBoolean("downloadAlarm", true);
				downloadAlarmSwitch.setChecked(true);
			}
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		editor.commit();
	}

	public void goBack()
	{
		this.finish();
		MyTransition.ComeOut(this);
	}

	@Override
	public void onClick(View v)
	{
		switch (v.getId())
		{
		case R.id.header_back:
			goBack();
			break;
		case R.id.download_wifi_layout:
			toggleWifiDownload();
			break;
		case R.id.download_alarm_layout:
			toggleDownloadAlarm();
			break;
		case R.id.alarm_layout:
			// No refresh is needed here, because onResume reruns refreshSummaries when the picker
			// closes.
			startActivity(new Intent(this, MyMoreLiveAlarmActivity.class));
			MyTransition.ComeIn(MyMoreActivity.this);
			break;
		case R.id.cache_clear_layout:
		{
			DataCleanManager.cleanInternalCache(this);
			DataCleanManager.cleanExternalCache(this);
			// The toast reports the size shown since the last onResume, read before the label is
			// reset.
			ILog.makeText("成功为你清理" + cacheSizeText.getText().toString() + "缓存");
			cacheSizeText.setText("0M");
			break;
		}
		default:
			break;
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.more_activity);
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
