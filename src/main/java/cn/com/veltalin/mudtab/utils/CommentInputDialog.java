/*
 * Bottom popup holding one comment field and a send button. On creation it restores a draft kept
 * in UserPreferences under draftKey, and every text change recomputes the button state, clearing
 * the stored draft once the field is empty. Sending by button or by the keyboard's send action
 * refuses blank text, passes the raw text to the SendListener and clears the field. When shown it
 * raises the soft keyboard, and it dismisses itself as soon as the keyboard height drops to zero.
 */
package cn.com.veltalin.mudtab.utils;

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
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lxj.xpopup.core.BottomPopupView;
import com.lxj.xpopup.util.KeyboardUtils;
import com.tencent.liteav.demo.superplayer.R;

import prefs.UserPreferences;

import util.EditTextUtils;
import app.util.ToastUtils;

public class CommentInputDialog extends BottomPopupView implements TextView.OnEditorActionListener, TextWatcher {

    private EditText editText;
    private TextView pushButton;
    public SendListener sendListener;
    private Context context;
    /**
     * The preference key the draft is read from on creation; its value is reset to "" whenever the
     * field is emptied.
     */
    private String draftKey;

    public CommentInputDialog(@NonNull Activity context,String key) {
        super(context);
        this.context = context;
        this.draftKey = key;
    }

    @Override
    protected void onCreate() {
        super.onCreate();

        initViews();
    }

    private void initViews() {
        editText = findViewById(R.id.et_comment);
        pushButton = findViewById(R.id.comment_push);

        // The watcher is attached before the draft is restored, so the setText inside
        // updateSendButton already triggers afterTextChanged.
        editText.setOnEditorActionListener(this);
        editText.addTextChangedListener(this);


        EditTextUtils.setup(editText, getContext());

        // The stored value goes straight to str.length(), so the preference must hold a non-null
        // string here.
        updateSendButton(UserPreferences.getString(draftKey),true);

        pushButton.setOnClickListener(v -> sendComment(v));

    }

    /**
     * 发送评论
     */
    private void sendComment(View v) {
        // Whitespace-only input is refused with a toast, but non-blank text is sent untrimmed. The
        // field is cleared only when a listener took the text.
        if (TextUtils.equals(editText.getText().toString().trim(),"")){
            ToastUtils.show(context.getString(R.string.send_commnet_tips));
            return;
        }
        if (sendListener!=null){
            this.sendListener.onSend(editText.getText().toString());
            editText.setText("");
        }

    }

    /**
     * Non-empty text enables the button at full opacity, and empty text disables it at 0.3.
     * needRefresh also writes str into the field; only the draft restore uses it, so the watcher
     * never rewrites the field from its own text.
     */
    private void updateSendButton(String str,boolean needRefresh) {

        if (str.length() > 0) {
            pushButton.setAlpha(1.0f);
            pushButton.setEnabled(true);
        } else {
            pushButton.setEnabled(false);
            pushButton.setAlpha(0.3f);
        }

        if (needRefresh){
            editText.setText(str);
        }
    }

    @Override
    protected void onShow() {
        super.onShow();
        showKeyboard(editText);
        listenKeyboardHeight();
    }

    private void listenKeyboardHeight(){
        // Registered on every show with this popup as owner. Each height change is passed on to
        // XPopup's callback, and a height of 0 counts as the keyboard closing and dismisses the
        // popup.
        KeyboardUtils.registerSoftInputChangedListener(getHostWindow(), this, new KeyboardUtils.OnSoftInputChangedListener() {
            @Override
            public void onSoftInputChanged(int keyboardHeight) {
                onKeyboardHeightChange(keyboardHeight);
                if (popupInfo != null && popupInfo.xPopupCallback != null) {
                    popupInfo.xPopupCallback.onKeyBoardStateChanged(CommentInputDialog.this, keyboardHeight);
                }
                if (keyboardHeight==0){//键盘被收起
                    dismiss();
                }
            }
        });
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Fires only when the length is exactly 60: typing the 60th character shows the limit
        // toast, but a single edit that jumps from 59 to 61 shows nothing.
        if (s.length() == 60){
            ToastUtils.show(getContext().getString(R.string.comment_num_tips));
        }


    }

    public void showKeyboard(EditText edit) {
        //设置可获得焦点
        edit.setFocusable(true);
        edit.setFocusableInTouchMode(true);
        //请求获得焦点
        edit.requestFocus();
        //调用系统输入法
        InputMethodManager inputManager = (InputMethodManager) edit.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // Focus has to be enabled and requested first; showSoftInput with flag 0 then opens the
        // keyboard for this field.
        inputManager.showSoftInput(edit, 0);
    }


    @Override
    public void afterTextChanged(Editable s) {
        updateSendButton(s.toString(),false);

        // Emptying the field also clears the saved draft, so the next popup with the same key
        // starts blank.
        if (s.toString().length()==0){
            UserPreferences.putString(draftKey,"");

        }

    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_send_comment;
    }

    @Override
    public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
        // The same blank check and send path as sendComment, for the keyboard's send action.
        // Returning true for every action consumes it, so the IME never applies its default
        // handling.
        if (i==EditorInfo.IME_ACTION_SEND){
            if (TextUtils.equals(editText.getText().toString().trim(),"")){
                ToastUtils.show(context.getString(R.string.send_commnet_tips));
                return true;
            }
            if (sendListener!=null){
                this.sendListener.onSend(editText.getText().toString());
                editText.setText("");
            }

        }
        return true;
    }

    public void setOnSendListener(SendListener listener) {
        this.sendListener = listener;
    }

    public EditText getEtComment() {
        return editText;
    }

    public interface SendListener {
        void onSend(String info);
    }
}
