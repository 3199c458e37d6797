/*
 * Bottom popup with two options and a close control; the second option reflects a count passed in
 * at construction. An empty count shows the not-collected icon in black, and any other value shows
 * the collected icon in orange with the count placed before the label. Option taps go to a
 * MoreClickListener set through setOnCourseMoreClick, and the close control dismisses.
 */
package cn.com.veltalin.mudtab.utils;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.lxj.xpopup.core.BottomPopupView;
import com.tencent.liteav.demo.superplayer.R;

public class CourseMoreDialog extends BottomPopupView implements View.OnClickListener {
    TextView firstOptionView;
    TextView secondOptionView;
    TextView closeView;
    MoreClickListener listener;
    /**
     * Empty string means not collected; any other value, e.g. "12", is shown as "12" followed by
     * the collected label.
     */
    private String count;
    public CourseMoreDialog(@NonNull Context context,String count) {
        super(context);
        this.count = count;
    }

    @Override
    protected void onCreate() {
        super.onCreate();

        initViews();
    }

    private void initViews() {
        firstOptionView = findViewById(R.id.first_option);
        secondOptionView = findViewById(R.id.second_option);
        closeView = findViewById(R.id.close_view);

        closeView.setOnClickListener(this);
        secondOptionView.setOnClickListener(this);
        firstOptionView.setOnClickListener(this);

        // TextUtils.equals is null-safe, so a null count falls into the collected branch.
        if (TextUtils.equals(count,"")){
            secondOptionView.setCompoundDrawablesWithIntrinsicBounds(0,R.drawable.dialog_answer_nocollected_icon,0,0);
            secondOptionView.setTextColor(ContextCompat.getColor(getContext(),R.color.black));

        }else{
            secondOptionView.setCompoundDrawablesWithIntrinsicBounds(0,R.drawable.dialog_answer_collected_icon,0,0);
            secondOptionView.setTextColor(ContextCompat.getColor(getContext(), R.color.orange_ff8917));

            secondOptionView.setText(count + getContext().getString(R.string.anwer_collected));
        }

    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_course_more;
    }

    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        // Option taps do not dismiss the popup and do nothing when no listener is set.
        switch (viewId){
            case R.id.close_view:
                dismiss();
                break;
            case R.id.first_option:
                if (listener!=null){
                    this.listener.onFirstClick();
                }
                break;
            case R.id.second_option:

                if (listener!=null){
                    this.listener.onSecondClick();
                }

                break;
        }
    }

    public interface MoreClickListener{
        void onFirstClick();
        void onSecondClick();
    }

    /**
     * Can be set before or after the popup is shown, because the listener is read on each click.
     */
    public void setOnCourseMoreClick(MoreClickListener listener){
        this.listener = listener;
    }


}
