/*
 * Callback through which the course screen receives its loaded course details.
 */
package views;

import com.example.lib_common.base.mvp.bean.course.CourseDetailBean;

/**
 * 课程播放页：课程详情已加载
 */
public interface CourseView {
    void onCourseDetailLoaded(CourseDetailBean detailBean);
}
