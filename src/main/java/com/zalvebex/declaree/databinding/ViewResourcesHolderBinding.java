/*
 * Gives typed access to the two views of the view_resources_holder layout, a LinearLayout root and
 * a RecyclerView. It also gives static factories that inflate that layout or bind an existing
 * instance of it. Overloads without a component look up DataBindingUtil.getDefaultComponent() and
 * forward to the overloads that pass R.layout.view_resources_holder into ViewDataBinding.
 */
package com.zalvebex.declaree.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zalvebex.declaree.R;

public abstract class ViewResourcesHolderBinding extends ViewDataBinding {
  /**
   * Root of the layout; the subclass fills it from slot 0 of its bindings array.
   */
  @NonNull
  public final LinearLayout llHolderResources;

  @NonNull
  public final RecyclerView rvImageHolder;

  protected ViewResourcesHolderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llHolderResources, RecyclerView rvImageHolder) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llHolderResources = llHolderResources;
    this.rvImageHolder = rvImageHolder;
  }

  @NonNull
  public static ViewResourcesHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewResourcesHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The inflated tree is added to root only when attachToRoot is true.
    return ViewDataBinding.<ViewResourcesHolderBinding>inflateInternal(inflater, R.layout.view_resources_holder, root, attachToRoot, component);
  }

  @NonNull
  public static ViewResourcesHolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewResourcesHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the result is detached and gets no parent-derived layout
    // parameters.
    return ViewDataBinding.<ViewResourcesHolderBinding>inflateInternal(inflater, R.layout.view_resources_holder, null, false, component);
  }

  public static ViewResourcesHolderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewResourcesHolderBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns the binding for a view already inflated from view_resources_holder, cast from the
    // base type.
    return (ViewResourcesHolderBinding)bind(component, view, R.layout.view_resources_holder);
  }
}
