/*
 * Gives the permission popup its explanatory text, read from string resources through the given
 * Context.
 */
package com.tool.newtool145.utils;

import android.content.Context;

import com.yelian.csjslgj.R;

public class VTBStringUtils {

    /**
     * What the storage permission is used for, shown in the permission prompt.
     */
    public static String getPersmissionsPrompt(Context context) {
        return context.getString(R.string.permission_prompt);
    }
}
