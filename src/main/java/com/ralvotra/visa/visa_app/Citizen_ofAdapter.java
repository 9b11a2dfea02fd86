/*
 * Fills spinner rows from the parsed Citizen_of response, one row per entry in its data list. Each
 * row shows the entry's Traveling_to_id, Traveling_to_name and visa_required text. Inflated rows
 * are reused through a ViewHolder stored in the view's tag, so findViewById runs only once per row
 * view. Callers read the selected name through getvalue, because getItem returns only the
 * position.
 */
package com.ralvotra.visa.visa_app;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ralvotra.visa.visa_app.Respone_prame.Citizen_ofResponseParser;

public class Citizen_ofAdapter extends BaseAdapter {
    Context ctx;
    LayoutInflater inflater;
    Citizen_ofResponseParser mCitizen_ofResponseParser;

    public Citizen_ofAdapter(Context applicationContext, Citizen_ofResponseParser mCitizen_ofResponseParser) {
        this.ctx = applicationContext;
        this.mCitizen_ofResponseParser = mCitizen_ofResponseParser;
        inflater = (LayoutInflater) ctx
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        // The row count follows the data list, so the parser's data must already be filled before
        // the adapter is attached.
        return mCitizen_ofResponseParser.data.size();
    }

    @Override
    public Object getItem(int position) {
        return position;
    }

    /**
     * Gives the name for position p. For example, getvalue(0) returns the first entry's
     * Traveling_to_name.
     */
    public Object getvalue(int p) {

        return mCitizen_ofResponseParser.data.get(p).Traveling_to_name;

    }
    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A null convertView means no row can be recycled, so a new one is inflated and its three
        // TextViews are cached in the tag.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.spinner_rows, null);
            holder = new ViewHolder();
            holder.id = (TextView) convertView.findViewById(R.id.id);
            holder.name = (TextView) convertView.findViewById(R.id.name);
            holder.visa_required= (TextView) convertView.findViewById(R.id.visa_required);

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // The text is set on every call, including for reused rows, so a recycled view never shows
        // a previous entry's values.
        holder.id.setText(mCitizen_ofResponseParser.data.get(position).Traveling_to_id);
         holder.name.setText(mCitizen_ofResponseParser.data.get(position).Traveling_to_name);
        holder.visa_required.setText(mCitizen_ofResponseParser.data.get(position).visa_required);
        return convertView;
    }

    public class ViewHolder {
        TextView id;
        TextView name;
        TextView visa_required;
    }
}
