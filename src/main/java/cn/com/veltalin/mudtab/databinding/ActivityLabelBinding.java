/*
 * Declares the views of the label picker layout and the LabelViewModel slot its generated subclass
 * binds to, with static methods that inflate the layout or wrap a view already inflated from it.
 * Callers get a binding through inflate or bind, call setViewModel, and can read the stored model
 * back through getViewModel.
 */
package cn.com.veltalin.mudtab.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.com.veltalin.mudtab.ui.label.LabelViewModel;

import com.donkingliang.labels.LabelsView;
import com.tencent.liteav.demo.superplayer.R;

/**
 * Binding base for the label picker layout. The Impl fills the view fields and binds the save and
 * skip buttons to the view model's commands.
 */
public abstract class ActivityLabelBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final LabelsView labelsView;
    /**
     * A plain RelativeLayout here, not an included binding.
     */
    @NonNull
    public final RelativeLayout titleBar;
    @NonNull
    public final TextView tvGuideDesc;
    @NonNull
    public final TextView tvGuideTitle;
    @NonNull
    public final TextView tvSave;
    @NonNull
    public final TextView tvSkip;
    @NonNull
    public final TextView tvTitle;
    @Bindable
    protected LabelViewModel mViewModel;

    /**
     * Only stores the views the subclass found; _localFieldCount sizes the base class's list of
     * observed fields.
     */
    protected ActivityLabelBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivBack,
                                   LabelsView labelsView, RelativeLayout titleBar, TextView tvGuideDesc, TextView tvGuideTitle,
                                   TextView tvSave, TextView tvSkip, TextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivBack = ivBack;
        this.labelsView = labelsView;
        this.titleBar = titleBar;
        this.tvGuideDesc = tvGuideDesc;
        this.tvGuideTitle = tvGuideTitle;
        this.tvSave = tvSave;
        this.tvSkip = tvSkip;
        this.tvTitle = tvTitle;
    }

    /**
     * The generated subclass stores the model, raises its dirty bit and schedules a rebind.
     */
    public abstract void setViewModel(@Nullable LabelViewModel viewModel);

    @Nullable
    public LabelViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static ActivityLabelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.activity_label, root, attachToRoot);
    }

    @NonNull
    public static ActivityLabelBinding bind(@NonNull View view) {
        return (ActivityLabelBinding) ViewDataBinding.bind(null, view, R.layout.activity_label);
    }
}
