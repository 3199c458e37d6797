/*
 * Loads one page of the user's orders by page number and gives the reply to the view. On failure
 * the view receives null, so its callback must accept null.
 */
package presenter;

import com.example.lib_common.base.mvp.bean.TransactionBean;

import java.util.HashMap;
import java.util.Map;

import contract.TransactionView;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import network.ApiClient;
import tools.RxSchedulers;

/**
 * 交易记录：按页查询订单
 */
public class TransactionPresenter {
    private final TransactionView view;

    public TransactionPresenter(TransactionView view) {
        this.view = view;
    }

    public void loadTransactions(int page) {
        Map<String, String> params = new HashMap<>();
        // The page number is sent as decimal text, so 2 becomes "2". It is passed unchanged, which
        // means the caller decides whether counting starts at 0 or 1.
        params.put("page", page + "");
        ApiClient.getInstance().getApiService().getOrderList(params)
                .compose(RxSchedulers.<TransactionBean>applySchedulers())
                .subscribe(new Observer<TransactionBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(TransactionBean transactionBean) {
                        view.onTransactionResult(transactionBean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Any error, whatever its cause, reaches the view as null, with no
                        // message.
                        view.onTransactionResult(null);
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }
}
