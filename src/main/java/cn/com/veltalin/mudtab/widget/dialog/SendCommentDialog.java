/*
 * Bottom input popup that collects a comment and hands it to an OnSendListener, from the send
 * button or the keyboard's send action. Blank or whitespace-only text is refused with a toast;
 * otherwise the raw text is passed on and the field cleared. With isSave on, unsent text is stored
 * under the given key in UserPreferences on dismiss; a draft under that key is read back whenever
 * a dialog opens, and emptying the field wipes it. The popup watches the soft keyboard and closes
 * itself when the keyboard height drops to zero.
 */
package cn.com.veltalin.mudtab.widget.dialog;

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

import app.util.KeyboardUtils2;
import app.util.ToastUtils;

public class SendCommentDialog extends BottomPopupView implements TextView.OnEditorActionListener, TextWatcher {
    private Activity _activity;
    private String _avatar_url;
    private EditText _comment_et;
    private TextView _send_tv;
    private String _hint;
    private String _key;
    private boolean _is_save;
    /**
     * Set through setSent; when true, onDismiss does not store a draft.
     */
    private boolean _is_sent_ok;
    /**
     * Initial text; a stored draft under _key replaces it in initView.
     */
    private String _content;

    public SendCommentDialog(@NonNull Activity context, String avatar, String hint, String key, boolean isSave, String content) {
        super(context);
        _activity = context;
        _avatar_url = avatar;
        _hint = hint;
        _key = key;
        _is_save = isSave;
        _content = content;

    }

    @Override
    protected void onCreate() {
        super.onCreate();
        initView();
    }

    private void initView() {
        _comment_et = findViewById(R.id.et_comment);
        _send_tv = findViewById(R.id.tv_send);


        _comment_et.setHint(_hint);
        if (!TextUtils.equals(_content, "")) {
            _comment_et.setText(_content);
        }
        _comment_et.setOnEditorActionListener(this);
        _comment_et.addTextChangedListener(this);
        // The keyboard is requested here and again in onShow.
        KeyboardUtils2.showKeyboard(_comment_et, getContext());

        _send_tv.setOnClickListener(this::onSendClick);


        //从缓存中取值
        String tempContent = UserPreferences.getString(_key);
        if (!tempContent.equals("")) {
            _comment_et.setText(tempContent);
            _comment_et.setSelection(tempContent.length());
        }
    }

    private void onSendClick(View view) {
        // Trimming is used only for the blank check; the text sent keeps its surrounding spaces.
        if (TextUtils.equals(_comment_et.getText().toString().trim(), "")) {
            ToastUtils.show(_activity.getString(R.string.send_commnet_tips));
        } else {
            if (sendListener != null) {
                sendListener.onSend(_comment_et.getText().toString());
            }
            // The field is cleared right after the listener returns, whatever the listener does
            // with the text.
            _comment_et.setText("");
        }
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        new StringBuilder().append("onEditorAction: ").append(actionId);
        // Only the send action is handled, but true is returned for every action, so the editor's
        // default handling never runs.
        if (actionId == EditorInfo.IME_ACTION_SEND) {
            if (TextUtils.equals(_comment_et.getText().toString().trim(), "")) {
                ToastUtils.show(_activity.getString(R.string.send_commnet_tips));
            } else {
                if (sendListener != null) {
                    sendListener.onSend(_comment_et.getText().toString());
                }
                _comment_et.setText("");
            }
        }
        return true;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_send_comment;
    }

    @Override
    protected void onDismiss() {
        //暂存评论框数据
        if (_is_save) {
            // A draft is stored only when saving is on, no send was reported through setSent, and
            // the trimmed text is non-empty; the trimmed form is what is stored.
            if (!_is_sent_ok && !_comment_et.getText().toString().trim().equals("")) {
                UserPreferences.putString(_key, _comment_et.getText().toString().trim());
            }
        }

        super.onDismiss();
    }

    @Override
    protected void onShow() {
        super.onShow();
        // The keyboard watcher is registered once the popup is showing.
        showKeyboard(_comment_et);

        // 监听键盘状态
        observeKeyboard();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        //超过长度，提示吐司
        if (s.length() == 60) {
            ToastUtils.show(getContext().getString(R.string.comment_num_tips));
        }
        //为空，清空缓存草稿
        if (s.toString().trim().equals("") && s.length() == 0) {
            UserPreferences.putString(_key, "");
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Send is enabled for any non-empty text, including whitespace only, which onSendClick
        // then rejects.
        if (s.toString().length() > 0) {
            _send_tv.setEnabled(true);
            _send_tv.setAlpha(1);
        } else {
            _send_tv.setEnabled(false);
            _send_tv.setAlpha(0.5f);
        }
    }

    public OnSendListener sendListener;

    public void setOnSendListener(OnSendListener listener) {
        sendListener = listener;
    }

    /**
     * 发送事件的监听器
     */
    public interface OnSendListener {
        void onSend(String msg);
    }

    /**
     * Focus is forced first, because showSoftInput acts on the focused view.
     */
    public void showKeyboard(EditText et) {
        et.setFocusable(true);
        et.setFocusableInTouchMode(true);
        et.requestFocus();
        InputMethodManager imm = (InputMethodManager) et.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(et, 0);
    }

    public void setSent(boolean sent) {
        _is_sent_ok = sent;
    }

    /**
     * 隐藏键盘
     */
    public void hideKeyboard() {
        KeyboardUtils.hideSoftInput(_comment_et);
    }

    /**
     * 观察键盘状态
     * 1、处理软键盘高度
     * 2、如果键盘收起，关闭弹窗
     */
    private void observeKeyboard() {
        // Each height change repositions the popup through onKeyboardHeightChange and is forwarded
        // to the popup callback; a height of 0 means the keyboard closed, which dismisses the
        // dialog.
        KeyboardUtils.registerSoftInputChangedListener(getHostWindow(), this, new KeyboardUtils.OnSoftInputChangedListener() {
            @Override
            public void onSoftInputChanged(int keyboardHeight) {
                onKeyboardHeightChange(keyboardHeight);
                if (popupInfo != null && popupInfo.xPopupCallback != null) {
                    popupInfo.xPopupCallback.onKeyBoardStateChanged(SendCommentDialog.this, keyboardHeight);
                }
                if (keyboardHeight == 0) {
                    dismiss();
                }
            }
        });
    }
}
