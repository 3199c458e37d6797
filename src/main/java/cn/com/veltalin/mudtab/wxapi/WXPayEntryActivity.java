package cn.com.veltalin.mudtab.wxapi;

import com.pay.payment.wx.WXPayBaseActivity;

/*
回调方法类
 */
public class WXPayEntryActivity extends WXPayBaseActivity {

}
