package androidx.databinding;

/**
 * The app's root binding mapper, which DataBindingUtil loads: it merges the app module's mapper
 * (which adds those of the modules and libraries it depends on). Until the app module's mapper is
 * in the build, the mappers that are stand here.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.example.lib_common.DataBinderMapperImpl());
        addMapper(new com.example.lib_community.DataBinderMapperImpl());
        addMapper(new com.syronia.goods.DataBinderMapperImpl());
    }
}
