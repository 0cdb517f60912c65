/*
 * Wraps the mood picker layout, keeping only its root, and routes clicks on all eight mood views
 * to one listener, which must read the picked mood from the clicked view's id.
 */
package com.tool.newtool145.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.yelian.csjslgj.R;

/**
 * Binding for dialog_mood, written by hand as no data-binding compiler is served here. The layout
 * binds its eight mood views to the click listener.
 */
public class DialogMoodBinding extends ViewDataBinding {

    public DialogMoodBinding(View root) {
        super(root);
    }

    public void setOnClickListener(View.OnClickListener listener) {
        for (int id : new int[]{R.id.iv_mood_01, R.id.iv_mood_02, R.id.iv_mood_03, R.id.iv_mood_04,
                R.id.iv_mood_05, R.id.iv_mood_06, R.id.iv_mood_07, R.id.iv_mood_08}) {
            getRoot().findViewById(id).setOnClickListener(listener);
        }
    }
}
