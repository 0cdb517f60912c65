/*
 * Wraps the text-entry layout. The title view and input field are found once for the dialog to
 * fill and read, and the cancel and confirm views share one listener that must branch on view id.
 */
package com.tool.newtool145.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.yelian.csjslgj.R;

/**
 * Binding for dialog_edit, written by hand as no data-binding compiler is served here. The layout
 * binds its cancel (tv_cancel) and confirm (tv_confirm) views to the click listener.
 */
public class DialogEditBinding extends ViewDataBinding {
    public final TextView tvTitle;
    public final EditText etContent;

    public DialogEditBinding(View root) {
        super(root);
        tvTitle = root.findViewById(R.id.tv_title);
        etContent = root.findViewById(R.id.et_content);
    }

    /**
     * Calling this again replaces the listener on both views.
     */
    public void setOnClickListener(View.OnClickListener listener) {
        getRoot().findViewById(R.id.tv_cancel).setOnClickListener(listener);
        getRoot().findViewById(R.id.tv_confirm).setOnClickListener(listener);
    }
}
