/*
 * Asks the user to install an app update described by an UpgradeEntity and shows its info text in
 * a scrollable view. Confirming starts UpdateService with the download url. When is_force is 1,
 * cancelling or tapping the background exits the app, and confirming keeps the dialog up with the
 * button disabled; when it is 0, those actions just dismiss.
 */
package cn.com.veltalin.mudtab.widget.dialog;

import android.content.Context;
import android.content.Intent;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import cn.com.veltalin.mudtab.ui.service.UpdateService;

import com.example.lib_common.base.BaseApplication;
import com.example.lib_common.http.entity.UpgradeEntity;
import com.google.android.material.R;
import com.lxj.xpopup.core.BasePopupView;

import router.ActivityRouter;

public class AppUpgradeDialog extends BasePopupView implements View.OnClickListener {

    private TextView cancelTv; // 取消按钮
    private TextView confirmTv; // 确认按钮
    private TextView contentTv; // 内容
    private ConstraintLayout bgLayout; // 背景区域
    private UpgradeEntity upgradeEntity;

    @Override
    public void onClick(View v) {
        // Cancel tests is_force == 1 while confirm and background test == 0, so a value other than
        // 0 or 1 dismisses on cancel but exits on a background tap and keeps the dialog open on
        // confirm.
        switch (v.getId()) {
            case com.tencent.liteav.demo.superplayer.R.id.tv_cancel: {
                if (upgradeEntity.is_force == 1) {
                    ActivityRouter.getInstance().exitApp(BaseApplication.getInstance(), false);
                } else {
                    dismiss();
                }


                break;
            }
            case com.tencent.liteav.demo.superplayer.R.id.tv_confirm: {
                // The url and app name go to UpdateService as the FileSrc and AppName extras; the
                // download itself happens in that service.
                Intent intent = new Intent(getContext(), UpdateService.class);
                String url = upgradeEntity.url;
                intent.putExtra("FileSrc", url);
                intent.putExtra("AppName", "syronia");
                getContext().startService(intent);
                if (upgradeEntity.is_force == 0) {
                    dismiss();
                } else {
                    // A forced update keeps the dialog open and disables confirm, so the download
                    // cannot be started twice from this dialog.
                    confirmTv.setText(getContext().getString(com.tencent.liteav.demo.superplayer.R.string.downloading_apk));
                    confirmTv.setEnabled(false);
                }
                break;
            }

            // This id comes from the Material library's R imported above, unlike the other ids,
            // which use the player module's R.
            case R.id.layout: {
                if (upgradeEntity.is_force == 0) {
                    dismiss();
                } else {
                    ActivityRouter.getInstance().exitApp(BaseApplication.getInstance(), false);
                }
                break;
            }
        }
    }


    /**
     * info must be non-null, since onCreate and onClick read its fields directly.
     */
    public AppUpgradeDialog(@NonNull Context context, UpgradeEntity info) {
        super(context);
        upgradeEntity = info;
    }

    @Override
    protected int getInnerLayoutId() {
        return com.tencent.liteav.demo.superplayer.R.layout.dialog_app_upgrade;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        cancelTv = findViewById(com.tencent.liteav.demo.superplayer.R.id.tv_cancel);
        contentTv = findViewById(com.tencent.liteav.demo.superplayer.R.id.tv_content);
        confirmTv = findViewById(com.tencent.liteav.demo.superplayer.R.id.tv_confirm);
        // Looked up with the same Material R id as the case in onClick, so background taps reach
        // that branch.
        bgLayout = findViewById(R.id.layout);

        cancelTv.setOnClickListener(this);
        confirmTv.setOnClickListener(this);
        bgLayout.setOnClickListener(this);

        //设置滚动
        contentTv.setMovementMethod(ScrollingMovementMethod.getInstance());
        contentTv.setText(upgradeEntity.info);

        //判断强制更新
        if (upgradeEntity.is_force == 1) {
            // Only a forced update relabels cancel with the exit text; otherwise the label comes
            // from the layout.
            cancelTv.setText(getContext().getString(com.tencent.liteav.demo.superplayer.R.string.no_agree_exit));
        }
    }
}
