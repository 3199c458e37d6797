/*
 * Screen for writing an answer. It has a text field with a character counter and a release button
 * in the top bar that is enabled only while the text is longer than 20 characters. initView hides
 * back, shows close, shows release disabled at 0.3 opacity, sets the title and attaches the
 * listeners. onClick acts only on the close button, which finishes the activity.
 */
package cn.com.veltalin.mudtab.ui.course;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import cn.com.veltalin.mudtab.databinding.ActivityPushAnswerBinding;

import com.example.lib_common.base.mvp.base.BaseMvpActivity;
import com.tencent.liteav.demo.superplayer.R;

public class PushAnswerActivity extends BaseMvpActivity<ActivityPushAnswerBinding, Object, Object> {

    private void initListeners() {
        binding.topBar.closeButton.setOnClickListener(this);
        binding.topBar.rightText.setOnClickListener(this);
        binding.answerEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
               // The test is strictly greater than 20. Typing 21 characters shows "21/500" and
               // enables release; 20 or fewer clears the label and disables it. The "/500" is
               // display text only, and nothing here caps the length.
               if (editable.toString().length()>20){
                   binding.answerLabel.setText(editable.toString().length()+"/500");
                   binding.topBar.rightText.setAlpha(1.0f);
                   binding.topBar.rightText.setEnabled(true);
               }else {
                   binding.answerLabel.setText("");
                   binding.topBar.rightText.setAlpha(0.3f);
                   binding.topBar.rightText.setEnabled(false);
               }
            }
        });
    }

    @Override
    protected void initView() {
        super.initView();
        binding.topBar.backButton.setVisibility(View.GONE);
        binding.topBar.closeButton.setVisibility(View.VISIBLE);
        binding.topBar.rightText.setVisibility(View.VISIBLE);
        binding.topBar.rightText.setText(getString(R.string.release));
        // Starts disabled to match the empty field, because afterTextChanged only fires after an
        // edit.
        binding.topBar.rightText.setAlpha(0.3f);
        binding.topBar.rightText.setEnabled(false);
        binding.topBar.titleText.setText(getString(R.string.push_answer));
        initListeners();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_push_answer;
    }

    @Override
    protected boolean useViewBinding() {
        return true;
    }

    @Override
    protected void initData() {
        super.initData();
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.close_button) {
            finish();
        }
    }



}
