/*
 * Launch screen with two paths. On a first launch, when the preference FirstComeOn is not true, it
 * goes full screen and shows a four-page guide ViewPager with a row of four dot indicators; the
 * last page has an enter button. On later launches it sends a version request and starts a
 * DecideTimeThread as a splash timer. The request result goes to a VersionListener or
 * VersionErrorListener, page changes go to a PageChangeListener, and the enter button goes to an
 * EnterButtonClickListener, each built with this activity. checkVersionUpdate copies upgrade
 * details from versionObject into static MyDB fields when the server version is newer.
 */
package com.example.izaodao_app.activity;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.example.izaodao_app.R;
import com.example.izaodao_app.adapter.PagerViewAdapter;
import com.example.izaodao_app.api.ApiUrls;
import com.example.izaodao_app.util.ILog;
import com.example.izaodao_app.util.MyDB;
import com.example.izaodao_app.util.MyVersion;
import com.example.izaodao_app.util.Tool;
import com.example.izaodao_app.util.VolleyTool;
import com.example.izaodao_app.value.VersionObject;
import com.umeng.analytics.MobclickAgent;
import com.umeng.fb.FeedbackAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * 主要页面
 */
public class MainActivity extends Activity {

    /**
     * Holds the dot indicators that initIndicators adds in code; it must be bound in onCreate
     * before initViewPager runs.
     */
    LinearLayout indicatorLayout;
    /**
     * Always exactly four entries, one per guide page built in initViewPager.
     */
    private ImageView[] indicators;
    public ViewPager viewPager;
    public PagerViewAdapter pagerAdapter;
    private ArrayList<View> pageViews;

    public long startTime;          //启动开始的时间

    /**
     * Stays null until assigned; checkVersionUpdate does nothing while it is null.
     */
    public VersionObject versionObject = null;             //版本号对象的声明
    public int enterMainMessage = 1;           //进入主页的消息

    /**
     * 处理消息的handler
     */
    Handler handler = new SplashHandler(this);

    /**
     * 设置指示器的方向
     *
     * @param num 选中的位置
     */
    final void setIndicatorSelected(int num) {
        /**
         * 滑动时，显示指示器
         */
        indicatorLayout.setVisibility(View.VISIBLE);
        // The loop is fixed at four dots. A num outside 0..3 leaves every dot dark gray, because
        // no index matches. For example, num 2 makes only the third dot black.
        for (int i = 0; i < 4; i++) {
            if (i == num) {
                indicators[i].setBackgroundResource(R.drawable.corner_black);
            } else {
                indicators[i].setBackgroundResource(R.drawable.corner_darkgray_2);
            }
        }

    }

    /**
     * 初始化底部的指示器
     */
    private void initIndicators() {

        // Four dots to match the four guide pages; the first starts selected because the pager
        // opens on page 0.
        indicators = new ImageView[4];
        for (int i = 0; i < 4; i++) {
            ImageView imageView = new ImageView(this);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            layoutParams.setMargins(7, 10, 7, 10);
            imageView.setLayoutParams(layoutParams);
            indicators[i] = imageView;

            if (i == 0) {
                indicators[i].setBackgroundResource(R.drawable.corner_black);
            } else {
                indicators[i].setBackgroundResource(R.drawable.corner_darkgray_2);
            }

            // Dots are appended, so calling this twice would leave eight children in
            // indicatorLayout.
            indicatorLayout.addView(indicators[i]);
        }

        indicatorLayout.setVisibility(View.VISIBLE);
    }

    /**
     * 获取页面名称
     *
     * @return 返回页面名称
     */
    public String getPageName() {
        // Also used as the request tag in requestVersion and onPause, so pending requests from
        // this page can be cancelled by name.
        return this.getLocalClassName();
    }

    public boolean hasStarted = false;
    /**
     * A Thread can be started only once, so this single instance is guarded by
     * startLoadThreadOnce.
     */
    Thread startLoadThread = new SplashThread(this);


    public void startLoadThreadOnce(){

        // Both checks are needed. onResume resets hasStarted to false, but the thread state is no
        // longer NEW after the first start(), so the thread still runs at most once.
        if(!hasStarted && startLoadThread.getState() == Thread.State.NEW){
            startLoadThread.start();
            hasStarted = true;
        }

    }
    /**
     * 获取设备上的版本信息
     */
    public void requestVersion() {

        Map<String, String> map = new HashMap<String, String>();
        String version = MyVersion.GetVersion(MainActivity.this);
        // Sends the local version name prefixed with "V", for example "V1.2".
        map.put("ver", "V" + version);
        map.put("android_key", "true");

        VolleyTool.getInstance(this).connectToNetWorkUseString(getPageName(), ApiUrls.versionUrl,
                map, new VersionListener(this), new VersionErrorListener(this));

    }

    /**
     * 检查版本更新
     */
    public void checkVersionUpdate() {
        // Returns without effect while no version reply has been stored.
        if (versionObject == null) return;

        try {
            String webVersion = versionObject.getVer();
            String versionInfo = versionObject.getVersionInfo();
            // Only an update flag of exactly "1" leads on to the comparison; any other value, or
            // an unusable string, skips it.
            if (Tool.isStringEnable(versionObject.getUpdate())) {
                if (versionObject.getUpdate().equals("1")) {

                    // An all-digit server version is compared as a number against the local
                    // version code. For example, "25" against local code 23 stores versionName
                    // "25" and versionNumber 25.
                    if (Tool.isInteger(webVersion)) {
                        int locationCode = MyVersion.getVerCode(this);
                        int webVersionCode = Integer.valueOf(webVersion);
                        if (webVersionCode > locationCode) {
                            //将升级有关的值填入

                            MyDB.myDB_string_info = versionInfo;
                            MyDB.myDB_string_versionName = "" + webVersionCode;
                            MyDB.myDB_string_versionNumber = webVersionCode;
                            MyDB.myDB_url_apk = "" + versionObject.getDownload_url();
                            MyDB.IS_MUST_UP = (versionObject.getForced() == 1);
                        }
                    } else {
                        // A non-numeric version such as "V1.3.0" loses its "V" and is compared as
                        // a name with the local version name. Only result 1 stores the upgrade
                        // fields, with versionNumber set to -1 because no numeric code exists.
                        String locationVersion = MyVersion.GetVersion(this);
                        if (webVersion.contains("V"))
                            webVersion = webVersion.replace("V", "");
                        switch (Tool.compareVersion(webVersion, locationVersion)) {
                            case 0:

                                ILog.print("版本号相同无需升级");
                                break;
                            case 1:

                                ILog.print("---版本号不同 ,提示用户升级-----");
                                //将升级有关的值填入

                                MyDB.myDB_string_info = versionInfo;
                                MyDB.myDB_string_versionName = webVersion;
                                MyDB.myDB_string_versionNumber = -1;
                                MyDB.myDB_url_apk = "" + versionObject.getDownload_url();
                                MyDB.IS_MUST_UP = (versionObject.getForced() == 1);
                                break;
                            case -1:

                                ILog.print("最新版本号过低无需升级");
                                break;
                        }

                    }

                }
            }

        } catch (Exception e) {
            // Any exception from parsing or comparison is only logged, so a bad reply leaves the
            // MyDB upgrade fields as they were.
            ILog.e(getPageName(), "Decide", e);
        }
    }

    /**
     * 初始化ViewPager
     */
    public void initViewPager() {
        LayoutInflater mInflater = LayoutInflater.from(this);
        View view1, view2, view3, view4;

        // The guide layouts are inflated with no parent; their layout params come from the
        // ViewPager when the adapter adds them.
        view1 = mInflater.inflate(R.layout.view_guide_1, null);
        view2 = mInflater.inflate(R.layout.view_guide_2, null);
        view3 = mInflater.inflate(R.layout.view_guide_3, null);
        view4 = mInflater.inflate(R.layout.view_guide_4, null);

        //定义一个ArrayList
        pageViews = new ArrayList<View>();

        //将要分页显示的view装入数组中

        pageViews.add(view1);
        pageViews.add(view2);
        pageViews.add(view3);
        pageViews.add(view4);

        pagerAdapter = new PagerViewAdapter(pageViews, this);

        //绑定Adapter
        viewPager.setAdapter(pagerAdapter);
        // 监听事件
        viewPager.setOnPageChangeListener(new PageChangeListener(this));


        // Only the fourth page has the enter button, so it is looked up in view4 alone.
        View mButton = view4.findViewById(R.id.button_enter);
        mButton.setOnClickListener(new EnterButtonClickListener(this));

        // Must follow the assignment of indicatorLayout in onCreate.
        initIndicators();

    }


    /**
     * 启动闪屏线程
     */
    public void startSplashTimer() {
        new DecideTimeThread(this).start();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // requestWindowFeature has to run before setContentView, so the full-screen choice is made
        // first and only for the first-launch path.
        if (!MyDB.getSharePreferences(MainActivity.this)
                .getBoolean("FirstComeOn", false)) {
            requestWindowFeature(Window.FEATURE_NO_TITLE);
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        setContentView(R.layout.activity_main);

        MobclickAgent.setDebugMode(ILog.IS_DEBUG);
        MobclickAgent.setCatchUncaughtExceptions(!ILog.IS_DEBUG);

        String channel = Tool.getAppMetaData(this, "UMENG_CHANNEL");

        ILog.print(channel);

        MobclickAgent.openActivityDurationTrack(false);

        new FeedbackAgent(MainActivity.this).sync();

        indicatorLayout = (LinearLayout) findViewById(R.id.layout_indicator);
        viewPager = (ViewPager) findViewById(R.id.viewpager);

        startTime = System.currentTimeMillis();

        // Reads the same FirstComeOn flag again, this time through the static preferences field,
        // to choose between the guide and the splash path.
        if (!MyDB.mSharedPreferences.getBoolean("FirstComeOn", false)) {
            //显示ViewPager
            viewPager.setVisibility(View.VISIBLE);
            //初始化ViewPager
            initViewPager();
        } else {
            //不显示ViewPager
            requestVersion();
            //开启闪屏线程
            startSplashTimer();
        }
    }


    /**
     * 回收页面内存
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        //手动释放引导页面的图片
        if (pageViews != null && pageViews.size() > 0) {
            for (View currentView : pageViews) {
                ImageView imageView = (ImageView) currentView
                        .findViewById(R.id.imageView_source);
                Tool.releaseImageViewResouce(imageView);
            }
        }
    }

    //友盟的统计
    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(getPageName());
        MobclickAgent.onPause(this);
        // Cancels every request tagged with this page name, such as the version request, so no
        // reply arrives after the page is paused.
        VolleyTool.getInstance(this).cancelAll(getPageName());
    }

    @Override
    public void onResume() {
        super.onResume();
        hasStarted = false;
        MobclickAgent.onPageStart(getPageName());
        MobclickAgent.onResume(this);
    }


}
