package androidx.databinding;

/**
 * The mapper DataBindingUtil loads by name. It merges the mappers of the app and its libraries.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.talnerio.all.fashionapp.DataBinderMapperImpl());
    }
}
