/*
 * Centred popup with a title and two text buttons, all filled from the constructor arguments once
 * the popup is created from dialog_center_public. Taps go to one click handler: the background
 * layout closes the popup, the left button notifies the listener and then closes it, and the right
 * button only notifies the listener. The listener is optional, and without it the buttons act only
 * through the dismiss calls.
 */
package cn.com.veltalin.mudtab.widget.dialog;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lxj.xpopup.core.BasePopupView;

import cn.com.veltalin.mudtab.R;

public class CenterPublicDialog extends BasePopupView implements View.OnClickListener {

    private TextView titleView, leftView, rightView;
    private String title, leftText, rightText;
    private RelativeLayout layout;

    public CenterPublicDialog(@NonNull Context context, String title, String leftText, String rightText) {
        super(context);
        this.title = title;
        this.leftText = leftText;
        this.rightText = rightText;
    }

    @Override
    protected int getPopupLayoutId() {
        return R.layout.dialog_center_public;
    }

    private void initViews() {
        leftView = findViewById(R.id.tv_left);
        rightView = findViewById(R.id.tv_right);
        titleView = findViewById(R.id.tv_title);
        // The id is taken from the Material library's R class, so the layout's background
        // container must use that id for taps outside the buttons to dismiss.
        layout = findViewById(com.google.android.material.R.id.layout);
        titleView.setText(title);
        rightView.setText(rightText);
        leftView.setText(leftText);
        rightView.setOnClickListener(this);
        leftView.setOnClickListener(this);
        layout.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        // A tap on the background container closes the popup without notifying the listener.
        if (id == com.google.android.material.R.id.layout) {
            dismiss();
        } else if (id == R.id.tv_left) {
            if (listener != null) {
                listener.leftClick();
            }
            dismiss();
        } else if (id == R.id.tv_right) {
            if (listener != null) {
                listener.rightClick();
            }
        }
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        initViews();
    }

    /**
     * Can be set before or after the popup is shown, since onClick reads the field on every tap.
     */
    public void setOnBtnClickListener(OnButtonClickListener listener) {
        this.listener = listener;
    }

    public OnButtonClickListener listener;

    public interface OnButtonClickListener {
        void leftClick();

        void rightClick();
    }
}
