/*
 * Home screen fragment that shows a course list with a swipeable banner header. onCreateView
 * inflates the list and header, wires the views in initViews and starts loadBanners.
 * onActivityCreated calls refreshPage, which checks the network and then sends two Volley
 * requests: one for the class list (the user's list or the trial list, chosen by MyDB.publicUid)
 * and one for the banners. Both are tagged with the fragment name, so onPause cancels them.
 * Results come back through listener objects that take this fragment. Class data is copied from
 * the static IZaodaoMainActivity.classList into the local adapter list by refreshList. Banner data
 * flows through loadBannerData and showBanners, which builds the pages, the indicator dots and a
 * 4-second Timer.
 */
package com.example.izaodao_app.activity.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.izaodao_app.R;
import com.example.izaodao_app.activity.IZaodaoMainActivity;
import com.example.izaodao_app.activity.MyMessageActivity;
import com.example.izaodao_app.adapter.ClassListAdapter;
import com.example.izaodao_app.adapter.ImagePagerAdapter;
import com.example.izaodao_app.api.ApiUrls;
import com.example.izaodao_app.json.SetBeforeTime;
import com.example.izaodao_app.util.CheckInternet;
import com.example.izaodao_app.util.ILog;
import com.example.izaodao_app.util.InitImageLoader;
import com.example.izaodao_app.util.MyDB;
import com.example.izaodao_app.util.MyToast;
import com.example.izaodao_app.util.MyTransition;
import com.example.izaodao_app.util.Tool;
import com.example.izaodao_app.util.VolleyTool;
import com.example.izaodao_app.value.Alarm;
import com.example.izaodao_app.value.AlarmObject;
import com.example.izaodao_app.value.BannerObject;
import com.example.izaodao_app.value.ClassObject;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 课程列表主界面
 *
 */
public class HomeFragment extends BaseFragment implements View.OnClickListener {

    /**
     * {轮播横幅的点点}
     **/
    private ImageView[] indicatorViews;

    /**
     * Timer{页面跳转计时}
     **/
    public Timer pageTimer = null;

    /**
     * TimerTask{页面跳转任务}
     **/
    public TimerTask pageTimerTask;

    /**
     * int{当前页面数}
     **/
    int currentPage = 0;

    /**
     * BannerObject{轮播图片的信息}
     **/
    ArrayList<BannerObject> banners = null;

    /**
     * ImageView{未查看到的消息图标}
     **/
    public ImageView messageIcon;

    /**
     * List{课程列表}
     **/
    private ArrayList<ClassObject> classList = new ArrayList<ClassObject>();

    /**
     * View{页面View}
     **/
    private View contentView;

    /**
     * ListView{课程列表}
     **/
    private ListView classListView;

    /**
     * ViewPager{顶部的ViewPager}
     **/
    ViewPager bannerPager;

    /**
     * View{顶部View}
     **/
    private View headerView;

    /**
     * ArrayList<ImageView>{轮播图片的列表}
     **/
    private ArrayList<ImageView> bannerViews;

    /**
     * Activity{页面的Activity}
     **/
    Activity hostActivity;

    /**
     * LinearLayout{网络错误显示区域}
     **/
    LinearLayout networkErrorLayout;

    /**
     * ClassListAdapter{课程列表的Adapter}
     **/
    private ClassListAdapter classAdapter;

    /**
     * 错误重新请求次数
     **/
    int retryCount = 3;

    /**
     * List<AlarmObject>{所获取的掌握闹钟信息}
     **/
    List<AlarmObject> alarmList;

    /**
     * long{上次刷新页面时间}
     **/
    public long lastRefreshTime;

    /**
     * String[]{轮播图片的链接}
     **/
    public static String[] bannerLinks = null;

    /**
     * Stays true until the first onDataLoaded. While it is true, requestClassData does not start
     * the background task, and onDataLoaded hides the host activity's guide exactly once.
     */
    boolean needsInit = true;
    /**
     * Set by onDataLoaded on every call, not only the first.
     */
    boolean initialized = false;
    boolean refreshing = false;

    /**
     * boolean{课程列表是否已有回应}
     **/
    volatile boolean classListAnswered = false;

    /**
     * 课程列表加载结束，关闭加载框
     */
    void finishLoading() {
        // Ending the class list load only stops the background task; the list itself is refreshed
        // elsewhere.
        this.stopBackgroundTask();
    }

    /**
     * 在主线程中重新加载页面数据
     */
    void retryLoading() {
        // Goes through uiHandler so off-thread callers can trigger a refresh; stopPageTimer clears
        // this handler's queue, which would also drop a retry that is still pending.
        uiHandler.post(this::refreshPage);
    }

    /**
     * 请求课程数据
     */
    void requestClassData(String uid) {
        // Skipped on the first load, so the first request runs without a background-task start.
        if (!needsInit) {
            this.startBackgroundTask();
        }
        // Defaults to the trial list; a uid that passes Tool.isStringEnable switches to the user's
        // own list and adds it as the uid parameter.
        String url = ApiUrls.trialClassListUrl;
        Map<String, String> params = new HashMap<String, String>();
        if (Tool.isStringEnable(uid)) {
            url = ApiUrls.myClassListUrl;
            params.put("uid", uid);
            // The global IS_TIYANKE flag records which of the two lists was requested, for code
            // that reads it later.
            MyDB.IS_TIYANKE = false;
        } else {
            MyDB.IS_TIYANKE = true;
        }
        // no_cache is sent with both URL choices.
        params.put("no_cache", "true");
        // Asynchronous; the result goes to HomeMyClassListener and failures to
        // HomeMyClassErrorListener, both holding this fragment.
        VolleyTool.getInstance(getActivity())
                .connectToNetWorkUseString(this.getFragmentName(), url,
                        params, new HomeMyClassListener(this),
                        new HomeMyClassErrorListener(this));
    }

    /**
     * 刷新页面的网络错误提醒，并且进行页面数据刷新
     */
    private void refreshPage() {
        // A return value of 2 is treated as no network here.
        if (CheckInternet.isNetworkAvailable(hostActivity) == 2) {
            // The error area replaces the list only when no class list is cached; with cached data
            // the old list stays and only the toast appears.
            if (IZaodaoMainActivity.classList == null || IZaodaoMainActivity.classList.size() == 0) {
                networkErrorLayout.setVisibility(View.VISIBLE);
                classListView.setVisibility(View.GONE);
            }
            this.stopBackgroundTask();
            MyToast.ShowToast(hostActivity, "网络不给力,请稍后重试!");
            return;
        }

        // The retry budget is reset to 3 each time the network check passes.
        retryCount = 3;
        networkErrorLayout.setVisibility(View.GONE);
        classListView.setVisibility(View.VISIBLE);
        // 载入课程列表
        requestClassData(MyDB.publicUid);
        // The banner request is sent right after the class request without waiting for it.
        loadHomeInfo();
    }

    /**
     * 当数据加载完成、视图重绘后应该执行的操作
     */
    final void onDataLoaded() {
        // getActivity() can be null once the fragment is detached, so the guide is hidden only
        // when an activity is present.
        if (needsInit) {
            IZaodaoMainActivity activity = (IZaodaoMainActivity) getActivity();
            if (activity != null) {
                activity.hideGuide();
            }
            needsInit = false;
        }
        initialized = true;
    }

    /**
     * 获取掌握闹钟对象信息
     */
    private void loadAlarmList() {
        // 若闹钟列表未获取到，则获取闹钟列表
        if (alarmList == null || alarmList.size() <= 0) {
            Map<String, String> params = new HashMap<String, String>();
            // A null uid is omitted, but an empty uid is still sent.
            if (MyDB.publicUid != null) {
                params.put("uid", MyDB.publicUid);
            }
            // Sent only while no alarms are held, so repeated calls do not refetch a non-empty
            // list.
            VolleyTool.getInstance(getActivity()).connectToNetWorkUseString(this.getFragmentName(), ApiUrls.lastLessonUrl, params, new HomeLastLessonListener(this), new HomeErrorListener(this));
        }
    }

    /**
     * 设置闹钟提前时间
     */
    public List<AlarmObject> adjustAlarmTimes(int times) {
        // Only 1 and 2 are treated as hours, and 5, 15 and 30 as minutes; any other value returns
        // alarmList unchanged. For example, the default 15 calls setBeforeTimeMin(15, alarmList).
        switch (times) {
            case 1:
                alarmList = SetBeforeTime.setBeforeTimeHour(times, alarmList);
                break;
            case 2:
                alarmList = SetBeforeTime.setBeforeTimeHour(times, alarmList);
                break;
            case 5:
                alarmList = SetBeforeTime.setBeforeTimeMin(times, alarmList);
                break;
            case 15:
                alarmList = SetBeforeTime.setBeforeTimeMin(times, alarmList);
                break;
            case 30:
                alarmList = SetBeforeTime.setBeforeTimeMin(times, alarmList);
                break;
        }
        return alarmList;
    }

    /**
     * 显示轮播图片
     */
    public void showBanners(String[] urls) {

        // A fresh list is built on each call, and the adapter below replaces the old pages.
        bannerViews = new ArrayList<ImageView>();
        for (String url : urls) {
            ImageView imgView = new ImageView(hostActivity);
            // 设置图片拉伸填充
            imgView.setScaleType(ImageView.ScaleType.FIT_XY);
            InitImageLoader.getInstance().disPlayImage(url, imgView);
            bannerViews.add(imgView);
        }

        bannerPager.setVisibility(View.VISIBLE);
        ImagePagerAdapter adapter = new ImagePagerAdapter(bannerViews, getActivity());// 实例化
        // pager适配器
        bannerPager.setAdapter(adapter);// 加载适配器

        bannerPager.setOnPageChangeListener(new HomePageChangeListener(this)); // 位置改变监听器
        // The old timer is cancelled before setupIndicators schedules a new one, so repeated
        // banner loads do not stack timers; this also clears uiHandler's queue.
        this.stopPageTimer();
        setupIndicators(urls.length);
        // Marks the data as loaded once the banners are shown, not when the class list arrives.
        onDataLoaded();

        // 若开启了闹钟，则获取闹钟的信息（主要提醒时间）
        if (MyDB.getSharePreferences(hostActivity)
                .getBoolean("alarmOpenClose", true)
                && !MyDB.publicUid.equals("")) {
            // Runs only when the alarmOpenClose preference is on (default true) and a non-empty
            // uid is set.
            loadAlarmList();
        }

        // 若网络正常，则检查更新
        if (CheckInternet.isNetworkAvailable(hostActivity) == 0) {
            // The update check runs only when the network check returns 0.
            checkUpdateOnFirstStart();
        }

    }

    /**
     * 根据Banner的数量决定底部指示点的多少
     */
    public void setupIndicators(int length) {
        // Sized to the banner count; updateIndicator indexes into this array by page number.
        indicatorViews = new ImageView[length];
        LinearLayout indicators_ll = (LinearLayout) headerView.findViewById(R.id.indicators_ll);
        indicators_ll.removeAllViews();

        // 为指示点添加图片资源
        for (int i = 0; i < length; i++) {
            ImageView indicator = new ImageView(hostActivity);
            // LayoutParams values are pixels: 12×12 dots with 7 px side margins and 10 px top and
            // bottom margins.
            LinearLayout.LayoutParams plp = new LinearLayout.LayoutParams(12, 12);
            plp.setMargins(7, 10, 7, 10);
            indicator.setLayoutParams(plp);
            indicatorViews[i] = indicator;
            // The first dot starts highlighted to match the pager's first page.
            if (i == 0) {
                indicatorViews[i].setBackgroundResource(R.drawable.home_c_indicator);
            } else {
                indicatorViews[i].setBackgroundResource(R.drawable.home_c_indicator_b);
            }
            indicators_ll.addView(indicatorViews[i]);
        }

        /**
         * 开启定时器,每隔4秒自动播放新图片
         */
        try {
            // First fires after 4000 ms and then every 4000 ms on the Timer's own thread, running
            // HomeRefreshTimerTask.
            pageTimer = new Timer();
            pageTimerTask = new HomeRefreshTimerTask(this);
            pageTimer.schedule(pageTimerTask, 4000, 4000);
        } catch (Exception e) {
            ILog.e(this.getFragmentName(), "startTask", e);
        }

    }

    /**
     * 根据当前页面来更新指示指示点
     *
     * @param index
     */
    public void updateIndicator(int index) {
        // The matching dot gets home_c_indicator and every other dot the _b variant; an index
        // outside the array leaves all dots unhighlighted.
        for (int i = 0; i < indicatorViews.length; i++) {
            if (i == index) {
                indicatorViews[i]
                        .setBackgroundResource(R.drawable.home_c_indicator);
            } else {
                indicatorViews[i]
                        .setBackgroundResource(R.drawable.home_c_indicator_b);
            }
        }
    }

    /**
     * 启动加载banner的线程
     */
    public void loadBanners() {
        // Banner loading starts on a separate thread.
        new HomeNetworkCheckThread(this).start();
    }

    /**
     * 切换到当前页面
     *
     * @param length 页面总数
     */
    public void scrollToPage(int length) {
        try {
            // Wraps only by resetting to 0. For example, with length 3, a currentPage of 3 becomes
            // 0, and the pager scrolls smoothly back to the first banner.
            if (currentPage >= length) {
                currentPage = 0;
            }

            bannerPager.setCurrentItem(currentPage, true);
        } catch (Exception ex) {
            // Only the tag and label are logged; the caught exception is not passed on.
            ILog.e(this.getFragmentName(), "setmyPagerIndex");
        }
    }

    /**
     * 初始化界面
     */
    public void initViews() {
        TextView blank_rs_tv = (TextView) contentView.findViewById(R.id.blank_rs_tv);
        // Two font colours split the message from the clickable "refresh" prompt.
        blank_rs_tv.setText(Html.fromHtml("<font color='#777777'>哎哟，网不好，请</font><font color='#1e93f0'>点击刷新</font>"));

        networkErrorLayout = (LinearLayout) contentView.findViewById(R.id.blank_rl);
        // A click on the error area reaches onClick, which runs refreshPage again.
        networkErrorLayout.setOnClickListener(this);

        RelativeLayout title_rl = (RelativeLayout) headerView.findViewById(R.id.title_rl);
        ImageButton message_ibtn = (ImageButton) headerView.findViewById(R.id.message_ibtn);
        messageIcon = (ImageView) headerView.findViewById(R.id.message_iv);
        message_ibtn.setOnClickListener(this);
        bannerPager = (ViewPager) headerView.findViewById(R.id.banner_viewpager);
        ((IZaodaoMainActivity) getActivity()).setTabViews(title_rl,
                message_ibtn, messageIcon);

        // 设置轮播图片的大小为屏幕的宽度
        int height = (int) (hostActivity.getWindowManager().getDefaultDisplay().getHeight() * 0.36619718309859156);
        int width = hostActivity.getWindowManager().getDefaultDisplay().getWidth();
        // The banner height is about 36.6% of the screen height: a 1920 px display gives (int)
        // 703.09 = 703. The width is the full screen width.
        RelativeLayout banner_rl = (RelativeLayout) headerView.findViewById(R.id.banner_rl);
        // The cast requires banner_rl's parent in the header layout to be a LinearLayout.
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) banner_rl.getLayoutParams();
        lp.height = height;
        lp.width = width;
        banner_rl.setLayoutParams(lp);

        // 初始化课程列表Adapter
        classAdapter = new ClassListAdapter(classList, hostActivity);
        // The adapter wraps the same classList instance that refreshList clears and refills, so
        // notifyDataSetChanged is enough to update it.
        classListView.setAdapter(classAdapter);
        classListView.setOnItemClickListener(new HomeItemClickListener(this));
    }

    /**
     * 刷新课程列表
     */
    public void refreshList() {
        this.stopBackgroundTask();
        // When the static list is null, the local list is left as it was, but the background task
        // is still stopped.
        if (IZaodaoMainActivity.classList != null) {
            classList.clear();
            classList.addAll(IZaodaoMainActivity.classList);
            classAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 加载Banner的数据
     */
    public void loadBannerData() {
        // 根据获取的数据下载图片
        String[] images = new String[banners.size()];
        // Parallel arrays: links[i] belongs to the banner whose image is images[i], so a page
        // index can look up its link in the static bannerLinks.
        String[] links = new String[banners.size()];
        for (int i = 0; i < banners.size(); i++) {
            images[i] = banners.get(i).geturl();
            links[i] = banners.get(i).getlink();
        }

        HomeFragment.bannerLinks = links;
        showBanners(images);
    }

    /**
     * 从服务器上获取轮播图片等首页信息
     */
    public void loadHomeInfo() {
        // Sent without parameters and tagged with the fragment name; the response goes to
        // HomeBannerListener.
        VolleyTool.getInstance(getActivity())
                .connectToNetWorkUseString(this.getFragmentName(),
                        ApiUrls.bannerUrl, null,
                        new HomeBannerListener(this),
                        new HomeBannerErrorListener(this));
    }

    /*
     * 设置闹钟
     */
    public void setAlarmIfEnabled() {
        //默认提醒时间
        int watchTime = MyDB.getSharePreferences(hostActivity).getInt("alarmWathTime", 15);
        //提醒闹钟设置
        Alarm msg = new Alarm(hostActivity, adjustAlarmTimes(watchTime));
        // Uses the alarmWathTime preference, default 15, so the default lead time takes the
        // minutes branch of adjustAlarmTimes.
        msg.setAlarm();
    }

    /**
     * 首次启动时检查更新
     */
    public void checkUpdateOnFirstStart() {
        // 首次开启
        if (IZaodaoMainActivity.isFirstStart) {
            // The flag is cleared before the check, so the update dialog is attempted once per
            // process even if the check fails.
            IZaodaoMainActivity.isFirstStart = false;
            // 检查更新
            com.example.izaodao_app.update.UpdateDialog
                    .checkUpdate(this.getActivity());
        }
    }

    /**
     * 暂停定时器
     */
    public void stopPageTimer() {
        // Cancels both the Timer and its task, nulls them so setupIndicators can create fresh
        // ones, and empties uiHandler's queue.
        try {
            if (pageTimer != null) {
                pageTimer.cancel();
            }
            if (pageTimerTask != null) {
                pageTimerTask.cancel();
            }
            pageTimerTask = null;
            pageTimer = null;
            uiHandler.removeCallbacksAndMessages(null);
        } catch (Exception e) {
            e.printStackTrace();
            ILog.e(this.getFragmentName(), "stopTask");
        }
    }
    /**
     * Handler{非主线程发送消息到主线程的载体}
     **/
    @SuppressLint("HandlerLeak")
    Handler uiHandler = new HomeFragmentHandler(this);

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // Runs after onCreateView, so the views that refreshPage touches already exist.
        super.onActivityCreated(savedInstanceState);
        // 刷新页面数据
        refreshPage();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.blank_rl:
                // 刷新页面数据
                refreshPage();
                break;
            case R.id.message_ibtn:
                // 隐藏未读消息图标
                messageIcon.setVisibility(View.GONE);
                //打开消息通知页面
                startActivity(new Intent(getActivity(), MyMessageActivity.class));
                // Applies the shared entry transition right after starting the message screen.
                MyTransition.ComeIn(getActivity());
                break;
            default:
                break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // 载入页面View
        contentView = inflater.inflate(R.layout.home_fragment, container, false);

        // 初始化顶部的View
        headerView = inflater.inflate(R.layout.home_fragment_header, null);

        classListView = (ListView) contentView.findViewById(R.id.main_list);
        classListView.setOverScrollMode(ListView.OVER_SCROLL_NEVER);
        // The header is added before initViews sets the adapter; older ListView versions require
        // that order.
        classListView.addHeaderView(headerView);

        // Cached before initViews, which builds views and the adapter from hostActivity.
        hostActivity = getActivity();

        //初始化页面
        this.initViews();

        // 设置当前页面刷新的时间
        lastRefreshTime = System.currentTimeMillis();

        // 获取轮播图
        this.loadBanners();
        // Banners are requested here, while the class list and home info are requested later from
        // onActivityCreated.
        return contentView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The base onDestroy runs first and clears its own handler; this then stops the banner
        // Timer and clears uiHandler.
        this.stopPageTimer();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Closes the analytics page session that onResume opens.
        MobclickAgent.onPageEnd(this.getFragmentName());
        VolleyTool.getInstance(getActivity()).cancelAll(this.getFragmentName());
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart(this.getFragmentName());
    }

}
