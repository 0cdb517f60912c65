/*
 * Shows a centered, full-width confirmation dialog with a caller-supplied title and tips text, and
 * reports a confirm tap through ConfirmListener. The constructor only stores its arguments.
 * onCreate builds the window, inflates the layout, fills the two texts through bindData and routes
 * every layout click to onConfirmClick. That method closes the dialog and fires the listener only
 * for the right-hand button.
 */
package com.tool.newtool145.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import com.blankj.utilcode.util.ScreenUtils;
import com.tool.newtool145.databinding.DialogDeleteConfirmBinding;
import com.yelian.csjslgj.R;

public class ConfirmDialog extends Dialog {
    private final Context context;
    private DialogDeleteConfirmBinding binding;
    String title;
    String tips;
    private ConfirmListener listener;

    public interface ConfirmListener {
        void onConfirm();
    }

    public ConfirmDialog(@NonNull Context context, String title, String tips, ConfirmListener listener) {
        super(context);
        this.context = context;
        this.title = title;
        this.tips = tips;
        this.listener = listener;
    }

    /**
     * Runs only from onCreate, after binding has been inflated; calling it before onCreate would
     * hit a null binding.
     */
    private void bindData() {
        binding.tvTitle.setText(title);
        binding.tvTips.setText(tips);
    }

    /**
     * Every click closes the dialog first. Only the view with id tv_right then calls onConfirm, so
     * any other view wired to this handler acts as a cancel.
     */
    public void onConfirmClick(View v) {
        dismiss();
        if (v.getId() == R.id.tv_right) {
            if (listener != null) {
                listener.onConfirm();
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE | WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        window.setGravity(Gravity.CENTER);
        window.requestFeature(Window.FEATURE_NO_TITLE);
        window.getDecorView().setPadding(0, 0, 0, 0);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        WindowManager.LayoutParams lp = window.getAttributes();
        // Full screen width in pixels, so any horizontal spacing has to come from the layout
        // itself.
        lp.width = ScreenUtils.getScreenWidth();
        window.setAttributes(lp);

        binding = DataBindingUtil.inflate(LayoutInflater.from(context),
                R.layout.dialog_delete_confirm, null, false);
        setContentView(binding.getRoot());
        bindData();
        binding.setOnClickListener(this::onConfirmClick);
    }
}
