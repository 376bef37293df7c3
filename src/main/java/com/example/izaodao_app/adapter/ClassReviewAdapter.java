/*
 * Lists the lessons of one course as ClassReviewObject rows, each showing its video download state
 * and test status, and starts, pauses, resumes and deletes those downloads. getView merges three
 * sources: DownloadItem entries in the static MyApplication maps (downloadItemsByUrl keyed by
 * lesson id, downloadUrlsById keyed by download id), the video file found on disk, and records
 * from DownloadDatabaseHelper. Listener and task objects receive this adapter and call back into
 * it to start, pause, resume or delete downloads. Video paths are built from MyDB.mMyClassObject's
 * title, so that object must be set before rows are drawn or downloads begin.
 */
package com.example.izaodao_app.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.izaodao_app.R;
import com.example.izaodao_app.activity.MyApplication;
import com.example.izaodao_app.api.AnalyticsEvent;
import com.example.izaodao_app.api.ApiUrls;
import com.example.izaodao_app.database.DownloadDatabaseHelper;
import com.example.izaodao_app.dialog.ConfirmDialog;
import com.example.izaodao_app.dialog.LoadingDialog;
import com.example.izaodao_app.util.CheckInternet;
import com.example.izaodao_app.util.CheckSD;
import com.example.izaodao_app.util.MyDB;
import com.example.izaodao_app.util.MyEnvironment;
import com.example.izaodao_app.util.MyPath;
import com.example.izaodao_app.util.MyToast;
import com.example.izaodao_app.util.OpenVideoFile;
import com.example.izaodao_app.util.RoundProgressBar;
import com.example.izaodao_app.util.RoundProgressBarPause;
import com.example.izaodao_app.util.Tool;
import com.example.izaodao_app.util.UseString;
import com.example.izaodao_app.util.VolleyTool;
import com.example.izaodao_app.value.ClassReviewObject;
import com.mozillaonline.providers.DownloadItem;
import com.mozillaonline.providers.DownloadManager;
import com.umeng.analytics.MobclickAgent;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class ClassReviewAdapter extends BaseAdapter{
	public String TAG = "MyCourseDownloadAdapter";
    private LayoutInflater inflater;
    Context context;
    LoadingDialog loadingDialog;
    /**
     * Type codes passed to PauseResumeTask: startTask sends TYPE_START and stopTask sends
     * TYPE_STOP for a given download id.
     */
    public static final int TYPE_START = 1 ;
    public static final int TYPE_STOP = 2;
    ArrayList<ClassReviewObject>reviews = null;
    /**
     * Set to true only in startDownload's direct path, just before DownloadUrlTask runs; nothing
     * shown here resets it.
     */
    boolean downloading = false;
    DownloadManager downloadManager = null;
    @SuppressLint("UseSparseArrays") public ClassReviewAdapter(ArrayList<ClassReviewObject> reviews, Context context, DownloadManager downloadManager){
        this.reviews = reviews;
        this.inflater = LayoutInflater.from(context);
        this.context = context;
        this.downloadManager = downloadManager;
    }
    /**
     * Creates the loading dialog on first use and shows the same instance afterwards.
     */
    final void showLoadingDialog() {
        if (loadingDialog != null) {
            loadingDialog.show();
        } else {
            loadingDialog = LoadingDialog.create(context);
            loadingDialog.show();
        }
    }
    /**
     * A null review returns without a request or dialog. Otherwise the request carries the class
     * id, the shared MyDB.publicUid and the test id, and the loading dialog is shown before the
     * asynchronous call is queued under this adapter's TAG.
     */
    void submitTestRequest(ClassReviewObject classReviewObject) {
        Map<String, String> map = new HashMap<String, String>();
        if (classReviewObject == null) {
            return;
        } else {
            map.put("class_id", classReviewObject.getClass_id());
            map.put("uid", MyDB.publicUid);
            map.put("tid", classReviewObject.getTest());
        }
        showLoadingDialog();
        VolleyTool.getInstance(context).connectToNetWorkUseString(TAG, ApiUrls.redoTestUrl,
        		map, new ReDoTestResponseListener(this, classReviewObject), new ReDoTestErrorListener(this));
    }
    public void stopTask(long id) {
        new PauseResumeTask(this, TYPE_STOP, id).execute();
    }
    /**
     * An active DownloadItem for the lesson takes precedence, and its dialog deletes the task.
     * Only when there is no item and a finished file is found does the dialog delete the file.
     * With neither, no dialog appears.
     */
    public void confirmDelete(final ClassReviewObject reviewObject) {
        final String lessonId = reviewObject.getLesson_id();
        final DownloadItem downloadItem = MyApplication.downloadItemsByUrl.get(lessonId);
        // 得到下载的视频名字
        String videoName = reviewObject.getName();
        String url = MyPath.Downloadvideo + "/" + MyDB.mMyClassObject.getTitle() + "/" + reviewObject.getCourse_name();
        String videoUrl = OpenVideoFile.judgeDownload(videoName, url);
        if (downloadItem != null) {
            ConfirmDialog dialog = ConfirmDialog.create(context);
            dialog.setTitle("\u662f\u5426\u5220\u9664\u6b64\u4efb\u52a1?");
            // The negative button carries the delete action, and the positive one, with a null
            // listener, only dismisses the dialog.
            dialog.setNegativeButton("\u5220 \u9664", new DeleteDownloadListener(this,downloadItem, lessonId));
            dialog.setPositiveButton("\u53d6 \u6d88", null);
            dialog.show();
        } else if (videoUrl != null){
            ConfirmDialog dialog = ConfirmDialog.create(context);
            dialog.setTitle("\u662f\u5426\u5220\u9664\u6b64\u89c6\u9891?");
            dialog.setNegativeButton("\u5220 \u9664", new DeleteFileListener(this ,videoUrl));
            dialog.setPositiveButton("\u53d6 \u6d88", null);
            dialog.show();
        }
    }
    public void showToast(String toast) {
        MyToast.ShowToast(MyApplication.getInstance(), toast);
    }
    /**
     * The checks run in order, and each failure shows a toast and returns: SD card availability,
     * folder setup, free space, then network. For example, a first memory value of 0.2 stops at
     * the space check because 0.2 < 0.3.
     */
    public void startDownload(String courseName, String lessonName, String lessonId, String extension) {
        MobclickAgent.onEvent(context, AnalyticsEvent.download);
        // 检查SD卡是否可用
        if (!CheckSD.checkSDCardIsAvailable()) {
            MyToast.ShowToast(context, "外部存储空间不可用，请检查后再试");
            return;
        }
        // 初始化文件夹
        if (!CheckSD.initSDCard(context)) {
            MyToast.ShowToast(context, "外部存储空间不可用，请检查后再试");
            return;
        }
        // 内存空间不足
        double[] memory = MyEnvironment.getmemorySize(new File(MyPath.Root));
        if (memory == null) {
            MyToast.ShowToast(context, "您的存储空间里没有足够的空间啦。");
            return;
        } else if (memory[0] < 0.3) {
            MyToast.ShowToast(context, "您的存储空间里没有足够的空间啦。");
            return;
        }
        // 检查网络是否可用
        int type = CheckInternet.isNetworkAvailable(context);
        // CheckInternet code 2 only shows a toast. Code 1 asks first, with the dialog's download
        // button leading to DownloadStartListener. Any other code starts DownloadUrlTask at once.
        if (type == 2) {
            MyToast.ShowToast(context, "当前无网络，请检查网络后再试！");
        } else if (type == 1) {
            final ConfirmDialog dialog = ConfirmDialog.create(context);
            dialog.setTitle("您当前未在WI-FI环境,会消耗个人数据流量,是否确定下载 ?");
            dialog.setNegativeButton("下载", new DownloadStartListener(this, courseName, lessonName, lessonId, extension));
            dialog.setPositiveButton("打开WI-FI", new WifiSettingListener(this));
            dialog.show();
        } else {
            downloading = true;
            new DownloadUrlTask(this, courseName, lessonName, lessonId, extension).execute();
        }
    }
    public void enqueueDownload(String courseName, String url, String lessonName, String lessonId, String extension) {
        Uri uri = Uri.parse(url);
        DownloadManager.Request request = new DownloadManager.Request(uri);
        request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_MOBILE | DownloadManager.Request.NETWORK_WIFI);
        // Files go under a folder named after the course title, stored as lessonName + extension. The
        // same string is passed to enqueue as the task's name.
        request.setAbsolutePath(MyPath.Downloadvideo_absolute + "/" + MyDB.mMyClassObject.getTitle() + "/", courseName, lessonName + extension);
        request.setTitle(lessonName);
        request.setDescription(lessonName);
        long id = downloadManager.enqueue(request, this.context, lessonName  + extension, url, lessonId);
        // An id of -1 means enqueue failed, and nothing is recorded. On success, the three
        // MyApplication maps link lesson name to lesson id, lesson id to the new DownloadItem, and
        // download id back to lesson id; getView and confirmDelete read these maps later.
        if (id != -1) {
            DownloadItem downloadItem = new DownloadItem();
            downloadItem.setDownloadId(id);
            downloadItem.setId(lessonId);
            MyApplication.stringCache.put(lessonName, lessonId);
            MyApplication.downloadItemsByUrl.put(lessonId, downloadItem);
            MyApplication.downloadUrlsById.put(id, lessonId);
        }
        // Called whether or not enqueue succeeded, so the list redraws from the current maps.
        notifyDataSetChanged();
    }
    public void startTask(long id) {
        new PauseResumeTask(this, TYPE_START, id).execute();
    }
    /**
     * A running or pending download is paused, anything else (a paused or restored item) resumes.
     */
    void togglePause(long id) {
        DownloadItem item = MyApplication.downloadItemsByUrl.get(MyApplication.downloadUrlsById.get(id));
        if (item != null && (item.getStatus() == DownloadManager.STATUS_RUNNING
                || item.getStatus() == DownloadManager.STATUS_PENDING)) {
            stopTask(id);
        } else {
            startTask(id);
        }
    }
    @Override
    public int getCount() {
        return reviews.size();
    }
    @Override
    public Object getItem(int position) {
        return this.reviews.get(position);
    }
    @Override
    public long getItemId(int position) {
        // Every row reports id 0.
        return 0;
    }
    @SuppressLint("ViewHolder")
	@Override
    public View getView(final int position, View convertView, ViewGroup parent) {
    	// downStatus is reset to 0 before each bind and then set by the branches below: 0 means
    	// idle, connecting or failed; 1 means running or a recorded unfinished file; 2 means
    	// paused; 3 means downloaded.
    	reviews.get(position).setDownStatus(0);
        // A fresh row is inflated on every call, so nothing carries over from a previous row and
        // every visibility starts from the layout's defaults.
        View viewItem = inflater.inflate(R.layout.layout_my_course_download_list_item, null);
        TextView title = (TextView) viewItem.findViewById(R.id.tv_download_name);
        TextView sizeText = (TextView) viewItem.findViewById(R.id.tv_download_size);
        TextView type = (TextView) viewItem.findViewById(R.id.tv_download_type);
        RelativeLayout stateControl = (RelativeLayout) viewItem.findViewById(R.id.rl_download_state_control);
        ImageView downloadStatus = (ImageView) viewItem.findViewById(R.id.v_download_status);
        RoundProgressBar progress = (RoundProgressBar) viewItem.findViewById(R.id.rpb_download_progress);
        RoundProgressBarPause progressPause = (RoundProgressBarPause) viewItem.findViewById(R.id.rpb_download_progress_pause);
        ImageView imageTest = (ImageView) viewItem.findViewById(R.id.iv_download_test);
        View divider_top = viewItem.findViewById(R.id.v_download_top_divider);
        // 处理边际线
        if (position == 0) {
            divider_top.setVisibility(View.INVISIBLE);
        } else {
            divider_top.setVisibility(View.VISIBLE);
        }
        View divider_bottom = viewItem.findViewById(R.id.v_download_bottom_divider);
        if (position == (reviews.size() - 1)) {
            divider_bottom.setVisibility(View.INVISIBLE);
        } else {
            divider_bottom.setVisibility(View.VISIBLE);
        }
        final String videoName = reviews.get(position).getName();
        title.setText(videoName);
        final String lessonId = reviews.get(position).getLesson_id();
        // 获得已经在缓存里面的下载任务信息
        DownloadItem downloadItem = MyApplication.downloadItemsByUrl.get(lessonId);
        
        //下载状态！
        int iDownloadStatusState = 0;
        if (downloadItem != null) {
        	iDownloadStatusState = downloadItem.getStatus();
        }
        // 视频所在的目录
        String url = MyPath.Downloadvideo + "/" + MyDB.mMyClassObject.getTitle() + "/" + reviews.get(position).getCourse_name();
        // 根据视频名字查找已下载的视频文件
        String videoUrl = OpenVideoFile.judgeDownload(videoName, url);
        
        // The map entry decides the state only when its status is non-zero. An item with status 0
        // falls through to the disk and database check below.
        if ((iDownloadStatusState != 0) && (downloadItem != null)) {// 下载状态不为空，说明改课正在下载，从下载管理器获取下载进度
            int status = downloadItem.getStatus();
            int progressValue = downloadItem.getProgress();
            // Byte counts become megabytes by dividing by 1024 twice. For example, 5242880 of
            // 10485760 bytes give 5.0 and 10.0 before UseString.decideNumber formats them into the
            // "current/totalMB" label.
            double totalSize = downloadItem.getTotalBytes() /1024.0/1024.0;
            String totalBytes = UseString.decideNumber(totalSize);
            double curSize = downloadItem.getCurrentBytes() / 1024.0 /1024.0;
            String currentBytes = UseString.decideNumber(curSize);
            String sizeInfo = currentBytes + "/" + totalBytes + "MB";
            switch (status) {
                case DownloadManager.STATUS_PENDING: //正在连接
                	reviews.get(position).setDownStatus(0);
                    type.setVisibility(View.GONE);
                    progress.setVisibility(View.VISIBLE);
                    downloadStatus.setVisibility(View.VISIBLE);
                    downloadStatus.setImageResource(R.drawable.download_stop_icon);
                    progress.setProgress(progressValue);
                    sizeText.setText("正在连接...");
                    break;
                case DownloadManager.STATUS_RUNNING: //正在下载 
                	reviews.get(position).setDownStatus(1);
                    type.setVisibility(View.INVISIBLE);
                    progress.setVisibility(View.VISIBLE);
                    progress.setProgress(progressValue);
                    downloadStatus.setVisibility(View.VISIBLE);
                    downloadStatus.setImageResource(R.drawable.download_stop_icon);
                    progressPause.setVisibility(View.GONE);
                    progressPause.setProgress(progressValue);
                    sizeText.setText(sizeInfo);
                    break;
                case DownloadManager.STATUS_PAUSED: //停止下载
                	reviews.get(position).setDownStatus(2);
                    progress.setVisibility(View.GONE);
                    progress.setProgress(progressValue);
                    progressPause.setVisibility(View.VISIBLE);
                    progressPause.setProgress(progressValue);
                    downloadStatus.setVisibility(View.VISIBLE);
                    downloadStatus.setImageResource(R.drawable.download_start_icon);
                    sizeText.setText(sizeInfo);
                    break;
                case DownloadManager.STATUS_SUCCESSFUL://下载完成
                	// A successful status is accepted only if the file has a positive size. An
                	// empty file instead leaves both maps, its row is marked deleted in the
                	// download manager and the file is removed, so later binds no longer find the
                	// item.
                	if (TextUtils.isEmpty(videoUrl)) {
                		Log.e(TAG, "下载存储地址为空" );
					} else {
						try {
							double size = OpenVideoFile.getVideoSize(new File(videoUrl));
							if (size > 0.0) {
								reviews.get(position).setDownStatus(3);
	                            type.setBackgroundResource(R.drawable.video);
	                            sizeText.setText("");
							} else {
								reviews.get(position).setDownStatus(0);
								MyApplication.downloadUrlsById.remove(Long.valueOf(downloadItem.getDownloadId()));
	                            MyApplication.downloadItemsByUrl.remove(lessonId);
	                            downloadManager.markRowDeleted(downloadItem.getDownloadId());
	                            OpenVideoFile.myDeleteFile(videoUrl);
							}
						} catch (Exception e) {
							Log.e(TAG, "DownloadManager.STATUS_SUCCESSFUL");
							break;
						}
					}
                    break;
                case DownloadManager.STATUS_FAILED: //下载失败
                	// A failed download is removed from both maps and marked deleted in the
                	// manager, and the row shows the download icon.
                	reviews.get(position).setDownStatus(0);
                    MyApplication.downloadUrlsById.remove(Long.valueOf(downloadItem.getDownloadId()));
                    MyApplication.downloadItemsByUrl.remove(lessonId);
                    downloadManager.markRowDeleted(downloadItem.getDownloadId());
                    type.setBackgroundResource(R.drawable.download);
                    sizeText.setText("");
                    break;
                default:
                    break;
            }
        } else {
            // 下载状态为空,说明课程肯定没有在下载，根据视频名字去查看其是否已经完整下载//判断文件是否存在
        	double size = 0.0;
			if (videoUrl != null) {
				size= OpenVideoFile.getVideoSize(new File(videoUrl));
			}
            // A file found on disk that also has a record in DownloadDatabaseHelper under name +
            // ".mp4" is treated as unfinished. A DownloadItem is rebuilt from the record as paused
            // and registered in the maps, and the row is drawn in the paused style. Without a record,
            // the file counts as complete.
            if ((videoUrl != null) && (size >= 0.0)) {
                // 从数据库中取出该文件沙盒下的标识，然后将下载管理器中的表给其对应
                DownloadDatabaseHelper downloadHelper = new DownloadDatabaseHelper(context);
                // The record's first element is the download id as text and its second is the url.
                // Long.valueOf throws NumberFormatException if the id is not numeric.
                String[] record = downloadHelper.queryDownloadInfo(reviews.get(position).getName() + ".mp4");
                // 如果已经删除或者已经下载完成则不存在该条记录
                if (record != null) {
                    long downloadId = Long.valueOf(record[0]);
                    String downloadUrl = record[1];
                    DownloadItem downloadItemTemp = new DownloadItem();
                    downloadItemTemp.setDownloadId(downloadId);
                    downloadItemTemp.setId(lessonId);
                    downloadItemTemp.setStatus(DownloadManager.STATUS_PAUSED);
                    MyApplication.stringCache.put(videoName, downloadUrl);
                    MyApplication.downloadItemsByUrl.put(lessonId, downloadItemTemp);
                    MyApplication.downloadUrlsById.put(downloadId, lessonId);
                    downloadItem = downloadItemTemp;
                    reviews.get(position).setDownStatus(1);
                    progress.setVisibility(View.GONE);
                    progressPause.setVisibility(View.VISIBLE);
                    downloadStatus.setVisibility(View.VISIBLE);
                    downloadStatus.setImageResource(R.drawable.download_start_icon);
                    // Requests a redraw so the next bind reads the rebuilt item from the maps.
                    notifyDataSetChanged();
                } else {
                	type.setBackgroundResource(R.drawable.video);
                	reviews.get(position).setDownStatus(3);
				}
            } else {
                type.setBackgroundResource(R.drawable.download);
                reviews.get(position).setDownStatus(0);
            }
        }
        // The listener receives the item read at bind time or rebuilt above, which may be null or
        // may just have been removed from the maps by the branches above.
        stateControl.setOnClickListener(new DownloadClickListener(this, position, videoName, lessonId, downloadItem));
        String test = reviews.get(position).getTest();
        // The row position is stored on the icon as its tag, next to the listener that handles its
        // click.
        imageTest.setTag(Integer.valueOf(position));
        imageTest.setOnClickListener(new TestClickListener(this));
        // The test icon has three states: no test id, a test_done of "yes" after trimming, or a
        // test not yet done.
        if (Tool.isStringEnable(test)) {
            String test_done = reviews.get(position).getTest_done();
            if (Tool.isStringEnable(test_done) && (test_done.trim()).equals("yes")) {
                imageTest.setImageResource(R.drawable.hand_icon_pass);
            } else {
                imageTest.setImageResource(R.drawable.hand_icon_not_done);
            }
        } else {
            imageTest.setImageResource(R.drawable.hand_icon_no_test);
        }
        // Lessons without a video uri cannot be clicked for download and show the default video
        // background, which replaces any background chosen above.
        if (!Tool.isStringEnable(reviews.get(position).getVideo_uri())) {
            stateControl.setClickable(false);
            type.setBackgroundResource(R.drawable.list_item_download_video_default);
        } else {
            stateControl.setClickable(true);
        }
        return viewItem;
    }
}
