/*
 * Shows leave records in an expandable list where each group is a list of records. A group row
 * shows only its first record. Each child row shows its record's reason, time span, status and a
 * revoke button. Status "3" means revoked, and any other record whose end date is before today
 * shows as ended. A revoke flows through RevokeButtonClickListener, showRevokeDialog,
 * RevokeConfirmClickListener and submitEndLeave, then RevokeResponseListener or
 * RevokeErrorListener. On success, the group's first record is marked "3" and the list redraws.
 */
package com.example.izaodao_app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.izaodao_app.R;
import com.example.izaodao_app.api.ApiUrls;
import com.example.izaodao_app.dialog.ConfirmDialog;
import com.example.izaodao_app.util.MyDB;
import com.example.izaodao_app.util.Tool;
import com.example.izaodao_app.util.VolleyTool;
import com.example.izaodao_app.value.SenateAskTimeRecordObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 请假记录扩展适配器
 */
public class SenateAskTimeAdapter extends BaseExpandableListAdapter {
    /**
     * Serves both as the log tag read by RevokeErrorListener and as the request tag passed to
     * VolleyTool.
     */
    public String tag = SenateAskTimeAdapter.class.getSimpleName();
    public Context context;
    public LayoutInflater inflater;// 视图装载对象
    public List<ArrayList<SenateAskTimeRecordObject>> groups;


    /**
     * Times are compared as day-only dates in this pattern after their slashes are turned into
     * dots.
     */
    SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy.MM.dd");
    public SenateAskTimeAdapter(Context context,
                                List<ArrayList<SenateAskTimeRecordObject>> groups) {
        this.groups = groups;
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return groups.get(groupPosition).get(childPosition);
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    /**
     * Any status other than "3", including one Tool.isStringEnable rejects, reads as approved. The
     * status is trimmed first, so " 3 " also counts as revoked.
     */
    private String getStatusText(String status) {
        String statusText = "已通过";
        if (Tool.isStringEnable(status)) {
            if (status.trim().equals("3")) {
                statusText = "已销假";
            }
        }
        return statusText;
    }

    @Override
    public View getChildView(final int groupPosition, int childPosition,
                             boolean isLastChild, View convertView, ViewGroup parent) {
        // A fresh view is inflated on every call and convertView is ignored, so nothing carries
        // over between rows.
        View view = inflater.inflate(R.layout.view_show_senate_check_history_item, null);
        TextView reasonView = (TextView) view.findViewById(R.id.vsscship_leave_reason_text);
        reasonView.setText(groups.get(groupPosition).get(childPosition).getRem());
        TextView time = (TextView) view.findViewById(R.id.vsscship_time_text);
        TextView statusView = (TextView) view.findViewById(R.id.vsscship_status_text);
        Button revokeBtn = (Button) view.findViewById(R.id.vsscship_l_revoke_btn);
        String startTime = groups.get(groupPosition).get(childPosition).getStartTime();
        String endTime = groups.get(groupPosition).get(childPosition).getEndTime();

        if (Tool.isStringEnable(startTime)) {
            // The slashes become dots so the end time can be parsed by dateFormat below.
            startTime = startTime.replace("/", ".");
        }
        if (Tool.isStringEnable(endTime)) {
            endTime = endTime.replace("/", ".");
        }
        time.setText("请假时间：" + startTime + "-" + endTime);

        String status = groups.get(groupPosition).get(childPosition)
                .getStatus();
        String statusText = getStatusText(status);
        statusView.setText(statusText);
        if (Tool.isStringEnable(status) && status.trim().equals("3")) {
            revokeBtn.setVisibility(View.GONE);
        } else {
            boolean isEnd = false;
            try {
                // Today is formatted and parsed back to drop the time of day, so a leave ending
                // today is not yet ended. A parse failure is only printed, and the record then
                // counts as not ended.
                if(Tool.isStringEnable(endTime) && dateFormat.parse(endTime).before(dateFormat.parse(dateFormat.format(new Date())))){
                    isEnd = true;
                }
            } catch (ParseException e) {
                e.printStackTrace();
            }
            if (isEnd) {
                revokeBtn.setVisibility(View.GONE);
                statusView.setText("已结束");
            } else {
                revokeBtn.setVisibility(View.VISIBLE);
            }
        }

        // The tag carries the group position, not the child. submitEndLeave always targets the id
        // of the group's first record.
        revokeBtn.setTag(groupPosition);
        revokeBtn.setOnClickListener(new RevokeButtonClickListener(this));
        return view;
    }

    /**
     * position is a group index. The negative button is given no listener.
     */
    public void showRevokeDialog(final int position) {
        ConfirmDialog cd = ConfirmDialog.create(context);
        cd.setMessage("是否要销假");
        cd.setPositiveButton("是", new RevokeConfirmClickListener(this,position));
        cd.setNegativeButton("否", null);
        cd.show();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        return groups.get(groupPosition).size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return groups.get(groupPosition);
    }

    @Override
    public int getGroupCount() {
        return groups.size();
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded,
                             View convertView, ViewGroup parent) {
        RelativeLayout layout = (RelativeLayout) LayoutInflater.from(context)
                .inflate(R.layout.view_senate_check_history_item, null);
        ImageView backgroundView = (ImageView) layout
                .findViewById(R.id.vsscli_info_bg_img);
        TextView nameAndStartTime = (TextView) layout
                .findViewById(R.id.vsscli_name_and_time_text);
        TextView status = (TextView) layout
                .findViewById(R.id.vsscli_status_text);
        ImageView simpleView = (ImageView) layout
                .findViewById(R.id.vsscli_simple_img);
        // The group row reads record 0, so each group needs at least one record or get(0) throws
        // IndexOutOfBoundsException.
        String startTime = groups.get(groupPosition).get(0).getStartTime();
        String endTime = groups.get(groupPosition).get(0).getEndTime();

        if (Tool.isStringEnable(startTime)) {
            startTime = startTime.replace("/", ".");
        }
        if (Tool.isStringEnable(endTime)) {
            endTime = endTime.replace("/", ".");
        }
        // Only the start time is shown. The converted end time is used only for the ended check
        // below.
        nameAndStartTime.setText(startTime);
        String statusValue = groups.get(groupPosition).get(0).getStatus();
        String statusText = getStatusText(statusValue);
        status.setText(statusText);

        if (!Tool.isStringEnable(statusValue) || !statusValue.trim().equals("3")) {
            boolean isEnd = false;
            try {
                if(Tool.isStringEnable(endTime) && dateFormat.parse(endTime).before(dateFormat.parse(dateFormat.format(new Date())))){
                    isEnd = true;
                }
            } catch (ParseException e) {
                e.printStackTrace();
            }
            if (isEnd) {
                status.setText("已结束");
            }
        }
        // The picture repeats every three groups, so group 5 gives 5 % 3 = 2 and view1. The
        // default case is only reached by a negative position.
        switch (groupPosition % 3) {
            case 0:
                simpleView.setImageResource(R.drawable.view3);
                break;
            case 1:
                simpleView.setImageResource(R.drawable.view2);
                break;
            case 2:
                simpleView.setImageResource(R.drawable.view1);
                break;

            default:
                break;
        }
        if (isExpanded) {
            backgroundView.setBackgroundResource(R.drawable.border_bg_top);
        } else {
            backgroundView.setBackgroundResource(R.drawable.border_bg_all);
        }
        return layout;
    }

    @Override
    public boolean hasStableIds() {
        // Ids are plain positions, so they are reported as not stable.
        return false;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Child rows cannot be selected. Taps in them act only through the revoke button's own
        // listener.
        return false;
    }


    /**
     * Sends the user id from MyDB.publicUid, the id of the group's first record and updType
     * end_leave to ApiUrls.updateLeaveUrl, tagged with this adapter's tag. The response listener
     * gets the same position, so it updates the same group.
     */
    public void submitEndLeave(int position) {
        Map<String, String> map = new HashMap<String, String>();
        map.put("uid", MyDB.publicUid);
        map.put("id", groups.get(position).get(0).getId());
        map.put("updType", "end_leave");
        VolleyTool.getInstance(context).connectToNetWorkUseString(tag,
                ApiUrls.updateLeaveUrl, map, new RevokeResponseListener(this,position),
                new RevokeErrorListener(this));
    }
}
