package cn.com.veltalin.mudtab.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import cn.com.veltalin.mudtab.R;
import cn.com.veltalin.mudtab.ui.video.VideoDetailViewModel;
import cn.com.veltalin.mudtab.widget.remark.RemarkView;

import com.example.lib_common.databinding.LayoutNoNetworkBinding;
import com.tencent.liteav.demo.superplayer.SuperPlayerView;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * Binding of layout activity_video_details, as the data binding compiler writes it: the views in
 * the order ActivityVideoDetailsBindingImpl passes them, and the viewModel variable.
 */
public abstract class ActivityVideoDetailsBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout adContainer;

  @NonNull
  public final ConstraintLayout commentLayout;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final FrameLayout videoDetailsRoot;

  @NonNull
  public final MagicIndicator magicIndicator;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivCollect;

  @NonNull
  public final ImageView ivFollow;

  @NonNull
  public final ImageView ivFullTips;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final ImageView ivTips;

  @NonNull
  public final LayoutNoNetworkBinding noNetworkLayout;

  @NonNull
  public final LayoutWindowRemarkBinding windowRemarkLayout;

  @NonNull
  public final View line;

  @NonNull
  public final LinearLayout noNetworkContainer;

  @NonNull
  public final LinearLayout windowRemarkContainer;

  @NonNull
  public final SuperPlayerView superPlayerView;

  @NonNull
  public final RemarkView remarkView;

  @NonNull
  public final RecyclerView rvVideoNodes;

  @NonNull
  public final TextView tvCollection;

  @NonNull
  public final TextView tvCommentNum;

  @NonNull
  public final TextView tvDebugInfo;

  @NonNull
  public final TextView tvEndorseNum;

  @NonNull
  public final TextView tvNextVideo;

  @NonNull
  public final TextView tvShowInfo;

  @NonNull
  public final TextView tvTips;

  @NonNull
  public final ViewPager viewPager;

  @NonNull
  public final View viewStatusBar;

  @Bindable
  protected VideoDetailViewModel mViewModel;

  protected ActivityVideoDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout adContainer, ConstraintLayout commentLayout, ConstraintLayout contentLayout,
      FrameLayout videoDetailsRoot, MagicIndicator magicIndicator, ImageView ivBack,
      ImageView ivCollect, ImageView ivFollow, ImageView ivFullTips, ImageView ivMore,
      ImageView ivTips, LayoutNoNetworkBinding noNetworkLayout,
      LayoutWindowRemarkBinding windowRemarkLayout, View line, LinearLayout noNetworkContainer,
      LinearLayout windowRemarkContainer, SuperPlayerView superPlayerView, RemarkView remarkView,
      RecyclerView rvVideoNodes, TextView tvCollection, TextView tvCommentNum,
      TextView tvDebugInfo, TextView tvEndorseNum, TextView tvNextVideo, TextView tvShowInfo,
      TextView tvTips, ViewPager viewPager, View viewStatusBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adContainer = adContainer;
    this.commentLayout = commentLayout;
    this.contentLayout = contentLayout;
    this.videoDetailsRoot = videoDetailsRoot;
    this.magicIndicator = magicIndicator;
    this.ivBack = ivBack;
    this.ivCollect = ivCollect;
    this.ivFollow = ivFollow;
    this.ivFullTips = ivFullTips;
    this.ivMore = ivMore;
    this.ivTips = ivTips;
    this.noNetworkLayout = noNetworkLayout;
    this.windowRemarkLayout = windowRemarkLayout;
    this.line = line;
    this.noNetworkContainer = noNetworkContainer;
    this.windowRemarkContainer = windowRemarkContainer;
    this.superPlayerView = superPlayerView;
    this.remarkView = remarkView;
    this.rvVideoNodes = rvVideoNodes;
    this.tvCollection = tvCollection;
    this.tvCommentNum = tvCommentNum;
    this.tvDebugInfo = tvDebugInfo;
    this.tvEndorseNum = tvEndorseNum;
    this.tvNextVideo = tvNextVideo;
    this.tvShowInfo = tvShowInfo;
    this.tvTips = tvTips;
    this.viewPager = viewPager;
    this.viewStatusBar = viewStatusBar;
  }

  public abstract void setViewModel(@Nullable VideoDetailViewModel viewModel);

  @Nullable
  public VideoDetailViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityVideoDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_video_details, root, attachToRoot, null);
  }

  @NonNull
  public static ActivityVideoDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_video_details, null, false, null);
  }

  public static ActivityVideoDetailsBinding bind(@NonNull View view) {
    return (ActivityVideoDetailsBinding) DataBindingUtil.bind(view, R.layout.activity_video_details);
  }
}
