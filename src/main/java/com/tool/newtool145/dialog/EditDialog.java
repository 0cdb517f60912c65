/*
 * Shows a centered single-field text dialog whose title, hint and starting text come from the
 * caller, and returns the trimmed input through EditListener. onCreate sizes the window, inflates
 * the layout, applies the texts with setupText and sends all layout clicks to onConfirmClick.
 */
package com.tool.newtool145.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.tool.newtool145.databinding.DialogEditBinding;
import com.viterbi.common.utils.ToastUtils;
import com.yelian.csjslgj.R;

public class EditDialog extends Dialog {
    private final Context context;
    private DialogEditBinding binding;
    private EditListener listener;
    private String title;
    private String hint;
    private String content;

    public interface EditListener {
        void onConfirm(String text);
    }

    public EditDialog(@NonNull Context context, String title, String hint, String content, EditListener listener) {
        super(context);
        this.context = context;
        this.title = title;
        this.hint = hint;
        this.content = content;
        this.listener = listener;
    }

    /**
     * Each value is applied only when non-empty, so a null or empty title, hint or content keeps
     * whatever the layout defines.
     */
    private void setupText() {
        if (!TextUtils.isEmpty(title)) {
            binding.tvTitle.setText(title);
        }
        if (!TextUtils.isEmpty(hint)) {
            binding.etContent.setHint(hint);
        }
        if (!TextUtils.isEmpty(content)) {
            binding.etContent.setText(content);
        }
    }

    /**
     * The dialog closes after any click. Only tv_confirm reads the field, and its text is trimmed,
     * so "  note  " arrives as "note". Blank input shows a toast instead of calling the listener,
     * and the dialog still closes.
     */
    public void onConfirmClick(View v) {
        if (v.getId() == R.id.tv_confirm) {
            // This local shadows the content field, which holds only the starting text and is
            // never updated from the input.
            String content = binding.etContent.getText().toString().trim();
            if (TextUtils.isEmpty(content)) {
                ToastUtils.showShort("请输入内容");
            } else {
                if (listener != null) {
                    listener.onConfirm(content);
                }
            }
        }
        dismiss();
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
        // Leaves 60dp of total side margin: at density 3 that is 180px, so a 1080px screen gives a
        // 900px width.
        lp.width = ScreenUtils.getScreenWidth() - SizeUtils.dp2px(60);
        window.setAttributes(lp);

        binding = DataBindingUtil.inflate(LayoutInflater.from(context),
                R.layout.dialog_edit, null, false);
        setContentView(binding.getRoot());
        setupText();
        binding.setOnClickListener(this::onConfirmClick);
    }
}
