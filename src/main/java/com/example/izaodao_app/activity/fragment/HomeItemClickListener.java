/*
 * Opens a course screen for a tapped home list row. The row position is shifted past the list
 * header into the shared class list. Rows with course model B or C and class type 0 do nothing.
 * Class type 1 stores the class in MyDB.mMyClassObjectRWX and opens ClassListActivity. Every other
 * row stores it in MyDB.mMyClassObject and opens MyCourseActivity, each with the ComeIn
 * transition.
 */
package com.example.izaodao_app.activity.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.example.izaodao_app.activity.ClassListActivity;
import com.example.izaodao_app.activity.IZaodaoMainActivity;
import com.example.izaodao_app.activity.MyCourseActivity;
import com.example.izaodao_app.util.MyDB;
import com.example.izaodao_app.util.MyTransition;
import com.example.izaodao_app.util.Tool;
import com.example.izaodao_app.value.ClassObject;

/**
 * 首页项目点击事件监听器
 */
class HomeItemClickListener implements AdapterView.OnItemClickListener {
    final HomeFragment fragment;

    HomeItemClickListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // 减去列表头占用的位置
        position -= 1;

        // Guards against a missing list and against positions outside it; for example a tap on the
        // header gives position 0, which becomes -1 and returns here.
        if (IZaodaoMainActivity.classList == null || position < 0 || IZaodaoMainActivity.classList.size() <= position) {
            return;
        }
        ClassObject classObject = IZaodaoMainActivity.classList.get(position);
        String couseModel = classObject.getCoursesModel();
        String class_type = classObject.getClass_type();
        if (Tool.isStringEnable(couseModel) &&
                (couseModel.equals("B") || couseModel.equals("C")) &&
                Tool.isStringEnable(class_type) &&
                class_type.equals("0")) {
            return;
        }
        if (Tool.isStringEnable(class_type)
                && (class_type.equals("1"))) {
            // The class is stored in a static field before the activity starts, so that field
            // holds this row when the new screen opens.
            MyDB.mMyClassObjectRWX = classObject;
            if (MyDB.mMyClassObjectRWX == null) {
                return;
            }
            Intent i = new Intent(fragment.hostActivity, ClassListActivity.class);
            fragment.startActivity(i);
            MyTransition.ComeIn(fragment.hostActivity);
            return;
        }
        MyDB.mMyClassObject = classObject;
        if (MyDB.mMyClassObject == null) {
            return;
        }
        Intent i = new Intent(fragment.hostActivity, MyCourseActivity.class);
        fragment.startActivity(i);
        MyTransition.ComeIn(fragment.hostActivity);
    }
}
