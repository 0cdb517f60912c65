/*
 * Stand-in for ToastUtils of com.viterbi.common, a library of the app's maker that no registry
 * serves: shows a short Android toast on the application's context.
 */
package com.viterbi.common.utils;

import android.widget.Toast;

import com.blankj.utilcode.util.Utils;

public class ToastUtils {

    public static void showShort(String text) {
        Toast.makeText(Utils.getApp(), text, Toast.LENGTH_SHORT).show();
    }
}
