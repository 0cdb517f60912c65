/*
 * Wraps the diary item menu layout, keeping only its root, and sends clicks on the edit and delete
 * items to one listener that tells them apart by view id.
 */
package com.tool.newtool145.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.yelian.csjslgj.R;

/**
 * Binding for dialog_diary_more, written by hand as no data-binding compiler is served here. The
 * layout binds its menu items (tv_edit, tv_delete) to the click listener.
 */
public class DialogDiaryMoreBinding extends ViewDataBinding {

    public DialogDiaryMoreBinding(View root) {
        super(root);
    }

    public void setOnClickListener(View.OnClickListener listener) {
        getRoot().findViewById(R.id.tv_edit).setOnClickListener(listener);
        getRoot().findViewById(R.id.tv_delete).setOnClickListener(listener);
    }
}
