/*
 * Hosts a CommunityDetailsView inside a bottom sheet and passes it the post id, author id, content
 * flag, source tag and type given to the constructor. onCreate runs initViews, which wires the
 * back and close icons and picks the header text from the content flag. It then hands the stored
 * data to the details view and registers a callback that dismisses the sheet when a deletion is
 * reported.
 */
package com.example.lib_community.view.dialog;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.example.lib_community.R;
import com.example.lib_community.view.CommunityDetailsView;
import com.lxj.xpopup.core.BottomPopupView;

/**
 * Wrapper dialog around {@link CommunityDetailsView}.
 *
 * <p>The dialog closes itself when the details view reports a deletion.</p>
 */
public class CommunityDetailsDialog extends BottomPopupView implements View.OnClickListener {

    private String postId;
    private Activity activity;
    private ImageView backButton;
    private boolean isContent;
    private ImageView closeButton;
    private CommunityDetailsView detailsView;
    private TextView titleView;
    private String authorId;
    private String sourceTag;

    /**
     * Only stores its arguments; nothing is read until onCreate, because the views exist only
     * after the popup layout is inflated.
     */
    public CommunityDetailsDialog(@NonNull Activity activity, String postId, String authorId, boolean isContent, String sourceTag,int type) {
        super(activity);
        this.postId = postId;
        this.authorId = authorId;
        this.activity = activity;
        this.isContent = isContent;
        this.sourceTag = sourceTag;
        this.type = type;
    }

    private void initViews() {
        backButton = findViewById(R.id.iv_back);
        closeButton = findViewById(R.id.iv_close);
        titleView = findViewById(R.id.tv_title);
        backButton.setOnClickListener(this);
        closeButton.setOnClickListener(this);

        // When isContent is true the header shows the content-details title, otherwise the
        // debate-details title.
        if (isContent)
            titleView.setText(getContext().getString(R.string.content_details));
        else
            titleView.setText(getContext().getString(R.string.debate_details));
        detailsView = findViewById(R.id.details_view);
        // The stored fields are passed through, and the remaining arguments are constants.
        detailsView.initData(postId, authorId, "", isContent, sourceTag,type,"",false);
        detailsView.setViewClickListener(new CommunityDetailsView.DeleteListener(){
            @Override
            public void onDeleted(boolean deleted) {
                // A report of false leaves the sheet open.
                if(deleted){
                    dismiss();
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Back and close behave the same here: each one only dismisses the sheet.
        if (v.getId() == R.id.iv_back || v.getId() == R.id.iv_close) {
            dismiss();
        }
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        initViews();
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_discuss_details;
    }
    /**
     * Set once by the constructor and passed to the details view as its type argument.
     */
    private int type;
}
