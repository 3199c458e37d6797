package cn.com.veltalin.mudtab.ui.login;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.MergedDataBinderMapper;
import androidx.databinding.ViewDataBinding;

import java.lang.reflect.Field;

import cn.com.veltalin.mudtab.R;
import cn.com.veltalin.mudtab.databinding.ActivityBindMobileNumberBindingImpl;
import cn.com.veltalin.mudtab.databinding.ActivityLabelBindingImpl;
import cn.com.veltalin.mudtab.databinding.ActivityLoginBindingImpl;
import cn.com.veltalin.mudtab.databinding.ActivityPasswordLoginBindingImpl;

/**
 * Until the app module's binding mapper (cn.com.veltalin.mudtab.DataBinderMapperImpl) is in the
 * build, tests add the login area's layouts to the mapper DataBindingUtil uses, as that mapper
 * maps them.
 */
public final class LoginAreaBindings extends DataBinderMapper {

    public static void install() {
        try {
            Field field = DataBindingUtil.class.getDeclaredField("sMapper");
            field.setAccessible(true);
            ((MergedDataBinderMapper) field.get(null)).addMapper(new LoginAreaBindings());
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        Object tag = view.getTag();
        if (layoutId == R.layout.activity_login && "layout/activity_login_0".equals(tag)) {
            return new ActivityLoginBindingImpl(component, view);
        } else if (layoutId == R.layout.activity_password_login && "layout/activity_password_login_0".equals(tag)) {
            return new ActivityPasswordLoginBindingImpl(component, view);
        } else if (layoutId == R.layout.activity_bind_mobile_number && "layout/activity_bind_mobile_number_0".equals(tag)) {
            return new ActivityBindMobileNumberBindingImpl(component, view);
        } else if (layoutId == R.layout.activity_label && "layout/activity_label_0".equals(tag)) {
            return new ActivityLabelBindingImpl(component, view);
        }
        return null;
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
