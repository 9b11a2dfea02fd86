/*
 * Fills spinner rows from the parsed country ISD code response, one row per data entry. It uses
 * the same spinner_rows layout as the citizenship list. The id slot shows Traveling_to_id, the
 * view with id visa_required shows countryIsdCode_id, and the name slot shows the ISD code itself.
 * Rows are recycled through a ViewHolder kept in the view tag. getvalue returns the ISD code
 * string, which is the value a caller needs from a selection.
 */
package com.ralvotra.visa.visa_app;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ralvotra.visa.visa_app.Respone_prame.Country_ISDcodeResponseParser;

public class CountryisdcodeAdapter extends BaseAdapter {
    Context ctx;
    LayoutInflater inflater;
    Country_ISDcodeResponseParser mCountry_ISDcodeResponseParser;

    public CountryisdcodeAdapter(Context applicationContext, Country_ISDcodeResponseParser mCountry_ISDcodeResponseParser) {
        this.ctx = applicationContext;
        this.mCountry_ISDcodeResponseParser=mCountry_ISDcodeResponseParser;
        inflater = (LayoutInflater) ctx
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        // The list must be non-null before the spinner asks for its count.
        return mCountry_ISDcodeResponseParser.data.size();
    }

    @Override
    public Object getItem(int position) {
        return position;
    }

    /**
     * Returns countryIsdCode for position p, not the displayed id fields.
     */
    public Object getvalue(int p) {

        return mCountry_ISDcodeResponseParser.data.get(p).countryIsdCode;

    }
    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        CountryisdcodeAdapter.ViewHolder holder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.spinner_rows, null);
            holder = new CountryisdcodeAdapter.ViewHolder();
            holder.id = (TextView) convertView.findViewById(R.id.id);
            // The layout's visa_required view is reused here to show the code's id.
            holder.id1= (TextView) convertView.findViewById(R.id.visa_required);
            holder.name= (TextView) convertView.findViewById(R.id.name);
            convertView.setTag(holder);
        } else {
            holder = (CountryisdcodeAdapter.ViewHolder) convertView.getTag();
        }
        // All three texts are written on every call, so reused rows are fully overwritten.
        holder.id.setText(mCountry_ISDcodeResponseParser.data.get(position).Traveling_to_id);
        holder.id1.setText(mCountry_ISDcodeResponseParser.data.get(position).countryIsdCode_id);
        holder.name.setText(mCountry_ISDcodeResponseParser.data.get(position).countryIsdCode);
        return convertView;
    }

    public class ViewHolder {
        TextView id;
        TextView id1;
        TextView name;
    }
}
