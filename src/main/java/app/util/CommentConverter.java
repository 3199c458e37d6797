/*
 * Builds the list-item models of the two-level comment lists from the server reply to a new post
 * or comment, and turns a first-level item into a second-level one. Each method copies fields one
 * by one into a newly created object and returns it. Post replies arrive as AddPostEntity and feed
 * PostCommentEntity and SubPostCommentEntity items. Comment replies arrive as AddCommentEntity and
 * feed CommentsEntity and SubCommentEntity items.
 */
package app.util;

import com.example.lib_common.http.entity.AddCommentEntity;
import com.example.lib_common.http.entity.AddPostEntity;
import com.example.lib_common.http.entity.CommentsEntity;
import com.example.lib_common.http.entity.PostCommentEntity;
import com.example.lib_common.http.entity.SubCommentEntity;
import com.example.lib_common.http.entity.SubPostCommentEntity;

public class CommentConverter {

    // ── AddPostEntity → 一级评论 Model ──────────────────────────────
    public static PostCommentEntity.CommentModel.CommentListModel toLevelOneEntity(AddPostEntity entity) {
        // entity.post is read without a null check. The new item gets a fresh SubPostCommentEntity
        // whose null list orEmpty replaces with an empty ArrayList. Its endorsement count and
        // endorsed flag are set to 0 rather than read from the reply.
        PostCommentEntity.CommentModel.CommentListModel list = new PostCommentEntity.CommentModel.CommentListModel();
        AddPostEntity.AddPostModel p = entity.post;
        list.pid = p.pid;
        list.parent_pid = p.parent_pid;
        list.parent_uid = p.parent_uid;
        list.parent_avatar = p.parent_avatar;
        list.parent_nickname = p.parent_nickname;
        list.branch_pid = p.branch_pid;
        list.uid = p.uid;
        list.content = p.content;
        list.avatar = p.avatar;
        list.nickname = p.nickname;
        list.publish_time = p.publish_time;

        SubPostCommentEntity two = new SubPostCommentEntity();
        two.list = ListUtils.orEmpty(two.list);
        list.sub_posts = two;
        list.endorsements = 0;
        list.is_endorsed = 0;
        return list;
    }

    // ── AddPostEntity → 二级评论 Model ──────────────────────────────
    public static SubPostCommentEntity.CommentListModel toLevelTwoEntity(AddPostEntity entity) {
        // Performs the same field copy as toLevelOneEntity, but sets no reply list; endorsements
        // and is_endorsed start at 0.
        SubPostCommentEntity.CommentListModel list = new SubPostCommentEntity.CommentListModel();
        AddPostEntity.AddPostModel p = entity.post;
        list.pid = p.pid;
        list.parent_pid = p.parent_pid;
        list.parent_uid = p.parent_uid;
        list.parent_avatar = p.parent_avatar;
        list.parent_nickname = p.parent_nickname;
        list.branch_pid = p.branch_pid;
        list.uid = p.uid;
        list.content = p.content;
        list.avatar = p.avatar;
        list.nickname = p.nickname;
        list.publish_time = p.publish_time;
        list.endorsements = 0;
        list.is_endorsed = 0;
        return list;
    }

    // ── 一级 Model → 二级 Model ──────────────────────────────────────
    public static SubPostCommentEntity.CommentListModel toLevelTwoModel(PostCommentEntity.CommentModel.CommentListModel one) {
        // Unlike the two methods above, endorsements and is_endorsed are copied from the source
        // instead of being reset. The first-level item's sub_posts is not carried over.
        SubPostCommentEntity.CommentListModel two = new SubPostCommentEntity.CommentListModel();
        two.pid = one.pid;
        two.parent_pid = one.parent_pid;
        two.parent_uid = one.parent_uid;
        two.parent_avatar = one.parent_avatar;
        two.parent_nickname = one.parent_nickname;
        two.branch_pid = one.branch_pid;
        two.uid = one.uid;
        two.content = one.content;
        two.avatar = one.avatar;
        two.nickname = one.nickname;
        two.publish_time = one.publish_time;
        two.endorsements = one.endorsements;
        two.is_endorsed = one.is_endorsed;
        return two;
    }

    // ── AddCommentEntity → 一级评论（内部有子列表） ──────────────────
    public static CommentsEntity.CommentsList toCommentsList(AddCommentEntity entity) {
        // The reply's sub_comments is wrapped in a new SubCommentEntity, with null turned into an
        // empty list. Endorsements and is_endorsed are taken from the reply, unlike the post
        // variant, which resets them to 0.
        CommentsEntity.CommentsList list = new CommentsEntity.CommentsList();
        AddCommentEntity.CommentModel c = entity.comment;
        list.cmtid = c.cmtid;
        list.parent_cmtid = c.parent_cmtid;
        list.parent_uid = c.parent_uid;
        list.parent_avatar = c.parent_avatar;
        list.parent_nickname = c.parent_nickname;
        list.vid = c.vid;
        list.branch_cmtid = c.branch_cmtid;
        list.uid = c.uid;
        list.status = c.status;
        list.content = c.content;
        list.avatar = c.avatar;
        list.nickname = c.nickname;
        list.comment_time = c.comment_time;
        list.publish_time = c.publish_time;
        list.level = c.level;
        list.parent_level = c.parent_level;
        list.did = c.did;

        SubCommentEntity sub = new SubCommentEntity();
        // orEmpty returns the same list when it is non-null, so sub.list and
        // entity.comment.sub_comments then share one list object.
        sub.list = ListUtils.orEmpty(entity.comment.sub_comments);
        list.sub_comments = sub;

        list.endorsements = entity.comment.endorsements;
        list.is_endorsed = entity.comment.is_endorsed;
        return list;
    }

    // ── AddCommentEntity → 二级评论（只用当前节点数据） ──────────────
    public static SubCommentEntity.CommentsList toSubCommentsList(AddCommentEntity entity, boolean useCurrentOnly) {
        // Copies only the comment's own fields, including its endorsement values, and builds no
        // sub-comment list.
        SubCommentEntity.CommentsList list = new SubCommentEntity.CommentsList();
        AddCommentEntity.CommentModel c = entity.comment;
        list.cmtid = c.cmtid;
        list.parent_cmtid = c.parent_cmtid;
        list.parent_uid = c.parent_uid;
        list.parent_avatar = c.parent_avatar;
        list.parent_nickname = c.parent_nickname;
        list.vid = c.vid;
        list.branch_cmtid = c.branch_cmtid;
        list.uid = c.uid;
        list.status = c.status;
        list.content = c.content;
        list.avatar = c.avatar;
        list.nickname = c.nickname;
        list.publish_time = c.publish_time;
        list.level = c.level;
        list.parent_level = c.parent_level;
        list.did = c.did;
        list.comment_time = c.comment_time;
        list.endorsements = c.endorsements;
        list.is_endorsed = c.is_endorsed;
        return list;
    }

    // ── 一级 Model → 二级 Model ──────────────────────────────────────
    public static SubCommentEntity.CommentsList toSubCommentsListFromModel(CommentsEntity.CommentsList one) {
        // The first-level item's sub_comments is not carried over, so the result holds no nested
        // list.
        SubCommentEntity.CommentsList two = new SubCommentEntity.CommentsList();
        two.cmtid = one.cmtid;
        two.parent_cmtid = one.parent_cmtid;
        two.parent_uid = one.parent_uid;
        two.parent_avatar = one.parent_avatar;
        two.parent_nickname = one.parent_nickname;
        two.vid = one.vid;
        two.branch_cmtid = one.branch_cmtid;
        two.uid = one.uid;
        two.status = one.status;
        two.content = one.content;
        two.avatar = one.avatar;
        two.nickname = one.nickname;
        two.comment_time = one.comment_time;
        two.endorsements = one.endorsements;
        two.is_endorsed = one.is_endorsed;
        two.publish_time = one.publish_time;
        two.level = one.level;
        two.parent_level = one.parent_level;
        two.did = one.did;
        return two;
    }
}
