/*
 * Wraps a single ConstraintLayout root and hands it out through getRoot, as ViewBinding requires.
 */
package cn.com.veltalin.mudtab.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class DialogRemarkFullScreenBinding implements ViewBinding {
  @NonNull
  private ConstraintLayout rootView;

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

}
