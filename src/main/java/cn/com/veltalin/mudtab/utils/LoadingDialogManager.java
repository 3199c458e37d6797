/*
 * Holds one shared LoadingDialog: show builds and displays a cancelable "loading" message, and
 * dismiss cancels it and clears both fields.
 */
package cn.com.veltalin.mudtab.utils;

import android.app.Dialog;
import android.content.Context;

import loading.LoadingDialog;

public class LoadingDialogManager {
    private LoadingDialog.Builder builder;
    private LoadingDialog dialog;
    private static LoadingDialogManager instance;

    public LoadingDialogManager() {

    }

    /**
     * Creates the shared instance on first call, checking again inside the class lock before
     * creating it.
     */
    public static LoadingDialogManager getInstance() {
        if (instance == null) {
            synchronized (LoadingDialogManager.class) {
                if (instance == null) {
                    instance = new LoadingDialogManager();
                }
            }
        }
        return instance;
    }

    /**
     * 取消弹窗
     */
    public void dismiss() {
        Dialog current = dialog;
        // A dialog that is no longer showing, for example one the user cancelled by tapping
        // outside, is left referenced and the fields are not cleared.
        if (null != current && current.isShowing()) {
            dialog.cancel();
            dialog = null;
            builder = null;
        }
    }

    /**
     * 显示弹窗
     *
     * @param context 上下文
     */

    public void show(Context context) {
        // Each call replaces the builder and dialog, so after two show calls only the second
        // dialog is tracked and reachable by dismiss.
        builder = new LoadingDialog.Builder(context)
                .setMessage("加载中...")
                .setCancelable(true)
                .setCancelOutside(true);
        dialog = builder.create();
        dialog.show();
    }
}
