/*
 * Lists Location results for an AdapterView, two lines per item, recycling row views through a
 * ViewHolder kept in the view's tag; update swaps in a new list.
 */
package com.zalvebex.declaree.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zalvebex.declaree.R;
import com.zalvebex.declaree.pojo.Location;

import java.util.List;

public class LocationAdapter extends BaseAdapter {
    private List<Location> mLocationList;

    private LayoutInflater mInflater;

    public LocationAdapter(Context context, List<Location> list) {
        mInflater = LayoutInflater.from(context);
        mLocationList = list;
    }

    @Override
    public int getCount() {
        return mLocationList.size();
    }

    @Override
    public Location getItem(int position) {
        return mLocationList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Item ids come from the location's own id, not its position.
        return mLocationList.get(position).getLocationId();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // Rows are inflated only when no view is offered for reuse; the holder stored as the tag
        // saves the findViewById calls on later binds.
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.item_list_simple, null);
            holder = new ViewHolder();
            holder.txtTitle = (TextView) convertView.findViewById(R.id.tv_title);
            holder.txtTitle2 = (TextView) convertView.findViewById(R.id.tv_title2);

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        try {
            // If building the display address throws, the raw query is shown instead.
            holder.txtTitle.setText(mLocationList.get(position).getAddressToDisplay());
        } catch (Exception ex) {
            String locationName = mLocationList.get(position).getQuery();
            holder.txtTitle.setText(locationName.trim());
            ex.printStackTrace();
        }
        try {
            // Subtitle falls back from the secondary address to the full address to the query,
            // each step taken only when the previous one throws; a null before trim() throws too.
            holder.txtTitle2.setText(mLocationList.get(position).getSecondaryAddressToDisplay().trim());
        } catch (Exception ex) {
            try {
                holder.txtTitle2.setText(mLocationList.get(position).getAddress().trim());
            } catch (Exception ex2) {

                String locationName = mLocationList.get(position).getQuery();
                holder.txtTitle2.setText(locationName.trim());
                ex2.printStackTrace();
            }
            ex.printStackTrace();
        }
        return convertView;
    }

    private class ViewHolder {
        TextView txtTitle;
        TextView txtTitle2;
    }

    public void update(List<Location> list) {
        // A null or empty list is ignored, so the previous results stay on screen.
        if (list != null && !list.isEmpty()) {
            mLocationList = list;
            notifyDataSetChanged();
        }
    }
}
