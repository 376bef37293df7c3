/*
 * Shows a finished test's result: the score, a dialog and a message picked by score band, and a
 * grid of answer cards. Its input is the shared answer card list in MyDB plus two intent extras.
 * It copies the card list locally and clears MyDB.MyAnswerErrorList. On destroy it also clears the
 * shared card list, so that data lasts only as long as this screen. Clicks on the grid and on the
 * two look buttons go to listener classes given this activity.
 */
package com.example.izaodao_app.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.example.izaodao_app.R;
import com.example.izaodao_app.adapter.StatusAnswerCardAdapter;
import com.example.izaodao_app.dialog.AnswerDialog;
import com.example.izaodao_app.util.MyDB;
import com.example.izaodao_app.util.MyTransition;
import com.example.izaodao_app.value.AnswerCardObject;

import java.util.ArrayList;

public class DoAskResultActivity extends BaseActivity {
	/**
	 * A local copy, so the grid does not depend on MyDB.MyAnswerCardList, which onDestroy sets to
	 * null.
	 */
	ArrayList<AnswerCardObject> answerCards = new ArrayList<AnswerCardObject>();
	
    private View.OnClickListener clickListener = new ResultClickListener(this);

    private AnswerDialog resultDialog;
    
 	// 退出当前界面
 	public void exitActivity() {
 		finish();
 		MyTransition.ComeOut(this);
 	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_answer_card);
		
		// 没有答题卡数据则退出
		if(MyDB.MyAnswerCardList == null){
			// No return is needed here, because all the setup sits in the else branch.
			exitActivity();
		} else {
		
			// 设置试卷标题
			TextView title = (TextView)findViewById(R.id.player_title_name);
			title.setText(getResources().getString(R.string.class_test_answer_result));
			
			// 绑定返回监听函数
			findViewById(R.id.back).setOnClickListener(clickListener);
			
			// 显示得分情况
			TextView messageText = (TextView)findViewById(R.id.exercise_comment);
			TextView scoreText = (TextView)findViewById(R.id.test_score_text);
			
			// 从其他列表传递过来的参数
			Intent intent = getIntent();
			// rightCount feeds the displayed score and every band check, while score is used only
			// in the congratulation text; both default to 0 when missing.
			int score = intent.getIntExtra("rightCount", 0);
			int testScore = intent.getIntExtra("score", 0);
			
			scoreText.setText("" + score);
			
			// The 80 cut-off matches the lower bound of the 80–99 message band. For example, 85
			// gets the congratulation dialog formatted with 85 and testScore, while 79 gets the
			// poor-result dialog.
			if(score >= 80){
				// 显示结果对话框
				resultDialog = AnswerDialog.showIconDialog(
						this,  
						R.drawable.class_list_score_icon , 
						String.format(getResources().getString(R.string.class_test_answer_result_congratulate), score , testScore));
				resultDialog.show();
			}else{
				resultDialog = AnswerDialog.showIconDialog(
						this, 
						R.drawable.class_list_score_icon_aError, 
						getResources().getString(R.string.class_test_answer_result_poor));
				resultDialog.show();
			}
			
			// This default stays for values outside 0–100, such as a negative score, since no
			// branch below matches them.
			String messageString = getStringById(R.string.class_test_answer_message_100);
			
			// Bands are 100, 80–99, 60–79, 30–59 and 0–29; for example, a score of 65 picks the
			// 60–79 text.
			if(score == 100){
				messageString = getStringById(R.string.class_test_answer_message_100);
			} else if(score >= 80 && score <= 99 ){
				messageString = getStringById(R.string.class_test_answer_message_80_99);
			} else if(score >= 60 && score <= 79){
				messageString = getStringById(R.string.class_test_answer_message_60_79);
			} else if(score >= 30 && score <= 59){
				messageString = getStringById(R.string.class_test_answer_message_30_59);
			} else if(score >= 0 && score <= 29){
				messageString = getStringById(R.string.class_test_answer_message_0_29);
			}
			
			messageText.setText(messageString);
			// Cleared because DoAskReviewActivity enters error-only mode whenever this list is
			// non-null.
			MyDB.MyAnswerErrorList = null;
			
			// 获取答题卡数据
			answerCards.clear();
			// Copied from shared state before onDestroy nulls it.
			answerCards.addAll(MyDB.MyAnswerCardList);
			
			GridView grid = (GridView)findViewById(R.id.answer_card_grid);
			grid.setOverScrollMode(View.OVER_SCROLL_NEVER);
			grid.setAdapter(new StatusAnswerCardAdapter(this , answerCards));
			grid.setOnItemClickListener(new ResultItemClickListener(this));
			
			findViewById(R.id.lookAllButton).setOnClickListener(clickListener);
			findViewById(R.id.lookErrorButton).setOnClickListener(clickListener);
		}
	}
	
	/**
	 * Both overrides only defer to BaseActivity, so analytics and request cancellation still
	 * happen there.
	 */
	@Override
	public void onPause() {
		super.onPause();
	}
	
	@Override
	public void onResume() {
		super.onResume();
	}
	
	@Override
	public void onDestroy() {
		super.onDestroy();
		
		// 释放所有数据
		MyDB.MyAnswerCardList = null;
		
		// Dismissed before the reference is dropped, so the dialog does not outlive the activity's
		// window.
		if(resultDialog != null){
			resultDialog.dismiss();
		}
		
		resultDialog = null;
	}
}
