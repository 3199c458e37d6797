/*
 * Hosts the message list screen: it hands BaseActivity the activity_message_list layout and builds
 * its MessageViewModel through ViewModelProvider with the factory from MessageVMFactory.
 */
package cn.com.veltalin.mudtab.ui.message

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import com.tencent.liteav.demo.superplayer.R
import cn.com.veltalin.mudtab.databinding.ActivityMessageListBinding
import com.example.lib_common.base.BaseActivity

open class MessageListActivity : BaseActivity<ActivityMessageListBinding, MessageViewModel>() {

    override fun initContentView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_message_list
    }

    override fun initViewModel(): MessageViewModel {
        // The factory receives the application so ViewModelProvider can build MessageViewModel,
        // and the provider keeps that instance for this activity across configuration changes.
        val factory = MessageVMFactory.getInstance(application)
        return ViewModelProvider(
            this, factory
        ).get(MessageViewModel::class.java)
    }
}
