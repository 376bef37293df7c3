/*
 * Full-screen video player that plays the path passed as an Intent extra. Playback starts as soon
 * as the path is set. A tap toggles the bottom control panel, a horizontal drag previews a seek
 * and then performs it, and a vertical drag changes the music stream volume. dispatchTouchEvent
 * keeps downX, downY and gestureMode across one DOWN-MOVE-UP sequence and then always passes the
 * event on to the default dispatch, so buttons still get their clicks. Progress, duration, seek
 * preview and volume text are posted as Message objects to videoHandler. onPause saves the playback
 * position and onResume restores it.
 */
package com.example.izaodao_app.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.media.AudioManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.example.izaodao_app.R;
import com.example.izaodao_app.util.MyTransition;
import com.example.izaodao_app.util.UseString;
import com.example.izaodao_app.video.VideoView;

/**
 * 播放器
 *
 */
public class VideoActivity extends BaseActivity {

    private RelativeLayout bottomPanel;
    private RelativeLayout topPanel;
    private LinearLayout playLayout;
    private VideoView videoView;
    // 当前播放时间
    TextView currentTimeView;
    // 总时间
    TextView totalTimeView;
    // 进度条
    SeekBar progressBar;
    // 播放按钮
    ImageButton playButton;
    // 停止按钮
    private ImageButton stopButton;
    // 快进时间
    TextView seekTimeView;
    // 音量
    TextView volumeView;
    private LinearLayout volumeLayout;

    LinearLayout brightnessLayout;

    // 0:没有滑动，1：快进，2：音量
    private int gestureMode = 0;
    /**
     * Distance in pixels a finger must move on either axis before a move counts as a seek or
     * volume gesture; smaller movements are treated as a tap on UP.
     */
    private int touchSlop = 15;

    private int downX = 0;
    /**
     * A double, because the volume gesture shifts this baseline by whole 50-pixel steps while the
     * finger is still down.
     */
    private double downY = 0;

    private String videoPath = null;
    // 快进位置
    int seekPosition = 0;
    // 上一个位置
    private int lastPosition = 0;
    // 是否正在播放
    boolean playing = false;

    /**
     * While false, MOVE events skip gesture handling and the next UP only sets it back to true, so
     * that touch never seeks, changes the volume or toggles the panel.
     */
    boolean gestureEnabled = true;

    // 屏幕底部面板是否显示
    private boolean controlsVisible = false;

    private final int MSG_PROGRESS = 1;// 播放当前进度
    private final int MSG_DURATION = 2;// 播放视频总时间
    private final int MSG_RESERVED = 3;// 预留
    private final int MSG_SEEK_TEXT = 4;// 拖动视频播放前进度
    private final int MSG_VOLUME_TEXT = 5;// 音量提示
    // 更新播放器界面的消息
    @SuppressLint("HandlerLeak")
    Handler videoHandler = new VideoMessageHandler(this);

    /**
     * Every control is bound before loadVideoPath runs, because play() inside it changes
     * playButton's background.
     */
    public void initViews() {

        bottomPanel = (RelativeLayout) findViewById(R.id.bottom_panel);
        topPanel = (RelativeLayout) findViewById(R.id.top_panel);
        brightnessLayout = (LinearLayout) findViewById(R.id.play_brightness_layout);
        playLayout = (LinearLayout) findViewById(R.id.play_layout);
        currentTimeView = (TextView) findViewById(R.id.playing_time);
        totalTimeView = (TextView) findViewById(R.id.total_time);

        progressBar = (SeekBar) findViewById(R.id.playing_progress);
        playButton = (ImageButton) findViewById(R.id.playButton);
        stopButton = (ImageButton) findViewById(R.id.close);
        seekTimeView = (TextView) findViewById(R.id.play_seek_time);
        volumeLayout = (LinearLayout) findViewById(R.id.play_volume_layout);
        volumeView = (TextView) findViewById(R.id.play_volume_text);
        progressBar.setOnSeekBarChangeListener(seekBarListener);
        playButton.setOnClickListener(new VideoControlClickListener(this));
        stopButton.setOnClickListener(new VideoControlClickListener(this));
        playLayout.setOnClickListener(new VideoControlClickListener(this));
        topPanel.setOnClickListener(new VideoControlClickListener(this));
        playButton.setOnTouchListener(new VideoTouchListener(this));
        videoView = (VideoView) findViewById(R.id.video_view);

        loadVideoPath();
    }

    /**
     * A missing or empty path extra loads nothing and attaches no prepared or completion
     * listeners. Otherwise playback starts right after the path is set, and the listeners are
     * attached after that.
     */
    private void loadVideoPath() {
        // 获得视频路径
        videoPath = (String) getIntent().getSerializableExtra("path");
        if (TextUtils.isEmpty(videoPath)) {
            return;
        }
        videoView.setVideoPath(videoPath);
        play();
        videoView.setOnPreparedListener(new VideoPreparedListener(this));
        videoView.setOnCompletionListener(new VideoCompletionListener(this));
    }

    /**
     * Used after a seek gesture and on resume. It marks the player as playing, shows the playing
     * icon, seeks, starts playback and at once posts the current position to videoHandler.
     */
    final void playFrom(int position) {
        playing = true;
        playButton.setBackgroundResource(R.drawable.playing_play_selector);
        videoView.seekTo(position);
        videoView.start();
        sendCurrentPosition();
    }

    final void togglePlay() {
        if (!playing) {
            this.play();
        } else {
            this.pause();
        }
    }

    private void play() {
        playing = true;
        playButton.setBackgroundResource(R.drawable.playing_play_selector);
        videoView.start();
    }

    /**
     * The position at the moment of pausing is stored in seekPosition, so a later
     * playFrom(seekPosition) continues from here.
     */
    final void pause() {
        seekPosition = videoView.getCurrentPosition();
        playing = false;
        videoView.pause();
        playButton.setBackgroundResource(R.drawable.playing_pause_selector);
    }

    private SeekBar.OnSeekBarChangeListener seekBarListener = new VideoSeekListener(this);

    /**
     * 触摸事件
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            // 手指点下屏幕时触发
            case MotionEvent.ACTION_DOWN:
                // 获取手指按下的X,Y轴坐标
                downX = (int) event.getX();
                downY = event.getY();
                break;
            // 手指移动时触发
            case MotionEvent.ACTION_MOVE:
                if (!gestureEnabled) {
                    return super.dispatchTouchEvent(event);
                }
                // 获取手指在屏幕上当前的X,Y轴坐标
                int offsetRawX = (int) (event.getX() - downX);
                int offsetRawY = -(int) (event.getY() - downY);
                if (gestureMode == 0) {
                    int absOffsetRawX = Math.abs(offsetRawX);
                    int absOffsetRawY = Math.abs(offsetRawY);
                    // The mode is chosen only once per touch. The first move past touchSlop picks
                    // seek if the horizontal offset is larger, otherwise volume, and the mode
                    // stays fixed until UP. For example, offsets of 40 and 10 pick seek, while 10
                    // and 40, or a tie of 20 and 20, pick volume.
                    if (absOffsetRawX > touchSlop || absOffsetRawY > touchSlop) {
                        if (!controlsVisible) {
                            bottomPanel.setVisibility(View.VISIBLE);
                            controlsVisible = true;
                        }
                        if (absOffsetRawX > absOffsetRawY) {
                            gestureMode = 1;
                        } else {
                            gestureMode = 2;
                            volumeLayout.setVisibility(View.VISIBLE);
                        }
                    }
                }
                switch (gestureMode) {
                    // 快进、快退
                    case 1:
                        seekTimeView.setVisibility(View.VISIBLE);
                        // Each pixel of horizontal drag maps to 100 ms of playback, so dragging 30
                        // pixels right previews a point 3000 ms past the current position. During
                        // the move only the preview text is posted; the seek waits for UP.
                        offsetRawX *= 100;
                        int currentPosition = offsetRawX + videoView.getCurrentPosition();
                        // 当前播放视频的时长
                        int duration = videoView.getDuration();
                        currentPosition = Math.max(0, Math.min(currentPosition, duration));
                        String time = UseString.getFormatterTime(currentPosition) + "/"
                                + UseString.getFormatterTime(duration);
                        Message msg = videoHandler.obtainMessage();
                        msg.what = MSG_SEEK_TEXT;
                        msg.obj = time;
                        videoHandler.sendMessage(msg);
                        seekPosition = currentPosition;
                        break;
                    // 声音
                    case 2:
                        // offsetRawY is an int, so the division truncates and y counts whole
                        // 50-pixel steps: 120 pixels up gives y = 2, and 70 pixels down gives y =
                        // -1. Subtracting y * 50 from downY moves the baseline by the steps
                        // already used. In the first case the leftover 20 pixels carry into the
                        // next move instead of being applied again.
                        double y = offsetRawY / 50;
                        if (y > 0) {
                            downY -= (y * 50);
                        } else if (y < 0) {
                            downY -= (y * 50);
                        }
                        AudioManager audioManager = (AudioManager) this
                                .getSystemService(Context.AUDIO_SERVICE);
                        // 最大音量
                        double all = audioManager
                                .getStreamMaxVolume(AudioManager.STREAM_MUSIC);
                        // The new level is the current stream volume plus the step count, clamped
                        // to the range from 0 to the stream maximum. The shown percentage is that
                        // level over the maximum, so level 7 of 15 shows 46%.
                        double current = y + audioManager
                                .getStreamVolume(AudioManager.STREAM_MUSIC);
                        if (current > all) {
                            current = all;
                        } else if (current < 0) {
                            current = 0;
                        }
                        int percent = (int) (current / all * 100);
                        audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, (int) current, 4);
                        Message message = videoHandler.obtainMessage();
                        message.what = MSG_VOLUME_TEXT;
                        message.obj = percent + "%";
                        videoHandler.sendMessage(message);
                        break;
                    default:
                        break;
                }
                break;
            // 手指松开
            case MotionEvent.ACTION_UP:
                if (!gestureEnabled) {
                    gestureEnabled = true;
                    break;
                }
                switch (gestureMode) {
                    // No mode means the finger never moved past touchSlop, so the touch counts as
                    // a tap and toggles the bottom panel.
                    case 0:
                        if (controlsVisible) {
                            bottomPanel.setVisibility(View.GONE);
                            controlsVisible = false;
                        } else {
                            bottomPanel.setVisibility(View.VISIBLE);
                            controlsVisible = true;
                        }
                        break;
                    case 1:
                        // The seek happens here, using the seekPosition from the last MOVE; the
                        // empty string posted below clears the preview text.
                        playFrom(seekPosition);
                        if (controlsVisible) {
                            bottomPanel.setVisibility(View.GONE);
                            controlsVisible = false;
                        }
                        seekTimeView.setVisibility(View.GONE);
                        Message msg = videoHandler.obtainMessage();
                        msg.what = MSG_SEEK_TEXT;
                        msg.obj = "";
                        videoHandler.sendMessage(msg);
                        break;
                    case 2:
                        if (controlsVisible) {
                            bottomPanel.setVisibility(View.GONE);
                            controlsVisible = false;
                        }
                        volumeLayout.setVisibility(View.GONE);
                        break;
                    default:
                        break;
                }
                downX = 0;
                downY = 0;
                gestureMode = 0;
                break;
            default:
                break;
        }
        return super.dispatchTouchEvent(event);
    }

    // 发送当前播放的时间
    public void sendCurrentPosition() {
        int currentPosition = videoView.getCurrentPosition();
        Message msg = videoHandler.obtainMessage();
        msg.obj = currentPosition;
        msg.what = MSG_PROGRESS;
        videoHandler.sendMessage(msg);
    }

    // 发送播放的总的时间
    public int sendDuration() {
        int duration = videoView.getDuration();
        Message msg = new Message();
        msg.obj = duration;
        msg.what = MSG_DURATION;
        videoHandler.sendMessage(msg);
        return duration;
    }

    public void exit() {
        playing = false;
        VideoActivity.this.finish();
        MyTransition.ComeOut(VideoActivity.this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature must be called before setContentView, so the title bar and
        // full-screen flags are set first.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.video_view);
        initViews();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        playing = false;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            exit();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onPause() {
        // A position of 0 is not stored, so leaving before playback has moved on does not trigger
        // a restore in onResume.
        if (videoView.getCurrentPosition() != 0) {
            lastPosition = videoView.getCurrentPosition();
        }
        pause();
        super.onPause();
    }

    @Override
    public void onResume() {
        // lastPosition is 0 on first start, so this only runs when coming back from an earlier
        // pause. Reloading the path starts playback from the beginning, and playFrom then seeks to
        // the saved position.
        if (lastPosition != 0) {
            videoView = (VideoView) findViewById(R.id.video_view);
            loadVideoPath();
            playFrom(lastPosition);
        }
        super.onResume();
    }

}
