/*
 * One page of debates: has_more flags a further page, announcement is a text notice, and list
 * holds DebateListEntity items with their vote tallies.
 */
package com.example.lib_common.http.entity;

import java.util.List;

public class CommunityDebateEntity {

    /**
     * has_more : 1
     * announcement : 请在2022年2月26日前查询本交大赛信息、报名啥的
     * list : [{"did":29,"debate_no":"從話題到辯題","title":"辯題一","content":"正反雙方如何一輪又一輪針鋒相對？一個辯題的前世今生","publish_time":"2022-02-26 13:28:36","option1":"黨政軍警","option2":"架空統帥","votes":{"total":15,"list":[{"order":1,"percent":20,"count":3,"progress":0.2}]}}]
     */

    public int has_more;
    public String announcement;
    public List<DebateListEntity> list;


}
