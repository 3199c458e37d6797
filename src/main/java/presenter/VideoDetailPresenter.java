/*
 * Requests the details of one video by its id and passes the reply to the view.
 */
package presenter;

import com.example.lib_common.base.mvp.bean.VideoDetailBean;

import java.util.HashMap;
import java.util.Map;

import contract.VideoDetailView;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import network.ApiClient;
import tools.RxSchedulers;

/**
 * 视频详情：按 vid 查询
 */
public class VideoDetailPresenter {
    private final VideoDetailView view;

    public VideoDetailPresenter(VideoDetailView view) {
        this.view = view;
    }

    public void loadVideoDetail(String vid) {
        Map<String, String> params = new HashMap<>();
        params.put("vid", vid);
        ApiClient.getInstance().getApiService().getVideoDetailBean(params)
                .compose(RxSchedulers.<VideoDetailBean>applySchedulers())
                .subscribe(new Observer<VideoDetailBean>() {
                    // Only a successful reply reaches the view. onError does nothing, so
                    // onVideoDetailLoaded is never called with null, and a failed load leaves the
                    // screen as it was. The view gets no signal that loading ended without a
                    // result.
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(VideoDetailBean bean) {
                        view.onVideoDetailLoaded(bean);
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
