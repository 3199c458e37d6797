/*
 * Fragment for the AI screen that binds the fragment_ai layout to an AiViewModel built by the
 * singleton AiVMFactory. After the base class's own initData runs, it asks the view model to load
 * data. Every view model from that factory shares one repository.
 */
package cn.com.veltalin.mudtab.ui.ai;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import com.tencent.liteav.demo.superplayer.R;
import cn.com.veltalin.mudtab.databinding.FragmentAiBinding;

import com.example.lib_common.base.BaseFragment;

public class AiFragment extends BaseFragment<FragmentAiBinding, AiViewModel> {

    @Override
    public void initData() {
        super.initData();
        viewModel.loadData();
    }

    @Override
    public AiViewModel initViewModel() {
        // getActivity() is dereferenced directly, so this must run while the fragment is attached.
        AiVMFactory factory = AiVMFactory.getInstance(getActivity().getApplication());
        // The provider is scoped to this fragment, so the view model lives as long as the fragment
        // and is reused across configuration changes.
        return new ViewModelProvider(this,factory).get(AiViewModel.class);
    }

    @Override
    public int initContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.fragment_ai;
    }
}
