/*
 * Binds a list item layout that holds an avatar, a thumb image, four TextViews and a nested
 * RecyclerView under a ConstraintLayout root. inflate builds R.layout.fragment_video_detail_ai and
 * passes the root to bind. bind runs seven lookups in a fixed order and stops at the first absent
 * child, which it reports by resource name in a NullPointerException. Otherwise every field of the
 * returned instance is set.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.lib_common.widget.CircleImageView;
import cn.com.veltalin.mudtab.R;

public final class CourseAnswerListItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CircleImageView avatarImage;

  @NonNull
  public final TextView contentText;

  @NonNull
  public final TextView countText;

  @NonNull
  public final ImageView thumbImage;

  @NonNull
  public final TextView nameText;

  /**
   * Nested list inside the item; this class attaches no adapter or layout manager to it.
   */
  @NonNull
  public final RecyclerView answerList;

  @NonNull
  public final TextView timeText;

  /**
   * Called only from bind, once all seven lookups have returned non-null views.
   */
  private CourseAnswerListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircleImageView avatarImage, @NonNull TextView contentText,
      @NonNull TextView countText, @NonNull ImageView thumbImage, @NonNull TextView nameText,
      @NonNull RecyclerView answerList, @NonNull TextView timeText) {
    this.rootView = rootView;
    this.avatarImage = avatarImage;
    this.contentText = contentText;
    this.countText = countText;
    this.thumbImage = thumbImage;
    this.nameText = nameText;
    this.answerList = answerList;
    this.timeText = timeText;
  }

  /**
   * Returns the root that was handed to bind.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * parent must be non-null when attachToParent is true, since addView is then called on it.
   */
  @NonNull
  public static CourseAnswerListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, parent only informs the root's layout params. The addView below
    // does the attaching before bind runs, so a bind failure still leaves the view in parent.
    View root = inflater.inflate(R.layout.fragment_video_detail_ai, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a ConstraintLayout. Ids map to fields by their position below; for example,
   * R.id.dragStart fills answerList and R.id.dragUp fills timeText.
   */
  @NonNull
  public static CourseAnswerListItemBinding bind(@NonNull View rootView) {
    // Stops at the first required child that is missing and reports its resource name.
    int id;
    // id is updated before each lookup, so after a break it holds the one that failed. If
    // R.id.dragEnd is missing, the countText check breaks and no later lookup runs.
    missingId: {
      id = R.id.dragClockwise;
      CircleImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
      if (avatarImage == null) {
        break missingId;
      }

      id = R.id.dragDown;
      TextView contentText = ViewBindings.findChildViewById(rootView, id);
      if (contentText == null) {
        break missingId;
      }

      id = R.id.dragEnd;
      TextView countText = ViewBindings.findChildViewById(rootView, id);
      if (countText == null) {
        break missingId;
      }

      id = R.id.dragLeft;
      ImageView thumbImage = ViewBindings.findChildViewById(rootView, id);
      if (thumbImage == null) {
        break missingId;
      }

      id = R.id.dragRight;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.dragStart;
      RecyclerView answerList = ViewBindings.findChildViewById(rootView, id);
      if (answerList == null) {
        break missingId;
      }

      id = R.id.dragUp;
      TextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      // The four TextView arguments share a type, so their order must follow the constructor's
      // parameters.
      return new CourseAnswerListItemBinding((ConstraintLayout) rootView, avatarImage, contentText,
          countText, thumbImage, nameText, answerList, timeText);
    }
    // getResourceName gives the full name of the failing id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
