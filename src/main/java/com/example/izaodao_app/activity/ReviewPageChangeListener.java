/*
 * In onPageSelected, stores the zero-based position in errorPosition and the one-based number in
 * currentPosition and positionText, then redraws the question; position 0 shows "1".
 */
package com.example.izaodao_app.activity;

class ReviewPageChangeListener implements android.support.v4.view.ViewPager.OnPageChangeListener {
	final DoAskReviewActivity doAskReviewActivity;

	ReviewPageChangeListener(DoAskReviewActivity activity) {
		doAskReviewActivity = activity;
	}

	@Override
	public void onPageSelected(int position) {
		doAskReviewActivity.errorPosition = position;
		doAskReviewActivity.currentPosition = position + 1;
		doAskReviewActivity.positionText
				.setText(doAskReviewActivity.currentPosition + "");
		doAskReviewActivity.showQuestion();
	}

	@Override
	public void onPageScrolled(int arg0, float arg1, int arg2) {

	}

	@Override
	public void onPageScrollStateChanged(int arg0) {

	}
}
