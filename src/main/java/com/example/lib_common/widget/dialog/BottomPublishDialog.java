/*
 * Shows a bottom sheet with a title row, an optional middle row and a cancel row, and reports taps
 * to one listener. The texts, a type code and a flag come in through the constructor and are bound
 * to the views in onCreate. A title tap reports the stored type, a middle tap reports the fixed
 * code 3, and cancel only dismisses.
 */
package com.example.lib_common.widget.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.example.lib_common.R;
import com.lxj.xpopup.core.BottomPopupView;

/**
 * 发布
 */
public class BottomPublishDialog extends BottomPopupView implements View.OnClickListener {
    /**
     * Stays null until setOnViewClickListener runs; onClick checks for null, so title and middle
     * taps do nothing without it.
     */
    public OnPublishClickListener listener;
    private TextView topView, cancelView, middleView;
    private String title, cancelText;
    private int type;
    boolean middleEnabled;

    public BottomPublishDialog(@NonNull Context context, String title, String cancelText, int type, boolean middleEnabled) {
        super(context);
        this.title = title;
        this.cancelText = cancelText;
        this.type = type;
        this.middleEnabled = middleEnabled;
    }

    /**
     * Needs the dialog_bottom_publish layout already inflated; title must be non-null, because it
     * is passed to setText and then compared with equals.
     */
    private void initViews() {
        topView = findViewById(R.id.tv_Top);
        cancelView = findViewById(R.id.tv_cancel);
        middleView = findViewById(R.id.tv_midden);
        topView.setText(title);
        cancelView.setText(cancelText);
        topView.setOnClickListener(this);
        cancelView.setOnClickListener(this);
        middleView.setOnClickListener(this);

        // The middle row is hidden when the flag is off or when the title text equals the
        // R.string.del resource.
        if (!middleEnabled || title.equals(getContext().getString(R.string.del))) {
            middleView.setVisibility(View.GONE);
        } else {
            middleView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.tv_cancel) {
            dismiss();
        } else if (id == R.id.tv_Top) {
            if (listener != null) {
                listener.onClick(type);
            }
        } else if (id == R.id.tv_midden) {
            if (listener != null) {
                listener.onClick(3);
            }
        }
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        initViews();
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_bottom_publish;
    }

    public void setOnViewClickListener(OnPublishClickListener listener) {
        this.listener = listener;
    }

    public interface OnPublishClickListener {
        void onClick(int position);
    }

}
