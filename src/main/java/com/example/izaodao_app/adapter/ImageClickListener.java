/*
 * Click handler for a banner image that forwards its page position to
 * ImagePagerAdapter.openWebPage.
 */
package com.example.izaodao_app.adapter;

import android.view.View;

class ImageClickListener implements View.OnClickListener {
	final ImagePagerAdapter owner;
	final int position;

	ImageClickListener(ImagePagerAdapter owner, int position) {
		this.owner = owner;
		this.position = position;
	}

	public void onClick(View v) {
		this.owner.openWebPage(this.position);
	}
}
