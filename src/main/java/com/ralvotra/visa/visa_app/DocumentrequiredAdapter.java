/*
 * Lists the documents a visa needs, one row per entry in the parsed response's data list. Each row
 * shows only its documentMessage text. Row views from documentrequiredlist_rows are reused through
 * a ViewHolder kept in the tag, so each recycled view is looked up once.
 */
package com.ralvotra.visa.visa_app;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ralvotra.visa.visa_app.Respone_prame.DocumentrequiredResponseParser;

public class DocumentrequiredAdapter extends BaseAdapter {
    Context ctx;
    LayoutInflater inflater;
    DocumentrequiredResponseParser mDocumentrequiredResponseParser;

    public DocumentrequiredAdapter(Context applicationContext, DocumentrequiredResponseParser mDocumentrequiredResponseParser) {
        this.ctx = applicationContext;
        this.mDocumentrequiredResponseParser = mDocumentrequiredResponseParser;
        inflater = (LayoutInflater) ctx
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        // The count follows the data list size. An empty list gives an empty view, and the list
        // must already exist when the adapter is attached.
        return mDocumentrequiredResponseParser.data.size();
    }

    @Override
    public Object getItem(int position) {
        // Both the item and its id are the position, so callers index into the data list
        // themselves.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A new row is inflated only when there is no recycled view to reuse.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.documentrequiredlist_rows, null);
            holder = new ViewHolder();
            holder.tv_Documentrequired = (TextView) convertView.findViewById(R.id.tv_Documentrequired);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // The message is set on every bind, so a recycled row never shows old text.
        holder.tv_Documentrequired.setText(mDocumentrequiredResponseParser.data.get(position).documentMessage);
        return convertView;
    }

    public class ViewHolder {
        TextView tv_Documentrequired;
    }


}
