/*
 * Drives a Spinner from a parsed visit-purpose reply. The parser's data list supplies both the
 * count and each row, and getView writes the row's value and name into a spinner_rows layout. A
 * row is inflated only when the spinner offers no recycled view; otherwise the ViewHolder in its
 * tag is reused. getItem and getItemId hand back the position, so a listener resolves the choice
 * by indexing the same data list.
 */
package com.ralvotra.visa.visa_app;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ralvotra.visa.visa_app.Respone_prame.Purpose_of_Entry_srilankaResponseParser;

/**
 * Spinner adapter over the parser's data list. Each row holds visitPurposeValue in the id view and shows
 * visitPurposeName in the name view.
 */
public class Purpose_of_Entry_srilankaAdapter extends BaseAdapter {
    Context ctx;
    LayoutInflater inflater;
    /**
     * Read on each call, so edits to its data list show only after notifyDataSetChanged. A null
     * list makes getCount throw.
     */
    Purpose_of_Entry_srilankaResponseParser mPurpose_of_Entry_srilankaResponseParser;

    public Purpose_of_Entry_srilankaAdapter(Context applicationContext, Purpose_of_Entry_srilankaResponseParser mPurpose_of_Entry_srilankaResponseParser) {
        this.ctx = applicationContext;
        this.mPurpose_of_Entry_srilankaResponseParser = mPurpose_of_Entry_srilankaResponseParser;
        inflater = (LayoutInflater) ctx
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return mPurpose_of_Entry_srilankaResponseParser.data.size();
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
            // Inflated with no parent. Only this branch runs the id lookups; recycled rows take
            // their views from the holder tag.
            convertView = inflater.inflate(R.layout.spinner_rows, null);
            holder = new ViewHolder();
            holder.id = (TextView) convertView.findViewById(R.id.id);
            holder.name = (TextView) convertView.findViewById(R.id.name);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.id.setText(mPurpose_of_Entry_srilankaResponseParser.data.get(position).visitPurposeValue);
        holder.name.setText(mPurpose_of_Entry_srilankaResponseParser.data.get(position).visitPurposeName);
        return convertView;
    }

    public class ViewHolder {
        TextView id;
        TextView name;
    }
}
