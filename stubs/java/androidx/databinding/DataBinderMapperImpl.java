// Stand-in for androidx.databinding.DataBinderMapperImpl, which the data binding compiler generates in the app module (not served here).
package androidx.databinding;

/**
 * The mapper DataBindingUtil uses: the app's own mapper, com.zalvebex.declaree.DataBinderMapperImpl,
 * together with the mappers it depends on.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.zalvebex.declaree.DataBinderMapperImpl());
    }
}
