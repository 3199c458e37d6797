/*
 * Binds the course answer detail dialog layout. inflate builds
 * R.layout.course_answer_detail_dialog and hands the root to bind, which can also be called on a
 * view that is already inflated. bind finds seventeen named children under a ConstraintLayout root
 * and keeps them in final fields for callers. The lookups run one at a time in a fixed order, so
 * bind either builds the whole object or throws, and a returned instance never has a null field.
 */
package cn.com.veltalin.mudtab.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.lib_common.widget.CircleImageView;
import com.tencent.liteav.demo.superplayer.R;

public final class CourseAnswerDetailDialogBinding implements ViewBinding {
  /**
   * Root of the inflated layout, kept private and reached only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView actionText;

  @NonNull
  public final CircleImageView avatarImage;

  @NonNull
  public final ImageView likeImage;

  @NonNull
  public final ImageView thumbImage;

  @NonNull
  public final TextView contentText;

  @NonNull
  public final TextView countText;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final TextView nameText;

  /**
   * Nested reply list; this class attaches no adapter or layout manager to it, so whoever uses it
   * must set them.
   */
  @NonNull
  public final RecyclerView replyList;

  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final TextView likeText;

  @NonNull
  public final ConstraintLayout panel;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView replySizeText;

  @NonNull
  public final TextView commentText;

  @NonNull
  public final ConstraintLayout inputLayout;

  @NonNull
  public final TextView timeText;

  /**
   * Private; only bind calls it, after every child lookup has returned a non-null view, so each
   * argument is non-null here.
   */
  private CourseAnswerDetailDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView actionText, @NonNull CircleImageView avatarImage,
      @NonNull ImageView likeImage, @NonNull ImageView thumbImage,
      @NonNull TextView contentText, @NonNull TextView countText, @NonNull ImageView iconImage,
      @NonNull TextView nameText, @NonNull RecyclerView replyList,
      @NonNull RelativeLayout container, @NonNull TextView likeText,
      @NonNull ConstraintLayout panel, @NonNull View divider, @NonNull TextView replySizeText,
      @NonNull TextView commentText, @NonNull ConstraintLayout inputLayout,
      @NonNull TextView timeText) {
    this.rootView = rootView;
    this.actionText = actionText;
    this.avatarImage = avatarImage;
    this.likeImage = likeImage;
    this.thumbImage = thumbImage;
    this.contentText = contentText;
    this.countText = countText;
    this.iconImage = iconImage;
    this.nameText = nameText;
    this.replyList = replyList;
    this.container = container;
    this.likeText = likeText;
    this.panel = panel;
    this.divider = divider;
    this.replySizeText = replySizeText;
    this.commentText = commentText;
    this.inputLayout = inputLayout;
    this.timeText = timeText;
  }

  /**
   * Returns the same ConstraintLayout that bind received, which meets the ViewBinding contract.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflated root gets no layout params from a container and is not attached
   * anywhere, so the caller must place it.
   */
  @NonNull
  public static CourseAnswerDetailDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false; when it is true, addView is called on
   * parent.
   */
  @NonNull
  public static CourseAnswerDetailDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params suited to
    // parent, while the addView below does the attaching.
    View root = inflater.inflate(R.layout.course_answer_detail_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Because addView runs first, a missing child makes bind throw after the view has already been
    // added to parent.
    return bind(root);
  }

  /**
   * rootView must be a ConstraintLayout, or the cast at construction throws ClassCastException.
   * Each child is found with ViewBindings.findChildViewById, which searches below rootView and
   * returns null when nothing matches.
   */
  @NonNull
  public static CourseAnswerDetailDialogBinding bind(@NonNull View rootView) {
    // Stops at the first required child that is missing and reports its resource name.
    int id;
    // id is set before each lookup, so after a break it still names the child that failed. For
    // example, if likeImage is absent, the checks stop at R.id.course_detail_like_image and that
    // id is reported.
    missingId: {
      id = R.id.course_detail_action_text;
      TextView actionText = ViewBindings.findChildViewById(rootView, id);
      if (actionText == null) {
        break missingId;
      }

      id = R.id.course_detail_avatar;
      CircleImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
      if (avatarImage == null) {
        break missingId;
      }

      id = R.id.course_detail_like_image;
      ImageView likeImage = ViewBindings.findChildViewById(rootView, id);
      if (likeImage == null) {
        break missingId;
      }

      id = R.id.course_detail_thumb_image;
      ImageView thumbImage = ViewBindings.findChildViewById(rootView, id);
      if (thumbImage == null) {
        break missingId;
      }

      id = R.id.course_detail_content_text;
      TextView contentText = ViewBindings.findChildViewById(rootView, id);
      if (contentText == null) {
        break missingId;
      }

      id = R.id.course_detail_count_text;
      TextView countText = ViewBindings.findChildViewById(rootView, id);
      if (countText == null) {
        break missingId;
      }

      id = R.id.course_detail_icon_image;
      ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.course_detail_name_text;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.course_detail_reply_list;
      RecyclerView replyList = ViewBindings.findChildViewById(rootView, id);
      if (replyList == null) {
        break missingId;
      }

      id = R.id.course_detail_container;
      RelativeLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.course_detail_like_text;
      TextView likeText = ViewBindings.findChildViewById(rootView, id);
      if (likeText == null) {
        break missingId;
      }

      id = R.id.course_detail_panel;
      ConstraintLayout panel = ViewBindings.findChildViewById(rootView, id);
      if (panel == null) {
        break missingId;
      }

      id = R.id.course_detail_divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.course_detail_reply_size;
      TextView replySizeText = ViewBindings.findChildViewById(rootView, id);
      if (replySizeText == null) {
        break missingId;
      }

      id = R.id.et_comment;
      TextView commentText = ViewBindings.findChildViewById(rootView, id);
      if (commentText == null) {
        break missingId;
      }

      id = R.id.input_layout;
      ConstraintLayout inputLayout = ViewBindings.findChildViewById(rootView, id);
      if (inputLayout == null) {
        break missingId;
      }

      id = R.id.course_detail_time_text;
      TextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups succeed. The arguments must stay in the
      // constructor's parameter order: eight of them are TextViews, so a swap among those would
      // still compile.
      return new CourseAnswerDetailDialogBinding((ConstraintLayout) rootView, actionText,
          avatarImage, likeImage, thumbImage, contentText, countText, iconImage, nameText,
          replyList, container, likeText, panel, divider, replySizeText, commentText, inputLayout,
          timeText);
    }
    // getResourceName gives the full package:type/entry name of the failing id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The message reads like "Missing required view with ID: " followed by the resolved name, such
    // as one ending in id/course_detail_avatar.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
