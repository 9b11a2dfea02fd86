/*
 * Backs a spinner with the insurance destination list. It inflates one spinner_rows view per entry
 * and caches its two text views in a ViewHolder held in the tag. A recycled view is refilled
 * rather than inflated again. The hidden id text is what a selection listener can read, and the
 * name text is what SearchableSpinner matches.
 */
package com.ralvotra.visa.visa_app;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ralvotra.visa.visa_app.Respone_prame.Traveling_to_insu_ResponseParser;

/**
 * Spinner adapter over the parser's data list. Each row holds Traveling_to_id in the id view and shows
 * Traveling_to_name in the name view.
 */
public class Traveling_to_insuAdapter extends BaseAdapter {
    Context ctx;
    LayoutInflater inflater;
    Traveling_to_insu_ResponseParser mTraveling_to_insu_ResponseParser;

    public Traveling_to_insuAdapter(Context applicationContext, Traveling_to_insu_ResponseParser mTraveling_to_insu_ResponseParser) {
        this.ctx = applicationContext;
        this.mTraveling_to_insu_ResponseParser = mTraveling_to_insu_ResponseParser;
        inflater = (LayoutInflater) ctx
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        // The parser's data list must be non-null. An empty list yields a spinner with no rows.
        return mTraveling_to_insu_ResponseParser.data.size();
    }

    @Override
    public Object getItem(int position) {
        // The position is returned instead of the row, so ids must be read from the row's id view.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            // Inflation happens only when no view is offered for reuse. The tag carries the holder
            // for later calls.
            convertView = inflater.inflate(R.layout.spinner_rows, null);
            holder = new ViewHolder();
            holder.id = (TextView) convertView.findViewById(R.id.id);
            holder.name = (TextView) convertView.findViewById(R.id.name);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Both views are set on every call so reused rows show this position's values.
        holder.id.setText(mTraveling_to_insu_ResponseParser.data.get(position).Traveling_to_id);
        holder.name.setText(mTraveling_to_insu_ResponseParser.data.get(position).Traveling_to_name);
        return convertView;
    }

    public class ViewHolder {
        TextView id;
        TextView name;
    }
}
