/*
 * Turns each entry of the parser's data list into a spinner_rows row. Recycled row views are
 * reused through a ViewHolder kept in the view's tag. Selection listeners can read the destination
 * id from the id view, and SearchableSpinner searches the name view's text.
 */
package com.ralvotra.visa.visa_app;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ralvotra.visa.visa_app.Respone_prame.Traveling_toResponseParser;

/**
 * Spinner adapter over the destination list. Each row holds Traveling_to_id in R.id.id and
 * Traveling_to_name in R.id.name.
 */
public class Traveling_toAdapter extends BaseAdapter {
    Context ctx;
    LayoutInflater inflater;
    Traveling_toResponseParser mTraveling_toResponseParser;

    public Traveling_toAdapter(Context applicationContext, Traveling_toResponseParser mTraveling_toResponseParser) {
        this.ctx = applicationContext;
        this.mTraveling_toResponseParser = mTraveling_toResponseParser;
        inflater = (LayoutInflater) ctx
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        // data must not be null. The row count is its size, and an empty list gives an empty
        // spinner.
        return mTraveling_toResponseParser.data.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the position itself, not the row object, so callers read values from the row
        // view.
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
            // Inflated without a parent. The holder is stored in the tag so that a recycled view
            // skips findViewById.
            convertView = inflater.inflate(R.layout.spinner_rows, null);
            holder = new ViewHolder();
            holder.id = (TextView) convertView.findViewById(R.id.id);
            holder.name = (TextView) convertView.findViewById(R.id.name);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Both texts are rewritten for each position, so a recycled view never keeps the previous
        // row's values.
        holder.id.setText(mTraveling_toResponseParser.data.get(position).Traveling_to_id);
        holder.name.setText(mTraveling_toResponseParser.data.get(position).Traveling_to_name);
        return convertView;
    }

    public class ViewHolder {
        TextView id;
        TextView name;
    }
}
