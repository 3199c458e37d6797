/*
 * Single callback delivering the result of the transaction screen's order list request.
 */
package contract;

import com.example.lib_common.base.mvp.bean.TransactionBean;

/**
 * 交易记录页：订单列表的结果（请求失败时为 null）
 */
public interface TransactionView {
    void onTransactionResult(TransactionBean bean);
}
