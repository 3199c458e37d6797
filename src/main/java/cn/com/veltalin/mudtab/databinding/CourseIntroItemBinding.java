/*
 * Binds an intro item. inflate builds R.layout.course_intro_item, and bind finds three TextViews
 * and a LinearLayoutCompat under a ConstraintLayout root. Lookups run in the order content, extra,
 * title, then layout. The first absent child aborts binding with a NullPointerException carrying
 * its resource name, so a returned instance has all four fields set.
 */
package cn.com.veltalin.mudtab.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import cn.com.veltalin.mudtab.R;

public final class CourseIntroItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView contentText;

  @NonNull
  public final TextView extraText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final LinearLayoutCompat contentLayout;

  /**
   * Private; bind calls it only after all four lookups succeed.
   */
  private CourseIntroItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView contentText, @NonNull TextView extraText, @NonNull TextView titleText,
      @NonNull LinearLayoutCompat contentLayout) {
    this.rootView = rootView;
    this.contentText = contentText;
    this.extraText = extraText;
    this.titleText = titleText;
    this.contentLayout = contentLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * parent must be non-null when attachToParent is true, since addView is called on it.
   */
  @NonNull
  public static CourseIntroItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that parent only shapes the layout params. The addView below
    // attaches the view before bind runs, so a bind failure leaves the view in parent.
    View root = inflater.inflate(R.layout.course_intro_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a ConstraintLayout for the cast at construction.
   */
  @NonNull
  public static CourseIntroItemBinding bind(@NonNull View rootView) {
    // Stops at the first required child that is missing and reports its resource name.
    int id;
    // If R.id.course_intro_title_text is missing, contentText and extraText were found but are
    // discarded, and the title id is reported.
    missingId: {
      id = R.id.course_intro_content_text;
      TextView contentText = ViewBindings.findChildViewById(rootView, id);
      if (contentText == null) {
        break missingId;
      }

      id = R.id.course_intro_extra_text;
      TextView extraText = ViewBindings.findChildViewById(rootView, id);
      if (extraText == null) {
        break missingId;
      }

      id = R.id.course_intro_title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.course_intro_content_layout;
      LinearLayoutCompat contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      // Three TextView arguments share a type, so their order must match the constructor's
      // contentText, extraText, titleText.
      return new CourseIntroItemBinding((ConstraintLayout) rootView, contentText, extraText,
          titleText, contentLayout);
    }
    // getResourceName turns the failing id into its full name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
