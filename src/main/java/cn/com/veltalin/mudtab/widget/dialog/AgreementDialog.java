/*
 * Shows an agreement consent popup in one of two modes, first-run welcome text or an update notice
 * when isUpdate is true. Two blue spans in the body open agreement pages in BaseWebViewActivity.
 * Accepting calls initSdk, notifies the listener and stores the acceptance time, and in update
 * mode also reports consent to the server. Declining switches JCollectionAuth off and exits the
 * app, right away in first-run mode or from reportAgreement's handlers in update mode. Views are
 * wired in onCreate.
 */
package cn.com.veltalin.mudtab.widget.dialog;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.core.content.ContextCompat;

import cn.com.veltalin.mudtab.application.MyApplication;
import cn.com.veltalin.mudtab.ui.web.BaseWebViewActivity;
import cn.jiguang.api.utils.JCollectionAuth;

import com.example.lib_common.base.BaseApplication;
import com.example.lib_common.http.entity.CommonResult;
import com.lxj.xpopup.core.BasePopupView;
import com.tencent.liteav.demo.superplayer.R;

import config.ApiConfig;

import network.ApiClient;

import java.util.HashMap;

import router.ActivityRouter;

import observer.ApiObserver;

import org.jetbrains.annotations.NotNull;

import prefs.UserPreferences;

import tools.RxSchedulers;

import span.SpanBuilder;

import io.reactivex.disposables.Disposable;

public class AgreementDialog extends BasePopupView {

    /**
     * Set through setOnViewClickListener and may stay null, which the confirm handler checks.
     */
    public OnAgreeListener listener;
    private TextView titleView;
    private TextView contentView;
    private TextView confirmView;
    private TextView cancelView;
    /**
     * Fixed at construction; it picks the title, the body text and whether consent is reported to
     * the server.
     */
    private boolean isUpdate;

    public AgreementDialog( @NonNull Context context,boolean isUpdate) {
        super(context);
        this.isUpdate = isUpdate;
    }

    /**
     * Posts is_agree for types "1,2" through RxSchedulers' schedulers. It compares isAgree as a
     * string, so only "0" counts as refusal and any other value, such as "1", is stored as
     * acceptance.
     */
    private void reportAgreement(String isAgree) {
        HashMap params = new HashMap<>();
        params.put("types", "1,2");
        params.put("is_agree", isAgree);
        ApiClient.getInstance().getService().newConfirmRulesSubmitPost(params).compose(RxSchedulers.applySchedulers()).subscribe(new ApiObserver<CommonResult>() {
            @Override
            public void onSubscribe(@NotNull Disposable d) {
            }

            @Override
            public void onNext(@NotNull CommonResult result) {
                // A refusal exits the app once the server answers, and clears the stored
                // update time. Any other value stores the current time in milliseconds.
                if (TextUtils.equals(isAgree, "0")) {
                    ActivityRouter.getInstance().exitApp(BaseApplication.getInstance(), Boolean.FALSE);
                    UserPreferences.setUpdateAgreementTime("");
                } else {
                    UserPreferences.setUpdateAgreementTime(System.currentTimeMillis() + "");
                }
            }

            // On an error the preferences stay unchanged, but a refusal still exits.
            @Override
            public void onError(Throwable e) {
                if (TextUtils.equals(isAgree, "0")) {
                    ActivityRouter.getInstance().exitApp(BaseApplication.getInstance(), Boolean.FALSE);
                }
            }

            @Override
            public void onComplete() {

            }
        });
    }


    @RequiresApi(api = Build.VERSION_CODES.M)
    private void initViews() {
        // All four ids must exist in dialog_agreement, the layout getInnerLayoutId returns, or the
        // setters below throw.
        confirmView = findViewById(R.id.tv_agree);
        cancelView = findViewById(R.id.tv_cancel);
        contentView = findViewById(R.id.tv_content);
        titleView = findViewById(R.id.tv_title);
        // Update mode joins agreement_update_content and agreement_to_look to the two linked
        // titles around "and"; first-run mode places the same two links between agreement_content1
        // and agreement_content4.
        if (isUpdate) {
            titleView.setText(getContext().getString(R.string.agreement_update));
            SpanBuilder.create()
                    .append(SpanBuilder.text(getContext().getString(R.string.agreement_update_content))
                            .color(ContextCompat.getColor(getContext(), R.color.c_101010)))
                    .append(SpanBuilder.text(getContext().getString(R.string.agreement_to_look))
                            .color(ContextCompat.getColor(getContext(), R.color.c_101010)))
                    .append(SpanBuilder.text(getContext().getString(R.string.agreement_content2))
                            .setOnClickListener(new SpanBuilder.OnSpanClickListener() {
                                @Override
                                public void onClick(String s, View view) {
                                    // Every link span passes an ApiConfig URL as param_url and its
                                    // own string as param_title, so the page title matches the
                                    // tapped text.
                                    Intent intent = new Intent(getContext(), BaseWebViewActivity.class);
                                    intent.putExtra("param_url", ApiConfig.AGREEMENT1_URL);
                                    intent.putExtra("param_title", getContext().getString(R.string.agreement_content2));
                                    getContext().startActivity(intent);
                                }
                            }).color(ContextCompat.getColor(getContext(), R.color.c_2090FB)))
                    .append(SpanBuilder.text(getContext().getString(R.string.and))
                            .color(ContextCompat.getColor(getContext(), R.color.c_101010)))
                    .append(SpanBuilder.text(getContext().getString(R.string.agreement_content3))
                            .setOnClickListener(new SpanBuilder.OnSpanClickListener() {
                                @Override
                                public void onClick(String s, View view) {
                                    Intent intent = new Intent(getContext(), BaseWebViewActivity.class);
                                    intent.putExtra("param_url", ApiConfig.AGREEMENT2_URL);
                                    intent.putExtra("param_title", getContext().getString(R.string.agreement_content3));
                                    getContext().startActivity(intent);
                                }
                            }).color(ContextCompat.getColor(getContext(), R.color.c_2090FB))
                    ).into(contentView);
        } else {
            titleView.setText(getContext().getString(R.string.welcome_tips));
            SpanBuilder.create()
                    .append(SpanBuilder.text(getContext().getString(R.string.agreement_content1))
                            .color(ContextCompat.getColor(getContext(), R.color.c_101010)))
                    .append(SpanBuilder.text(getContext().getString(R.string.agreement_content2))
                            .setOnClickListener(new SpanBuilder.OnSpanClickListener() {
                                @Override
                                public void onClick(String s, View view) {
                                    Intent intent = new Intent(getContext(), BaseWebViewActivity.class);
                                    intent.putExtra("param_url", ApiConfig.AGREEMENT1_URL);
                                    intent.putExtra("param_title", getContext().getString(R.string.agreement_content2));
                                    getContext().startActivity(intent);
                                }
                            }).color(ContextCompat.getColor(getContext(), R.color.c_2090FB)))
                    .append(SpanBuilder.text(getContext().getString(R.string.and))
                            .color(ContextCompat.getColor(getContext(), R.color.c_101010)))
                    .append(SpanBuilder.text(getContext().getString(R.string.agreement_content3))
                            .setOnClickListener(new SpanBuilder.OnSpanClickListener() {
                                @Override
                                public void onClick(String s, View view) {
                                    Intent intent = new Intent(getContext(), BaseWebViewActivity.class);
                                    intent.putExtra("param_url", ApiConfig.AGREEMENT2_URL);
                                    intent.putExtra("param_title", getContext().getString(R.string.agreement_content3));
                                    getContext().startActivity(intent);
                                }
                            }).color(ContextCompat.getColor(getContext(), R.color.c_2090FB)))
                    .append(SpanBuilder.text(getContext().getString(R.string.agreement_content4))
                            .color(ContextCompat.getColor(getContext(), R.color.c_101010))).into(contentView);
        }
        // This handler never dismisses the popup; closing it is left to the listener or caller.
        // initSdk runs first, and the acceptance time is stored last as milliseconds in string
        // form in both modes.
        confirmView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MyApplication.getInstance().initSdk();
                if (isUpdate) {
                    // The report's success handler writes setUpdateAgreementTime, a key separate
                    // from the setAgreementTime below.
                    reportAgreement("1");
                }
                if (listener != null) {
                    listener.onAgree();
                }
                UserPreferences.setAgreementTime(System.currentTimeMillis() + "");
            }
        });
        cancelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Authorisation is switched off before either exit path, so it stays off whether
                // or not the server call succeeds.
                JCollectionAuth.setAuth(getContext(),false);
                // Without update mode the app exits at once; in update mode the exit waits for
                // reportAgreement's response or error.
                if (!isUpdate) {
                    ActivityRouter.getInstance().exitApp(BaseApplication.getInstance(), Boolean.FALSE);
                } else {
                    reportAgreement("0");
                }
                // In update mode the popup closes here while the exit is left to reportAgreement's
                // handlers.
                dismiss();
            }
        });
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        // Views are looked up and wired here, when the popup is created.
        initViews();
    }

    @Override
    protected int getInnerLayoutId() {
        return R.layout.dialog_agreement;
    }

    public interface OnAgreeListener {
        void onAgree();
    }

    /**
     * Sets the OnAgreeListener, which only the accept button calls; refusing never reaches it.
     */
    public void setOnViewClickListener(OnAgreeListener listener) {
        this.listener = listener;
    }
}
