/*
 * SeekBar-driven audio wrapper built on the Vitamio MediaPlayer, matching AnswerPopupView step for
 * step. The constructor sets this object as the player's buffering and prepared listener.
 * It then schedules VitamioProgressTimerTask every second, which posts to VitamioProgressHandler
 * to move the bar. The callbacks onBufferingUpdate, onPrepared and onCompletion update
 * secondary progress, show the total time and log. After release, every player call is skipped.
 */
package com.example.izaodao_app.view;

import android.content.Context;
import android.os.Handler;
import android.widget.SeekBar;
import android.widget.TextView;

import com.example.izaodao_app.util.ILog;

import io.vov.vitamio.MediaPlayer;

import java.util.Timer;
import java.util.TimerTask;

public class AnswerDialog implements MediaPlayer.OnBufferingUpdateListener,
		MediaPlayer.OnCompletionListener, MediaPlayer.OnPreparedListener {

	private TextView timeView;
	private Timer progressTimer = new Timer(); // 音频进度定时器
	/**
	 * Created with the fields, so the task exists before the constructor schedules it.
	 */
	TimerTask progressTask = new VitamioProgressTimerTask(this); // 定时的任务
	Handler progressHandler = new VitamioProgressHandler(this); // 处理任务

	SeekBar seekBar; // 当前音乐的进度条
	public MediaPlayer mediaPlayer; // 播放音乐对象
	
	/**
	 * Track length in ms, cached by VitamioProgressHandler once it reads a positive value.
	 */
	long durationMs;

	public AnswerDialog(Context context, SeekBar seekBar) {
		this.seekBar = seekBar;
		try {
			mediaPlayer = new MediaPlayer(context);// 实例化一个播放器
			mediaPlayer.setOnBufferingUpdateListener(this);
			mediaPlayer.setOnPreparedListener(this);
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Ticks run every 1000 ms from construction onward, whether or not a source has been set.
		progressTimer.schedule(progressTask, 0, 1000);
	}

	/**
	 * Formats milliseconds as mm:ss by truncation: 59999 ms gives "00:59".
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
	 * Passes the path to setDataSource and then prepares synchronously; an exception is logged and
	 * swallowed.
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
	 * Calls stop() then release() on the player, nulls it, and cancels the timer and task, so the
	 * getters fall back to "00:00".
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
		// Calls start() on the prepared player, then shows the total length if a timeView has been
		// set.
		media.start();
		if (timeView != null) {
			timeView.setText("" + getDurationText());
		}
		ILog.i("mediaPlayer", "onPrepared");
	}
}
