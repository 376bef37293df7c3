/*
 * Application subclass that wires global services when the process starts: an image loader with a
 * memory cache sized from the heap, a feedback push channel, a started DownloadService, and a push
 * agent with a custom message handler. Static maps keep strings and download items that other code
 * can look up by URL or by numeric id. The static instance field is set in onCreate so that code
 * without a Context can reach the application.
 */
package com.example.izaodao_app.activity;

import android.app.Application;
import android.content.Context;
import android.content.Intent;

import com.mozillaonline.providers.DownloadItem;
import com.mozillaonline.providers.downloads.DownloadService;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.umeng.fb.push.FeedbackPush;
import com.umeng.message.PushAgent;

import java.util.HashMap;
import java.util.Map;

/**
 * 创建全局通用的Application
 */
public class MyApplication extends Application {

    public static MyApplication instance;

    /**
     * The download maps come in pairs indexed both ways, by URL and by id, so entries need to be
     * added to and removed from both sides together.
     */
    public static Map<String, String> stringCache = new HashMap<String, String>();

    public static Map<String, DownloadItem> downloadItemsByUrl = new HashMap<String, DownloadItem>();

    public static Map<Long, String> downloadUrlsById = new HashMap<Long, String>();

    public static Map<String, Long> downloadIdsByUrl = new HashMap<String, Long>();

    public static Map<Long, DownloadItem> downloadItemsById = new HashMap<Long, DownloadItem>();

    /**
     * Null until initImageLoader has run in onCreate.
     */
    public static ImageLoader imageLoader = null;

    /**
     * 获取全局的application
     *
     * @return 返回全局的
     */
    public static Application getInstance() {
        if (instance == null) {
            instance = new MyApplication();
        }

        return instance;
    }


    /**
     * 启用图片的缓存
     *
     * @param context 上下文
     */
    public static void initImageLoader(Context context) {

        //初始化缓存大小
        int memoryCacheSize = (int) Runtime.getRuntime().maxMemory() / 4;

        //配置ImageLoader
        ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(
                context)
                .memoryCacheExtraOptions(320, 400)
                .threadPoolSize(3)
                .threadPriority(3)
                .memoryCache(new com.nostra13.universalimageloader.cache.memory.impl.LruMemoryCache(memoryCacheSize))
                .diskCacheFileNameGenerator(new com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator())
                .diskCacheFileCount(100)
                .tasksProcessingOrder(QueueProcessingType.LIFO)
                .build();

        //全局初始化此项配置
        ImageLoader.getInstance().init(config);
        // The library keeps one shared loader; it is stored statically after init so callers can
        // use MyApplication.imageLoader directly.
        imageLoader = ImageLoader.getInstance();
    }


    private PushAgent pushAgent;

    /**
     * 初始化推送功能
     */
    public void initPush() {
        pushAgent = PushAgent.getInstance(this);

        // Enables push first, then reports the app start, then installs PushMessageHandler, which
        // receives the incoming messages.
        pushAgent.enable();

        PushAgent.getInstance(this).onAppStart();

        pushAgent.setMessageHandler(new PushMessageHandler(this));
    }

    /**
     * 该方法在创建应用程序时调用
     */
    @Override
    public void onCreate() {
        super.onCreate();

        // Set before the init calls, so anything they trigger that uses instance sees this object.
        instance = this;


        //启用图片的加载
        initImageLoader(this);

        // 开启FeedBack的推送服务
        FeedbackPush.getInstance(this).init(true);

        //启用下载服务
        Intent downloadService = new Intent();
        downloadService.setClass(this, DownloadService.class);
        // Starts the download service at launch so it is already running when downloads are
        // queued.
        startService(downloadService);


        initPush();
    }
}
