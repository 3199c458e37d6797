/*
 * Fetches one page of replies to a question and reports it through an ApiCallback. The request
 * runs under RxSchedulers' schedulers, and the observer turns the outcome into one callback:
 * onSuccess when the body's code is 0, onFail with the body's code and msg otherwise, or onFail
 * with -1 when the request itself errors.
 */
package api;

import com.example.lib_common.base.mvp.bean.course.AnswerItemListBean;

import java.util.HashMap;
import java.util.Map;

import callback.ApiCallback;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import network.ApiClient;
import tools.RxSchedulers;

/**
 * 答疑的回复列表（/community/discuss/post_replies.php，master_pid 为提问 id，pid 为分页游标）
 */
public class AnswerListApi {

    public static void getItemList(String id, String lastId, ApiCallback<AnswerItemListBean> callback) {
        Map<String, String> params = new HashMap<>();
        params.put("master_pid", id);
        params.put("pid", lastId);
        ApiClient.getInstance().getApiService().getPostReplyItems(params)
                .compose(RxSchedulers.<AnswerItemListBean>applySchedulers())
                .subscribe(new Observer<AnswerItemListBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(AnswerItemListBean bean) {
                        // A response can arrive intact yet carry a non-zero code, for example code
                        // 1 with a msg, and that still ends in onFail.
                        if (bean.code == 0) {
                            callback.onSuccess(bean);
                        } else {
                            callback.onFail(bean.code, bean.msg);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // -1 stands for failures with no server code, such as a network or parse
                        // error; getMessage() may be null.
                        callback.onFail(-1, e.getMessage());
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }
}
