/*
 * Collects a comment in a bottom sheet and hands the text to an OnSendListener. When shown, the
 * sheet focuses the input and raises the keyboard, then watches the keyboard height and closes as
 * soon as the keyboard goes away. A draft is read from UserPreferences when the views are built,
 * cleared when a comment is sent or the field empties, and written back on dismiss. The send
 * button and the keyboard send action share the same empty check and listener call.
 */
package com.example.lib_community.view.dialog;

import android.app.Activity;
import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.example.lib_community.R;
import com.lxj.xpopup.core.BottomPopupView;
import com.lxj.xpopup.util.KeyboardUtils;

import prefs.UserPreferences;

import app.util.ToastUtils;

/**
 * Shared comment input dialog.
 *
 * <p>An unsent comment is kept as a draft under the draft key when the dialog is dismissed.</p>
 *
 * <p>The sent flag skips saving the draft on dismiss after a comment was sent from the keyboard
 * action.</p>
 */
public class CommunitySendCommentDialog extends BottomPopupView implements TextView.OnEditorActionListener,TextWatcher {

    private EditText commentInput;
    private String hint;
    private Activity activity;
    private TextView sendButton;
    private String targetId;
    /**
     * Without a listener, neither send path touches the text or the draft.
     */
    public OnSendListener sendListener;
    /**
     * Set only by the five-argument constructor; it names the UserPreferences entry that holds the
     * draft.
     */
    private String draftKey;
    private boolean commentSent;
    private boolean replyMode;
    private ImageView avatarView;

    public CommunitySendCommentDialog(@NonNull Activity activity, String targetId, String hint, boolean isReply) {
        super(activity);
        this.activity = activity;
        this.targetId = targetId;
        this.hint = hint;
        this.replyMode = isReply;
    }

    private void initViews() {
        avatarView = findViewById(R.id.iv_self);
        commentInput = findViewById(R.id.et_comment);
        sendButton = findViewById(R.id.community_comment_push);
        commentInput.setHint(hint);
        commentInput.setOnEditorActionListener(this);
        commentInput.addTextChangedListener(this);
        sendButton.setOnClickListener(this::onSendClick);
        // A stored draft is restored with the cursor placed after its last character.
        if(!"".equals(draftKey)){
            String comment = UserPreferences.getString(draftKey);
            if(!"".equals(comment)){
                commentInput.setText(comment);
                commentInput.setSelection(comment.length());
            }
        }
    }

    private void onSendClick(View v) {
        // Text made only of spaces counts as empty: the tips toast is shown and nothing is sent.
        if (TextUtils.equals(commentInput.getText().toString().trim(), "")){
            ToastUtils.show(activity.getString(R.string.send_commnet_tips));
        }else {
            if (sendListener != null) {
                // The untrimmed text is sent. Clearing the field then fires afterTextChanged,
                // which clears the stored draft as well.
                sendListener.onSend(commentInput.getText().toString());
                commentInput.setText("");
                if(!TextUtils.isEmpty(draftKey)){
                    UserPreferences.putString(draftKey,"");
                }
            }
        }
    }

    @Override
    public void afterTextChanged(Editable editable) {
        // The button state follows raw length, so a field holding only spaces still enables it;
        // both send paths reject such text.
        if(editable.toString().length()>0){
            sendButton.setEnabled(true);
            sendButton.setAlpha(1.0f);
        }else{
            sendButton.setEnabled(false);
            sendButton.setAlpha(0.5f);
        }
        // Only a field of length zero clears the draft; a field of spaces leaves the draft in
        // place.
        if(!TextUtils.isEmpty(draftKey) && editable.toString().trim().equals("") && editable.length()==0){
            UserPreferences.putString(draftKey,"");
        }
    }

    public void showKeyboard(EditText editText) {
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();
        InputMethodManager inputManager = (InputMethodManager) editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        inputManager.showSoftInput(editText, 0);
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        initViews();
    }

    @Override
    protected void onDismiss() {
        // Saves the trimmed text so that reopening restores it, unless a keyboard send already
        // happened. An all-space field saves nothing and keeps any older draft.
        if(!"".equals(draftKey) && !commentSent){
            if(!commentInput.getText().toString().trim().equals(""))
                UserPreferences.putString(draftKey,commentInput.getText().toString().trim());
        }
        super.onDismiss();
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_community_send_comment;
    }

    public void setOnSendListener(OnSendListener listener) {
        sendListener = listener;
    }

    @Override
    public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
        // Other editor actions are ignored but still consumed, because the method returns true for
        // every action.
        if (i == EditorInfo.IME_ACTION_SEND) {
            if (TextUtils.equals(commentInput.getText().toString().trim(), "")){
                ToastUtils.show(activity.getString(R.string.send_commnet_tips));
            }else {
                if (sendListener != null){
                    // Set before the draft is cleared and the listener runs, so the dismiss that
                    // follows does not store the text again.
                    commentSent = true;
                    if(!TextUtils.isEmpty(draftKey)){
                        UserPreferences.putString(draftKey,"");
                    }
                    sendListener.onSend(commentInput.getText().toString());
                    commentInput.setText("");
                }
            }

        }
        return true;
    }

    public void hideKeyboard() {
        KeyboardUtils.hideSoftInput(commentInput);
    }

    /**
     * Same as the four-argument constructor, but custom also becomes the draft key.
     */
    public CommunitySendCommentDialog(@NonNull Activity activity, String targetId, String hint, String custom, boolean isReply) {
        super(activity);
        this.activity = activity;
        this.targetId = targetId;
        this.hint = hint;
        draftKey=custom;
        this.replyMode = isReply;
    }

    private void listenKeyboard() {
        KeyboardUtils.registerSoftInputChangedListener(getHostWindow(), this,new KeyboardUtils.OnSoftInputChangedListener() {
            @Override
            public void onSoftInputChanged(int keyboardHeight) {
                // The new height goes to the popup base and to any registered popup callback
                // before the close check.
                onKeyboardHeightChange(keyboardHeight);
                if (popupInfo != null && popupInfo.xPopupCallback != null) {
                    popupInfo.xPopupCallback.onKeyBoardStateChanged(CommunitySendCommentDialog.this, keyboardHeight);
                }
                // 监听键盘关闭弹窗底部自动消失遮罩层
                if (keyboardHeight == 0){
                    dismiss();
                }
            }
        });
    }

    @Override
    protected void onShow() {
        // The keyboard is raised before the height listener is registered.
        super.onShow();
        showKeyboard(commentInput);
        listenKeyboard();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Fires only when the length becomes exactly 60, for example on typing the sixtieth
        // character; a paste that jumps from 58 to 62 skips it.
        if(s.length()==60){
            ToastUtils.show(getContext().getString(R.string.comment_num_tips));
        }
    }

    public interface OnSendListener {
        void onSend(String content);
    }
}
