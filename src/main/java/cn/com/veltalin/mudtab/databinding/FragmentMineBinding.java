/*
 * Holds the views of the mine tab's layout together with the MineViewModel the layout is bound to.
 * The views are an avatar view, a nickname text, an unread-message text, the included title bar
 * and a column of text rows. inflate and bind pass the layout id to the data-binding runtime,
 * which builds the concrete subclass. That subclass supplies the found views to the constructor
 * and implements setViewModel, so the view fields are set once and never change.
 */
package cn.com.veltalin.mudtab.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import cn.com.veltalin.mudtab.R;
import cn.com.veltalin.mudtab.ui.mine.MineViewModel;

import com.example.lib_common.databinding.LayoutTitleBarBinding;
import com.example.lib_common.widget.HeadImageView;

/**
 * Binding of layout fragment_mine: the avatar and nickname header and the rows of the mine tab.
 * FragmentMineBindingImpl maps the views and binds the MineViewModel variable.
 */
public abstract class FragmentMineBinding extends ViewDataBinding {
    @NonNull
    public final HeadImageView avatarView;
    /**
     * This is an included layout's binding rather than a view; its title and buttons are reached
     * through its own fields.
     */
    @NonNull
    public final LayoutTitleBarBinding titleBar;
    @NonNull
    public final TextView collectionRow;
    @NonNull
    public final TextView balanceRow;
    @NonNull
    public final TextView courseBoughtRow;
    @NonNull
    public final TextView contactUsRow;
    @NonNull
    public final TextView watchHistoryRow;
    @NonNull
    public final TextView nicknameText;
    @NonNull
    public final TextView secondRow;
    @NonNull
    public final TextView settingRow;
    @NonNull
    public final TextView thirdRow;
    @NonNull
    public final TextView unreadMsgText;

    /**
     * Read by getViewModel. Only the subclass's setViewModel writes it, so it is null before the
     * first call.
     */
    @Bindable
    protected MineViewModel viewModel;

    /**
     * Arguments are positional and ten of them share the TextView type, so the subclass must pass
     * views in exactly this order. A swapped pair would still compile and would hand out the wrong
     * row.
     */
    protected FragmentMineBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                  HeadImageView avatarView, LayoutTitleBarBinding titleBar, TextView collectionRow,
                                  TextView balanceRow, TextView courseBoughtRow, TextView contactUsRow,
                                  TextView watchHistoryRow, TextView nicknameText, TextView secondRow,
                                  TextView settingRow, TextView thirdRow, TextView unreadMsgText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.avatarView = avatarView;
        this.titleBar = titleBar;
        this.collectionRow = collectionRow;
        this.balanceRow = balanceRow;
        this.courseBoughtRow = courseBoughtRow;
        this.contactUsRow = contactUsRow;
        this.watchHistoryRow = watchHistoryRow;
        this.nicknameText = nicknameText;
        this.secondRow = secondRow;
        this.settingRow = settingRow;
        this.thirdRow = thirdRow;
        this.unreadMsgText = unreadMsgText;
    }

    public abstract void setViewModel(@Nullable MineViewModel viewModel);

    @Nullable
    public MineViewModel getViewModel() {
        return viewModel;
    }

    @NonNull
    public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_mine, root, attachToRoot, null);
    }

    @NonNull
    public static FragmentMineBinding bind(@NonNull View view) {
        // The view must be the root of an inflated fragment_mine. The runtime picks the binding
        // class from the layout id, and the cast narrows the result to this type.
        return (FragmentMineBinding) ViewDataBinding.bind(null, view, R.layout.fragment_mine);
    }
}
