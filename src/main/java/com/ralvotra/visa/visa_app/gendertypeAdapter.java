/*
 * Fills a spinner from two parallel lists that the caller fills before building the adapter. The
 * label at index i goes to the name view and the id at the same index goes to the id view.
 * getCount uses only name_ar, so id_ar must hold at least as many entries. Rows are recycled
 * through a ViewHolder kept in the tag.
 */
package com.ralvotra.visa.visa_app;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * Spinner adapter over two parallel lists: the label at index i is shown in the name view and the
 * id at index i is held in the id view.
 */
public class gendertypeAdapter extends BaseAdapter {
    Context ctx;
    LayoutInflater inflater;
    ArrayList<String> name_ar;
    ArrayList<String> id_ar;

    public gendertypeAdapter(Context applicationContext, ArrayList<String> name_ar, ArrayList<String> id_ar) {
        this.ctx = applicationContext;
        this.name_ar = name_ar;
        this.id_ar = id_ar;
        inflater = (LayoutInflater) ctx
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return name_ar.size();
    }

    /**
     * Returns the position, not a label or id; the caller reads name_ar or id_ar at that index.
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
        // Inflate and cache the views only for a new row; a recycled row's holder comes back from
        // its tag.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.spinner_rows, null);
            holder = new ViewHolder();
            holder.id = (TextView) convertView.findViewById(R.id.id);
            holder.name = (TextView) convertView.findViewById(R.id.name);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Throws IndexOutOfBoundsException if id_ar is shorter than name_ar at this position.
        holder.id.setText(id_ar.get(position));
        holder.name.setText(name_ar.get(position));
        return convertView;
    }

    public class ViewHolder {
        TextView id;
        TextView name;
    }
}
