package com.example.lib_common.http.entity;

/**
 * Same fields as DebateListEntity. votes uses the shared VotesEntity, with the shape shown in the
 * sample.
 */
public class DebateDetailsEntity {


    /**
     * did : 1
     * debate_no : 具体见banner代码内的变量
     * title : 辯題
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
