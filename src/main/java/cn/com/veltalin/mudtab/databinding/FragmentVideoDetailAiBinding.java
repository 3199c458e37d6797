/*
 * Declares the PrinterTextView and ScrollView references of a detail layout, plus a bindable
 * VideoDetailViewModel slot that a subclass fills through setViewModel.
 */
package cn.com.veltalin.mudtab.databinding;

import android.view.View;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import cn.com.veltalin.mudtab.ui.video.VideoDetailViewModel;

import com.example.lib_common.widget.PrinterTextView;

public abstract class FragmentVideoDetailAiBinding extends ViewDataBinding {
  @NonNull
  public final PrinterTextView printerText;

  @NonNull
  public final ScrollView scrollView;

  /**
   * Protected, so the implementing subclass can store the model passed through setVariable.
   */
  @Bindable
  protected VideoDetailViewModel viewModel;

  protected FragmentVideoDetailAiBinding(Object _bindingComponent, View _root, int _localFieldCount,
      PrinterTextView printerText, ScrollView scrollView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.printerText = printerText;
    this.scrollView = scrollView;
  }
}
