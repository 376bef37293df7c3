/*
 * Lists the videos of a course package and shows the download state of each. For each row, getView
 * looks up a DownloadItem through the title-to-url and url-to-item caches in MyApplication. If
 * there is none, or its status is 0, it looks for a saved download record in the database. When a
 * record exists, it rebuilds the item into the shared caches and shows it as paused. Otherwise the
 * item's live status chooses the size text, the icon and the status stored back on the video. A
 * tap on a row reports its position to the callback.
 */
package com.example.izaodao_app.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.izaodao_app.R;
import com.example.izaodao_app.activity.MyApplication;
import com.example.izaodao_app.callback.ResultCallback;
import com.example.izaodao_app.database.DownloadDatabaseHelper;
import com.example.izaodao_app.util.CheckSD;
import com.example.izaodao_app.util.UseString;
import com.example.izaodao_app.value.MyVideoObject;
import com.mozillaonline.providers.DownloadItem;
import com.mozillaonline.providers.DownloadManager;

import java.io.File;
import java.util.ArrayList;

public class MyCourseDownloadAdapter extends BaseAdapter {
    public String TAG="MyCourseDownloadAdapter";
    private Context context;
    private ArrayList<MyVideoObject> videos;
    /**
     * Package access lets MyCourseItemClickListener call it. When it is null, taps do nothing.
     */
    ResultCallback listener;

    @SuppressLint("UseSparseArrays")
    public MyCourseDownloadAdapter(Context context, ArrayList<MyVideoObject> videos, ResultCallback listener) {
        this.videos = videos;
        this.context = context;
        this.listener = listener;

    }


    @Override
    public int getCount() {
        return videos.size();
    }

    @Override
    public Object getItem(int position) {
        return videos.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        MyCourseViewHolder holder;
        if (convertView == null) {
            holder = new MyCourseViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.activity_download_course_video_item, null);
            holder.titleView = (TextView) convertView.findViewById(R.id.adcvi_title_text);
            holder.contentLayout = (RelativeLayout) convertView.findViewById(R.id.adcvi_content_layout);
            holder.statusIcon = (ImageView) convertView.findViewById(R.id.adcvi_status_img);
            holder.topLine = convertView.findViewById(R.id.adcvi_top_line);
            holder.bottomLine = convertView.findViewById(R.id.adcvi_bottom_line);
            holder.sizeView = (TextView) convertView.findViewById(R.id.adcvi_size_text);
            holder.firstItemMarker = convertView.findViewById(R.id.adcvi_first_item_marker);
            convertView.setTag(holder);
        } else {
            holder = (MyCourseViewHolder) convertView.getTag();
        }
        // Status codes written here: 1 for succeeded or no record, 2 for pending or running, 3 for
        // failed, 4 for paused. This first write is the default that later branches overwrite, and
        // it stays when a live status matches no case.
        videos.get(position).setStatus(1);
        // The first row hides its top line and shows the marker, and every other row does the
        // reverse. Both are set on every bind because rows are recycled.
        if (position == 0) {
            holder.topLine.setVisibility(View.INVISIBLE);
            holder.firstItemMarker.setVisibility(View.VISIBLE);
        } else {
            holder.firstItemMarker.setVisibility(View.GONE);
            holder.topLine.setVisibility(View.VISIBLE);
        }
        if (position == videos.size() - 1) {
            holder.bottomLine.setVisibility(View.INVISIBLE);
        } else {
            holder.bottomLine.setVisibility(View.VISIBLE);
        }
        String title =videos.get(position).getTitle();
        holder.titleView.setText(title);
        int imgId = R.drawable.done_icon;

        String downloadUrl = MyApplication.stringCache.get(title);
        DownloadItem item = MyApplication.downloadItemsByUrl.get(downloadUrl);
        int itemStatus = 0;
        if (item != null) {
            itemStatus = item.getStatus();
        }
        // A status of 0 is treated the same as a missing item: no live task.
        if (item == null || itemStatus == 0) {
            // 内存中没有下载任务时，从数据库恢复未完成的下载记录
            String type = videos.get(position).getType();
            DownloadDatabaseHelper downloadDatabaseHelper = new DownloadDatabaseHelper(context);
            // The record is looked up by the file name title + "." + type, so "lesson1" and "mp4"
            // give "lesson1.mp4". values[0] holds the download id as decimal text and values[1]
            // the url. Long.valueOf throws NumberFormatException if the id text is not a number.
            String[] values = downloadDatabaseHelper.queryDownloadInfo(title + "."
                    + type);
            if (values != null) {
                DownloadItem downloadItem = new DownloadItem();
                long id = Long.valueOf(values[0]);
                downloadUrl = values[1];
                downloadItem.setDownloadId(id);
                downloadItem.setId(downloadUrl);
                // Putting the rebuilt item into all three caches lets later lookups by title, url
                // or download id find it without going to the database.
                MyApplication.stringCache.put(title, downloadUrl);
                MyApplication.downloadItemsByUrl.put(downloadUrl, downloadItem);
                MyApplication.downloadUrlsById.put(id, downloadUrl);
                videos.get(position).setStatus(4);
                holder.sizeView.setText("暂停中...");
                videos.get(position).setdownloadStatus(false);
                imgId = R.drawable.dark_green_loading_suspend;
            } else {
                videos.get(position).setStatus(1);
                String fileSize = CheckSD.getFilesSizeString(videos.get(position).getSize());
                holder.sizeView.setText(fileSize);
                // downloadStatus is true only when there is no record or the download succeeded.
                // Every unfinished state sets it to false.
                videos.get(position).setdownloadStatus(true);
            }
        } else {
            int downloadState = item.getStatus();
            // Bytes become megabytes by dividing twice by 1024, so 5,242,880 bytes gives 5.0. Each
            // value is formatted by UseString.decideNumber, and the text reads "current/totalMB".
            double totalDoubleBytes = Double.valueOf(item.getTotalBytes()) / 1024d / 1024d;
            double currentDoubleBytes = Double.valueOf(item.getCurrentBytes()) / 1024d / 1024d;
            String total = UseString.decideNumber(totalDoubleBytes);
            String now = UseString.decideNumber(currentDoubleBytes);
            String result = now + "/" + total + "MB";
            switch (downloadState) {
                case DownloadManager.STATUS_SUCCESSFUL:// 下载完成
                    videos.get(position).setStatus(1);
                    String path= videos.get(position).getPath();
                    // On success, the size shown is measured from the file at the video's path,
                    // not taken from the item's byte counts.
                    String fileSize = CheckSD.getFilesSizeString(CheckSD.getFileSize(new File(path)));
                    holder.sizeView.setText(fileSize);
                    videos.get(position).setdownloadStatus(true);
                    imgId = R.drawable.done_icon;
                    break;
                case DownloadManager.STATUS_PENDING:// 正在连接
                case DownloadManager.STATUS_RUNNING:// 下载中
                    videos.get(position).setStatus(2);
                    holder.sizeView.setText(result);
                    videos.get(position).setdownloadStatus(false);
                    imgId = R.drawable.dark_green_loading_playing;
                    break;
                case DownloadManager.STATUS_FAILED:// 下载失败
                    videos.get(position).setStatus(3);
                    // This fileSize is the variable declared in the success case. Switch cases
                    // share one scope, and it is assigned here before it is read.
                    fileSize = CheckSD.getFilesSizeString(videos.get(position).getSize());
                    holder.sizeView.setText(fileSize);
                    videos.get(position).setdownloadStatus(false);
                    imgId = R.drawable.done_icon;
                    break;
                case DownloadManager.STATUS_PAUSED:// 已暂停
                    videos.get(position).setStatus(4);
                    imgId = R.drawable.dark_green_loading_suspend;
                    holder.sizeView.setText("暂停中...");
                    videos.get(position).setdownloadStatus(false);
                    break;
            }
        }
        holder.statusIcon.setImageResource(imgId);
        // A new listener is made on each bind and captures the current position. A recycled row
        // therefore reports the video it shows now.
        holder.contentLayout.setOnClickListener(new MyCourseItemClickListener(this, position));
        return convertView;
    }
}
