/*
 * Bottom popup that shows one answer item and offers follow/unfollow, share and comment actions on
 * it. initPopupContent inflates the binding into the bottom container, then onCreate runs
 * bindData, which fills the views from the item, requests the item's sub-list and registers this
 * popup as the click listener. onClick dispatches on view id. Two ids dismiss the popup, and one
 * toggles the follow state on the server through endorseAnswer and locally on answerItem. One
 * opens the more/share panel, and two open the comment input. answerItem is mutable shared state:
 * the toggle rewrites its type and state, so each tap inverts the previous one.
 */
package cn.com.veltalin.mudtab.ui.course;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import api.AnswerListApi;
import callback.ApiCallback;
import io.reactivex.disposables.Disposable;
import image.ImageLoader;
import network.ApiClient;
import observer.ApiObserver;
import prefs.UserPreferences;
import router.ActivityRouter;
import tools.RxSchedulers;
import app.util.ToastUtils;

import cn.com.veltalin.mudtab.databinding.CourseAnswerDetailDialogBinding;
import cn.com.veltalin.mudtab.utils.CommentDialogs;
import cn.com.veltalin.mudtab.utils.ResultCallback;

import com.example.lib_common.base.mvp.bean.course.AnswerItemListBean;
import com.example.lib_common.base.mvp.bean.course.AnswerListBean;
import com.example.lib_common.http.entity.CommonResult;
import com.lxj.xpopup.core.BottomPopupView;
import com.tencent.liteav.demo.superplayer.R;

import java.util.HashMap;

import org.jetbrains.annotations.NotNull;

public class CourseAnswerDetailDialog extends BottomPopupView implements View.OnClickListener {

    private CourseAnswerDetailDialogBinding binding;
    private String courseId;
    private Activity activity;

    private TextView commentView;

    /**
     * The item being shown, passed in by the caller; the follow toggle changes this same object,
     * so the caller's reference sees the new type and state.
     */
    AnswerListBean.AnswerListData.AnswerItem answerItem;

    public CourseAnswerDetailDialog(@NonNull Context context, Activity activity, String courseId, AnswerListBean.AnswerListData.AnswerItem item) {
        super(context);
        this.activity = activity;
        this.courseId = courseId;
        this.answerItem = item;
    }


    /**
     * Sends the endorse request with the answer id under "pid" and the given type, "1" or "2". The
     * observer acts only on an invalid-token result, which it answers by routing to login. The
     * caller updates its UI without waiting for this response.
     */
    private void endorseAnswer(String answerId, String type) {
        HashMap<String, String> map = new HashMap<>();
        map.put("pid", answerId);
        map.put("type", type);
        ApiClient.getInstance().getService().endorsePost(map).compose(RxSchedulers.<CommonResult>applySchedulers())
                .subscribe(new ApiObserver<CommonResult>() {
                    @Override
                    public void onNext(@NotNull CommonResult result) {
                        if (result.code == CommonResult.TOKEN_INVALID) {
                            ActivityRouter.getInstance();
                            ActivityRouter.navigateToLogin();
                        }
                    }

                    @Override
                    public void onSubscribe(@NotNull Disposable d) {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }


    /**
     * Needs binding, so it runs from onCreate after initPopupContent has inflated it. It wires six
     * views to onClick, and only the ids matched in onClick have any effect.
     */
    private void bindData() {
        ImageLoader.load(this.getContext(), binding.avatarImage, answerItem.getContent());
        binding.contentText.setText(answerItem.getAnalysis());
        binding.countText.setText(answerItem.getTitle());

        binding.nameText.setText(answerItem.getState() + "");
        binding.timeText.setText(answerItem.getAnswer());
        // Requests the item's sub-list with an empty file name; success goes to setItemListData,
        // and failure shows the server message as a toast.
        loadItemList(answerItem.getItemId() + "", "");

        binding.likeImage.setOnClickListener(this);
        binding.iconImage.setOnClickListener(this);
        binding.thumbImage.setOnClickListener(this);
        binding.nameText.setOnClickListener(this);
        binding.commentText.setOnClickListener(this);
        binding.actionText.setOnClickListener(this);

        // Type 1 is the followed state, so the followed icon is set from the start; any other type
        // keeps the layout's default drawable.
        if (answerItem.getType() == 1) {
            binding.nameText.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.icon_followed, 0, 0, 0);
        }

        // The preferences string stored under the item id decides the initial enabled state of the
        // action button and the comment text.
        setPushTvState(UserPreferences.getString(answerItem.getItemId() + ""));

    }

    /**
     * The reply count view becomes visible whether or not a bean arrived; a null bean only skips
     * the getData call.
     */
    private void setItemListData(AnswerItemListBean itemListBean) {
        if (itemListBean!=null){
             itemListBean.getData();
        }

        binding.replySizeText.setVisibility(View.VISIBLE);
    }

    /**
     * Non-empty content enables the action button at full opacity, and an empty string disables it
     * at 0.3. Either way the content is copied into the comment view.
     */
    private void setPushTvState(String content) {
        if (content.length() > 0) {
            binding.actionText.setAlpha(1.0f);
            binding.actionText.setEnabled(true);
        } else {
            binding.actionText.setEnabled(false);
            binding.actionText.setAlpha(0.3f);
        }
        binding.commentText.setText(content);
    }

    @Override
    protected void initPopupContent() {
        // The binding is created here rather than in onCreate, so it already exists when bindData
        // runs.
        binding = CourseAnswerDetailDialogBinding.inflate(LayoutInflater.from(getContext()));
        bottomPopupContainer.addView(binding.getRoot());
        super.initPopupContent();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.course_detail_like_image:
                dismiss();
                break;
            case R.id.course_detail_thumb_image:
                dismiss();
                break;
            case R.id.course_detail_content_text:
                // Type 0 sends endorse type "1", and any other type sends "2". The local toggle
                // then happens at once. For example, type 0 with state 5 shows "6" and becomes
                // type 1 with state 6. A second tap shows "5" and restores type 0 with state 5.
                endorseAnswer(answerItem.getItemId() + "", answerItem.getType() == 0 ? "1" : "2");
                if (answerItem.getType() == 0) {//关注
                    binding.nameText.setText((answerItem.getState() + 1) + "");
                    binding.nameText.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.icon_followed, 0, 0, 0);
                    answerItem.setType(1);
                    answerItem.setState(answerItem.getState() + 1);
                } else {
                    binding.nameText.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.icon_no_follow, 0, 0, 0);
                    binding.nameText.setText((answerItem.getState() - 1) + "");
                    answerItem.setType(0);
                    answerItem.setState(answerItem.getState() - 1);
                }

                break;
            case R.id.course_detail_icon_image:
                openSharePanel();
                break;
            // The comment field and the reply count both open the same comment input.
            case R.id.et_comment:
            case R.id.course_detail_reply_size:
                openCommentDialog();
                break;
        }
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        bindData();
    }

    private void loadItemList(String id, String fileName) {
        AnswerListApi.getItemList(id, fileName, new ApiCallback<AnswerItemListBean>() {
            @Override
            public void onSuccess(AnswerItemListBean answerItemList) {
                setItemListData(answerItemList);
            }

            @Override
            public void onFail(int code, String msg) {
                ToastUtils.show(msg);

            }
        });
    }

    /**
     * Opens the comment input for this course: a returned text replaces the comment view's text,
     * and cancelling clears it to "".
     */
    private void openCommentDialog() {
        CommentDialogs.showCommentInput(activity, courseId, new ResultCallback() {

            @Override
            public void onResult(String result) {
                binding.commentText.setText(result);
            }

            @Override
            public void onCancel() {
                binding.commentText.setText("");

            }
        });
    }

    private void openSharePanel() {
        // Compares the logged-in user id with the item's sort value as a string. The boolean
        // becomes the owner flag the more panel receives.
        boolean ownerSelf = TextUtils.equals(UserPreferences.getUserId(), answerItem.getSort() + "");//是否是作者自己

        CommentDialogs.showMoreDialog(activity, ownerSelf, answerItem.getItemId() + "", 0, new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });

    }
}
