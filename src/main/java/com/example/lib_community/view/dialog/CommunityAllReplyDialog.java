/*
 * Shows all replies under one top-level comment in a bottom popup, where the comment is either a
 * post comment or a debate comment, and lets the user page through, like, delete, report and
 * answer those replies. The isPostReply flag picks the branch everywhere: it decides which adapter
 * is built, which endpoints are called and which of postComment or debateComment is read, so it
 * has to match the constructor that was used. onCreate runs initViews, which fills the header,
 * loads the first page and then calls bindListeners; later pages continue from cursorId. The click
 * handlers and the network callbacks share replyTargetId, replyCount and the adapter data, and
 * each change to the reply list is pushed to the registered listener and, for posts, to EventBus.
 */
package com.example.lib_community.view.dialog;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.lib_common.http.entity.AddCommentEntity;
import com.example.lib_common.http.entity.AddPostEntity;
import com.example.lib_common.http.entity.CommentsEntity;
import com.example.lib_common.http.entity.CommonResult;
import com.example.lib_common.http.entity.PostCommentEntity;
import com.example.lib_common.http.entity.SubCommentEntity;
import com.example.lib_common.http.entity.SubPostCommentEntity;
import com.example.lib_common.widget.dialog.BottomPublishDialog;
import com.example.lib_common.widget.dialog.CenterPublicDialog;
import com.example.lib_community.R;
import com.example.lib_community.adapter.AllReplyAdapter;
import com.example.lib_community.adapter.DebateAllReplyAdapter;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.core.BottomPopupView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import event.EventMessage;

import org.jetbrains.annotations.NotNull;

import network.ApiClient;
import observer.ApiObserver;

import tools.RxSchedulers;

import io.reactivex.disposables.Disposable;

import app.util.CommentConverter;
import app.util.ListUtils;
import app.util.StringUtils;
import app.util.ToastUtils;
import app.util.UserNavigator;

import com.lxj.xpopup.interfaces.SimpleCallback;
import org.greenrobot.eventbus.EventBus;
import image.ImageLoader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.lxj.xpopup.XPopup;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.alibaba.android.arouter.launcher.ARouter;
import session.SessionManager;
import prefs.UserPreferences;

/**
 * Extends the XPopup bottom sheet, whose layout comes from getImplLayoutId. Views and adapters
 * exist only once onCreate has run, so every method that touches a view or an adapter relies on
 * initViews having already executed.
 */
public class CommunityAllReplyDialog extends BottomPopupView {

    private TextView titleView;
    private TextView timeView;
    private ImageView headerView;
    private ImageView closeView;
    private TextView nameView;
    private TextView contentView;
    private RecyclerView listView;
    private SmartRefreshLayout refreshLayout;
    private AllReplyAdapter replyAdapter;
    private DebateAllReplyAdapter debateAdapter;
    private ImageView selfAvatarView;
    private TextView commentInput;

    private int type;
    private Activity activity;
    /**
     * Shown in the title as the label followed by the count in full-width parentheses, so 12 gives
     * the label plus "（12）". It is set from the server total whenever a non-empty page arrives and
     * moves by one on each local add or delete.
     */
    private int replyCount;
    private String ownerId;
    /**
     * Sent as did when a debate reply is posted; the post branch never reads it.
     */
    private String debateId;
    private CommentsEntity.CommentsList debateComment;
    private PostCommentEntity.CommentModel.CommentListModel postComment;
    /**
     * Paging cursor. It is empty before the first page, which makes the loaders replace the list;
     * after that it holds the id of the last row received, so the next request starts after it.
     */
    private String cursorId = "";
    private boolean isPostReply;
    private boolean isDebateFlag;
    /**
     * Carried as the payload of the EventBus messages posted after a post reply is added or
     * deleted.
     */
    private String sourceTag;
    /**
     * Holds at most one input popup: showSendCommentDialog dismisses the previous one before
     * building a new one, and the submit callbacks dismiss it on success.
     */
    private CommunitySendCommentDialog sendCommentDialog;
    /**
     * Parent id sent with the next reply. It is read when the user presses send, not when the
     * input opens.
     */
    private String replyTargetId;

    public PostReplyListener postReplyListener;

    public DebateReplyListener debateReplyListener;

    /**
     * Debate variant. It reads debateComment.cmtid at once, so debateComment must not be null;
     * postComment stays null, and initViews reads debateComment only when isPostReply is false.
     */
    public CommunityAllReplyDialog(@NonNull Activity activity,
                                   int type,
                                   CommentsEntity.CommentsList debateComment,
                                   String did,
                                   String ownerId,
                                   boolean isPostReply,
                                   boolean isDebateFlag,
                                   String debateSourceTag) {
        super(activity);
        this.type = type;
        this.debateComment = debateComment;
        this.activity = activity;
        this.debateId = did;
        this.ownerId = ownerId;
        this.isPostReply = isPostReply;
        this.isDebateFlag = isDebateFlag;
        sourceTag = debateSourceTag;
        // Replies typed in the bottom input go to this top-level comment until a row is tapped;
        // after a reply is posted they go to it again.
        replyTargetId = debateComment.cmtid + "";
    }

    /**
     * Post variant. The starting reply target is the comment's pid, and debateComment stays null;
     * initViews reads postComment only when isPostReply is true.
     */
    public CommunityAllReplyDialog(@NonNull Activity activity,
                                   int type,
                                   PostCommentEntity.CommentModel.CommentListModel listModel,
                                   String did, String ownerId,
                                   boolean isPostReply,
                                   boolean isDebateFlag,
                                   String postSourceTag) {
        super(activity);
        this.type = type;
        this.postComment = listModel;
        this.activity = activity;
        this.debateId = did;
        this.ownerId = ownerId;
        this.isPostReply = isPostReply;
        this.isDebateFlag = isDebateFlag;
        sourceTag = postSourceTag;
        replyTargetId = listModel.pid + "";
    }

    /**
     * Sends type "1" to endorse or "2" to withdraw, as chosen in clickLike from the row's isLiked.
     * On code 0 the row at position is patched locally instead of reloaded: with type "1",
     * endorsements 4 becomes 5 and is_endorsed 1; with any other type, 4 becomes 3 and is_endorsed
     * 0. TOKEN_INVALID sends the user to login, and other codes and errors leave the row
     * unchanged.
     */
    private void likePostComment(String pid, String type, int position) {
        HashMap map = new HashMap<>();
        map.put("pid", pid);
        map.put("type", type);
        ApiClient.getInstance().getApiService().endorsePost(map)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new ApiObserver<CommonResult>() {
                    @Override
                    public void onSubscribe(@NotNull Disposable d) {
                    }

                    @Override
                    public void onNext(@NotNull CommonResult result) {
                        if (result.code == 0) {
                            if (type.equals("1")) {
                                replyAdapter.getData().get(position).is_endorsed = 1;
                                replyAdapter.getData().get(position).endorsements = replyAdapter.getData().get(position).endorsements + 1;
                            } else {
                                replyAdapter.getData().get(position).is_endorsed = 0;
                                replyAdapter.getData().get(position).endorsements = replyAdapter.getData().get(position).endorsements - 1;
                            }
                            // Only this one row is rebound with its new count and state.
                            replyAdapter.notifyItemChanged(position);
                        } else if (result.code == CommonResult.TOKEN_INVALID) {
                            redirectToLogin();
                        }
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
     * Same flow as likePostComment against the debate endpoint, keyed by cmtid and patching
     * debateAdapter instead of replyAdapter.
     */
    private void likeDebateComment(String cmtid, String type, int position) {
        HashMap map = new HashMap<>();
        map.put("cmtid", cmtid);
        map.put("type", type);
        ApiClient.getInstance().getApiService().endorseDebateComment(map)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new ApiObserver<CommonResult>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(CommonResult result) {
                        if (result.code == 0) {
                            if (type.equals("1")) {
                                debateAdapter.getData().get(position).is_endorsed = 1;
                                debateAdapter.getData().get(position).endorsements = debateAdapter.getData().get(position).endorsements + 1;
                            } else {
                                debateAdapter.getData().get(position).is_endorsed = 0;
                                debateAdapter.getData().get(position).endorsements = debateAdapter.getData().get(position).endorsements - 1;
                            }
                            debateAdapter.notifyItemChanged(position);
                        } else if (result.code == CommonResult.TOKEN_INVALID) {
                            redirectToLogin();
                        }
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
     * The row is removed only after the server answers code 0; position is the adapter index
     * captured when the more-actions sheet was opened.
     */
    private void deletePostComment(String pid, int position) {
        HashMap map = new HashMap<>();
        map.put("pid", pid);
        ApiClient.getInstance().getApiService().deletePost(map)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new ApiObserver<CommonResult>() {
                    @Override
                    public void onSubscribe(@NotNull Disposable d) {

                    }

                    @Override
                    public void onNext(@NotNull CommonResult result) {
                        if (result.code == 0) {
                            removePostCommentAt(position);
                        } else if (result.code == CommonResult.TOKEN_INVALID) {
                            redirectToLogin();
                        }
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
     * Local bookkeeping after a confirmed delete: it drops the row, lowers replyCount by one (8
     * becomes 7) and rewrites the title. It then hands the listener the whole remaining list
     * converted to level-two models, so the caller gets the full set rather than the removed item.
     * EventBus code 40004 with sourceTag is posted whether or not a listener is set.
     */
    private void removePostCommentAt(int position) {
        replyAdapter.getData().remove(position);
        replyAdapter.notifyDataSetChanged();
        replyCount--;
        titleView.setText(getContext().getString(R.string.all_reply) + "（" + replyCount + "）");

        List<SubPostCommentEntity.CommentListModel> list = new ArrayList<>();
        for (int i = 0; i < replyAdapter.getData().size(); i++) {
            list.add(CommentConverter.toLevelTwoModel(replyAdapter.getData().get(i)));
        }
        if (postReplyListener != null) {
            postReplyListener.onRepliesChanged(list);
        }
        EventBus.getDefault().post(new EventMessage<>(40004, sourceTag));
    }

    /**
     * Unlike the post version, this shows the server message as a toast for every answer, success
     * or not, before acting on the code.
     */
    private void deleteDebateComment(String cmtid, int position) {
        HashMap map = new HashMap<>();
        map.put("cmtid", cmtid);
        ApiClient.getInstance().getApiService().deleteDebateComment(map)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new ApiObserver<CommonResult>() {
                    @Override
                    public void onSubscribe(@NotNull Disposable d) {

                    }

                    @Override
                    public void onNext(@NotNull CommonResult result) {
                        ToastUtils.show(result.msg);
                        if (result.code == 0) {
                            removeDebateCommentAt(position);
                        } else if (result.code == CommonResult.TOKEN_INVALID) {
                            redirectToLogin();
                        }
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
     * Mirror of removePostCommentAt for debates, converting each remaining row with
     * toSubCommentsListFromModel. No EventBus message is posted on this path.
     */
    private void removeDebateCommentAt(int position) {
        debateAdapter.getData().remove(position);
        debateAdapter.notifyDataSetChanged();
        replyCount--;
        titleView.setText(getContext().getString(R.string.all_reply) + "（" + replyCount + "）");

        List<SubCommentEntity.CommentsList> list = new ArrayList<>();
        for (int i = 0; i < debateAdapter.getData().size(); i++) {
            list.add(CommentConverter.toSubCommentsListFromModel(debateAdapter.getData().get(i)));
        }
        if (debateReplyListener != null) {
            debateReplyListener.onRepliesChanged(list);
        }
    }

    /**
     * Fetches up to 10 replies under debateComment.cmtid, starting after the cmtid argument, which
     * is cursorId at every call site here. The result code is not checked: any response with a
     * non-empty list updates the title, replaces or appends rows and moves the cursor. With a
     * total of 23, load more stays on after the first page (10 < 23) and is switched off after the
     * third (23 >= 23).
     */
    private void loadDebateComments(String cmtid) {
        HashMap map = new HashMap<>();
        map.put("branch_cmtid", debateComment.cmtid + "");
        map.put("cmtid", cmtid);
        map.put("limit", "10");
        ApiClient.getInstance().getApiService().getDebateComments(map)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new ApiObserver<CommonResult<CommentsEntity>>() {
                    @Override
                    public void onSubscribe(@NotNull Disposable d) {

                    }

                    @Override
                    public void onNext(@NotNull CommonResult<CommentsEntity> result) {
                        // The footer spinner is stopped first, so it also stops when the page
                        // turns out to be empty.
                        refreshLayout.finishLoadMore();
                        // An absent or empty list changes nothing else: the title, cursor and
                        // load-more state keep their previous values.
                        if (result.data.comments != null && ListUtils.orEmpty(result.data.comments.list).size() > 0) {
                            replyCount = result.data.comments.total;
                            titleView.setText(getContext().getString(R.string.all_reply) + "（" + replyCount + "）");
                            // A null or empty cursor means this is the first page, so the list is
                            // replaced; any other cursor appends the page.
                            if (TextUtils.isEmpty(StringUtils.nullToEmpty(cursorId))) {
                                debateAdapter.setList(result.data.comments.list);
                            } else {
                                debateAdapter.addData(result.data.comments.list);
                            }
                            // The guard above makes the list size at least 1, so this index is
                            // never -1; the cursor becomes the cmtid of the page's last row.
                            int position = result.data.comments.list.size() - 1;
                            cursorId = result.data.comments.list.get(position).cmtid + "";
                            // Load more stays enabled only while the adapter holds fewer rows than
                            // the server total.
                            if (debateAdapter.getData().size() >= result.data.comments.total) {
                                refreshLayout.setEnableLoadMore(false);
                            } else {
                                refreshLayout.setEnableLoadMore(true);
                            }
                        }
                    }

                    // On failure only the spinner is stopped. The cursor is kept, so the next
                    // load-more asks for the same page again.
                    @Override
                    public void onError(Throwable e) {
                        refreshLayout.finishLoadMore();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Post counterpart: the pid argument is the branch, while the page start comes from the
     * cursorId field. Unlike the debate loader, a non-zero code changes nothing apart from
     * stopping the spinner.
     */
    private void loadPostComments(String pid) {
        HashMap map = new HashMap<>();
        map.put("branch_pid", pid);
        map.put("pid", cursorId);
        map.put("limit", "10");
        ApiClient.getInstance().getApiService().getPostReplies(map)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new ApiObserver<CommonResult<PostCommentEntity>>() {
                    @Override
                    public void onSubscribe(@NotNull Disposable d) {

                    }

                    @Override
                    public void onNext(@NotNull CommonResult<PostCommentEntity> result) {
                        refreshLayout.finishLoadMore();
                        if (result.code == 0) {
                            if (result.data.posts != null && ListUtils.orEmpty(result.data.posts.list).size() > 0) {
                                replyCount = result.data.posts.total;
                                titleView.setText(getContext().getString(R.string.all_reply) + "（" + replyCount + "）");
                                if (TextUtils.isEmpty(StringUtils.nullToEmpty(cursorId))) {
                                    replyAdapter.setList(result.data.posts.list);
                                } else {
                                    replyAdapter.addData(result.data.posts.list);
                                }
                                int position = result.data.posts.list.size() - 1;
                                // The next page starts after the pid of this page's last row.
                                cursorId = result.data.posts.list.get(position).pid + "";
                                if (replyAdapter.getData().size() >= result.data.posts.total) {
                                    refreshLayout.setEnableLoadMore(false);
                                } else {
                                    refreshLayout.setEnableLoadMore(true);
                                }
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // As in the debate loader, a failed request keeps the cursor so the same
                        // page is retried.
                        refreshLayout.finishLoadMore();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }


    /**
     * Must run after initViews has created the adapter for the active branch, because only that
     * adapter exists and the other one stays null.
     */
    private void bindListeners() {
        // Only the footer load-more gesture is used. With pull-to-refresh off, the list resets
        // only when the popup is built again.
        refreshLayout.setEnableRefresh(false);

        commentInput.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the bottom input always targets the top-level comment, replacing any row
                // chosen earlier.
                replyTargetId = isPostReply ? postComment.pid + "" : debateComment.cmtid + "";
                showSendCommentDialog(getContext().getString(R.string.release_comment), true);
            }
        });

        closeView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The cursor from the last page is kept, so the next page is appended.
                if (isPostReply) {
                    // pid is the branch parameter. The page start still comes from cursorId.
                    loadPostComments(postComment.pid + "");
                } else {
                    // The debate loader takes the cursor as an argument, so passing the field
                    // appends after the last row received.
                    loadDebateComments(cursorId);
                }
            }
        });

        if (isPostReply) {
            replyAdapter.setOnViewClickListener(new AllReplyAdapter.ReplyActionListener() {
                @Override
                public void clickLike(int commentType, int isLiked, int position, int pid) {
                    // An isLiked of 0 means the row is not yet endorsed, so the request endorses
                    // with "1"; any other value withdraws with "2".
                    if (isLiked == 0) {
                        likePostComment(pid + "", "1", position);
                    } else {
                        likePostComment(pid + "", "2", position);
                    }
                }

                @Override
                public void clickMore(int type, int position, String uid) {
                    // Ownership is decided by comparing the row's uid with the stored user id: a
                    // match offers delete, anything else offers report.
                    boolean isSelf = TextUtils.equals(UserPreferences.getUserId(), uid);
                    // The type argument of clickMore, turned into a string, is the value later
                    // used as the id for the report or delete request.
                    showMoreActions(isSelf, type + "", position);
                }
            });

            replyAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                    // The hint is the localized reply word, a space, then the row's nickname.
                    String nickname = activity.getString(R.string.reply) + " " + replyAdapter.getData().get(position).nickname;
                    showSendCommentDialog(nickname, false);
                    // Setting the target after the input has opened still works, because onSend
                    // reads replyTargetId only when the user sends.
                    replyTargetId = replyAdapter.getData().get(position).pid + "";
                }
            });
        } else {
            debateAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                    String nickname = activity.getString(R.string.reply) + " " + debateAdapter.getData().get(position).nickname;
                    showSendCommentDialog(nickname, false);
                    // The tapped row's cmtid becomes the parent of the next debate reply, read at
                    // send time as in the post branch.
                    replyTargetId = debateAdapter.getData().get(position).cmtid + "";
                }
            });

            debateAdapter.setOnViewClickListener(new DebateAllReplyAdapter.DebateReplyActionListener() {
                @Override
                public void clickLike(int commentType, int isLiked, int position, int cmtid) {
                    if (isLiked == 0) {
                        likeDebateComment(cmtid + "", "1", position);
                    } else {
                        likeDebateComment(cmtid + "", "2", position);
                    }
                }

                @Override
                public void clickMore(int type, int position, String uid) {
                    boolean isSelf = TextUtils.equals(UserPreferences.getUserId(), uid);
                    showMoreActions(isSelf, type + "", position);
                }
            });
        }
    }

    /**
     * Receives post-branch updates. When no listener is set, the add and delete paths skip the
     * callback.
     */
    public void setOnSendCommentCompleteListener(PostReplyListener postReplyListener) {
        this.postReplyListener = postReplyListener;
    }

    /**
     * Receives debate-branch updates, which are likewise skipped when this is null.
     */
    public void setOnDebateSendCommentCompleteListener(DebateReplyListener debateReplyListener) {
        this.debateReplyListener = debateReplyListener;
    }

    /**
     * Called from onCreate once the layout is inflated. It binds views, fills the header from the
     * top-level comment, shows the current user's avatar beside the input, builds the one adapter
     * the branch needs and requests the first page.
     */
    private void initViews() {
        titleView = findViewById(R.id.tv_title);
        timeView = findViewById(R.id.tv_comment_time);
        headerView = findViewById(R.id.iv_header);
        closeView = findViewById(R.id.iv_close);
        nameView = findViewById(R.id.tv_name);
        contentView = findViewById(R.id.tv_content);
        listView = findViewById(R.id.rv_list);
        refreshLayout = findViewById(R.id.refreshLayout);
        selfAvatarView = findViewById(R.id.iv_self);
        commentInput = findViewById(R.id.et_comment);

        if (isPostReply) {
            timeView.setText(postComment.publish_time);
            contentView.setText(postComment.content);
            nameView.setText(postComment.nickname);
            ImageLoader.load(getContext(), headerView, postComment.avatar);
            ImageLoader.load(getContext(), selfAvatarView, UserPreferences.getAvatar());
            replyAdapter = new AllReplyAdapter();
            listView.setLayoutManager(new LinearLayoutManager(getContext()));
            listView.setAdapter(replyAdapter);
            // cursorId is still empty here, so this first request replaces the list.
            loadPostComments(postComment.pid + "");
            // The avatar and the name both lead to the same user navigation.
            headerView.setOnClickListener(v -> openPostUserProfile(v));
            nameView.setOnClickListener(v -> openPostUserAvatar(v));
        } else {
            timeView.setText(debateComment.publish_time);
            contentView.setText(debateComment.content);
            nameView.setText(debateComment.nickname);
            ImageLoader.load(getContext(), headerView, debateComment.avatar);
            ImageLoader.load(getContext(), selfAvatarView, UserPreferences.getAvatar());

            debateAdapter = new DebateAllReplyAdapter();
            listView.setLayoutManager(new LinearLayoutManager(getContext()));
            listView.setAdapter(debateAdapter);
            // Same first-page request for debates; the empty cursor is passed as the starting
            // cmtid.
            loadDebateComments(cursorId);
            headerView.setOnClickListener(v -> openDebateUserProfile(v));
            nameView.setOnClickListener(v -> openDebateUserAvatar(v));
        }
        // Listeners are attached last, after the active adapter exists.
        bindListeners();
    }

    /**
     * The new reply is inserted at index 0 rather than appended. replyCount goes up by one (7
     * becomes 8), and the listener receives only this reply, converted to a level-two entity.
     * EventBus code 40005 with sourceTag is posted whether or not a listener is set.
     */
    private void onPostReplyAdded(AddPostEntity addCommentModel) {
        replyAdapter.addData(0, CommentConverter.toLevelOneEntity(addCommentModel));
        replyAdapter.notifyDataSetChanged();
        commentInput.setText("");
        commentInput.setHint(getContext().getString(R.string.comment_tips));
        // After a successful send the target returns to the top comment, and the input is emptied
        // with its hint restored.
        replyTargetId = postComment.pid + "";
        replyCount++;
        titleView.setText(getContext().getString(R.string.all_reply) + "（" + replyCount + "）");
        if (postReplyListener != null) {
            postReplyListener.onReplyAdded(CommentConverter.toLevelTwoEntity(addCommentModel));
        }
        EventBus.getDefault().post(new EventMessage<>(40005, sourceTag));
    }

    /**
     * Posts content with targetId as parent_pid, which is either the top comment or the tapped
     * row. On code 0 the input popup is closed before the list is updated. Other non-success codes
     * and network errors leave the popup open.
     */
    private void submitPostReply(String content, String targetId) {
        HashMap map = new HashMap<>();
        map.put("content", content);
        map.put("parent_pid", targetId);
        ApiClient.getInstance().getApiService().addPost(map)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new ApiObserver<CommonResult<AddPostEntity>>() {
                    @Override
                    public void onSubscribe(@NotNull Disposable d) {

                    }

                    @Override
                    public void onNext(@NotNull CommonResult<AddPostEntity> result) {
                        if (result.code == 0) {
                            ToastUtils.show(result.msg);
                            sendCommentDialog.dismiss();
                            onPostReplyAdded(result.data);
                        } else if (result.code == CommonResult.TOKEN_INVALID) {
                            redirectToLogin();
                        }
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
     * Takes targetId before content, the reverse of submitPostReply, and also sends debateId as
     * did.
     */
    private void submitDebateReply(String targetId, String content, boolean isReplyDebate) {
        HashMap map = new HashMap<>();
        map.put("content", content);
        map.put("did", debateId);
        map.put("parent_cmtid", targetId);
        ApiClient.getInstance().getApiService().addDebateComment(map)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new ApiObserver<CommonResult<AddCommentEntity>>() {
                    @Override
                    public void onSubscribe(@NotNull Disposable d) {

                    }

                    @Override
                    public void onNext(@NotNull CommonResult<AddCommentEntity> result) {
                        if (result.code == 0) {
                            ToastUtils.show(result.msg);
                            sendCommentDialog.dismiss();
                            onDebateReplyAdded(result.data);
                        } else if (result.code == CommonResult.TOKEN_INVALID) {
                            // Same logout path as redirectToLogin, written inline.
                            SessionManager.clear();
                            ARouter.getInstance().build("/app/LoginActivity").navigation();
                        }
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
     * Same steps as onPostReplyAdded for debates, putting the target back on the top cmtid. The
     * listener gets the reply converted with false as the second argument, and no EventBus message
     * is posted.
     */
    private void onDebateReplyAdded(AddCommentEntity addDebateCommentModel) {
        debateAdapter.addData(0, CommentConverter.toCommentsList(addDebateCommentModel));
        debateAdapter.notifyDataSetChanged();
        commentInput.setText("");
        commentInput.setHint(getContext().getString(R.string.comment_tips));
        replyTargetId = debateComment.cmtid + "";
        replyCount++;
        titleView.setText(getContext().getString(R.string.all_reply) + "（" + replyCount + "）");
        if (debateReplyListener != null) {
            debateReplyListener.onReplyAdded(CommentConverter.toSubCommentsList(addDebateCommentModel, false));
        }
    }

    /**
     * The confirm button closes the dialog and then sends the delete for the active branch; cancel
     * only closes it.
     */
    private void showDeleteConfirm(String targetId, int position) {
        CenterPublicDialog dialog = new CenterPublicDialog(activity, activity.getString(R.string.del_comment_tips), activity.getString(R.string.cancel), activity.getString(R.string.confirm));
        new XPopup.Builder(activity)
                .hasShadowBg(true)
                .asCustom(dialog)
                .show();
        dialog.setOnBtnClickListener(new CenterPublicDialog.OnDialogClickListener() {
            @Override
            public void rightClick() {
                dialog.dismiss();
                if (isPostReply) {
                    deletePostComment(targetId, position);
                } else {
                    deleteDebateComment(targetId, position);
                }
            }

            @Override
            public void leftClick() {
                dialog.dismiss();
            }
        });
    }

    /**
     * A flag of true (the row belongs to the current user) labels the action delete and passes
     * mode 1; false labels it report and passes mode 2. The sheet's click code then picks the
     * action: 2 opens the report screen with the id and report type "25", 1 closes the sheet and
     * asks for delete confirmation, and 3 only closes.
     */
    private void showMoreActions(boolean flag, String targetId, int position) {
        BottomPublishDialog dialog = new BottomPublishDialog(activity, activity.getString(flag ? R.string.del : R.string.report), activity.getString(R.string.cancel), flag ? 1 : 2, true);
        new XPopup.Builder(activity)
                .hasShadowBg(true)
                .asCustom(dialog)
                .show();

        dialog.setOnViewClickListener(new BottomPublishDialog.OnPublishClickListener() {
            @Override
            public void onClick(int type) {
                if (type == 2) {
                    Bundle args = new Bundle();
                    args.putString("id", targetId);
                    args.putString("type", "25");
                    ARouter.getInstance().build("/app/ReportActivity").with(args).navigation();
                    dialog.dismiss();
                } else if (type == 1) {
                    dialog.dismiss();
                    showDeleteConfirm(targetId, position);
                } else if (type == 3) {
                    dialog.dismiss();
                }
            }
        });
    }

    /**
     * Any earlier input popup is dismissed and replaced, so sendCommentDialog always points at the
     * popup on screen. The dismiss callback hides the keyboard that autoOpenSoftInput raised. The
     * send handler branches on isPostReply and uses whatever replyTargetId holds at that moment.
     */
    private void showSendCommentDialog(String hint, boolean isReplyDebate) {
        if (sendCommentDialog != null) {
            sendCommentDialog.dismiss();
            sendCommentDialog = null;
        }
        // The input popup receives ownerId, the hint text and the branch flag.
        sendCommentDialog = new CommunitySendCommentDialog(activity, ownerId, hint, isPostReply);
        new XPopup.Builder(getContext())
                .hasShadowBg(false)
                .enableDrag(false)
                .autoOpenSoftInput(true)
                .setPopupCallback(new SimpleCallback() {
                    @Override
                    public void onDismiss(BasePopupView popupView) {
                        super.onDismiss(popupView);
                        // The check covers the case where the field was cleared by a replacement
                        // before this callback ran.
                        if (sendCommentDialog != null) {
                            sendCommentDialog.hideKeyboard();
                        }
                    }
                })
                .asCustom(sendCommentDialog)
                .show();
        sendCommentDialog.setOnSendListener(new CommunitySendCommentDialog.OnSendListener() {
            @Override
            public void onSend(String content) {
                if (isPostReply) {
                    submitPostReply(content, replyTargetId);
                } else {
                    submitDebateReply(replyTargetId, content, isReplyDebate);
                }
            }
        });
    }

    /**
     * Handles TOKEN_INVALID by clearing the stored session first and then routing to the login
     * screen; this popup itself is not dismissed.
     */
    private void redirectToLogin() {
        SessionManager.clear();
        ARouter.getInstance().build("/app/LoginActivity").navigation();
    }

    /**
     * XPopup inflates this layout before onCreate, which is why initViews can find every view by
     * id.
     */
    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_community_all_reply;
    }


    @Override
    protected void onCreate() {
        // Views are bound and the first page is requested right after the base popup has been
        // created.
        super.onCreate();
        initViews();
    }

    /**
     * onRepliesChanged gets the full list left after a delete, and onReplyAdded gets only the new
     * reply, both in the debate sub-comment shape.
     */
    public interface DebateReplyListener {

        void onRepliesChanged(List<SubCommentEntity.CommentsList> list);

        void onReplyAdded(SubCommentEntity.CommentsList comment);
    }

    /**
     * Post counterpart of DebateReplyListener, using the level-two post comment model for both
     * callbacks.
     */
    public interface PostReplyListener {

        void onRepliesChanged(List<SubPostCommentEntity.CommentListModel> list);

        void onReplyAdded(SubPostCommentEntity.CommentListModel comment);
    }

    /**
     * Uses the top comment's uid, avatar and nickname; whether a page actually opens is decided
     * inside navigateToUserIfAllowed.
     */
    private void openPostUserProfile(View v) {
        UserNavigator.navigateToUserIfAllowed(postComment.uid, postComment.avatar, postComment.nickname);
    }

    private void openPostUserAvatar(View v) {
        UserNavigator.navigateToUserIfAllowed(postComment.uid, postComment.avatar, postComment.nickname);
    }

    /**
     * debateComment.uid is a string and is parsed to int here, so a value that is not a decimal
     * integer throws NumberFormatException.
     */
    private void openDebateUserProfile(View v) {
        UserNavigator.navigateToUserIfAllowed(Integer.parseInt(debateComment.uid), debateComment.avatar, debateComment.nickname);
    }

    private void openDebateUserAvatar(View v) {
        UserNavigator.navigateToUserIfAllowed(Integer.parseInt(debateComment.uid), debateComment.avatar, debateComment.nickname);
    }
}
