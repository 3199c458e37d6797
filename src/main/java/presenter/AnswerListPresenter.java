/*
 * Asks the server for one page of questions for a course and hands the reply to the view given at
 * construction. Each loadAnswers call starts its own request. Nothing is kept between pages, so
 * the caller must pass the cursor for the next page itself.
 */
package presenter;

import com.example.lib_common.base.mvp.bean.course.AnswerListBean;

import java.util.HashMap;
import java.util.Map;

import app.util.StringUtils;
import contract.AnswerListView;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import network.ApiClient;
import tools.RxSchedulers;

/**
 * 课程答疑：按课程（vid）分页（pid 为上一页最后一条）读取提问
 */
public class AnswerListPresenter {
    private final AnswerListView view;

    public AnswerListPresenter(AnswerListView view) {
        this.view = view;
    }

    public void loadAnswers(String vid, String pid, String cid) {
        Map<String, String> params = new HashMap<>();
        // Each value goes through nullToEmpty, so no null ever reaches the request map.
        params.put("vid", StringUtils.nullToEmpty(vid));
        params.put("pid", StringUtils.nullToEmpty(pid));
        params.put("cid", StringUtils.nullToEmpty(cid));
        ApiClient.getInstance().getApiService().getPostAnswers(params)
                .compose(RxSchedulers.<AnswerListBean>applySchedulers())
                .subscribe(new Observer<AnswerListBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(AnswerListBean bean) {
                        view.showAnswerList(bean);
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
