/*
 * Shows one message's time and content. It reads the message id passed by MessageFragment, asks
 * its own MessageViewModel for the details, and fills the two text views when the detail event
 * fires.
 */
package cn.com.veltalin.mudtab.ui.message.message_details;

import android.os.Bundle;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import cn.com.veltalin.mudtab.databinding.ActivityMessageDetailsBinding;
import cn.com.veltalin.mudtab.ui.message.MessageVMFactory;
import cn.com.veltalin.mudtab.ui.message.MessageViewModel;

import com.example.lib_common.base.BaseActivity;
import com.example.lib_common.http.entity.MessageDetailsEntity;
import cn.com.veltalin.mudtab.R;

/**
 * 消息详情
 */
public class MessageDetailsActivity extends BaseActivity<ActivityMessageDetailsBinding, MessageViewModel> {

    private String title, messageId;

    private void initListener() {

    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_message_details;
    }

    @Override
    public void initData() {
        super.initData();
        title = getIntent().getStringExtra("title");
        // These extra keys match the bundle keys that MessageFragment's item click puts in.
        messageId = getIntent().getStringExtra("msgId");
        initListener();
        viewModel.loadDetails(messageId);
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        viewModel.events.detail.observe(this, new Observer<MessageDetailsEntity>() {
            @Override
            public void onChanged(MessageDetailsEntity messageDetailsEntity) {
                // titleText receives the datetime field; the message title goes to the view
                // model's title LiveData inside loadDetails.
                binding.titleText.setText(messageDetailsEntity.datetime);
                binding.contentText.setText(messageDetailsEntity.content);
            }
        });
    }

    @Override
    public MessageViewModel initViewModel() {
        // This uses the same factory as the list screen, but the provider is scoped to this
        // activity, so the details screen gets a separate view model instance.
        MessageVMFactory factory = MessageVMFactory.getInstance(getApplication());
        return new ViewModelProvider(this, factory).get(MessageViewModel.class);
    }
}
