/*
 * Bottom popup that lists caption options horizontally and highlights the one whose type matches
 * the current selection. The layout is inflated through view binding in initPopupContent and added
 * to bottomPopupContainer, then onCreate sets up the list and its adapter. Tapping an item reports
 * its type to the OnCaptionClickListener and moves the highlight, but only when a listener is set.
 * Tapping the title closes the popup.
 */
package cn.com.veltalin.mudtab.widget.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import cn.com.veltalin.mudtab.databinding.DialogVideoCaptionsBinding;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.lib_common.http.entity.VideoCaptions;
import com.lxj.xpopup.core.BottomPopupView;
import com.tencent.liteav.demo.superplayer.R;

import java.util.List;

public class VideoCaptionsDialog extends BottomPopupView {

    private CaptionsAdapter adapter;

    private List<VideoCaptions> captions;

    /**
     * Initial selection handed to the adapter; the adapter keeps its own copy, which changes on
     * tap while this field does not.
     */
    private int selectedType;

    private DialogVideoCaptionsBinding binding;

    // 添加接口回調
    public interface OnCaptionClickListener {
        void onClick(int type);
    }

    OnCaptionClickListener captionListener;

    public VideoCaptionsDialog(@NonNull Context context, List<VideoCaptions> temp, int defaultType) {
        super(context);
        captions = temp;
        selectedType = defaultType;
        new StringBuilder().append("----type-1-").append(defaultType);
    }

    @Override
    protected void initPopupContent() {
        // 使用 ViewBinding 填充佈局
        binding = DialogVideoCaptionsBinding.inflate(LayoutInflater.from(getContext()));
        bottomPopupContainer.addView(binding.getRoot());
        super.initPopupContent();
    }

    @Override
    protected void onCreate() {
        super.onCreate();

        // 直接使用 binding 設置佈局管理器和適配器
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        binding.captionsList.setLayoutManager(layoutManager);

        // The adapter receives selectedType by value, so later taps change only the adapter's
        // copy.
        adapter = new CaptionsAdapter(R.layout.item_video_captions, selectedType);
        binding.captionsList.setAdapter(adapter);

        bindCaptions();

        // 設置關閉按鈕的點擊監聽器
        binding.captionsTitle.setOnClickListener(this::onCloseClick);
    }


    private void onCloseClick(View view) {
        dismiss();
    }

    public void bindCaptions() {
        // Public, so the list can be re-filled with the captions given at construction.
        adapter.setList(captions);
    }

    public void setOnVideoCaptionsItemClick(OnCaptionClickListener listen) {
        captionListener = listen;
    }

    class CaptionsAdapter extends BaseQuickAdapter<VideoCaptions, BaseViewHolder> {

        /**
         * Type of the highlighted row; starts at defaultType and is updated on each item tap.
         */
        private int selectedType;

        public CaptionsAdapter(int resourceId, int defaultType) {
            super(resourceId);
            selectedType = defaultType;
            new StringBuilder().append("----type-2-").append(defaultType);
        }

        @Override
        protected void convert(@NonNull BaseViewHolder helper, VideoCaptions data) {
            helper.setText(R.id.captions_title, data.title);

            // 在類型匹配時使用 ContextCompat.getColor() 獲取顏色
            if (data.type == selectedType) {
                ((TextView) helper.getView(R.id.captions_title)).setTextColor(ContextCompat.getColor(getContext(), R.color.c_f44336));
            } else {
                ((TextView) helper.getView(R.id.captions_title)).setTextColor(ContextCompat.getColor(getContext(), R.color.c_333333));
            }

            // The selection moves only when a listener is set; the listener is told first, then
            // every row is redrawn, e.g. tapping type 2 while 1 was selected recolours both rows.
            helper.itemView.setOnClickListener(v -> {
                if (captionListener != null) {
                    captionListener.onClick(data.type);
                    selectedType = data.type;
                    notifyDataSetChanged();
                }
            });
        }
    }
}
