package cn.com.veltalin.mudtab.ui.video;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.MergedDataBinderMapper;
import androidx.databinding.ViewDataBinding;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;
import java.util.function.BiFunction;

import cn.com.veltalin.mudtab.R;
import cn.com.veltalin.mudtab.databinding.ActivityPicturePreviewBindingImpl;
import cn.com.veltalin.mudtab.databinding.ActivityReportBindingImpl;
import cn.com.veltalin.mudtab.databinding.ActivityVideoCollectionBindingImpl;
import cn.com.veltalin.mudtab.databinding.ActivityVideoDetailsBindingImpl;
import cn.com.veltalin.mudtab.databinding.FragmentInformationBindingImpl;
import cn.com.veltalin.mudtab.databinding.FragmentVideoCommentBindingImpl;
import cn.com.veltalin.mudtab.databinding.FragmentVideoDetailAiBindingImpl;
import cn.com.veltalin.mudtab.databinding.FragmentVideoIntroBindingImpl;
import cn.com.veltalin.mudtab.databinding.ItemCommentsBindingImpl;
import cn.com.veltalin.mudtab.databinding.ItemIntroVideoBindingImpl;
import cn.com.veltalin.mudtab.databinding.ItemVideoAnthologyBindingImpl;
import cn.com.veltalin.mudtab.databinding.ItemVideoCollectionBindingImpl;
import cn.com.veltalin.mudtab.databinding.ItemVideoSubCommentsBindingImpl;
import cn.com.veltalin.mudtab.databinding.LayoutAdvertisingBindingImpl;
import cn.com.veltalin.mudtab.databinding.LayoutVideoAnthologyBindingImpl;
import cn.com.veltalin.mudtab.databinding.LayoutWindowRemarkBindingImpl;

/**
 * Until the app module's binding mapper (cn.com.veltalin.mudtab.DataBinderMapperImpl) is in the
 * build, tests add the video screens' layouts (and the community module's, whose tab the detail
 * screen shows) to the mapper DataBindingUtil uses, as those mappers map them.
 */
public final class VideoAreaBindings extends DataBinderMapper {
    private static boolean installed;
    private final Map<Integer, BiFunction<DataBindingComponent, View, ViewDataBinding>> bindings = new HashMap<>();

    private VideoAreaBindings() {
        bindings.put(R.layout.activity_video_details, ActivityVideoDetailsBindingImpl::new);
        bindings.put(R.layout.layout_window_remark, LayoutWindowRemarkBindingImpl::new);
        bindings.put(R.layout.layout_advertising, LayoutAdvertisingBindingImpl::new);
        bindings.put(R.layout.fragment_video_intro, FragmentVideoIntroBindingImpl::new);
        bindings.put(R.layout.layout_video_anthology, LayoutVideoAnthologyBindingImpl::new);
        bindings.put(R.layout.fragment_video_comment, FragmentVideoCommentBindingImpl::new);
        bindings.put(R.layout.fragment_information, FragmentInformationBindingImpl::new);
        bindings.put(R.layout.fragment_video_detail_ai, FragmentVideoDetailAiBindingImpl::new);
        bindings.put(R.layout.item_intro_video, ItemIntroVideoBindingImpl::new);
        bindings.put(R.layout.item_video_anthology, ItemVideoAnthologyBindingImpl::new);
        bindings.put(R.layout.item_comments, ItemCommentsBindingImpl::new);
        bindings.put(R.layout.item_video_sub_comments, ItemVideoSubCommentsBindingImpl::new);
        bindings.put(R.layout.item_video_collection, ItemVideoCollectionBindingImpl::new);
        bindings.put(R.layout.activity_video_collection, ActivityVideoCollectionBindingImpl::new);
        bindings.put(R.layout.activity_report, ActivityReportBindingImpl::new);
        bindings.put(R.layout.activity_picture_preview, ActivityPicturePreviewBindingImpl::new);
    }

    public static void install() {
        if (installed) {
            return;
        }
        try {
            Field field = DataBindingUtil.class.getDeclaredField("sMapper");
            field.setAccessible(true);
            MergedDataBinderMapper mapper = (MergedDataBinderMapper) field.get(null);
            mapper.addMapper(new VideoAreaBindings());
            mapper.addMapper(new com.example.lib_community.DataBinderMapperImpl());
            installed = true;
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        BiFunction<DataBindingComponent, View, ViewDataBinding> make = bindings.get(layoutId);
        return make == null ? null : make.apply(component, view);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        return 0;
    }

    @Override
    public String convertBrIdToString(int id) {
        return null;
    }
}
