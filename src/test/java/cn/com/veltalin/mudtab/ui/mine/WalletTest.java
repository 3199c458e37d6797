/*
 * Checks the balance screen and the two screens it opens, logging in as a seed user. The closing
 * of each screen's loading dialog is taken as the sign that its request finished.
 */
package cn.com.veltalin.mudtab.ui.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tencent.liteav.demo.superplayer.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import session.SessionManager;
import testsupport.ServerRule;

/**
 * The wallet screens ask the server for the balance, the balance records and the orders. Their
 * beans declare no fields for what the server sends, so the screens show no figures: what can be
 * seen is the request finishing (the loading dialog closes) and the screens' navigation.
 */
@RunWith(RobolectricTestRunner.class)
public class WalletTest {

    @Rule
    public ServerRule rule = new ServerRule();

    @Test
    public void walletScreensLoadFromTheServer() {
        // 13800000001 is the seed user that another test in this document describes as having a
        // balance.
        SessionManager.saveLoginInfo(rule.login("13800000001"));

        BalanceActivity balance = Robolectric.buildActivity(BalanceActivity.class).setup().get();
        assertEquals(balance.getString(R.string.balance), ((TextView) balance.findViewById(R.id.title_text)).getText().toString());
        // Right after setup the latest dialog is the loading dialog the request opened. It is
        // captured now because a later dialog would replace it as the latest.
        Dialog loading = ShadowDialog.getLatestDialog();
        assertNotNull(loading);
        ServerRule.await(() -> !loading.isShowing());

        // The right title-bar text opens the transaction screen.
        balance.findViewById(R.id.right_text).performClick();
        Intent transaction = shadowOf(balance).getNextStartedActivity();
        assertEquals(TransactionActivity.class.getName(), transaction.getComponent().getClassName());
        TransactionActivity orders = Robolectric.buildActivity(TransactionActivity.class, transaction).setup().get();
        assertEquals(orders.getString(R.string.transaction), ((TextView) orders.findViewById(R.id.title_text)).getText().toString());
        // Each screen's own loading dialog is taken right after its setup, before any other dialog
        // can appear.
        Dialog ordersLoading = ShadowDialog.getLatestDialog();
        ServerRule.await(() -> !ordersLoading.isShowing());

        balance.findViewById(R.id.balance_text).performClick();
        Intent all = shadowOf(balance).getNextStartedActivity();
        assertEquals(BalanceAllActivity.class.getName(), all.getComponent().getClassName());
        BalanceAllActivity records = Robolectric.buildActivity(BalanceAllActivity.class, all).setup().get();
        SmartRefreshLayout refresh = records.findViewById(R.id.refresh_layout);
        Dialog recordsLoading = ShadowDialog.getLatestDialog();
        ServerRule.await(() -> !recordsLoading.isShowing());
        // The refresh layout must also be idle once the records request has finished.
        assertFalse(refresh.isRefreshing());
    }
}
