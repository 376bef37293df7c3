/*
 * Caches the views of one wrong-answer row so ErrorAnswerAdapter looks them up only once.
 */
package com.example.izaodao_app.adapter;

import android.view.View;
import android.widget.TextView;

/**
 * 错误答案
 */
class ErrorAnswerViewHolder {
    TextView lessonNameView;
    TextView questionCountView;
    TextView wrongCountView;
    View topLine, bottomLine;
}
