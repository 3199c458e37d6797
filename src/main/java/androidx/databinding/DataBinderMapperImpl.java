package androidx.databinding;

/**
 * The app's root binding mapper, which DataBindingUtil loads: it merges the app module's mapper,
 * which adds those of the modules and libraries it depends on.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new cn.com.veltalin.mudtab.DataBinderMapperImpl());
    }
}
