/*
 * Holds the form state and server calls for composing a community post or debate. The view fills
 * the LiveData fields: text, selected channel and video ids, the Context and the content EditText.
 * The two commands fetch a list through the repository and show it in a ChannelListDialog inside
 * an XPopup, and the user's picks come back through SelectEvents. addDebate and addPost send
 * string maps, toast the server message, and on success post an EventMessage on EventBus and call
 * dismissDialog. context must be set before either list loads, and contentInput must be set before
 * loadVideosCommand runs.
 */
package com.example.lib_community.ui.activity;

import android.app.Application;
import android.content.Context;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.example.lib_common.base.BaseViewModel;
import com.example.lib_common.base.SingleLiveEvent;
import com.example.lib_common.http.entity.AddDebateEntity;
import com.example.lib_common.http.entity.AddPostEntity;
import com.example.lib_common.http.entity.CommonResult;
import com.example.lib_common.http.entity.CommunityVideoListEntity;
import com.example.lib_community.R;
import com.example.lib_community.view.dialog.ChannelListDialog;
import com.lxj.xpopup.XPopup;
import command.Action;
import command.BindingCommand;
import org.greenrobot.eventbus.EventBus;
import event.EventMessage;
import http.HttpObserver;
import tools.RxSchedulers;
import io.reactivex.functions.Consumer;
import app.util.ToastUtils;

import java.util.HashMap;
import java.util.Map;

public class CommunityCreateContentViewModel extends BaseViewModel<CommunityRepository> {
    public MutableLiveData<String> title = new MutableLiveData<>();
    public MutableLiveData<Boolean> submitting = new MutableLiveData<>();
    public MutableLiveData<String> content = new MutableLiveData<>();
    /**
     * Both list loaders read this directly for string lookup and dialog construction, so it must
     * hold a Context before their responses arrive.
     */
    public MutableLiveData<Context> context = new MutableLiveData<>();
    /**
     * Scopes the video query as its cid and marks the preselected row in the channel dialog.
     */
    public MutableLiveData<String> selectedChannelId = new MutableLiveData<>();
    /**
     * Marks the preselected row when the video dialog opens.
     */
    public MutableLiveData<String> selectedVideoId = new MutableLiveData<>();
    public MutableLiveData<Boolean> videoEnabled = new MutableLiveData<>();
    /**
     * loadVideosCommand calls clearFocus on this value, so the EditText must be set before that
     * command fires.
     */
    public MutableLiveData<EditText> contentInput = new MutableLiveData<>();
    public SelectEvents selectEvents = new SelectEvents();

    public CommunityCreateContentViewModel(@NonNull Application application,
                                           CommunityRepository repository) {
        super(application, repository);
    }

    /**
     * 打开频道选择
     */
    public BindingCommand loadChannelsCommand = new BindingCommand<>(new Action() {
        @Override
        public void call() {
            // This only starts the request; the dialog appears once the response arrives.
            loadChannelList();
        }
    });

    /**
     * 打开关联的节目选择
     */
    public BindingCommand loadVideosCommand = new BindingCommand<>(new Action() {
        @Override
        public void call() {
            // Uses whichever channel id is selected at tap time; a null id goes into the map as a
            // null cid.
            loadVideoList(selectedChannelId.getValue());
            contentInput.getValue().clearFocus();
        }
    });

    /**
     * channelSelected is posted only from the channel dialog, and videoSelected only from the
     * video dialog. postValue lets a pick be delivered even when it is not raised on the main
     * thread.
     */
    public class SelectEvents {
        public SingleLiveEvent<CommunityVideoListEntity.VideoListModel> channelSelected = new SingleLiveEvent<>();
        public SingleLiveEvent<CommunityVideoListEntity.VideoListModel> videoSelected = new SingleLiveEvent<>();
    }

    /**
     * Sends all six fields as one map under fixed keys. HashMap accepts null values, so a missing
     * option or vid is included as null.
     */
    public void addDebate(String title, String content, String option1, String option2, String cid, String vid) {
        Map<String, String> maps = new HashMap<>();
        maps.put("title", title);
        maps.put("content", content);
        maps.put("option1", option1);
        maps.put("option2", option2);
        maps.put("cid", cid);
        maps.put("vid", vid);
        // The doOnError consumer is empty, so failures are handled only by the observer's onError,
        // which defers to HttpObserver.
        model.addDebate(maps).compose(RxSchedulers.applySchedulers()).doOnError(new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
            }
        }).subscribe(new HttpObserver<CommonResult<AddDebateEntity>>(this) {
            @Override
            public void onFail(CommonResult result) {
                super.onFail(result);
                // The server message is shown after the base failure handling runs.
                ToastUtils.show(result.msg);
            }

            @Override
            public void onSuccess(CommonResult<AddDebateEntity> result) {
                ToastUtils.show(result.msg);

                // Broadcasts the channel id with event code 40006. addPost uses 40000, so
                // listeners can tell the two outcomes apart.
                EventBus.getDefault().post(new EventMessage<>(40006, cid));
                // The outer instance is named explicitly because this call runs inside the
                // anonymous observer.
                CommunityCreateContentViewModel.this.dismissDialog();
            }

            @Override
            public void onError(Throwable t) {
                super.onError(t);
            }


        });
    }

    /**
     * Note the argument order: cid, content, vid. This differs from addDebate, where cid and vid
     * come last.
     */
    public void addPost(String cid, String content, String vid) {
        Map<String, String> maps = new HashMap<>();
        maps.put("cid", cid);
        maps.put("vid", vid);
        maps.put("content", content);
        model.addPost(maps).compose(RxSchedulers.applySchedulers()).doOnError(new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
            }
        }).subscribe(new HttpObserver<CommonResult<AddPostEntity>>(this) {
            @Override
            public void onFail(CommonResult result) {
                super.onFail(result);
                ToastUtils.show(result.msg);
            }

            @Override
            public void onSuccess(CommonResult<AddPostEntity> result) {
                ToastUtils.show(result.msg);
                // Posts code 40000 with the channel id, so listeners can refresh that channel's
                // posts.
                EventBus.getDefault().post(new EventMessage<>(40000, cid));
                CommunityCreateContentViewModel.this.dismissDialog();
            }

            @Override
            public void onError(Throwable t) {
                super.onError(t);
            }


        });
    }

    /**
     * Requests up to 1000 type-2 entries for the given channel. This is the same repository call
     * loadChannelList makes with type 1 and no cid.
     */
    public void loadVideoList(String channelId) {
        Map<String, String> options = new HashMap<>();
        options.put("cid", channelId);
        options.put("limit", "1000");
        options.put("type", "2");
        model.getVideoList(options).compose(RxSchedulers.applySchedulers()).doOnError(new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
            }
        }).subscribe(new HttpObserver<CommonResult<CommunityVideoListEntity>>(this) {
            @Override
            public void onSuccess(CommonResult<CommunityVideoListEntity> response) {
                // A placeholder with id -1 is inserted at index 0, so the dialog offers a "no
                // video" row above the server's list. For example, 5 videos become 6 rows.
                CommunityVideoListEntity.VideoListModel noVideo = new CommunityVideoListEntity.VideoListModel();
                noVideo.id = -1;
                noVideo.name = context.getValue().getString(R.string.no_select_video);
                response.data.list.add(0, noVideo);
                // The current video id preselects a row, and the extra true argument is what
                // separates this call from the channel dialog's constructor call.
                ChannelListDialog channelListDialog = new ChannelListDialog(context.getValue(), response.data.list, selectedVideoId.getValue(), true);

                // The popup does not open the soft keyboard, does not move up for it, and cannot
                // be dragged.
                new XPopup.Builder(context.getValue())
                        .hasNavigationBar(false)
                        .autoOpenSoftInput(false)
                        .moveUpToKeyboard(Boolean.FALSE)
                        .enableDrag(false)
                        .asCustom(channelListDialog).show();

                // Only video picks are forwarded; channel callbacks from this dialog are ignored.
                channelListDialog.setSelectListener(new ChannelListDialog.OnChannelSelectListener() {
                    @Override
                    public void onChannelSelected(CommunityVideoListEntity.VideoListModel channel) {

                    }

                    @Override
                    public void onVideoSelected(CommunityVideoListEntity.VideoListModel video) {
                        selectEvents.videoSelected.postValue(video);
                    }
                });
            }

            @Override
            public void onFail(CommonResult result) {
                super.onFail(result);
            }

            @Override
            public void onError(Throwable t) {
                super.onError(t);
            }
        });
    }

    /**
     * Fetches up to 100 type-1 entries without a channel filter and shows them with the current
     * channel preselected.
     */
    public void loadChannelList() {
        Map<String, String> options = new HashMap<>();
        options.put("limit", "100");
        options.put("type", "1");
        model.getVideoList(options).compose(RxSchedulers.applySchedulers()).doOnError(new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
            }
        }).subscribe(new HttpObserver<CommonResult<CommunityVideoListEntity>>(this) {
            @Override
            public void onSuccess(CommonResult<CommunityVideoListEntity> response) {
                ChannelListDialog channelListDialog = new ChannelListDialog(context.getValue(), response.data.list, selectedChannelId.getValue());
                new XPopup.Builder(context.getValue())
                        .hasNavigationBar(false)
                        .autoOpenSoftInput(false)
                        .moveUpToKeyboard(Boolean.FALSE)
                        .enableDrag(false)
                        .asCustom(channelListDialog).show();

                // Only channel picks are forwarded here, the reverse of the listener in
                // loadVideoList.
                channelListDialog.setSelectListener(new ChannelListDialog.OnChannelSelectListener() {
                    @Override
                    public void onChannelSelected(CommunityVideoListEntity.VideoListModel channel) {
                        selectEvents.channelSelected.postValue(channel);
                    }

                    @Override
                    public void onVideoSelected(CommunityVideoListEntity.VideoListModel video) {

                    }
                });
            }

            @Override
            public void onFail(CommonResult result) {
                super.onFail(result);
            }

            @Override
            public void onError(Throwable t) {
                super.onError(t);
            }
        });
    }
}
