/*
 * Hosts the app's main tabs: a ViewPager of fragments driven by a bottom navigation view, plus the
 * startup checks that run when the screen is built. initData keeps the screen on, builds the
 * pages, wires the navigation, asks MainViewModel to check the rules and opens any shared link
 * from the intent. The rules result either shows the agreement dialog or starts the SDK and checks
 * for an upgrade. EventBus messages can switch tabs, submit agreement or open the label screen,
 * and a video picked from the publish tab comes back through onActivityResult to be size-checked
 * and previewed.
 */
package cn.com.veltalin.mudtab.ui.main;

import android.app.NotificationManager;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.R;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager.widget.ViewPager;

import cn.com.veltalin.mudtab.application.MyApplication;
import cn.com.veltalin.mudtab.databinding.ActivityMainBinding;
import cn.com.veltalin.mudtab.ui.ai.AiFragment;
import cn.com.veltalin.mudtab.ui.home.HomeFragment;
import cn.com.veltalin.mudtab.ui.label.LabelActivity;
import cn.com.veltalin.mudtab.ui.login.LoginActivity;
import cn.com.veltalin.mudtab.ui.message.MessageFragment;
import cn.com.veltalin.mudtab.ui.mine.MineFragment;
import cn.com.veltalin.mudtab.ui.mine.work.MyWorkPreViewActivity;
import cn.com.veltalin.mudtab.ui.video.VideoDetailsActivity;
import cn.com.veltalin.mudtab.utils.PictureSelectHelper;
import cn.com.veltalin.mudtab.widget.dialog.AgreementDialog;
import cn.com.veltalin.mudtab.widget.dialog.AppUpgradeDialog;

import com.example.lib_common.adapter.FragmentAdapter;
import com.example.lib_common.base.BaseActivity;
import com.example.lib_common.base.BaseApplication;
import com.example.lib_common.http.entity.CommonResult;
import com.example.lib_common.http.entity.UpgradeEntity;
import com.example.lib_community.ui.fragment.CommunityFragment;
import com.example.lib_community.ui.fragment.discuss.CommunityDetailsActivity;
import com.luck.picture.lib.entity.LocalMedia;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.util.KeyboardUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import event.EventMessage;

import org.greenrobot.eventbus.ThreadMode;

import com.luck.picture.lib.basic.PictureSelector;

import com.luck.picture.lib.config.SelectMimeType;

import router.ActivityRouter;

import app.util.AppInfoUtils;
import app.util.MediaFileUtils;
import app.util.StringUtils;
import app.util.ToastUtils;

public class MainActivity extends BaseActivity<ActivityMainBinding, MainViewModel> {


    private HomeFragment homeFragment;
    private MessageFragment messageFragment;
    private CommunityFragment communityFragment;
    private MineFragment mineFragment;
    private AiFragment aiFragment;
    /**
     * Index of the page the ViewPager last settled on, kept by the page listener; the delayed tab
     * fixes use it to put the navigation check back after publish or a login redirect.
     */
    private int selectedPage;
    /**
     * Time of the last back press that only showed the exit hint; starting at 0 makes the first
     * press always show the hint.
     */
    private long lastBackTime = 0;
    /**
     * While this is false the pager holds three pages: 0 home, 1 community, 2 mine. When it is
     * true the AI page sits at 2 and mine moves to 3.
     */
    private boolean hasAiTab = false; // 开关：是否包含AI页面

    /**
     * The notification permission request is made right after the rules request starts, without
     * waiting for its result.
     */
    private void checkAgreement() {
        viewModel.checkRules();
        requestNotificationPermission();
    }

    private void requestNotificationPermission() {
        // The notification runtime permission exists only from API 33, so older versions skip the
        // request; it is asked for only while notifications are currently off.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            NotificationManager notificationManager = getSystemService(NotificationManager.class);
            if (notificationManager.areNotificationsEnabled() == false) {
                requestPermissions(new String[]{android.Manifest.permission.POST_NOTIFICATIONS}, 0);
            }
        }
    }

    private void setupFragments() {
        // Each getter first looks up a fragment by its class-name tag, so after the activity is
        // recreated the existing instances are reused rather than duplicated.
        homeFragment = getHomeFragment();
        messageFragment = getMessageFragment();
        communityFragment = getCommunityFragment();
        mineFragment = getMineFragment();
        if (hasAiTab) {
            aiFragment = getAiFragment();
        }
        // The order of this list fixes the page indices used by onNavItemSelected and
        // handlerEventBusData.
        List<Fragment> mFragments = new ArrayList<>();
        mFragments.clear();
        mFragments.add(homeFragment);
        mFragments.add(communityFragment);
        if (hasAiTab) {
            mFragments.add(aiFragment);
        }
        mFragments.add(mineFragment);

        FragmentAdapter fragmentAdapter = new FragmentAdapter(getSupportFragmentManager(), mFragments);
        binding.viewPager.setAdapter(fragmentAdapter);
        // A limit of 4 keeps every page alive when switching tabs, even with the AI page added.
        binding.viewPager.setOffscreenPageLimit(4);
        binding.viewPager.setCurrentItem(0);
    }

    /**
     * Always returns true, which lets the navigation view check the tapped item. The publish and
     * logged-out cases undo that by re-checking selectedPage 100 ms later, after the view has
     * applied its own check.
     */
    private boolean onNavItemSelected(MenuItem item) {
        KeyboardUtils.hideSoftInput(binding.viewPager);
        switch (item.getItemId()) {
            case R.id.home:
                binding.viewPager.setCurrentItem(0);
                break;
            case androidx.transition.R.id.message:
                // The message item posts event 20005 before switching to page 1.
                EventBus.getDefault().post(new EventMessage<>(20005));
                binding.viewPager.setCurrentItem(1);
                break;
            case cn.com.veltalin.mudtab.R.id.knowledge:
                EventBus.getDefault().post(new EventMessage<>(20005));
                if (MyApplication.getInstance().isLoggedIn()) {
                    EventBus.getDefault().post(new EventMessage<>(10001));
                    // When logged in, this item goes to the last page, whose index depends on
                    // hasAiTab.
                    binding.viewPager.setCurrentItem(hasAiTab ? 3 : 2);
                } else {
                    ActivityRouter.getInstance().startActivity(MainActivity.this, LoginActivity.class);
                    binding.navView.postDelayed(this::selectTabAfterLogin, 100); // 延迟更新状态
                }
                break;
            case cn.com.veltalin.mudtab.R.id.publish:
                if (MyApplication.getInstance().isLoggedIn()) {
                    // The picker is opened for videos with a count of 1. The publish tab never
                    // becomes the current page, so the check is put back on the previous tab.
                    PictureSelectHelper.openPicker(MainActivity.this, SelectMimeType.ofVideo(), 1, false);
                    binding.navView.postDelayed(this::selectTabAfterPublish, 100); // 延迟更新状态
                } else {
                    ActivityRouter.getInstance().startActivity(MainActivity.this, LoginActivity.class);
                    binding.navView.postDelayed(this::selectTabAfterPublishLogin, 100); // 延迟更新状态
                }
                break;
        }

        return true;
    }

    /**
     * The dialog cannot be closed with back, so the user must act on it; agreeing dismisses it and
     * moves on to the upgrade check.
     */
    private void showAgreement(boolean needAgree) {
        AgreementDialog agreementDialog = new AgreementDialog(this, needAgree);
        new XPopup.Builder(this)
                .dismissOnBackPressed(Boolean.FALSE)
                .asCustom(agreementDialog)
                .show();
        agreementDialog.setOnViewClickListener(new AgreementDialog.OnAgreeListener() {
            @Override
            public void onAgree() {
                agreementDialog.dismiss();
                checkUpgrade();
            }
        });
    }

    private void checkUpgrade() {
        viewModel.checkUpgrade();
    }

    private void selectTabAfterLogin() {
        binding.navView.getMenu().getItem(selectedPage).setChecked(true);
    }

    private void selectTabAfterPublish() {
        binding.navView.getMenu().getItem(selectedPage).setChecked(true);
    }

    private void selectTabAfterPublishLogin() {
        binding.navView.getMenu().getItem(selectedPage).setChecked(true);
    }

    private void initListener() {
        binding.navView.setItemIconTintList(null);
        binding.navView.setBackgroundColor(getResources().getColor(cn.com.veltalin.mudtab.R.color.colorBarBg));
        binding.navView.setOnNavigationItemSelectedListener(item -> onNavItemSelected(item));
        binding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                selectedPage = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

    }

    public void handleExit() {
        // Two back presses within 2000 ms exit the app. A press at time t shows the hint and
        // stores t; a second press at t+1500 finds 1500 ≤ 2000 and calls exitApp. A press at
        // t+2500 instead shows the hint again and restarts the timer.
        if (System.currentTimeMillis() - lastBackTime > 2 * 1000) {
            // 显示提示信息
            Toast.makeText(getApplicationContext(), "再按一次退出程序", Toast.LENGTH_SHORT).show();

            // 记录第一次按完的时间
            lastBackTime = System.currentTimeMillis();
        } else {
            // 退出应用程序
            ActivityRouter.getInstance().exitApp(BaseApplication.getInstance(), false);
        }
    }


    public HomeFragment getHomeFragment() {
        homeFragment = (HomeFragment) getSupportFragmentManager().findFragmentByTag(HomeFragment.class.getName());
        if (homeFragment == null) {
            homeFragment = new HomeFragment();
        }

        return homeFragment;
    }

    public AiFragment getAiFragment() {
        aiFragment = (AiFragment) getSupportFragmentManager().findFragmentByTag(AiFragment.class.getName());
        if (aiFragment == null) {
            aiFragment = new AiFragment();
        }

        return aiFragment;
    }

    public MessageFragment getMessageFragment() {
        messageFragment = (MessageFragment) getSupportFragmentManager().findFragmentByTag(MessageFragment.class.getName());
        if (messageFragment == null) {
            messageFragment = new MessageFragment();
        }

        return messageFragment;
    }

    public CommunityFragment getCommunityFragment() {
        communityFragment = (CommunityFragment) getSupportFragmentManager().findFragmentByTag(CommunityFragment.class.getName());
        if (communityFragment == null) {
            communityFragment = new CommunityFragment();
        }

        return communityFragment;
    }

    public MineFragment getMineFragment() {
        mineFragment = (MineFragment) getSupportFragmentManager().findFragmentByTag(MineFragment.class.getName());
        if (mineFragment == null) {
            mineFragment = new MineFragment();
        }

        return mineFragment;
    }

    @Override
    public MainViewModel initViewModel() {
        MainVMFactory factory = MainVMFactory.getInstance(getApplication());
        return new ViewModelProvider(this, factory).get(MainViewModel.class);
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return cn.com.veltalin.mudtab.R.layout.activity_main;
    }


    @Override
    public void initData() {
        super.initData();

        // The screen stays on for as long as this window is shown.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        setupFragments();

        initListener();

        checkAgreement();

        handleShareIntent();
    }

    String shareType;
    String shareId;

    void handleShareIntent() {
        // Missing extras become empty strings, so the equals checks below never see null, and an
        // intent without share data opens nothing.
        shareType = StringUtils.nullToEmpty(getIntent().getStringExtra("shareType"));
        shareId = StringUtils.nullToEmpty(getIntent().getStringExtra("shareId"));
        // A "vid" share opens the video screen by its number under "vid_no", and a "post" share
        // opens the community post under "postNo"; both set isLink to true.
        if (shareType.equals("vid")) {
            Bundle bundle = new Bundle();
            bundle.putString("vid_no", shareId);
            bundle.putBoolean("isLink", true);
            ActivityRouter.getInstance().startActivity(MainActivity.this, VideoDetailsActivity.class, bundle);
        } else if (shareType.equals("post")) {
            Bundle bundle = new Bundle();
            bundle.putString("postNo", shareId);
            bundle.putBoolean("isLink", true);
            ActivityRouter.getInstance().startActivity(MainActivity.this, CommunityDetailsActivity.class, bundle);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    @Override
    public void handlerEventBusData(EventMessage<Object> event) {
        // Any code other than these five is ignored.
        switch (event.getCode()) {
            case 10002:
            case 10003:
                // Codes 10002 and 10003 both return to the first tab, moving the navigation check
                // and the pager together.
                binding.navView.getMenu().getItem(0).setChecked(true);
                binding.viewPager.setCurrentItem(0);
                break;
            case 10000:
                // Code 10000 checks the third menu item and moves to page 2.
                binding.navView.getMenu().getItem(2).setChecked(true);
                binding.viewPager.setCurrentItem(2);
                break;
            case 10009:
                // Code 10009 submits agreement with value "1".
                viewModel.submitAgreement("1");
                break;
            case 10013:
                Bundle bundle = new Bundle();
                bundle.putBoolean("jumpFlag", true);
                ActivityRouter.getInstance().startActivity(MainActivity.this, LabelActivity.class, bundle);
                break;
        }


    }


    @Override
    public void initViewObservable() {
        super.initViewObservable();
        viewModel.events.upgradeResult.observe(this, new Observer<CommonResult<UpgradeEntity>>() {
            @Override
            public void onChanged(CommonResult<UpgradeEntity> upgradeEntityCommonResult) {
                // The app's version name, reduced to digits, is parsed as an integer and compared
                // with the server's vercode. For example, digits "123" against a vercode of 124
                // show the dialog, while a vercode of 123 or less does not.
                if (Integer.valueOf(AppInfoUtils.getVersionNameDigits(MainActivity.this)) < upgradeEntityCommonResult.data.vercode) {
                    AppUpgradeDialog AppUpgradeDialog = new AppUpgradeDialog(MainActivity.this, upgradeEntityCommonResult.data);
                    new XPopup.Builder(MainActivity.this)
                            .dismissOnBackPressed(upgradeEntityCommonResult.data.is_force == 1 ? false : true)
                            .dismissOnTouchOutside(upgradeEntityCommonResult.data.is_force == 1 ? false : true)
                            .asCustom(AppUpgradeDialog)
                            .show();
                }

            }
        });
        viewModel.events.agreementResult.observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                // "1" means rules still need agreeing. Anything else, including the "" sent by
                // checkRules, goes straight on to the SDK start and the upgrade check.
                if (s.equals("1")) {
                    showAgreement(true);
                } else {
                    MyApplication.getInstance().initSdk();
                    checkUpgrade();
                }
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks and results without data are ignored, and only request code 188 is acted
        // on.
        if (resultCode == RESULT_OK && data != null) {
            switch (requestCode) {
                case 188:
                    // Only the first selected item is used.
                    List<LocalMedia> localMedia = PictureSelector.obtainSelectorList(data);
                    String realpath = localMedia.get(0).getPath();

                    if (realpath.contains("content://")) {
                        realpath = MediaFileUtils.getPathFromUri(Uri.parse(realpath), this);
                    }


                    // This message is only written to the debug log.
                    String message = realpath + "--size--" + MediaFileUtils.getFileSize(realpath, 3) + "---filetype--" + MediaFileUtils.getFileExtension(realpath) + "--during--" + MediaFileUtils.getVideoMetadata(realpath, "1") + "--width--" + MediaFileUtils.getVideoMetadata(realpath, "2") + "--height--" + MediaFileUtils.getVideoMetadata(realpath, "3");

                    Log.println(Log.DEBUG, "MineFragment-realpath--", message);
                    // A file whose size, measured with unit argument 3, is above 500 shows a toast
                    // and stops here without opening the preview.
                    if (MediaFileUtils.getFileSize(realpath, 3) > 500) {
                        ToastUtils.show(getString(com.tencent.liteav.demo.superplayer.R.string.video_tobig));
                        return;
                    }
                    Bundle bundle = new Bundle();
                    bundle.putString("videoPath", realpath);
                    ActivityRouter.getInstance().startActivity(MainActivity.this, MyWorkPreViewActivity.class, bundle);
                    break;
            }
        }
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is fully taken over: handleExit runs and false is returned without calling the
        // superclass, so the default back handling does not run.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // 自定义退出逻辑
            handleExit();

            return false;
        } else {
            // 其他键使用默认的行为
            return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        // setIntent runs before handleShareIntent so the share extras are read from this new
        // intent rather than from the one that first started the screen.
        super.onNewIntent(intent);
        // 更新当前的 Intent
        setIntent(intent);
        // 处理新 Intent 的逻辑
        handleShareIntent();
    }

    @Override
    protected boolean needEventBus() {
        return true;
    }

    @Override
    protected boolean needImmersionBar() {
        return true;
    }

    @Override
    protected void onDestroy() {

        super.onDestroy();
    }
}
