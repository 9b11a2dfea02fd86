/*
 * Shows each document type from a parsed documenttypeResponseParser as a spinner row with its id
 * and name. Rows are inflated once and reused through a ViewHolder kept in the view tag. The count
 * and the row content read data.documentData directly, and getvalue gives callers the document_id
 * at a position.
 */
package com.ralvotra.visa.visa_app;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ralvotra.visa.visa_app.Respone_prame.documenttypeResponseParser;

public class documenttypeAdapter extends BaseAdapter {
    Context ctx;
    @SuppressLint("InflateParams")
    LayoutInflater inflater;
    documenttypeResponseParser mdocumenttypeResponseParser;

    public documenttypeAdapter(Context applicationContext,
                               documenttypeResponseParser objsourseres) {
        this.ctx = applicationContext;
        this.mdocumenttypeResponseParser = objsourseres;
        inflater = (LayoutInflater) ctx
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }


    @Override
    public int getCount() {

        return mdocumenttypeResponseParser.data.documentData.size();
    }

    @Override
    public Object getItem(int i) {
        // Returns the position itself, not the document entry; callers that need the id use
        // getvalue.
        return i;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    public Object getvalue(int i) {

        return mdocumenttypeResponseParser.data.documentData.get(i).document_id;
    }

    @SuppressLint("ViewHolder")
    @Override
    public View getView(int i, View arg1, ViewGroup arg2) {

        ViewHolder holder;

        // A recycled row already carries its ViewHolder in the tag, so the two TextViews are
        // looked up only when a new row is inflated.
        if (arg1 == null) {

            arg1 = inflater.inflate(R.layout.spinner_rows, null);
            holder = new ViewHolder();
            holder.id = (TextView) arg1.findViewById(R.id.id);

            holder.name = (TextView) arg1.findViewById(R.id.name);






            arg1.setTag(holder);

        } else {
            holder = (ViewHolder) arg1.getTag();
        }

        // Carriage returns and line feeds are removed from the name, so "Passport\r\n" shows as
        // "Passport" on one line.
        String removespaceandenter = mdocumenttypeResponseParser.data.documentData.get(
                i).document_Name.replaceAll("(\\r|\\n)", "");
        holder.id.setText(mdocumenttypeResponseParser.data.documentData.get(i).document_id);
        holder.name.setText(removespaceandenter);

        return arg1;
    }

    public class ViewHolder {

        TextView id,name;


    }
}
