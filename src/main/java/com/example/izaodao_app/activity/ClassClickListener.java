/*
 * Handles clicks on the class list screen. Back calls exitActivity. Closing the tip hides it
 * and stores false under MyDB.isRemainAgain in the app's shared preferences.
 */
package com.example.izaodao_app.activity;

import android.content.SharedPreferences;
import android.view.View;

import com.example.izaodao_app.R;
import com.example.izaodao_app.util.MyDB;

class ClassClickListener implements View.OnClickListener {
	final ClassListActivity classListActivity;

	ClassClickListener(ClassListActivity activity) {
		classListActivity = activity;
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.player_title_back:
			classListActivity.exitActivity();
			break;

		case R.id.question_tip_text:
			classListActivity.tipLayout.setVisibility(View.GONE);
			SharedPreferences preferences = MyDB
					.getSharePreferences(classListActivity);
			SharedPreferences.Editor editor = preferences.edit();
			editor.putBoolean(MyDB.isRemainAgain, false);
			// apply writes the preference asynchronously, so the click returns without waiting for
			// storage.
			editor.apply();
			break;
		}
	}
}
