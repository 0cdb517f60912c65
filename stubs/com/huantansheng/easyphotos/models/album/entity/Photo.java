/* Stand-in for EasyPhotos (not served here): a picked photo and its file path. */
package com.huantansheng.easyphotos.models.album.entity;

/**
 * Holds only a path; the library's Photo also carries its uri, name and size.
 */
public class Photo {
    public String path;

    public Photo(String path) {
        this.path = path;
    }
}
