/*
 * One page of posts, with a has_more flag for further pages and a text announcement.
 */
package com.example.lib_common.http.entity;

import java.util.List;

public class CommunityPostsEntity {


    /**
     * has_more : 1
     * announcement : 请在2022年2月26日前查询本交大赛信息、报名啥的
     * list : [{"pid":1,"vid":38,"post_no":"No.123456","title":"標題0","content":"本來也沒有路，走的人多了，也就成了路","publish_time":"2022-02-26 13:28:36","replies":32,"status":1,"endorsements":33,"is_endorsed":0},{"pid":22,"vid":38,"post_no":"No.123456","title":"標題1","content":"關於大篆的思考","publish_time":"2022-02-26 13:28:36","replies":32,"status":0,"endorsements":33,"is_endorsed":0},{"pid":2,"vid":38,"post_no":"No.123456","title":"標題2","content":"統一思想，任務就等於完成了一半","publish_time":"2022-02-26 13:28:36","replies":32,"status":1,"endorsements":33,"is_endorsed":0}]
     */

    public int has_more;
    public String announcement;
    /**
     * Items are PostListEntity values; the sample shows status and is_endorsed as 0/1 ints, and
     * replies and endorsements as counts.
     */
    public List<PostListEntity> list;



}
