/*
 * Immutable memo value: its text and cover path are fixed at construction and only read back, and
 * nothing checks either for null.
 */
package com.tool.newtool145.entitys;

/**
 * A memo: its text, shown as the title, and the local path of its cover image.
 */
public class MemoEntity {
    private final String title;
    private final String coverPath;

    public MemoEntity(String title, String coverPath) {
        this.title = title;
        this.coverPath = coverPath;
    }

    public String getTitle() {
        return title;
    }

    public String getCoverPath() {
        return coverPath;
    }
}
