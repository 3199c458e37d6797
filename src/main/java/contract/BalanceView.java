/*
 * Callbacks for the balance screen's two requests: the current balance and its list of entries.
 */
package contract;

import com.example.lib_common.base.mvp.bean.course.BalanceBean;
import com.example.lib_common.base.mvp.bean.course.BalanceListBean;

/**
 * 余额页：余额与余额明细的结果（请求失败时为 null）
 */
public interface BalanceView {
    void onBalanceResult(BalanceBean result);

    void onBalanceListResult(BalanceListBean result);
}
