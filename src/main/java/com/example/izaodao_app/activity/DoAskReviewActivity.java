/*
 * Review screen that pages through a test's questions, marking the correct option and the
 * student's wrong pick. onCreate sets the title from the type extra, wires the ViewPager and audio
 * controls, and calls loadTestQuestions, whose listeners receive this activity. initQuestionPages
 * makes one blank page per question plus a flat list of topic-question keys, and showQuestion
 * fills the page at currentPosition. When MyDB.MyAnswerErrorList is non-null, the screen runs in
 * error-only mode. In that mode the page count comes from that list, and each question is found
 * through the entry at errorPosition rather than through currentPosition. onDestroy clears the
 * error list and releases both popups.
 */
package com.example.izaodao_app.activity;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.example.izaodao_app.R;
import com.example.izaodao_app.adapter.ViewPagerAdapter;
import com.example.izaodao_app.api.ApiUrls;
import com.example.izaodao_app.util.ILog;
import com.example.izaodao_app.util.MyDB;
import com.example.izaodao_app.util.MyTransition;
import com.example.izaodao_app.util.Tool;
import com.example.izaodao_app.util.VolleyTool;
import com.example.izaodao_app.value.AnswerCardObject;
import com.example.izaodao_app.value.AnswerChooseObject;
import com.example.izaodao_app.value.AnswerContentObject;
import com.example.izaodao_app.value.AnswerQuestionContenObject;
import com.example.izaodao_app.value.AnswerTopicObject;
import com.example.izaodao_app.view.AnswerDialog;
import com.example.izaodao_app.view.AnswerPopupView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DoAskReviewActivity extends BaseActivity {
	// 题目类型
	int questionType;

	// 题目图片
	private ImageView topicImage;

	// 位置指示
	TextView positionText;
	/**
	 * Shows the total page count that initQuestionPages sets.
	 */
	private TextView countText;

	// 题目位置标题号
	int currentPosition;
	// 错题真实位置标题号
	int errorPosition;

	/**
	 * The test loaded for review; showQuestion does nothing while it is null.
	 */
	AnswerContentObject answerContent;

	// 主题文字
	private TextView topicText;

	// 音频播放层
	private RelativeLayout audioLayout;

	// 音频播放时间
	TextView durationText;

	// 音频播放进度
	TextView currentTimeText;

	// viewpager 显示布局
	private ViewPagerAdapter pagerAdapter;
	/**
	 * One inflated page per question, and page n sits at index n-1. The list is given to the pager
	 * adapter in onCreate; initQuestionPages refills it and then notifies the adapter.
	 */
	private ArrayList<View> pageViews = new ArrayList<View>();

	// 音频播放
	SeekBar progressBar;
	ImageButton playButton;

	/**
	 * Audio popups: onPause pauses whichever one is playing, and onDestroy releases them.
	 */
	AnswerDialog answerPopup;
	AnswerPopupView notePopup;
	
	// Vitamio播放器是否可用
	boolean vitamioUsable = true;
	
	
	// 是否已检查过Vitamio播放器
	boolean vitamioChecked = false;
	
	
	// 题目位置索引，格式为 "主题位置-题目位置"
	private List<String> positionKeys;

	int[] selectedPositions;

	/**
	 * 点击监听
	 */
	private View.OnClickListener clickListener = new ReviewClickListener(this);

	/* 发送请求获取练习题目 */
	private void loadTestQuestions() {
		// Both the user id and the test id must be non-empty; otherwise only a log message is
		// written. The class id comes from MyDB.mMyClassObject.
		if (Tool.isStringEnable(MyDB.publicUid) && Tool.isStringEnable(MyDB.MyTestId)) {
			Map<String, String> theTest = new HashMap<String, String>();

			theTest.put("uid", MyDB.publicUid);// 用户唯一标识
			theTest.put("tid", MyDB.MyTestId);// 试卷id
			theTest.put("class_id", MyDB.mMyClassObject.getCoursesId());// 课程id

			startCacheWork();
			// Tagged with the page name, so the base onPause and this onDestroy can both cancel
			// it.
			VolleyTool.getInstance(this).connectToNetWorkUseString(getPageName(), ApiUrls.answerCardTestUrl, theTest, new ReviewSuccessListener(this), new ReviewErrorListener(this));
		} else {
			ILog.makeText("无法获取试题");
		}
	}

	/**
	 * Fills page currentPosition. The topic text, audio bar and topic image live on the activity
	 * layout; the number, question text and image, analysis, test name and option rows live on the
	 * page. positionKeys must already have been built by initQuestionPages.
	 */
	final void showQuestion() {
		// currentPosition is 1-based, so a value equal to the page count is the last page and
		// passes this check.
		if (answerContent == null || pageViews == null || currentPosition > (pageViews.size())) {
			return;
		}

		// 根据当前位置读取到相应的布局文件
		View currentView = pageViews.get(currentPosition - 1);

		// 位置字段

		int[] positionInt;

		// In error mode, the key comes from the error entry's 1-based question number; for
		// example, an entry with index 4 reads flat key 3.
		if (MyDB.MyAnswerErrorList != null) {
			positionInt = parsePosition(MyDB.MyAnswerErrorList.get(errorPosition).getIndex() - 1);
		} else {
			positionInt = parsePosition(currentPosition - 1);
		}

		// 加载布局内容
		if (positionInt == null) {
			return;
		}

		if (positionInt.length != 2) {
			return;
		}

		// For example, key "1-0" selects the first question of the second topic.
		int topicPositionInt = positionInt[0];
		int questionPositionInt = positionInt[1];

		// 共享标题显示样式
		if (Tool.isStringEnable(answerContent.getTopicList().get(topicPositionInt).getTopic())) {
			// The topic text, audio bar and image belong to the activity rather than to a page, so
			// each call resets them for the current question.
			topicText.setVisibility(View.VISIBLE);
			topicText.setText(Html.fromHtml("" + answerContent.getTopicList().get(topicPositionInt).getTopic()));
		} else {
			topicText.setVisibility(View.GONE);
		}

		if (Tool.isStringEnable(answerContent.getTopicList().get(topicPositionInt).getMediafile())) {
			// The audio bar shows only when the media file name contains "mp3"; any other
			// non-empty name hides it.
			if (answerContent.getTopicList().get(topicPositionInt).getMediafile().contains("mp3")) {
				audioLayout.setVisibility(View.VISIBLE);
			} else {
				audioLayout.setVisibility(View.GONE);
			}
		} else {
			audioLayout.setVisibility(View.GONE);
		}

		// 共享图片显示样式
		if (answerContent.getTopicList().get(topicPositionInt).getTopic_img_list() != null && answerContent.getTopicList().get(topicPositionInt).getTopic_img_list().size() > 0) {
			// Only the first topic image is loaded.
			new ImageLoadTask(DoAskReviewActivity.this, answerContent.getTopicList().get(topicPositionInt).getTopic_img_list().get(0), topicImage).execute();
			topicImage.setVisibility(View.VISIBLE);
		} else {
			topicImage.setVisibility(View.GONE);
		}

		// 题目编号
		TextView numberText = (TextView) currentView.findViewById(R.id.player_question_position);

		// 有错题就加载错题列表中的index
		if (MyDB.MyAnswerErrorList != null) {
			// In error mode the label shows the original question number rather than the page
			// number, so page 2 might read 7.
			numberText.setText("" + MyDB.MyAnswerErrorList.get(errorPosition).getIndex());
		} else {
			numberText.setText("" + currentPosition);
		}
		numberText.setVisibility(View.VISIBLE);

		// 设置标题
		TextView questionConTextView = (TextView) currentView.findViewById(R.id.player_question_text);
		TextView questionAnalysisTextView = (TextView) currentView.findViewById(R.id.player_analysis_text);
		TextView positionNameTextView = (TextView) currentView.findViewById(R.id.player_position_name_text);

		currentView.findViewById(R.id.judge_tip_layout).setVisibility(View.VISIBLE);
		ImageView questionImageView = (ImageView) currentView.findViewById(R.id.player_question_image);
		LinearLayout questionAnalysisLayout = (LinearLayout) currentView.findViewById(R.id.player_analysis_layout);
		LinearLayout positionNameLayout = (LinearLayout) currentView.findViewById(R.id.player_position_name_layout);

		LinearLayout optionLayout = (LinearLayout) currentView.findViewById(R.id.player_question_options);

		// Option rows are rebuilt on every call, so clearing first keeps a revisited page from
		// doubling them.
		optionLayout.removeAllViews();

		// 题目集合选项
		AnswerCardObject answerCard;
		ArrayList<AnswerChooseObject> optionsList;

		if (MyDB.MyAnswerErrorList != null) {
			// The answer card uses the same 1-based number minus 1 as the position key, so card
			// and question refer to the same item; optionsList is read the same way in both
			// branches.
			answerCard = answerContent.getAnswercard().get(MyDB.MyAnswerErrorList.get(errorPosition).getIndex() - 1);
			optionsList = answerContent.getTopicList().get(topicPositionInt).getQ_list().get(questionPositionInt).getAnswer();
		} else {
			answerCard = answerContent.getAnswercard().get(currentPosition - 1);
			optionsList = answerContent.getTopicList().get(topicPositionInt).getQ_list().get(questionPositionInt).getAnswer();
		}

		// 标题文字显示
		if (Tool.isStringEnable(answerContent.getTopicList().get(topicPositionInt).getQ_list().get(questionPositionInt).getQuestion().getQuestion())) {
			questionConTextView.setText(Html.fromHtml("" + answerContent.getTopicList().get(topicPositionInt).getQ_list().get(questionPositionInt).getQuestion().getQuestion()));
			questionConTextView.setVisibility(View.VISIBLE);
		} else {
			questionConTextView.setVisibility(View.GONE);
		}

		// 标题图片显示
		if (answerContent.getTopicList().get(topicPositionInt).getQ_list().get(questionPositionInt).getQuestion().getImg_list() != null
				&& answerContent.getTopicList().get(topicPositionInt).getQ_list().get(questionPositionInt).getQuestion().getImg_list().size() > 0) {
			new ImageLoadTask(DoAskReviewActivity.this, answerContent.getTopicList().get(topicPositionInt).getQ_list().get(questionPositionInt).getQuestion().getImg_list().get(0), questionImageView)
					.execute();
			questionImageView.setVisibility(View.VISIBLE);
		} else {
			questionImageView.setVisibility(View.GONE);
		}

		// 解析显示
		String analysisString = answerContent.getTopicList().get(topicPositionInt).getQ_list().get(questionPositionInt).getQuestion().getAnalysis();

		// A blank analysis, a lone "<br/>" or "&nbsp" hides the analysis panel.
		if (Tool.isStringEnable(analysisString) && !analysisString.trim().equals("<br/>") && !analysisString.trim().equals("&nbsp")) {
			ILog.print("--|" + analysisString + "|--");

			// A line break is added before the analysis heading unless the heading opens the text.
			// With brackets, 解 sits at index 1 when the heading comes first; without brackets it
			// sits at index 0.
			if (analysisString.contains("【解析】")) {
				if (analysisString.contains("解") && analysisString.indexOf("解") != 1) {
					analysisString = analysisString.replaceAll("【解析】", "<br/>【解析】");
				}
			} else {
				if (analysisString.contains("解") && analysisString.indexOf("解") != 0) {
					analysisString = analysisString.replaceAll("解析", "<br/>解析");
				}
			}

			// The same rule applies to the translation heading.
			if (analysisString.contains("【译文】")) {
				if (analysisString.contains("译") && analysisString.indexOf("译") != 1) {
					analysisString = analysisString.replaceAll("【译文】", "<br/>【译文】");
				}
			} else {
				if (analysisString.contains("译") && analysisString.indexOf("译") != 0) {
					analysisString = analysisString.replaceAll("译文", "<br/>译文");
				}
			}

			questionAnalysisLayout.setVisibility(View.VISIBLE);
		} else {
			questionAnalysisLayout.setVisibility(View.GONE);
		}

		questionAnalysisTextView.setText(Html.fromHtml("" + analysisString));

		// 位置名称显示
		String positionNameString = answerContent.getName();

		if (Tool.isStringEnable(positionNameString)) {
			positionNameLayout.setVisibility(View.VISIBLE);
		} else {
			positionNameLayout.setVisibility(View.GONE);
		}

		// Set even when its row is hidden.
		positionNameTextView.setText(Html.fromHtml("" + positionNameString));

		// 选项内容
		if (optionsList != null) {
			for (int i = 0; i < optionsList.size(); i++) {
				View view = LayoutInflater.from(DoAskReviewActivity.this).inflate(R.layout.option_layout, null);

				TextView optionTextView = (TextView) view.findViewById(R.id.option_selector_text);
				TextView opTextView = (TextView) view.findViewById(R.id.option_text);
				ImageView imageView = (ImageView) view.findViewById(R.id.option_layout);
				ImageView iconImageView = (ImageView) view.findViewById(R.id.option_icon);

				// Options are shown numbered from 1, while the tag keeps the 0-based index.
				optionTextView.setText("" + (i + 1));
				opTextView.setText("" + optionsList.get(i).getAnswer());

				view.setPadding(0, (int) Tool.getPxByDp(this, 5), 0, (int) Tool.getPxByDp(this, 5));

				view.setTag(i);

				// 判断是否选中
				// 系统正确答案
				if ((optionsList.get(i).getAid()).equals(answerCard.getAid())) {
					imageView.setBackgroundResource(R.drawable.exercise_corect_an);
					iconImageView.setImageResource(R.drawable.viewpager_option_correct_icon);
					optionTextView.setVisibility(View.INVISIBLE);
				} else {
					optionTextView.setVisibility(View.VISIBLE);
				}

				// 同学选择的答案
				if ((optionsList.get(i).getAid()).equals(answerCard.getS_aid()) && !(optionsList.get(i).getAid()).equals(answerCard.getAid())) {
					imageView.setBackgroundResource(R.drawable.exercise_error_option);
					iconImageView.setImageResource(R.drawable.viewpager_option_error_icon);
					optionTextView.setVisibility(View.INVISIBLE);
				} else if (!(optionsList.get(i).getAid()).equals(answerCard.getAid())) {
					optionTextView.setVisibility(View.VISIBLE);
				}

				optionLayout.addView(view);
			}
		}
	}

	// 解析位置值
	int[] parsePosition(int index) {
		// Splits the key at this flat index into topic and question numbers; returns null unless
		// the key has exactly two parts.
		String currentString = positionKeys.get(index);

		String[] strings = currentString.split("-");

		if (strings != null && strings.length == 2) {
			return new int[] { Integer.parseInt(strings[0]), Integer.parseInt(strings[1]) };
		}

		return null;
	}

	// 初始化题目页面和位置索引
	void initQuestionPages() {
		// Cleared first so that building again does not stack pages.
		pageViews.clear();

		int length;

		// 判断是否是有错题回顾传过来的值

		if (MyDB.MyAnswerErrorList != null) {
			// Error mode pages only the wrong questions; otherwise there is one page per question
			// in the test.
			length = MyDB.MyAnswerErrorList.size();
		} else {
			length = answerContent.getQcount();
		}

		for (int i = 0; i < length; i++) {
			View view = LayoutInflater.from(DoAskReviewActivity.this).inflate(R.layout.review_viewpager_layout, null);
			pageViews.add(view);
		}

		countText.setText("" + length);

		// 初始化适配器
		pagerAdapter.notifyDataSetChanged();

		// 显示第一题
		currentPosition = 1;

		// 初始化位置字段
		positionKeys = new ArrayList<String>();

		// Keys are built topic by topic, so their order follows question order. For example,
		// topics of 3 and 2 questions give 0-0, 0-1, 0-2, 1-0 and 1-1, so flat index 3 is 1-0.
		for (int i = 0; i < answerContent.getTopicList().size(); i++) {
			for (int j = 0; j < answerContent.getTopicList().get(i).getQ_list().size(); j++) {
				positionKeys.add(i + "-" + j);
			}
		}
	}

	/* 退出当前界面 */
	public void exitActivity() {
		finish();
		MyTransition.ComeOut(this);
	}

	/*
	 * 初始化方法 ,开始读题
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_do_review);

		// 接收从上一个界面传递过来的参数
		Intent intent = getIntent();

		// 查看类型
		questionType = intent.getIntExtra("type", 1);

		/* 界面标题显示 */
		TextView title = (TextView) findViewById(R.id.player_title_name);

		// Type 3 gets the all-questions title, type 2 the wrong-questions title, and anything else
		// (the default is 1) the review title; here the type changes only the title.
		if (questionType == 3) {
			title.setText("查看所有题目");
		} else if (questionType == 2) {
			title.setText("查看所有错题");
		} else {
			title.setText(getResources().getString(R.string.class_audio_player_question_review));
		}

		/* 退出按钮绑定 */
		findViewById(R.id.back).setOnClickListener(clickListener);

		// 图片显示
		topicImage = (ImageView) findViewById(R.id.my_animation_image);
		// 位置标题
		positionText = (TextView) findViewById(R.id.player_question_current);
		countText = (TextView) findViewById(R.id.player_question_count);

		// 位置字段
		positionText.setText("1");

		ViewPager pager = (ViewPager) findViewById(R.id.question_body_layout);
		pagerAdapter = new ViewPagerAdapter(pageViews);

		pager.setAdapter(pagerAdapter);

		// 发送请求做加载操作
		loadTestQuestions();

		pager.setOnPageChangeListener(new ReviewPageChangeListener(this));

		progressBar = (SeekBar) findViewById(R.id.mediacontroller_progress);

		Drawable drawableSeekBarThumb = getResources().getDrawable(R.drawable.review_audio_seek_drawable);

		progressBar.setThumb(drawableSeekBarThumb);

		playButton = (ImageButton) findViewById(R.id.audioButton);
		playButton.setOnClickListener(clickListener);

		audioLayout = (RelativeLayout) findViewById(R.id.audio_control_layout);

		progressBar.setOnSeekBarChangeListener(new ReviewSeekBarListener(this));

		// 文字标题
		topicText = (TextView) findViewById(R.id.question_body_text);

		durationText = (TextView) findViewById(R.id.time);
		currentTimeText = (TextView) findViewById(R.id.time_current);
	}

	@Override
	public void onPause() {
		super.onPause();

		// A popup is paused only while it plays, and either pause resets the play button's image.
		if (answerPopup != null && answerPopup.isPlaying()) {
			answerPopup.pause();
			playButton.setImageResource(R.drawable.button_play_pause_selector_notalpha);
		}

		if (notePopup != null && notePopup.isPlaying()) {
			notePopup.pause();
			playButton.setImageResource(R.drawable.button_play_pause_selector_notalpha);
		}
	}

	@Override
	public void onResume() {
		super.onResume();
	}

	/*
	 * 释放资源
	 */
	@Override
	public void onDestroy() {
		super.onDestroy();

		// 停止所有请求
		VolleyTool.getInstance(DoAskReviewActivity.this).cancelAll(getPageName());

		// Cleared so that later review screens start in full mode until the list is set again.
		MyDB.MyAnswerErrorList = null;

		if (answerPopup != null) {
			answerPopup.release();
		}

		answerPopup = null;

		if (notePopup != null) {
			notePopup.release();
			notePopup = null;
		}
	}

}
