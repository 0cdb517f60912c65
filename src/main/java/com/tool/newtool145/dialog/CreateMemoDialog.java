/*
 * Lets the user create or edit a memo made of text content and one cover image, and reports the
 * result through MemoListener. With a null memo the dialog starts empty. With a memo it preloads
 * the title and cover and turns the left button into a red delete action. Tapping the image asks
 * for storage permission, then opens a one-photo album picker whose result replaces coverPath and
 * the preview. The Context must be an Activity, because the permission and album calls cast it.
 */
package com.tool.newtool145.dialog;

import android.Manifest;
import android.app.Activity;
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
import com.bumptech.glide.Glide;
import com.huantansheng.easyphotos.EasyPhotos;
import com.huantansheng.easyphotos.callback.SelectCallback;
import com.huantansheng.easyphotos.models.album.entity.Photo;
import com.tool.newtool145.databinding.DialogCreateMemoBinding;
import com.tool.newtool145.entitys.MemoEntity;
import com.tool.newtool145.utils.GlideEngine;
import com.tool.newtool145.utils.VTBStringUtils;
import com.viterbi.common.utils.ToastUtils;
import com.viterbi.common.utils.XXPermissionManager;
import com.yelian.csjslgj.R;

import java.util.ArrayList;

public class CreateMemoDialog extends Dialog {
    private final Context context;
    private DialogCreateMemoBinding binding;
    private MemoListener listener;
    /**
     * Starts from the edited memo's cover, if there is one, and is replaced by each picked photo.
     * Saving refuses to go ahead while it is null or empty.
     */
    private String coverPath; // 本地图片路径
    MemoEntity memo;

    public interface MemoListener {
        void onSave(String content, String coverPath);
        void onDelete(MemoEntity memo);

    }

    public CreateMemoDialog(@NonNull Context context, MemoEntity memo, MemoListener listener) {
        super(context);
        this.context = context;
        this.listener = listener;
        this.memo = memo;
    }

    /**
     * Applies only in edit mode. A null memo leaves the fields blank and the left button with its
     * layout text, so tv_left then just closes the dialog.
     */
    private void bindData() {
        if (memo != null) {
            coverPath = memo.getCoverPath();
            binding.etContent.setText(memo.getTitle());
            Glide.with(context).load(coverPath).into(binding.iv);
            binding.tvLeft.setText("删除");
            binding.tvLeft.setTextColor(Color.RED);
        }
    }

    private void pickPhoto() {
        EasyPhotos.createAlbum((Activity) context, false,true, GlideEngine.getInstance())
                .setCount(1)
                .start(new SelectCallback() {
                    @Override
                    public void onResult(ArrayList<Photo> photos, boolean isOriginal) {
                        // Cancel or an empty result leaves the previous coverPath and preview
                        // untouched; with setCount(1) only the first photo is used.
                        if (!photos.isEmpty()) {
                            coverPath = photos.get(0).path;
                            Glide.with(context).load(coverPath).into(binding.iv);
                        }
                    }

                    @Override
                    public void onCancel() {

                    }
                });
    }


    public void onViewClick(View v) {

        if (v.getId() == R.id.iv_close) {
            dismiss();
        } else if (v.getId() == R.id.tv_left) {
            dismiss();
            if (memo != null) {
                if (listener != null) {
                    listener.onDelete(memo);
                }
            }
        } else if (v.getId() == R.id.iv) {
            // The permission result arrives through the callback. pickPhoto runs only on success;
            // otherwise a toast asks for storage permission and nothing else changes.
            XXPermissionManager.requestPersmissionsOnConfirmPopupPrompt((Activity) context, true, true, "", "当前功能需要使用存储权限, 点击确定查看授权详细信息和服务的具体功能用途", true, VTBStringUtils.getPersmissionsPrompt(context), new XXPermissionManager.PermissionListener() {

                @Override
                public void requestResult(boolean isSuccess) {
                    if (isSuccess) {
                        pickPhoto();
                    } else {
                        ToastUtils.showShort("请授予存储权限");
                    }
                }

            }, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        } else if (v.getId() == R.id.tv_right) {
            // With no listener, a save tap does nothing and the dialog stays open. Checks run
            // cover first, then text, each returning early with a toast and keeping the dialog
            // open. The text is not trimmed, so input made only of spaces passes.
            if (listener != null) {
                if (TextUtils.isEmpty(coverPath)) {
                    ToastUtils.showShort("请添加图片");
                    return;
                }
                String content = binding.etContent.getText().toString();
                if (TextUtils.isEmpty(content)) {
                    ToastUtils.showShort("请输入内容");
                    return;
                }
                // onSave receives only the text and path, not the memo, so the caller decides
                // whether this is a new memo or an update.
                listener.onSave(content, coverPath);
                dismiss();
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
        // Leaves 40dp of total side margin: on a 1080px screen at density 3, 40dp is 120px, giving
        // a 960px width.
        lp.width = ScreenUtils.getScreenWidth() - SizeUtils.dp2px(40);
        window.setAttributes(lp);

        binding = DataBindingUtil.inflate(LayoutInflater.from(context),
                R.layout.dialog_create_memo, null, false);
        setContentView(binding.getRoot());
        bindData();
        binding.setOnClickListener(this::onViewClick);

    }
}
