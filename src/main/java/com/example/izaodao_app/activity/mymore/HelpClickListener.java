/*
 * Click listener given to the help screen's header_phone view; it keeps the activity and branches
 * on the clicked view id.
 */
package com.example.izaodao_app.activity.mymore;

import android.view.View;

import com.example.izaodao_app.R;

class HelpClickListener implements View.OnClickListener
{
    final MyMoreHelpActivity activity;
    
    HelpClickListener( MyMoreHelpActivity activity){
    	this.activity = activity ;
    }
	@Override
	public void onClick(View v)
	{
		 switch (v.getId())
	        {
	            case R.id.header_phone:
	                break;
	            
	           
	            default :
	            	break;
	        }
		
	}
}
