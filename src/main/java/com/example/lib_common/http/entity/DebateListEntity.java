package com.example.lib_common.http.entity;

/**
 * One debate row. In the sample, count 3 of total 15 gives percent 20 and progress 0.2, which is
 * percent divided by 100.
 */
public class DebateListEntity {

    /**
     * did : 29
     * debate_no : 從話題到辯題
     * title : 辯題一
     * content : 正反雙方如何一輪又一輪針鋒相對？一個辯題的前世今生
     * publish_time : 2022-02-26 13:28:36
     * option1 : 黨政軍警
     * option2 : 架空統帥
     * votes : {"total":15,"list":[{"order":1,"percent":20,"count":3,"progress":0.2}]}
     */

    public int did;
    public String debate_no;
    public String title;
    public String content;
    public String publish_time;
    public String option1;
    public String option2;
    public VotesEntity votes;


}
