/*
 * Opens PayResultActivity with the extras it receives after the pay SDK answers, against
 * ServerRule's server. A success extra reports the order's result to the server and shows the
 * success text; a failure shows the error text and reports nothing. order() adds an order for uid
 * 2 to the store and returns that same object, so the test reads the notify and is_paid fields the
 * server writes.
 */
package com.syronia.goods.goods;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import cn.com.veltalin.mudtab.R;
import server.Store;
import session.SessionManager;
import testsupport.ServerRule;

/** The pay result screen as the intro tab opens it after the pay SDK answered. */
@RunWith(RobolectricTestRunner.class)
public class PayResultActivityTest {
    @Rule
    public ServerRule rule = new ServerRule();

    private Store.Order order(String no) {
        Store.Order order = new Store.Order();
        order.uid = 2;
        order.vid = 101;
        order.order_no = no;
        order.subject = "Model: bowl.stl";
        order.price = "12.50";
        rule.server().store().orders.add(order);
        return order;
    }

    private PayResultActivity open(boolean success, String orderNo) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PayResultActivity.class)
                .putExtra("isSuccess", success).putExtra("orderNo", orderNo).putExtra("type", "1").putExtra("result", "9000");
        return Robolectric.buildActivity(PayResultActivity.class, intent).setup().get();
    }

    @Test
    public void aSuccessfulPaymentIsReportedToTheServerAndAFailedOneIsNot() {
        SessionManager.saveLoginInfo(rule.login("13800000002"));
        Store.Order paid = order("MTEST0101");
        PayResultActivity activity = open(true, "MTEST0101");
        // The server joins type and result as "type:result", here "1:9000".
        ServerRule.await(() -> "1:9000".equals(paid.notify));
        assertEquals(activity.getString(R.string.pay_success), ((TextView) activity.findViewById(R.id.tv_result)).getText().toString());
        activity.findViewById(R.id.tv_confirm).performClick();
        assertTrue(activity.isFinishing());

        Store.Order failed = order("MTEST0102");
        PayResultActivity other = open(false, "MTEST0102");
        assertEquals(other.getString(R.string.pay_error), ((TextView) other.findViewById(R.id.tv_result)).getText().toString());
        // The failed order keeps the field values it had when added to the store: notify "" and
        // is_paid 0.
        assertEquals("", failed.notify);
        assertEquals(0, failed.is_paid);
    }
}
