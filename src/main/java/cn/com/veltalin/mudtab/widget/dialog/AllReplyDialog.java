/*
 * Shows one top-level comment in a bottom sheet with its replies below, paged from the server, and
 * lets the user reply, like, unlike or delete a reply. requestReplies fetches pages keyed by the
 * lastCmtId cursor, replacing the list for the first page and appending after that; pull-down
 * refresh is off, so load-more is the only way to fetch further pages. parentCmtId is shared
 * state: tapping the comment box or finishing a post resets it to the top comment, and tapping a
 * reply row points it at that row before SendCommentDialog sends. Successful posts and deletes
 * update the adapter and replyCount locally and then post EventBus messages for other subscribers.
 */
package cn.com.veltalin.mudtab.widget.dialog;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.veltalin.mudtab.adapter.AllReplyAdapter;
import cn.com.veltalin.mudtab.application.MyApplication;
import cn.com.veltalin.mudtab.utils.CommentDialogs;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.lib_common.http.entity.AddCommentEntity;
import com.example.lib_common.http.entity.CommentsEntity;
import com.example.lib_common.http.entity.CommonResult;
import com.example.lib_common.widget.dialog.BottomPublishDialog;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.core.BottomPopupView;
import com.lxj.xpopup.interfaces.SimpleCallback;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.tencent.liteav.demo.superplayer.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

import event.EventMessage;

import org.jetbrains.annotations.NotNull;

import network.ApiClient;

import io.reactivex.Observer;

import tools.RxSchedulers;

import io.reactivex.disposables.Disposable;

import prefs.UserPreferences;

import app.util.CommentConverter;
import app.util.ListUtils;
import app.util.StringUtils;
import app.util.ToastUtils;
import app.util.UserNavigator;

import image.ImageLoader;

public class AllReplyDialog extends BottomPopupView {
    private TextView commentBox, timeTv;
    private TextView nicknameTv, contentTv;
    private ImageView avatarIv, closeIv, selfAvatarIv;
    private RecyclerView recyclerView;
    private AllReplyAdapter replyAdapter;
    private TextView replyCountTv;
    /**
     * Paging cursor: empty means the next request loads the first page and replaces the list;
     * otherwise it holds the cmtid of the last reply loaded and is sent as cmtid to fetch the rows
     * that follow.
     */
    private String lastCmtId = "";
    private SmartRefreshLayout refreshLayout;
    private CommentsEntity.CommentsList comment;
    /**
     * At most one send dialog is referenced here; showSendDialog dismisses the previous one before
     * creating a new one.
     */
    private SendCommentDialog sendDialog;
    private String avatarUrl;
    private Activity activity;
    private BottomPublishDialog publishDialog;
    private int sourceIndex;
    private String vid;
    /**
     * Taken from the server total on each non-empty page, then moved by one on each local post or
     * delete, and shown as the all_reply label with the count in full-width parentheses.
     */
    private int replyCount;
    /**
     * Sent as parent_cmtid when a reply is posted; it starts as the top-level comment's id.
     */
    private String parentCmtId;

    /**
     * comment must be non-null, because its cmtid is read here and its fields fill the header in
     * initView; the Activity is kept for string lookups and as the host of the send dialog.
     */
    public AllReplyDialog(@NonNull Activity context, int sourceIndex, CommentsEntity.CommentsList comment, String vid, String avatarUrl) {
        super(context);
        this.sourceIndex = sourceIndex;
        this.comment = comment;
        activity = context;
        this.vid = vid;
        this.avatarUrl = avatarUrl;
        parentCmtId = comment.cmtid + "";
    }

    @Override
    protected void onCreate() {
        // initView looks views up by id, so it runs after super.onCreate.
        super.onCreate();
        initView();
    }

    private void initView() {
        replyCountTv = findViewById(R.id.tv_reply_count);

        timeTv = findViewById(R.id.tv_comment_time);
        avatarIv = findViewById(R.id.iv_avatar);
        closeIv = findViewById(R.id.iv_close);
        nicknameTv = findViewById(R.id.tv_nickname);
        contentTv = findViewById(R.id.tv_content);
        recyclerView = findViewById(R.id.recycler_view);
        refreshLayout = findViewById(R.id.refresh_layout);
        selfAvatarIv = findViewById(R.id.iv_self);
        commentBox = findViewById(R.id.et_comment);

        timeTv.setText(comment.comment_time);
        contentTv.setText(comment.content);
        nicknameTv.setText(comment.nickname);
        ImageLoader.load(getContext(), avatarIv, comment.avatar);
        ImageLoader.load(getContext(), selfAvatarIv, avatarUrl);
        replyAdapter = new AllReplyAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(replyAdapter);

        // The adapter is created above because the asynchronous response writes straight into
        // replyAdapter.
        getData();
        initListener();
    }

    private void initListener() {
        // With refresh off, only load-more calls onRefresh, which continues from lastCmtId.
        refreshLayout.setEnableRefresh(false);
        commentBox.setOnClickListener(this::onCommentBoxClick);
        closeIv.setOnClickListener(this::onCloseClick);
        refreshLayout.setOnLoadMoreListener(this::onRefresh);
        nicknameTv.setOnClickListener(this::onNicknameClick);
        avatarIv.setOnClickListener(this::onAvatarClick);
        replyAdapter.setOnViewClickListener(new AllReplyAdapter.OnViewClickListener() {
            @Override
            public void clickLike(int position, int like, int index, int cmtId) {
                //点赞
                if (like == 0) {
                    // A like value of 0 sends type "1" (like); any other value sends "2" (cancel).
                    // index is passed through so the response can patch that row.
                    likeComment(cmtId + "", "1", index);
                } else {
                    //取消点赞
                    likeComment(cmtId + "", "2", index);
                }
            }

            @Override
            public void clickMore(int cmtId, int index, String uid) {
                //更多
                boolean isDelete = TextUtils.equals(UserPreferences.getUserId(), uid);
                showMoreMenu(isDelete, cmtId + "", index);
            }
        });
        replyAdapter.setOnItemClickListener(this::onItemClick);
    }

    private void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Only rows with non-negative status open the reply box; the hint becomes the reply label
        // plus that row's nickname, and parentCmtId switches to the row's cmtid so the next send
        // targets that reply.
        if (replyAdapter.getData().get(position).status >= 0) {
            showSendDialog(activity.getString(R.string.reply) + " " + replyAdapter.getData().get(position).nickname);
            parentCmtId = replyAdapter.getData().get(position).cmtid + "";
        }
    }

    private void onCommentAdded(AddCommentEntity data) {
        // The new reply goes in at position 0, so it shows at the top rather than after the paged
        // rows, and lastCmtId is left unchanged.
        replyAdapter.addData(0, CommentConverter.toCommentsList(data));
        replyAdapter.notifyDataSetChanged();
        commentBox.setText("");
        commentBox.setHint(getContext().getString(R.string.comment_tips));
        // After a successful post the parent goes back to the top-level comment until another
        // reply row is tapped.
        parentCmtId = comment.cmtid + "";
        // The count rises by one locally without a refetch, e.g. a label showing 12 becomes 13.
        replyCount++;
        replyCountTv.setText(getContext().getString(R.string.all_reply) + "（" + replyCount + "）");
        // Event 20006 carries no payload; 20013 carries the new reply converted to the sub-comment
        // form.
        EventBus.getDefault().post(new EventMessage<>(20006));
        EventBus.getDefault().post(new EventMessage<>(20013, CommentConverter.toSubCommentsList(data, false)));
    }

    //发表评论
    private void postComment(String vid, String content, String cmtId) {
        // content passes through StringUtils.format before sending; cmtId is the parent id as read
        // at send time.
        Map<String, String> param = new HashMap<>();
        param.put("vid", vid);
        param.put("content", StringUtils.format(content));
        param.put("parent_cmtid", cmtId);
        ApiClient.getInstance().getApi().addVideoComment(param).compose(RxSchedulers.applySchedulers()).subscribe(new Observer<CommonResult<AddCommentEntity>>() {
            @Override
            public void onSubscribe(@NotNull Disposable d) {
            }

            @Override
            public void onNext(@NotNull CommonResult<AddCommentEntity> result) {
                // Only code 0 closes the send dialog and applies the reply; TOKEN_INVALID logs the
                // user out and other codes toast the server message. onError has an empty body, so
                // on a network error the send dialog stays open.
                if (result.code == 0) {
                    sendDialog.dismiss();
                    onCommentAdded(result.data);
                } else if (result.code == CommonResult.TOKEN_INVALID) {
                    MyApplication.getInstance().logout();
                } else {
                    ToastUtils.show(result.msg);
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
     * Replaces any open send dialog with a new one showing the given hint; key and content are
     * empty and saving is off, so no draft carries over between openings.
     */
    private void showSendDialog(String hint) {
        if (sendDialog != null) {
            sendDialog.dismiss();
            sendDialog = null;
        }

        sendDialog = new SendCommentDialog(activity, avatarUrl, hint, "", false, "");
        // Shown without a shadow or drag and moved up with the keyboard; on dismiss the keyboard
        // is hidden if the dialog is still referenced.
        new XPopup.Builder(getContext())
                .hasShadowBg(false)
                .enableDrag(false)
                .moveUpToKeyboard(Boolean.TRUE)
                .setPopupCallback(new SimpleCallback() {
                    @Override
                    public void onDismiss(BasePopupView popupView) {
                        super.onDismiss(popupView);
                        if (sendDialog != null) {
                            sendDialog.hideKeyboard();
                        }
                    }
                })
                .asCustom(sendDialog)
                .show();

        // The listener is set after show(); parentCmtId is read when the user sends, not when the
        // dialog opens.
        sendDialog.setOnSendListener(new SendCommentDialog.OnSendListener() {
            @Override
            public void onSend(String content) {
                postComment(vid, content, parentCmtId);
            }
        });
    }

    /**
     * Public so the host can close child popups; both references are cleared, so the next
     * showSendDialog builds a fresh dialog.
     */
    public void dismissChildDialogs() {
        // 關閉所有可能的子彈窗
        if (sendDialog != null) {
            sendDialog.dismiss();
            sendDialog = null;
        }
        if (publishDialog != null) {
            publishDialog.dismiss();
            publishDialog = null;
        }
    }

    //点赞评论
    private void likeComment(String cmtId, String type, int index) {
        // type is "1" to like and "2" to cancel, matching the branch in onNext.
        Map<String, String> param = new HashMap<>();
        param.put("cmtid", cmtId);
        param.put("type", type);
        ApiClient.getInstance().getApi().endorseVideoComment(param).compose(RxSchedulers.applySchedulers()).subscribe(new Observer<CommonResult>() {
            @Override
            public void onSubscribe(@NotNull Disposable d) {
            }

            @Override
            public void onNext(@NotNull CommonResult result) {
                // On success the row at index is patched in place: a like sets is_endorsed to 1
                // and adds one, e.g. 4 becomes 5; a cancel sets 0 and subtracts one. This relies
                // on index still pointing at the same row when the response arrives.
                if (result.code == 0) {
                    if (type.equals("1")) {
                        replyAdapter.getData().get(index).is_endorsed = 1;
                        replyAdapter.getData().get(index).endorsements = replyAdapter.getData().get(index).endorsements + 1;
                    } else {
                        replyAdapter.getData().get(index).is_endorsed = 0;
                        replyAdapter.getData().get(index).endorsements = replyAdapter.getData().get(index).endorsements - 1;
                    }
                    replyAdapter.notifyItemChanged(index);
                } else if (result.code == CommonResult.TOKEN_INVALID) {
                    MyApplication.getInstance().logout();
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

    //删除评论
    private void deleteComment(String cmtId, int index) {
        Map<String, String> param = new HashMap<>();
        param.put("cmtid", cmtId);
        ApiClient.getInstance().getApi().deleteVideoComment(param).compose(RxSchedulers.applySchedulers()).subscribe(new Observer<CommonResult>() {
            @Override
            public void onSubscribe(@NotNull Disposable d) {
            }

            @Override
            public void onNext(@NotNull CommonResult result) {
                // Only a success code removes the row; other codes except TOKEN_INVALID change
                // nothing on screen.
                if (result.code == 0) {
                    removeReply(index);
                } else if (result.code == CommonResult.TOKEN_INVALID) {
                    MyApplication.getInstance().logout();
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
     * Drops the row at index, lowers the count by one, and rebuilds the whole remaining list in
     * sub-comment form; e.g. with three replies and index 1, event 20012 carries two converted
     * items, after event 20007 with payload 1.
     */
    private void removeReply(int index) {
        replyAdapter.getData().get(index).status = -1;
        replyAdapter.getData().remove(index);
        replyAdapter.notifyDataSetChanged();
        replyCount--;
        replyCountTv.setText(getContext().getString(R.string.all_reply) + "（" + replyCount + "）");
        List list = new ArrayList<>();
        for (int i = 0; i < replyAdapter.getData().size(); i++) {
            list.add(CommentConverter.toSubCommentsListFromModel(replyAdapter.getData().get(i)));
        }

        EventBus.getDefault().post(new EventMessage<>(20007, Integer.valueOf(1)));
        EventBus.getDefault().post(new EventMessage<>(20012, list));
    }

    private void showMoreMenu(boolean isDelete, String cmtId, int index) {
        // What the menu shows is decided by CommentDialogs from isDelete; the listener passed in
        // calls deleteComment with this cmtId and index.
        CommentDialogs.showMoreDialog(activity, isDelete, cmtId, index, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                deleteComment(cmtId, index);
            }
        });
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_reply;
    }

    private void onCommentBoxClick(View view) {
        // Points the target back at the top-level comment, undoing any earlier row tap.
        parentCmtId = comment.cmtid + "";
        showSendDialog(getContext().getString(R.string.comment_tips));
    }

    private void onCloseClick(View view) {
        dismiss();
    }

    private void onRefresh(RefreshLayout refreshLayout) {
        getData();
    }

    private void onNicknameClick(View view) {
        // 跳转到指定页面
        int userId = Integer.parseInt(comment.uid);
        String avatar = comment.avatar;
        String nickname = comment.nickname;
        UserNavigator.navigateToUserIfAllowed(userId, avatar, nickname);
    }

    private void onAvatarClick(View view) {
        // 跳转到指定页面
        int userId = Integer.parseInt(comment.uid);
        String avatar = comment.avatar;
        String nickname = comment.nickname;
        UserNavigator.navigateToUserIfAllowed(userId, avatar, nickname);
    }

    private void getData() {
        // Loads the page after lastCmtId, or the first page while the cursor is empty.
        requestReplies(lastCmtId);
    }

    private void requestReplies(String cmtId) {
        Map<String, String> param = new HashMap<>();
        // branch_cmtid names the top-level comment whose replies are wanted; cmtid is the paging
        // cursor.
        param.put("branch_cmtid", comment.cmtid + "");
        param.put("cmtid", cmtId);
        ApiClient.getInstance().getApi().getVideoComments(param).compose(RxSchedulers.applySchedulers()).subscribe(new Observer<CommonResult<CommentsEntity>>() {
            @Override
            public void onSubscribe(@NotNull Disposable d) {
            }

            @Override
            public void onNext(@NotNull CommonResult<CommentsEntity> result) {
                // finishLoadMore runs before the row check so the footer stops even for an empty
                // page; onError does the same.
                refreshLayout.finishLoadMore();
                // A missing or empty page leaves the list, count, cursor and load-more state as
                // they were.
                if (result.data.comments != null && ListUtils.orEmpty(result.data.comments.list).size() > 0) {
                    replyCount = result.data.comments.total;
                    replyCountTv.setText(getContext().getString(R.string.all_reply) + "（" + replyCount + "）");
                    // A null or empty cursor marks the first page, so the list is replaced; any
                    // other cursor appends.
                    if (TextUtils.isEmpty(StringUtils.nullToEmpty(lastCmtId))) {
                        //替换
                        replyAdapter.setList(result.data.comments.list);
                    } else {
                        //追加
                        replyAdapter.addData(result.data.comments.list);
                    }
                    //记录最后一条评论ID
                    int lastIndex = result.data.comments.list.size() - 1;
                    // The cursor moves to this page's last row, e.g. a page ending in cmtid 905
                    // makes the next request send cmtid 905.
                    lastCmtId = result.data.comments.list.get(lastIndex).cmtid + "";
                    // Load-more stays on until the adapter holds at least the server total, e.g.
                    // 20 rows against a total of 25 keeps it on and 25 turns it off; locally added
                    // replies count toward this size.
                    if (replyAdapter.getData().size() >= result.data.comments.total) {
                        refreshLayout.setEnableLoadMore(false);
                    } else {
                        refreshLayout.setEnableLoadMore(true);
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                refreshLayout.finishLoadMore();
            }

            @Override
            public void onComplete() {
            }
        });
    }
}
