/*
 * Builds a screen for composing a debate post with a title, a body and two option fields, then
 * hands the trimmed text plus the channel and video ids from the launching intent to the view
 * model's addDebate. initData must run first: it seeds the view model, reads the extras and
 * disables the publish button before the listeners are attached. Each of the four text watchers
 * reruns setReleaseCanClick with its own new text and the other three fields, so the button turns
 * on only when all four are non-blank. Length limits are checked only on tap, and leaving with
 * body text asks for confirmation.
 */
package com.example.lib_community.ui.activity

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import com.example.lib_common.base.BaseActivity
import com.example.lib_common.widget.dialog.CenterPublicDialog
import com.example.lib_community.R
import com.example.lib_community.databinding.ActivityCreateDebateBinding
import com.lxj.xpopup.XPopup
import app.util.StringUtils
import app.util.ToastUtils

class CreateDebateActivity :
    BaseActivity<ActivityCreateDebateBinding, CommunityCreateContentViewModel>(), View.OnClickListener {


    /**
     * Channel and video ids come from intent extras in initData, are copied into the view model's
     * selection, and are passed again to addDebate on publish.
     */
    var vid:String?=null
    var cid:String?=null
    var cname:String?=null
    var videoName:String?=null


    /**
     * Read from the isVideoDetails extra, defaulting to false when absent, and mirrored into the
     * view model's videoEnabled.
     */
    var isVideoDetails:Boolean?=null
    override fun initViewModel(): CommunityCreateContentViewModel {
        val factory = CommunityCreateContentVMFactory.getInstance(application)
        // ViewModelProvider scoped to this activity returns the same view model instance across
        // configuration changes, built once through the shared factory.
        return ViewModelProvider(this, factory)[CommunityCreateContentViewModel::class.java]
    }

    override fun initContentView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_create_debate
    }

    override fun initData() {
        super.initData()
        viewModel.title.value = getString(R.string.send_debate)
        viewModel.content.value = getString(R.string.release)
        viewModel.submitting.value = true
        viewModel.context.value = this

        binding.titleBar.ivBack.visibility = View.VISIBLE
        cid= StringUtils.nullToEmpty(intent.getStringExtra("cid"))
        vid=StringUtils.nullToEmpty(intent.getStringExtra("vid"))

        cname= StringUtils.nullToEmpty(intent.getStringExtra("cname"))
        videoName= StringUtils.nullToEmpty(intent.getStringExtra("videoName"))
        isVideoDetails= intent.getBooleanExtra("isVideoDetails",false)

        viewModel.videoEnabled.value=isVideoDetails
        viewModel.selectedChannelId.value=cid
        viewModel.selectedVideoId.value=vid

        // Starts disabled because all four fields are empty; only setReleaseCanClick turns it back
        // on.
        binding.titleBar.tvRightTitle.isEnabled = false

        initListener()
    }

    fun initListener() {
        //发布
        binding.titleBar.tvRightTitle.setOnClickListener {

            // Length is counted after trimming, so a title of "  abcd " counts as 4 and is
            // rejected with a toast, since the minimum is 5 characters.
            val trimmedTitle = binding.etTitle.getText().trim()
            if (trimmedTitle.length < 5) {
                ToastUtils.show(getString(R.string.title_num))
                return@setOnClickListener
            }
            val trimmedContent = binding.etContent.getText().trim()
            // The body needs at least 10 characters after trimming; these limits are separate from
            // the non-blank rule that enabled the button.
            if (trimmedContent.length < 10) {
                ToastUtils.show(getString(R.string.content_num))
                return@setOnClickListener
            }
            val title = binding.etTitle.text.toString().trim()
            val content = binding.etContent.text.toString().trim()
            val optionOne = binding.etOptionsOne.text.toString().trim()
            val optionTwo = binding.etOptionsTwo.text.toString().trim()
            // Option texts get no length check here, only the non-blank requirement enforced
            // through the button state.
            viewModel.addDebate(title, content,optionOne
                ,optionTwo, cid, vid)


        }
        // Only the body field decides whether to confirm, and it is not trimmed, so a body of
        // spaces still prompts while text only in the title or options exits at once.
        binding.titleBar.ivBack.setOnClickListener {
            //返回
            if (binding.etContent.text.toString() != "") {
                val dialog = CenterPublicDialog(
                    this,
                    getString(R.string.sure_exit_release),
                    getString(R.string.cancel),
                    getString(R.string.confirm)
                )
                XPopup.Builder(this).dismissOnBackPressed(true).asCustom(dialog).show()
                // The right button closes both the dialog and the activity; the left only closes
                // the dialog.
                dialog.setOnBtnClickListener(object : CenterPublicDialog.OnDialogClickListener {
                    override fun rightClick() {
                        dialog.dismiss()
                        finish()
                    }

                    override fun leftClick() {
                        dialog.dismiss()
                    }

                })
            } else {
                finish()
            }

        }

        //点击删除一辩关注话题
        binding.ivOptionsOne.setOnClickListener(this)
        //点击删除二辩关注话题
        binding.ivOptionsTwo.setOnClickListener(this)



        //正文
        binding.etContent.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Counter shows the current untrimmed length, e.g. 42 typed characters give
                // 42/500.
                binding.tvContentNum.text = "${s?.length}/500"
                // Passes the new body text and the other three fields so all four are rechecked on
                // every keystroke.
                setReleaseCanClick(s?.toString()!!,binding.etTitle,binding.etOptionsOne,binding.etOptionsTwo)
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun afterTextChanged(s: Editable?) {

            }

        })
        //标题
        binding.etTitle.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                setReleaseCanClick(s?.toString()!!,binding.etContent,binding.etOptionsOne,binding.etOptionsTwo)
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun afterTextChanged(s: Editable?) {

            }
        })

        //一辩关注话题
        binding.etOptionsOne.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // The clear icon is shown only while the option has text.
                if (s!!.isNotEmpty()) {
                    binding.ivOptionsOne.visibility = View.VISIBLE
                } else {
                    binding.ivOptionsOne.visibility = View.GONE
                }
                setReleaseCanClick(s?.toString()!!,binding.etContent,binding.etTitle,binding.etOptionsTwo)
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun afterTextChanged(s: Editable?) {

            }

        })
        //二辩关注话题
        binding.etOptionsTwo.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (s!!.isNotEmpty()) {
                    binding.ivOptionsTwo.visibility = View.VISIBLE
                } else {
                    binding.ivOptionsTwo.visibility = View.GONE
                }
                setReleaseCanClick(s?.toString()!!,binding.etContent,binding.etOptionsOne,binding.etTitle)
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun afterTextChanged(s: Editable?) {

            }
        })


    }

    /**
     * Clearing with setText("") fires that option's watcher, which also hides the icon and
     * disables publish again, since the field is now empty.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.iv_options_one -> {
                //一辩关注话题
                binding.etOptionsOne.setText("")
                binding.ivOptionsOne.visibility = View.GONE
            }

            R.id.iv_options_two -> {
                //二辩关注话题
                binding.etOptionsTwo.setText("")
                binding.ivOptionsTwo.visibility = View.GONE
            }

        }
    }

    //判断一下 是否可以发布动态
    fun setReleaseCanClick(
        text: String,
        otherField1:EditText,
        otherField2:EditText,
        otherField3:EditText
                                   ) {

        // Checks stop at the first blank value after trimming; e.g. a title "Hello" with an option
        // of "   " keeps the button disabled.
        if (text.trim().toString() == "") {
            setReleaseNoClick()
        } else if (otherField1.text.toString().trim().toString() == "") {
            setReleaseNoClick()
        }else if (otherField2.text.toString().trim().toString() == "") {
            setReleaseNoClick()
        }else if (otherField3.text.toString().trim().toString() == "") {
            setReleaseNoClick()
        } else {
            binding.titleBar.tvRightTitle.isEnabled = true
            // The enabled state is also shown by color: c_333333 here, c_20333333 when disabled.
            binding.titleBar.tvRightTitle.setTextColor(ContextCompat.getColor(this, R.color.c_333333))
        }
    }

    //不可以发布的状态
    private fun setReleaseNoClick() {
        binding.titleBar.tvRightTitle.isEnabled = false
        binding.titleBar.tvRightTitle.setTextColor(ContextCompat.getColor(this, R.color.c_20333333))
    }
}
