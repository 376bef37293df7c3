/*
 * Reacts to a tap in the class list by storing the chosen entry from activity.classList in the
 * static MyDB.mMyClassObject and then opening MyCourseActivity. No extra is put on the intent, so
 * the selection travels only through that static field.
 */
package com.example.izaodao_app.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.example.izaodao_app.util.MyDB;
import com.example.izaodao_app.util.MyTransition;

class ClassItemClickListener implements AdapterView.OnItemClickListener {
    final ClassListActivity activity;

    ClassItemClickListener(ClassListActivity classListActivity) {
        activity = classListActivity;
    }

    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {

        MyDB.mMyClassObject = activity.classList.get(position);
        // A null entry leaves the page where it is.
        if (MyDB.mMyClassObject != null) {
            Intent intent = new Intent(activity, MyCourseActivity.class);
            activity.startActivity(intent);
            MyTransition.ComeIn(activity);
        }
    }
}
