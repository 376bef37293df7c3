/*
 * Loads the review-class list in the background, marks which videos are already downloaded, and
 * sorts the list into tabs. doInBackground runs loadClassData on a worker thread, then
 * onPostExecute runs showResult on the UI thread, which refreshes the adapter and rebuilds the
 * tabs from the lists that loadClassData filled.
 */
package com.example.izaodao_app.activity.fragment;

import android.os.AsyncTask;
import android.util.SparseArray;
import android.view.View;

import com.example.izaodao_app.util.MyDB;
import com.example.izaodao_app.util.MyPath;
import com.example.izaodao_app.util.MyToast;
import com.example.izaodao_app.util.OpenVideoFile;
import com.example.izaodao_app.util.Tool;
import com.example.izaodao_app.value.ClassReviewObject;

import java.util.ArrayList;

/**
 * 加载回顾课列表，并检查视频是否已下载
 */
class ClassReviewLoadTask extends AsyncTask<Void, Void, String[]> {
    final OldClassReviewFragment fragment;

    ClassReviewLoadTask(OldClassReviewFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    protected void onPostExecute(String[] result) {
        showResult(result);
    }


    /**
     * The result argument is always null and is not read; the outcome is judged only from
     * fragment.classReviews.
     */
    protected void showResult(String[] result) {
        super.onPostExecute(result);
        if (fragment.classReviews != null && fragment.classReviews.size() > 0) {
            fragment.loadingView.setVisibility(View.GONE);
        } else {
            MyToast.ShowToast(fragment.getActivity(), "暂无回顾课");
            // The loading view is left visible as the empty-state area when there are no reviews.
            fragment.loadingView.setVisibility(View.VISIBLE);
        }
        fragment.reviewAdapter.notifyDataSetChanged();
        fragment.rebuildTabs();
    }

    protected String[] loadClassData(Void... par) {
        ArrayList<ClassReviewObject> arrClassList = fragment.classVideoUrl.getClassVideoUrl();
        // The full list is also kept under key 100 for the "all" tab, apart from the sort-keyed
        // groups built below.
        fragment.classReviews.addAll(arrClassList); //标签：全部
        fragment.groupedReviews.put(100, arrClassList);
        if (fragment.classReviews != null && fragment.classReviews.size() > 0) {
            // 判断是否下载过视频
            for (int i = 0; i < fragment.classReviews.size(); i++) {
                String videoURL = fragment.classReviews.get(i).getName();
                // The expected local folder is the download root, then the current class title,
                // then the course name; judgeDownload checks the video name against that folder.
                String path = MyPath.Downloadvideo + "/" + MyDB.mMyClassObject.getTitle() + "/" + fragment.classReviews.get(i).getCourse_name();
                fragment.classReviews.get(i).setVideoPath(OpenVideoFile.judgeDownload(videoURL, path));
            }
        }

        /*** sorts tab ***/
        if (fragment.classVideoUrl != null) {
            fragment.groupCount = fragment.classVideoUrl.getIndexCount();
            SparseArray<ArrayList<ClassReviewObject>> sparseArr = new SparseArray<ArrayList<ClassReviewObject>>();
            ArrayList<Integer> arrSortsList = new ArrayList<Integer>(); //sorts
            // Group indexes run from 0 to groupCount - 1. Each group is keyed by its first item's
            // sort value, so groups sharing an index get key 3 if that item's sort is " 3 " after
            // trimming.
            for (int i = 0; i < fragment.groupCount; i++) {
                ArrayList<ClassReviewObject> tmpList = fragment.classVideoUrl.getClassByType(i);
                if (tmpList != null && tmpList.size() > 0) {
                    String strSorts = tmpList.get(0).getSort();
                    // Empty groups and groups whose sort is not an integer are skipped and get no
                    // tab.
                    if (Tool.isInteger(strSorts)) {
                        int intSort = Integer.parseInt(strSorts.trim());
                        arrSortsList.add(intSort);
                        // SparseArray.put replaces an existing key, so two groups with the same
                        // sort keep only the later list while arrSortsList holds the key twice.
                        sparseArr.put(intSort, tmpList);
                    }
                }
            }
            // 重新分组
            fragment.regroupReviews(sparseArr, arrSortsList);
        }
        return null;
    }

    @Override
    protected String[] doInBackground(Void... par) {
        return loadClassData(par);
    }

}
