// Stand-in for androidx.databinding.DataBinderMapper of androidx.databinding:databinding-runtime 3.5.3 (not served here).
package androidx.databinding;

import android.view.View;

import androidx.annotation.NonNull;

import java.util.Collections;
import java.util.List;

/**
 * Maps a layout id to the binding class of that layout. Each module with data binding layouts has
 * one generated subclass (com.zalvebex.declaree.DataBinderMapperImpl for this app); DataBindingUtil
 * asks them through MergedDataBinderMapper.
 */
public abstract class DataBinderMapper {

    /** The binding for the layout whose root is view, or null when this mapper does not know layoutId. */
    public abstract ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId);

    /** The binding for a merge layout whose top-level views are views, or null. */
    public abstract ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId);

    /** The layout id for a root tag such as "layout/act_trip_0", or 0 when unknown. */
    public abstract int getLayoutId(String tag);

    /** The name of a BR id, or null when unknown. */
    public abstract String convertBrIdToString(int id);

    /** Mappers of the modules this one depends on; they are merged in as well. */
    @NonNull
    public List<DataBinderMapper> collectDependencies() {
        return Collections.emptyList();
    }
}
