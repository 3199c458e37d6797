/*
 * Android Application subclass that keeps itself in a static singleton and, when the class loads,
 * installs global header and footer factories for SmartRefreshLayout. onCreate runs its steps in
 * order: it sets the singleton, runs AppInitializer, pre-initializes Umeng, loads two asset
 * typefaces and then initializes AppComponents. The full SDK startup (JPush, Umeng, Bugly,
 * collection consent) is not called from onCreate and runs only when initSdk is invoked. logout
 * and isLoggedIn both work on stored session data: logout clears it and opens the login screen,
 * and isLoggedIn checks for a token.
 */
package cn.com.veltalin.mudtab.application;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import startup.AppComponents;

import cn.com.veltalin.mudtab.ui.login.LoginActivity;
import cn.jiguang.api.utils.JCollectionAuth;
import cn.jpush.android.api.JPushInterface;

import com.example.lib_common.base.BaseApplication;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.DefaultRefreshFooterCreator;
import com.scwang.smartrefresh.layout.api.DefaultRefreshHeaderCreator;
import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.tencent.bugly.crashreport.CrashReport;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;

import config.ApiConfig;
import session.SessionManager;
import local.AppInitializer;
import prefs.UserPreferences;

public class MyApplication extends BaseApplication {
    /**
     * Both fonts are assigned together in onCreate. They are null before onCreate runs, or if
     * either asset fails to load, so readers have to null-check them.
     */
    public static Typeface dataTypeface;
    public static Typeface dinTypeface;
    /**
     * volatile so other threads see the reference written in onCreate; the field stays null until
     * then.
     */
    public static volatile MyApplication instance;

    static {
        //设置全局的Header构建器
        SmartRefreshLayout.setDefaultRefreshHeaderCreator(new DefaultRefreshHeaderCreator() {
            @SuppressLint("ResourceAsColor")
            @NonNull
            @Override
            public RefreshHeader createRefreshHeader(@NonNull Context context, @NonNull RefreshLayout layout) {
                // Every refresh layout that uses the default header gets this height of 30 from
                // the factory.
                layout.setHeaderHeight(30);

                ClassicsHeader classicsHeader = new ClassicsHeader(context);
                // Hides the last-refresh time line of the classic header.
                classicsHeader.setEnableLastTime(false);

                //指定为经典Header
                return classicsHeader;
            }
        });
        //设置全局的Footer构建器
        SmartRefreshLayout.setDefaultRefreshFooterCreator(new DefaultRefreshFooterCreator() {
            @SuppressLint("ResourceAsColor")
            @NonNull
            @Override
            public RefreshFooter createRefreshFooter(@NonNull Context context, @NonNull RefreshLayout layout) {
                // Same fixed height of 30 for the default footer, which is returned without
                // further setup.
                layout.setFooterHeight(30);

                //指定为经典Footer
                return new ClassicsFooter(context);
            }
        });
    }

    /**
     * Returns null if called before onCreate has assigned the instance.
     */
    public static MyApplication getInstance() {
        return instance;
    }

    /**
     * 初始化sdk
     */
    public void initSdk() {
        //初始化信息（仅拼接，未输出）
        new StringBuilder().append("初始化sdk:---isFirst = ").append(UserPreferences.isFirst())
                .append("---checkRules = ").append(UserPreferences.getCheckRules());
        //极光::
        //开启debug模式
        JPushInterface.setDebugMode(true);
        //初始化 JPush
        JPushInterface.init(this);

        //友盟统计::
        UMConfigure.init(this, ApiConfig.UMENG_APP_KEY, ApiConfig.UMENG_CHANNEL,
                UMConfigure.DEVICE_TYPE_PHONE, null);
        // 设置页面统计方式
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);

        //腾讯bugly::
        CrashReport.initCrashReport(getApplicationContext(), ApiConfig.BUGLY_APP_ID, false);
        UMConfigure.setLogEnabled(true);
        JCollectionAuth.setAuth(this, true);
    }

    /**
     * 登出::
     */
    public void logout() {
        //移除用户信息
        SessionManager.clear();
        //跳转到登录页面
        Intent intent = new Intent(getApplicationContext(), LoginActivity.class);
        // Needed because the activity is started from the application context rather than from an
        // Activity; without this flag Android throws on startActivity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Set right after super so the initializers below can already reach the app through
        // getInstance.
        instance = this;
        //初始化方法
        AppInitializer.getInstance().init(this);

        //友盟预初始化
        UMConfigure.preInit(this, ApiConfig.UMENG_APP_KEY, ApiConfig.UMENG_CHANNEL);

        //注入字体
        try {
            // Both fonts load in one try block. If the second load throws, the catch also resets
            // the first, so the two fields are either both set or both null.
            dataTypeface = Typeface.createFromAsset(getAssets(), "front/datatext.ttf");
            dinTypeface = Typeface.createFromAsset(getAssets(), "front/dintext.ttf");
        } catch (Exception e) {
            dataTypeface = null;
            dinTypeface = null;
        }

        // Runs last, so the typeface fields already hold their final value (loaded or null) when
        // it starts.
        AppComponents.getInstance().init(this);
    }

    public boolean isLoggedIn() {
        // TextUtils.isEmpty treats both a null token and an empty token as logged out.
        return !TextUtils.isEmpty(UserPreferences.getToken());
    }
}
