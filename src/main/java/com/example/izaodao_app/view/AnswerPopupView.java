/*
 * Wraps an Android MediaPlayer to play a single audio source and keep a SeekBar in step with it.
 * setDataSource prepares the player synchronously, and onPrepared starts playback and shows the
 * total length in timeView. A Timer task created in the constructor fires every second on its own
 * thread and posts to progressHandler, which moves the bar on the handler's thread. After release,
 * play and pause do nothing and the time getters return "00:00".
 */
package com.example.izaodao_app.view;

import android.media.MediaPlayer;
import android.os.Handler;
import android.widget.SeekBar;
import android.widget.TextView;

import com.example.izaodao_app.util.ILog;

import java.util.Timer;
import java.util.TimerTask;

public class AnswerPopupView implements MediaPlayer.OnBufferingUpdateListener,
		MediaPlayer.OnCompletionListener, MediaPlayer.OnPreparedListener {

	private TextView timeView;
	private Timer progressTimer = new Timer(); // 音频进度定时器
	/**
	 * The Handler binds to the Looper of the thread that builds this object, so SeekBar updates
	 * run on that thread.
	 */
	TimerTask progressTask = new ProgressTimerTask(this);
	Handler progressHandler = new ProgressHandler(this);

	SeekBar seekBar;
	public MediaPlayer mediaPlayer;
	
	/**
	 * Track length in ms, filled in by ProgressHandler once the player reports a positive
	 * duration.
	 */
	long durationMs;

	public AnswerPopupView(SeekBar seekBar) {
		this.seekBar = seekBar;
		try {
			mediaPlayer = new MediaPlayer();
			mediaPlayer.setOnBufferingUpdateListener(this);
			mediaPlayer.setOnPreparedListener(this);
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Ticks start at once and repeat every 1000 ms, even before a source is set;
		// ProgressTimerTask ignores ticks while nothing is playing.
		progressTimer.schedule(progressTask, 0, 1000);
	}

	/**
	 * Formats milliseconds as mm:ss: 125000 gives "02:05". Minutes never wrap into hours, so
	 * 6000000 gives "100:00".
	 */
	private String formatTime(int time) {
		int second = time / 1000;
		int minute = second / 60;

		second = second % 60;

		String str_min;
		String str_sec;
		if (minute < 10) {
			str_min = "0" + minute;
		} else {
			str_min = "" + minute;
		}
		if (second < 10) {
			str_sec = "0" + second;
		} else {
			str_sec = "" + second;
		}
		return str_min + ":" + str_sec;
	}

	public void play() {
		if (mediaPlayer != null) {
			mediaPlayer.start();
		}
	}

	public void setTimeView(TextView timeView) {
		this.timeView = timeView;
	}

	/**
	 * prepare blocks until the source is ready; any exception is only logged, which leaves the
	 * player unprepared.
	 */
	public void setDataSource(String path) {
		ILog.print(path);
		try {
			mediaPlayer.setDataSource(path);
			mediaPlayer.prepare();
		} catch (Exception e) {
			ILog.e("player-setData", e);
		}
	}

	public boolean isPlaying() {
		if (mediaPlayer != null) {
			return mediaPlayer.isPlaying();
		}
		return false;
	}

	public String getCurrentTime() {
		long pos = 0;
		if (mediaPlayer != null) {
			pos = mediaPlayer.getCurrentPosition();
		}
		return formatTime((int) pos);
	}
	
	public String getDurationText() {
		long pos = 0;
		if (mediaPlayer != null) {
			pos = mediaPlayer.getDuration();
		}
		return formatTime((int) pos);
	}

	public void pause() {
		if (mediaPlayer != null) {
			mediaPlayer.pause();
		}
	}

	/**
	 * Stops and frees the player before cancelling the timer and its task.
	 */
	public void release() {
		if (mediaPlayer != null) {
			mediaPlayer.stop();
			mediaPlayer.release();
			mediaPlayer = null;
		}
		if (progressTimer != null) {
			progressTimer.cancel();
		}
		progressTimer = null;
		if (progressTask != null) {
			progressTask.cancel();
		}
		progressTask = null;
	}

	/**
	 * 缓冲进度更新时回调
	 */
	@Override
	public void onBufferingUpdate(MediaPlayer media, int pos) {
		// 设置缓存的进度位置
		seekBar.setSecondaryProgress(pos);
	}

	/**
	 * 播放完毕后 回调
	 */
	@Override
	public void onCompletion(MediaPlayer media) {
		ILog.i("mediaPlayer", "onCompletion");
	}

	/**
	 * 准备完成后开始播放并显示总时长
	 */
	@Override
	public void onPrepared(MediaPlayer media) {
		// Starting here means playback begins as soon as preparation finishes, with no separate
		// call to play.
		media.start();
		if (timeView != null) {
			timeView.setText("" + getDurationText());
		}
		ILog.i("mediaPlayer", "onPrepared");
	}
}
