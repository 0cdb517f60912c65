/*
 * Stand-in for XXPermissionManager of com.viterbi.common, a library of the app's maker that no
 * registry serves: asks Android for permissions behind a confirm popup.
 */
package com.viterbi.common.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Fragment;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;

public class XXPermissionManager {

    public interface PermissionListener {
        void requestResult(boolean isSuccess);
    }

    /**
     * Reports true at once when every permission is held. Otherwise a popup shows the title, the
     * message and the prompt: 取消 reports false, 确定 asks Android and reports whether all were
     * granted. The three flags are accepted and not used.
     */
    public static void requestPersmissionsOnConfirmPopupPrompt(Activity activity, boolean flag1, boolean flag2,
                                                               String title, String message, boolean flag3,
                                                               String prompt, PermissionListener listener,
                                                               String... permissions) {
        if (allGranted(activity, permissions)) {
            listener.requestResult(true);
            return;
        }
        new AlertDialog.Builder(activity).setTitle(title).setMessage(message + "\n\n" + prompt).setCancelable(false)
                .setNegativeButton("取消", (dialog, which) -> listener.requestResult(false))
                .setPositiveButton("确定", (dialog, which) -> {
                    Request request = new Request();
                    request.listener = listener;
                    request.permissions = permissions;
                    activity.getFragmentManager().beginTransaction().add(request, null).commit();
                })
                .show();
    }

    private static boolean allGranted(Context context, String[] permissions) {
        for (String permission : permissions) {
            if (context.checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /** A headless fragment that receives Android's answer for its Activity. */
    public static class Request extends Fragment {
        PermissionListener listener;
        String[] permissions;

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            requestPermissions(permissions, 1);
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, String[] names, int[] results) {
            listener.requestResult(allGranted(getActivity(), permissions));
            getFragmentManager().beginTransaction().remove(this).commit();
        }
    }
}
