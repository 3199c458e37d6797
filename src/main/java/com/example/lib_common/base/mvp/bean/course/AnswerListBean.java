/*
 * Extends BaseResponse with a token string and a payload slot of the nested AnswerListData type,
 * which holds the AnswerItem question record. The token accessors pass values through unchanged.
 * AnswerItem keeps its title, content, answer and analysis as strings and its id, sort, flag,
 * state and type as ints.
 */
package com.example.lib_common.base.mvp.bean.course;

import com.example.lib_common.base.mvp.base.BaseResponse;

public class AnswerListBean extends BaseResponse {


    private AnswerListData data;

    private String token;
    public AnswerListData getData() {
        return null;
    }

    public void setData(AnswerListData data) {
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    /**
     * Because the nesting is static, AnswerListData and AnswerItem can be created without an
     * enclosing AnswerListBean instance.
     */
    public static class AnswerListData {

        /**
         * One question entry. Only flag, state and type have setters, so they are the fields callers may
         * change in place; the others keep the values they were filled with.
         */
        public static class AnswerItem {

            /**
             * These int fields default to 0, so an entry that was never filled reads back 0 for
             * itemId, sort, flag, state and type, never null.
             */
            private int itemId;
            private String title;
            private int flag;
            private int sort;
            private String analysis;
            private int state;
            private String content;
            private String answer;

            public int getFlag() {
                return flag;
            }

            public void setFlag(int flag) {
                this.flag = flag;
            }

            public int getState() {
                return state;
            }

            public void setState(int state) {
                this.state = state;
            }

            public int getItemId() {
                return itemId;
            }

            public String getTitle() {
                return title;
            }

            public int getSort() {
                return sort;
            }

            public String getAnalysis() {
                return analysis;
            }


            public String getContent() {
                return content;
            }

            public String getAnswer() {
                return answer;
            }

            /**
             * Declared after the getters, but it is an ordinary instance field like the rest; its
             * position changes nothing.
             */
            private int type;

            public int getType() {
                return type;
            }

            public void setType(int type) {
                this.type = type;
            }
        }
    }
}
