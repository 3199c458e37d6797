/*
 * Handles ACTION_VIEW links by reading the no, type, id and is_series query parameters, with
 * missing values turned into empty strings, then starts one target screen and finishes. If both
 * type and no are present, MainActivity opens with shareType and shareId extras. If type is
 * present without no, "msg" opens MessageDetailsActivity and "vid" opens the single video or the
 * collection screen, depending on is_series. With no type, MainActivity opens without extras.
 */
package cn.com.veltalin.mudtab.ui.main;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import cn.com.veltalin.mudtab.ui.message.message_details.MessageDetailsActivity;
import cn.com.veltalin.mudtab.ui.video.VideoDetailsActivity;
import cn.com.veltalin.mudtab.ui.video.collection.VideoCollectionActivity;

import app.util.StringUtils;

/**
 * description ：客户端之间跳转界面
 */
public class TransitionActivity extends AppCompatActivity {
    /**
     * These four fields are filled from the link's query before jumpToTarget runs, so they are
     * non-null strings whenever it reads them.
     */
    private String contentType;
    private String isSeries;
    private String contentNo;
    private String contentId;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        // 拿到action
        String action = intent.getAction();
        if (Intent.ACTION_VIEW.equals(action)) {
            Uri uri = intent.getData();

            if (uri != null) {
                // 拿到对应的值
                contentNo = StringUtils.nullToEmpty(uri.getQueryParameter("no"));
                contentType = StringUtils.nullToEmpty(uri.getQueryParameter("type"));
                contentId = StringUtils.nullToEmpty(uri.getQueryParameter("id"));
                isSeries= StringUtils.nullToEmpty(uri.getQueryParameter("is_series"));
                jumpToTarget();
            }
        }
    }

    private void jumpToTarget() {
        new StringBuilder().append("jumpToAct: ").append(contentType).append("---").append(contentNo);
        if (!StringUtils.isEmpty(contentType)) {
            // A non-empty no takes priority over id; id is only used in the else branch below.
            if (!StringUtils.isEmpty(contentNo)) {
                Intent intent = new Intent(this, MainActivity.class);
                intent.putExtra("shareType", contentType);
                intent.putExtra("shareId", contentNo);
                startActivity(intent);
            }else {
                // This stays null for any type other than "msg" or "vid", in which case nothing is
                // started but the activity still finishes.
                Intent intent1=null;
                if (contentType.equals("msg")){//消息
                    intent1 = new Intent(this, MessageDetailsActivity.class);
                    intent1.putExtra("msgId",contentId);
                }else if (contentType.equals("vid")){//视频
                    // For example, if is_series is missing or "0", VideoDetailsActivity opens; "1"
                    // or any other value opens VideoCollectionActivity. Both get id under the
                    // "vid" extra.
                    if(isSeries.equals("") || isSeries.equals("0")){
                        intent1 = new Intent(this, VideoDetailsActivity.class);
                    }else{
                        intent1 = new Intent(this, VideoCollectionActivity.class);
                    }
                    intent1.putExtra("vid", contentId);

                }

                if (intent1 != null) {
                    startActivity(intent1);
                }
            }
        }else {
            Intent intent = new Intent(this, MainActivity.class);
            startActivity(intent);
        }
        // This runs on every branch of jumpToTarget, so the trampoline never stays on screen after
        // routing.
        finish();
    }
}
