/*
 * Shows a full-width sheet pinned to the bottom of the screen and forwards whichever item the user
 * taps to DiaryMoreListener as a raw view id. It keeps no state beyond the listener. onCreate
 * builds the window, inflates the layout and wires all of its clicks to onItemClick.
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
import com.tool.newtool145.databinding.DialogDiaryMoreBinding;
import com.yelian.csjslgj.R;

public class DiaryMoreDialog extends Dialog {
    private final Context context;
    private DialogDiaryMoreBinding binding;
    private DiaryMoreListener listener;
    public interface DiaryMoreListener {
        void onSelect(int id);
    }

    public DiaryMoreDialog(@NonNull Context context, DiaryMoreListener listener) {
        super(context);
        this.context = context;
        this.listener = listener;
    }

    private void initViews() {

    }

    /**
     * Dismisses first, then passes v.getId() unchanged. The caller must compare it against the
     * layout's R.id values, and because every wired view reaches the listener, it must ignore ids
     * it does not handle.
     */
    public void onItemClick(View v) {
        dismiss();
        if (listener != null) {
            listener.onSelect(v.getId());
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE | WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        // BOTTOM gravity combined with full screen width makes the dialog sit flush along the
        // bottom edge.
        window.setGravity(Gravity.BOTTOM);
        window.requestFeature(Window.FEATURE_NO_TITLE);
        window.getDecorView().setPadding(0, 0, 0, 0);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = ScreenUtils.getScreenWidth();
        window.setAttributes(lp);

        binding = DataBindingUtil.inflate(LayoutInflater.from(context),
                R.layout.dialog_diary_more, null, false);
        setContentView(binding.getRoot());
        initViews();
        binding.setOnClickListener(this::onItemClick);
    }
}
