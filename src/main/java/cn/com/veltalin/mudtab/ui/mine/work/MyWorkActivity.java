/*
 * Lets the user publish a picked local video. It reads the video path from the launching intent,
 * shows and saves the first frame as a cover, and collects a title, a description, a channel and
 * an originality flag. On release it uploads the video with the chosen cover through
 * MyWorkViewModel, then publishes using the id and URLs that come back. The observers in
 * initViewObservable carry each step forward, and the screen closes when a publish code arrives.
 * The videoUploaded and uploading flags are shared by the release click and the upload observer:
 * the first makes a later release reuse the uploaded files, and the second blocks a new upload
 * while one is running.
 */
package cn.com.veltalin.mudtab.ui.mine.work;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CompoundButton;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import cn.com.veltalin.mudtab.databinding.ActivityMyWorkBinding;
import cn.com.veltalin.mudtab.utils.PictureSelectHelper;

import com.example.lib_common.base.BaseActivity;
import com.example.lib_common.http.entity.CommonResult;
import com.example.lib_common.http.entity.CommunityVideoListEntity;
import com.example.lib_common.http.entity.UploadVideoEntity;
import com.example.lib_common.widget.dialog.CenterPublicDialog;
import com.example.lib_community.view.dialog.ChannelListDialog;
import com.luck.picture.lib.entity.LocalMedia;
import com.tencent.liteav.demo.superplayer.R;

import java.io.File;
import java.util.List;

import image.ImageLoader;
import loading.LoadingDialog;
import com.luck.picture.lib.basic.PictureSelector;
import com.lxj.xpopup.XPopup;
import app.util.ImageSaver;
import app.util.MediaFileUtils;
import app.util.ToastUtils;

public class MyWorkActivity extends BaseActivity<ActivityMyWorkBinding, MyWorkViewModel> {

    /**
     * Local file path taken from the "videoPath" intent extra; uploadVideo wraps it in a File when
     * release is pressed.
     */
    private String videoPath;
    private String defaultCoverPath; // 默认视频帧封面
    private String customCoverPath; // 用户自定义封面

    /**
     * Channel list cached from the first load, so later channel clicks reuse it instead of sending
     * another request.
     */
    private List<CommunityVideoListEntity.VideoListModel> videoList;
    /**
     * Id of the chosen channel, 0 until onChannelSelected runs; release only sends it once
     * tvChannel no longer shows the placeholder text, which happens only after a selection.
     */
    private int channelId;

    /**
     * 视频是否已经上传
     */
    private boolean videoUploaded = false;

    /**
     * 已上传的视频 ID
     */
    private String uploadedVideoId;

    /**
     * 已上传的视频 URL
     */
    private String uploadedVideoUrl;

    /**
     * 已上传的封面 URL
     */
    private String uploadedCoverUrl;

    /**
     * True from the moment an upload starts until a failed upload result or hideUploadProgress
     * clears it, so repeated release taps during an upload send nothing.
     */
    private boolean uploading = false;

    /**
     * Built in initLoadingDialog at the end of initData, which is why showLoading and hideLoading
     * check it for null.
     */
    LoadingDialog loadingDialog;

    @Override
    public void initData() {
        super.initData();
        viewModel.context.postValue(this);
        viewModel.pageTitle.postValue(getString(R.string.push_video));

        Intent intent = getIntent();
        videoPath = intent.getStringExtra("videoPath");

        new StringBuilder().append("selectVideoPath--").append(videoPath);
        // The extracted frame is both shown as the cover preview and saved to a file, because the
        // upload takes a file path rather than a Bitmap.
        Bitmap videoThumbnail = MediaFileUtils.getVideoFrame(videoPath);
        binding.coverImage.setImageBitmap(videoThumbnail);

        // The current milliseconds in the name give each save its own file, e.g. "SyroNia_" +
        // 1234567 + ".png".
        String fileName = "SyroNia_" + System.currentTimeMillis() + ".png";
        // Path of the saved frame, which uploadVideo falls back to when no custom cover was
        // picked.
        defaultCoverPath = ImageSaver.saveBitmapToGallery(fileName, videoThumbnail, this);

        initListeners();

        initLoadingDialog();
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        // 频道列表接口返回，显示频道列表选择弹窗
        viewModel.liveEvents.communityVideos.observe(this, new Observer<List<CommunityVideoListEntity.VideoListModel>>() {
            @Override
            public void onChanged(List<CommunityVideoListEntity.VideoListModel> videoListModels) {
                // Caching the list here lets onChannelClick skip the request on later clicks.
                videoList = videoListModels;
                showChannelDialog(videoListModels);
            }
        });
        // 上传视频的
        viewModel.liveEvents.uploadResult.observe(this, new Observer<CommonResult<UploadVideoEntity>>() {
            @Override
            public void onChanged(CommonResult<UploadVideoEntity> commonResult) {
                // Code 0 means success, and data then holds the server id and URLs; they are
                // stored so a later release, for example after a failed publish, publishes them
                // without uploading again.
                if (commonResult.code == 0) {
                    videoUploaded = true;
                    uploadedVideoUrl = commonResult.data.video_url;
                    uploadedCoverUrl = commonResult.data.cover_url;
                    uploadedVideoId = commonResult.data.id + "";
                    // Title, description, channel and switch are read at upload completion, not at
                    // the tap, so edits made during the upload are what gets published; "1" marks
                    // the work as original and "0" as not.
                    viewModel.publishVideo(binding.inputTitle.getText().toString().trim(), binding.inputDesc.getText().toString().trim(), channelId + "", binding.originalSwitch.isChecked() ? "1" : "0", commonResult.data.id + "", commonResult.data.video_url, commonResult.data.cover_url);
                } else {
                    // Clearing the flag on a failed upload lets the next release tap retry it.
                    uploading = false;
                }
            }
        });
        // 发布
        viewModel.liveEvents.publishCode.observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer integer) {
                // Any publish code closes the screen, because its value is not checked here.
                finish();
            }
        });
    }

    private void initListeners() {
        binding.inTitle.ivBack.setOnClickListener((v) -> {
            onBackClick(v);
        });
        binding.coverContainer.setOnClickListener((v) -> {
            onCoverClick(v);
        });
        binding.tvChannel.setOnClickListener((v) -> {
            onChannelClick(v);
        });
        binding.originalSwitch.setOnCheckedChangeListener((v, isCheck) -> {
            onOriginalCheckChanged(v, isCheck);
        });
        binding.releaseBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 判断数据是否填写完整
                if (TextUtils.isEmpty(binding.inputTitle.getText().toString().trim())) {
                    ToastUtils.show(getString(R.string.video_push_title));
                } else if (binding.tvChannel.getText().toString().equals(getString(R.string.channel_name))) {
                    ToastUtils.show(getString(R.string.video_push_channel_empty));
                } else {
                    // 判断该视频是否已经上传
                    if (videoUploaded) {
                        viewModel.publishVideo(binding.inputTitle.getText().toString().trim(), binding.inputDesc.getText().toString().trim(), channelId + "", binding.originalSwitch.isChecked() ? "1" : "0", uploadedVideoId, uploadedVideoUrl, uploadedCoverUrl);
                    } else {
                        // 上传
                        if (!uploading) {
                            uploading = true;
                            uploadVideo(new File(videoPath));
                        }
                    }
                }


            }
        });
        binding.inputTitle.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Above 80 trimmed characters the toast shows and the counter keeps its last
                // value, but the text itself is not cut; for example, 80 characters show "80/80"
                // and 81 show the toast.
                if (s.toString().trim().length() > 80) {
                    ToastUtils.show(getString(R.string.work_title_max));
                } else {
                    binding.inTitleCount.setText(s.toString().trim().length() + "/80");
                }
                // The release button is enabled only with a non-blank title and a chosen channel;
                // onChannelSelected covers the other order, where the channel is picked after the
                // title.
                if (s.toString().trim().length() > 0 && !binding.tvChannel.getText().toString().equals(getString(R.string.channel_name))) {
                    binding.releaseBtn.setEnabled(true);
                    binding.releaseBtn.setAlpha(1f);
                } else {
                    binding.releaseBtn.setEnabled(false);
                    binding.releaseBtn.setAlpha(0.5f);
                }
            }
        });
        binding.inputDesc.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Uses the same pattern as the title with a 200-character limit; the description
                // is optional and does not affect the release button.
                if (s.toString().trim().length() > 200) {
                    ToastUtils.show(getString(R.string.work_info_max));
                } else {
                    binding.inputCount.setText(s.toString().trim().length() + "/200");
                }
            }
        });
    }

    private void initLoadingDialog() {
        loadingDialog = new LoadingDialog.Builder(this)
                .setMessage(getString(R.string.loading))
                .setCancelable(true)
                .setCancelOutside(true)
                .create();
    }

    private void onBackClick(View view) {
        onBackPressed();
    }

    /**
     * 更换封面
     */
    private void onCoverClick(View v) {
        // Opens the picture picker through PictureSelectHelper; the chosen image returns in
        // onActivityResult and becomes customCoverPath.
        PictureSelectHelper.openCamera(this, 1, true);
    }

    /**
     * 选择频道
     */
    private void onChannelClick(View v) {

        // The first click only requests the list, and the communityVideos observer then opens the
        // dialog once the load returns.
        if (videoList == null) {
            viewModel.loadCommunityVideos();
        } else {
            showChannelDialog(videoList);
        }

    }

    /**
     * 显示频道选择弹窗
     */
    private void showChannelDialog(List<CommunityVideoListEntity.VideoListModel> videoListModels) {
        ChannelListDialog channelListDialog = new ChannelListDialog(this, videoListModels, "");
        new XPopup.Builder(this)
                .moveUpToKeyboard(false)
                .dismissOnBackPressed(false)
                .hasStatusBar(false)
                .enableDrag(false)
                .asCustom(channelListDialog)
                .show();
        channelListDialog.setSelectListener(new ChannelListDialog.OnChannelSelectListener() {
            @Override
            public void onVideoSelected(CommunityVideoListEntity.VideoListModel name) {

            }

            @Override
            public void onChannelSelected(CommunityVideoListEntity.VideoListModel name) {
                // Replacing the placeholder text here is what both the release check and the title
                // watcher test for to decide that a channel is chosen.
                binding.tvChannel.setText(name.name);
                channelId = name.id;
                if (binding.inputTitle.getText().toString().trim().length() > 0) {
                    binding.releaseBtn.setEnabled(true);
                    binding.releaseBtn.setAlpha(1f);
                }
            }
        });
    }

    /**
     * 上传视频
     */
    private void uploadVideo(File file) {
        // A custom cover picked through onActivityResult wins; otherwise the saved first frame is
        // uploaded as the cover.
        String coverPath = TextUtils.isEmpty(customCoverPath) ? defaultCoverPath : customCoverPath;
        viewModel.uploadVideo(file, new File(coverPath));
    }

    public void showLoading() {
        if (loadingDialog != null) {
            loadingDialog.show();
        }
    }

    public void hideLoading() {
        if (loadingDialog != null) {
            loadingDialog.cancel();
        }
    }

    /**
     * 更新上传进度
     */
    public void showUploadProgress(int percent) {
        binding.llVideoProgress.setVisibility(View.VISIBLE);
        String title = getString(R.string.upload_progress);
        // The progress row shows the localized label followed by the number, for example the label
        // then "45%".
        binding.videoProgress.setText(title + percent + "%");
    }

    /**
     * 隐藏上传进度
     */
    public void hideUploadProgress() {
        // Resetting uploading here as well as on a failed result lets release start a new upload
        // once progress is hidden.
        uploading = false;
        binding.llVideoProgress.setVisibility(View.GONE);
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_my_work;
    }

    @Override
    public MyWorkViewModel initViewModel() {
        MyWorkVMFactory factory = MyWorkVMFactory.getInstance(getApplication());
        return new ViewModelProvider(this, factory).get(MyWorkViewModel.class);
    }

    private void onOriginalCheckChanged(CompoundButton button, boolean isChecked) {
        if (isChecked) {
            binding.originalSwitch.setChecked(true);
        } else {
            binding.originalSwitch.setChecked(false);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only resultCode is checked; the real path of the first selected media item becomes the
        // custom cover for the next upload and replaces the preview.
        if (resultCode == Activity.RESULT_OK) {
            List<LocalMedia> mSelectList = PictureSelector.obtainSelectorList(data);
            customCoverPath = mSelectList.get(0).getRealPath();
            ImageLoader.load(getBaseContext(), binding.coverImage, customCoverPath);
        }
    }

    @Override
    public void onBackPressed() {
        // Both the system back key and the title bar's back icon land here; only the right
        // (confirm) button finishes the activity, while the left one just closes the dialog.
        CenterPublicDialog backTagDialog = new CenterPublicDialog(this, getString(R.string.sure_exit_release), getString(R.string.cancel), getString(R.string.confirm));
        XPopup.Builder builder = new XPopup.Builder(this);
        builder.isDestroyOnDismiss(true)
                .dismissOnTouchOutside(true)
                .hasShadowBg(true)
                .asCustom(backTagDialog)
                .show();

        backTagDialog.setOnBtnClickListener(new CenterPublicDialog.OnDialogClickListener() {
            @Override
            public void leftClick() {
                backTagDialog.dismiss();
            }

            @Override
            public void rightClick() {
                backTagDialog.dismiss();
                finish();
            }
        });
    }
}
