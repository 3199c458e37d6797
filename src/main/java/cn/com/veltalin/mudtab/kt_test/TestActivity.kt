/*
 * A test screen that reuses the about-us layout and the settings view model, with the model built
 * through the SettingVMFactory singleton. After initData runs, tapping the version text builds a
 * share dialog and shows it as an XPopup custom popup with a shadowed background.
 */
package cn.com.veltalin.mudtab.kt_test

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import com.tencent.liteav.demo.superplayer.R
import cn.com.veltalin.mudtab.adapter.VideoListAdapter
import cn.com.veltalin.mudtab.databinding.ActivityAboutUsBinding
import cn.com.veltalin.mudtab.ui.setting.SettingVMFactory
import cn.com.veltalin.mudtab.ui.setting.SettingViewModel
import com.example.lib_common.base.BaseActivity
import com.example.lib_common.share.ShareDialog
import com.lxj.xpopup.XPopup

class TestActivity: BaseActivity<ActivityAboutUsBinding?, SettingViewModel?>() {
    /**
     * Assigned only inside the click handler, so reading it before the first tap throws
     * UninitializedPropertyAccessException.
     */
    lateinit var shareDialog: ShareDialog
    lateinit var list: kotlin.collections.ArrayList<String>
    var videoListAdapter: VideoListAdapter? = null

    var test: String = "test"
    override fun initContentView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_about_us;
    }

    override fun initData() {
        super.initData()
        list = kotlin.collections.ArrayList<String>()

        binding!!.versionText.text = "hhaha"

        binding!!.versionText.setOnClickListener {
            // Each tap builds a new dialog and replaces the previous reference.
            shareDialog = ShareDialog(this, "111", "", "1111", "111", "");
            XPopup.Builder(this).hasShadowBg(true).asCustom(shareDialog).show()
        }

    }

    override fun initViewModel(): SettingViewModel {
        val factory: SettingVMFactory = SettingVMFactory.getInstance(application)
        // ViewModelProvider keeps one SettingViewModel per activity across configuration changes,
        // and calls the factory only when none exists yet.
        return ViewModelProvider(this, factory).get(SettingViewModel::class.java)
    }

    override fun initViewObservable() {
        super.initViewObservable()
        // This local function reads the test field and prints it only while it still equals
        // "test".
        fun testMethod() {
            if (test == "test"){
                print(test)
            }
        }
        print(testMethod())
    }
}
