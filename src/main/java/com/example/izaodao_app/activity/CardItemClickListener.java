/*
 * Answer-card tap handler that jumps the pager to the chosen question and switches the screen from
 * card view to answering mode.
 */
package com.example.izaodao_app.activity;

import android.view.View;
import android.widget.AdapterView;

class CardItemClickListener implements AdapterView.OnItemClickListener {
	final DoAsksActivity activity;

	CardItemClickListener(DoAsksActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// 切换到答题界面
		activity.pager.setCurrentItem(position);
		activity.titleText.setText("一课一测");
		activity.isFirst = false;
		activity.closeButton.setVisibility(View.VISIBLE);
		activity.cardContainer.setVisibility(View.VISIBLE);
		activity.navLayout.setVisibility(View.INVISIBLE);
	}
}
