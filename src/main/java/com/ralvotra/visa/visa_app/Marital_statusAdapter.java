/*
 * Feeds a Spinner from a parsed marital-status reply. getCount sizes the list from the parser's
 * data, and getView inflates spinner_rows only when no recycled row is offered, caching its two
 * TextViews in a ViewHolder tag. getItem and getItemId both return the position itself, so callers
 * map a selection back to the data by index.
 */
package com.ralvotra.visa.visa_app;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ralvotra.visa.visa_app.Respone_prame.Marital_statusResponseParser;

/**
 * Spinner adapter over the parser's data list. Each row holds Marital_id in the id view and shows
 * Marital_name in the name view.
 */
public class Marital_statusAdapter extends BaseAdapter {
    Context ctx;
    LayoutInflater inflater;
    /**
     * Read on every call rather than copied, so its data list must be non-null once the adapter is
     * attached; otherwise getCount throws.
     */
    Marital_statusResponseParser mMarital_statusResponseParser;

    public Marital_statusAdapter(Context applicationContext, Marital_statusResponseParser mMarital_statusResponseParser) {
        this.ctx = applicationContext;
        this.mMarital_statusResponseParser = mMarital_statusResponseParser;
        inflater = (LayoutInflater) ctx
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return mMarital_statusResponseParser.data.size();
    }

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
        if (convertView == null) {
            // Inflated with a null parent, so the row stays detached. The tag set below lets a
            // recycled row skip both findViewById calls.
            convertView = inflater.inflate(R.layout.spinner_rows, null);
            holder = new ViewHolder();
            holder.id = (TextView) convertView.findViewById(R.id.id);
            holder.name = (TextView) convertView.findViewById(R.id.name);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.id.setText(mMarital_statusResponseParser.data.get(position).Marital_id);
        holder.name.setText(mMarital_statusResponseParser.data.get(position).Marital_name);
        return convertView;
    }

    public class ViewHolder {
        TextView id;
        TextView name;
    }
}
