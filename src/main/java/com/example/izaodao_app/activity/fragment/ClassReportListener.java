/*
 * Handles the server reply to a class sign-in request. The week and task indexes are captured when
 * the request is built, so a success updates the task that was signed in even if the user has
 * since picked another day. The background task is stopped at the end on every path.
 */
package com.example.izaodao_app.activity.fragment;

import com.android.volley.Response;
import com.example.izaodao_app.dialog.AnswerDialog;
import com.example.izaodao_app.json.GetClassRegister;
import com.example.izaodao_app.util.ILog;
import com.example.izaodao_app.util.Tool;

class ClassReportListener implements Response.Listener<String> {
    final OnlineClassFragment fragment;
    final int weekIndex;
    final int taskIndex;

    ClassReportListener(OnlineClassFragment fragment, int weekIndex, int taskIndex) {
        this.fragment = fragment;
        this.weekIndex = weekIndex;
        this.taskIndex = taskIndex;
    }

    @Override
    public void onResponse(String response) {
        ILog.print("URL_ONLINE_Class_report  onResponse:" + response);
        if (Tool.isStringEnable(response)) {
            // getClassRegister returns the status and leaves the message in a static field, so
            // getResult must be read straight after it and before any other parse.
            int status = GetClassRegister.getClassRegister(response);
            String strMsg = GetClassRegister.getResult();
            switch (status) {
                // Status 0 is a refusal with a server message, 1 is success, -1 is a failure; any
                // other status shows nothing.
                case 0:
                    fragment.showMessageDialog(strMsg);
                    break;
                case 1:
                    String fractionStr = fragment.registerScore(response);
                    //更新学员任务的完成状态，打分
                    fragment.weekList.get(weekIndex).getTaskinfo().get(taskIndex).setScore(fractionStr);
                    fragment.weekList.get(weekIndex).getTaskinfo().get(taskIndex).setStatus("完成");

                    // The refresh uses the currently selected day, not weekIndex, so the screen
                    // redraws whatever day is showing now.
                    fragment.updateTaskState(fragment.selectedDay, -1L);
                    AnswerDialog.showScoreDialog(fragment.getActivity(), fractionStr).show();
                    break;
                case -1:
                    ILog.tool(fragment.getActivity(), "抱歉", "网络请求失败");
                    break;
            }
        } else {
            ILog.tool(fragment.getActivity(), "抱歉", "网络请求失败");
        }
        fragment.stopBackgroundTask();
    }

}
