/*
 * Fetches the details of one course, sending the course id in the vid field, and forwards the
 * reply to the view.
 */
package presenters;

import com.example.lib_common.base.mvp.bean.course.CourseDetailBean;

import java.util.HashMap;
import java.util.Map;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import network.ApiClient;
import tools.RxSchedulers;
import views.CourseView;

/**
 * 课程详情（/video/detail.php，vid 为课程 id）
 */
public class CoursePresenter {
    private final CourseView view;

    public CoursePresenter(CourseView view) {
        this.view = view;
    }

    public void getCourseDetail(String courseId) {
        Map<String, String> params = new HashMap<>();
        params.put("vid", courseId);
        ApiClient.getInstance().getApiService().getCourseDetail(params)
                .compose(RxSchedulers.<CourseDetailBean>applySchedulers())
                .subscribe(new Observer<CourseDetailBean>() {
                    // onNext is the only callback that reaches the view. A failed request calls
                    // nothing, so onCourseDetailLoaded never gets null, and the view has to cope
                    // on its own with a reply that never comes.
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(CourseDetailBean bean) {
                        view.onCourseDetailLoaded(bean);
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }
}
