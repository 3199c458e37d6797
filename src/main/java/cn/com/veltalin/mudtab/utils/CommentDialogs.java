/*
 * Static helpers that show comment popups through XPopup. showMoreDialog opens a bottom sheet
 * whose action is delete for the author or report for anyone else, and sends its button codes to
 * onMoreOptionClick. That method either opens the report screen through ARouter or chains into a
 * delete confirmation that finally calls the caller's listener. showCommentInput opens
 * CommentInputDialog and reports to a ResultCallback both when a comment is sent and when the
 * popup is dismissed.
 */
package cn.com.veltalin.mudtab.utils;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;

import com.example.lib_common.widget.dialog.BottomPublishDialog;
import com.example.lib_common.widget.dialog.CenterPublicDialog;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.tencent.liteav.demo.superplayer.R;

import com.lxj.xpopup.interfaces.SimpleCallback;

public class CommentDialogs {
    /**
     * 展示删除/举报弹框
     *
     * @param isAuth  true-自己发布的 即 删除按钮；点击进行删除当前评论操作
     *                false-他人的 即 举报按钮；点击进行举报操作
     * @param curCont commentId
     */
    public static void showMoreDialog(Activity context, boolean isAuth, String curCont,
                                      int count, View.OnClickListener listener) {
        // isAuth picks both the button label and the type flag: 1 for delete or 2 for report, the
        // same codes onMoreOptionClick branches on.
        BottomPublishDialog bottomPublishDialog = new BottomPublishDialog(context,
                context.getString(isAuth ? R.string.del : R.string.report),
                context.getString(R.string.cancel), isAuth ? 1 : 2, false);
        new XPopup.Builder(context)
                .hasShadowBg(true)
                .asCustom(bottomPublishDialog)
                .show();

        // The click listener is attached after show(), and each click is passed on with curCont as
        // the comment id.
        bottomPublishDialog.setOnViewClickListener(view -> {
            onMoreOptionClick(curCont, bottomPublishDialog, context, listener, view);
        });

    }
    /**
     * 显示发布评论输入框
     */
    public static void showCommentInput(Activity context,String key,ResultCallback callback){
        CommentInputDialog commentDialog = new CommentInputDialog(context,key);

        // Sending goes to onCommentSend, and closing the popup reports the field's remaining text
        // through onResult. A successful send has already cleared the field, so a dismiss after it
        // reports "".
        commentDialog.setOnSendListener(s -> onCommentSend(callback, s));
        new XPopup.Builder(context)
                .hasShadowBg(false)
                .enableDrag(false)
                .moveUpToKeyboard(true)
                .setPopupCallback(new SimpleCallback() {
                    @Override
                    public void onDismiss(BasePopupView popupView) {
                        if (callback!=null){
                            callback.onResult(commentDialog.getEtComment().getText().toString());
                        }
                    }
                })
                .asCustom(commentDialog)
                .show();

    }

    /**
     * 处理弹框按钮点击：1-删除，2-举报，3-取消
     */
    private static void onMoreOptionClick(String commentId, BottomPublishDialog bottomPublishDialog, Activity context, View.OnClickListener listener, int view) {
        // Report puts the comment id and the fixed type "25" in the bundle, then closes the sheet.
        // Delete closes the sheet before opening the confirmation, so the two popups are never
        // stacked. Codes other than 1, 2 and 3 do nothing.
        if (view == 2) {
            Bundle bundle = new Bundle();
            bundle.putString("id", commentId);
            bundle.putString("type", "25");
            ARouter.getInstance().build("/app/ReportActivity").with(bundle).navigation();
            bottomPublishDialog.dismiss();

        } else if (view == 1) {
            bottomPublishDialog.dismiss();
            showDeleteConfirm(context, listener);

        } else if (view == 3) {
            bottomPublishDialog.dismiss();
        }
    }

    /**
     * 删除确认
     */
    private static void showDeleteConfirm(Activity context, View.OnClickListener listener) {
        CenterPublicDialog centerPublicDialog = new CenterPublicDialog(context, context.getString(R.string.del_comment_tips),
                context.getString(R.string.cancel), context.getString(R.string.confirm));
        new XPopup.Builder(context)
                .hasShadowBg(true)
                .asCustom(centerPublicDialog)
                .show();

        // Only the right button confirms: it dismisses, then calls listener with a null View, so
        // the listener must not rely on that argument.
        centerPublicDialog.setOnBtnClickListener(new CenterPublicDialog.OnDialogClickListener() {
            @Override
            public void rightClick() {
                centerPublicDialog.dismiss();
                if (listener != null) {
                    listener.onClick(null);
                }
            }

            @Override
            public void leftClick() {
                centerPublicDialog.dismiss();
            }
        });
    }


    /**
     * Calls onCancel when a callback is present; a null callback makes a send a no-op here.
     */
    private static void onCommentSend(ResultCallback callback,String info){
        if (callback!=null){
            callback.onCancel();
        }
    }
}
