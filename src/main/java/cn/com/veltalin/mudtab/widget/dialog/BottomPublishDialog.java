/*
 * Bottom sheet with a confirm and a cancel label whose texts, and an int position, are passed to
 * the constructor. When the popup is created the labels are looked up in dialog_bottom_public,
 * filled in and wired to this view's click handler. Cancel dismisses the sheet. Confirm only hands
 * the stored position to the registered listener and leaves dismissing to that caller.
 */
package cn.com.veltalin.mudtab.widget.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lxj.xpopup.core.BottomPopupView;

import cn.com.veltalin.mudtab.R;

public class BottomPublishDialog extends BottomPopupView implements View.OnClickListener {

    /**
     * Handed back unchanged in onConfirm so the caller knows which item the sheet was opened for.
     */
    private int position;
    private String confirmText, cancelText;
    private TextView confirmView, cancelView;

    public BottomPublishDialog(@NonNull Context context, String confirmText, String cancelText, int position) {
        super(context);
        this.confirmText = confirmText;
        this.cancelText = cancelText;
        this.position = position;
    }

    private void initViews() {
        confirmView = findViewById(R.id.tv_confirm);
        cancelView = findViewById(R.id.tv_cancel);
        confirmView.setText(confirmText);
        cancelView.setText(cancelText);

        confirmView.setOnClickListener(this);
        cancelView.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        // With no listener set, a confirm tap does nothing and the sheet stays open.
        if (id == R.id.tv_confirm) {
            if (listener != null)
                listener.onConfirm(position);
        } else if (id == R.id.tv_cancel) {
            dismiss();
        }
    }

    public interface OnConfirmListener {
        void onConfirm(int position);
    }

    public OnConfirmListener listener;

    @Override
    protected void onCreate() {
        super.onCreate();
        // Views are looked up after the superclass setup so that they come from the inflated
        // layout.
        initViews();
    }

    public void setOnViewClickListener(OnConfirmListener listener) {
        this.listener = listener;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_bottom_public;
    }
}
