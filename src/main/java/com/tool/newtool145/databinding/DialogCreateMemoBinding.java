/*
 * Wraps the memo-creation layout. The cover image, text field and left button are found once in
 * the constructor, and a single listener receives clicks from four views, telling them apart by
 * view id.
 */
package com.tool.newtool145.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.yelian.csjslgj.R;

/**
 * Binding for dialog_create_memo, written by hand as no data-binding compiler is served here. The
 * layout binds iv_close, the cover iv, tv_left and tv_right to the click listener.
 */
public class DialogCreateMemoBinding extends ViewDataBinding {
    public final ImageView iv;
    public final EditText etContent;
    public final TextView tvLeft;

    public DialogCreateMemoBinding(View root) {
        super(root);
        iv = root.findViewById(R.id.iv);
        etContent = root.findViewById(R.id.et_content);
        tvLeft = root.findViewById(R.id.tv_left);
    }

    public void setOnClickListener(View.OnClickListener listener) {
        // All four ids must exist under the root, or findViewById gives null and this call throws.
        for (int id : new int[]{R.id.iv_close, R.id.iv, R.id.tv_left, R.id.tv_right}) {
            getRoot().findViewById(id).setOnClickListener(listener);
        }
    }
}
