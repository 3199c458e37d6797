/*
 * Shows the intro panel of a video detail screen: title, author, counts, labels, an episode strip,
 * a paged list of recommended videos, and like, collect, report and model-download actions.
 * initData reads the video's fields from the arguments, binds views and adapters through
 * bindViews, asks the view model for the first recommendation page and then wires the listeners;
 * refreshData later rebinds the text fields for another video without rebuilding the adapters.
 * Like, collect and recommendation results come back through view-model LiveData observed in
 * initViewObservable, which redraws the views. A paid model goes through login, storage
 * permission, a confirm dialog, a payment-type dialog and an order request; payment data arriving
 * on the pay events is handed to the payment SDK, whose callbacks here open the pay result screen.
 */
package cn.com.veltalin.mudtab.ui.video.fragment;

import com.chad.library.adapter.base.listener.OnItemClickListener;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.lxj.xpopup.XPopup;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

import com.pay.payment.callback.PayCallback;

import cn.com.veltalin.mudtab.adapter.HomeMarkAdapter;
import cn.com.veltalin.mudtab.adapter.VideoAnthologyAdapter;
import cn.com.veltalin.mudtab.adapter.VideoIntroAdapter;
import cn.com.veltalin.mudtab.application.MyApplication;
import cn.com.veltalin.mudtab.databinding.FragmentVideoIntroBinding;
import cn.com.veltalin.mudtab.ui.main.HomeSearchActivity;
import cn.com.veltalin.mudtab.ui.video.VideoDetailVMFactory;
import cn.com.veltalin.mudtab.ui.video.VideoDetailViewModel;
import cn.com.veltalin.mudtab.ui.video.VideoDetailsActivity;
import cn.com.veltalin.mudtab.ui.video.collection.VideoCollectionActivity;
import cn.com.veltalin.mudtab.ui.video.report.ReportActivity;
import cn.com.veltalin.mudtab.widget.dialog.SelectPaymentDialog;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.lib_common.base.BaseFragment;
import com.example.lib_common.http.entity.AliPayEntity;
import com.example.lib_common.http.entity.HomeMarkEntity;
import com.example.lib_common.http.entity.VideoAnthologyListEntity;
import com.example.lib_common.http.entity.VideoItemEntity;
import com.example.lib_common.http.entity.WechatPayEntity;
import com.example.lib_common.utils.FileSizeUtil;
import com.example.lib_common.widget.dialog.CenterPublicDialog;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.hjq.permissions.XXPermissions;
import com.syronia.goods.goods.PayResultActivity;
import com.pay.payment.model.OrderPaymentModel;
import com.pay.payment.model.PayType;
import com.tencent.liteav.demo.superplayer.R;

import config.AppConfig;

import download.DownloadListener2;
import download.DownloadTask;
import download.Downloader;
import download.DownloaderFactory;
import download.FileDownloadApi;

import event.EventMessage;

import image.ImageLoader;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import okhttp3.ResponseBody;

import com.pay.payment.PayFactory;

import com.pay.payment.PaySdkManager;

import io.reactivex.Observable;

import router.ActivityRouter;

import app.util.StringUtils;
import app.util.ToastUtils;
import app.util.UserNavigator;

/**
 * Acts as its own click listener for the action views and as the payment SDK callback, registered
 * in initListener and unregistered in onDestroyView.
 */
public class VideoIntroFragment extends BaseFragment<FragmentVideoIntroBinding, VideoDetailViewModel> implements View.OnClickListener, PayCallback {
    /**
     * 0: 取消点赞
     * 1：点赞
     */
    private int likeStatus;
    /**
     * 0 means not collected and 1 means collected; onClick reads it to pick the request and
     * updateCollectionView rewrites it from the server result.
     */
    private int collectionStatus;
    /**
     * Local like counter shown on tvLike; updateEndorseView adjusts it by one per result instead
     * of reloading it.
     */
    private int likeCount;
    private String categoryId;
    /**
     * 1-based page of the recommendation list; 1 makes the next result replace the list, any
     * higher page makes it append.
     */
    private int pageIndex = 1;
    /**
     * Passed unchanged to loadVideoList as the page size of every recommendation request.
     */
    private String pageSize = "10";
    /**
     * Kept from onAttach and used as the start context for the mark search and the pay result
     * screens.
     */
    private Activity mActivity;
    private String videoId;
    private String videoTitle;
    private String videoIntro;
    private String videoAuthor;
    private String videoPlayNum;
    private String publishTime;
    private String authorAvatar;
    private String videoAuthorId;
    private String episodeTips;
    private String modelUrl;
    private String modelPrice;
    private String modelName;
    private String modelSize;
    /**
     * "0" hides the download action entirely; any other value lets initDownloadView check
     * modelNeedPay.
     */
    private String hasModelUrl;
    /**
     * "0" means a free download; "1" routes a granted download through the pay dialogs in
     * handleDownloadResult.
     */
    private String modelNeedPay;
    private VideoIntroAdapter recommendAdapter;
    private List<VideoItemEntity> videoItems = new ArrayList<>();
    private LinearLayoutManager recommendLayoutManager;
    private List<VideoAnthologyListEntity> anthologyList = new ArrayList<>();
    /**
     * 1 支付宝  2 微信
     */
    private String payChannel;
    //分集选集
    private VideoAnthologyAdapter anthologyAdapter;
    private int position;
    private LinearLayoutManager anthologyLayoutManager;
    /**
     * Line count of the intro measured after layout; the expand toggle restores this many lines.
     */
    private int lineCount;
    private List<HomeMarkEntity> marks;
    /**
     * True while the intro shows all lines; flipped by each tap on tvExpand.
     */
    private boolean expanded;
    /**
     * Set in onDestroy and cleared in onResume; download callbacks check it before touching views.
     */
    private boolean isOnDestroy;

    public VideoIntroFragment() {
    }

    @Override
    public void onPayCancel() {

    }

    /**
     * The provider is scoped to this fragment, so the view model and its LiveData live as long as
     * this fragment rather than the host activity.
     */
    @Override
    public VideoDetailViewModel initViewModel() {
        VideoDetailVMFactory factory = VideoDetailVMFactory.getInstance(getActivity().getApplication());
        return new ViewModelProvider(this, factory).get(VideoDetailViewModel.class);
    }


    @Override
    public int initContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.fragment_video_intro;
    }


    /**
     * The activity is stored before calling super so it is ready for later navigation calls that
     * use mActivity.
     */
    @Override
    public void onAttach(@NonNull Activity activity) {
        mActivity = activity;
        super.onAttach(activity);
    }

    /**
     * Only the listed fields change; likes, collection state, model fields, marks and the episode
     * list keep their earlier values. Resetting pageIndex to 1 makes the coming result replace the
     * recommendation list rather than append to it.
     */
    public void refreshData(String categoryId, String vid, String authorName, String title, String contents, String playCount,
                            String time, String price) {
        pageIndex = 1;
        this.categoryId = categoryId;
        this.videoId = vid;
        this.videoIntro = contents;
        this.modelPrice = price;
        this.videoTitle = title;
        this.videoAuthor = authorName;
        this.publishTime = time;
        this.videoPlayNum = playCount;
        viewModel.loadVideoList(categoryId, pageIndex, pageSize, vid);
        bindVideoInfo();
    }

    /**
     * Returns the index of the episode whose vid, turned into a string, equals videoId, or 0 when
     * none matches. Example: vids 11, 12, 13 with videoId "12" give 1.
     */
    private int findCurrentEpisodeIndex() {
        int slidPosition = 0;
        for (int i = 0; i < anthologyList.size(); i++) {
            if (videoId.equals(anthologyList.get(i).vid + "")) {
                slidPosition = i;
                break;
            }
        }
        return slidPosition;
    }


    /**
     * Builds a horizontal episode strip; when the list is empty the whole section is hidden and
     * the adapter stays empty. With episodes, it scrolls to the current one and marks videoId,
     * which must parse as an integer here.
     */
    private void setupAnthology() {
        anthologyAdapter = new VideoAnthologyAdapter(R.layout.item_video_anthology, viewModel);
        anthologyLayoutManager = new LinearLayoutManager(getContext());
        anthologyLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        binding.anthologyLayout.rvAnthology.setLayoutManager(anthologyLayoutManager);
        binding.anthologyLayout.rvAnthology.setAdapter(anthologyAdapter);
        if (anthologyList.size() != 0) {
            binding.llAnthology.setVisibility(View.VISIBLE);
            anthologyAdapter.setList(anthologyList);
            binding.anthologyLayout.rvAnthology.scrollToPosition(findCurrentEpisodeIndex());
            anthologyAdapter.setVid(Integer.valueOf(videoId));
            binding.anthologyLayout.tvEpisodeTips.setText(episodeTips);
        } else {
            binding.llAnthology.setVisibility(View.GONE);
        }
    }

    /**
     * Does nothing when there are no arguments, leaving views unbound and no listeners set.
     */
    @Override
    public void initData() {
        super.initData();
        Bundle bundle = getArguments();
        if (bundle == null) {
            return;
        }
        videoId = bundle.getString("vid");
        categoryId = bundle.getString("cid");
        videoTitle = bundle.getString("videoTitle");
        videoIntro = bundle.getString("videoIntro");
        videoAuthor = bundle.getString("videoAuthor");
        videoPlayNum = bundle.getString("videoPlayNum");
        publishTime = bundle.getString("publishTime");
        authorAvatar = bundle.getString("authorAvatar");
        videoAuthorId = bundle.getString("videoAuthorId");
        episodeTips = StringUtils.nullToEmpty(bundle.getString("episodeTips"));
        modelUrl = bundle.getString("modelUrl");
        modelPrice = bundle.getString("modelPrice");
        modelName = bundle.getString("modelName");
        modelSize = bundle.getString("modelSize");
        hasModelUrl = bundle.getString("hasModelUrl");
        modelNeedPay = bundle.getString("modelNeedPay");
        position = bundle.getInt("position", 0);
        // These three arguments must be numeric strings; a missing or non-numeric value makes
        // Integer.valueOf throw.
        likeStatus = Integer.valueOf(bundle.getString("likeStatus"));
        collectionStatus = Integer.valueOf(bundle.getString("isFollowed"));
        likeCount = Integer.valueOf(bundle.getString("likeNum"));
        Gson gson = new Gson();
        // Both lists arrive as JSON strings; a missing string gives null, which bindVideoInfo
        // treats as "no marks".
        anthologyList = gson.fromJson(bundle.getString("anthologyList"), new TypeToken<List<VideoAnthologyListEntity>>() {
        }.getType());
        marks = gson.fromJson(bundle.getString("lableJson"), new TypeToken<List<HomeMarkEntity>>() {
        }.getType());
        // bindViews creates both adapters (recommendAdapter and anthologyAdapter) that initListener
        // dereferences, so it must run before initListener.
        bindViews();
        // The recommendation request goes out before listeners are set; its result is handled by
        // the observer set up in initViewObservable.
        viewModel.loadVideoList(categoryId, pageIndex, pageSize, videoId);
        initListener();

    }

    /**
     * Pull-to-refresh is turned off, so the refresh layout serves only for loading more
     * recommendations.
     */
    private void initListener() {
        binding.tvDownload.setOnClickListener(this);
        binding.refreshLayout.setEnableRefresh(false);
        binding.tvPrice.setOnClickListener(this);
        binding.tvSandbox.setOnClickListener(this);
        binding.tvCollection.setOnClickListener(this);
        binding.tvLike.setOnClickListener(this);
        binding.tvAction.setOnClickListener(this);
        binding.tvReport.setOnClickListener(this);
        binding.tvAuthor.setOnClickListener(this);
        //注册支付回调
        PaySdkManager.getInstance().register(this);
        // Advances the page before requesting it; the observer then appends because pageIndex is
        // above 1.
        binding.refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                pageIndex++;
                viewModel.loadVideoList(categoryId, pageIndex, pageSize, videoId);
            }
        });
        // Type 1 is a single video and is announced through event 20002 with its vid; type 2 opens
        // the collection screen with that vid; any other type does nothing.
        recommendAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                int type = recommendAdapter.getData().get(position).type;
                if (type == 1) {
                    //单视频
                    EventBus.getDefault().post(new EventMessage<>(20002, recommendAdapter.getData().get(position).vid + ""));
                } else if (type == 2) {
                    //合集
                    Bundle bundle = new Bundle();
                    bundle.putString("vid", recommendAdapter.getData().get(position).vid + "");
                    ActivityRouter.getInstance().startActivity(getActivity(), VideoCollectionActivity.class, bundle);
                }

            }
        });
        // Episode taps use the same event 20002 as single recommended videos, carrying the tapped
        // episode's vid.
        anthologyAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                EventBus.getDefault().post(new EventMessage<>(20002, anthologyAdapter.getData().get(position).vid + ""));
            }
        });
        //分集介绍展开折叠
        binding.tvIntro.post(new Runnable() {
            @Override
            public void run() {
                // Runs after the intro has been laid out, since getLineCount is only meaningful
                // then. Text over three lines is cut to three with an ellipsis and the expand
                // button appears; e.g. five measured lines show three until expanded.
                lineCount = binding.tvIntro.getLineCount();
                if (lineCount > 3) {
                    updateExpandButton("", 0);
                    binding.tvExpand.setVisibility(View.VISIBLE);
                } else {
                    binding.tvExpand.setVisibility(View.GONE);
                }
            }
        });
        // Collapsing restores three lines with an ellipsis; expanding sets the measured lineCount,
        // so five lines become fully visible. The button text and icon follow the new state.
        binding.tvExpand.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (expanded) {
                    expanded = false;
                    binding.tvIntro.setLines(3);
                    binding.tvIntro.setEllipsize(TextUtils.TruncateAt.END);
                    updateExpandButton(getString(R.string.click_open), R.mipmap.icon_expand);
                } else {
                    expanded = true;
                    binding.tvIntro.setLines(lineCount);
                    updateExpandButton(getString(R.string.click_close), R.mipmap.icon_shrink);
                }
            }
        });
    }

    /**
     * An empty text means "collapse the intro" and leaves the button untouched; any other text
     * sets the button label and its right-hand icon.
     */
    private void updateExpandButton(String satz, int icon) {
        if (TextUtils.equals(satz, "")) {
            binding.tvIntro.setLines(3);
            binding.tvIntro.setEllipsize(TextUtils.TruncateAt.END);
        } else {
            binding.tvExpand.setText(satz);
            binding.tvExpand.setCompoundDrawablesWithIntrinsicBounds(0, 0, icon, 0);
        }
    }


    /**
     * 推荐数据
     */
    private void setupIntroAdapter() {
        // The adapter wraps the videoItems list, and the observer later replaces or appends its
        // data by page.
        recommendAdapter = new VideoIntroAdapter(videoItems, viewModel, getActivity());
        recommendLayoutManager = new LinearLayoutManager(getContext());
        binding.rvRecommend.setLayoutManager(recommendLayoutManager);
        binding.rvRecommend.setAdapter(recommendAdapter);
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        // Marks the channel as "1" before paying so a later success or failure callback reports
        // the right channel; the Alipay parameters are copied field by field into the SDK model.
        viewModel.liveEvents.aliPayEvent.observe(this, new Observer<AliPayEntity>() {
            @Override
            public void onChanged(AliPayEntity aliPayEntity) {
                payChannel = "1";
                OrderPaymentModel model = new OrderPaymentModel();
                OrderPaymentModel.PaymentData aliData = new OrderPaymentModel.PaymentData();
                aliData.setAppId(aliPayEntity.params.app_id);
                aliData.setBizContent(aliPayEntity.params.biz_content);
                aliData.setCharset(aliPayEntity.params.charset);
                aliData.setMethod(aliPayEntity.params.method);
                aliData.setSignType(aliPayEntity.params.sign_type);
                aliData.setTimestamp(aliPayEntity.params.timestamp);
                aliData.setAppId(aliPayEntity.params.app_id);
                aliData.setFormat(aliPayEntity.params.format);
                aliData.setNotifyUrl(aliPayEntity.params.notify_url);
                aliData.setSign(aliPayEntity.params.sign);
                aliData.setVersion(aliPayEntity.params.version);
                aliData.setOrderInfo(aliPayEntity.order_info);
                model.setData(aliData);
                PayFactory.create(PayType.PAY_METHOD_ALI_PAY).pay(getActivity(), model, false);
            }
        });
        // Marks the channel as "2" and copies the WeChat prepay fields into the SDK model before
        // handing it to the WeChat payer.
        viewModel.liveEvents.wechatPayEvent.observe(this, new Observer<WechatPayEntity>() {
            @Override
            public void onChanged(WechatPayEntity weChatData) {
                payChannel = "2";
                OrderPaymentModel model = new OrderPaymentModel();
                OrderPaymentModel.PaymentData weChatDataModel = new OrderPaymentModel.PaymentData();
                weChatDataModel.setWxAppId(weChatData.appid);
                weChatDataModel.setPartnerId(weChatData.partnerid);
                weChatDataModel.setPrepayId(weChatData.prepayid);
                weChatDataModel.setPackageValue(weChatData.mPackage);
                weChatDataModel.setNonceStr(weChatData.noncestr);
                weChatDataModel.setTimestamp(weChatData.timestamp);
                weChatDataModel.setSign(weChatData.sign);
                model.setData(weChatDataModel);
                PayFactory.create(PayType.PAY_METHOD_WE_CHAT).pay(getActivity(), model, false);
            }
        });
        /**
         * 推荐视频
         */
        viewModel.liveEvents.videoListEvent.observe(this, result -> {
            // Both loading states are closed on every result, empty or not, so the spinner never
            // stays on.
            binding.refreshLayout.finishLoadMore();
            binding.refreshLayout.finishRefresh();
            // An empty page hides the section only on page 1; an empty later page leaves the list
            // and load-more state as they were.
            if (result.data.list.size() > 0) {
                // The first page replaces the list and is also passed to the host activity, which
                // must be a VideoDetailsActivity for the cast to work.
                if (pageIndex == 1) {
                    binding.llRecommend.setVisibility(View.VISIBLE);
                    recommendAdapter.setList(result.data.list);
                    ((VideoDetailsActivity) getActivity()).setRecommendList(result.data);
                } else {
                    recommendAdapter.addData(result.data.list);
                }
                // has_more of 0 turns off load more; any other value turns it back on.
                if (result.data.has_more == 0) {
                    binding.refreshLayout.setEnableLoadMore(false);
                } else {
                    binding.refreshLayout.setEnableLoadMore(true);
                }
            } else {
                //没有数据的时候隐藏掉
                if (pageIndex == 1) {
                    binding.llRecommend.setVisibility(View.GONE);
                }
            }

        });

        // Like and collect results arrive as "1" or another string and are drawn by
        // updateEndorseView and updateCollectionView.
        viewModel.liveEvents.endorseEvent.observe(this, this::onLikeChanged);
        viewModel.liveEvents.collectEvent.observe(this, this::onCollectionChanged);
    }


    /**
     * Sets the download view from the model flags and the file on disk; in every branch the price
     * view is hidden. A free model counts as downloaded only when the file under
     * AppConfig.MODEL_PATH is non-empty and its size equals modelSize, measured in the unit
     * selected by 1.
     */
    private void initDownloadView() {
        if (TextUtils.equals(hasModelUrl, "0")) {
            binding.tvDownload.setVisibility(View.GONE);
            setPriceVisible(false);
        } else {
            if (modelNeedPay.equals("0")) {
                setPriceVisible(false);
                FileSizeUtil fileSizeUtil = FileSizeUtil.INSTANCE;
                String path = AppConfig.MODEL_PATH;

                double downloadedSize = fileSizeUtil.getFileOrFilesSize(path + "/" + modelName, 1);
                // A zero size means no file, so an absent file never matches even when modelSize
                // is "0".
                if (downloadedSize != 0 && downloadedSize == Double.parseDouble(modelSize)) {
                    binding.tvDownload.setEnabled(false);
                    binding.tvDownload.setText(getString(R.string.downloaded));
                    binding.tvDownload.setText(R.string.downloaded);
                } else {
                    binding.tvDownload.setText(getString(R.string.model_download));
                    binding.tvDownload.setText(R.string.model_download);
                }
            } else {
                setPriceVisible(false);
                binding.tvDownload.setVisibility(View.GONE);
            }
        }

    }

    /**
     * 更新点赞
     */
    private void updateEndorseView(String isLike) {
        // "1" sets the liked icon and raises the count before showing it; any other value lowers
        // it. Example: likeCount 9 with "1" shows 10, a later "0" shows 9 again.
        if (isLike.equals("1")) {
            likeStatus = 1;
            binding.tvLike.setCompoundDrawablesWithIntrinsicBounds(0, R.mipmap.video_details_follow, 0, 0);
            binding.tvLike.setText(StringUtils.formatCount(++likeCount));
        } else {
            likeStatus = 0;
            binding.tvLike.setCompoundDrawablesWithIntrinsicBounds(0, R.mipmap.video_details_no_follow, 0, 0);
            binding.tvLike.setText(StringUtils.formatCount(--likeCount));
        }
    }

    /**
     * Besides redrawing, posts event 20017 with 1 or 0 so other subscribers learn the new
     * collection state.
     */
    public void updateCollectionView(String isCollection) {
        if (isCollection.equals("1")) {
            //收藏
            collectionStatus = 1;
            binding.tvCollection.setCompoundDrawablesWithIntrinsicBounds(0, R.mipmap.video_details_collectioned, 0, 0);
            binding.tvCollection.setText(getString(R.string.collectioned));
            EventBus.getDefault().post(new EventMessage<>(20017, 1));
        } else {
            collectionStatus = 0;
            binding.tvCollection.setCompoundDrawablesWithIntrinsicBounds(0, R.mipmap.video_collection, 0, 0);
            binding.tvCollection.setText(getString(R.string.collection));
            EventBus.getDefault().post(new EventMessage<>(20017, 0));
        }
    }

    /**
     * Must run before initListener, since it creates the recommendation and episode adapters that
     * the listeners attach to. The collection and like icons come from the statuses read in
     * initData.
     */
    private void bindViews() {
        bindVideoInfo();
        if (collectionStatus == 0) {
            binding.tvCollection.setCompoundDrawablesWithIntrinsicBounds(0, R.mipmap.video_collection, 0, 0);
            binding.tvCollection.setText(getString(R.string.collection));
        } else {
            binding.tvCollection.setCompoundDrawablesWithIntrinsicBounds(0, R.mipmap.video_details_collectioned, 0, 0);
            binding.tvCollection.setText(getString(R.string.collectioned));
        }

        if (likeStatus == 0) {
            binding.tvLike.setCompoundDrawablesWithIntrinsicBounds(0, R.mipmap.video_details_no_follow, 0, 0);
        } else {
            binding.tvLike.setCompoundDrawablesWithIntrinsicBounds(0, R.mipmap.video_details_follow, 0, 0);
        }
        binding.tvLike.setText(StringUtils.formatCount(likeCount));
        //设置头像
        ImageLoader.load(getContext(), binding.ivAvatar, authorAvatar);
        setupIntroAdapter();
        setupAnthology();
        initDownloadView();

    }

    /**
     * 绑定视频信息
     */
    private void bindVideoInfo() {
        // The sandbox switch is hidden on every bind, so its click case only runs if something
        // else shows the view.
        binding.tvSandbox.setVisibility(View.GONE);
        binding.tvAuthor.setText(videoAuthor);
        binding.tvTitle.setText(videoTitle);
        binding.tvIntro.setText(videoIntro);
        // The play count must be a numeric string for Integer.valueOf; it is then shortened by
        // formatCount.
        binding.tvPlayNum.setText(StringUtils.formatCount(Integer.valueOf(videoPlayNum)));
        binding.tvPublishTime.setText(publishTime);
        binding.tvPrice.setText("¥ " + modelPrice);
        // A new mark adapter is built on each bind, so refreshData shows whatever marks were read
        // in initData.
        if (marks != null) {
            binding.rvMark.setVisibility(View.VISIBLE);
            LinearLayoutManager horizontalManager = new LinearLayoutManager(getContext());
            horizontalManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            binding.rvMark.setLayoutManager(horizontalManager);
            HomeMarkAdapter markViewModel = new HomeMarkAdapter();
            binding.rvMark.setAdapter(markViewModel);
            markViewModel.setNewData(marks);
            markViewModel.setOnItemClickListener((adapter, view, position) -> onMarkClick(adapter, view, position));
        } else {
            binding.rvMark.setVisibility(View.GONE);
        }
    }

    /**
     * Opens the search screen with the tapped mark's name and id.
     */
    private void onMarkClick(BaseQuickAdapter adapter, View view, int position) {
        Bundle bmk = new Bundle();
        bmk.putString("mark", marks.get(position).name);
        bmk.putString("id", marks.get(position).id);
        ActivityRouter.getInstance().startActivity(mActivity, HomeSearchActivity.class, bmk);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        isOnDestroy = true;
        // Stops any running model download so its callbacks stop as the fragment goes away.
        Downloader.cancel();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Ends the payment registration made in initListener.
        PaySdkManager.getInstance().unregister(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Clears the flag that onDestroy sets, letting download callbacks update views again.
        isOnDestroy = false;
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * 模型下载
     */
    public void startModelDownload() {

        // Cancels any earlier download first, so only one model download runs from here.
        Downloader.cancel();
        Observable<ResponseBody> observable = DownloaderFactory.getInstance().create(FileDownloadApi.class).download(modelUrl);
        binding.tvDownload.setText(getString(R.string.downloading));
        // The file is written to AppConfig.MODEL_PATH under modelName, the same path
        // initDownloadView measures, so a finished download shows as downloaded.
        Downloader.start(observable, AppConfig.MODEL_PATH, modelName, new DownloadListener2() {
            @Override
            public void onProgress(DownloadTask task) {
                task.getProgress();
                task.getCurrentSize();
                task.getTotalSize();
                task.getSpeed();
                // Each progress tick shows the loading icon and disables the button while the
                // fragment is alive, blocking a second start.
                if (!isOnDestroy) {
                    binding.tvDownload.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.icon_loading, 0, 0, 0);
                    binding.tvDownload.setText(getString(R.string.downloading));
                    binding.tvDownload.setEnabled(false);
                }
            }

            @Override
            public void onComplete(File result) {
                // On success, shows where the file was saved and reruns initDownloadView, which
                // compares the new file size with modelSize.
                if (!isOnDestroy) {
                    ToastUtils.show(getString(R.string.file_save) + AppConfig.MODEL_PATH);
                    initDownloadView();
                }


            }

            @Override
            public void onError(Throwable e) {
                // A failed download reruns initDownloadView, restoring the download label for
                // another try.
                initDownloadView();
            }
        });

    }


    /**
     * 模型支付提示弹窗
     */
    private void showPayTipsDialog() {

        //支付弹窗
        CenterPublicDialog centerPublicDialog = new CenterPublicDialog(getContext(), getString(R.string.pay_model_tips),
                getString(R.string.pay_model_left), getString(R.string.pay_model_right));
        // The dialog can be closed by tapping outside; the left button just closes it.
        XPopup.Builder builder = new XPopup.Builder(getContext());
        builder.dismissOnTouchOutside(true).hasShadowBg(true).asCustom(centerPublicDialog).show();
        centerPublicDialog.setOnBtnClickListener(new CenterPublicDialog.OnDialogClickListener() {
            @Override
            public void leftClick() {
                centerPublicDialog.dismiss();
            }

            @Override
            public void rightClick() {
                // The right button opens the payment-type dialog before closing this one.
                showPaymentDialog();
                centerPublicDialog.dismiss();
            }
        });
    }

    /**
     * 显示支付方式选择弹窗
     */
    private void showPaymentDialog() {
        //支付弹窗
        SelectPaymentDialog selectPaymentDialog = new SelectPaymentDialog(getActivity(), "");
        // Each selection goes to onPayTypeSelected with this dialog so it can be closed after
        // ordering.
        new XPopup.Builder(getActivity()).hasShadowBg(true).asCustom(selectPaymentDialog).show();
        selectPaymentDialog.setOnViewClickListener(payType -> onPayTypeSelected(selectPaymentDialog, payType));
    }

    private void onPayTypeSelected(SelectPaymentDialog selectPaymentDialog, PayType payType) {
        // Sends 2 for Alipay and 1 for any other choice to createOrder; this numbering differs
        // from payChannel, which is set later by the pay event observers.
        int payWay = payType == PayType.PAY_METHOD_ALI_PAY ? 2 : 1;
        viewModel.createOrder(videoId, payWay);
        selectPaymentDialog.dismiss();
    }

    /**
     * Opens the result screen as a failure with the view model's order number and the channel of
     * the last pay request.
     */
    @Override
    public void onPayFailed(String msg) {
        Bundle bundle = new Bundle();
        bundle.putBoolean("isSuccess", false);
        bundle.putString("orderNo", viewModel.orderNo);
        bundle.putString("type", payChannel);
        ActivityRouter.getInstance().startActivity(mActivity, PayResultActivity.class, bundle);
    }

    /**
     * Opens the result screen as a success, adding the SDK's status string to the same order
     * number and channel.
     */
    @Override
    public void onPaySuccess(boolean isPaySuccess, String resultStatus) {
        Bundle bundle = new Bundle();
        bundle.putBoolean("isSuccess", true);
        bundle.putString("orderNo", viewModel.orderNo);
        bundle.putString("type", payChannel);
        bundle.putString("result", resultStatus);
        ActivityRouter.getInstance().startActivity(mActivity, PayResultActivity.class, bundle);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_sandbox://沙箱/正式环境切换
                // Flips the view model's sandbox flag and labels the button with the new mode.
                if (!viewModel.sandbox) {
                    viewModel.sandbox = true;
                    binding.tvSandbox.setText("沙箱");
                } else {
                    viewModel.sandbox = false;
                    binding.tvSandbox.setText("正式");
                }
                break;
            case R.id.tv_collection://收藏
                // The request sends "1" to collect and "2" to cancel, chosen from the current
                // status. The icon and text change only when collectEvent delivers the
                // result.
                if (collectionStatus == 0)
                    viewModel.collectVideo(videoId, "1");
                else
                    viewModel.collectVideo(videoId, "2");
                break;
            case R.id.tv_download://下载模型
            case R.id.tv_price:
                // Download and price taps both need a logged-in user; otherwise they go to login
                // and nothing else happens.
                if (!MyApplication.getInstance().isLoggedIn()) {
                    ActivityRouter.navigateToLogin();
                } else {
                    requestStoragePermission();
                }
                break;
            case R.id.tv_like://点赞
                // Same scheme as collection: "1" likes, "2" unlikes, and the view updates from
                // endorseEvent.
                if (likeStatus == 0)
                    viewModel.endorseVideo(videoId, "1");
                else
                    viewModel.endorseVideo(videoId, "2");
                break;
            case R.id.tv_report://举报
                if (!MyApplication.getInstance().isLoggedIn()) {
                    ActivityRouter.navigateToLogin();
                } else {
                    Bundle dad = new Bundle();
                    dad.putString("id", videoId);
                    dad.putString("type", "20");
                    ActivityRouter.getInstance().startActivity(getActivity(), ReportActivity.class, dad);
                }
                break;
            case R.id.tv_action:
                sendRefreshEvent();
                break;
            case R.id.tv_author://点击作者
                // The author id must parse as an integer; the navigator gets it with the avatar
                // and name.
                UserNavigator.navigateToUserIfAllowed(Integer.parseInt(videoAuthorId), authorAvatar, videoAuthor);
                break;
            default:
                break;
        }
    }

    /**
     * Hides or shows the price view; initDownloadView calls it only with false.
     */
    private void setPriceVisible(boolean visible) {
        binding.tvPrice.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * Posts event 20016 with no payload when the action view is tapped.
     */
    private void sendRefreshEvent() {
        EventBus.getDefault().post(new EventMessage<>(20016));
    }

    /**
     * Does nothing when any permission is denied. A paid model ("1") goes through the pay dialogs;
     * any other value starts the download directly.
     */
    private void handleDownloadResult(List list, boolean isAllAllowed) {
        if (isAllAllowed) {
            if (modelNeedPay.equals("1"))
                showPayTipsDialog();
            else
                startModelDownload();
        }
    }

    /**
     * Forwards the like result string from endorseEvent to updateEndorseView.
     */
    private void onLikeChanged(String s) {
        updateEndorseView(s);
    }

    /**
     * Forwards the collect result string from collectEvent to updateCollectionView.
     */
    private void onCollectionChanged(String s) {
        updateCollectionView(s);
    }

    /**
     * Asks for all-files storage access; the result decides, in handleDownloadResult, whether to
     * pay, download or stop.
     */
    private void requestStoragePermission() {
        // 获得存储权限后再下载或付费
        XXPermissions.with(getContext()).permission("android.permission.MANAGE_EXTERNAL_STORAGE")
                .request((permissions, isAllAllowed) -> handleDownloadResult(permissions, isAllAllowed));
    }
}
