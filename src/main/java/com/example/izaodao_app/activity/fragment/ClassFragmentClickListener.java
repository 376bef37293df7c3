/*
 * Handles every button tap on the online class page by switching on the view id and calling back
 * into the shared OnlineClassFragment. Most branches first log an analytics event, then toggle the
 * calendar, open the YY app, show or close the room dialog, copy the room password, register for
 * the class, or open the quiz. The quiz branch reads fragment.selectedDay and
 * fragment.quizTaskState, which other listeners reset when the day changes.
 */
package com.example.izaodao_app.activity.fragment;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.example.izaodao_app.R;
import com.example.izaodao_app.activity.DoAsksActivity;
import com.example.izaodao_app.api.AnalyticsEvent;
import com.example.izaodao_app.util.ILog;
import com.example.izaodao_app.util.MyToast;
import com.example.izaodao_app.util.MyTransition;
import com.example.izaodao_app.util.OpenAPK;
import com.example.izaodao_app.util.Tool;
import com.example.izaodao_app.value.ClassTaskInfoObject;
import com.umeng.analytics.MobclickAgent;

/**
 * One listener instance serves every button, so each new button must get its own case here or its
 * taps are silently ignored.
 */
class ClassFragmentClickListener implements View.OnClickListener {
    final OnlineClassFragment fragment;

    ClassFragmentClickListener(OnlineClassFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.class_btn_tiyanke:
                MobclickAgent.onEvent(fragment.getActivity(), AnalyticsEvent.calendarUrl);
                fragment.toggleCalendar();
                break;
            case R.id.class_btn_yy:
                MobclickAgent.onEvent(fragment.getActivity(), AnalyticsEvent.yy);
                // OpenAPK.openSoft gets the package and activity to launch, plus a download link,
                // file name and prompt to use when the app is not installed.
                OpenAPK.openSoft("com.duowan.mobile", "com.yy.mobile.ui.home.MainActivity", "http://yydl.duowan.com/m/iyy3.apk", fragment.getActivity(), "yy.apk", "您手机中没有安装YY客户端,是否现在下载");
                break;
            case R.id.class_btn_office_hours:
                fragment.showRoomDialog();
                break;
            // This button lives in the office-hours room dialog, not on the page, so it only fires
            // while that dialog is showing.
            case R.id.class_btn_copy_psk: // office_hour dialog
                ClipboardManager clipboard = (ClipboardManager) fragment.getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
                // The cast assumes the label holds a plain String; the clipboard is written even
                // when the text is empty, but the success toast appears only for a non-empty
                // password.
                String pwd = (String) fragment.roomPwdText.getText();
                clipboard.setText(pwd);
                if(pwd.length()>0) {
                    MyToast.ShowToast(fragment.getActivity(), "复制密码成功!");
                }
                break;
            case R.id.class_btn_cancel_dialog: //dialog cancel
                fragment.roomDialog.cancel();
                break;
            case R.id.class_btn_registration: //早签到按钮
                MobclickAgent.onEvent(fragment.getActivity(), AnalyticsEvent.reportUrl);
                // Registration uses the currently selected day and the class task index that
                // showSchedule stored for it.
                fragment.registerClass(fragment.selectedDay, fragment.classTaskState);
                break;
            case R.id.class_btn_problems: //本周问题按钮
                // A value of zero or more is an index into that day's task list; -2 marks the quiz
                // as already done and scored; -1 (the reset value) does nothing.
                if (fragment.quizTaskState >= 0) {
                    ClassTaskInfoObject clTaskInfo = fragment.weekList.get(fragment.selectedDay).getTaskinfo().get(fragment.quizTaskState);
                    String taskURL = clTaskInfo.getTest();
                    // The quiz activity opens only when the task has a usable test URL; otherwise
                    // the tap has no effect.
                    if (Tool.isStringEnable(taskURL)) {
                        MobclickAgent.onEvent(fragment.getActivity(), AnalyticsEvent.reviewTest);
                        Intent intent = new Intent(fragment.getActivity(), DoAsksActivity.class);
                        intent.putExtra("test", taskURL);
                        intent.putExtra("lessionName", fragment.weekList.get(fragment.selectedDay).getSchedule_info().getLesson_name());
                        fragment.getActivity().startActivity(intent);
                        MyTransition.ComeIn(fragment.getActivity());
                    }
                } else if (fragment.quizTaskState == -2) {
                    ILog.tool(fragment.getActivity(), "您已经完成习题，并且获得学分");
                }
                break;
        }

    }
}
