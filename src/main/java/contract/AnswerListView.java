/*
 * Callback through which a course Q&A screen receives its loaded answer list.
 */
package contract;

import com.example.lib_common.base.mvp.bean.course.AnswerListBean;

/**
 * 课程答疑列表
 */
public interface AnswerListView {
    void showAnswerList(AnswerListBean bean);
}
