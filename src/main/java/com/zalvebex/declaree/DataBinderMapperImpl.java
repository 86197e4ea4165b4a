/*
 * Creates data-binding objects for sixteen layouts. A layout resource id is first turned into a
 * private number from 1 to 16 through INTERNAL_LAYOUT_ID_LOOKUP. The switch then picks a case, and
 * the root view's tag must equal that layout's "layout/<name>_0" string before its binding class
 * is built. getLayoutId goes the other way, from tag string to resource id, through
 * InnerLayoutIdLookup. convertBrIdToString maps variable ids to names. Anything not found here
 * yields null or 0.
 */
package com.zalvebex.declaree;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zalvebex.declaree.databinding.ActAdvanceViewBindingImpl;
import com.zalvebex.declaree.databinding.ActAllowanceViewBindingImpl;
import com.zalvebex.declaree.databinding.ActSplitExpenseBindingImpl;
import com.zalvebex.declaree.databinding.ActTripBindingImpl;
import com.zalvebex.declaree.databinding.ActivityAddJourneyBindingImpl;
import com.zalvebex.declaree.databinding.ActivityAllowanceDefaultBindingImpl;
import com.zalvebex.declaree.databinding.ActivitySubmitBindingImpl;
import com.zalvebex.declaree.databinding.AllowanceComponentBindingImpl;
import com.zalvebex.declaree.databinding.ContentSubmitBindingImpl;
import com.zalvebex.declaree.databinding.CustomSyncErrorDlgBindingImpl;
import com.zalvebex.declaree.databinding.CustomToolbarBindingImpl;
import com.zalvebex.declaree.databinding.FragDailyAllowanceBindingImpl;
import com.zalvebex.declaree.databinding.FragDailyJourneyBindingImpl;
import com.zalvebex.declaree.databinding.FragmentCreateEditRowBindingImpl;
import com.zalvebex.declaree.databinding.ItemSplitBindingImpl;
import com.zalvebex.declaree.databinding.ViewResourcesHolderBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Private layout numbers start at 1 because SparseIntArray.get returns 0 for a missing key, so 0
   * marks an unknown layout in both getDataBinder methods. Each number must stay unique and
   * positive, and each must have both a put in the static block and a switch case.
   */
  private static final int LAYOUT_ACTADVANCEVIEW = 1;

  private static final int LAYOUT_ACTALLOWANCEVIEW = 2;

  private static final int LAYOUT_ACTSPLITEXPENSE = 3;

  private static final int LAYOUT_ACTTRIP = 4;

  private static final int LAYOUT_ACTIVITYADDJOURNEY = 5;

  private static final int LAYOUT_ACTIVITYALLOWANCEDEFAULT = 6;

  private static final int LAYOUT_ACTIVITYSUBMIT = 7;

  private static final int LAYOUT_ALLOWANCECOMPONENT = 8;

  private static final int LAYOUT_CONTENTSUBMIT = 9;

  private static final int LAYOUT_CUSTOMSYNCERRORDLG = 10;

  private static final int LAYOUT_CUSTOMTOOLBAR = 11;

  private static final int LAYOUT_FRAGDAILYALLOWANCE = 12;

  private static final int LAYOUT_FRAGDAILYJOURNEY = 13;

  private static final int LAYOUT_FRAGMENTCREATEEDITROW = 14;

  private static final int LAYOUT_ITEMSPLIT = 15;

  private static final int LAYOUT_VIEWRESOURCESHOLDER = 16;

  /**
   * Keyed by R.layout resource id. The capacity of 16 equals the number of puts below, so a new
   * layout needs a constant, a put here, a switch case and an InnerLayoutIdLookup entry.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(16);

  static {
    // Runs once at class initialisation, before any getDataBinder call can read the table. For
    // example, R.layout.act_trip is stored as 4, so a later lookup of that id selects the
    // LAYOUT_ACTTRIP case.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.act_advance_view, LAYOUT_ACTADVANCEVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.act_allowance_view, LAYOUT_ACTALLOWANCEVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.act_split_expense, LAYOUT_ACTSPLITEXPENSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.act_trip, LAYOUT_ACTTRIP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_add_journey, LAYOUT_ACTIVITYADDJOURNEY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_allowance_default, LAYOUT_ACTIVITYALLOWANCEDEFAULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_submit, LAYOUT_ACTIVITYSUBMIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.allowance_component, LAYOUT_ALLOWANCECOMPONENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.content_submit, LAYOUT_CONTENTSUBMIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.custom_sync_error_dlg, LAYOUT_CUSTOMSYNCERRORDLG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.custom_toolbar, LAYOUT_CUSTOMTOOLBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.frag_daily_allowance, LAYOUT_FRAGDAILYALLOWANCE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.frag_daily_journey, LAYOUT_FRAGDAILYJOURNEY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_create_edit_row, LAYOUT_FRAGMENTCREATEEDITROW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_split, LAYOUT_ITEMSPLIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_resources_holder, LAYOUT_VIEWRESOURCESHOLDER);
  }

  /**
   * Returns null for a layout id that is not in the table. For a known id the view must carry a
   * tag equal to that layout's exact string, or an exception is thrown instead of returning null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A missing key yields 0, which the next check treats as a layout this mapper does not handle.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only after the layout is known, so views of other layouts are never
      // required to have a tag.
      final Object tag = view.getTag();
      if(tag == null) {
        // Checked before the switch so that every layout gives one shared error for an untagged
        // view. Without it, each case would still reject null through equals, but with its own
        // layout-specific "Received: null" message.
        throw new RuntimeException("view must have a tag");
      }
      // Each case compares the tag with a literal that must match the key in InnerLayoutIdLookup.
      // The literal is the receiver of equals, so a tag that is not a String simply fails the
      // match. For example, id 4 with the tag "layout/act_trip_0" builds ActTripBindingImpl, and
      // any other tag throws IllegalArgumentException naming act_trip.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTADVANCEVIEW: {
          if ("layout/act_advance_view_0".equals(tag)) {
            return new ActAdvanceViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for act_advance_view is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTALLOWANCEVIEW: {
          if ("layout/act_allowance_view_0".equals(tag)) {
            return new ActAllowanceViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for act_allowance_view is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTSPLITEXPENSE: {
          if ("layout/act_split_expense_0".equals(tag)) {
            return new ActSplitExpenseBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for act_split_expense is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTTRIP: {
          if ("layout/act_trip_0".equals(tag)) {
            return new ActTripBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for act_trip is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYADDJOURNEY: {
          if ("layout/activity_add_journey_0".equals(tag)) {
            return new ActivityAddJourneyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_add_journey is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYALLOWANCEDEFAULT: {
          if ("layout/activity_allowance_default_0".equals(tag)) {
            return new ActivityAllowanceDefaultBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_allowance_default is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSUBMIT: {
          if ("layout/activity_submit_0".equals(tag)) {
            return new ActivitySubmitBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_submit is invalid. Received: " + tag);
        }
        case  LAYOUT_ALLOWANCECOMPONENT: {
          if ("layout/allowance_component_0".equals(tag)) {
            return new AllowanceComponentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for allowance_component is invalid. Received: " + tag);
        }
        case  LAYOUT_CONTENTSUBMIT: {
          if ("layout/content_submit_0".equals(tag)) {
            return new ContentSubmitBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for content_submit is invalid. Received: " + tag);
        }
        case  LAYOUT_CUSTOMSYNCERRORDLG: {
          if ("layout/custom_sync_error_dlg_0".equals(tag)) {
            return new CustomSyncErrorDlgBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for custom_sync_error_dlg is invalid. Received: " + tag);
        }
        case  LAYOUT_CUSTOMTOOLBAR: {
          if ("layout/custom_toolbar_0".equals(tag)) {
            return new CustomToolbarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for custom_toolbar is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGDAILYALLOWANCE: {
          if ("layout/frag_daily_allowance_0".equals(tag)) {
            return new FragDailyAllowanceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for frag_daily_allowance is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGDAILYJOURNEY: {
          if ("layout/frag_daily_journey_0".equals(tag)) {
            return new FragDailyJourneyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for frag_daily_journey is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCREATEEDITROW: {
          if ("layout/fragment_create_edit_row_0".equals(tag)) {
            return new FragmentCreateEditRowBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_create_edit_row is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSPLIT: {
          if ("layout/item_split_0".equals(tag)) {
            return new ItemSplitBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_split is invalid. Received: " + tag);
        }
        // Last of sixteen cases. No default is needed, because the >0 check only admits numbers
        // stored in the table, and each of those has a case.
        case  LAYOUT_VIEWRESOURCESHOLDER: {
          if ("layout/view_resources_holder_0".equals(tag)) {
            return new ViewResourcesHolderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_resources_holder is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for a layout id that is not in the table.
    return null;
  }

  /**
   * Variant for several root views. It returns null for a null or empty array. For a known layout
   * it checks only that the first view has a tag, and every path that does not throw ends in null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Reverses the tag checks in getDataBinder: "layout/item_split_0" gives R.layout.item_split. A
   * null tag and an unknown tag both return 0, the same not-found value the layout table uses.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // Unboxing tmpVal without the null test would throw NullPointerException for an unknown tag.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Only id 0 is registered, as "_all", which matches BR._all. Any other id yields null, because
   * SparseArray.get returns null for a missing key.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Builds a new one-element list on each call, holding the androidx base adapters mapper, so that
   * library's bindings are offered alongside the layouts here.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * A nested holder is initialised only on first access, so this table is built the first time
   * convertBrIdToString reads it.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(2);

    static {
      sKeys.put(0, "_all");
    }
  }

  /**
   * Keys must be exactly the strings checked in the getDataBinder cases. A mismatch would make
   * getLayoutId and getDataBinder disagree about which tag belongs to which layout.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(16);

    static {
      sKeys.put("layout/act_advance_view_0", com.zalvebex.declaree.R.layout.act_advance_view);
      sKeys.put("layout/act_allowance_view_0", com.zalvebex.declaree.R.layout.act_allowance_view);
      sKeys.put("layout/act_split_expense_0", com.zalvebex.declaree.R.layout.act_split_expense);
      sKeys.put("layout/act_trip_0", com.zalvebex.declaree.R.layout.act_trip);
      sKeys.put("layout/activity_add_journey_0", com.zalvebex.declaree.R.layout.activity_add_journey);
      sKeys.put("layout/activity_allowance_default_0", com.zalvebex.declaree.R.layout.activity_allowance_default);
      sKeys.put("layout/activity_submit_0", com.zalvebex.declaree.R.layout.activity_submit);
      sKeys.put("layout/allowance_component_0", com.zalvebex.declaree.R.layout.allowance_component);
      sKeys.put("layout/content_submit_0", com.zalvebex.declaree.R.layout.content_submit);
      sKeys.put("layout/custom_sync_error_dlg_0", com.zalvebex.declaree.R.layout.custom_sync_error_dlg);
      sKeys.put("layout/custom_toolbar_0", com.zalvebex.declaree.R.layout.custom_toolbar);
      sKeys.put("layout/frag_daily_allowance_0", com.zalvebex.declaree.R.layout.frag_daily_allowance);
      sKeys.put("layout/frag_daily_journey_0", com.zalvebex.declaree.R.layout.frag_daily_journey);
      sKeys.put("layout/fragment_create_edit_row_0", com.zalvebex.declaree.R.layout.fragment_create_edit_row);
      sKeys.put("layout/item_split_0", com.zalvebex.declaree.R.layout.item_split);
      // Sixteen entries in all, matching the capacity above and the entries in
      // INTERNAL_LAYOUT_ID_LOOKUP.
      sKeys.put("layout/view_resources_holder_0", com.zalvebex.declaree.R.layout.view_resources_holder);
    }
  }
}
