/*
 * Shows one detail screen for either a post or a debate: a header (the author, content and like
 * counter of a post, or the debate's title, vote bar and voter avatars) above a comment list with
 * paging and pull-to-refresh. The host must call initData after construction. It stores the ids,
 * picks the post or debate branch by isPost, inflates the matching header stub, creates one
 * adapter and starts the loads, then wires listeners. Each write call sends a map through
 * ApiClient and, on success, edits adapter data in place and notifies it. Code TOKEN_INVALID
 * clears the session and opens login. Shared fields such as replyPosition, lastCursor and
 * endorseState link click handlers to later async results, and several results are posted on
 * EventBus with numeric codes, contentId and the list position.
 */
package com.example.lib_community.view;

import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.lib_common.http.entity.AddCommentEntity;
import com.example.lib_common.http.entity.AddPostEntity;
import com.example.lib_common.http.entity.CommentsEntity;
import com.example.lib_common.http.entity.CommonResult;
import com.example.lib_common.http.entity.DebateDetailsEntity;
import com.example.lib_common.http.entity.DebateVoteEntity;
import com.example.lib_common.http.entity.PostCommentEntity;
import com.example.lib_common.http.entity.PostDetailsEntity;
import com.example.lib_common.http.entity.SubCommentEntity;
import com.example.lib_common.http.entity.SubPostCommentEntity;
import com.example.lib_common.http.entity.VotesEntity;
import com.example.lib_common.widget.CircleImageView;
import com.example.lib_common.widget.dialog.BottomPublishDialog;
import com.example.lib_common.widget.dialog.CenterPublicDialog;
import com.example.lib_community.R;
import com.example.lib_community.adapter.CommunityCommentAdapter;
import com.example.lib_community.adapter.DebateCommentAdapter;
import com.example.lib_community.databinding.FragmentDiscussDetailsBinding;
import com.example.lib_community.view.dialog.CommunityAllReplyDialog;
import com.example.lib_community.view.dialog.CommunitySendCommentDialog;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.util.XPopupUtils;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import com.lxj.xpopup.XPopup;

import org.greenrobot.eventbus.EventBus;

import com.lxj.xpopup.interfaces.SimpleCallback;

import event.EventMessage;
import event.PostEndorseEvent;
import event.DelDiscussEvent;

import org.jetbrains.annotations.NotNull;

import network.ApiClient;

import io.reactivex.Observer;

import tools.RxSchedulers;

import io.reactivex.disposables.Disposable;

import session.SessionManager;

import prefs.UserPreferences;

import app.util.ClipboardUtils;
import app.util.CommentConverter;
import app.util.ScreenUtils;
import app.util.StringUtils;
import app.util.ToastUtils;
import app.util.UserNavigator;

import image.ImageLoader;
import com.alibaba.android.arouter.launcher.ARouter;

public class CommunityDetailsView extends RelativeLayout implements View.OnClickListener {
    /**
     * Set by casting the constructor's Context, so this view must be built with an Activity
     * context or construction throws ClassCastException. It supplies strings and dialogs, is
     * finished by the "more" action 3, and is checked for destruction before images load.
     */
    private Activity activity;
    /**
     * Inflated in initBinding and attached to this view. It holds the list, refresh layout, empty
     * text, inline comment field, push button and the two header stubs.
     */
    private FragmentDiscussDetailsBinding binding;
    /**
     * Created only when isPost is false, otherwise null. Debate-only methods such as
     * endorseComment and loadDebateComments must be reached only from the debate branch.
     */
    private DebateCommentAdapter debateAdapter;//辩论消息
    /**
     * Created only when isPost is true, otherwise null, so post-only methods must stay on the post
     * branch.
     */
    private CommunityCommentAdapter postAdapter;
    /**
     * At most one reply dialog is kept; showPostReplies and showDebateReplies dismiss and drop the
     * previous one before making a new one.
     */
    private CommunityAllReplyDialog replyDialog;
    /**
     * Replaced on every showSendCommentDialog call. The send handlers dismiss it only when the
     * server returns code 0.
     */
    private CommunitySendCommentDialog sendCommentDialog;
    /**
     * Found in the debate header in initViews; null on the post branch.
     */
    private DebateVoteLayout voteLayout;
    private PileLayout pileLayout;
    /**
     * The views in this and the next declaration are looked up from whichever header stub
     * initViews inflates, so the views of the other branch stay null.
     */
    private ImageView identityIcon, moreIcon;
    private TextView likeNumView, nameView, timeView, contentView, debateTitleView, debateContentView, peopleNumView, voteTipsView;
    private CircleImageView headerAvatar;
    private String tag = getClass().getSimpleName();
    /**
     * Only forwarded to CommunityAllReplyDialog in showPostReplies.
     */
    private String postId = "";
    /**
     * Sent with most EventBus messages and passed to the reply dialogs, so receivers can match the
     * change to their own item.
     */
    private String contentId = "";
    /**
     * Paging cursor shared by both comment loaders. Empty means the first page, so results replace
     * the list. Otherwise it holds the id of the last loaded comment and results are appended.
     */
    private String lastCursor = ""; // 评论
    /**
     * Only handed to CommunitySendCommentDialog.
     */
    private String sourceId = "";
    /**
     * Set from initData. On the post branch, loadPostDetails overwrites it with the server's pid,
     * so later comment loads, likes and header actions use that pid even when the screen was
     * opened by post number.
     */
    private String targetId = ""; // 辩论id、主贴id
    /**
     * These two strings are cached by loadDebateDetails and reused when voteDebate redraws the
     * bar, which gets only vote counts back.
     */
    private String option1Text = ""; // 正方
    private String option2Text = ""; // 反方
    /**
     * Sent as post_no only while usePostNo is true.
     */
    private String postNo = ""; // 帖子编号
    /**
     * The row being acted on. Click handlers set it before opening a dialog or sending a request,
     * and reply results use it to find the row whose sub-list changes.
     */
    private int replyPosition; // 回复的列表位置
    /**
     * This item's position in the list of the screen that opened it. It is echoed back in delete,
     * like and vote events and is also the pos passed for the header "more" dialog.
     */
    private int position; // 在列表中的位置
    /**
     * Seeded from post details and changed only by a successful header like or unlike; onClick
     * reads it to choose "1" or "2".
     */
    private int endorseState; // 点赞状态：0 未点赞 1 点赞
    /**
     * The header like count, adjusted locally by one on each successful like or unlike instead of
     * being reloaded.
     */
    private int endorsements; // 点赞数
    /**
     * Compared as a string with the stored user id in onClick to choose between delete and report
     * for the header.
     */
    private int authorUid; // 作者UID
    /**
     * Set only by initData before initViews runs. Nearly every method branches on it, and it also
     * picks the report type string and the delete endpoint.
     */
    private boolean isPost; // 是否是发帖 或者辩论
    /**
     * Read from the XML attribute in initAttributes, so it stays false for code-built instances.
     * It changes the reply dialog height and shadow and is passed to the post adapter.
     */
    private boolean isVideoDetails; // 是否是视频详情
    private boolean usePostNo; // 是否使用帖子编号方式加载数据

    /**
     * This constructor skips initAttributes, so isVideoDetails keeps its default false.
     */
    public CommunityDetailsView(Context context) {
        super(context);
        activity = (Activity) context;
        // Only inflates the layout; nothing loads until initData is called.
        initBinding();
    }

    public CommunityDetailsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        activity = (Activity) context;
        // Attributes are read before inflation, so isVideoDetails is ready by the time initData
        // builds the adapter.
        initAttributes(context, attrs);
        initBinding();
    }

    public CommunityDetailsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        activity = (Activity) context;
        initAttributes(context, attrs);
        initBinding();
    }

    //发布评论
    private void sendPostComment(String content, String parentId, boolean isFatherComment) {

        // The body sent to addPost. parent_pid is the post's pid (targetId) for a top-level
        // comment from onClick, or a comment's pid for a reply from a row click.
        HashMap<String, String> map = new HashMap<>();
        map.put("content", content);
        map.put("parent_pid", parentId);
        // The row is captured at send time because other clicks may overwrite replyPosition while
        // the request is in flight. onNext writes it back before onPostReplyAdded reads it.
        final int pos = replyPosition;
        ApiClient.getInstance().getService().addPost(map)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new Observer<CommonResult<AddPostEntity>>() {
                    @Override public void onSubscribe(@NotNull Disposable d) { }

                    @Override
                    public void onNext(@NotNull CommonResult<AddPostEntity> commonResult) {
                        // With any code but 0 and -9 the composer stays open and the server
                        // message is shown. Code -9 clears the session and opens the login screen.
                        switch (commonResult.code) {
                            case 0:
                                ToastUtils.show(commonResult.msg);
                                // The composer closes only on success. On other codes or network
                                // errors it stays open with its text.
                                sendCommentDialog.dismiss();
                                replyPosition = pos;
                                onPostReplyAdded(commonResult.data, isFatherComment);
                                break;
                            case CommonResult.TOKEN_INVALID:
                                SessionManager.clear();
                                ARouter.getInstance().build("/app/LoginActivity").navigation();
                                break;
                            default:
                                ToastUtils.show(commonResult.msg);
                                break;
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Network or parse errors only show a toast; the list is not touched.
                        ToastUtils.show("评论发送失败");
                    }

                    @Override
                    public void onComplete() { }
                });
    }

    /**
     * 统一处理发帖评论成功或回复成功
     */
    private void onPostReplyAdded(AddPostEntity addPost, boolean isFatherComment) {
        // Hidden unconditionally because the list now holds at least the new entry.
        binding.tvEmpty.setVisibility(GONE);

        if (isFatherComment) {
            // A new top-level comment is converted and put at index 0, so it appears at the top.
            postAdapter.addData(0, CommentConverter.toLevelOneEntity(addPost));
            postAdapter.notifyDataSetChanged();
        } else {
            // A reply raises the parent row's total and goes to the front of its sub-list.
            // Example: total 3 with three shown replies becomes total 4, and the old third reply,
            // now at index 3, is marked isHide, so the row still shows three.
            int total = postAdapter.getData().get(replyPosition).sub_posts.total + 1;
            postAdapter.getData().get(replyPosition).sub_posts.total = total;
            postAdapter.getData().get(replyPosition).sub_posts.list.add(0, CommentConverter.toLevelTwoEntity(addPost));
            if (postAdapter.getData().get(replyPosition).sub_posts.total > 3) {
                postAdapter.getData().get(replyPosition).sub_posts.list.get(3).isHide = true;
            }
            postAdapter.notifyItemChanged(replyPosition);
        }

        // Clears the inline field. Of the two add handlers, only this post one posts event 40005
        // with contentId.
        binding.etComment.setText("");
        // 发送评论发布事件
        EventBus.getDefault().post(new EventMessage<>(40005, contentId));
    }

    //发布辩论评论
    private void sendDebateComment(String parentId, String content, boolean isFatherComment) {

        // The argument order here is parentId, content, the reverse of sendPostComment. did is the
        // debate id in targetId, and parent_cmtid is empty for a top-level comment from onClick.
        HashMap<String, String> map = new HashMap<>();
        map.put("content", content);
        map.put("did", targetId);
        map.put("parent_cmtid", parentId);
        // Same capture-and-restore of replyPosition as in sendPostComment.
        final int pos = replyPosition;
        ApiClient.getInstance().getService().addDebateComment(map)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new Observer<CommonResult<AddCommentEntity>>() {
                    @Override public void onSubscribe(@NotNull Disposable d) { }

                    @Override
                    public void onNext(@NotNull CommonResult<AddCommentEntity> commonResult) {
                        // Codes are handled as in the post path: 0 applies the comment,
                        // TOKEN_INVALID clears the session and opens login, and any other code
                        // only shows the server message.
                        switch (commonResult.code) {
                            case 0:
                                ToastUtils.show(commonResult.msg);
                                sendCommentDialog.dismiss();
                                replyPosition = pos;
                                onDebateCommentAdded(commonResult.data, isFatherComment);
                                break;
                            case CommonResult.TOKEN_INVALID:
                                SessionManager.clear();
                                ARouter.getInstance().build("/app/LoginActivity").navigation();
                                break;
                            default:
                                ToastUtils.show(commonResult.msg);
                                break;
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtils.show("评论发送失败");
                    }

                    @Override
                    public void onComplete() { }
                });
    }

    /**
     * 统一处理辩论评论成功或回复成功
     */
    private void onDebateCommentAdded(AddCommentEntity addComment, boolean isFatherComment) {
        binding.tvEmpty.setVisibility(GONE);

        if (isFatherComment) {
            // Converted with toCommentsList and inserted at the top of the debate list.
            debateAdapter.addData(0, CommentConverter.toCommentsList(addComment));
            debateAdapter.notifyDataSetChanged();
        } else {
            int total = debateAdapter.getData().get(replyPosition).sub_comments.total + 1;
            debateAdapter.getData().get(replyPosition).sub_comments.total = total;
            // The reply is converted with the extra true flag and put first. Once total passes 3,
            // the entry pushed to index 3 is hidden, as in the post path.
            debateAdapter.getData().get(replyPosition).sub_comments.list.add(0, CommentConverter.toSubCommentsList(addComment, true));
            if (debateAdapter.getData().get(replyPosition).sub_comments.total > 3) {
                debateAdapter.getData().get(replyPosition).sub_comments.list.get(3).isHide = true;
            }
            debateAdapter.notifyItemChanged(replyPosition);
        }

        // Unlike the post path, no EventBus message is posted after a debate comment.
        binding.etComment.setText("");
    }

    /**
     * @param isSelf 是否是自己评论，如果是用户自己的评论，显示删除，如果是别人的显示举报
     */
    private void showMoreDialog(boolean isSelf, String bandId, int pos, boolean isDiscuss, boolean isHide) {
        // The first option reads "delete" when isSelf and "report" otherwise, and mode 1 or 2
        // follows the same choice. isHide is passed through unchanged and is true only for the
        // header's "more" menu.
        BottomPublishDialog moreDialog = new BottomPublishDialog(getContext(), activity.getString(isSelf ? R.string.del : R.string.report),
                activity.getString(R.string.cancel), isSelf ? 1 : 2, isHide);
        new XPopup.Builder(getContext()).hasShadowBg(Boolean.TRUE).asCustom(moreDialog).show();
        // The lambda captures the id, row and isDiscuss, so the action taken later applies to the
        // item that was tapped.
        moreDialog.setOnViewClickListener(action -> onMoreAction(bandId, moreDialog, pos, isDiscuss, action));
    }

    private void onMoreAction(String bandId, BottomPublishDialog moreDialog, int pos, boolean isDiscuss, int action) {
        // action 2 reports the item, or sends the user to login first. action 1 deletes after a
        // confirmation dialog. action 3 emits an event carrying this view's list position and then
        // closes the activity.
        if (action == 2) {
            // Reporting needs a session. Without one, the user goes to login and the menu still
            // closes.
            if (SessionManager.isLoggedIn()) {
                Bundle bundle = new Bundle();
                bundle.putString("id", bandId);
                // The report type string comes from isPost for the whole screen, not from the
                // item: "30" on the post branch, "45" on the debate branch.
                if (isPost) {
                    bundle.putString("type", "30");
                } else {
                    bundle.putString("type", "45");
                }
                ARouter.getInstance().build("/app/ReportActivity").with(bundle).navigation();
            } else {
                ARouter.getInstance().build("/app/LoginActivity").navigation();
            }
            moreDialog.dismiss();
        } else if (action == 1) {
            // The menu closes before the confirm dialog opens, so only one popup is on screen.
            moreDialog.dismiss();
            confirmDelete(bandId, pos, isDiscuss);
        } else if (action == 3) {
            // 发送事件后关闭页面
            EventBus.getDefault().post(new EventMessage<>(40009, new DelDiscussEvent(position, contentId)));
            moreDialog.dismiss();
            // The activity finishes right after the event is posted, with no server call on this
            // path.
            activity.finish();
        }
    }

    /**
     * 显示发送评论弹窗
     */
    private void showSendCommentDialog(String tipStr, boolean isFatherComment, String replyId) {

        // Keeps a single composer: an open one is dismissed and dropped before the new one is
        // built.
        if (sendCommentDialog != null) {
            sendCommentDialog.dismiss();
            sendCommentDialog = null;
        }
        // The dialog gets replyId, which is the parent id for the request and also the key under
        // which the dismiss callback looks for a draft.
        sendCommentDialog = new CommunitySendCommentDialog(activity, sourceId, tipStr, replyId, isPost);
        // No shadow and no drag, and the popup moves up with the soft keyboard.
        new XPopup.Builder(getContext()).hasShadowBg(Boolean.FALSE).enableDrag(false).moveUpToKeyboard(Boolean.TRUE).setPopupCallback(new SimpleCallback() {
            @Override public void onCreated(BasePopupView popupView) { }

            @Override
            public void onDismiss(BasePopupView popupView) {
                // The null check covers dismiss callbacks that fire after the field has been
                // replaced or cleared.
                if (sendCommentDialog != null) {
                    sendCommentDialog.hideKeyboard();
                }
                if (isPost) {
                    // On the post branch only, the UserPreferences string stored under replyId is
                    // copied back into the inline field, and the push button state is updated to
                    // match.
                    String etDraftText = UserPreferences.getString(replyId);
                    setPushTvState(etDraftText);
                }
            }
        }).asCustom(sendCommentDialog).show();

        sendCommentDialog.setOnSendListener(new CommunitySendCommentDialog.OnSendListener() {
            @Override
            public void onSend(String content) {
                // Sends to the endpoint for the current branch; the two send methods take parentId
                // and content in a different order.
                if (isPost) {
                    sendPostComment(content, replyId, isFatherComment);
                } else {
                    sendDebateComment(replyId, content, isFatherComment);
                }
                // The inline field and button are reset as soon as the send starts, before the
                // server answers.
                setPushTvState("");
            }
        });
    }

    /**
     * Non-empty text enables the push button at full opacity; empty text disables it at 0.3 alpha.
     * The text is always written into etComment, and a null argument throws NullPointerException
     * at length().
     */
    private void setPushTvState(String etDraftText) {
        if (etDraftText.length() > 0) {
            binding.discussCommentPush.setAlpha(1f);
            binding.discussCommentPush.setEnabled(true);
        } else {
            binding.discussCommentPush.setEnabled(false);
            binding.discussCommentPush.setAlpha(0.3f);
        }
        binding.etComment.setText(etDraftText);
    }

    /**
     * Used by the like, vote and delete handlers and by vote clicks without a session; the send
     * handlers repeat the same two steps inline.
     */
    private void gotoLogin() {
        SessionManager.clear();
        ARouter.getInstance().build("/app/LoginActivity").navigation();
    }

    /**
     * 赞辩论评论
     */
    private void endorseComment(String id, String type, int pos) {

        // type "1" likes a debate comment; any other value is treated as an unlike when the result
        // is applied.
        HashMap<String, String> map = new HashMap<>();
        map.put("cmtid", id);
        map.put("type", type);

        ApiClient.getInstance().getService().endorseDebateComment(map)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new Observer<CommonResult>() {
                    @Override
                    public void onSubscribe(Disposable d) { }

                    @Override
                    public void onNext(@NotNull CommonResult commonResult) {
                        // On success the row changes locally. Example: endorsements 5 with type
                        // "1" gives is_endorsed 1 and 6; type "2" gives 0 and 4. Errors and other
                        // codes leave the row as it was.
                        if (commonResult.code == 0) {
                            if (type.equals("1")) {
                                debateAdapter.getData().get(pos).is_endorsed = 1;
                                debateAdapter.getData().get(pos).endorsements = debateAdapter.getData().get(pos).endorsements + 1;
                            } else {
                                debateAdapter.getData().get(pos).is_endorsed = 0;
                                debateAdapter.getData().get(pos).endorsements = debateAdapter.getData().get(pos).endorsements - 1;
                            }
                            debateAdapter.notifyItemChanged(pos);
                        } else if (commonResult.code == CommonResult.TOKEN_INVALID) {
                            gotoLogin();
                        }
                    }

                    @Override
                    public void onError(Throwable e) { }

                    @Override
                    public void onComplete() { }
                });
    }

    // 投票
    private void voteDebate(int choice) {
        // choice is 1 for the left option and 2 for the right one, as wired in initViews.
        HashMap<String, String> map = new HashMap<>();
        map.put("did", targetId);
        map.put("choice", choice + "");
        ApiClient.getInstance().getService().voteDebate(map)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new Observer<CommonResult<DebateVoteEntity>>() {
                    @Override public void onSubscribe(@NonNull Disposable d) { }

                    @Override
                    public void onNext(@NonNull CommonResult<DebateVoteEntity> commonResult) {
                        // Any non-zero code returns before the view changes: TOKEN_INVALID goes to
                        // login, other codes show the server message.
                        if (commonResult.code != 0) {
                            if (commonResult.code == CommonResult.TOKEN_INVALID) {
                                gotoLogin();
                            } else {
                                ToastUtils.show(commonResult.msg);
                            }
                            return;
                        }
                        // Redraws the bar from the returned votes using the option texts cached by
                        // loadDebateDetails. The tip becomes INVISIBLE, so its space is kept.
                        voteLayout.setProgress(commonResult.data.votes, option1Text, option2Text);
                        voteTipsView.setVisibility(INVISIBLE);
                        setVotePeopleImg(commonResult.data.votes);
                        // position and cid are stamped onto the returned votes object before it is
                        // posted, so receivers can find the matching item.
                        commonResult.data.votes.position = position;
                        commonResult.data.votes.cid = contentId;
                        // 发送投票结果事件
                        EventBus.getDefault().post(new EventMessage<>(40008, commonResult.data.votes));
                        ToastUtils.show(commonResult.msg);
                        peopleNumView.setText(commonResult.data.votes.total + getContext().getString(R.string.vote_people));
                    }

                    @Override public void onError(Throwable e) { }

                    @Override public void onComplete() { }
                });
    }

    /**
     * 删除辩论评论
     */
    private void deleteDebateComment(String id, int pos) {
        // The server message is shown for every code, including success.
        HashMap<String, String> map = new HashMap<>();
        map.put("cmtid", id);
        ApiClient.getInstance().getService().deleteDebateComment(map)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new Observer<CommonResult>() {
                    @Override public void onSubscribe(@NonNull Disposable d) { }

                    @Override
                    public void onNext(@NonNull CommonResult commonResult) {
                        ToastUtils.show(commonResult.msg);
                        if (commonResult.code == 0) {
                            // Removes the row at the position captured when the menu opened, then
                            // redraws the whole list.
                            debateAdapter.removeAt(pos);
                            debateAdapter.notifyDataSetChanged();
                        } else if (commonResult.code == CommonResult.TOKEN_INVALID) {
                            gotoLogin();
                        }
                    }

                    @Override public void onError(Throwable e) { }

                    @Override public void onComplete() { }
                });
    }

    /**
     * 删除动态评论或动态内容
     *
     * @param isDiscuss 删除类型：false 评论 true 动态
     */
    private void deletePostComment(String id, int pos, boolean isDiscuss) {
        // Used for both a comment and the post itself; isDiscuss picks which local update follows
        // a successful delete.
        HashMap<String, String> map = new HashMap<>();
        map.put("pid", id);
        ApiClient.getInstance().getService().deletePost(map)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new Observer<CommonResult>() {
                    @Override public void onSubscribe(@NonNull Disposable d) { }

                    @Override
                    public void onNext(@NonNull CommonResult commonResult) {
                        // The server message is shown for every code before the branch.
                        ToastUtils.show(commonResult.msg);
                        if (commonResult.code == 0) {
                            if (isDiscuss) {
                                // The listener is optional and gets isPost, not isDiscuss. Event
                                // 40001 then carries this item's position and contentId.
                                if (deleteListener != null) {
                                    deleteListener.onDeleted(isPost);
                                }
                                // 发送动态删除事件
                                EventBus.getDefault().post(new EventMessage<>(40001, new DelDiscussEvent(position, contentId)));
                            } else {
                                // A deleted comment is removed at pos, and event 40004 with
                                // contentId follows.
                                postAdapter.removeAt(pos);
                                postAdapter.notifyDataSetChanged();
                                // 发送评论删除事件
                                EventBus.getDefault().post(new EventMessage<>(40004, contentId));
                            }
                        } else if (commonResult.code == CommonResult.TOKEN_INVALID) {
                            gotoLogin();
                        }
                    }

                    @Override public void onError(Throwable e) { }

                    @Override public void onComplete() { }
                });
    }

    /**
     * 对帖子 及评论点赞 接口
     *
     * @param id     帖子或评论id
     * @param type   1 点赞  2 取消点赞
     * @param pos    位置
     */
    private void likePostComment(String id, String type, boolean isUpdateLikeNum, int pos) {
        // isUpdateLikeNum true targets the header counter and fields, and pos is ignored; false
        // edits the comment at pos in postAdapter.
        HashMap<String, String> map = new HashMap<>();
        map.put("pid", id);
        map.put("type", type);
        ApiClient.getInstance().getService().endorsePost(map)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new Observer<CommonResult>() {
                    @Override
                    public void onSubscribe(@NotNull Disposable d) { }

                    @Override
                    public void onNext(@NotNull CommonResult commonResult) {
                        if (commonResult.code == 0) {
                            // The header like (isUpdateLikeNum) changes endorseState, the counter
                            // and the icon, then emits the new state with the list position.
                            // Otherwise only the comment at pos changes.
                            if (isUpdateLikeNum) {
                                // Example: endorsements 12 and type "1" gives 13 with the followed
                                // icon; any other type gives 11 with the unfollowed icon.
                                if (type.equals("1")) {
                                    endorseState = 1;
                                    endorsements = endorsements + 1;
                                    likeNumView.setText(endorsements + "");
                                    likeNumView.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.icon_followed, 0, 0, 0);
                                } else {
                                    endorseState = 0;
                                    endorsements = endorsements - 1;
                                    likeNumView.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.icon_no_follow, 0, 0, 0);
                                    likeNumView.setText(endorsements + "");
                                }
                                // Built after endorseState is updated, so the event carries the
                                // new state.
                                PostEndorseEvent data = new PostEndorseEvent(endorseState, position, contentId);
                                // 发送点赞状态事件
                                EventBus.getDefault().post(new EventMessage<>(40003, data));
                            } else {
                                // A comment like changes only that row's is_endorsed and count, by
                                // one.
                                if (type.equals("1")) {
                                    postAdapter.getData().get(pos).is_endorsed = 1;
                                    postAdapter.getData().get(pos).endorsements = postAdapter.getData().get(pos).endorsements + 1;
                                } else {
                                    postAdapter.getData().get(pos).is_endorsed = 0;
                                    postAdapter.getData().get(pos).endorsements = postAdapter.getData().get(pos).endorsements - 1;
                                }
                                postAdapter.notifyItemChanged(pos);
                            }
                        } else if (commonResult.code == CommonResult.TOKEN_INVALID) {
                            gotoLogin();
                        }
                    }

                    @Override
                    public void onError(Throwable e) { }

                    @Override
                    public void onComplete() { }
                });
    }

    /**
     * 帖子评论
     */
    private void loadPostComments(String post) {
        // master_pid selects the post, pid is the paging cursor (empty for the first page), and
        // each page asks for 10 items.
        HashMap<String, String> map = new HashMap<>();
        map.put("master_pid", post);
        map.put("pid", lastCursor);
        map.put("limit", "10");

        ApiClient.getInstance().getService().getPostReplies(map)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new Observer<CommonResult<PostCommentEntity>>() {
                    @Override public void onSubscribe(@NonNull Disposable d) { }

                    @Override
                    public void onNext(@NonNull CommonResult<PostCommentEntity> commonResult) {
                        // The refresh spinner stops for every response, including a non-zero code.
                        binding.refreshLayout.finishRefresh();

                        if (commonResult.code == 0) {
                            if (commonResult.data.posts.list.size() > 0) {
                                binding.tvEmpty.setVisibility(GONE);
                                // An empty cursor means a refresh or the first load, so the data
                                // is replaced; otherwise the page is appended. The cursor then
                                // becomes the last item's pid.
                                if (lastCursor.equals("")) {
                                    postAdapter.setNewData(commonResult.data.posts.list);
                                } else {
                                    postAdapter.addData(commonResult.data.posts.list);
                                }
                                lastCursor = commonResult.data.posts.list.get(commonResult.data.posts.list.size() - 1).pid + "";
                            } else if (lastCursor.equals("")) {
                                postAdapter.setNewData(new ArrayList<>());
                                binding.tvEmpty.setVisibility(VISIBLE);
                            }
                            postAdapter.getLoadMoreModule().loadMoreComplete();
                            // Paging ends when the adapter holds exactly the server total.
                            // Example: total 23 loaded as 10, 10 and 3 gives 23 after the third
                            // page, and loadMoreEnd is called.
                            if (postAdapter.getData().size() == commonResult.data.posts.total) {
                                postAdapter.getLoadMoreModule().loadMoreEnd(false);
                            }
                        }
                    }

                    // loadMoreFail lets the load-more footer retry with the same cursor, which is
                    // unchanged.
                    @Override public void onError(Throwable e) {
                        binding.refreshLayout.finishRefresh();
                        postAdapter.getLoadMoreModule().loadMoreFail();
                        ToastUtils.show("加载失败");
                    }

                    @Override public void onComplete() { }
                });
    }

    /**
     * 辩论评论
     */
    private void loadDebateComments(String did) {
        // Same paging as loadPostComments, with cmtid as the cursor and did as the debate id.
        HashMap<String, String> map = new HashMap<>();
        map.put("did", did); //id=辩论id
        map.put("cmtid", lastCursor);
        map.put("limit", "10");

        ApiClient.getInstance().getService().getDebateComments(map)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new Observer<CommonResult<CommentsEntity>>() {
                    @Override public void onSubscribe(@NonNull Disposable d) { }

                    @Override
                    public void onNext(@NonNull CommonResult<CommentsEntity> commonResult) {
                        binding.refreshLayout.finishRefresh();
                        if (commonResult.code == 0) {
                            if (commonResult.data.comments.list.size() > 0) {
                                binding.tvEmpty.setVisibility(GONE);
                                if (lastCursor.equals("")) {
                                    debateAdapter.setNewData(commonResult.data.comments.list);
                                } else {
                                    debateAdapter.addData(commonResult.data.comments.list);
                                }
                                // The cursor advances to the last returned cmtid.
                                lastCursor = commonResult.data.comments.list.get(commonResult.data.comments.list.size() - 1).cmtid + "";
                            } else if (lastCursor.equals("")) {
                                debateAdapter.setNewData(new ArrayList<>());
                                binding.tvEmpty.setVisibility(VISIBLE);
                            }
                            debateAdapter.getLoadMoreModule().loadMoreComplete();
                            // The same equality test against the server total ends paging.
                            if (debateAdapter.getData().size() == commonResult.data.comments.total) {
                                debateAdapter.getLoadMoreModule().loadMoreEnd(false);
                            }
                        }
                    }

                    @Override public void onError(Throwable e) {
                        binding.refreshLayout.finishRefresh();
                        debateAdapter.getLoadMoreModule().loadMoreFail();
                        ToastUtils.show("加载失败");
                    }

                    @Override public void onComplete() { }
                });
    }

    /**
     * 辩论详情
     */
    private void loadDebateDetails(String did) {
        HashMap<String, String> map = new HashMap<>();
        map.put("did", did);
        ApiClient.getInstance().getService().getDebateDetail(map)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new Observer<CommonResult<DebateDetailsEntity>>() {
                    @Override public void onSubscribe(@NotNull Disposable d) { }

                    @Override
                    public void onNext(@NotNull CommonResult<DebateDetailsEntity> commonResult) {
                        // On a non-zero code only a toast is shown, and the header keeps its empty
                        // views.
                        if (commonResult.code != 0) {
                            ToastUtils.show(commonResult.msg);
                            return;
                        }
                        // The raw option texts are cached for voteDebate; nullToEmpty is applied
                        // only where they are displayed.
                        option1Text = commonResult.data.option1;
                        option2Text = commonResult.data.option2;
                        debateTitleView.setText(StringUtils.nullToEmpty(commonResult.data.title));
                        debateContentView.setText(StringUtils.nullToEmpty(commonResult.data.content));
                        // is_voted 0 shows the pick view with the tip visible; any other value
                        // hides the tip (GONE) and draws the progress bar.
                        if (commonResult.data.votes.is_voted == 0) {
                            voteLayout.setNoVoteView(StringUtils.nullToEmpty(commonResult.data.option1), StringUtils.nullToEmpty(commonResult.data.option2));
                            voteTipsView.setVisibility(VISIBLE);
                        } else {
                            voteTipsView.setVisibility(GONE);
                            voteLayout.setProgress(commonResult.data.votes, StringUtils.nullToEmpty(commonResult.data.option1), StringUtils.nullToEmpty(commonResult.data.option2));
                        }
                        // Passes whether the user has already voted (is_voted == 1) on to the vote
                        // layout.
                        voteLayout.setViewClickState(commonResult.data.votes.is_voted == 1 ? true : false);
                        // Avatars are drawn only when at least one vote exists; otherwise the pile
                        // is INVISIBLE.
                        if (commonResult.data.votes.total > 0) {
                            setVotePeopleImg(commonResult.data.votes);
                        } else {
                            pileLayout.setVisibility(INVISIBLE);
                        }
                        peopleNumView.setText(commonResult.data.votes.total + getContext().getString(R.string.vote_people));
                    }

                    @Override
                    public void onError(Throwable e) { }

                    @Override
                    public void onComplete() { }
                });
    }

    /**
     * With usePostNo set, the post is looked up by postNo and the pid argument is not sent.
     */
    private void loadPostDetails(String pid) {
        HashMap<String, String> map = new HashMap<>();

        // 如果使用帖子编号，则使用post_no参数，否则使用pid参数
        if (usePostNo) {
            map.put("post_no", postNo);
        } else {
            map.put("pid", pid);
        }

        ApiClient.getInstance().getService().getPostDetail(map)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new Observer<CommonResult<PostDetailsEntity>>() {
                    @Override public void onSubscribe(@NotNull Disposable d) { }

                    @Override
                    public void onNext(@NotNull CommonResult<PostDetailsEntity> commonResult) {
                        if (commonResult.code == 0) {
                            endorseState = commonResult.data.is_endorsed;
                            endorsements = commonResult.data.endorsements;
                            // The avatar loads only while the activity exists and is not
                            // destroyed; the text fields are set either way.
                            if (activity != null && !activity.isDestroyed()) {
                                ImageLoader.load(getContext(), headerAvatar, commonResult.data.avatar);
                            }
                            nameView.setText(StringUtils.nullToEmpty(commonResult.data.nickname));
                            timeView.setText(StringUtils.nullToEmpty(commonResult.data.publish_time));
                            contentView.setText(StringUtils.nullToEmpty(commonResult.data.content));
                            likeNumView.setText(endorsements + "");
                            // The like icon follows endorseState: 1 shows the followed icon, any
                            // other value the unfollowed one.
                            if (endorseState == 1) {
                                likeNumView.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.icon_followed, 0, 0, 0);
                            } else {
                                likeNumView.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.icon_no_follow, 0, 0, 0);
                            }

                            // Level 0 hides the badge. Levels 110 and 100 pick a badge image. Any
                            // other non-zero level shows the badge without setting an image here.
                            if (commonResult.data.level == 0) {
                                identityIcon.setVisibility(GONE);
                            } else {
                                if (commonResult.data.level == 110) {
                                    identityIcon.setImageResource(R.mipmap.community_vip);
                                } else if (commonResult.data.level == 100) {
                                    identityIcon.setImageResource(R.mipmap.community_blue_notifi);
                                }
                                identityIcon.setVisibility(VISIBLE);
                            }
                            // The author uid and the server pid are stored before comments load,
                            // so the comment request uses the real pid.
                            authorUid = commonResult.data.uid;
                            targetId = commonResult.data.pid + "";
                            // Post comments are loaded only after the details succeed, so a failed
                            // details call also leaves the list empty.
                            loadPostComments(targetId);
                            // The avatar and name handlers capture this response's uid, avatar and
                            // nickname.
                            headerAvatar.setOnClickListener(view -> UserNavigator.navigateToUserIfAllowed(commonResult.data.uid, commonResult.data.avatar, commonResult.data.nickname));
                            nameView.setOnClickListener(view -> UserNavigator.navigateToUserIfAllowed(commonResult.data.uid, commonResult.data.avatar, commonResult.data.nickname));
                        } else {
                            ToastUtils.show(commonResult.msg);
                        }
                    }

                    @Override public void onError(Throwable e) { }

                    @Override public void onComplete() { }
                });
    }

    private void initAttributes(Context context, AttributeSet attrs) {
        // Without attributes isVideoDetails stays false. The TypedArray is recycled after its
        // single read.
        if (attrs == null) return;
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.DiscussDetailsView);
        isVideoDetails = typedArray.getBoolean(R.styleable.DiscussDetailsView_isVideoDetails, false);
        typedArray.recycle();
    }

    private void initViews() {

        // Only one branch's adapter, header and listeners are set up, which is why the other
        // branch's fields stay null.
        if (isPost) {
            postAdapter = new CommunityCommentAdapter(R.layout.item_discuss_comment, isVideoDetails, activity, isPost);
            binding.rvList.setLayoutManager(new LinearLayoutManager(getContext()));
            binding.rvList.setAdapter(postAdapter);

            // The stub is inflated before getBinding is read, so the header binding exists when
            // its views are looked up.
            binding.discussTopStub.getViewStub().inflate();
            View postHeaderRoot = binding.discussTopStub.getBinding().getRoot();
            View view = postHeaderRoot.findViewById(R.id.discussView);
            moreIcon = view.findViewById(R.id.iv_more);
            likeNumView = view.findViewById(R.id.tv_like_num);
            headerAvatar = view.findViewById(R.id.discuss_header);
            nameView = view.findViewById(R.id.tv_name);
            timeView = view.findViewById(R.id.tv_time);
            contentView = view.findViewById(R.id.tv_content);
            identityIcon = view.findViewById(R.id.iv_identity);
            moreIcon.setOnClickListener(this);
            likeNumView.setOnClickListener(this);
            // Starts the post details load; comments load from its success handler.
            loadPostDetails(targetId);
            // A long press on the content copies it.
            contentView.setOnLongClickListener(v -> onLongClickCopy(v));
            // A non-empty draft stored under the post id is restored into the inline field and
            // enables the push button.
            if (!"".equals(UserPreferences.getString(targetId))) {
                setPushTvState(UserPreferences.getString(targetId));
            }
        } else {
            debateAdapter = new DebateCommentAdapter(R.layout.item_discuss_comment, activity);
            binding.rvList.setLayoutManager(new LinearLayoutManager(getContext()));
            binding.rvList.setAdapter(debateAdapter);

            binding.debateTipStub.getViewStub().inflate();
            View debateHeaderRoot = binding.debateTipStub.getBinding().getRoot();
            View view = debateHeaderRoot.findViewById(R.id.debateView);
            debateTitleView = view.findViewById(R.id.tv_debate_title);
            debateContentView = view.findViewById(R.id.tv_debate_content);
            voteLayout = view.findViewById(R.id.vote_layout);
            pileLayout = view.findViewById(R.id.pileLayout);
            peopleNumView = view.findViewById(R.id.tv_people_num);
            voteTipsView = view.findViewById(R.id.tv_vote_tips);
            // Both vote sides need a session; without one, gotoLogin runs instead of the vote
            // request.
            voteLayout.setOnVoteViewClick(new DebateVoteLayout.OnVoteViewClick() {
                @Override
                public void leftClick() {
                    if (SessionManager.isLoggedIn()) {
                        voteDebate(1);
                    } else {
                        gotoLogin();
                    }
                }

                @Override
                public void rightClick() {
                    if (SessionManager.isLoggedIn()) {
                        voteDebate(2);
                    } else {
                        gotoLogin();
                    }
                }
            });

            // Debate details and the first comment page are requested in parallel, with no
            // dependency between them.
            loadDebateDetails(targetId);
            loadDebateComments(targetId);
        }
    }

    /**
     * Must run after initViews, because it registers handlers on whichever adapter that method
     * created.
     */
    private void bindListeners() {

        // Both the inline field and the push button open the composer through onClick instead of
        // sending directly.
        binding.etComment.setOnClickListener(this);
        binding.discussCommentPush.setOnClickListener(this);

        binding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Resetting the cursor makes the loader replace the list instead of appending.
                lastCursor = "";
                if (isPost) {
                    loadPostComments(targetId);
                } else {
                    loadDebateComments(targetId);
                }
            }
        });

        if (isPost) {
            postAdapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
                @Override
                public void onLoadMore() {
                    // Load more sends the current cursor, so the next page follows the last loaded
                    // comment.
                    loadPostComments(targetId);
                }
            });

            postAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                    // Tapping a row opens a reply to that comment. Its pid becomes the parent id,
                    // and the row is stored for the success update.
                    replyPosition = position;
                    String replayTx = activity.getString(R.string.reply) + " " + postAdapter.getData().get(position).nickname;
                    showSendCommentDialog(replayTx, false, postAdapter.getData().get(position).pid + "");
                }
            });

            postAdapter.setOnViewClickListener(new CommunityCommentAdapter.OnViewClickListener() {

                @Override
                public void clickLike(int likeMode, int isLiked, int pos, int id) {
                    replyPosition = pos;
                    if (isLiked == 0) {
                        // The current state picks the request: isLiked 0 sends "1", any other
                        // value sends "2".
                        likePostComment(id + "", "1", false, pos);
                    } else {
                        likePostComment(id + "", "2", false, pos);
                    }
                }

                @Override
                public void clickMore(int type, int pos, @Nullable String uid) {
                    replyPosition = pos;
                    // isSelf compares the stored user id with the comment's uid as strings. The
                    // adapter's type value, as a string, goes on as the id used by report or
                    // delete.
                    String reqUid = UserPreferences.getUserId();
                    boolean isSelf = TextUtils.equals(reqUid, uid);
                    showMoreDialog(isSelf, type + "", pos, false, false);
                }

                @Override
                public void footViewClick(int likeMode, @Nullable PostCommentEntity.CommentModel.CommentListModel l, int pos) {
                    // The footer opens the full reply list for that row, and later dialog
                    // callbacks update it through replyPosition.
                    replyPosition = pos;
                    showPostReplies(replyPosition, l);
                }

                @Override
                public void clickMyVideo(int uid, String head, String nickName) {
                    UserNavigator.navigateToUserIfAllowed(uid, head, nickName);
                }
            });
        } else {
            debateAdapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
                @Override
                public void onLoadMore() {
                    loadDebateComments(targetId);
                }
            });

            debateAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                    replyPosition = position;
                    String replayTx = activity.getString(R.string.reply) + " " + debateAdapter.getData().get(position).nickname;
                    showSendCommentDialog(replayTx, false, debateAdapter.getData().get(position).cmtid + "");
                }
            });

            debateAdapter.setOnViewClickListener(new DebateCommentAdapter.CommentActionListener() {

                @Override
                public void onSubItemClick(int pos, CommentsEntity.CommentsList l, int listPos) {
                    // listPos is stored as the row to update, while pos is handed to the dialog.
                    replyPosition = listPos;
                    showDebateReplies(pos, l);
                }

                @Override
                public void clickLike(int likeMode, int isLiked, int pos, int id) {
                    replyPosition = pos;
                    if (isLiked == 0) {
                        endorseComment(id + "", "1", pos);
                    } else {
                        endorseComment(id + "", "2", pos);
                    }
                }

                @Override
                public void clickMore(int type, int pos, String uid) {
                    replyPosition = pos;
                    String reqUid = UserPreferences.getUserId();
                    boolean isSelf = TextUtils.equals(reqUid, uid);
                    showMoreDialog(isSelf, type + "", pos, false, false);
                }

                @Override
                public void clickMyVideo(int uid, String head, String nickName) {
                    UserNavigator.navigateToUserIfAllowed(uid, head, nickName);
                }
            });
        }
    }

    private void initBinding() {
        // The layout is attached to this view. Refresh-layout load more is turned off because each
        // adapter's load-more module does the paging.
        binding = FragmentDiscussDetailsBinding.inflate(LayoutInflater.from(getContext()), this, true);
        binding.refreshLayout.setEnableLoadMore(false);
    }

    /**
     * 显示回复列表
     */
    private void showPostReplies(int pos, PostCommentEntity.CommentModel.CommentListModel entity) {

        // Only one reply dialog at a time; the old one is dismissed first.
        if (replyDialog != null) {
            replyDialog.dismiss();
            replyDialog = null;
        }

        int maxHeight;
        // In video details, 210 dp more is taken off the screen height before the XPopupUtils.getStatusBarHeight() value is
        // subtracted. Example: a 2340 px screen at 3x density loses 630 px, leaving 1710 px before
        // that subtraction.
        if (isVideoDetails) {
            int screenHeight = ScreenUtils.getScreenHeight(activity);
            int reservedHeightPx = ScreenUtils.dp2px(getContext(), 210);
            maxHeight = (screenHeight - reservedHeightPx) - XPopupUtils.getStatusBarHeight();
        } else {
            maxHeight = ScreenUtils.getScreenHeight(activity) - XPopupUtils.getStatusBarHeight();
        }
        // The post reply dialog gets postId, while the debate variant passes targetId in the same
        // slot.
        replyDialog = new CommunityAllReplyDialog(activity, pos, entity, postId, "", isPost, isVideoDetails, contentId);

        // The shadow is drawn only outside video details, and the keyboard does not open or move
        // the popup.
        new XPopup.Builder(getContext())
                .hasShadowBg(isVideoDetails ? false : true)
                .autoOpenSoftInput(false)
                .popupHeight(maxHeight)
                .moveUpToKeyboard(Boolean.FALSE)
                .enableDrag(false)
                .asCustom(replyDialog)
                .show();

        replyDialog.setOnSendCommentCompleteListener(new CommunityAllReplyDialog.PostReplyListener() {
            @Override
            public void onRepliesChanged(List<SubPostCommentEntity.CommentListModel> lists) {

                // The incoming list is copied. If it holds more than 3 items, the first three are
                // shown and the rest hidden. Example: 5 replies leave indices 0-2 visible and 3-4
                // hidden; 3 or fewer keep their flags.
                List<SubPostCommentEntity.CommentListModel> newList = new ArrayList<>();
                newList.addAll(lists);
                if (newList.size() > 3) {
                    for (int i = 0; i < newList.size(); i++) {
                        if (i < 3) {
                            newList.get(i).isHide = false;
                        } else {
                            newList.get(i).isHide = true;
                        }
                    }
                }

                // The row total is lowered by one, and the row's reply list is replaced with the
                // re-flagged copy.
                int count = postAdapter.getData().get(replyPosition).sub_posts.total - 1;
                postAdapter.getData().get(replyPosition).sub_posts.total = count;
                postAdapter.getData().get(replyPosition).sub_posts.list.clear();
                postAdapter.getData().get(replyPosition).sub_posts.list.addAll(newList);
                postAdapter.notifyDataSetChanged();
            }

            @Override
            public void onReplyAdded(SubPostCommentEntity.CommentListModel addSubPostModel) {
                // Mirrors onPostReplyAdded: the total rises by one, the reply goes first, and the
                // entry pushed to index 3 is hidden once the total passes 3.
                int count = postAdapter.getData().get(replyPosition).sub_posts.total + 1;
                postAdapter.getData().get(replyPosition).sub_posts.total = count;
                postAdapter.getData().get(replyPosition).sub_posts.list.add(0, addSubPostModel);
                if (count > 3) {
                    postAdapter.getData().get(replyPosition).sub_posts.list.get(3).isHide = true;
                }
                postAdapter.notifyDataSetChanged();
            }
        });
    }


    private void showDebateReplies(int pos, CommentsEntity.CommentsList entity) {

        if (replyDialog != null) {
            replyDialog.dismiss();
            replyDialog = null;
        }

        int maxHeight;
        // The same height rule as showPostReplies: 210 dp less in video details, and the
        // XPopupUtils.getStatusBarHeight() value is always subtracted.
        if (isVideoDetails) {
            int screenHeight = ScreenUtils.getScreenHeight(activity);
            int reservedHeightPx = ScreenUtils.dp2px(getContext(), 210);
            maxHeight = (screenHeight - reservedHeightPx) - XPopupUtils.getStatusBarHeight();
        } else {
            maxHeight = ScreenUtils.getScreenHeight(activity) - XPopupUtils.getStatusBarHeight();
        }

        replyDialog = new CommunityAllReplyDialog(activity, pos, entity, targetId, "", isPost, isVideoDetails, contentId);

        new XPopup.Builder(getContext())
                .hasShadowBg(isVideoDetails ? false : true)
                .autoOpenSoftInput(false)
                .popupHeight(maxHeight)
                .moveUpToKeyboard(Boolean.FALSE)
                .enableDrag(false)
                .asCustom(replyDialog)
                .show();

        replyDialog.setOnDebateSendCommentCompleteListener(new CommunityAllReplyDialog.DebateReplyListener() {
            @Override
            public void onRepliesChanged(List<SubCommentEntity.CommentsList> lists) {
                List<SubCommentEntity.CommentsList> newList = new ArrayList<>();
                newList.addAll(lists);
                if (newList.size() > 3) {
                    for (int i = 0; i < newList.size(); i++) {
                        if (i < 3) {
                            newList.get(i).isHide = false;
                        } else {
                            newList.get(i).isHide = true;
                        }
                    }
                }
                // Same handling as the post variant, on sub_comments of the debate row stored in
                // replyPosition.
                int count = debateAdapter.getData().get(replyPosition).sub_comments.total - 1;
                debateAdapter.getData().get(replyPosition).sub_comments.total = count;
                debateAdapter.getData().get(replyPosition).sub_comments.list.clear();
                debateAdapter.getData().get(replyPosition).sub_comments.list.addAll(newList);
                debateAdapter.notifyDataSetChanged();
            }

            @Override
            public void onReplyAdded(SubCommentEntity.CommentsList addSubCommentModel) {
                int count = debateAdapter.getData().get(replyPosition).sub_comments.total + 1;
                debateAdapter.getData().get(replyPosition).sub_comments.total = count;
                debateAdapter.getData().get(replyPosition).sub_comments.list.add(0, addSubCommentModel);
                if (count > 3) {
                    debateAdapter.getData().get(replyPosition).sub_comments.list.get(3).isHide = true;
                }
                debateAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Registers the callback run after the post itself is deleted successfully; a null value is
     * allowed and skipped.
     */
    public void setViewClickListener(DeleteListener deleteListener) {
        this.deleteListener = deleteListener;
    }

    public DeleteListener deleteListener;

    //删除评论/回复
    private void confirmDelete(String id, int pos, boolean isDiscuss) {

        // The prompt text depends on isDiscuss: deleting the post or deleting a comment.
        CenterPublicDialog centerPublicDialog = new CenterPublicDialog(getContext(),
                activity.getString(isDiscuss ? R.string.del_discuss_tips : R.string.del_comment_tips),
                activity.getString(R.string.cancel), activity.getString(R.string.confirm));

        new XPopup.Builder(getContext())
                .hasShadowBg(Boolean.TRUE)
                .asCustom(centerPublicDialog)
                .show();

        centerPublicDialog.setOnBtnClickListener(new CenterPublicDialog.OnDialogClickListener() {
            @Override
            public void rightClick() {
                // Confirm closes the dialog and calls the delete endpoint for the branch. The
                // debate path takes no isDiscuss.
                centerPublicDialog.dismiss();
                if (isPost) {
                    deletePostComment(id, pos, isDiscuss);
                } else {
                    deleteDebateComment(id, pos);
                }
            }

            @Override
            public void leftClick() {
                centerPublicDialog.dismiss();
            }
        });
    }

    /**
     * Copies the header content view's text, not the text of the view argument. Returning false
     * leaves the long press unconsumed.
     */
    private boolean onLongClickCopy(View view) {
        ClipboardUtils.copy(activity, contentView.getText().toString());
        ToastUtils.show("已复制到粘贴板");
        return false;
    }

    private void setVotePeopleImg(VotesEntity votesEntity) {
        // Existing avatars are cleared first, so repeated calls after a vote do not stack, and one
        // avatar is added per URL.
        pileLayout.setVisibility(VISIBLE);
        pileLayout.removeAllViews();
        LayoutInflater inflater = LayoutInflater.from(getContext());
        for (int i = 0; i < votesEntity.avatars.size(); i++) {
            // Inflated without attaching so addView adds it once with the pile as parent.
            CircleImageView circleImageView = (CircleImageView) inflater.inflate(R.layout.item_praise, pileLayout, false);
            if (activity != null && !activity.isDestroyed()) {
                ImageLoader.load(getContext(), circleImageView, votesEntity.avatars.get(i));
            }
            pileLayout.addView(circleImageView);
        }
    }

    @Override
    public void onClick(View view) {
        // Both views open a top-level composer. The parent id is the post's pid on the post branch
        // and empty on the debate branch.
        if (view.getId() == R.id.et_comment || view.getId() == R.id.discuss_comment_push) {
            String tip = activity.getString(R.string.release_comment);
            String parentId = isPost ? targetId : "";
            showSendCommentDialog(tip, true, parentId);
        } else if (view.getId() == R.id.tv_like_num) {
            // endorseState 0 sends "1" (like); any other state sends "2" (unlike).
            String type = endorseState == 0 ? "1" : "2";
            // The header flag is true, so the pos argument of 0 is not used.
            likePostComment(targetId, type, true, 0);
        } else if (view.getId() == R.id.iv_more) {
            String currentUid = UserPreferences.getUserId();
            // The author uid is turned into a string to compare with the stored user id.
            boolean isSelf = TextUtils.equals(currentUid, authorUid + "");
            // The header "more" targets the post itself: its id, this item's position, isDiscuss
            // true and isHide true.
            showMoreDialog(isSelf, targetId, position, true, true);
        }
    }

    /**
     * Meant to be called once: a second call would try to inflate the header stub again and would
     * add more listeners.
     */
    public void initData(String postId, String contentId, String sourceId, boolean isPost, String targetId, int position, String postNo, boolean usePostNo) {
        this.postId = postId;
        this.contentId = contentId;
        this.sourceId = sourceId;
        this.isPost = isPost;
        this.targetId = targetId;
        this.position = position;
        this.postNo = postNo;
        this.usePostNo = usePostNo;
        // Fields are set first because initViews branches on isPost and starts loads with
        // targetId. bindListeners comes last because it needs the adapter.
        initViews();
        bindListeners();
    }

    /**
     * 删除动态回调接口
     */
    public interface DeleteListener {
        /**
         * Receives the screen's isPost value when the post itself has been deleted.
         */
        void onDeleted(boolean isDiscuss);
    }
}
