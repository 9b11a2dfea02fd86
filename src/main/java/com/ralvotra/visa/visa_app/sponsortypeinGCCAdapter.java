/*
 * Fills a spinner from the parser's list of sponsor types. getCount and getView read parser.data
 * live on each call, so the adapter shares the parser's list and keeps no copy. Rows come from
 * R.layout.spinner_rows and are recycled through a ViewHolder stored in each view's tag.
 * BaseAdapter's default getDropDownView calls getView, so both the closed spinner and its dropdown
 * use these rows.
 */
package com.ralvotra.visa.visa_app;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ralvotra.visa.visa_app.Respone_prame.sponsortypeinGCCResponseParser;

/**
 * Spinner adapter over the parser's data list. Each row holds sponsor_id in the id view and shows
 * sponsor_name in the name view.
 */
public class sponsortypeinGCCAdapter extends BaseAdapter {
    Context ctx;
    LayoutInflater inflater;
    sponsortypeinGCCResponseParser msponsortypeinGCCResponseParser;

    public sponsortypeinGCCAdapter(Context applicationContext, sponsortypeinGCCResponseParser msponsortypeinGCCResponseParser) {
        this.ctx = applicationContext;
        this.msponsortypeinGCCResponseParser = msponsortypeinGCCResponseParser;
        inflater = (LayoutInflater) ctx
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return msponsortypeinGCCResponseParser.data.size();
    }

    /**
     * Returns the position boxed as an Integer, not the sponsor row; the row comes from
     * parser.data at that index.
     */
    @Override
    public Object getItem(int position) {
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A fresh row is inflated and its views cached once; recycled rows take the holder from
        // their tag.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.spinner_rows, null);
            holder = new ViewHolder();
            holder.id = (TextView) convertView.findViewById(R.id.id);
            holder.name = (TextView) convertView.findViewById(R.id.name);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.id.setText(msponsortypeinGCCResponseParser.data.get(position).sponsor_id);
        holder.name.setText(msponsortypeinGCCResponseParser.data.get(position).sponsor_name);
        return convertView;
    }

    public class ViewHolder {
        TextView id;
        TextView name;
    }
}
