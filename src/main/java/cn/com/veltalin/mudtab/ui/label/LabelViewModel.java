/*
 * Holds the label screen's state in three LiveData fields and talks to VideoLabelRepository
 * through Rx streams. searchLabels fills labels with the full list, loadLabels fills
 * selectedLabels with the list returned by getVideoLabels, and two commands send a selection back
 * through updateVideoLabels. Each request is composed with RxSchedulers.applySchedulers and
 * subscribed with an HttpObserver bound to this ViewModel. Results are published with postValue,
 * so they can be delivered from any thread.
 */
package cn.com.veltalin.mudtab.ui.label;

import android.app.Application;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import command.Action;
import command.BindingCommand;
import http.HttpObserver;
import tools.RxSchedulers;
import app.util.ToastUtils;
import app.video.VideoLabelRepository;

import com.example.lib_common.base.BaseViewModel;
import com.example.lib_common.http.entity.CommonResult;
import com.example.lib_common.http.entity.VideoLabelResult;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.functions.Consumer;

/**
 * ViewModel是Activity和业务Model之间的的桥梁
 */

public class LabelViewModel extends BaseViewModel<VideoLabelRepository> {
    /**
     * The full set the user can pick from; only searchLabels writes it.
     */
    public MutableLiveData<List<VideoLabelResult.VideoLabel>> labels = new MutableLiveData<>();
    /**
     * The current selection. loadLabels and the activity write it on every pick, and
     * saveLabelsCommand reads it.
     */
    public MutableLiveData<List<VideoLabelResult.VideoLabel>> selectedLabels = new MutableLiveData<>();
    /**
     * Mirrors the activity's jumpFlag extra; the activity sets it in initData.
     */
    public MutableLiveData<Boolean> jumpFlagLiveData = new MutableLiveData<>();

    public LabelViewModel(@NonNull Application application, VideoLabelRepository repository) {
        super(application, repository);

    }

    public View.OnClickListener labelClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            dismissDialog();
        }
    };

    public BindingCommand loadLabelsCommand = new BindingCommand(new Action() {
        @Override
        public void call() {
            // Sends an empty list, so this command submits no labels; on success it only closes
            // the dialog.
            model.updateVideoLabels(new ArrayList())
                    .compose(RxSchedulers.<CommonResult<Object>>applySchedulers())
                    .doOnError(new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            // doOnError runs before the HttpObserver gets the error, so the
                            // throwable's message is shown as a toast first.
                            if (throwable != null)
                                ToastUtils.show(throwable.getMessage());
                        }
                    })
                    .subscribe(new HttpObserver<CommonResult<Object>>(LabelViewModel.this) {
                        @Override
                        public void onSuccess(CommonResult<Object> result) {
                            dismissDialog();
                        }
                    });
        }
    });
    public BindingCommand saveLabelsCommand = new BindingCommand(new Action() {
        @Override
        public void call() {
            // This is null if nothing has been posted yet, and it is passed to updateVideoLabels
            // unchanged.
            List<VideoLabelResult.VideoLabel> list = selectedLabels.getValue();
            model.updateVideoLabels(list)
                    .compose(RxSchedulers.<CommonResult<Object>>applySchedulers())
                    .doOnError(new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            if (throwable != null)
                                ToastUtils.show(throwable.getMessage());
                        }
                    })
                    .subscribe(new HttpObserver<CommonResult<Object>>(LabelViewModel.this) {
                        @Override
                        public void onSuccess(CommonResult<Object> result) {
                            dismissDialog();
                        }
                    })
            ;
        }
    });


    public void loadLabels() {
        model.getVideoLabels()
                .compose(RxSchedulers.<CommonResult<VideoLabelResult>>applySchedulers())
                .doOnError(new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                    }
                })
                .subscribe(new HttpObserver<CommonResult<VideoLabelResult>>(this) {
                    @Override
                    public void onSuccess(CommonResult<VideoLabelResult> result) {
                        // The result code is not checked here, unlike in searchLabels; the
                        // returned data list becomes the selection.
                        selectedLabels.postValue(result.data.getLabels());
                    }
                });
    }

    public void searchLabels(String key) {
        // The first argument is always empty and the key is passed straight through; the activity
        // calls this with an empty key.
        model.searchVideoLabels("", key).compose(RxSchedulers.<CommonResult<VideoLabelResult>>applySchedulers())
                .doOnError(new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                    }
                })
                .subscribe(new HttpObserver<CommonResult<VideoLabelResult>>(this) {
                    @Override
                    public void onSuccess(CommonResult<VideoLabelResult> result) {
                        // Only code 0 updates labels. Any other code shows msg as a toast and
                        // leaves the previous list in place.
                        if (result.code == 0)
                            labels.postValue(result.data.getLabels());
                        else
                            ToastUtils.show(result.msg);
                    }
                });
    }

}
