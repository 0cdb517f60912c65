/*
 * Wraps the delete-confirm layout. The title and tips views are found once so the dialog can fill
 * them, and both buttons share one listener that must switch on the clicked view's id.
 */
package com.tool.newtool145.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.yelian.csjslgj.R;

/**
 * Binding for dialog_delete_confirm, written by hand as no data-binding compiler is served here. The
 * layout binds its cancel (tv_left) and confirm (tv_right) views to the click listener.
 */
public class DialogDeleteConfirmBinding extends ViewDataBinding {
    public final TextView tvTitle;
    public final TextView tvTips;

    public DialogDeleteConfirmBinding(View root) {
        super(root);
        tvTitle = root.findViewById(R.id.tv_title);
        tvTips = root.findViewById(R.id.tv_tips);
    }

    public void setOnClickListener(View.OnClickListener listener) {
        // The two buttons have no fields and are looked up on each call.
        getRoot().findViewById(R.id.tv_left).setOnClickListener(listener);
        getRoot().findViewById(R.id.tv_right).setOnClickListener(listener);
    }
}
