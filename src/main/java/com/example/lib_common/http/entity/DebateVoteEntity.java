/*
 * Wraps a VotesEntity with a total and per-option order, percent and count.
 */
package com.example.lib_common.http.entity;

public class DebateVoteEntity {

    /**
     * votes : {"total":15,"list":[{"order":1,"percent":20,"count":3},{"order":2,"percent":20,"count":3}]}
     */

    public VotesEntity votes;
}
