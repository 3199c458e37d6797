/*
 * Screen for writing a discussion post in a channel, with an optional linked video. initData
 * copies the channel and video ids and names from the intent into fields and the view model, then
 * initView and setVideoStatus decide which labels can be tapped. Picks that arrive through the
 * view model's selection events overwrite cid and vid and are written back to the view model, so
 * the fields and selectedChannelId/selectedVideoId stay in step. The publish button stays disabled
 * until onTextChanged sees enough text with a channel set, and tapping it sends cid, the text and
 * vid to addPost.
 */
package com.example.lib_community.ui.activity

import android.text.Editable
import android.text.TextWatcher
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import app.util.StringUtils
import com.example.lib_common.base.BaseActivity
import com.example.lib_common.widget.dialog.CenterPublicDialog
import com.example.lib_community.R
import com.example.lib_community.databinding.ActivityCreateDiscussBinding
import com.lxj.xpopup.XPopup

open class CreateDiscussActivity : BaseActivity<ActivityCreateDiscussBinding, CommunityCreateContentViewModel>(),
    TextWatcher {

    /**
     * Set from the launch cid in initData; when false, setVideoStatus locks the channel label and
     * always allows video picking.
     */
    var canSelect = true
    var cid:String?=null
    var cname:String?=null
    var vid:String?=null
    var videoName:String?=null
    var isVideoDetails = false

    override fun initContentView(savedInstanceState: Bundle?): Int =R.layout.activity_create_discuss

    override fun initData() {
        super.initData()
        viewModel.title.value = getString(R.string.send_discuss)
        viewModel.content.value = getString(R.string.release)
        viewModel.submitting.value = true
        viewModel.context.value = this
        binding.titleBar.ivBack.visibility = View.VISIBLE
        cid = StringUtils.nullToEmpty(intent.getStringExtra("cid"))
        vid = StringUtils.nullToEmpty(intent.getStringExtra("vid"))
        cname = StringUtils.nullToEmpty(intent.getStringExtra("cname"))
        videoName = StringUtils.nullToEmpty(intent.getStringExtra("videoName"))
        isVideoDetails = intent.getBooleanExtra("isVideoDetails", false)
        // Channel choice stays open only when the launch passes cid "0"; any other id fixes the
        // channel for this screen.
        canSelect = cid?.equals("0")!!
        viewModel.videoEnabled.value = isVideoDetails
        viewModel.selectedChannelId.value = cid
        viewModel.selectedVideoId.value = vid
        viewModel.contentInput.value = binding.etContent
        // Starts disabled; only onTextChanged, registered in initListener, turns it back on.
        binding.titleBar.tvRightTitle.isEnabled = false
        initView()
        initListener()
    }

    fun initListener(){
        binding.titleBar.ivBack.setOnClickListener {
            // Only non-empty text asks before leaving; with an empty box the back arrow closes at
            // once.
            if (binding.etContent.text.toString()!="") {
                val dialog = CenterPublicDialog(
                    this,
                    getString(R.string.sure_exit_release),
                    getString(R.string.cancel),
                    getString(R.string.confirm)
                )
                XPopup.Builder(this)
                        .dismissOnBackPressed(true)
                        .asCustom(dialog)
                        .show()
                // The left button just closes the dialog and keeps the draft, while the right one
                // closes it and finishes the activity.
                dialog.setOnBtnClickListener(object : CenterPublicDialog.OnDialogClickListener {
                    override fun leftClick() {
                        dialog.dismiss()
                    }

                    override fun rightClick() {
                        dialog.dismiss()
                        finish()
                    }
                })
            }else{
                finish()
            }
        }
        binding.etContent.addTextChangedListener(this)
        binding.titleBar.tvRightTitle.setOnClickListener {
            // cid and vid are read at tap time, so they reflect the latest picks from the
            // selection observers; vid is "" when no video is chosen.
            viewModel.addPost(cid, binding.etContent.text.toString(),vid)
        }
    }

    fun initView(){
        // Coming from video details, both labels are locked and show the passed names; otherwise
        // the video label's state comes from setVideoStatus.
        if (isVideoDetails) {
            binding.tvLabelOne.isEnabled = false
            binding.tvLabelTwo.isEnabled = false
            binding.tvLabelOne.text = cname
            binding.tvLabelTwo.text = videoName
        } else {
            binding.tvLabelOne.text = cname
            setVideoStatus()
        }
    }

    override fun initViewObservable() {
        super.initViewObservable()
        // A new channel resets the video pick through cleanVideoData, so a video from the previous
        // channel is not sent with the new one.
        viewModel.selectEvents.channelSelected.observe(this){model->
            binding.tvLabelOne.text=model.name
            cid = model.id.toString()
            viewModel.selectedChannelId.value = cid
            setVideoStatus()
            cleanVideoData()
        }
        viewModel.selectEvents.videoSelected.observe(this){model->
            if (model.id<0) {
                binding.tvLabelTwo.setText(R.string.select_video)
                vid = ""
            }else {
                binding.tvLabelTwo.text = model.name
                vid = model.id.toString()
            }
            viewModel.selectedVideoId.value = vid
        }
    }

    /**
     * With canSelect, video picking is greyed and disabled while cid is still "0" and enabled once
     * a real channel is set; without canSelect only the video label stays active.
     */
    private fun setVideoStatus() {
        if (canSelect) {
            if (cid == "0") {//当为0时，目前可以观看视频未启用
                binding.tvLabelTwo.isEnabled = false //禁用视频选择
                binding.tvLabelTwo.setTextColor(ContextCompat.getColor(this, R.color.c_C5C5C5))
                binding.tvLabelTwo.text = getString(R.string.select_video)
                binding.ivVideo.setImageResource(R.mipmap.can_not_select_arrow)
                binding.tvLabelTwo.setCompoundDrawablesWithIntrinsicBounds(
                    R.mipmap.can_not_select_video,
                    0,
                    0,
                    0
                )
            } else {
                binding.tvLabelTwo.isEnabled = true
                binding.tvLabelTwo.setTextColor(ContextCompat.getColor(this, R.color.c_333333))
                binding.ivVideo.setImageResource(R.mipmap.discuss_arrow_right)
                binding.tvLabelTwo.setCompoundDrawablesWithIntrinsicBounds(
                    R.mipmap.discuss_video,
                    0,
                    0,
                    0
                )
            }
        } else {
            binding.tvLabelOne.isEnabled = false //禁用频道选择
            binding.tvLabelTwo.isEnabled = true
            binding.tvLabelTwo.setTextColor(ContextCompat.getColor(this, R.color.c_333333))
            binding.ivVideo.setImageResource(R.mipmap.discuss_arrow_right)
            binding.tvLabelTwo.setCompoundDrawablesWithIntrinsicBounds(
                R.mipmap.discuss_video,
                0,
                0,
                0
            )
        }
    }

    /**
     * Clears the pick in both the field and the view model; enabled state and text colour are left
     * to setVideoStatus, which runs just before it.
     */
    private fun cleanVideoData(){
        vid = ""
        binding.ivVideo.setImageResource(R.mipmap.discuss_arrow_right)
        binding.tvLabelTwo.setText(R.string.select_video)
        viewModel.selectedVideoId.value = vid
    }
    override fun afterTextChanged(s: Editable?) {
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        // For example, 21 characters with cid "12" enables publishing, while 20 characters or cid
        // "" disables it and greys the button.
        if (s?.length!! > 20 && cid != "") {//有渠道并且输入内容大于20个字
            binding.titleBar.tvRightTitle.setTextColor(ContextCompat.getColor(this, R.color.c_333333))
            binding.titleBar.tvRightTitle.isEnabled = true
        } else {
            binding.titleBar.tvRightTitle.setTextColor(ContextCompat.getColor(this, R.color.c_20333333))
            binding.titleBar.tvRightTitle.isEnabled = false
        }
    }

    override fun initViewModel(): CommunityCreateContentViewModel {
        // ViewModelProvider hands back the same view model instance while this activity is
        // recreated, so drafts in it survive rotation.
        val factory = CommunityCreateContentVMFactory.getInstance(application)
        return ViewModelProvider(this,factory).get(CommunityCreateContentViewModel::class.java)
    }
}
