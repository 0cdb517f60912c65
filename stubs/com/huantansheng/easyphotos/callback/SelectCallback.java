/* Stand-in for EasyPhotos (not served here): what the album reports to its caller. */
package com.huantansheng.easyphotos.callback;

import com.huantansheng.easyphotos.models.album.entity.Photo;

import java.util.ArrayList;

public interface SelectCallback {
    void onResult(ArrayList<Photo> photos, boolean isOriginal);

    void onCancel();
}
