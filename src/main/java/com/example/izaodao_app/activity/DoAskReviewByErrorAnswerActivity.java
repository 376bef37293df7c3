/*
 * Shows the user's wrong answers for one lesson and class, one question per ViewPager page.
 * onCreate reads the ids from the Intent, wires the views and listeners, and loadErrorDetail
 * requests the detail through VolleyTool. Responses go to listener objects built on this activity.
 * buildIndex must run once `detail` is set, before showQuestion. It turns the topic/question
 * nesting into "topic-question" keys. showQuestion then maps the 1-based `position` to a page view
 * and a key, and stores the `questionId` that removeQuestion sends to the delete endpoint.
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
import com.example.izaodao_app.value.AnswerChooseObject;
import com.example.izaodao_app.value.AnswerContentObject;
import com.example.izaodao_app.value.ErrorAnswerDetailObject;
import com.example.izaodao_app.view.AnswerDialog;
import com.example.izaodao_app.view.AnswerPopupView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DoAskReviewByErrorAnswerActivity extends BaseActivity{
	
	/**
	 * Both read from the required "lessionId" and "classId" extras in onCreate and sent by
	 * loadErrorDetail.
	 */
	private String lessonId;
	private String classId;
	/**
	 * Optional extra; it is only sent as "tid" by removeQuestion.
	 */
	private String testId;
	TextView titleText;
	private ViewPager pager;
	ViewPagerAdapter pageAdapter;
	/**
	 * The same list is handed to pageAdapter in onCreate, so views added here are the pager's
	 * pages.
	 */
	ArrayList<View> pageViews = new ArrayList<View>();
	/**
	 * One "i-j" key per question, in topic order; page p uses the key at index p-1.
	 */
	private List<String> indexList;
	private RelativeLayout mediaLayout;
	TextView currentPageText;
	private ImageView topicImage;
	private TextView topicText;
	TextView totalPageText;
	SeekBar seekBar;
	ImageButton playButton;

	TextView subtitleText;
	/**
	 * 1-based number of the page being shown; showQuestion reads index position - 1 from both
	 * pageViews and indexList.
	 */
	int position;
	int pageIndex;
	boolean vitamioUsable = true;
	
	AnswerDialog answerDialog;
	AnswerPopupView answerPopup;
	boolean vitamioChecked = false;
	/**
	 * `detail` holds the parsed response; `content` is taken from it by buildIndex and read by
	 * showQuestion.
	 */
	ErrorAnswerDetailObject detail;
	AnswerContentObject content;
	/**
	 * Set by showQuestion to the id of the question on screen, so removeQuestion acts on that
	 * question.
	 */
	private String questionId;
	
	/**
	 * A single listener is shared by the close button, the play button and each page's
	 * answer-status label.
	 */
	private View.OnClickListener clickListener = new ErrorReviewClickListener(this);
	
	/**
	 * Sends nothing unless MyDB.publicUid passes Tool.isStringEnable. The request is tagged with
	 * getPageName(), so onDestroy can cancel it.
	 */
	private void loadErrorDetail(){
		if(Tool.isStringEnable(MyDB.publicUid)){
			HashMap<String, String> params = new HashMap<String, String>();
			params.put("uid", MyDB.publicUid);
			params.put("no_cache", "true");
			params.put("lesson_id", lessonId);
			params.put("class_id", classId);
			params.put("ver", "1");
			
			startCacheWork();
			VolleyTool.getInstance(DoAskReviewByErrorAnswerActivity.this).connectToNetWorkUseString(getPageName(), ApiUrls.myErrorUrl, params, new LessonResponseListener(this), new LessonErrorListener(this));
		}else{
			ILog.makeText("无法获取试题");
		}
	}
	
	int[] pairs;

	/**
	 * 将分组和索引相结合
	 */
	final void buildIndex(){
		// Rebuilds indexList from scratch, so a second call does not duplicate keys. Example:
		// topics with 3 and 2 questions give 0-0, 0-1, 0-2, 1-0, 1-1, and page 4 maps to "1-0".
		content = detail.getCtb_list().getData();
		indexList = new ArrayList<String>();
		for(int i =0; i < content.getTopicList().size();i++){
			for(int j = 0; j < content.getTopicList().get(i).getQ_list().size();j++){
				indexList.add(i + "-" + j);
			}
		}
	}
	
	/**
	 * Posts uid, tid and the questionId set by the last showQuestion call, using the same
	 * page-name tag as the load request.
	 */
	final void removeQuestion(){
		if(Tool.isStringEnable(MyDB.publicUid)){
			HashMap<String, String> params = new HashMap<String, String>();
			params.put("uid", MyDB.publicUid);
			params.put("tid", testId);
			params.put("qid", questionId);

			startCacheWork();
			VolleyTool.getInstance(DoAskReviewByErrorAnswerActivity.this).connectToNetWorkUseString(getPageName(), ApiUrls.deleteMyErrorUrl, params, new RemoveQuestionResponseListener(this), new RemoveQuestionErrorListener(this));
		}else{
			ILog.makeText("无法获取试题");
		}
	}
	
	/**
	 * The guard checks only the upper bound: a position larger than the page count returns without
	 * drawing.
	 */
	final void showQuestion(){
		if(content == null || pageViews == null || this.position > pageViews.size()){
			return;
		}
		View view = pageViews.get(this.position - 1);
		int[] indexs = splitIndex(this.position - 1);
		// splitIndex gives null for a key that does not split into exactly two parts; the page is
		// then left as it was.
		if(indexs != null && indexs.length == 2){
			int index1 = indexs[0];
			int index2 = indexs[1];
			
			if(Tool.isStringEnable(content.getTopicList().get(index1).getTopic())){
				topicText.setVisibility(View.VISIBLE);
				topicText.setText(Html.fromHtml("" + content.getTopicList().get(index1).getTopic()));
			}else{
				topicText.setVisibility(View.GONE);
			}
			
			// Only the first topic image is loaded, asynchronously, into the shared topicImage.
			if(content.getTopicList().get(index1).getTopic_img_list() != null && content.getTopicList().get(index1).getTopic_img_list().size() > 0){
				topicImage.setVisibility(View.VISIBLE);
				String url = content.getTopicList().get(index1).getTopic_img_list().get(0);
				new TopicImageTask(DoAskReviewByErrorAnswerActivity.this, url, topicImage).execute();
			}else{
				topicImage.setVisibility(View.GONE);
			}
			
			// Only the audio layout's visibility depends on mediafile here.
			if(Tool.isStringEnable(content.getTopicList().get(index1).getMediafile())){
				mediaLayout.setVisibility(View.VISIBLE);
				
			}else{
				mediaLayout.setVisibility(View.GONE);
			}
			
			TextView numberText = (TextView) view.findViewById(R.id.question_number);
			// Shows the question's own number from the data, not the page position.
			numberText.setText("" + content.getTopicList().get(index1).getQ_list().get(index2).getQuestion().getNumber());
			numberText.setVisibility(View.VISIBLE);
			TextView questionText = (TextView) view.findViewById(R.id.question);
			TextView tip = (TextView) view.findViewById(R.id.tip);  //解析
			TextView trans_tip = (TextView) view.findViewById(R.id.tip_trans);
			LinearLayout tiplayout = (LinearLayout) view.findViewById(R.id.tip_layout);
			LinearLayout tip_trans_layout = (LinearLayout) view.findViewById(R.id.tip_trans_layout);
			((LinearLayout)view.findViewById(R.id.judge_tip_layout)).setVisibility(View.VISIBLE);
			
			TextView lessonNameText = (TextView) view.findViewById(R.id.answer_status_tv);
			lessonNameText.setVisibility(View.VISIBLE);
			lessonNameText.setOnClickListener(clickListener);

			ImageView image = (ImageView) view.findViewById(R.id.image);
			LinearLayout answerLayout = (LinearLayout) view.findViewById(R.id.choose_layout);
			// Clears option rows left from an earlier visit to this page before adding them again.
			answerLayout.removeAllViews();
			
			if(Tool.isStringEnable(content.getTopicList().get(index1).getQ_list().get(index2).getQuestion().getQuestion())){
				questionText.setText(Html.fromHtml("" + content.getTopicList().get(index1).getQ_list().get(index2).getQuestion().getQuestion()));
				questionText.setVisibility(View.VISIBLE);
			}else{
				questionText.setVisibility(View.GONE);
			}
			if(content.getTopicList().get(index1).getQ_list().get(index2).getQuestion().getImg_list() != null && content.getTopicList().get(index1).getQ_list().get(index2).getQuestion().getImg_list().size() > 0){
				TopicImageTask task = new TopicImageTask(DoAskReviewByErrorAnswerActivity.this, content.getTopicList().get(index1).getQ_list().get(index2).getQuestion().getImg_list().get(0), image);
				task.execute();
				image.setVisibility(View.VISIBLE);
			}else{
				image.setVisibility(View.GONE);
			}
			// Inserts a line break before the section headers unless the header opens the text.
			// For "答案A【解析】…", "解" is found at index 4 (not 1), so a <br/> goes before 【解析】. When
			// 【解析】 starts the text, "解" sits at index 1 and nothing changes. replaceAll affects
			// every occurrence.
			String analysis = content.getTopicList().get(index1).getQ_list().get(index2).getQuestion().getAnalysis();
			if(Tool.isStringEnable(analysis)){
				if(analysis.contains("【解析】")){
					if(analysis.contains("解") && analysis.indexOf("解") != 1){
						analysis = analysis.replaceAll("【解析】", "<br/>【解析】");
					}
				}else{
					if(analysis.contains("解") && analysis.indexOf("解") != 0){
						analysis = analysis.replaceAll("解析", "<br/>解析");
					}
				}
				
				// Same rule for the translation header: bracketed form skipped at index 1, bare
				// form skipped at index 0.
				if(analysis.contains("【译文】")){
					if(analysis.contains("译") && analysis.indexOf("译") != 1){
						analysis = analysis.replaceAll("【译文】", "<br/>【译文】");
					}
				}else{
					if(analysis.contains("译") && analysis.indexOf("译") != 0){
						analysis = analysis.replaceAll("译文", "<br/>译文");
					}
				}
				tiplayout.setVisibility(View.VISIBLE);
			}else{
				tiplayout.setVisibility(View.GONE);
			}
			// Set even when the layout is hidden; the "" + prefix turns a null analysis into the
			// text "null" instead of throwing.
			tip.setText(Html.fromHtml("" + analysis));
			// This second tip row shows the lesson name from `detail`, hidden when the name is
			// empty.
			String name = detail.getLesson_name();
			if(Tool.isStringEnable(name)){
				tip_trans_layout.setVisibility(View.VISIBLE);
			}else{
				tip_trans_layout.setVisibility(View.GONE);
			}
			trans_tip.setText(Html.fromHtml("" + name));
			questionId = content.getTopicList().get(index1).getQ_list().get(index2).getQuestion().getId();

			// No rows are added when the answer list is null.
			ArrayList<AnswerChooseObject> options = content.getTopicList().get(index1).getQ_list().get(index2).getAnswer();
			if(options != null){
				for(int i = 0; i < options.size(); i++){
					View answerItem = LayoutInflater.from(DoAskReviewByErrorAnswerActivity.this).inflate(R.layout.answer_card_item2_1, null);
					
					
					TextView optionNumber = (TextView) answerItem.findViewById(R.id.index_tv);
					TextView answerText = (TextView) answerItem.findViewById(R.id.answer);
					
					ImageView answerBg = (ImageView) answerItem.findViewById(R.id.index); //选项背景
					ImageView answer_img = (ImageView) answerItem.findViewById(R.id.answer_img); //答案图标
					
					optionNumber.setText("" + (i + 1));
					answerText.setText("" + options.get(i).getAnswer());
					// 5dp top and bottom padding, converted to pixels by Tool.getPxByDp.
					answerItem.setPadding(0,(int) Tool.getPxByDp(DoAskReviewByErrorAnswerActivity.this, 5), 0, (int) Tool.getPxByDp(DoAskReviewByErrorAnswerActivity.this, 5));
					answerItem.setTag(i);
					// The option whose aid equals the question's s_aid gets the correct-answer
					// background and icon. Its number becomes INVISIBLE, so it still takes its
					// space.
					if(options.get(i).getAid().equals(content.getTopicList().get(index1).getQ_list().get(index2).getS_aid())){
						answerBg.setBackgroundResource(R.drawable.correct_answer_card_left);
						answer_img.setImageResource(R.drawable.correct_answer_card2);
						optionNumber.setVisibility(View.INVISIBLE);
					}else{
						optionNumber.setVisibility(View.VISIBLE);
					}
					answerLayout.addView(answerItem);
				}
			}
		}
	}
	
	/**
	 * Turns the key at `index` back into numbers, e.g. "1-0" gives {1, 0}. An index outside
	 * indexList throws rather than returning null.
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
	
	/**
	 * finish() comes first; the exit transition from MyTransition runs after it.
	 */
	public void exitActivity() {
		finish();
		MyTransition.ComeOut(DoAskReviewByErrorAnswerActivity.this);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_answer_reivew);
		Intent intent = getIntent();
		// Both extras are required; otherwise the activity exits without loading anything.
		if(intent.hasExtra("classId") && intent.hasExtra("lessionId")){
			classId = intent.getStringExtra("classId");
			lessonId = intent.getStringExtra("lessionId");
			
			if(intent.hasExtra("testId")){
				testId = intent.getStringExtra("testId");
			}
			((TextView) findViewById(R.id.title)).setText(getResources().getString(R.string.error_answer_title));
			
			findViewById(R.id.close_button).setOnClickListener(clickListener);
			topicImage = (ImageView) findViewById(R.id.review_topic_image);
			currentPageText = (TextView) findViewById(R.id.flag);
			totalPageText = (TextView) findViewById(R.id.answer_mark);
			currentPageText.setText("1");

			pager = (ViewPager) findViewById(R.id.pager);
			pageAdapter = new ViewPagerAdapter(pageViews);
			pager.setAdapter(pageAdapter);
			// The request is started before the seek bar, play button, media layout and text views
			// below are looked up.
			loadErrorDetail();
			pager.setOnPageChangeListener(new ErrorReviewPageChangeListener(DoAskReviewByErrorAnswerActivity.this));
			seekBar = (SeekBar) findViewById(R.id.seekbar);
			Drawable drawableThumb = getResources().getDrawable(R.drawable.seekbar_thumb);
			seekBar.setThumb(drawableThumb);
			playButton = (ImageButton) findViewById(R.id.play);
			playButton.setOnClickListener(clickListener);
			mediaLayout = (RelativeLayout) findViewById(R.id.audio_layout);
			seekBar.setOnSeekBarChangeListener(new ErrorReviewSeekBarListener(DoAskReviewByErrorAnswerActivity.this));
			topicText = (TextView) findViewById(R.id.topic);
			titleText = (TextView) findViewById(R.id.subtitle);
			subtitleText = (TextView) findViewById(R.id.subsubtitle);
			
		}else{
			exitActivity();
		}
	}
	
	@Override
	public void onDestroy() {
		super.onDestroy();
		// Cancels every pending request tagged with this page's name, from both the load and the
		// remove calls.
		VolleyTool.getInstance(this).cancelAll(getPageName());
		
	}
	
	@Override
	public void onStop() {
		super.onStop();
		// Releases both audio holders and nulls them, so the checks in onPause skip them
		// afterwards.
		if(answerDialog != null){
			answerDialog.release();
		}
		answerDialog = null;
		if(answerPopup != null){
			answerPopup.release();
			answerPopup = null;
		}
	}
	
	@Override
	public void onPause() {
		super.onPause();
		// Pauses whichever player is running and puts the play icon back to its paused look.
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
