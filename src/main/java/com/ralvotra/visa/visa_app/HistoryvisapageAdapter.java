/*
 * Binds each visa record from historyvisapageResponseParser to a row of historyvisapagelist_rows
 * in the status list. The constructor scans the records once to find rows whose reference number
 * repeats an earlier one. getView fills the text fields, maps the destination id to a country
 * label, and shows or hides row sections by visa status and that duplicate list. Its button opens
 * HistoryvisaDetails with the row's shown values. The parser's data list is read on every call and
 * is never copied, so it must not change while the list is on screen.
 */
package com.ralvotra.visa.visa_app;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralvotra.visa.visa_app.Respone_prame.historyvisapageResponseParser;

import java.util.ArrayList;

public class HistoryvisapageAdapter extends BaseAdapter {
    Context ctx;
    LayoutInflater inflater;
    historyvisapageResponseParser mhistoryvisapageResponseParser;
    /**
     * Distinct ref_no values in first-seen order; used only to detect repeats during construction.
     */
    ArrayList<String> refarrayList = new ArrayList<String>();
    /**
     * Positions, stored as decimal strings, of rows whose ref_no matched an earlier row; getView
     * parses them back to ints.
     */
    ArrayList<String> refarrayList_1 = new ArrayList<String>();
    /**
     * Scratch value written by the loop in getView, holding the position just parsed.
     */
    int position1;

    public HistoryvisapageAdapter(final Context applicationContext, final historyvisapageResponseParser mhistoryvisapageResponseParser) {

        this.ctx = applicationContext;
        this.mhistoryvisapageResponseParser = mhistoryvisapageResponseParser;

        // refarrayList_1 collects the positions of rows whose ref_no already appeared earlier
        int size = mhistoryvisapageResponseParser.data.size();
        // Example: ref_no values [A, B, A, A] give refarrayList [A, B] and refarrayList_1 ["2",
        // "3"]; the first occurrence is never marked.
        for (int i = 0; i < size; i++) {

            if (refarrayList.contains(mhistoryvisapageResponseParser.data.get(i).ref_no)) {
                refarrayList_1.add(String.valueOf(i));
            } else {
                refarrayList.add(mhistoryvisapageResponseParser.data.get(i).ref_no);
            }
        }

        // Obtained from the passed context, which HistoryvisapageActivity supplies as the
        // application context.
        inflater = (LayoutInflater) ctx.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        // One row per record, duplicates included; duplicates are hidden inside the row, not
        // removed from the count.
        return mhistoryvisapageResponseParser.data.size();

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
    public View getView(final int position, View view, final ViewGroup parent) {
        final ViewHolder holder;
        // A new row is inflated only when the list has none to recycle; a recycled row keeps its
        // holder in the tag, which avoids repeated findViewById calls.
        if (view == null) {
            view = inflater.inflate(R.layout.historyvisapagelist_rows, null);

            holder = new ViewHolder();
            holder.Rl_10 = (LinearLayout) view.findViewById(R.id.R10);
            holder.Rl_1 = (LinearLayout) view.findViewById(R.id.R1);
            holder.Rl_2 = (LinearLayout) view.findViewById(R.id.R2);

            holder.L1 = (LinearLayout) view.findViewById(R.id.L1);
            holder.tv_incomplete_ref_no = (TextView) view.findViewById(R.id.tv_incomplete_ref_no);
            holder.tv_applicant_name = (TextView) view.findViewById(R.id.tv_applicant_name);
            holder.tv_passport_number = (TextView) view.findViewById(R.id.tv_passport_number);
            holder.tv_incomplete_applicationname = (TextView) view.findViewById(R.id.tv_incomplete_applicationname);
            holder.tv_incomplete_traveldate = (TextView) view.findViewById(R.id.tv_incomplete_traveldate);
            holder.tv_incomplete_visatype = (TextView) view.findViewById(R.id.tv_incomplete_visatype);
            holder.bt_process = (Button) view.findViewById(R.id.bt_process);
            holder.bt_download = (Button) view.findViewById(R.id.bt_download);
            holder.tv_incomplete_apply_to = (TextView) view.findViewById(R.id.tv_incomplete_apply_to);
            holder.tv_Visa_type = (TextView) view.findViewById(R.id.tv_Visa_type);
            holder.tv_Apply_On = (TextView) view.findViewById(R.id.tv_Apply_On);
            holder.tv_Travel_date = (TextView) view.findViewById(R.id.tv_Travel_date);
            holder.tv_Applied_From = (TextView) view.findViewById(R.id.tv_Applied_From);
            holder.tv_Nationality = (TextView) view.findViewById(R.id.tv_Nationality);
            holder.tv_Status = (TextView) view.findViewById(R.id.tv_Status);
            holder.tv_visa_status_id = (TextView) view.findViewById(R.id.tv_visa_status_id);
            holder.tv_visa_upload = (TextView) view.findViewById(R.id.tv_visa_upload);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }

        // Every text field is set on every call so no value from a recycled row's earlier record
        // remains.
        holder.tv_incomplete_ref_no.setText(mhistoryvisapageResponseParser.data.get(position).ref_no);
        holder.tv_applicant_name.setText(mhistoryvisapageResponseParser.data.get(position).applicant_name);
        holder.tv_passport_number.setText(mhistoryvisapageResponseParser.data.get(position).passport_number);
        holder.tv_incomplete_applicationname.setText(mhistoryvisapageResponseParser.data.get(position).email_id);
        holder.tv_incomplete_traveldate.setText(mhistoryvisapageResponseParser.data.get(position).arrival_date);
        holder.tv_incomplete_visatype.setText(mhistoryvisapageResponseParser.data.get(position).statusName);

        String visa_type = mhistoryvisapageResponseParser.data.get(position).visa_type;
        String app_service_type = mhistoryvisapageResponseParser.data.get(position).app_service_type;
        // Visa type and service type are joined with one space, e.g. "Tourist" and "Express" give
        // "Tourist Express".
        holder.tv_Visa_type.setText(visa_type+" "+app_service_type);
        holder.tv_Apply_On.setText(mhistoryvisapageResponseParser.data.get(position).createdTime);
        holder.tv_Travel_date.setText(mhistoryvisapageResponseParser.data.get(position).arrival_date);
        holder.tv_Applied_From.setText(mhistoryvisapageResponseParser.data.get(position).applied_from);
        holder.tv_Nationality.setText(mhistoryvisapageResponseParser.data.get(position).nationality);

        String Status = mhistoryvisapageResponseParser.data.get(position).statusName;
        // The pattern is a regex matching the literal tag, so each "<br>" becomes one space, e.g.
        // "Approved<br>Ready" shows as "Approved Ready". The raw statusName is still shown
        // unchanged in tv_incomplete_visatype.
        Status=  Status.replaceAll("(<br>)", " ");
        holder.tv_Status.setText(Status);
        holder.tv_visa_status_id.setText(mhistoryvisapageResponseParser.data.get(position).visa_status);
        holder.tv_visa_upload.setText(mhistoryvisapageResponseParser.data.get(position).visa_upload);

        // Maps destinationId to a display name. Ids not listed here leave the label
        // empty.
        holder.tv_incomplete_apply_to.setText("");
        // Ids are digit strings, so ignoring case has no effect; for example "4" gives "Oman" and
        // "99" leaves the label blank.
        if (mhistoryvisapageResponseParser.data.get(position).destinationId.equalsIgnoreCase("1")) {

            holder.tv_incomplete_apply_to.setText("United Arab Emirates (UAE)");
        } else if (mhistoryvisapageResponseParser.data.get(position).destinationId.equalsIgnoreCase("4")) {

            holder.tv_incomplete_apply_to.setText("Oman");
        } else if (mhistoryvisapageResponseParser.data.get(position).destinationId.equalsIgnoreCase("22")) {

            holder.tv_incomplete_apply_to.setText("Saudi Arabia");
        } else if (mhistoryvisapageResponseParser.data.get(position).destinationId.equalsIgnoreCase("20")) {

            holder.tv_incomplete_apply_to.setText("USA");
        } else if (mhistoryvisapageResponseParser.data.get(position).destinationId.equalsIgnoreCase("15")) {

            holder.tv_incomplete_apply_to.setText("Turkey");
        } else if (mhistoryvisapageResponseParser.data.get(position).destinationId.equalsIgnoreCase("17")) {

            holder.tv_incomplete_apply_to.setText("Georgia");
        } else if (mhistoryvisapageResponseParser.data.get(position).destinationId.equalsIgnoreCase("18")) {

            holder.tv_incomplete_apply_to.setText("Thailand");
        } else if (mhistoryvisapageResponseParser.data.get(position).destinationId.equalsIgnoreCase("21")) {

            holder.tv_incomplete_apply_to.setText("Russia");
        } else if (mhistoryvisapageResponseParser.data.get(position).destinationId.equalsIgnoreCase("12")) {

            holder.tv_incomplete_apply_to.setText("Azerbajan");
        } else if (mhistoryvisapageResponseParser.data.get(position).destinationId.equalsIgnoreCase("24")) {

            holder.tv_incomplete_apply_to.setText("Kazakhstan");
        } else if (mhistoryvisapageResponseParser.data.get(position).destinationId.equalsIgnoreCase("16")) {

            holder.tv_incomplete_apply_to.setText("Malaysia");
        } else if (mhistoryvisapageResponseParser.data.get(position).destinationId.equalsIgnoreCase("9")) {

            holder.tv_incomplete_apply_to.setText("Singapore");
        } else if (mhistoryvisapageResponseParser.data.get(position).destinationId.equalsIgnoreCase("19")) {

            holder.tv_incomplete_apply_to.setText("Ukrain");
        } else if (mhistoryvisapageResponseParser.data.get(position).destinationId.equalsIgnoreCase("14")) {

            holder.tv_incomplete_apply_to.setText("Egypt");
        } else if (mhistoryvisapageResponseParser.data.get(position).destinationId.equalsIgnoreCase("10")) {

            holder.tv_incomplete_apply_to.setText("Kenya");
        }else if (mhistoryvisapageResponseParser.data.get(position).destinationId.equalsIgnoreCase("5")) {

            holder.tv_incomplete_apply_to.setText("Vietnam");
        } else if (mhistoryvisapageResponseParser.data.get(position).destinationId.equalsIgnoreCase("3")) {

            holder.tv_incomplete_apply_to.setText("Sri Lanka");
        }

        // All three sections are made visible first because a recycled view may carry GONE from an
        // earlier row; without this reset rows would lose sections at random while scrolling.
        holder.Rl_1.setVisibility(View.VISIBLE);
        holder.Rl_2.setVisibility(View.VISIBLE);
        holder.L1.setVisibility(View.VISIBLE);
        // Only records with visa_status "2" lose sections: Rl_1 and Rl_2 are hidden always, and L1
        // too when the row repeats an earlier ref_no.
        if (mhistoryvisapageResponseParser.data.get(position).visa_status.equalsIgnoreCase("2")) {

            holder.Rl_1.setVisibility(View.GONE);
            holder.Rl_2.setVisibility(View.GONE);

            // hide the block for rows repeating an earlier reference number
            for (int i = 0; i < refarrayList_1.size(); i++) {
                // With refarrayList_1 ["2", "3"], rows 2 and 3 hide L1 while row 0, the first A,
                // keeps it.
                position1 = Integer.parseInt(refarrayList_1.get(i));
                if (position == position1) {
                    holder.L1.setVisibility(View.GONE);
                }
            }
        }
        // Captured per bind so the listener below sends this row's ids even after the view is
        // recycled and rebound.
        final String vadid = mhistoryvisapageResponseParser.data.get(position).id;
        final String destinationId = mhistoryvisapageResponseParser.data.get(position).destinationId;

        holder.bt_process.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // These values are read from the row's text views at click time, so they carry the
                // formatting applied above, such as the joined visa type and the cleaned status.
                String Visa_type_htp = holder.tv_Visa_type.getText().toString();
                String Ref_no_htp = holder.tv_incomplete_ref_no.getText().toString();
                String Apply_On_htp = holder.tv_Apply_On.getText().toString();
                String Travel_date_htp = holder.tv_Travel_date.getText().toString();
                String Applied_From_htp = holder.tv_Applied_From.getText().toString();
                String Nationality_htp = holder.tv_Nationality.getText().toString();
                String Status_htp = holder.tv_Status.getText().toString();
                String tv_visa_status_id_htp = holder.tv_visa_status_id.getText().toString();
                String tv_visa_upload_htp = holder.tv_visa_upload.getText().toString();

                Intent intent1 = new Intent(ctx.getApplicationContext(), HistoryvisaDetails.class);
                intent1.putExtra("Visa_type", Visa_type_htp);
                intent1.putExtra("vadid", vadid);
                intent1.putExtra("destinationId", destinationId);
                intent1.putExtra("Ref_no", Ref_no_htp);
                intent1.putExtra("Apply_On", Apply_On_htp);
                intent1.putExtra("Travel_date", Travel_date_htp);
                intent1.putExtra("Applied_From", Applied_From_htp);
                intent1.putExtra("Nationality", Nationality_htp);
                intent1.putExtra("Status", Status_htp);
                intent1.putExtra("visa_status_id", tv_visa_status_id_htp);
                intent1.putExtra("visa_upload", tv_visa_upload_htp);
                // ctx is an application context, which can only start an activity with NEW_TASK;
                // CLEAR_TASK also clears the existing task so the details screen becomes its only
                // activity.
                intent1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                ctx.startActivity(intent1);
            }
        });


        return view;
    }

    /**
     * Caches one row's views, stored in the row's tag by getView; Rl_10 and bt_download are looked
     * up but not otherwise used here.
     */
    public class ViewHolder {

        LinearLayout Rl_1;
        LinearLayout Rl_10;
        LinearLayout Rl_2;
        LinearLayout L1;

        TextView tv_incomplete_ref_no, tv_incomplete_apply_to, tv_incomplete_visatype, tv_incomplete_applicationname, tv_incomplete_traveldate;
        TextView tv_applicant_name, tv_passport_number, tv_Visa_type, tv_Apply_On, tv_Travel_date, tv_Applied_From,
                tv_Nationality, tv_Status,tv_visa_status_id,tv_visa_upload;
        Button bt_process, bt_download;

    }

}
