/*
 * Shows the help screen: onCreate inflates help_activity, titles the header and gives the
 * header_phone view a HelpClickListener. Both goBack and the back key finish the activity, then
 * call MyTransition.ComeOut.
 */
package com.example.izaodao_app.activity.mymore;

import android.app.Activity;
import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.TextView;

import com.example.izaodao_app.R;
import com.example.izaodao_app.util.MyTransition;

public class MyMoreHelpActivity extends Activity
{
	TextView titleText;
	TextView helpButton;
	
	public void initViews()
	{
	    titleText = (TextView)findViewById(R.id.header_text);
	    helpButton = (TextView)findViewById(R.id.header_phone);
	    titleText.setText("使用帮助");
	    helpButton.setOnClickListener(new HelpClickListener(this));
	}
	
	public void goBack()
    {
        this.finish();
        MyTransition.ComeOut(this);
    }
	 @Override 
	 protected void onCreate(Bundle savedInstanceState) 
	 { 
		 super.onCreate(savedInstanceState); 
		 setContentView(R.layout.help_activity); 
		 initViews(); 
	 }
	 @Override
		public boolean onKeyDown(int keyCode, KeyEvent event)
		{
			// goBack runs before the default key handling, which still receives the event.
			if (keyCode == KeyEvent.KEYCODE_BACK)
			{
				goBack();
			}
			return super.onKeyDown(keyCode,event);
		}
}
