/*
 * Shows a full-width bottom sheet of mood choices and reports the chosen one to MoodListener as a
 * number from 1 to 8. The mapping from view id to number lives in onMoodClick. onCreate only
 * builds the window, inflates the layout and routes every layout click there.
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
import com.tool.newtool145.databinding.DialogMoodBinding;
import com.yelian.csjslgj.R;

public class MoodDialog extends Dialog {
    private final Context context;
    private DialogMoodBinding binding;
    private MoodListener listener;
    public interface MoodListener {
        void onMoodSelected(int mood);
    }

    public MoodDialog(@NonNull Context context, MoodListener listener) {
        super(context);
        this.context = context;
        this.listener = listener;
    }

    private void initViews() {

    }

    /**
     * Dismisses on every tap, before the null-listener check, so the dialog closes even with no
     * listener. Ids map in order: iv_mood_01 gives 1, iv_mood_05 gives 5 and iv_mood_08 gives 8.
     * Any other wired view closes the dialog without a callback.
     */
    public void onMoodClick(View v) {
        dismiss();
        if (listener == null) return;
        if (v.getId() == R.id.iv_mood_01) {
            listener.onMoodSelected(1);
        } else if (v.getId() == R.id.iv_mood_02) {
            listener.onMoodSelected(2);
        } else if (v.getId() == R.id.iv_mood_03) {
            listener.onMoodSelected(3);
        } else if (v.getId() == R.id.iv_mood_04) {
            listener.onMoodSelected(4);
        } else if (v.getId() == R.id.iv_mood_05) {
            listener.onMoodSelected(5);
        } else if (v.getId() == R.id.iv_mood_06) {
            listener.onMoodSelected(6);
        } else if (v.getId() == R.id.iv_mood_07) {
            listener.onMoodSelected(7);
        } else if (v.getId() == R.id.iv_mood_08) {
            listener.onMoodSelected(8);
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE | WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        window.setGravity(Gravity.BOTTOM);
        // Android allows requestFeature only before the decor view is installed, so this must stay
        // ahead of getDecorView and setContentView.
        window.requestFeature(Window.FEATURE_NO_TITLE);
        window.getDecorView().setPadding(0, 0, 0, 0);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        WindowManager.LayoutParams lp = window.getAttributes();
        // Full screen width together with BOTTOM gravity places the sheet edge to edge along the
        // bottom.
        lp.width = ScreenUtils.getScreenWidth();
        window.setAttributes(lp);

        // Inflated with no parent because setContentView attaches the root to the dialog window on
        // the next line.
        binding = DataBindingUtil.inflate(LayoutInflater.from(context),
                R.layout.dialog_mood, null, false);
        setContentView(binding.getRoot());
        initViews();
        binding.setOnClickListener(this::onMoodClick);
    }
}
