/*
 * Class detail screen with two tabs, "online class" and "review", each backed by a fragment held
 * at a fixed index in fragments (0 online, 1 review). Picking a tab swaps the panel visibility,
 * icons and text colours, and puts the matching fragment into R.id.fl_content in one transaction.
 * The first time it is added; after that it is shown while the other one is hidden. The whole
 * screen depends on MyDB.mMyClassObject: views are only set up when it is non-null, and leaving
 * the screen clears it. The back key first returns from the review tab to the online tab, and only
 * leaves the page from the online tab.
 */
package com.example.izaodao_app.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.izaodao_app.R;
import com.example.izaodao_app.activity.fragment.OldClassReviewFragment;
import com.example.izaodao_app.activity.fragment.OnlineClassFragment;
import com.example.izaodao_app.util.MyDB;
import com.example.izaodao_app.util.MyTransition;

import java.util.ArrayList;
import java.util.List;

/**
 * 班级详情
 */
public class MyCourseActivity extends BaseFragmentActivity implements View.OnClickListener {

    private View onlineTab;
    private View reviewTab;

    private View onlinePanel;
    private View reviewPanel;

    private ImageView onlineTabIcon;
    private ImageView reviewTabIcon;

    private TextView onlineTabText;
    private TextView reviewTabText;

    /**
     * Tracks which tab is showing so the back key can decide between switching tabs and leaving.
     */
    private boolean onlineSelected  = true;

    private int normalColor;
    private int selectedColor;



    /**
     * The order matters: onClick reaches the fragments by index 0 and 1.
     */
    private List<Fragment> fragments = new ArrayList<Fragment>();

    public void initViews(){
        selectedColor = getResources().getColor(R.color.orange_p);
        normalColor = getResources().getColor(R.color.lightblack);

        onlineTabIcon = (ImageView) findViewById(R.id.onlineCourseIcon);
        reviewTabIcon = (ImageView) findViewById(R.id.oldCourseIcon);

        onlineTabText = (TextView) findViewById(R.id.onlineCourseText);
        reviewTabText = (TextView) findViewById(R.id.oldCourseText);

        ImageButton backButton = (ImageButton) findViewById(R.id.ib_back);
        backButton.setOnClickListener(this);

        TextView titleText = (TextView) findViewById(R.id.tv_backTitle);
        titleText.setText("班级详情");

        onlinePanel = findViewById(R.id.onlineCourse);
        reviewPanel = findViewById(R.id.checkPanel);

        onlineTab = findViewById(R.id.tab_onlineClass);
        onlineTab.setOnClickListener(this);

        reviewTab = findViewById(R.id.tab_oldClassPlayBack);
        reviewTab.setOnClickListener(this);

        /*初始化班级的详情*/
        fragments.add(new OnlineClassFragment());
        fragments.add(new OldClassReviewFragment());

        // Opens on the online tab only when the class has a next lesson; otherwise it opens on the
        // review tab. The call goes through onClick so the same tab-switch code runs.
        if(MyDB.mMyClassObject!=null&&MyDB.mMyClassObject.getNext_lesson()!=null) {
            onClick(onlineTab);
        }
        else
        {
            onClick(reviewTab);
        }

    }

    /**
     * 离开页面
     */
    public void exitCourse(){
        // Clears the shared class object before finishing, so later screens do not see this class
        // as still selected.
        MyDB.mMyClassObject = null;
        MyTransition.ComeOut(MyCourseActivity.this);
        finish();
    }

    @Override
    public void onClick(View v) {
        switch(v.getId()){

            case R.id.ib_back:
                exitCourse();

                break;

            case R.id.tab_onlineClass:
                onlineSelected  = true;
                onlinePanel.setVisibility(View.VISIBLE);
                reviewPanel.setVisibility(View.INVISIBLE);

                onlineTabIcon.setImageResource(R.drawable.course_selected);
                reviewTabIcon.setImageResource(R.drawable.playback_normal);

                onlineTabText.setTextColor(selectedColor);
                reviewTabText.setTextColor(normalColor);

                FragmentManager fm1 = getSupportFragmentManager();
                FragmentTransaction fragmentTransaction1 = fm1.beginTransaction();

                // Once added, a fragment is only shown or hidden, never added again. onResume and
                // onPause are called by hand because hiding a fragment does not run its lifecycle
                // callbacks.
                if (fragments.get(0).isAdded()) {
                    fragments.get(0).onResume(); // 启动目标tab的onResume()
                    fragmentTransaction1.show(fragments.get(0));
                } else {
                    fragmentTransaction1.add(R.id.fl_content,fragments.get(0));
                }

                // On the very first switch the other fragment may not be added yet, so hiding is
                // skipped.
                if (fragments.get(1).isAdded()) {
                    fragments.get(1).onPause(); // 调用被隐藏tab的onPause()
                    fragmentTransaction1.hide(fragments.get(1));
                }


                fragmentTransaction1.commit();
                break;

            case R.id.tab_oldClassPlayBack:
                onlineSelected  = false;
                onlinePanel.setVisibility(View.INVISIBLE);
                reviewPanel.setVisibility(View.VISIBLE);

                onlineTabIcon.setImageResource(R.drawable.course_normal);
                reviewTabIcon.setImageResource(R.drawable.playback_selected);

                onlineTabText.setTextColor(normalColor);
                reviewTabText.setTextColor(selectedColor);

                FragmentManager fm2 = getSupportFragmentManager();
                FragmentTransaction fragmentTransaction2 = fm2.beginTransaction();
                if (fragments.get(1).isAdded()) {
                    fragments.get(1).onResume(); // 启动目标tab的onResume()
                    fragmentTransaction2.show(fragments.get(1));
                } else {
                    fragmentTransaction2.add(R.id.fl_content,fragments.get(1));
                }

                if (fragments.get(0).isAdded()) {
                    fragments.get(0).onPause(); // 调用被隐藏tab的onPause()
                    fragmentTransaction2.hide(fragments.get(0));
                }

                fragmentTransaction2.commit();

                break;
        }
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_course);


       // With no class object the layout is shown, but no views are bound, so taps do nothing and
       // onClick must not be reached.
       if(MyDB.mMyClassObject!=null)
       {
           initViews();
       }

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean returnValue = false;
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // On the online tab the page is cleared and finished. On the review tab the back key
            // only switches to the online tab and returns false without calling super.
            if(onlineSelected)
            {
                exitCourse();
                returnValue =  super.onKeyDown(keyCode, event);
            }
            else
            {

                onClick(onlineTab);
            }

        }
        else {
            returnValue = super.onKeyDown(keyCode, event);
        }
        return returnValue;
    }

}
