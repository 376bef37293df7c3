/*
 * In onPageSelected, stores the zero-based page in pageIndex, which RemoveQuestionResponseListener uses to remove
 * that page. It shows the one-based number in currentPageText, then redraws the question and
 * loading state.
 */
package com.example.izaodao_app.activity;

class ErrorReviewPageChangeListener implements android.support.v4.view.ViewPager.OnPageChangeListener {
	final DoAskReviewByErrorAnswerActivity errorReviewActivity;

	ErrorReviewPageChangeListener(DoAskReviewByErrorAnswerActivity activity) {
		errorReviewActivity = activity;
	}

	@Override
	public void onPageSelected(int arg0) {
		errorReviewActivity.pageIndex = arg0;
		errorReviewActivity.position = arg0 + 1;
		errorReviewActivity.currentPageText
				.setText(errorReviewActivity.position + "");
		errorReviewActivity.showQuestion();
		errorReviewActivity.startLoadWork();
	}

	@Override
	public void onPageScrolled(int arg0, float arg1, int arg2) {

	}

	@Override
	public void onPageScrollStateChanged(int arg0) {

	}
}
