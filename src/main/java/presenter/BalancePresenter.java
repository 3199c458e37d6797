/*
 * Loads the wallet balance and one page of its history, each through its own request, and passes
 * the reply to the view. Both methods report failure the same way, by calling the view's callback
 * with null instead of a bean. Every implementation of onBalanceResult and onBalanceListResult
 * must therefore handle null.
 */
package presenter;

import com.example.lib_common.base.mvp.bean.course.BalanceBean;
import com.example.lib_common.base.mvp.bean.course.BalanceListBean;

import java.util.HashMap;
import java.util.Map;

import app.util.StringUtils;
import contract.BalanceView;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import network.ApiClient;
import tools.RxSchedulers;

/**
 * 余额：查询余额及余额明细（lastId 为分页游标，空为第一页）
 */
public class BalancePresenter {
    private final BalanceView view;

    public BalancePresenter(BalanceView view) {
        this.view = view;
    }

    public void getBalance() {
        // The balance request carries no fields of its own, so an empty map is sent.
        Map<String, String> params = new HashMap<>();
        ApiClient.getInstance().getApiService().getWalletBalance(params)
                .compose(RxSchedulers.<BalanceBean>applySchedulers())
                .subscribe(new Observer<BalanceBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(BalanceBean balanceBean) {
                        view.onBalanceResult(balanceBean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // null stands for any failure, whether from the network or from parsing,
                        // and the Throwable itself is dropped.
                        view.onBalanceResult(null);
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    public void getBalanceList(String lastId) {
        Map<String, String> params = new HashMap<>();
        // nullToEmpty turns a null cursor into "", so passing null sends the same request as
        // passing "".
        params.put("lastId", StringUtils.nullToEmpty(lastId));
        ApiClient.getInstance().getApiService().getBalanceList(params)
                .compose(RxSchedulers.<BalanceListBean>applySchedulers())
                .subscribe(new Observer<BalanceListBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(BalanceListBean balanceListBean) {
                        view.onBalanceListResult(balanceListBean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // As with getBalance, a failure reaches the view only as null, with no
                        // message.
                        view.onBalanceListResult(null);
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }
}
