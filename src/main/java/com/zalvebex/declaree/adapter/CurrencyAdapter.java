/*
 * Backs a currency list with two lists: the full set supplied through add, and a filtered view
 * that getCount, getItem and getView read from. Every added item goes into both lists, so until
 * filter runs they hold the same entries in the same order. filter rebuilds the filtered view from
 * the full list by case-insensitive substring match on code or name, drops header rows and
 * repeated codes, then tells the list to redraw. Rows whose name equals one of two section-header
 * strings are drawn with a plain background instead of the item selector.
 */
package com.zalvebex.declaree.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zalvebex.declaree.R;
import com.zalvebex.declaree.pojo.WebCurrency;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class CurrencyAdapter extends BaseAdapter {

    private static final int VIEW_TYPE_COUNT = 2;
    Context context;
    private final LayoutInflater mInflater;
    /**
     * mItemList keeps every item ever added and is read only by filter; mFilteredList is what the
     * list actually shows.
     */
    private final List<WebCurrency> mItemList, mFilteredList;

    public CurrencyAdapter(Context context) {
        mInflater = LayoutInflater.from(context);
        this.context = context;
        mItemList = new ArrayList<>();
        mFilteredList = new ArrayList<>();
    }

    /**
     * Appends to both lists without calling notifyDataSetChanged, so the caller must refresh the
     * list itself.
     */
    public void add(List<WebCurrency> items) {
        mItemList.addAll(items);
        mFilteredList.addAll(items);
    }

    public void add(WebCurrency item) {
        mItemList.add(item);
        mFilteredList.add(item);
    }

    @Override
    public int getCount() {
        return mFilteredList.size();
    }

    @Override
    public WebCurrency getItem(int position) {
        return mFilteredList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is the position in the filtered list, so the same currency can get a different id
        // after each filter call.
        return position;
    }


    @Override
    public boolean areAllItemsEnabled() {
        return false;
    }

    @Override
    public boolean isEnabled(int position) {
        return true;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return createCurrencyView(position, convertView);
    }

    private View createCurrencyView(int position, View convertView) {
        ViewHolder holder;
        // A recycled row already carries its ViewHolder in its tag, so findViewById runs only when
        // a row is first inflated.
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.item_currency, null);

            holder = new ViewHolder();

            holder.txtTitle = convertView.findViewById(R.id.tv_title);
            holder.txtDescription = convertView.findViewById(R.id.tv_description);

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }


        // Reads from the filtered list, so position refers to the rows currently shown, not to the
        // full list.
        WebCurrency item = getItem(position);

        // section header rows get a plain gray background
            if (item.getName().equals(context.getResources().getString(R.string.recently_selected)) ||
                    item.getName().equals(context.getResources().getString(R.string.all_currencies))) {
                convertView.setBackgroundColor(context.getResources().getColor(R.color.gray_light));
                convertView.setClickable(true);
            } else {
                convertView.setBackground(context.getResources().getDrawable(R.drawable.sel_list_item));
                convertView.setClickable(false);
            }

        // The code is upper-cased for display only; filter compares lower-cased copies of the code
        // and name.
        holder.txtTitle.setText(item.getCur().toUpperCase());
        holder.txtDescription.setText(item.getName());

        return convertView;
    }

    public void filter(CharSequence search) {
        // A null query, or an adapter with nothing added yet, leaves the filtered list as it is
        // and sends no notification.
        if (search == null || mItemList.isEmpty()) {
            return;
        }

        // An empty query restores every item, header rows included, in the order they were added.
        if (TextUtils.isEmpty(search.toString())) {
            mFilteredList.clear();
            mFilteredList.addAll(mItemList);
            notifyDataSetChanged();
            return;
        }

        List<WebCurrency> temp = new ArrayList<>();
        // Keyed by the lower-cased code so the first item with a code wins; e.g. entries "eur" and
        // "EUR" both map to key "eur" and only the earlier one is kept.
        HashMap<String, WebCurrency> added = new HashMap<>();
        for (WebCurrency app : mItemList) {


            boolean curContainsSearchString = app.getCur().toLowerCase().contains(search.toString().toLowerCase());
            boolean nameContainsSearchString = app.getName().toLowerCase().contains(search.toString().toLowerCase());
            boolean recent = false;
            // Header rows are found by the same two resource strings getView checks, so a
            // non-empty search never returns them.
            if (app.getName().equals(context.getResources().getString(R.string.recently_selected)) ||
                    app.getName().equals(context.getResources().getString(R.string.all_currencies))) {
                recent = true;

            }
            if ((curContainsSearchString || nameContainsSearchString) && !recent) {
                // remove dupplicate currency code
                if (!added.containsKey(app.getCur().toLowerCase())) {
                    temp.add(app);
                    added.put(app.getCur().toLowerCase(), app);
                }

            }

        }

        mFilteredList.clear();
        mFilteredList.addAll(temp);
        notifyDataSetChanged();
    }

    private static final class ViewHolder {
        TextView txtTitle, txtDescription;
    }
}
