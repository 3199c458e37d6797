/*
 * Bottom popup for writing an answer, reusing a shared title bar: the back icon is hidden, a close
 * icon and a right-hand release button are shown, and the bar title is set. A text watcher keeps
 * release disabled and dimmed until the answer is longer than 20 characters, then shows a running
 * count out of 500. onClick dismisses the popup for the close icon.
 */
package cn.com.veltalin.mudtab.utils;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lxj.xpopup.core.BottomPopupView;
import com.tencent.liteav.demo.superplayer.R;

public class CourseAnswerPushDialog extends BottomPopupView implements View.OnClickListener {
    View titleBar;
    TextView countText;
    EditText answerEdit;
    private ImageView closeButton;
    private TextView releaseButton;

    public CourseAnswerPushDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        initViews();

    }

    private void bindListeners() {
        closeButton.setOnClickListener(this);
        releaseButton.setOnClickListener(this);
        answerEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // More than 20 characters enables release; for example, 21 shows "21/500" at full
                // opacity. 20 or fewer clears the counter and goes back to 0.7 alpha and disabled,
                // the same state initViews sets.
                if (s.toString().length() > 20){
                    countText.setText(s.toString().length()+"/500");
                    releaseButton.setAlpha(1f);
                    releaseButton.setEnabled(true);
                }else{
                    countText.setText("");
                    releaseButton.setAlpha(0.7f);
                    releaseButton.setEnabled(false);
                }
            }
        });
    }

    private void initViews() {
        titleBar = findViewById(R.id.title_bar);
        countText = findViewById(R.id.count_text);
        answerEdit = findViewById(R.id.answer_edit);

        // These views are looked up inside titleBar, so the title bar layout must contain these
        // ids.
        titleBar. findViewById(R.id.iv_back).setVisibility(View.GONE);
        closeButton = titleBar.findViewById(R.id.iv_close);
        closeButton.setVisibility(View.VISIBLE);
        releaseButton = titleBar.findViewById(R.id.tv_right_title);
        releaseButton.setVisibility(View.VISIBLE);
        releaseButton.setText(getContext().getString(R.string.release));
        releaseButton.setAlpha(0.7f);
        releaseButton.setEnabled(false);

        ((TextView)titleBar. findViewById(R.id.tv_bar_title)).setText(getContext().getString(R.string.push_answer));

        // Listeners are bound last because bindListeners dereferences closeButton and
        // releaseButton, which are assigned just above.
        bindListeners();
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_course_answer_push;
    }

    @Override
    public void onClick(View v) {
        int viewId = v.getId();

        // Dismissal is the only action handled here.
        if(viewId == R.id.iv_close) {
            dismiss();
        }
    }
}
