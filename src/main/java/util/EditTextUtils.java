package util;

import android.content.Context;
import android.text.InputType;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

/**
 * Sets up a comment box: one line of text whose keyboard action key sends.
 */
public final class EditTextUtils {

    public static void setup(EditText editText, Context context) {
        editText.setImeOptions(EditorInfo.IME_ACTION_SEND);
        editText.setRawInputType(InputType.TYPE_CLASS_TEXT);
    }
}
