/*
 * Lists downloaded videos found on disk under two storage roots, either as one flat list or
 * grouped by folder, and lets the user open, delete, pause or resume downloads. refreshList drives
 * the rescan: loadDownloadDirs clears and refills the shared lists, listDownloadFiles and
 * addVideosFromDir append videos to the static videoList, and updateListView then picks an
 * adapter. A content observer on Downloads.CONTENT_URI is registered in onResume and unregistered
 * in onPause. handleDownloadsChanged copies provider progress into DownloadItem objects kept in
 * MyApplication maps and then messages downloadHandler. Deletion removes map entries, marks
 * unfinished provider rows deleted, deletes the files and rescans.
 */
package com.example.izaodao_app.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.izaodao_app.R;
import com.example.izaodao_app.adapter.DownloadTypeAdapter;
import com.example.izaodao_app.adapter.MyCourseDownloadAdapter;
import com.example.izaodao_app.api.ApiUrls;
import com.example.izaodao_app.dialog.ConfirmDialog;
import com.example.izaodao_app.callback.ResultCallback;
import com.example.izaodao_app.util.CheckMediaFile;
import com.example.izaodao_app.util.CheckSD;
import com.example.izaodao_app.util.ILog;
import com.example.izaodao_app.util.MyDB;
import com.example.izaodao_app.util.MyPath;
import com.example.izaodao_app.util.MyToast;
import com.example.izaodao_app.util.MyTransition;
import com.example.izaodao_app.util.OpenVideoFile;
import com.example.izaodao_app.util.ParseToIntMumber;
import com.example.izaodao_app.util.Tool;
import com.example.izaodao_app.util.VolleyTool;
import com.example.izaodao_app.value.DownLoadFileDirObject;
import com.example.izaodao_app.value.MyVideoObject;
import com.example.izaodao_app.value.PlayHistoryObject;
import com.mozillaonline.providers.DownloadItem;
import com.mozillaonline.providers.DownloadManager;
import com.mozillaonline.providers.downloads.DownloadService;
import com.mozillaonline.providers.downloads.Downloads;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 下载管理主界面：包含下载中和已完成框，以及下载管理的ListView和控制栏
 *
 */
public class DownloadManagerActivity extends BaseActivity {

	//继续下载
	public static final int ACTION_RESUME = 1;
	//暂停下载
	public static final int ACTION_PAUSE = 2;

	// 正在播放
	private RelativeLayout playingLayout;
	// 播放
	PlayHistoryObject playHistory;
	// 关闭页面
	RelativeLayout backLayout;
	// 全选
	RelativeLayout checkAllLayout;
	// 选择返回或删除
	Button bottomButton;
	// 手机未发现提示
	RelativeLayout tipLayout;
	// 全部课程ListView
	ListView listView;
	//上方的的选中图标
	ImageView topIcon;
	ImageView bottomIcon;
	//完成页分隔线
	View firstDivider;
	//全选项分隔线
	View secondDivider;
	// 全选
	ImageView checkAllIcon;
	// 标题
	TextView titleView;
	// 按钮中的文字
	TextView countView;
	// 下载管理类
	DownloadManager downloadManager;
	// 下载List适配器
	DownloadTypeAdapter downloadTypeAdapter;
	// 全部课程适配器
	public MyCourseDownloadAdapter myCourseAdapter;
	//使用本地课程列表
	boolean useVideoList = true;
	// 是否编辑
	boolean isEditMode = false;
	// 按修改时间倒序(最新在前)
	boolean reverseOrder;
	// 正在浏览某个文件夹
	boolean isScanMode;

	/**
	 * Registered in onResume and unregistered in onPause, so download changes are only observed
	 * while this screen is in the foreground.
	 */
	private DownloadContentObserver downloadContentObserver;

	/**
	 * Parallel to downloadDirs: index i in both lists refers to the same top-level folder, and
	 * entry i holds the names of that folder's non-empty subfolders. The adapter receives these
	 * exact instances in initViews, so they are cleared and refilled in place, never reassigned.
	 */
	private List<ArrayList<DownLoadFileDirObject>> downloadDirGroups = new ArrayList<ArrayList<DownLoadFileDirObject>>();
	/**
	 * One entry per non-empty top-level download folder across both roots. Its size decides the
	 * footer and bottom-button layout in updateListView.
	 */
	ArrayList<DownLoadFileDirObject> downloadDirs = new ArrayList<DownLoadFileDirObject>();
	//全部下载完成以后
	static ArrayList<MyVideoObject> videoList;
	private Button allCoursesButton;

	/**
	 * Receives message 2 whenever updateListView finds nothing to show, and message 1 after
	 * handleDownloadsChanged has updated item progress.
	 */
	@SuppressLint("HandlerLeak")
	Handler downloadHandler = new DownloadHandler(this);

	//第一次进入
	boolean isInitialized = true;

	/**
	 * Created during field initialisation, before onCreate, and handed to myCourseAdapter in
	 * initViews.
	 */
	private ResultCallback downloadCheckCallback = new DownloadCheckListener(this);

	/**
	 * Passed to downloadTypeAdapter in initViews and detached again in closeActivity.
	 */
	private ResultCallback pathSelectCallback = new PathSelectCallback(this);

	/**
	 * One instance serves backLayout, checkAllLayout and bottomButton. onKeyDown also calls it
	 * directly with checkAllLayout to leave edit mode.
	 */
	View.OnClickListener toolbarClickListener = new ToolbarClickListener(this);

	/**
	 * 设置是否显示“全部课程”按钮
	 *
	 */
	void setFooterVisible(boolean bool) {
		// The footer-count checks make both branches repeatable: the button is added at most once
		// and removed only when present. This assumes allCoursesButton is the only footer this
		// list ever gets.
		if ( bool ) {
			if ( listView.getFooterViewsCount() == 0 ) {
				listView.addFooterView(allCoursesButton);
			}
		} else {
			if ( listView.getFooterViewsCount() > 0 ) {
				listView.removeFooterView(allCoursesButton);
			}
		}
	}

	/**
	 * 获取文件夹底下所有文件
	 *
	 * @param mainPath
	 *            该地址给底下的达到mp4文件
	 */
	private ArrayList<DownLoadFileDirObject> listDownloadFiles(String mainPath) {
		// Scans one level of mainPath. Each non-empty subfolder has its media files appended to
		// videoList and its name added to the returned list. Each non-empty media file sitting
		// directly in mainPath is appended to videoList, grouped under mainPath's folder name. The
		// method returns an empty list, never null, when nothing matches.
		ILog.print("mainPath::" + mainPath);
		// 本地下载文件的子目录
		ArrayList<DownLoadFileDirObject> list = new ArrayList<DownLoadFileDirObject>();

		// 创建主文件夹
		File f = new File(mainPath);
		// listFiles yields null when the path is not a readable directory; the method then skips
		// the loop and returns the empty list.
		File[] files = f.listFiles();
		if (files != null) {
			ILog.print("子文件夹：：" + files.length);
			for (int i = 0; i < files.length; i++) {
				// 子文件夹
				ILog.print("：：" + files[i].isDirectory() + " size: " + CheckSD.getFilesSize(files[i]));
				// 如果是文件夹并且有文件
				if ((files[i].isDirectory()) && (CheckSD.getFilesSize(files[i]) > 0)) {
					String path = mainPath + "/" + files[i].getName();
					// dirname is null here, so each video takes its immediate parent folder's name
					// as its group name.
					addVideosFromDir(path, null);
					DownLoadFileDirObject object = new DownLoadFileDirObject();
					object.setName(files[i].getName());
					list.add(object);
				} else {
					// 如果是文件,并且有文件
					if ((!files[i].isDirectory()) && (CheckSD.getFileSize(files[i]) > 0)) {
						MyVideoObject videoObject = new MyVideoObject();
						// The title drops the last four characters, so "lesson1.mp4" becomes
						// "lesson1". Math.max keeps the end index from going negative on names
						// shorter than four characters, e.g. "ab" gives "".
						String videoname = files[i].getName().substring(0, Math.max(0, files[i].getName().length() - 4));
						String path = files[i].getPath();
						// Type is the text after the last dot. With no dot, lastIndexOf returns -1
						// and the whole name becomes the type.
						String type = files[i].getName().substring(files[i].getName().lastIndexOf(".") + 1);
						long lastModified = files[i].lastModified();
						// 如果是mp4或者3gp文件
						boolean isFlag = CheckMediaFile.checkMediaFile(type);
						if (isFlag) {
							videoObject.setSize(CheckSD.getFileSize(files[i]));
							videoObject.setType(type);
							videoObject.setTitle(videoname);
							videoObject.setPath(path);
							videoObject.setLastModified(lastModified);

							String dirname = new File(files[i].getParent()).getName();
							videoObject.setGroupName(dirname);

							videoList.add(videoObject);
						}
					}
				}
			}
		}
		return list;
	}

	/**
	 * 添加mp4文件目录
	 *
	 * @param path
	 *            地址
	 */
	void addVideosFromDir(String path, String dirname) {
		// loadVideosFromDir returns null for an empty path, so that case and an empty result both
		// leave videoList unchanged.
		ArrayList<MyVideoObject> list = loadVideosFromDir(path, dirname);
		if (null != list && list.size() > 0)
			videoList.addAll(list);
	}

	/**
	 * 遍历指定目录中的所有mp4文件
	 *
	 * @param path
	 *            地址
	 */
	private ArrayList<MyVideoObject> loadVideosFromDir(String path, String dirname) {
		// Non-recursive: subdirectories are skipped, and only files whose extension passes
		// CheckMediaFile are kept. A non-null dirname becomes every video's group name; a null
		// dirname uses each file's parent folder name. The method returns null only for an empty
		// path.
		ArrayList<MyVideoObject> list = new ArrayList<MyVideoObject>();
		if (TextUtils.isEmpty(path)) {
			return null;
		} else {
			// 创建主文件夹
			File f = new File(path);
			File[] files = f.listFiles();
			if (null != files && files.length > 0) {
				for (int j = 0; j < files.length; j++) {
					if (files[j].isDirectory()) {
						continue;
					} else {
						MyVideoObject videoObject = new MyVideoObject();
						String videoname = files[j].getName().substring(0, Math.max(0, files[j].getName().length() - 4));
						String pathNew = files[j].getPath();
						String type = files[j].getName().substring(files[j].getName().lastIndexOf(".") + 1);
						long lastModified = files[j].lastModified();

						// 如果是mp4或者3gp文件
						boolean isFlag = CheckMediaFile.checkMediaFile(type);
						if (isFlag) {
							videoObject.setSize(CheckSD.getFileSize(files[j]));
							videoObject.setType(type);
							videoObject.setTitle(videoname);
							videoObject.setPath(pathNew);
							videoObject.setLastModified(lastModified);

							if (null == dirname) {

								String headDirname = new File(files[j].getParent()).getName();
								videoObject.setGroupName(headDirname);
							} else {
								videoObject.setGroupName(dirname);
							}
							list.add(videoObject);
						} else
							continue;
					}
				}
			}
		}
		return list;
	}

	private void initViews() {

		// Order matters here. Views are bound first, then the adapters, then the download manager.
		// videoList is created before myCourseAdapter because the adapter is given that same list
		// instance.
		listView = (ListView) findViewById(R.id.allcourses_listview_downloadmanageractivity);
		// 去除listview拖动到底的蓝光效果
		listView.setOverScrollMode(View.OVER_SCROLL_NEVER);

		playingLayout = (RelativeLayout) findViewById(R.id.rlayout_downmanager_remind);
		tipLayout = (RelativeLayout) findViewById(R.id.rlayout_downmanager_title);
		backLayout = (RelativeLayout) findViewById(R.id.VideoManager_doneEdit);

		//添加监听器并且在监听器中区分
		backLayout.setOnClickListener(toolbarClickListener);

		checkAllLayout = (RelativeLayout) findViewById(R.id.VideoManager_editMode);
		checkAllLayout.setOnClickListener(toolbarClickListener);
		//返回或删除
		bottomButton = (Button) findViewById(R.id.top_button);
        bottomButton.setOnClickListener(toolbarClickListener);
		//标题栏文字
		titleView = (TextView) findViewById(R.id.textview_allcourse_title);
		//按钮文字
		countView = (TextView) findViewById(R.id.itemCounttextview_backbutton_downmanager_title);
		//上下文字的图标
		topIcon = (ImageView) findViewById(R.id.checkImag_download_checkall);
        bottomIcon = (ImageView) findViewById(R.id.checkImgBackbutton_downmanager_title);
        //分割线
		firstDivider = findViewById(R.id.firstDivider);
		secondDivider = findViewById(R.id.secondDivider);
		checkAllIcon = (ImageView) findViewById(R.id.check_alldownload_imgbt_downmanager);

		((TextView) findViewById(R.id.mineaUserNametextview_classselection_choiceactivity)).setText("下载管理");

		findViewById(R.id.classSelectionBackbutton_classselection_choiceactivity).setOnClickListener(new MyOnClickListener() {
			@Override
			protected void viewClick(View v) {
				closeActivity();
			}
		});

		//正在播放的视频View
		playingLayout.setOnClickListener(new VideoClickListener(this));

		findViewById(R.id.deleteAllImagView_allcourse_head).setOnClickListener(new MyOnClickListener() {
			@Override
			protected void viewClick(View v) {
				isEditMode = false;
				deleteAll();
				titleView.setText(getResources().getString(R.string.allcourses));
			}
		});

		//数据库观察者
		downloadContentObserver = new DownloadContentObserver(this);
		//List适配器
        downloadTypeAdapter = new DownloadTypeAdapter(this, downloadDirGroups, downloadDirs);
		//设置下载完成界面确认删除监听器
        downloadTypeAdapter.setListener(pathSelectCallback);

		// Created lazily. deleteChecked, deleteAll and handleDownloadsChanged repeat this null
		// check before they use the manager.
		if ( downloadManager == null ) {
			initDownloadManager();
		}
		//保存所有的下载视频
		videoList = new ArrayList<MyVideoObject>();
		//新的有监听器
		myCourseAdapter = new MyCourseDownloadAdapter(this, videoList,downloadCheckCallback);
		//"全部课程"按钮样式
		allCoursesButton = new Button(this);

		allCoursesButton.setText("全部课程");
		// Converts 52 dp to pixels for the current screen density, as is also done for the 7 dp
		// top padding below.
		allCoursesButton.setHeight((int)Tool.getPxByDp(this,52));

		allCoursesButton.setPadding(0,(int)Tool.getPxByDp(this,7),0,0);
		allCoursesButton.setTextSize(18);
		allCoursesButton.setBackgroundColor(Color.WHITE);
		allCoursesButton.setTextColor(getResources().getColor(R.color.bule_color));

		allCoursesButton.setOnClickListener(new RefreshClickListener(this));

		//Item长按监听器
		listView.setOnItemLongClickListener(new VideoLongClickListener(this));
		initItemClick();
		//延迟发送消息
		new DelayedMessageThread(this).start();
	}

	/**
	 * 列表点击事件
	 */
	final void initItemClick(){
		listView.setOnItemClickListener(new DownloadItemClickListener(this));
	}

	 /**
	 * 创建文件夹并且刷新列表
	 */
	final void refreshList() {
		// If the download folder cannot be created, only a toast is shown and the list keeps its
		// previous contents. loadDownloadDirs repeats the same check before it scans.
		if (!CheckSD.createFile(MyPath.Downloadvideo_absolute)) {
			MyToast.ShowToast(this, MyPath.NOSDCard);
		} else {
			loadDownloadDirs();
			updateListView();
		}
	}

	/**
	 * 刷新ListView
	 */
	private void updateListView() {
		// useVideoList starts true, so the flat, sorted video list is the default. The folder view
		// appears only when the flag is false or videoList is null.
		if ( videoList != null && useVideoList) {
			Collections.sort(videoList, new LastModifiedComparator(this));
			listView.setAdapter(myCourseAdapter);
			if (videoList.size() == 0) {
				// In flat mode an empty list still gets its adapter, and message 2 is sent. The
				// footer is always hidden in this mode.
				downloadHandler.sendEmptyMessage(2);
			}
			setFooterVisible(false);
		} else {
			if ( downloadDirs != null ) {
				if (downloadDirs.size() == 0) {
					downloadHandler.sendEmptyMessage(2);
				} else if ( downloadDirs.size() > 3 ){
					setFooterVisible(false);
					bottomButton.setVisibility(View.VISIBLE);
				} else if ( downloadDirs.size() <= 3 && downloadDirs.size() > 0) {
					setFooterVisible(true);
					bottomButton.setVisibility(View.GONE);
				}
				listView.setAdapter(downloadTypeAdapter);
			} else {
				downloadHandler.sendEmptyMessage(2);
			}
		}
	}
	/**
	 * 删除,取消选项
	 */
	final void showDeleteConfirm() {
        //对话框
		final ConfirmDialog confirmDialog = ConfirmDialog.create(this);
		// Both the cancel button and cancelling the dialog run UncheckAllClickListener; only the
		// positive button deletes.
		confirmDialog.setMessage("确定要删除视频?");
		confirmDialog.setNegativeButton("取 消", new UncheckAllClickListener(this));
		confirmDialog.setOnCancelListener(new UncheckAllClickListener(this));
		confirmDialog.setPositiveButton("删 除", new DeleteClickListener(this));
		confirmDialog.show();
	}

	/**
	 * 删除选中的视频
	 */
	final void deleteChecked() {
		// Handles only videos whose checkbox is set. Each title is looked up as a URL in
		// stringCache, and that URL as a DownloadItem. A finished item is only dropped from the
		// maps. An unfinished one is also marked deleted in the provider. The file is deleted
		// whether or not an item was found. refreshList then rebuilds videoList from what remains
		// on disk.
		for (int i = 0; i < videoList.size(); i++) {
			if (videoList.get(i).getcheckBox()) {
				String keyTitle = videoList.get(i).getTitle();
				// The title is the lookup key, so two videos with the same title resolve to the
				// same URL and item.
				String myUrl = MyApplication.stringCache.get(keyTitle);
				// 拿到download Items
				DownloadItem item = MyApplication.downloadItemsByUrl.get(myUrl);
				if (item != null) {
					if ( item.getStatus() == DownloadManager.STATUS_SUCCESSFUL ) {
						MyApplication.downloadUrlsById.remove(item.getDownloadId());
						MyApplication.downloadItemsByUrl.remove(myUrl);
					} else {
						if (downloadManager == null) {
							initDownloadManager();
						}
						MyApplication.downloadUrlsById.remove(item.getDownloadId());
						MyApplication.downloadItemsByUrl.remove(myUrl);
						downloadManager.markRowDeleted(item.getDownloadId());
					}
				}
				// 删除文件
				OpenVideoFile.myDeleteFile(videoList.get(i).getPath());
				// When the deleted file is the one stored as currently playing, an empty history
				// with setClass(false) is saved and the "now playing" bar is hidden.
				if ( playHistory != null && playHistory.getPath().equals(videoList.get(i).getPath()) ) {
					playHistory = new PlayHistoryObject();
					playHistory.setClass(false);
					MyDB.setPlayingVedio(this, playHistory);
					playingLayout.setVisibility(View.GONE);
				}
			}
		}
		// 刷新列表
        refreshList();
		initStorage();

	}

	/**
	 * 删除所有下载任务
	 */
	final void deleteAll() {
		// Runs the same per-video steps as deleteChecked on every entry regardless of its
		// checkbox. It then empties all five MyApplication maps and calls removeAll on the manager
		// created in initViews.
		for (int i = 0; i < videoList.size(); i++) {
			String keyTitle = videoList.get(i).getTitle();
			String myUrl = MyApplication.stringCache.get(keyTitle);
			// 拿到download Items
			DownloadItem item = MyApplication.downloadItemsByUrl.get(myUrl);
			if (item != null) {
				if ( item.getStatus() == DownloadManager.STATUS_SUCCESSFUL ) {
					MyApplication.downloadUrlsById.remove(item.getDownloadId());
					MyApplication.downloadItemsByUrl.remove(myUrl);
				} else {
					if (downloadManager == null) {
						initDownloadManager();
					}
					MyApplication.downloadUrlsById.remove(item.getDownloadId());
					MyApplication.downloadItemsByUrl.remove(myUrl);
					downloadManager.markRowDeleted(item.getDownloadId());
				}
			}
			// 删除文件
			OpenVideoFile.myDeleteFile(videoList.get(i).getPath());
			if ( playHistory != null && playHistory.getPath().equals(videoList.get(i).getPath()) ) {
				playHistory = new PlayHistoryObject();
				playHistory.setClass(false);
				MyDB.setPlayingVedio(this, playHistory);
				playingLayout.setVisibility(View.GONE);
			}
		}
		// The maps are cleared only after the loop, because the loop reads stringCache and
		// downloadItemsByUrl for each video.
		MyApplication.stringCache.clear();
		MyApplication.downloadItemsByUrl.clear();
		MyApplication.downloadUrlsById.clear();
		MyApplication.downloadIdsByUrl.clear();
		MyApplication.downloadItemsById.clear();
		// 更改数据库中的值
		downloadManager.removeAll();
		// 刷新列表
		refreshList();
		initStorage();
	}
	/**
	 * 存储判读
	 */
	private void initStorage() {
		// Only the call's side effects are used; its boolean result changes nothing here.
		if (CheckSD.initSDCard(this)) {

		}
	}

	/**
	 * handle downloads changed
	 */
	final void handleDownloadsChanged() {
		// Reads every provider row visible in the downloads UI. Each row's id is resolved to a URL
		// through downloadUrlsById, and that URL to an item through downloadItemsByUrl. The item's
		// id, sizes, status and progress are then overwritten; rows with no known item are
		// skipped. Any exception, such as a missing column, is logged, and message 1 is not sent.
		Cursor cursor;
		try {
			DownloadManager.Query baseQuery = new DownloadManager.Query()
					.setOnlyIncludeVisibleInDownloadsUi(true);
			// 在下载管理器类中查询
			if (downloadManager == null) {
				initDownloadManager();
			}
			cursor = downloadManager.query(baseQuery);
			// Column indexes are resolved once before the loop, and getColumnIndexOrThrow fails
			// fast if a column is absent.
			int downladId = cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_ID);
			int dManagerStatus = cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_STATUS);
			int totalSize = cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_TOTAL_SIZE_BYTES);
			int currentSize = cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR);

			while (cursor.moveToNext()) {
                //需要查询的参数
				long id;
				long total;
				long current;
				int status;
				int progress;

				// 设置下载ID
				id = cursor.getLong(downladId);
				// 设置总大小
				total = cursor.getLong(totalSize);
				// 设置当前完成
				current = cursor.getLong(currentSize);
				// 设置状态
				status = cursor.getInt(dManagerStatus);
				//设置进度
				progress = ParseToIntMumber.getProgressValue(total, current);
                //查找对应的下载项
				DownloadItem item = MyApplication.downloadItemsByUrl.get(MyApplication.downloadUrlsById.get(id));
				if (item != null) {
					item.setDownloadId(id);
					item.setTotalBytes(total);
					item.setCurrentBytes(current);
					item.setStatus(status);
					item.setProgress(progress);
				}
			}
			cursor.close();
			// Sent only after every row is copied and the cursor is closed, so the handler sees
			// complete progress values.
			downloadHandler.sendEmptyMessage(1);
		} catch (Exception e) {
			Log.e(getPageName(), "handleDownloadsChanged()");
		}
	}

	/**
	 * 开启downloadmanager
	 */
	private void initDownloadManager() {
		// 拿到内容解析器
		downloadManager = new DownloadManager(getContentResolver(), getPackageName());
		// 设置Intent
		Intent intent = new Intent();
		// Starts DownloadService, enables access to all downloads and runs one visible-in-UI
		// query. That query's cursor is closed at once; its rows are not used here.
		intent.setClass(this, DownloadService.class);
		startService(intent);
		downloadManager.setAccessAllDownloads(true);
		DownloadManager.Query baseQuery = new DownloadManager.Query()
				.setOnlyIncludeVisibleInDownloadsUi(true);
		// 在下载管理器类中查询
		downloadManager.query(baseQuery).close();
	}

	/**
	 * 初始化目录
	 */
	private void loadDownloadDirs() {
		// Clears the three shared lists, then scans Root + Downloadvideo for each non-null root.
		// Every non-empty subfolder adds one name to downloadDirs and, at the same index, its
		// listDownloadFiles result to downloadDirGroups. Example: Root1 with folder A holding
		// files and empty folder B gives downloadDirs=[A]. A name present under both roots appears
		// twice.
		if (!CheckSD.createFile(MyPath.Downloadvideo_absolute)) {
			MyToast.ShowToast(this, MyPath.NOSDCard);
		} else {
			// Clearing first is required because listDownloadFiles only appends to videoList;
			// otherwise each refresh would duplicate every video.
			downloadDirs.clear();
			downloadDirGroups.clear();
			videoList.clear();
			// 读文件
			// 跟目录
			if (null != MyPath.Root1) {
				// 主cache文件夹
				File mainFilePath = new File(MyPath.Root1 + MyPath.Downloadvideo);

				File[] files = mainFilePath.listFiles();
				if (null != files) {
					// 拿到mf文件夹中所有文件夹
					for (int i = 0; i < files.length; i++) {
						// 子文件夹
						if ((files[i].isDirectory()) && (CheckSD.getFilesSize(files[i]) > 0)) {
							ArrayList<DownLoadFileDirObject> list = listDownloadFiles(MyPath.Root1 + MyPath.Downloadvideo + "/"
									+ files[i].getName());
							// listDownloadFiles never returns null, so every non-empty folder is
							// added.
							if (null != list) {
								DownLoadFileDirObject fileDirObject = new DownLoadFileDirObject();
								fileDirObject.setName(files[i].getName());
								downloadDirs.add(fileDirObject);
								downloadDirGroups.add(list);
							}
						}
					}
				}
			}
			if (null != MyPath.Root2) {
				// 主cache文件夹
				File mainFilePath = new File(MyPath.Root2 + MyPath.Downloadvideo);

				File[] files = mainFilePath.listFiles();
				if (null != files) {
					// 拿到mf文件夹中所有文件夹
					for (int i = 0; i < files.length; i++) {
						// 子文件夹
						if ((files[i].isDirectory()) && (CheckSD.getFilesSize(files[i]) > 0)) {

							ArrayList<DownLoadFileDirObject> lists = listDownloadFiles(MyPath.Root2 + MyPath.Downloadvideo + "/"
									+ files[i].getName());
							if (null != lists) {
								DownLoadFileDirObject fileDirObject = new DownLoadFileDirObject();
								fileDirObject.setName(files[i].getName());
								downloadDirs.add(fileDirObject);
								downloadDirGroups.add(lists);
							}
						}
					}
				}
			}
		}

	}

	/**
	 * 暂停下载任务
	 */
	public void pauseDownload(long id) {
		// ACTION_PAUSE and ACTION_RESUME are the only difference between this call and
		// resumeDownload; both run a new DownloadControlTask for the given provider id.
		new DownloadControlTask(this, ACTION_PAUSE, id).execute();
	}

	/**
	 * 显示信息 多少个任务 删除多少个任务……
	 *
	 * @param msg
	 *            :信息内容
	 */
	public void showMessage(String msg) {
		MyToast.ShowToast(this, msg);
	}

	public void loadVideoUrl(final String lesson_id, String logpath){

	// A non-numeric lesson_id hides the "now playing" bar and returns without any network request.
	if (!Tool.isInteger(lesson_id)) {
		ILog.makeText("视频无法找到");
		playingLayout.setVisibility(View.GONE);
		return;
	}

	Map<String, String> params = new HashMap<String, String>();
	params.put("lesson_id", lesson_id);

	// The request is tagged with getPageName(); the two listeners handle its success and error
	// results.
	VolleyTool.getInstance(this).connectToNetWorkUseString(getPageName(),
			ApiUrls.lessonVideoUrl, params, new VideoUrlResponseListener(this),
			new VideoUrlErrorListener(this));
}

	public void resumeDownload(long id) {
		new DownloadControlTask(this,ACTION_RESUME, id).execute();
	}

	public void closeActivity() {
		// The adapter listener is cleared before finishing, so later adapter events no longer
		// reach this activity's callback.
		downloadTypeAdapter.setListener(null);
		finish();
		MyTransition.ComeOut(this);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_downloadmanager);
		initViews();
		// Views and adapters are built even without external storage; only a toast is shown in
		// that case.
		if (!CheckSD.checkSDCardIsAvailable()) {
			MyToast.ShowToast(this,
					"外部存储空间不可用，请检查您的SD卡");
		} else {
			initStorage();
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean bl = false;
		if ( keyCode == KeyEvent.KEYCODE_BACK ) {
			// In edit mode, back only leaves edit mode: the flag is cleared, the toolbar handler
			// runs as if checkAllLayout were tapped, and super.onKeyDown is skipped.
			if ( isEditMode ) {
				isEditMode = false;
				toolbarClickListener.onClick(checkAllLayout);
			} else {
				closeActivity();
				bl = super.onKeyDown(keyCode, event);
			}
		} else {
			bl = super.onKeyDown(keyCode, event);
		}
		return bl;
	}

	@Override
	public void onPause() {
		super.onPause();
		// Pairs with the registration in onResume.
		getContentResolver().unregisterContentObserver(downloadContentObserver);
	}

	@Override
	public void onResume() {
		super.onResume();
		tipLayout.setVisibility(View.GONE);
		if (!CheckSD.checkSDCardIsAvailable()) {
			MyToast.ShowToast(this,
					"外部存储空间不可用，请检查您的SD卡");
		} else {
			// Rescans the disk on every resume, so files added or removed while the screen was
			// hidden show up.
			refreshList();
			initStorage();
		}

		// notifyForDescendants is true, so changes to any row under Downloads.CONTENT_URI are
		// reported.
		getContentResolver().registerContentObserver(Downloads.CONTENT_URI,
				true, downloadContentObserver);

		playHistory = MyDB.getPlayingVedio(this);
		// The "now playing" bar is shown only when the stored history has both a usable path and a
		// usable title.
		if (playHistory != null
				&& Tool.isStringEnable(playHistory.getPath()) && Tool.isStringEnable(playHistory.getTitle())) {
			playingLayout.setVisibility(View.VISIBLE);
			TextView titleTextView = (TextView) findViewById(R.id.mineaPhoneNumbertextview_classselection_choiceactivity);
			titleTextView.setText(playHistory.getTitle());
		} else {
			playingLayout.setVisibility(View.GONE);
		}
	}
}
