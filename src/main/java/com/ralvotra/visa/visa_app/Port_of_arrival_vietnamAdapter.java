/*
 * Adapts a parsed port-of-arrival reply to a Spinner. The row count comes straight from the
 * parser's data list, and getView fills one spinner_rows layout per position, reusing recycled
 * rows through a ViewHolder stored as the view's tag. Because getItem and getItemId return the
 * position, a selection listener must index into the parser's data to find the chosen port.
 */
package com.ralvotra.visa.visa_app;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ralvotra.visa.visa_app.Respone_prame.Port_of_arrival_vietnamResponseParser;

/**
 * Spinner adapter over the parser's data list. Each row holds port_of_arrival_id in the id view and shows
 * port_of_arrival_name in the name view.
 */
public class Port_of_arrival_vietnamAdapter extends BaseAdapter {
    Context ctx;
    LayoutInflater inflater;
    /**
     * Held by reference and read on each call. Changing its data list needs notifyDataSetChanged
     * before the spinner redraws, and a null list makes getCount throw.
     */
    Port_of_arrival_vietnamResponseParser mPort_of_arrival_vietnamResponseParser;

    public Port_of_arrival_vietnamAdapter(Context applicationContext, Port_of_arrival_vietnamResponseParser mPort_of_arrival_vietnamResponseParser) {
        this.ctx = applicationContext;
        this.mPort_of_arrival_vietnamResponseParser = mPort_of_arrival_vietnamResponseParser;
        inflater = (LayoutInflater) ctx
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return mPort_of_arrival_vietnamResponseParser.data.size();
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
            // Inflated detached, with a null parent. The holder lookups run only on this first
            // inflation, not for recycled rows.
            convertView = inflater.inflate(R.layout.spinner_rows, null);
            holder = new ViewHolder();
            holder.id = (TextView) convertView.findViewById(R.id.id);
            holder.name = (TextView) convertView.findViewById(R.id.name);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.id.setText(mPort_of_arrival_vietnamResponseParser.data.get(position).port_of_arrival_id);
        holder.name.setText(mPort_of_arrival_vietnamResponseParser.data.get(position).port_of_arrival_name);
        return convertView;
    }

    public class ViewHolder {
        TextView id;
        TextView name;
    }
}
