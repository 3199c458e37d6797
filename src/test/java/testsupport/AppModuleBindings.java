package testsupport;

import android.content.res.Resources;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.MergedDataBinderMapper;
import androidx.databinding.ViewDataBinding;

import com.example.lib_common.base.BaseApplication;

import java.lang.reflect.Field;

/**
 * Until the app module's binding mapper (cn.com.veltalin.mudtab.DataBinderMapperImpl) is in the
 * build, tests add this one to the mapper DataBindingUtil uses: like the module's mapper it gives a
 * layout of the app tagged "layout/NAME_0" its cn.com.veltalin.mudtab.databinding.NameBindingImpl.
 */
public final class AppModuleBindings extends DataBinderMapper {
    private static final String PACKAGE = "cn.com.veltalin.mudtab.databinding.";

    public static void install() {
        try {
            Field field = DataBindingUtil.class.getDeclaredField("sMapper");
            field.setAccessible(true);
            ((MergedDataBinderMapper) field.get(null)).addMapper(new AppModuleBindings());
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        if (layoutId == 0) {
            return null;
        }
        String name;
        try {
            name = BaseApplication.getInstance().getResources().getResourceEntryName(layoutId);
        } catch (Resources.NotFoundException e) {
            return null;
        }
        if (!("layout/" + name + "_0").equals(view.getTag())) {
            return null;
        }
        StringBuilder cls = new StringBuilder(PACKAGE);
        for (String part : name.split("_")) {
            cls.append(Character.toUpperCase(part.charAt(0))).append(part.substring(1));
        }
        try {
            return (ViewDataBinding) Class.forName(cls.append("BindingImpl").toString())
                    .getConstructor(DataBindingComponent.class, View.class).newInstance(component, view);
        } catch (ClassNotFoundException e) {
            return null;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        // "layout/NAME_0" is the layout NAME, as the module's mapper answers for DataBindingUtil.bind(view)
        if (tag == null || !tag.startsWith("layout/") || !tag.endsWith("_0")) {
            return 0;
        }
        BaseApplication app = BaseApplication.getInstance();
        return app.getResources().getIdentifier(tag.substring(7, tag.length() - 2), "layout", app.getPackageName());
    }

    @Override
    public String convertBrIdToString(int id) {
        return null;
    }
}
