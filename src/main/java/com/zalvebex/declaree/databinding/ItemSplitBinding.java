/*
 * Holds typed references to the views of the item_split layout and gives static factories that
 * either inflate that layout or attach to a view already inflated from it. Each overload without a
 * component fetches DataBindingUtil.getDefaultComponent() and forwards to the deprecated overload
 * that takes an explicit component. That overload calls into ViewDataBinding with
 * R.layout.item_split. The protected constructor assigns the final view fields once, using views
 * the concrete subclass has found in the inflated tree.
 */
package com.zalvebex.declaree.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalvebex.declaree.R;

public abstract class ItemSplitBinding extends ViewDataBinding {
  @NonNull
  public final EditText SEAmount;

  @NonNull
  public final TextView SECategory;

  @NonNull
  public final TextView SECount;

  @NonNull
  public final TextView SECurrency;

  @NonNull
  public final ImageView SEDelete;

  @NonNull
  public final EditText SEExpenseDescription;

  @NonNull
  public final LinearLayout SELlCategory;

  @NonNull
  public final TextView SEVat;

  /**
   * Root view of the row; the subclass fills it from slot 0 of its bindings array.
   */
  @NonNull
  public final LinearLayout itemSplit;

  /**
   * _localFieldCount is handed on to ViewDataBinding; the subclass passes 0 because it observes no
   * fields.
   */
  protected ItemSplitBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText SEAmount, TextView SECategory, TextView SECount, TextView SECurrency,
      ImageView SEDelete, EditText SEExpenseDescription, LinearLayout SELlCategory,
      TextView SEVat, LinearLayout itemSplit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.SEAmount = SEAmount;
    this.SECategory = SECategory;
    this.SECount = SECount;
    this.SECurrency = SECurrency;
    this.SEDelete = SEDelete;
    this.SEExpenseDescription = SEExpenseDescription;
    this.SELlCategory = SELlCategory;
    this.SEVat = SEVat;
    this.itemSplit = itemSplit;
  }

  @NonNull
  public static ItemSplitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSplitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated tree is added to root; otherwise root only supplies
    // layout parameters.
    return ViewDataBinding.<ItemSplitBinding>inflateInternal(inflater, R.layout.item_split, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSplitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSplitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the returned tree is detached and its root gets no layout parameters
    // from a parent.
    return ViewDataBinding.<ItemSplitBinding>inflateInternal(inflater, R.layout.item_split, null, false, component);
  }

  public static ItemSplitBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSplitBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns the binding for a view already inflated from item_split; the cast narrows the base
    // type that ViewDataBinding returns.
    return (ItemSplitBinding)bind(component, view, R.layout.item_split);
  }
}
