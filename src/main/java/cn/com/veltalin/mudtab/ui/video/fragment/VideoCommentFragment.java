/*
 * Shows, pages and edits the comment thread of one video. Pages load through
 * viewModel.loadComments with the last shown comment id as a cursor, where 0 means the first page.
 * Results arrive in showComments, which replaces the list for a first page and appends otherwise.
 * Replies, likes and the all-replies dialog store the target row in selectedPosition, and later
 * observer or event-bus updates write to that row. Drafts are kept in UserPreferences under the
 * video id. Event 20008 closes the dialogs, 20012 and 20013 rewrite the selected row's replies,
 * and 20006 and 20007 are posted after adding and deleting.
 */
package cn.com.veltalin.mudtab.ui.video.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

import cn.com.veltalin.mudtab.adapter.CommentsAdapter;
import cn.com.veltalin.mudtab.databinding.FragmentVideoCommentBinding;
import cn.com.veltalin.mudtab.ui.video.VideoDetailVMFactory;
import cn.com.veltalin.mudtab.ui.video.VideoDetailViewModel;
import cn.com.veltalin.mudtab.utils.CommentDialogs;
import cn.com.veltalin.mudtab.widget.dialog.AllReplyDialog;
import cn.com.veltalin.mudtab.widget.dialog.SendCommentDialog;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.lib_common.base.BaseFragment;
import com.example.lib_common.http.entity.AddCommentEntity;
import com.example.lib_common.http.entity.CommentsEntity;
import com.example.lib_common.http.entity.SubCommentEntity;
import com.example.lib_common.widget.dialog.BottomPublishDialog;
import com.example.lib_common.widget.dialog.CenterPublicDialog;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.util.XPopupUtils;
import com.tencent.liteav.demo.superplayer.R;

import event.EventMessage;

import image.ImageLoader;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import com.lxj.xpopup.XPopup;

import com.lxj.xpopup.interfaces.SimpleCallback;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import prefs.UserPreferences;

import app.util.CommentConverter;
import app.util.ScreenUtils;
import app.util.StringUtils;

public class VideoCommentFragment extends BaseFragment<FragmentVideoCommentBinding, VideoDetailViewModel> {

    private LinearLayoutManager layoutManager;
    private CommentsAdapter commentsAdapter;
    /**
     * Paging cursor: 0 asks for the first page, and any other value is the cmtid of the last
     * loaded comment.
     */
    private int lastCommentId = 0;
    private String pageSize = "10";
    private String vid;
    private String cid, videoTitle, videoIntro, videoType, videoPlayNum, publishTime;
    private String avatarUrl;
    private List<CommentsEntity.CommentsList> comments = new ArrayList<>();
    /**
     * An empty string makes the next send a top-level comment, and a cmtid string makes it a reply
     * to that comment. It is reset after an insert and whenever the send dialog closes.
     */
    private String replyToCommentId = "";
    private SendCommentDialog sendCommentDialog;
    private AllReplyDialog allReplyDialog;
    private BottomPublishDialog publishDialog;
    private CenterPublicDialog centerDialog;
    /**
     * Row index of the comment last tapped, liked or opened in the reply dialog. The endorsement
     * update, reply inserts and events 20012 and 20013 all write to this row, so it must not move
     * between the request and the result.
     */
    private int selectedPosition;
    /**
     * Unsent draft text. It is passed to each new send dialog and reread from UserPreferences when
     * a top-level send dialog closes.
     */
    private String draftText = "";

    private void removeComment(int position){
            // The reply total is read before the row is removed. For a row whose
            // sub_comments.total is 4, the 20007 event carries 5.
            int totalComments = commentsAdapter.getData().get(position).sub_comments.total;

            commentsAdapter.getData().remove(position);
            // The row is removed from the data list directly, so this full refresh is what updates
            // the view.
            commentsAdapter.notifyDataSetChanged();

            totalComments = totalComments + 1;
            EventBus.getDefault().post(new EventMessage<>(20007, totalComments));
    }


    private void initCommentList() {
        // Must run before initListener, which attaches handlers to this adapter.
        commentsAdapter = new CommentsAdapter(comments, viewModel, this);

        layoutManager = new LinearLayoutManager(getContext());
        binding.commentList.setLayoutManager(layoutManager);
        binding.commentList.setAdapter(commentsAdapter);
    }

    private void onRefresh(RefreshLayout refreshLayout) {
        // Resetting the cursor makes showComments treat the result as a first page and replace the
        // list. The refresh indicator is closed after a fixed 500 ms delay, whatever the load's
        // outcome.
        lastCommentId = 0;
        viewModel.loadComments(vid, "" + lastCommentId, true);
        binding.refreshLayout.finishRefresh(500);
    }

    private void onCommentItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        selectedPosition = position;

        // Comments with a negative status ignore taps. Setting replyToCommentId after the dialog
        // is shown makes the next send address this comment, and closing the dialog clears it
        // again.
        if (commentsAdapter.getData().get(position).status >= 0) {
            showSendDialog(getString(R.string.reply) + " " + commentsAdapter.getData().get(position).nickname, "", false,draftText);
            replyToCommentId = "" + commentsAdapter.getData().get(position).cmtid;
       }

    }

    private void updateEndorsement(String s) {
        // "1" marks the selected row endorsed and adds one, and any other value clears the mark
        // and subtracts one. A row at 7 shows 8 after a like and 7 again after an unlike. The row
        // comes from selectedPosition as set in clickLike.
        if (s.equals("1")) {
            commentsAdapter.getData().get(selectedPosition).is_endorsed = 1;
            commentsAdapter.getData().get(selectedPosition).endorsements = commentsAdapter.getData().get(selectedPosition).endorsements + 1;
        } else {
            commentsAdapter.getData().get(selectedPosition).is_endorsed = 0;
            commentsAdapter.getData().get(selectedPosition).endorsements = commentsAdapter.getData().get(selectedPosition).endorsements - 1;
        }

        commentsAdapter.notifyItemChanged(selectedPosition);
    }

    private void showComments(CommentsEntity entity) {
        binding.refreshLayout.finishLoadMore();
        avatarUrl = entity.avatar;
        ImageLoader.load(getContext(), binding.actionImage, avatarUrl);

        // A cursor still at 0 means a first page, whether from the initial load, a refresh or an
        // episode switch. The list is replaced, and the empty-state text appears only when that
        // page is empty.
        if (lastCommentId == 0) {
            if (entity.comments.list.size() == 0) {
                binding.countText.setVisibility(View.VISIBLE);
            } else {
                binding.countText.setVisibility(View.GONE);
            }

            commentsAdapter.setList(entity.comments.list);
        } else {
            commentsAdapter.addData(entity.comments.list);
        }

        if (entity.comments.list.size() != 0) {
            // The cursor moves to the cmtid of the page's last item, and an empty page leaves it
            // unchanged.
            lastCommentId = entity.comments.list.get(entity.comments.list.size() - 1).cmtid;
        }

        // Paging stops once the adapter holds at least the reported total. With 20 of 20 loaded,
        // load-more turns off, and with 10 of 20 it stays on.
        if (commentsAdapter.getData().size() >= entity.comments.total) {
            binding.refreshLayout.setEnableLoadMore(false);
        } else {
            binding.refreshLayout.setEnableLoadMore(true);
        }
    }

    private void onCommentAdded(AddCommentEntity entity) {
        // The draft is cleared both in memory and in storage under vid, so neither the edit box
        // nor a new dialog shows the sent text again.
        draftText = "";

        // 清空草稿
        UserPreferences.putString(vid, "");

        if (sendCommentDialog != null) {
            // setSent is called before dismiss, so the flag is already set when the dialog closes.
            sendCommentDialog.setSent(true);
            sendCommentDialog.dismiss();
        }

        insertNewComment(entity);
    }

    private void dismissDialogs() {
        // Each open dialog is dismissed and its field cleared, so later null checks see no dialog.
        // The reply dialog closes its child dialogs before itself.
        if (sendCommentDialog != null) {
            sendCommentDialog.dismiss();
            sendCommentDialog = null;
        }
        if (allReplyDialog != null) {
            allReplyDialog.dismissChildDialogs();
            allReplyDialog.dismiss();
            allReplyDialog = null;
        }
        if (publishDialog != null) {
            publishDialog.dismiss();
            publishDialog = null;
        }
        if (centerDialog != null) {
            centerDialog.dismiss();
            centerDialog = null;
        }
    }

    private void insertNewComment(AddCommentEntity entity) {
        binding.countText.setVisibility(View.GONE);

        // An empty reply target means a top-level comment, which is inserted at index 0. Otherwise
        // the reply goes to the front of the selected row's reply list and its total grows by one.
        if (replyToCommentId.equals("")) {
            commentsAdapter.addData(0, CommentConverter.toCommentsList(entity));
            commentsAdapter.notifyDataSetChanged();
        } else {
            int subCommentNum = commentsAdapter.getData().get(selectedPosition).sub_comments.total;
            subCommentNum = subCommentNum + 1;
            commentsAdapter.getData().get(selectedPosition).sub_comments.total = subCommentNum;
            commentsAdapter.getData().get(selectedPosition).sub_comments.list.add(0, CommentConverter.toSubCommentsList(entity, false));

            // When the total passes 3, the entry now at index 3 is flagged isHide. For example,
            // total 3 becomes 4, the list becomes [new, a, b, c], and c is flagged.
            if (commentsAdapter.getData().get(selectedPosition).sub_comments.total > 3) {
                commentsAdapter.getData().get(selectedPosition).sub_comments.list.get(3).isHide = true;
            }
            commentsAdapter.notifyItemChanged(selectedPosition);
        }

        // 清空输入框
        binding.commentEdit.setText("");
        // Reset so the next send is top-level unless a row is tapped again.
        replyToCommentId = "";

        EventBus.getDefault().post(new EventMessage<>(20006));
    }

    private void onCommentBoxClick(View view) {
        // Top-level dialogs use vid as the draft key and set shouldCheckDraft, so closing one
        // restores the stored draft into the edit box.
        showSendDialog(getString(R.string.comment_tips), vid,true,draftText);
    }

    private void onCommentButtonClick(View view) {
        showSendDialog(getString(R.string.comment_tips), vid,true,draftText);
    }

    private void onLoadMore(RefreshLayout refreshLayout) {
        // The cursor is nonzero after any non-empty page, so showComments appends this result
        // instead of replacing the list.
        viewModel.loadComments(vid, "" + lastCommentId, true);
    }

    private void onDeleteCommentEvent(Integer position) {
        removeComment(position);
    }

    private void onDeleteConfirmed(String commentId, int commentPosition, View v) {
        // The row position travels with the comment id, and onDeleteCommentEvent removes the row
        // at whatever position deletedCommentEvent delivers.
        viewModel.deleteComment(commentId, commentPosition);
    }

    private void showMoreMenu(boolean shouldShowDelete, String commentId, int commentPosition) {
        // The delete option depends on shouldShowDelete, and confirming it passes the same id and
        // position on to onDeleteConfirmed.
        CommentDialogs.showMoreDialog(getActivity(), shouldShowDelete, commentId, commentPosition, (v) -> {
            onDeleteConfirmed(commentId, commentPosition, v);
        });
    }

    private void showAllReplies(int clickSource, CommentsEntity.CommentsList item) {
        // Only one reply dialog is kept: any earlier one is dismissed and dropped before a new one
        // is built.
        if (allReplyDialog != null) {
            allReplyDialog.dismiss();
            allReplyDialog = null;
        }

        new StringBuilder().append("showAllReplyDialog: ").append(XPopupUtils.getStatusBarHeight());


        allReplyDialog = new AllReplyDialog(getActivity(), clickSource, item, vid, avatarUrl);
        // Popup height is the screen height minus dp2px(210) minus the status bar height.
        // Dragging, automatic keyboard opening and moving up for the keyboard are all turned off.
        new XPopup.Builder(getActivity())
                .hasShadowBg(false)
                .autoOpenSoftInput(false)
                .popupHeight(ScreenUtils.getScreenHeight(getActivity()) - ScreenUtils.dp2px(getContext(),210) - XPopupUtils.getStatusBarHeight())
                .moveUpToKeyboard(false)
                .enableDrag(false)
                .asCustom(allReplyDialog)
                .show();
    }

    private void showSendDialog(String placeholder, String draftKey, boolean shouldCheckDraft, String initialDraft) {
        // Only one send dialog exists at a time, and an open one is dismissed before it is
        // replaced.
        if (sendCommentDialog != null) {
            sendCommentDialog.dismiss();
            sendCommentDialog = null;
        }

        sendCommentDialog = new SendCommentDialog(getActivity(), avatarUrl, placeholder, draftKey, shouldCheckDraft, draftText);
        new XPopup.Builder(getContext())
                .hasShadowBg(false)
                .enableDrag(false)
                .moveUpToKeyboard(true)
                .setPopupCallback(new SimpleCallback() {
                    @Override
                    public void onDismiss(BasePopupView basePopupView) {
                        // Closing the dialog always clears the reply target. For top-level dialogs
                        // it also reloads the stored draft into the edit box, then hides the
                        // keyboard.
                        replyToCommentId = "";

                        if (shouldCheckDraft) {
                            draftText = UserPreferences.getString(vid);

                            // 关闭后回显已输入的草稿
                            binding.commentEdit.setText(draftText);
                        }

                        if (sendCommentDialog != null) {
                            sendCommentDialog.hideKeyboard();
                        }
                    }

                    @Override
                    public void onCreated(BasePopupView basePopupView) {
                    }
                })
                .asCustom(sendCommentDialog)
                .show();

        // The listener is attached after show(). A send posts the content with the current reply
        // target, clears the stored draft under draftKey, and dims and disables the push button.
        sendCommentDialog.setOnSendListener(new SendCommentDialog.OnSendListener() {
            @Override
            public void onSend(String content) {
                viewModel.addComment(vid, StringUtils.format(content), replyToCommentId);
                UserPreferences.putString(draftKey, "");
                binding.commentPush.setEnabled(false);
                binding.commentPush.setAlpha(0.3f);
            }
        });
    }

    private void initListener() {
        // Requires commentsAdapter to exist, so initCommentList must have run. loadComments calls
        // this again, and the View click listeners set here replace the earlier ones rather than
        // stacking.
        binding.commentEdit.setOnClickListener(this::onCommentBoxClick);
        binding.commentPush.setOnClickListener(this::onCommentButtonClick);
        binding.refreshLayout.setOnRefreshListener(this::onRefresh);
        binding.refreshLayout.setOnLoadMoreListener(this::onLoadMore);

        commentsAdapter.setOnItemClickListener(this::onCommentItemClick);

        commentsAdapter.setOnViewClickListener(new CommentsAdapter.OnViewClickListener() {
            @Override
            public void clickAllReply(int clickSource, CommentsEntity.CommentsList item, int position) {
                selectedPosition = position;
                showAllReplies(clickSource, item);
            }

            @Override
            public void clickLike(int type, int likeStatus, int position, int commentId) {
                // The row is stored for updateEndorsement. A likeStatus of 0 sends "1", and any
                // other status sends "2".
                selectedPosition = position;

                if (likeStatus == 0) {
                    viewModel.likeComment(commentId + "", "1");
                } else {
                    viewModel.likeComment(commentId + "", "2");
                }
            }

            @Override
            public void clickMore(int subCommentsId, int selectedPosition, String userId) {
                // The parameter selectedPosition shadows the field, so the field is left unchanged
                // here. Delete is offered only when the stored user id equals the comment's user
                // id, and TextUtils.equals also counts two nulls as equal.
                boolean shouldShowDelete = TextUtils.equals(UserPreferences.getUserId(), userId);

                showMoreMenu(shouldShowDelete, subCommentsId + "", selectedPosition);
            }
        });

    }


    @Override
    public VideoDetailViewModel initViewModel() {
        VideoDetailVMFactory factory = VideoDetailVMFactory.getInstance(getActivity().getApplication());
        // The view model is scoped to this fragment, not to the host activity.
        return new ViewModelProvider(this, factory).get(VideoDetailViewModel.class);
    }

    @Override
    public int initContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return com.tencent.liteav.demo.superplayer.R.layout.fragment_video_comment;
    }


    public void loadComments(String episodeVid) {
        // Switches the thread to another episode. It sets vid and resets the cursor so the result
        // replaces the list, then registers the listeners again. The draft is not reloaded for the
        // new id.
        this.vid = episodeVid;
        lastCommentId = 0;
        viewModel.loadComments(episodeVid, "" + lastCommentId, true);
        initListener();
    }

    @Override
    protected boolean needEventBus() {
        return true;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handlerEventBusData(EventMessage<Object> message) {
        int code = message.getCode();
        switch (code) {
            case 20008:
                dismissDialogs();
                break;
            case 20012:
                List<SubCommentEntity.CommentsList> commentList = new ArrayList<>();
                // The data must be a collection of SubCommentEntity.CommentsList, or the cast
                // fails. It is copied before its flags are changed.
                commentList.addAll((Collection<SubCommentEntity.CommentsList>) message.getData());

                // Lists of more than three get the first three flagged visible and the rest
                // hidden: with 5 entries, 0 to 2 show and 3 and 4 hide. Lists of three or fewer
                // keep their flags.
                if (commentList.size() > 3) {
                    for (int i = 0; i < commentList.size(); i++) {
                        if (i < 3) {
                            commentList.get(i).isHide = false;
                        } else {
                            commentList.get(i).isHide = true;
                        }
                    }
                }

                // The selected row's total drops by one, and its reply list is replaced by the
                // adjusted copy.
                int subNumber = commentsAdapter.getData().get(selectedPosition).sub_comments.total;
                subNumber = subNumber - 1;
                commentsAdapter.getData().get(selectedPosition).sub_comments.total = subNumber;
                commentsAdapter.getData().get(selectedPosition).sub_comments.list.clear();
                commentsAdapter.getData().get(selectedPosition).sub_comments.list.addAll(commentList);
                commentsAdapter.notifyDataSetChanged();
                break;
            case 20013:
                // A single new reply is put at the front and the total rises by one. Past 3, the
                // entry at index 3 is hidden, the same rule insertNewComment uses.
                int newSubNumber = commentsAdapter.getData().get(selectedPosition).sub_comments.total;
                newSubNumber = newSubNumber + 1;
                commentsAdapter.getData().get(selectedPosition).sub_comments.total = newSubNumber;
                commentsAdapter.getData().get(selectedPosition).sub_comments.list.add(0, (SubCommentEntity.CommentsList) message.getData());
                if (newSubNumber > 3) {
                    commentsAdapter.getData().get(selectedPosition).sub_comments.list.get(3).isHide = true;
                }
                commentsAdapter.notifyDataSetChanged();
                break;
        }
    }


    @Override
    public void initData() {
        super.initData();
        Bundle bundle = getArguments();
        // Without arguments nothing loads and no listeners are set.
        if (bundle == null) return;

        vid = bundle.getString("vid");
        cid = bundle.getString("cid");
        videoTitle = bundle.getString("videoTitle");
        videoIntro = bundle.getString("videoIntro");
        videoType = bundle.getString("videoType");
        videoPlayNum = bundle.getString("videoPlayNum");
        publishTime = bundle.getString("publishTime");

        // The cursor is still 0 here, so this request is a first page.
        viewModel.loadComments(vid, "" + lastCommentId, true);

        // The draft is restored from storage under vid, and a non-empty draft enables the push
        // button at full opacity.
        draftText = UserPreferences.getString(vid);
        binding.commentEdit.setText(draftText);

        if (draftText.length() > 0) {
            binding.commentPush.setEnabled(true);
            binding.commentPush.setAlpha(1.0f);
        }

        initCommentList();
        initListener();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onStop() {
        super.onStop();
    }


    @Override
    public void initViewObservable() {
        super.initViewObservable();
        // Connects the view model's results to their handlers: like changes, comment pages, added
        // comments and deleted rows.
        viewModel.liveEvents.commentLikeEvent.observe(this, this::updateEndorsement);
        viewModel.liveEvents.commentsEvent.observe(this, this::showComments);
        viewModel.liveEvents.addCommentEvent.observe(this, this::onCommentAdded);
        viewModel.liveEvents.deletedCommentEvent.observe(this, this::onDeleteCommentEvent);
    }
}
