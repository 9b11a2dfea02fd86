/*
 * Shows the applicants of one insurance application as list rows that the user can expand or
 * collapse. Each row shows the applicant's name in three places, plus gender, birth date, passport
 * number and vad id. Every row shows the same reference number from the response's msg.app_id. A
 * SparseBooleanArray keyed by position records which rows are expanded; getView reapplies it on
 * each bind, and the expand and collapse controls update it and the visible views together.
 */
package com.ralvotra.visa.visa_app;

import android.content.Context;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ralvotra.visa.visa_app.Respone_prame.Insurance_ApplicationdetailsResponseParser;

/**
 * Adapter over mInsurance_ApplicationdetailsResponseParser.data.applcant_details, one row per
 * applicant; the only state it owns is the per-position expanded map.
 */
class Insurance_ApplicationdetailsAdapter extends BaseAdapter {
    Context ctx;
    String st_service_fee1,st_govt_fee1;
    /**
     * Missing positions read as false from SparseBooleanArray.get, so every row starts collapsed
     * until the user expands it.
     */
    private final SparseBooleanArray expanded = new SparseBooleanArray();

    Insurance_ApplicationdetailsResponseParser mInsurance_ApplicationdetailsResponseParser;



    public Insurance_ApplicationdetailsAdapter(
        Context ctx, Insurance_ApplicationdetailsResponseParser mInsurance_ApplicationdetailsResponseParser) {

        this.ctx = ctx;
        this.mInsurance_ApplicationdetailsResponseParser = mInsurance_ApplicationdetailsResponseParser;

    }

    @Override
    public int getCount() {
        // The row count is the size of the applicant list; data and applcant_details must be
        // non-null, or this throws NullPointerException.
        return mInsurance_ApplicationdetailsResponseParser.data.applcant_details.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the index rather than the applicant record.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View view, ViewGroup parent) {

        final ViewHolder holder;
        if (view == null) {
            // The inflater is looked up from the context for each new row; a null parent means the
            // XML root layout params are not applied.
            view = ((LayoutInflater) ctx.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.insurance_applicationdetailslist , null);
            holder = new ViewHolder();
            holder.img_view = (ImageView) view.findViewById(R.id.Imageplus);
            holder.img_hide = (ImageView) view.findViewById(R.id.Imageminus);

            holder.img_view_r = (RelativeLayout) view.findViewById(R.id.Imageplus_r);
            holder.img_hide_r = (RelativeLayout) view.findViewById(R.id.Imageminus_r);

            holder.tv_applicationname = (TextView) view.findViewById(R.id.tv_applicationname);
            holder.tv_applicationname_r = (TextView) view.findViewById(R.id.tv_applicationname_r);
            holder.tv_applicationname_r2 = (TextView) view.findViewById(R.id.tv_applicationname_r2);
            holder.tv_applicationid = (TextView) view.findViewById(R.id.tv_application_id);
            holder.tv_reference_number = (TextView) view.findViewById(R.id.tv_reference_number);

            holder.tv_applicationgender = (TextView) view.findViewById(R.id.tv_applicationgender);
            holder.tv_applicationbirth_date = (TextView) view.findViewById(R.id.tv_applicationbirth_date);
            holder.tv_applicationpassport_no = (TextView) view.findViewById(R.id.tv_applicationpassport_no);
            holder.img_del = (ImageView) view.findViewById(R.id.img_del);
            holder.img_edit = (ImageView) view.findViewById(R.id.img_edit);
            holder.li_view = (LinearLayout) view.findViewById(R.id.R2_e);
            holder.l1_main = (LinearLayout) view.findViewById(R.id.Rl);



            view.setTag(holder);


        } else {
            holder = (ViewHolder) view.getTag();
        }
        // The delete and edit icons are hidden on every bind, so their listeners can't be reached
        // through this row.
        holder.img_del.setVisibility(View.GONE);
        holder.img_edit.setVisibility(View.GONE);

        // Each of the four toggle views, the body and the plus/minus pair both as images and as
        // RelativeLayouts, is set from one flag. If open is true, the body and both minus controls
        // show and both plus controls hide; if false, the reverse.
        boolean open = expanded.get(position);
        holder.li_view.setVisibility(open ? View.VISIBLE : View.GONE);
        holder.img_view.setVisibility(open ? View.GONE : View.VISIBLE);
        holder.img_hide.setVisibility(open ? View.VISIBLE : View.GONE);
        holder.img_view_r.setVisibility(open ? View.GONE : View.VISIBLE);
        holder.img_hide_r.setVisibility(open ? View.VISIBLE : View.GONE);

        // The same name goes into three TextViews, so all three views of the row agree whichever
        // controls are showing.
        String st_appname=  mInsurance_ApplicationdetailsResponseParser.data.applcant_details.get(position).ApplName;

        holder.tv_applicationname.setText(st_appname);
        holder.tv_applicationname_r.setText(st_appname);
        holder.tv_applicationname_r2.setText(st_appname);


        String st_appgender=mInsurance_ApplicationdetailsResponseParser.data.applcant_details.get(position).gender;

        holder.tv_applicationgender.setText(st_appgender);
        holder.tv_applicationbirth_date.setText(mInsurance_ApplicationdetailsResponseParser.data.applcant_details.get(position).date_of_birth);
        holder.tv_applicationpassport_no.setText(mInsurance_ApplicationdetailsResponseParser.data.applcant_details.get(position).passport_number);
        holder.tv_applicationid.setText(mInsurance_ApplicationdetailsResponseParser.data.applcant_details.get(position).vadId);
        // The reference number comes from the response's msg.app_id, not from the applicant, so
        // every row shows the same value.
        holder.tv_reference_number.setText(mInsurance_ApplicationdetailsResponseParser.data.msg.app_id);

        holder.img_del.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {



            }
        });



        // Two pairs of controls expand and collapse the row: the images and the RelativeLayouts.
        // Each handler writes the map first and then sets the same five visibilities as the bind
        // code above, so that the row changes at once without a data refresh.
        holder.img_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                // The expanded state is kept per position and reapplied to the row's views on bind.
                expanded.put(position, true);
                holder.li_view.setVisibility(View.VISIBLE);
                holder.img_view.setVisibility(View.GONE);
                holder.img_hide.setVisibility(View.VISIBLE);
                holder.img_view_r.setVisibility(View.GONE);
                holder.img_hide_r.setVisibility(View.VISIBLE);


            }
        });

        // Collapsing stores false for this position, and later binds then show it collapsed. The
        // state is tied to the index, not the applicant, so it stays on that position if the list
        // changes.
        holder.img_hide.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                expanded.put(position, false);


                holder.li_view.setVisibility(View.GONE);
                holder.img_view.setVisibility(View.VISIBLE);
                holder.img_hide.setVisibility(View.GONE);
                holder.img_view_r.setVisibility(View.VISIBLE);
                holder.img_hide_r.setVisibility(View.GONE);


            }
        });


        // Does the same as img_view's listener, for the RelativeLayout plus control.
        holder.img_view_r.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                expanded.put(position, true);


                holder.li_view.setVisibility(View.VISIBLE);
                holder.img_view.setVisibility(View.GONE);
                holder.img_hide.setVisibility(View.VISIBLE);
                holder.img_view_r.setVisibility(View.GONE);
                holder.img_hide_r.setVisibility(View.VISIBLE);


            }
        });

        // Does the same as img_hide's listener, for the RelativeLayout minus control.
        holder.img_hide_r.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                expanded.put(position, false);


                holder.li_view.setVisibility(View.GONE);
                holder.img_view.setVisibility(View.VISIBLE);
                holder.img_hide.setVisibility(View.GONE);
                holder.img_view_r.setVisibility(View.VISIBLE);
                holder.img_hide_r.setVisibility(View.GONE);


            }
        });


        return view;
    }

    /**
     * Caches the row's child views once per inflated row; getView and the click listeners write
     * through it.
     */
    public class ViewHolder {
        TextView tv_applicationname,tv_applicationname_r,tv_applicationname_r2,tv_applicationgender,tv_visatype_id,tv_applicationapply_date,tv_applicationbirth_date,tv_reference_number,tv_applicationpassport_no,tv_nationality_id,tv_living_in_id,tv_destinationId,tv_applicationid;
        ImageView img_del, img_edit,img_view,img_hide;
        RelativeLayout img_view_r, img_hide_r;
        LinearLayout l1_main,li_view;
    }


}
