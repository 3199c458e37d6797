package http;

import android.text.TextUtils;

import com.example.lib_common.base.BaseViewModel;
import com.example.lib_common.http.entity.CommonResult;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import app.util.ToastUtils;
import router.ActivityRouter;
import session.SessionManager;

/**
 * 请求结果回调：code 为 0 时 onSuccess，其他 code 时 onFail，请求异常时 onError。
 * Code -9 (token invalid) also clears the session and opens the login screen. The view model's
 * loading is hidden when the request ends.
 */
public abstract class HttpObserver<T extends CommonResult> implements Observer<T> {
    private final BaseViewModel viewModel;

    public HttpObserver(BaseViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(T result) {
        if (result.code == CommonResult.SUCCESS) {
            onSuccess(result);
        } else {
            if (result.code == CommonResult.TOKEN_INVALID) {
                SessionManager.clear();
                ActivityRouter.navigateToLogin();
            }
            onFail(result);
        }
    }

    public abstract void onSuccess(T result);

    /**
     * Shows the server's message for a reply with a code other than 0.
     */
    public void onFail(CommonResult result) {
        if (!TextUtils.isEmpty(result.msg)) {
            ToastUtils.show(result.msg);
        }
    }

    @Override
    public void onError(Throwable e) {
        viewModel.hideLoading();
    }

    @Override
    public void onComplete() {
        viewModel.hideLoading();
    }
}
