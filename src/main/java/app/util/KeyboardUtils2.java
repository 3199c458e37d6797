/*
 * Hides or shows the soft keyboard for an EditText through the InputMethodManager system service.
 */
package app.util;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

public class KeyboardUtils2 {

  public static void hideKeyboard(EditText editText, Context context) {
    InputMethodManager inputMethodManager=(InputMethodManager)context
        .getSystemService(Context.INPUT_METHOD_SERVICE);
    // Hiding uses the EditText's window token, so the view must be attached to a window.
    inputMethodManager.hideSoftInputFromWindow(editText.getWindowToken(),0 );
  }

  public static void showKeyboard(EditText editText, Context context) {
    // Focus is given first because showSoftInput acts on the focused view.
    editText.requestFocus();
    editText.setFocusable(true);
    editText.setFocusableInTouchMode(true);
    InputMethodManager inputMethodManager=(InputMethodManager)context
        .getSystemService(Context.INPUT_METHOD_SERVICE);
    inputMethodManager.showSoftInput(editText,0);
  }
}
