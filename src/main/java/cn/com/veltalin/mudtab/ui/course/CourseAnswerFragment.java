/*
 * Fragment that lists answers in a vertical RecyclerView and routes each item action to the
 * hosting activity or the server. initView creates the presenter, adapter and listeners, and
 * initData depends on that presenter: it shows loading and asks for answers, which return through
 * showAnswerList. An item tap opens the detail via CourseActivity, and the more button opens the
 * share panel. The follow button sends an endorse request, and tapping the empty-state image asks
 * the activity for the answer push dialog.
 */
package cn.com.veltalin.mudtab.ui.course;

import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import contract.AnswerListView;
import io.reactivex.disposables.Disposable;
import network.ApiClient;
import observer.ApiObserver;
import prefs.UserPreferences;
import presenter.AnswerListPresenter;
import router.ActivityRouter;
import tools.RxSchedulers;

import com.tencent.liteav.demo.superplayer.R;
import cn.com.veltalin.mudtab.adapter.CourseAnswerAdapter;
import cn.com.veltalin.mudtab.databinding.CourseAnswerFragmentBinding;
import cn.com.veltalin.mudtab.utils.CommentDialogs;

import com.example.lib_common.base.mvp.base.BaseMvpFragment;
import com.example.lib_common.base.mvp.bean.course.AnswerListBean;
import com.example.lib_common.http.entity.CommonResult;

import java.util.HashMap;

import org.jetbrains.annotations.NotNull;

public class CourseAnswerFragment extends BaseMvpFragment<CourseAnswerFragmentBinding, AnswerListView, AnswerListPresenter> implements AnswerListView {
    private CourseAnswerAdapter adapter;

    /**
     * Same request as in the answer detail popup: the answer id goes under "pid" with type "1" or
     * "2", and only an invalid-token result is acted on, by routing to login. Unlike the popup, no
     * list item is changed locally here.
     */
    private void endorseAnswer(String answerId, String type) {
        HashMap<String, String> map = new HashMap<>();
        map.put("pid", answerId);
        map.put("type", type);
        ApiClient.getInstance().getService().endorsePost(map).compose(RxSchedulers.<CommonResult>applySchedulers())
                .subscribe(new ApiObserver<CommonResult>() {
                    @Override
                    public void onNext(@NotNull CommonResult result) {
                        if (result.code == CommonResult.TOKEN_INVALID) {
                            ActivityRouter.getInstance();
                            ActivityRouter.navigateToLogin();
                        }
                    }

                    @Override
                    public void onSubscribe(@NotNull Disposable d) {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * The presenter's result callback: it calls onVisible and ends the loading indicator started
     * in initData.
     */
    @Override
    public void showAnswerList(AnswerListBean bean) {
        onVisible();
        bean.getData();
        hideLoading();
    }

    /**
     * Must run after adapter is created, which is why initView calls it last. The casts to
     * CourseActivity require that activity as host; any other host throws ClassCastException.
     */
    private void setAdapterListener(){
        binding.emptyImage.setOnClickListener(this);
        adapter.setActionListener(new CourseAnswerAdapter.AnswerActionListener() {
            @Override
            public void onItemClick(AnswerListBean.AnswerListData.AnswerItem answerItem) {
                CourseActivity activity = (CourseActivity)getActivity();
                activity.showAnswerDetail(answerItem);
            }

            @Override
            public void onMoreClick(AnswerListBean.AnswerListData.AnswerItem answerItem) {
                boolean ownerSelf = TextUtils.equals(UserPreferences.getUserId(), answerItem.getSort()+"");//是否是作者自己
                CommentDialogs.showMoreDialog(getActivity(),ownerSelf,answerItem.getItemId()+"",0,new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                    }
                });
            }

            @Override
            public void onFollowClick(AnswerListBean.AnswerListData.AnswerItem answerItem) {
                // Type 0 maps to endorse type "1", and any other type maps to "2"; the item itself
                // is left unchanged.
                endorseAnswer(answerItem.getItemId()+"",answerItem.getType()==0?"1":"2");
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
        showLoading();
        // Uses the presenter built in initView; the answers come back through showAnswerList.
        presenter.loadAnswers("","0","");
    }

    @Override
    public void onClick(View view) {
        // Only the empty-state image is handled; setAdapterListener registered it.
        if (view.getId()==R.id.iv_empty){
            CourseActivity activity = (CourseActivity)getActivity();
            activity.showAnswerPushDialog();
        }


    }

    @Override
    protected void initView() {
        super.initView();
        presenter = new AnswerListPresenter(this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        binding.answerList.setLayoutManager(layoutManager);
        adapter = new CourseAnswerAdapter();
        binding.answerList.setAdapter(adapter);
        setAdapterListener();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.course_answer_fragment;
    }

    @Override
    protected boolean useViewBinding() {
        return true;
    }
}
