/*
 * Binds the parsed birth-country list to a spinner using the spinner_rows_code layout, which has
 * three text views per row. The row count and all row text are taken from the parser's data list
 * when the spinner asks for them, so the list must be filled before the adapter is used.
 */
package com.ralvotra.visa.visa_app;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ralvotra.visa.visa_app.Respone_prame.BirthcountryResponseParser;

/**
 * Spinner adapter for birth countries. Each row holds country_Code in both the id and the code
 * view and shows country_name in the name view.
 */
public class birthcountryAdapter extends BaseAdapter {
    Context ctx;
    LayoutInflater inflater;
    BirthcountryResponseParser mBirthcountryResponseParser;

    public birthcountryAdapter(Context applicationContext, BirthcountryResponseParser mBirthcountryResponseParser) {
        this.ctx = applicationContext;
        this.mBirthcountryResponseParser = mBirthcountryResponseParser;
        inflater = (LayoutInflater) ctx
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return mBirthcountryResponseParser.data.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the position rather than the country record; callers read the record from the
        // parser's data list at that index.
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
            // New rows are inflated only when nothing is offered for recycling; their three views
            // are found once and kept in the tag, which the else branch reads back.
            convertView = inflater.inflate(R.layout.spinner_rows_code, null);
            holder = new ViewHolder();
            holder.id = (TextView) convertView.findViewById(R.id.id);
            holder.code = (TextView) convertView.findViewById(R.id.code);
            holder.name = (TextView) convertView.findViewById(R.id.name);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.id.setText(mBirthcountryResponseParser.data.get(position).country_Code);
        // The code view gets the same country_Code value as the id view.
        holder.code.setText(mBirthcountryResponseParser.data.get(position).country_Code);
        holder.name.setText(mBirthcountryResponseParser.data.get(position).country_name);
        return convertView;
    }

    public class ViewHolder {
        TextView id;
        TextView code;
        TextView name;
    }
}
