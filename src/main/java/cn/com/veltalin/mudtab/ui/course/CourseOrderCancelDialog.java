/*
 * Popup with cancel and confirm buttons that forwards each tap to an optional
 * ConfirmDialogListener. onCreate looks up both buttons in the inner layout and then registers
 * this popup as their click listener, so the view fields stay null until onCreate has run. The
 * popup never dismisses itself; closing is left to the listener.
 */
package cn.com.veltalin.mudtab.ui.course;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.tencent.liteav.demo.superplayer.R;

import com.lxj.xpopup.core.BasePopupView;

public class CourseOrderCancelDialog extends BasePopupView implements View.OnClickListener {
    public CourseOrderCancelDialog(@NonNull Context context) {
        super(context);
    }


    private TextView cancelView;
    private TextView confirmView;

    private void setListeners() {
        cancelView.setOnClickListener(this);
        confirmView.setOnClickListener(this);
    }

    private void findViews() {
        cancelView = findViewById(R.id.btn_cancel);
        confirmView = findViewById(R.id.btn_confirm);
    }


    @Override
    protected int getInnerLayoutId() {
        return R.layout.order_cancel_dialog;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_cancel:
                // With no listener set, either button does nothing.
                if (listener != null) {
                    listener.onCancel();
                }
                break;
            case R.id.btn_confirm:
                if (listener != null) {
                    listener.onConfirm();
                }
                break;
        }
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        findViews();
        setListeners();
    }

    /**
     * Null until setConfirmDialogClickListen is called; a later call replaces the earlier
     * listener.
     */
    ConfirmDialogListener listener;

    public void setConfirmDialogClickListen(ConfirmDialogListener clickListen) {
        this.listener = clickListen;
    }

    /**
     * Callbacks for the two buttons; neither call dismisses the popup, so implementers must do it.
     */
    public interface ConfirmDialogListener {
        void onConfirm();

        void onCancel();
    }
}
