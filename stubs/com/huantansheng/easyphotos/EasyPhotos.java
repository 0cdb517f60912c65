/*
 * Stand-in for the EasyPhotos album library, which no registry here serves. The album lists the
 * device's images from MediaStore, newest first, draws them through the ImageEngine and lets the user
 * pick up to the count; 确定 reports the picks, 取消 or back reports onCancel.
 */
package com.huantansheng.easyphotos;

import android.app.Activity;
import android.app.AlertDialog;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.ScrollView;

import com.huantansheng.easyphotos.callback.SelectCallback;
import com.huantansheng.easyphotos.engine.ImageEngine;
import com.huantansheng.easyphotos.models.album.entity.Photo;

import java.io.File;
import java.util.ArrayList;

public class EasyPhotos {
    private final Activity activity;
    private final ImageEngine imageEngine;
    private int count = 1;

    private EasyPhotos(Activity activity, ImageEngine imageEngine) {
        this.activity = activity;
        this.imageEngine = imageEngine;
    }

    /** The camera and width flags are accepted and not used: the album has no camera. */
    public static EasyPhotos createAlbum(Activity activity, boolean isShowCamera, boolean useWidth,
                                         ImageEngine imageEngine) {
        return new EasyPhotos(activity, imageEngine);
    }

    public EasyPhotos setCount(int count) {
        this.count = count;
        return this;
    }

    /**
     * Unlike EasyPhotos, which opens its own album Activity, this shows the images in an
     * AlertDialog grid, and onResult always gets false for isOriginal.
     */
    public void start(SelectCallback callback) {
        ArrayList<Photo> picked = new ArrayList<>();
        GridLayout grid = new GridLayout(activity);
        grid.setColumnCount(4);
        int size = activity.getResources().getDisplayMetrics().widthPixels / 5;
        try (Cursor cursor = activity.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Images.Media.DATA}, null, null, MediaStore.Images.Media.DATE_ADDED + " DESC")) {
            while (cursor != null && cursor.moveToNext()) {
                Photo photo = new Photo(cursor.getString(0));
                ImageView thumb = new ImageView(activity);
                thumb.setScaleType(ImageView.ScaleType.CENTER_CROP);
                grid.addView(thumb, size, size);
                imageEngine.loadPhoto(activity, Uri.fromFile(new File(photo.path)), thumb);
                // A picked photo is dimmed; tapping it again unpicks it.
                thumb.setOnClickListener(v -> {
                    if (picked.remove(photo)) {
                        v.setAlpha(1f);
                    } else if (picked.size() < count) {
                        picked.add(photo);
                        v.setAlpha(0.4f);
                    }
                });
            }
        }
        ScrollView scroll = new ScrollView(activity);
        scroll.addView(grid);
        new AlertDialog.Builder(activity).setTitle("选择图片").setView(scroll)
                .setNegativeButton("取消", (dialog, which) -> callback.onCancel())
                .setPositiveButton("确定", (dialog, which) -> callback.onResult(picked, false))
                .setOnCancelListener(dialog -> callback.onCancel())
                .show();
    }
}
