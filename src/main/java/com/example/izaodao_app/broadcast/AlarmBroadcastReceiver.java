/*
 * Turns any broadcast it receives into a status-bar notification. onReceive ignores the incoming
 * intent and calls showNotification with a fixed message. That notification opens MainActivity
 * when tapped. The notification id 199 and request code 2 never change, so a repeated alarm
 * replaces the earlier notification instead of adding a second one.
 */
package com.example.izaodao_app.broadcast;

import android.annotation.SuppressLint;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.example.izaodao_app.R;
import com.example.izaodao_app.activity.MainActivity;

public class AlarmBroadcastReceiver extends BroadcastReceiver {

	@SuppressLint("NewApi")
	public void showNotification(Context context,String message) {
		// 创建一个通知管理器
		NotificationManager nm = (NotificationManager) context
				.getSystemService(Context.NOTIFICATION_SERVICE);
		// 创建一个意图，点击之后会打开MainActivity
		Intent intent = new Intent(context, MainActivity.class);
		// 设置意图的标志
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
		// 创建一个挂起的意图，可以作为延迟加入栈中执行的一个意图
		PendingIntent pd = PendingIntent.getActivity(context, 2, intent,
				PendingIntent.FLAG_UPDATE_CURRENT);
		// 创建一个新的通知的Builder，android 提供的默认的Builder
		Notification notification = new Notification.Builder(context)
				.setContentTitle(message)
				.setContentText("点击查看")
				.setTicker("直播课提醒!")
				// 小图标
				.setSmallIcon(R.drawable.alarm)
				// 挂起的意图
				.setContentIntent(pd).getNotification();

		// Plain assignment replaces any flags already set. Auto-cancel removes the notification
		// once it is tapped.
		notification.flags = Notification.FLAG_AUTO_CANCEL;
		nm.notify(199, notification);
	}

	@Override
	public void onReceive(Context context, Intent intent) {

		showNotification(context,"直播课即将开始");
	}

}
