/*
 * Shows a feedback conversation by hosting a FeedbackFragment from the Umeng feedback library. The
 * fragment is built for the conversation id passed in the launching intent's "conversation_id"
 * extra, and the action bar home item closes the screen.
 */
package com.example.izaodao_app.activity.mymore;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.MenuItem;

import com.example.izaodao_app.R;
import com.umeng.fb.fragment.FeedbackFragment;

public class FeedbackActivity extends FragmentActivity
{

	private FeedbackFragment feedbackFragment;
	
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.feedback);
		// The fragment is added only on first creation, because after recreation the fragment
		// manager restores the one already added. In that case feedbackFragment stays null.
		if (savedInstanceState == null)
        {
            Intent intent = getIntent();
            String conversationId = intent.getStringExtra("conversation_id");
            feedbackFragment = FeedbackFragment.newInstance(conversationId);
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.feedback_content, feedbackFragment)
                    .commit();
        }
	}
	
	@Override
    protected void onNewIntent(Intent intent)
    {
        // New intents are ignored; the current conversation stays shown.
    }
	@Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        boolean ret = false;
        switch (item.getItemId())
        {
        case android.R.id.home:
            finish();
            ret = true;
            break;
        default:
            ret = super.onOptionsItemSelected(item);
        }

        return ret;
    }
}
