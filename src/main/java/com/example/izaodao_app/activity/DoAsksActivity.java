/*
 * Runs one test as a quiz: pages of questions, an answer-card grid and optional audio. onCreate
 * takes the test id from the "test" extra and stores it in MyDB.MyTestId, then wires the views;
 * loadQuestions, called last, requests the questions. Response listeners built on this activity
 * fill `content`. buildPages makes the page views and the "topic-question" index; showQuestion
 * then draws the question at the 1-based `currentIndex` and highlights the option saved in that
 * question's answer card. submitAnswer and loadLessonResult post to their endpoints under the
 * page-name tag, which onDestroy cancels.
 */
package com.example.izaodao_app.activity;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.example.izaodao_app.R;
import com.example.izaodao_app.adapter.AnswerCardAdapter;
import com.example.izaodao_app.adapter.ViewPagerAdapter;
import com.example.izaodao_app.api.ApiUrls;
import com.example.izaodao_app.callback.ResultCallback;
import com.example.izaodao_app.util.ILog;
import com.example.izaodao_app.util.MyDB;
import com.example.izaodao_app.util.MyTransition;
import com.example.izaodao_app.util.Tool;
import com.example.izaodao_app.util.VolleyTool;
import com.example.izaodao_app.value.AnswerCardObject;
import com.example.izaodao_app.value.AnswerChooseObject;
import com.example.izaodao_app.value.AnswerContentObject;
import com.example.izaodao_app.view.AnswerDialog;
import com.example.izaodao_app.view.AnswerPopupView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DoAsksActivity extends BaseActivity{
	
	TextView titleText;
	ImageButton closeButton;
	ImageButton topButton;
	LinearLayout cardContainer;
	private ImageView topicImage;
	private RelativeLayout mediaLayout;
	TextView pageNumber;
	private TextView topicText;
	ViewPager pager;
	private ViewPagerAdapter pageAdapter;
	private ArrayList<View> pageViews = new ArrayList<View>();
	/**
	 * Number labels of the current page's options, in option order; showQuestion clears and
	 * refills it, so entry i matches the row tagged i.
	 */
	ArrayList<TextView> optionNumbers = new ArrayList<TextView>();
	SeekBar seekBar;
	ImageButton playButton;

	/**
	 * 1-based page number; stays 0 until buildPages sets it to 1.
	 */
	int currentIndex = 0;
	TextView timeText;
	TextView lessonText;
	
	int color;
	
	boolean isFirst = false;
	boolean isAnswered = false;
	RelativeLayout navLayout;
	LinearLayout cardLayout;
	AnswerContentObject content;
	AnswerDialog answerDialog;
	
	AnswerPopupView answerPopup;
	
	/**
	 * Backing list of cardAdapter, the answer-card grid.
	 */
	ArrayList<AnswerCardObject> cards = new ArrayList<AnswerCardObject>();
	private TextView totalCount;
	boolean vitamioUsable = true;
	AnswerCardAdapter cardAdapter;
	com.example.izaodao_app.dialog.AnswerDialog choiceDialog;
	boolean vitamioChecked = false;
	ResultCallback answerCallback = new AnswerCallbackImpl(DoAsksActivity.this);
	private String testId;
	private String questionId;
	
	View.OnClickListener clickListener = new DoAsksClickListener(this);

	/**
	 * Attached to every option row; a row's tag is its option index.
	 */
	private View.OnClickListener optionClickListener = new OptionClickListener(DoAsksActivity.this);

	/**
	 * A null answer sends nothing. The qid is the questionId last set by showQuestion, so the
	 * answer is filed under the question on screen.
	 */
	void submitAnswer(AnswerChooseObject answer){
		if(answer != null){
			startCacheWork();
			HashMap<String, String> params = new HashMap<String, String>();
			params.put("tid", testId);
			params.put("qid", questionId);
			params.put("aid", answer.getAid());
			params.put("uid", MyDB.publicUid);

			VolleyTool.getInstance(DoAsksActivity.this).connectToNetWorkUseString(getPageName(), ApiUrls.answerTestUrl, params, new AnswerResponseListener(DoAsksActivity.this),
					new AnswerErrorListener(DoAsksActivity.this));
		}
	}

	/**
	 * Returns false at the first card whose aid fails Tool.isStringEnable; an empty card list
	 * gives true.
	 */
	final boolean isAllAnswered(){
		for(AnswerCardObject card : content.getAnswercard()){
			if(!Tool.isStringEnable(card.getAid())){
				return false;
			}
		}
		return true;
	}
	
	/**
	 * Needs both a uid and a testId; the class id comes from MyDB.mMyClassObject.
	 */
	private void loadQuestions(){
		if(Tool.isStringEnable(MyDB.publicUid) && Tool.isStringEnable(testId)){
			HashMap<String, String> params = new HashMap<String, String>();
			params.put("uid", MyDB.publicUid);
			params.put("tid", testId);
			params.put("class_id", MyDB.mMyClassObject.getCoursesId());
			startCacheWork();
			VolleyTool.getInstance(DoAsksActivity.this).connectToNetWorkUseString(getPageName(), ApiUrls.testOneTopicUrl, params, new TopicResponseListener(DoAsksActivity.this), new TopicErrorListener(DoAsksActivity.this));
		}else{
			ILog.makeText("无法获取试题");
		}
	}
	
	/**
	 * Unlike the review screen, the number label shows currentIndex and the topic text is always
	 * set. The answer card is read at the same index as the page, so cards must follow page order.
	 */
	final void showQuestion(){
		if(content == null || pageViews == null || currentIndex > pageViews.size()){
			return;
		}
		View view = pageViews.get(currentIndex - 1);
		int[] indexs = splitIndex(currentIndex - 1);
		if(indexs != null && indexs.length == 2){
			int index1 = indexs[0];
			int index2 = indexs[1];
			
			topicText.setText(Html.fromHtml("" + content.getTopicList().get(index1).getTopic()));
			if(content.getTopicList().get(index1).getTopic_img_list() != null && content.getTopicList().get(index1).getTopic_img_list().size() > 0){
				topicImage.setVisibility(View.VISIBLE);
				new BitmapLoadTask(DoAsksActivity.this, content.getTopicList().get(index1).getTopic_img_list().get(0), topicImage).execute();
			}else{
				topicImage.setVisibility(View.GONE);
			}
			
			if(Tool.isStringEnable(content.getTopicList().get(index1).getMediafile())){
				mediaLayout.setVisibility(View.VISIBLE);
			}else{
				mediaLayout.setVisibility(View.GONE);
			}
			
			TextView numberText = (TextView) view.findViewById(R.id.question_number);
			numberText.setText("" + currentIndex);
			numberText.setVisibility(View.VISIBLE);
			
			TextView questionText = (TextView) view.findViewById(R.id.question);
			LinearLayout answerLayout = (LinearLayout) view.findViewById(R.id.choose_layout);
			ImageView questionImage = (ImageView) view.findViewById(R.id.image);
			answerLayout.removeAllViews();
			optionNumbers.clear();
			// The saved choice for this page; its aid decides which option is highlighted below.
			AnswerCardObject card = content.getAnswercard().get(currentIndex - 1);
			ArrayList<AnswerChooseObject> options = content.getTopicList().get(index1).getQ_list().get(index2).getAnswer();
			if(Tool.isStringEnable(content.getTopicList().get(index1).getQ_list().get(index2).getQuestion().getQuestion())){
				questionText.setText(Html.fromHtml("" + content.getTopicList().get(index1).getQ_list().get(index2).getQuestion().getQuestion()));
				questionText.setVisibility(View.VISIBLE);
			}else{
				questionText.setVisibility(View.GONE);
			}
			if(content.getTopicList().get(index1).getQ_list().get(index2).getQuestion().getImg_list() != null && content.getTopicList().get(index1).getQ_list().get(index2).getQuestion().getImg_list().size() > 0){
				BitmapLoadTask task = new BitmapLoadTask(DoAsksActivity.this, content.getTopicList().get(index1).getQ_list().get(index2).getQuestion().getImg_list().get(0), questionImage);
				task.execute();
				questionImage.setVisibility(View.VISIBLE);
			}else{
				questionImage.setVisibility(View.GONE);
			}
			questionId = content.getTopicList().get(index1).getQ_list().get(index2).getQuestion().getId();
			if(options != null){
				for(int i = 0; i < options.size(); i++){
					View answerItem = LayoutInflater.from(DoAsksActivity.this).inflate(R.layout.answer_card_item2_1, null);
					TextView optionNumber = (TextView) answerItem.findViewById(R.id.index_tv);
					TextView answerText = (TextView) answerItem.findViewById(R.id.answer);
					
					optionNumber.setText("" + (i + 1));
					optionNumbers.add(optionNumber);
					answerText.setText("" + options.get(i).getAnswer());
					// 9dp top and bottom padding per option row.
					answerItem.setPadding(0,(int) Tool.getPxByDp(DoAsksActivity.this, 9), 0, (int) Tool.getPxByDp(DoAsksActivity.this, 9));
					answerItem.setTag(i);
					answerItem.setOnClickListener(optionClickListener);
					// The option already chosen gets option_card_bg and text colour -1, which as
					// an ARGB int is opaque white.
					if(options.get(i).getAid().equals(card.getAid())){
						optionNumber.setBackgroundResource(R.drawable.option_card_bg);
						optionNumber.setTextColor(-1);
					}
					answerLayout.addView(answerItem);
				}
			}
		}
	}
	
	/**
	 * Reads the lesson id from `content`, so it needs the questions to be loaded first.
	 */
	final void loadLessonResult(){
		startCacheWork();
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("tid", testId);
		params.put("lesson_id", content.getLesson_id());
		params.put("uid", MyDB.publicUid);
		
		VolleyTool.getInstance(DoAsksActivity.this).connectToNetWorkUseString(getPageName(), ApiUrls.postUnitTestUrl, params, new PostUnitResponseListener(this), new PostUnitErrorListener(this));
	}
	
	int[] pairs;
	/**
	 * Page count comes from qcount while keys come from the topic lists. showQuestion pairs page p
	 * with key p-1, so the two counts must agree.
	 */
	void buildPages(){
		pageViews.clear();
		for(int i = 0; i < content.getQcount(); i++){
			View view = LayoutInflater.from(DoAsksActivity.this).inflate(R.layout.content_layout, null);
			pageViews.add(view);
		}
		totalCount.setText("" + content.getQcount());
		pageAdapter.notifyDataSetChanged();
		// Resets to the first page; showQuestion is not called from here.
		currentIndex = 1;
		
		indexList = new ArrayList<String>();
		for(int i =0; i < content.getTopicList().size();i++){
			for(int j = 0; j < content.getTopicList().get(i).getQ_list().size();j++){
				indexList.add(i + "-" + j);
			}
		}
	}
	
	private List<String> indexList;
	
	/**
	 * Same conversion as on the review screen: "0-2" gives {0, 2}, a malformed key gives null.
	 */
	int[] splitIndex(int index){
		String key = indexList.get(index);
		String[] indexs = key.split("-");
		if(indexs != null && indexs.length == 2){
			int index1 = Integer.parseInt(indexs[0]);
			int index2 = Integer.parseInt(indexs[1]);
			return new int[] {index1, index2};
		}
		return null;
	}
	
	public void exitActivity() {
		finish();
		MyTransition.ComeOut(DoAsksActivity.this);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.content_answer_card);
		// The "test" extra is optional here; a missing or empty id is handled just below.
		if(getIntent().hasExtra("test")){
			testId = getIntent().getStringExtra("test");
		}
		String lessionName = "";
		// 课程标题的获取
		if(getIntent().hasExtra("lessionName")){
			 lessionName = getIntent().getStringExtra("lessionName");
		}
		
		// exitActivity finishes, but the setup below still runs; loadQuestions then refuses the
		// empty id.
		if(!Tool.isStringEnable(testId)){
			ILog.tool(this,"练习题尚未上传，请稍后再试");
			exitActivity();
		}
		MyDB.MyTestId = testId;
			
		titleText = (TextView) findViewById(R.id.title);
		titleText.setText("一课一测");
		closeButton = (ImageButton) findViewById(R.id.DoAsks_answerCardButton);  //close
		closeButton.setOnClickListener(clickListener);
		topButton = (ImageButton) findViewById(R.id.DoAsks_topbtn); //top
			
		topButton.setImageResource(R.drawable.zhiding);
		topButton.setOnClickListener(clickListener);
		topButton.setVisibility(View.VISIBLE);

		// Subtitle colour resolved once.
		color = getResources().getColor(R.color.subtitle_color);
		TextView classTitleText = (TextView) findViewById(R.id.class_tv);
		TextView lessonNameText = (TextView) findViewById(R.id.tv_lessor_name);
				
		pageNumber = (TextView) findViewById(R.id.content_pagemark);
		totalCount = (TextView) findViewById(R.id.content_page_count);
		
		pageNumber.setText("1");
		
		topicImage = (ImageView) findViewById(R.id.topic_image);
		cardLayout = (LinearLayout) findViewById(R.id.answer_card_layout);
		cardContainer = (LinearLayout) findViewById(R.id.count_layout);
		
		pager = (ViewPager) findViewById(R.id.pager);
		pageAdapter = new ViewPagerAdapter(pageViews);
		pager.setAdapter(pageAdapter);
		
		navLayout = (RelativeLayout) findViewById(R.id.nav_layout);
		// Page changes are handled by AsksPageChangeListener, built on this activity.
		pager.setOnPageChangeListener(new AsksPageChangeListener(this));
		
		classTitleText.setText(MyDB.mMyClassObject.getTitle());
		lessonNameText.setText(lessionName);
		
		GridView cardGridVew = (GridView) findViewById(R.id.answer_card_gd);
		// Over-scroll is turned off for the answer-card grid.
		cardGridVew.setOverScrollMode(GridView.OVER_SCROLL_NEVER);
		cardAdapter = new AnswerCardAdapter(DoAsksActivity.this, cards);
		cardGridVew.setAdapter(cardAdapter);
		cardGridVew.setOnItemClickListener(new CardItemClickListener(this));
		findViewById(R.id.DoAsks_bottombtn).setOnClickListener(clickListener);
		seekBar = (SeekBar) findViewById(R.id.quiz_seekbar);
		Drawable thumb = getResources().getDrawable(R.drawable.seekbar_thumb);
		seekBar.setThumb(thumb);
		playButton = (ImageButton) findViewById(R.id.DoAsks_Lv_playButton);  //播放按钮
				
		playButton.setOnClickListener(clickListener);
		mediaLayout = (RelativeLayout) findViewById(R.id.quiz_audio_layout);
		seekBar.setOnSeekBarChangeListener(new SeekBarListener(DoAsksActivity.this));
			
		topicText = (TextView) findViewById(R.id.quiz_topic);
		timeText = (TextView) findViewById(R.id.timer);
				
		lessonText = (TextView) findViewById(R.id.quiz_lesson);
		// Loading starts only after every view above is looked up.
		loadQuestions();
	}
	
	@Override
	public void onDestroy() {
		super.onDestroy();
		// Cancels this page's requests, releases both audio holders and dismisses the choice
		// dialog.
		VolleyTool.getInstance(this).cancelAll(getPageName());
		if(answerDialog != null){
			answerDialog.release();
			answerDialog = null;
		}
		if(choiceDialog != null){
			choiceDialog.dismiss();
		}
		choiceDialog = null;
		if(answerPopup != null){
			answerPopup.release();
			answerPopup = null;
		}
	}
	
	@Override
	public void onPause() {
		super.onPause();
		
		// Pauses whichever player is running and resets the play icon.
		if(answerDialog != null && answerDialog.isPlaying()){
			answerDialog.pause();
			playButton.setImageResource(R.drawable.play_red);
		}
		if(answerPopup != null && answerPopup.isPlaying()){
			answerPopup.pause();
			playButton.setImageResource(R.drawable.play_red);
		}
	}
}
