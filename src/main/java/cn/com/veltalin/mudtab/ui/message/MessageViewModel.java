/*
 * Fetches the message list and a single message's details through AppRepository and hands the
 * results to views as one-shot events. Both loaders build a raw parameter map, apply RxSchedulers,
 * log errors under the "Demo" tag, and subscribe with an HttpObserver bound to this view model,
 * whose onSuccess publishes the data. MessageFragment observes messages, and
 * MessageDetailsActivity observes detail.
 */
package cn.com.veltalin.mudtab.ui.message;

import android.app.Application;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.example.lib_common.base.BaseApplication;
import com.example.lib_common.base.BaseViewModel;
import com.example.lib_common.base.SingleLiveEvent;
import com.example.lib_common.http.entity.CommonResult;
import com.example.lib_common.http.entity.MessageDetailsEntity;
import com.example.lib_common.http.entity.MessageEntity;
import com.tencent.liteav.demo.superplayer.R;

import data.AppRepository;

import http.HttpObserver;

import tools.LogUtils;
import tools.RxSchedulers;

import io.reactivex.functions.Consumer;

import java.util.HashMap;
import java.util.List;

public class MessageViewModel extends BaseViewModel<AppRepository> {
    public MutableLiveData<String> subtitle = new MutableLiveData<>();
    /**
     * Both events are SingleLiveEvent, so each page or detail is meant for one delivery rather
     * than being replayed like ordinary LiveData state.
     */
    public MessageLiveEvents events = new MessageLiveEvents();
    public MutableLiveData<String> title = new MutableLiveData<>(BaseApplication.getInstance().getString(R.string.message));
    /**
     * Starts as true; MessageFragment posts false once its first load has been started.
     */
    public MutableLiveData<Boolean> loading = new MutableLiveData<>(true);
    public View.OnClickListener retryListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Retry only dismisses the dialog and sends no request.
            dismissDialog();
        }
    };

    public class MessageLiveEvents {
        public SingleLiveEvent<List<MessageEntity.MessageItemModel>> messages = new SingleLiveEvent<>();
        public SingleLiveEvent<MessageDetailsEntity> detail = new SingleLiveEvent<>();
    }

    public MessageViewModel(@NonNull Application application, AppRepository repository) {
        super(application, repository);
    }

    public void loadDetails(String id) {
        HashMap map = new HashMap<>();
        // The request key is "msgid" in lower case, unlike the "msgId" extra that the activity
        // receives.
        map.put("msgid", id);
        model.getMessageDetails(map)
                .compose(RxSchedulers.applySchedulers())
                .doOnError(new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        LogUtils.error("Demo", "doOnError:" + throwable.getMessage());
                    }
                })
                .subscribe(new HttpObserver<CommonResult<MessageDetailsEntity>>(this) {
                    @Override
                    public void onSuccess(CommonResult<MessageDetailsEntity> result) {
                        // setValue, not postValue, is used here, and LiveData requires that call
                        // on the main thread. The title LiveData is updated along with the detail
                        // event.
                        title.setValue(result.data.title);
                        events.detail.setValue(result.data);
                    }
                });
    }

    public void loadMessages(String type, String chat, String id) {
        HashMap map = new HashMap<>();
        map.put("type", type);
        map.put("chat", chat);
        // The id is the paging cursor: empty for the first page, otherwise the id of the last item
        // already shown.
        map.put("id", id);
        model.getMessageList(map)
                .compose(RxSchedulers.applySchedulers())
                .doOnError(new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        LogUtils.error("Demo", "doOnError:" + throwable.getMessage());
                    }
                })
                .subscribe(new HttpObserver<CommonResult<MessageEntity>>(this) {
                    @Override
                    public void onSuccess(CommonResult<MessageEntity> entityCommonResult) {
                        // Only the list field is forwarded. An empty list still fires the event,
                        // so the fragment can show its empty state.
                        events.messages.setValue(entityCommonResult.data.list);
                    }
                });
    }
}
