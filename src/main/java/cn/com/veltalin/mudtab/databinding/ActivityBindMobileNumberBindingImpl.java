/*
 * Binds the phone number layout to a LoginViewModel: messageData sets the submit button's text,
 * loginClickListener becomes the title bar's back click, and the title bar's right title comes
 * from a string resource. Bits in mDirtyFlags are raised by setViewModel, invalidateAll and
 * LiveData callbacks, and read and cleared by executeBindings under the same lock. The constructor
 * unpacks the mapped view slots, links the included title bar and requests the first full bind;
 * the title bar's bindings run after this one's on each pass.
 */
package cn.com.veltalin.mudtab.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;

import cn.com.veltalin.mudtab.ui.login.LoginViewModel;

import com.example.lib_common.databinding.LayoutTitleBarBinding;
import com.tencent.liteav.demo.superplayer.BR;
import com.tencent.liteav.demo.superplayer.R;

/**
 * Slot 0 is the root, slot 1 the included title bar (title, onBackClick="@{viewModel.loginClickListener}"),
 * slot 2 the submit button (android:text="@{viewModel.messageData}"), slots 3 to 5 the views with ids.
 */
public class ActivityBindMobileNumberBindingImpl extends ActivityBindMobileNumberBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Six slots; the include sits inside slot 0 and lands in slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0, new String[]{"layout_title_bar"}, new int[]{1}, new int[]{R.layout.layout_title_bar});
        sViewsWithIds = new SparseIntArray();
        // These three views have ids but no expressions, so they are found by id into slots 3 to
        // 5.
        sViewsWithIds.put(R.id.phoneEdit, 3);
        sViewsWithIds.put(R.id.codeEdit, 4);
        sViewsWithIds.put(R.id.getCodeButton, 5);
    }

    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // bit 0: messageData LiveData, bit 1: title bar, bit 2: view model, bit 3: rebind all
    private long mDirtyFlags = -1L;

    public ActivityBindMobileNumberBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private ActivityBindMobileNumberBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor, not slot order: codeEdit is slot 4, getCodeButton
        // 5, phoneEdit 3, submitButton 2. Two local fields are observed, messageData as id 0 and
        // the title bar as id 1.
        super(bindingComponent, root, 2
                , (android.widget.EditText) bindings[4]
                , (android.widget.TextView) bindings[5]
                , (android.widget.EditText) bindings[3]
                , (android.widget.TextView) bindings[2]
                , (LayoutTitleBarBinding) bindings[1]
        );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // The submit button has no id and is found by its data binding tag, which is cleared once
        // captured.
        this.submitButton.setTag(null);
        setContainedBinding(this.titleBar);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x8 passes every mask in executeBindings, including the 0x8-only check that sets the
            // resource title.
            mDirtyFlags = 0x8L;
        }
        titleBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Work pending in the title bar counts too, since it is executed from here.
        if (titleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((LoginViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable LoginViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            // 0x4 is in 0xd and 0xc but not in 0x8, so a new view model rereads messageData and
            // the back listener but leaves the resource title alone.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Without an owner, LiveData changes are not observed, so the title bar gets the same
        // owner.
        titleBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModelMessageData((MutableLiveData<String>) object, fieldId);
            case 1:
                return onChangeTitleBar((LayoutTitleBarBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelMessageData(MutableLiveData<String> ViewModelMessageData, int fieldId) {
        // Only a whole-object change marks messageData dirty; returning true schedules a rebind.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeTitleBar(LayoutTitleBarBinding TitleBar, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copy and clear under the lock, so changes made during binding are kept for the next
        // pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LoginViewModel viewModel = mViewModel;
        MutableLiveData<String> viewModelMessageData = null;
        String viewModelMessageDataGetValue = null;
        android.view.View.OnClickListener viewModelLoginClickListener = null;

        if ((dirtyFlags & 0xdL) != 0) {
            if (viewModel != null) {
                // read viewModel.messageData
                viewModelMessageData = viewModel.messageData;
            }
            // Moves the observer to the current messageData; a null view model registers null and
            // the button text becomes null.
            updateLiveDataRegistration(0, viewModelMessageData);
            if (viewModelMessageData != null) {
                viewModelMessageDataGetValue = viewModelMessageData.getValue();
            }
        }
        if ((dirtyFlags & 0xcL) != 0) {
            if (viewModel != null) {
                // read viewModel.loginClickListener
                viewModelLoginClickListener = viewModel.loginClickListener;
            }
        }
        // The title depends on no variable, so it is set only on a full invalidation such as the
        // first bind.
        if ((dirtyFlags & 0x8L) != 0) {
            this.titleBar.setRightTitle(getRoot().getResources().getString(R.string.bind_mobile_title));
        }
        if ((dirtyFlags & 0xcL) != 0) {
            this.titleBar.setOnBackClick(viewModelLoginClickListener);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            // TextViewBindingAdapter.setText leaves the button alone when its text has not
            // changed.
            TextViewBindingAdapter.setText(this.submitButton, viewModelMessageDataGetValue);
        }
        // Runs the title bar's pending bindings on every pass.
        executeBindingsOn(titleBar);
    }
}
