/*
 * Data holder with two choice strings, an avatar string list and three integer counters.
 */
package com.example.lib_common.http.entity;

import java.util.List;

public class VotesEntity {
    public String cid;
    public String choice1;
    public String choice2;
    public List<String> avatars;
    public int total;
    public int position;
    public int is_voted;

}
