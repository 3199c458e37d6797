/*
 * Binds an answer item view. inflate builds R.layout.fragment_video_comment, and bind finds seven
 * children under a ConstraintLayout root: an avatar, a thumb image and five TextViews, all kept in
 * final fields. The checks run in a fixed order, so bind either returns a complete instance or
 * throws naming the first absent id, and no field of a returned object is null.
 */
package cn.com.veltalin.mudtab.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.lib_common.widget.CircleImageView;
import cn.com.veltalin.mudtab.R;

public final class CourseAnswerItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CircleImageView avatarImage;

  @NonNull
  public final TextView contentText;

  @NonNull
  public final TextView likeText;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final ImageView thumbImage;

  @NonNull
  public final TextView replyText;

  @NonNull
  public final TextView timeText;

  /**
   * Private; only bind constructs instances, and only after each child lookup has returned
   * non-null.
   */
  private CourseAnswerItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircleImageView avatarImage, @NonNull TextView contentText,
      @NonNull TextView likeText, @NonNull TextView nameText, @NonNull ImageView thumbImage,
      @NonNull TextView replyText, @NonNull TextView timeText) {
    this.rootView = rootView;
    this.avatarImage = avatarImage;
    this.contentText = contentText;
    this.likeText = likeText;
    this.nameText = nameText;
    this.thumbImage = thumbImage;
    this.replyText = replyText;
    this.timeText = timeText;
  }

  /**
   * Returns the ConstraintLayout that was passed to bind.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * parent may be null only when attachToParent is false; when it is true, addView is called on
   * it.
   */
  @NonNull
  public static CourseAnswerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that parent only supplies layout params. The explicit addView
    // attaches the view before bind runs, so a bind failure leaves the view already added.
    View root = inflater.inflate(R.layout.fragment_video_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a ConstraintLayout for the final cast. Which field each id fills is fixed by
   * the order below; for example, R.id.path fills likeText and R.id.spread fills timeText.
   */
  @NonNull
  public static CourseAnswerItemBinding bind(@NonNull View rootView) {
    // Stops at the first required child that is missing and reports its resource name.
    int id;
    // After a break, id still holds the id whose lookup failed. For example, a missing
    // R.id.rectangles ImageView skips the remaining checks and is the name reported.
    missingId: {
      id = R.id.asConfigured;
      CircleImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
      if (avatarImage == null) {
        break missingId;
      }

      id = R.id.deltaRelative;
      TextView contentText = ViewBindings.findChildViewById(rootView, id);
      if (contentText == null) {
        break missingId;
      }

      id = R.id.path;
      TextView likeText = ViewBindings.findChildViewById(rootView, id);
      if (likeText == null) {
        break missingId;
      }

      id = R.id.pathRelative;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.rectangles;
      ImageView thumbImage = ViewBindings.findChildViewById(rootView, id);
      if (thumbImage == null) {
        break missingId;
      }

      id = R.id.packed;
      TextView replyText = ViewBindings.findChildViewById(rootView, id);
      if (replyText == null) {
        break missingId;
      }

      id = R.id.spread;
      TextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeed. The five TextView arguments share a type, so
      // their order must match the constructor's.
      return new CourseAnswerItemBinding((ConstraintLayout) rootView, avatarImage, contentText,
          likeText, nameText, thumbImage, replyText, timeText);
    }
    // getResourceName turns the failing id into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
