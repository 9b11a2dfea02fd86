/*
 * Feeds a spinner from the parsed country list, one row per entry in the parser's data list. Each
 * row's id view holds countryCode and its name view shows Traveling_to_name, and rows are recycled
 * through a ViewHolder kept in the view's tag.
 */
package com.ralvotra.visa.visa_app;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ralvotra.visa.visa_app.Respone_prame.IssuecountryResponseParser;

/**
 * Spinner adapter over the parser's data list. Each row holds countryCode in the id view and shows
 * Traveling_to_name in the name view.
 */
public class IssuecountryAdapter extends BaseAdapter {
    Context ctx;
    LayoutInflater inflater;
    IssuecountryResponseParser mIssuecountryResponseParser;

    /**
     * The parser and its data list must be non-null before the spinner first asks for a count.
     */
    public IssuecountryAdapter(Context applicationContext, IssuecountryResponseParser mIssuecountryResponseParser) {
        this.ctx = applicationContext;
        this.mIssuecountryResponseParser = mIssuecountryResponseParser;
        inflater = (LayoutInflater) ctx
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return mIssuecountryResponseParser.data.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the position itself rather than the country entry, the same value as getItemId.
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
            // Inflated with no parent, so the layout root's own layout parameters are dropped and
            // the spinner supplies its own.
            convertView = inflater.inflate(R.layout.spinner_rows, null);
            holder = new ViewHolder();
            holder.id = (TextView) convertView.findViewById(R.id.id);
            holder.name = (TextView) convertView.findViewById(R.id.name);
            // The holder in the tag lets a recycled view skip the lookups.
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Both views are set on every call, new or recycled, so no text from an earlier position
        // is left behind.
        holder.id.setText(mIssuecountryResponseParser.data.get(position).countryCode);
        holder.name.setText(mIssuecountryResponseParser.data.get(position).Traveling_to_name);
        return convertView;
    }

    public class ViewHolder {
        TextView id;
        TextView name;
    }
}
