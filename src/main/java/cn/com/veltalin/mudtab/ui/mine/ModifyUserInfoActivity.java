/*
 * Lets the user edit a profile's nickname, sex, birthday and avatar. Starting values come in as
 * intent extras and are shown at once. Each edit is sent to MineViewModel: updateUserField with
 * code 2 for sex or 3 for birthday, updateNickname, or uploadAvatar. The picked sex or birthday
 * text is kept in a field and put on screen only when updateResult echoes the matching code back.
 * An avatar goes from the picker to onActivityResult, then through compression, then to upload,
 * and most update results post EventMessage 10001 on EventBus.
 */
package cn.com.veltalin.mudtab.ui.mine;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import cn.com.veltalin.mudtab.databinding.ActivityModifyUserinfoBinding;
import cn.com.veltalin.mudtab.utils.GlideImageLoader;
import cn.com.veltalin.mudtab.utils.UCropChooseEngine;

import com.example.lib_common.base.BaseActivity;
import com.example.lib_common.http.entity.UserInfoEntity;
import com.luck.picture.lib.entity.LocalMedia;
import com.tencent.liteav.demo.superplayer.R;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.regex.Pattern;

import org.greenrobot.eventbus.EventBus;

import event.EventMessage;

import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import app.util.KeyboardUtils2;
import app.util.PickerUtils;
import app.util.StringUtils;
import app.util.ToastUtils;

import image.ImageLoader;

public class ModifyUserInfoActivity extends BaseActivity<ActivityModifyUserinfoBinding, MineViewModel> implements TextView.OnEditorActionListener {

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_modify_userinfo;
    }

    @Override
    public MineViewModel initViewModel() {
        MineVMFactory factory = MineVMFactory.getInstance(getApplication());
        // ViewModelProvider scoped to this activity hands back the same MineViewModel across
        // configuration changes, built by the shared factory when none exists yet.
        return new ViewModelProvider(this, factory).get(MineViewModel.class);
    }

    /**
     * Filled in initData in the order man, woman, secrecy; the sex picker's first index (options1)
     * reads straight from this list.
     */
    private List<String> sexOptions = new ArrayList<>();
    private int sex;
    private String birthday;
    private String nickName;
    private String avatar;
    private int fid;
    /**
     * Holds the yyyy-MM-dd birthday sent with code 3 until updateResult reports 3 and it is shown.
     */
    private String formattedBirthday;
    /**
     * Holds the chosen sex label sent with code 2 until updateResult reports 2 and it is shown.
     */
    private String selectedSex;

    @Override
    public void initData() {
        super.initData();
        sexOptions.add(getString(R.string.man));
        sexOptions.add(getString(R.string.woman));
        sexOptions.add(getString(R.string.secrecy));
        // Missing int extras fall back to 0, and missing string extras are null.
        sex = getIntent().getIntExtra("sex", 0);
        birthday = getIntent().getStringExtra("birthday");
        nickName = getIntent().getStringExtra("nickName");
        avatar = getIntent().getStringExtra("avatar");
        fid = getIntent().getIntExtra("fid", 0);

        viewModel.titleLiveData.setValue(getString(R.string.info_change));
        binding.nicknameEdit.setText(nickName);
        // The empty-string concatenation turns the number into text, because setText with a bare
        // int would be read as a string resource id; fid 0 shows as "0".
        binding.fidText.setText("" + fid);
        // A null or empty birthday shows the "setting" prompt instead of a date.
        binding.birthdayText.setText(StringUtils.nullToEmpty(birthday).equals("") ? getString(R.string.setting) : birthday);
        binding.sexText.setText(StringUtils.getSexText(this, sex));

        ImageLoader.load(this, binding.avatarImage, avatar);
        // Keyboard action keys pressed in the nickname field are routed to onEditorAction below.
        binding.nicknameEdit.setOnEditorActionListener(this);
        initListener();
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        viewModel.liveData.updateResult.observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(@Nullable Integer integer) {
                // Codes match those passed to updateUserField: 1 only hides the keyboard, while 2
                // and 3 show the value saved in selectedSex or formattedBirthday when the pick was
                // made.
                switch (integer) {
                    case 1:
                        KeyboardUtils2.hideKeyboard(binding.nicknameEdit,ModifyUserInfoActivity.this);
                        break;
                    case 2:
                        binding.sexText.setText(selectedSex);
                        break;
                    case 3:
                        binding.birthdayText.setText(formattedBirthday);
                        break;
                }
                // Every code, including ones without a case, ends by handing EventMessage 10001 to
                // EventBus. The same happens after a nickname change and in onDestroy.
                EventBus.getDefault().post(new EventMessage<>(10001));
            }
        });

        viewModel.liveData.userInfoResult.observe(this, new Observer<UserInfoEntity>() {
            @Override
            public void onChanged(@Nullable UserInfoEntity entity) {
                // A reloaded profile overwrites the nickname field and avatar, so the screen shows
                // what the server returned rather than what was typed.
                binding.nicknameEdit.setText(entity.nickname);
                ImageLoader.load(ModifyUserInfoActivity.this, binding.avatarImage, entity.avatar);
            }
        });

        viewModel.liveData.nicknameResult.observe(this, new Observer<String>() {
            @Override
            public void onChanged(@Nullable String s) {
                // After a nickname update: hide the keyboard, notify listeners, then reload the
                // profile, which comes back through userInfoResult.
                KeyboardUtils2.hideKeyboard(binding.nicknameEdit, ModifyUserInfoActivity.this);
                EventBus.getDefault().post(new EventMessage<>(10001));
                refreshUserInfo();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // requestCode is not checked, so any successful result is read as a picker result.
        if (resultCode == RESULT_OK) {
            List<LocalMedia> selectList = PictureSelector.obtainSelectorList(data);
            // Only the first item is used, matching the single-selection mode set in
            // openImagePicker.
            LocalMedia localMedia = selectList.get(0);
            // The cropped file's path is taken, since a crop engine is set on the picker.
            String realImagePath = localMedia.getCutPath();
            uploadAvatar(realImagePath);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Listeners get 10001 on exit too, even when nothing was changed.
        EventBus.getDefault().post(new EventMessage<>(10001));
    }

    private void initListener() {
        binding.avatarImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openImagePicker();
            }
        });

        binding.sexText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                KeyboardUtils2.hideKeyboard(binding.nicknameEdit, ModifyUserInfoActivity.this);
                // Empty title and first option preselected.
                PickerUtils.showOptionsPicker("", 0, sexOptions, ModifyUserInfoActivity.this, new OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int options2, int options3, View v) {
                        if (sexOptions.size() > 0) {
                            selectedSex = sexOptions.get(options1);
                            // The chosen label is mapped to the value the server expects and sent
                            // with code 2.
                            String value = StringUtils.getSexValue(selectedSex);
                            viewModel.updateUserField(value, 2);
                        }
                    }
                });
            }
        });

        binding.birthdayText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                KeyboardUtils2.hideKeyboard(binding.nicknameEdit, ModifyUserInfoActivity.this);
                PickerUtils.showTimePicker(ModifyUserInfoActivity.this, birthday + "", new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        // The picked date is formatted as text, e.g. 5 March 1990 becomes
                        // "1990-03-05", then sent with code 3.
                        formattedBirthday = StringUtils.formatDate(date, "yyyy-MM-dd");
                        viewModel.updateUserField(formattedBirthday,3);
                    }
                });
            }
        });
    }

    /**
     * The picked path goes through Luban. The File passed to onSuccess is uploaded; on error the
     * picked file itself is uploaded, when a path was picked.
     */
    private void uploadAvatar(String imagePath){
        Luban.with(this).load(imagePath).setCompressListener(new OnCompressListener() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(File file) {
                viewModel.uploadAvatar(file);
            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                if (imagePath != null) {
                    viewModel.uploadAvatar(new File(imagePath));
                }
            }
        }).launch();
    }

    private void openImagePicker() {
        // Opens the gallery for images only, one at a time, with Glide thumbnails and UCrop
        // cropping; the pick comes back to onActivityResult.
        PictureSelector.create(this)
                .openGallery(SelectMimeType.ofImage())
                .setImageEngine(GlideImageLoader.getInstance())
                .setCropEngine(new UCropChooseEngine(this))
                .setSelectionMode(1)
                .setMinSelectNum(0)
                .forResult(188);// request code of the picker result
    }

    private boolean isValidNickname(String nickname) {
        // One to ten characters, each a Java word character (ASCII letter, digit or underscore) or
        // a CJK ideograph from U+4E00 to U+9FA5; "tom_01" passes, "tom 01" fails on the space,
        // eleven letters fail on length.
        String nicknamePattern = "^[\\w\\u4e00-\\u9fa5]{1,10}$";
        Pattern pattern = Pattern.compile(nicknamePattern);
        return pattern.matcher(nickname).matches();
    }

    private void submitNickname() {
        // Empty text gets its own message before the format check, and both failures return
        // without calling the view model.
        if (TextUtils.equals(binding.nicknameEdit.getText().toString(), "")) {
            ToastUtils.show(getString(R.string.modify_name_tips2));
            return;
        }
        if (!isValidNickname(binding.nicknameEdit.getText().toString())) {
            ToastUtils.show(getString(R.string.modify_name_tips1));
            return;
        }
        viewModel.updateNickname(binding.nicknameEdit.getText().toString());
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        new StringBuilder().append("onEditorAction: ").append(actionId);
        // Only the Send action submits, yet true is returned for every action, so the editor
        // treats each one as handled.
        if (actionId == EditorInfo.IME_ACTION_SEND) {
            submitNickname();
        }
        return true;
    }

    private void refreshUserInfo() {
        viewModel.loadUserInfo(false);
    }
}
