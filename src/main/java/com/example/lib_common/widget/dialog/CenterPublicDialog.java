/*
 * Shows a centered popup with a title and two buttons, and forwards button taps to an
 * OnDialogClickListener. The texts come from the constructor and are set in onCreate, once the
 * dialog_center_public layout named by getInnerLayoutId is in place. The left button notifies and
 * then dismisses, the right button only notifies, and a tap on the root layout dismisses without
 * notifying.
 */
package com.example.lib_common.widget.dialog;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.example.lib_common.R;
import com.lxj.xpopup.core.BasePopupView;

public class CenterPublicDialog extends BasePopupView implements View.OnClickListener {
    public OnDialogClickListener listener;
    private TextView leftView, rightView, titleView;
    private String title, leftText, rightText;
    private RelativeLayout rootLayout;

    public CenterPublicDialog(@NonNull Context context, String title, String leftText, String rightText) {
        super(context);
        this.title = title;
        this.leftText = leftText;
        this.rightText = rightText;
    }

    private void initViews() {
        leftView = findViewById(R.id.tv_left);
        rightView = findViewById(R.id.tv_right);
        titleView = findViewById(R.id.tv_title);
        rootLayout = findViewById(R.id.layout);
        titleView.setText(title);
        rightView.setText(rightText);
        leftView.setText(leftText);

        rightView.setOnClickListener(this);
        leftView.setOnClickListener(this);
        // With the root layout registered, taps on the area outside the two buttons close the
        // dialog.
        rootLayout.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        // Unlike the left button, this one leaves the dialog open, so the listener has to dismiss
        // it if needed.
        if (id == R.id.tv_right) {//右边
            if (listener != null) {
                listener.rightClick();
            }
        } else if (id == R.id.tv_left) {//左边
            if (listener != null) {
                listener.leftClick();
            }
            dismiss();
        } else if (id == R.id.layout) {//关闭dialog
            dismiss();
        }
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        initViews();
    }

    @Override
    protected int getInnerLayoutId() {
        return R.layout.dialog_center_public;
    }

    public void setOnBtnClickListener(OnDialogClickListener listener) {
        this.listener = listener;
    }

    public interface OnDialogClickListener {
        void leftClick();

        void rightClick();
    }

}
