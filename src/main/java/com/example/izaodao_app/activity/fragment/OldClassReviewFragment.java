/*
 * Shows the video reviews of the current class in a list, with a header row of course tabs and a
 * bar to continue the last played video. Once the activity exists, the adapter is bound to
 * classReviews, listeners that receive this fragment are attached, and the review list is
 * requested over the network. While resumed, a content observer watches the download provider;
 * syncDownloadStatus copies its rows into the DownloadItem objects shared through MyApplication
 * and then refreshes the adapter. A tapped review plays from the local file when its download
 * status is 3; otherwise it plays online, asking the user first unless the network check returns
 * 0.
 */
package com.example.izaodao_app.activity.fragment;

import android.database.Cursor;
import android.graphics.Color;
import android.os.Bundle;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.izaodao_app.R;
import com.example.izaodao_app.activity.MyApplication;
import com.example.izaodao_app.adapter.ClassReviewAdapter;
import com.example.izaodao_app.api.ApiUrls;
import com.example.izaodao_app.dialog.ConfirmDialog;
import com.example.izaodao_app.json.GetClassVideoUrl;
import com.example.izaodao_app.util.CheckInternet;
import com.example.izaodao_app.util.CheckSD;
import com.example.izaodao_app.util.GoToViedeoView;
import com.example.izaodao_app.util.ILog;
import com.example.izaodao_app.util.MyDB;
import com.example.izaodao_app.util.MyPath;
import com.example.izaodao_app.util.MyToast;
import com.example.izaodao_app.util.OpenVideoFile;
import com.example.izaodao_app.util.Tool;
import com.example.izaodao_app.util.VolleyTool;
import com.example.izaodao_app.value.ClassReviewObject;
import com.example.izaodao_app.value.PlayHistoryObject;
import com.mozillaonline.providers.DownloadItem;
import com.mozillaonline.providers.DownloadManager;
import com.mozillaonline.providers.downloads.Downloads;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * Network and click callbacks are separate objects constructed with this fragment, so the public
 * fields and methods here are what they work with.
 */
public class OldClassReviewFragment extends BaseFragment {
    PlayHistoryObject playingHistory;
    GetClassVideoUrl classVideoUrl;
    LinearLayout loadingView;
    /**
     * 按课程分组的课程回顾。
     */
    public SparseArray<ArrayList<ClassReviewObject>> groupedReviews = new SparseArray<ArrayList<ClassReviewObject>>();
    /**
     * Read only by the tab-building branch of updateView, which loops over groupedReviews indexes
     * 0 to groupCount - 1; a value of zero or less hides the tab row.
     */
    int groupCount = 0;
    /**
     * 课程回顾对象列表。
     */
    public ArrayList<ClassReviewObject> classReviews = new ArrayList<ClassReviewObject>();
    /**
     * 通过该适配器将课程回顾实体与列表关联起来。
     */
    ClassReviewAdapter reviewAdapter;
    /**
     * Created in onCreateView, before onActivityCreated passes it to the adapter;
     * syncDownloadStatus recreates it if it is null.
     */
    public DownloadManager downloadManager;
    public ClassReviewObserver downloadObserver;
    public ArrayList<View> tabViews = new ArrayList<View>();
    private ListView listView;
    private TextView titleText;
    private RelativeLayout continuePlayLayout;
    private LinearLayout tabContainer;
    private LinearLayout.LayoutParams itemLayoutParams;
    /**
     * 标签项显示的文字颜色。
     */
    private int textColor;
    private LayoutInflater inflater;
    /**
     * Modes for updateView: 4 only notifies the adapter, 5 rebuilds the tabs and ends the loading
     * state; a call with defaultMode (1) matches neither case and does nothing.
     */
    public final int refreshAdapterMode = 4;
    private final int rebuildTabsMode = 5;
    private final int defaultMode = 1;

    @Override
    public View onCreateView(final LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.inflater = inflater;
        // attachToRoot is false because the fragment returns the view and the framework attaches
        // it.
        View view = inflater.inflate(R.layout.fragment_class_review, container, false);
        listView = (ListView) view.findViewById(R.id.listView1);
        listView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        loadingView = (LinearLayout) view.findViewById(R.id.loadingBar);
        View headView = inflater.inflate(R.layout.layout_head_class_review, null, false);
        // The header goes in before setAdapter runs in onActivityCreated, and the list counts it
        // as item position 0.
        listView.addHeaderView(headView);
        tabContainer = (LinearLayout) headView.findViewById(R.id.id_tab_container);
        tabContainer.setGravity(Gravity.CENTER_VERTICAL);
        // The title and continue bar come from the root view, not from the header.
        titleText = (TextView) view.findViewById(R.id.id_history_text);
        continuePlayLayout = (RelativeLayout) view
                .findViewById(R.id.id_history_layout);
        initDownloadManager();
        return view;
    }

    /**
     * 初始化下载管理器。
     */
    public void initDownloadManager() {
        // Access to all downloads is enabled; the first query's cursor is closed at once because
        // its rows are not used here.
        downloadManager = new DownloadManager(getActivity().getContentResolver(), getActivity().getPackageName());
        downloadManager.setAccessAllDownloads(true);
        DownloadManager.Query baseQuery = new DownloadManager.Query().setOnlyIncludeVisibleInDownloadsUi(true);
        downloadManager.query(baseQuery).close();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Colour for course tabs, which start unselected; the "全部" tab is drawn white as the
        // selected one.
        textColor = getActivity().getResources().getColor(R.color.text_color1);
        reviewAdapter = new ClassReviewAdapter(classReviews, getActivity(), downloadManager);
        // 给ListView设置适配器
        listView.setAdapter(reviewAdapter);
        listView.setOnItemClickListener(new OldClassItemClickListener(this));
        listView.setOnItemLongClickListener(new ItemLongClickListener(this));

        continuePlayLayout.setOnClickListener(new PlayClassClickListener(this));
        // One shared LayoutParams, 36dp tall with a 5dp left margin, is reused by every course
        // tab; the "全部" tab gets its own params with a 22dp margin.
        itemLayoutParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, (int) Tool.getPxByDp(
                getActivity(), 36));
        itemLayoutParams.leftMargin = (int) Tool.getPxByDp(getActivity(), 5);
        if (!Tool.isStringEnable(MyPath.Downloadvideo_absolute)) {
            // 下载目录未设置时初始化SD卡路径。
            CheckSD.initSDCard(getActivity());
        }
        // Created here, before onResume runs, so the registration in onResume finds a non-null
        // observer.
        downloadObserver = new ClassReviewObserver(this);
        // 请求课程回顾数据
        requestClassReviews();
    }

    /**
     * 获取课程的视频回顾。
     */
    private void requestClassReviews() {
        // The loading state started here is ended by stopBackgroundTask in the tab-rebuild branch
        // of updateView.
        startBackgroundTask();
        Map<String, String> params = new HashMap<String, String>();
        // Without a selected class in MyDB no request is sent.
        if (MyDB.mMyClassObject != null) {
            params.put("classid", MyDB.mMyClassObject.getCoursesId());
            // The uid is sent only when it is non-empty and IS_TIYANKE is false.
            if (Tool.isStringEnable(MyDB.publicUid) && !MyDB.IS_TIYANKE) {
                params.put("uid", MyDB.publicUid);
            }
            ILog.print("tiyan-->:" + MyDB.IS_TIYANKE);
            params.put("no_cache", "true");
            // 缓存功能已关闭。
            VolleyTool.getInstance(getActivity()).connectToNetWorkUseString(
                    getFragmentName(), ApiUrls.classViewUrl, params,
                    new ClassReviewListener(this),
                    new ClassReviewErrorListener(this));
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        // The observer is unregistered and every request tagged with the fragment name is
        // cancelled, so no download sync or response reaches the fragment while it is paused.
        MobclickAgent.onPageEnd(getFragmentName());
        if (downloadObserver != null) {
            getActivity().getContentResolver()
                    .unregisterContentObserver(downloadObserver);
        }
        VolleyTool.getInstance(getActivity()).cancelAll(getFragmentName());
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart(getFragmentName());
        // Rereads the stored history on each resume, so a video recorded by showPlayHistory shows
        // in the continue bar on return.
        refreshPlayingHistory();
        if (downloadObserver != null) {
            // notifyForDescendants is true, so a change to a single download row under CONTENT_URI
            // also notifies the observer.
            getActivity().getContentResolver().registerContentObserver(Downloads.CONTENT_URI, true, downloadObserver);
        }
    }

    final void rebuildTabs() {
        updateView(rebuildTabsMode);
    }

    /**
     * 重新根据课程回顾重新生成分组的课程回顾。
     *
     * @param groupedReviews 分组的课程回顾
     * @param groupSizes     分组的键
     */
    void regroupReviews(SparseArray<ArrayList<ClassReviewObject>> groupedReviews, ArrayList<Integer> groupSizes) {
        // The keys are sorted ascending, and each group is stored under its rank: keys 12, 3 and 7
        // sort to [3, 7, 12], giving index 0 → group 3, 1 → group 7 and 2 → group 12. This relies
        // on the key list matching the map size.
        if (groupSizes != null && groupedReviews != null) {
            Collections.sort(groupSizes);
            if (groupedReviews.size() == groupSizes.size()) {
                for (int i = 0; i < groupSizes.size(); i++) {
                    this.groupedReviews.put(i, groupedReviews.get(groupSizes.get(i)));
                }
            } else {
                // If the sizes differ, groups are copied in the SparseArray's own key order, which
                // is also ascending. Entries already stored at higher indexes stay in place in
                // both branches.
                for (int i = 0; i < groupedReviews.size(); i++) {
                    this.groupedReviews.put(i, groupedReviews.valueAt(i));
                }
            }
        }
    }

    /**
     * 记录并显示正在播放的视频。
     */
    void showPlayHistory(PlayHistoryObject playHistory) {
        // The record is stored twice in MyDB, once as the latest video and once under its id;
        // refreshPlayingHistory reads it back by course id.
        titleText.setText(playHistory.getTitle());
        MyDB.setPlayingVedio(getActivity(), playHistory);
        MyDB.setPlayingVedioWithId(getActivity(), playHistory);
    }

    public void updateView(int refreshMode) {
        switch (refreshMode) {
            case refreshAdapterMode:
                if (reviewAdapter != null) {
                    reviewAdapter.notifyDataSetChanged();
                }
                break;
            case rebuildTabsMode:
                // Old tabs are discarded before any new ones are added, so repeated rebuilds do
                // not pile up views.
                tabViews.clear();
                tabContainer.removeAllViews();
                if (groupCount > 0) {
                    tabContainer.setVisibility(View.VISIBLE);
                    View allClassItem = inflater.inflate(R.layout.item_review_tab, null, false);
                    TextView item_text = (TextView) allClassItem.findViewById(R.id.id_item_name);
                    item_text.setText("全部");
                    item_text.setTextColor(Color.WHITE);
                    ImageView item_img = (ImageView) allClassItem.findViewById(R.id.id_item_arr);
                    item_img.setBackgroundResource(R.drawable.classid_arrow_select);
                    LinearLayout.LayoutParams item_lp = new LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.WRAP_CONTENT,
                            (int) Tool.getPxByDp(getActivity(), 36));
                    item_lp.leftMargin = (int) Tool.getPxByDp(getActivity(), 22);
                    allClassItem.setLayoutParams(item_lp);
                    // Tag 100 marks the "全部" tab; each course tab is tagged with its group index,
                    // so the click listener can tell them apart.
                    allClassItem.setTag(100);
                    allClassItem.setOnClickListener(clickListener);
                    tabContainer.addView(allClassItem);
                    tabViews.add(allClassItem);

                    ArrayList<ClassReviewObject> classReviewList;

                    for (int i = 0; i < groupCount; i++) {
                        classReviewList = groupedReviews.get(i);
                        // Only groups with more than one review get a tab. With group sizes [4, 1,
                        // 2], the tabs are "全部", group 0 and group 2, tagged 0 and 2. Each tab is
                        // titled with the course name of its first review.
                        if (classReviewList != null && classReviewList.size() > 1) {
                            View classItem = inflater.inflate(R.layout.item_review_tab, null, false);
                            TextView text = (TextView) classItem.findViewById(R.id.id_item_name);
                            ImageView img = (ImageView) classItem.findViewById(R.id.id_item_arr);
                            text.setText(classReviewList.get(0).getCourse_name());
                            text.setTextColor(textColor);
                            img.setBackgroundResource(R.drawable.classid_arrow_unselect);
                            classItem.setLayoutParams(itemLayoutParams);
                            classItem.setTag(i);
                            classItem.setOnClickListener(clickListener);
                            tabContainer.addView(classItem);
                            tabViews.add(classItem);
                        }
                    }
                } else {
                    // INVISIBLE rather than GONE keeps the header's height when there are no
                    // groups.
                    tabContainer.setVisibility(View.INVISIBLE);
                }
                stopBackgroundTask();
                break;
        }
    }

    /**
     * Created when the object is built, so it already exists when updateView first adds tabs.
     */
    private View.OnClickListener clickListener = new ReviewTabClickListener(this);

    /**
     * The position indexes classReviews directly, and nothing happens when the review has no video
     * URI.
     */
    public void playReview(int position) {
        if (Tool.isStringEnable(classReviews.get(position)
                .getVideo_uri())) {
            String lessonId = classReviews.get(position)
                    .getLesson_id();
            int downStatus = classReviews.get(position)
                    .getDownStatus();
            String videoTitle = classReviews.get(position)
                    .getName();
            if (downStatus == 3) {
                // 播放离线视频的代码。
                String filePath = OpenVideoFile.judgeDownload(videoTitle, MyPath.Downloadvideo + "/" + MyDB.mMyClassObject.getTitle() + "/" + classReviews.get(position).getCourse_name());
                if (filePath == null) {
                    MyToast.ShowToast(getActivity(), "视频文件损坏,请重新下载!");
                } else {
                    PlayHistoryObject playHistoryClass = new PlayHistoryObject();
                    // The history is marked as a class video, not played from the network, and
                    // points at the local path, so the continue bar can reopen it.
                    playHistoryClass.setClass(true);
                    playHistoryClass.setLessionId(lessonId);
                    playHistoryClass.setClassId(MyDB.mMyClassObject
                            .getCoursesId());
                    playHistoryClass.setNet(false);
                    playHistoryClass.setPath(filePath);
                    playHistoryClass.setTitle(videoTitle);
                    showPlayHistory(playHistoryClass);
                    // 使用原生播放器播放
                    GoToViedeoView.goToViedeoNative(getActivity(), filePath);
                }
            } else {
                int net = CheckInternet.isNetworkAvailable(getActivity());
                // A return of 0 streams at once; any other value first shows the dialog, whose
                // positive button continues online and whose negative button opens Wi-Fi settings.
                if (net == 0) {
                    // 播放在线视频的代码。
                    requestVideoUrl(lessonId, videoTitle);
                } else {
                    // 给用户一个确认的机会。
                    ConfirmDialog confirmDialog = ConfirmDialog
                            .create(getActivity());
                    confirmDialog.setMessage("您当前未在WI-FI环境,是否在线播放 ?");
                    confirmDialog.setPositiveButton("继续播放", new ContinueWithoutWifiListener(this, lessonId, videoTitle));
                    confirmDialog.setNegativeButton("打开WI-FI", new WifiSettingsClickListener(this));
                    confirmDialog.show();
                }
            }
        }
    }

    /**
     * 获取在线视频的真实地址。
     *
     * @param lessonId   课程的lesson id
     * @param classTitle 视频标题
     */
    public void requestVideoUrl(String lessonId, String classTitle) {
        // The lesson id and title go to the response listener so it can play and record the video
        // once the real URL arrives.
        startBackgroundTask();
        Map<String, String> params = new HashMap<String, String>();
        params.put("lesson_id", lessonId);
        VolleyTool
                .getInstance(getActivity())
                .connectToNetWorkUseString(
                        getFragmentName(),
                        ApiUrls.lessonVideoUrl,
                        params,
                        new LessonVideoResponseListener(this, lessonId, classTitle),
                        new OldClassErrorListener(this));
    }

    public void refreshPlayingHistory() {
        // With no selected class, the previously loaded playingHistory is kept.
        if (MyDB.mMyClassObject != null) {
            playingHistory = MyDB.getPlayingVedioById(getActivity(), MyDB.mMyClassObject
                    .getCoursesId());
        }
        if (playingHistory != null) {
            // The continue bar appears only for records flagged as class videos; any other record,
            // or none, hides it.
            if (playingHistory.isClass()) {
                String titleStr = playingHistory.getTitle();
                titleText.setText(titleStr);
                continuePlayLayout.setVisibility(View.VISIBLE);
            } else {
                continuePlayLayout.setVisibility(View.GONE);
            }
        } else {
            continuePlayLayout.setVisibility(View.GONE);
        }
    }

    /**
     * 从数据库同步所有下载任务的下载状态
     */
    public void syncDownloadStatus() {
        try {
            DownloadManager.Query baseQuery = new DownloadManager.Query()
                    .setOnlyIncludeVisibleInDownloadsUi(true);
            // An older query object is built first, then the manager is recreated if needed; the
            // query does not depend on it.
            if (downloadManager == null) {
                initDownloadManager();
            }
            Cursor cursor = downloadManager.query(baseQuery);
            // getColumnIndexOrThrow throws for a missing column; that exception, like any other
            // here, is only logged, and the adapter is not refreshed.
            int idColumn = cursor.getColumnIndexOrThrow("_id");
            int statusColumn = cursor
                    .getColumnIndexOrThrow("status");
            int totalSize = cursor
                    .getColumnIndexOrThrow("total_size");
            int downloadedSize = cursor
                    .getColumnIndexOrThrow("bytes_so_far");
            long id;
            int status;
            long total;
            long current;
            int downloadProgress;
            DownloadItem downloadItem;
            while (cursor.moveToNext()) {
                id = cursor.getLong(idColumn);
                total = cursor.getLong(totalSize);
                current = cursor.getLong(downloadedSize);
                status = cursor.getInt(statusColumn);
                downloadProgress = Tool.getProgressValue(total, current);
                // The lookup has two steps, download id → URL → item; rows with no matching item
                // are skipped.
                downloadItem = MyApplication.downloadItemsByUrl.get(MyApplication.downloadUrlsById.get(id));
                if (downloadItem != null) {
                    downloadItem.setDownloadId(id);
                    downloadItem.setTotalBytes(total);
                    downloadItem.setCurrentBytes(current);
                    downloadItem.setStatus(status);
                    downloadItem.setProgress(downloadProgress);
                }
            }
            cursor.close();
            // The adapter is refreshed once, after all rows are copied, so the list redraws with
            // every item's new state.
            updateView(refreshAdapterMode);
        } catch (Exception ex) {
            ILog.e(getFragmentName(), "handleDownloadsChanged()");
        }
    }

    public void showMessage(String message) {
        ILog.tool(getActivity(), message);
    }

    /**
     * 确认删除课程回顾。
     *
     * @param classReview 课程回顾
     */
    public void confirmDelete(final ClassReviewObject classReview) {
        // The lesson id is the key into downloadItemsByUrl, the same map that syncDownloadStatus
        // updates.
        final String url = classReview.getLesson_id();
        DownloadItem item = MyApplication.downloadItemsByUrl
                .get(url);
        String filePath = null;
        filePath = OpenVideoFile.judgeDownload(classReview.getName(),
                MyPath.Downloadvideo + "/" + MyDB.mMyClassObject.getTitle() + "/" + classReview.getCourse_name());
        // A download task takes priority: its delete dialog is shown even when a local file
        // exists. Only without a task is a found file offered for deletion, and with neither,
        // nothing is shown.
        if (item != null) {
            ConfirmDialog confirmDialog = ConfirmDialog
                    .create(getActivity());
            confirmDialog.setMessage("是否删除此任务?");
            confirmDialog.setPositiveButton("删 除",
                    new DeleteDownloadClickListener(this, item, url));
            // A null listener leaves the cancel button with no action of its own.
            confirmDialog.setNegativeButton("取 消", null);
            confirmDialog.show();
        } else if (filePath != null) {
            ConfirmDialog confirmDialog = ConfirmDialog
                    .create(getActivity());
            confirmDialog.setMessage("是否删除此视频?");
            confirmDialog.setPositiveButton("删 除", new DeleteVideoFileClickListener(this, filePath));
            confirmDialog.setNegativeButton("取 消", null);
            confirmDialog.show();
        }
    }
}
