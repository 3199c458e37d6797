/*
 * Lets the user bind or unbind WeChat on the account security screen. On start it sets up the
 * WeChat API and asks the view model for the current bind status, which toBindOrUnbind later
 * reads. An unbound status starts a WeChat authorization request; any other status asks for
 * confirmation and then submits an unbind. Auth codes and close requests arrive through EventBus,
 * and every change published on boundType triggers a fresh status check.
 */
package cn.com.veltalin.mudtab.ui.setting

import android.os.Bundle
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import cn.com.veltalin.mudtab.databinding.ActivityAccountSecurityBinding
import com.example.lib_common.base.BaseActivity
import com.example.lib_common.widget.dialog.CenterPublicDialog
import com.lxj.xpopup.XPopup
import com.tencent.liteav.demo.superplayer.R
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import event.EventMessage
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.util.ToastUtils

class AccountSecurityActivity : BaseActivity<ActivityAccountSecurityBinding, SettingViewModel>() {

    private var iwxapi: IWXAPI? = null
    var bindStatus: Int? = null

    /**
     * Returning true subscribes this activity to EventBus so handlerEventBusData receives messages
     * on the main thread.
     */
    override fun needEventBus(): Boolean {
        return true
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    override fun handlerEventBusData(event: EventMessage<Any>) {
        when (event.code) {

            10006 -> {
                // Event 10006 carries an auth code, which is submitted to the view model with type
                // "2".
                val code = event.data as String?
                viewModel.submitAuthCode("2", code)
            }

            10003 -> {
                finish()
            }
        }
    }

    override fun initContentView(savedInstanceState: Bundle?): Int {
        return com.tencent.liteav.demo.superplayer.R.layout.activity_account_security
    }

    override fun initData() {
        super.initData()

        viewModel.pageTitle.value = getString(R.string.account_management)

        /** 微信相关 */
        iwxapi = WXAPIFactory.createWXAPI(
            this,
            "YOUR_WECHAT_APP_ID",
            false
        );  //初始化微信api
        iwxapi!!.registerApp("YOUR_WECHAT_APP_ID");



        // Loads wechatBindStatus, which toBindOrUnbind reads on each click.
        viewModel.checkWechatBindStatus()

        binding.emailText.setOnClickListener {
            toBindOrUnbind()
        }

        binding.phoneText.setOnClickListener {
            toBindOrUnbind()
        }
    }

    override fun initViewObservable() {
        super.initViewObservable()


        // Every bind-type change triggers a new status check, so the next click acts on the
        // current state.
        viewModel.events.boundType.observe(this, Observer {
            viewModel.checkWechatBindStatus()
        })
    }

    fun toBindOrUnbind() {
        bindStatus = viewModel.wechatBindStatus
        // Only a status of exactly 0 starts authorization; null or any other value opens the
        // unbind dialog.
        if (bindStatus == 0) {//同步接口查询到为未绑定直接调用微信登录
            if (!iwxapi!!.isWXAppInstalled) {
                ToastUtils.show(getString(R.string.no_wechat))
                return
            }

            // The request asks for the snsapi_userinfo scope and sends a fixed state value with
            // it.
            val req = SendAuth.Req()
            req.scope = "snsapi_userinfo";
            req.state = "wechat_syronia";

            iwxapi!!.sendReq(req);
        } else {
            val dialog = CenterPublicDialog(this, getString(R.string.unbind_wechat),
                getString(R.string.cancel), getString(R.string.confirm))
            dialog.setOnBtnClickListener(object : CenterPublicDialog.OnDialogClickListener {
                override fun rightClick() {
                    dialog.dismiss()
                    // Confirming submits type "-1" with an empty code.
                    viewModel.submitAuthCode("-1", "")
                }

                override fun leftClick() {
                    dialog.dismiss()
                }
            })
            XPopup.Builder(this).hasShadowBg(true).asCustom(dialog).show()
        }
    }

    override fun initViewModel(): SettingViewModel {
        val factory = SettingVMFactory.getInstance(application)
        return ViewModelProvider(
            this, factory
        ).get(SettingViewModel::class.java)
    }
}
