/*
 * Binds each visa type in a VisatypedayResponseParser to a list row that compares two service
 * columns, works out fee and insurance totals, and opens a screen for the chosen destination.
 * getView inflates a row or reuses one, copies raw fields into TextViews, then branches on the
 * destination id it has just written to set headings, fee cells and totals. The destination branch
 * and the insurance checkbox write amounts into small "used" TextViews, and the regular and
 * express button handlers later parse them back, so a row must be bound before its buttons are
 * tapped. The insurancetype field is shared by all rows and is sent by every launch. The document
 * link posts to a web endpoint, and ViewDocuments shows the reply in a dialog.
 */
package com.ralvotra.visa.visa_app;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.util.Base64;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.ralvotra.visa.visa_app.Internetfile.SharedPref;
import com.ralvotra.visa.visa_app.Respone_prame.DocumentrequiredResponseParser;
import com.ralvotra.visa.visa_app.Respone_prame.VisatypedayResponseParser;
import com.loopj.android.http.AsyncHttpClient;
import com.ralvotra.visa.visa_app.Internetfile.JsonReplyHandler;
import com.loopj.android.http.RequestParams;

import cz.msebera.android.httpclient.Header;

import es.dmoral.toasty.Toasty;

import java.io.UnsupportedEncodingException;

import org.json.JSONObject;

/**
 * List adapter for the visa types of a destination. Each row shows the regular and the
 * express (or sponsored) fees, the optional insurance totals, and opens the application
 * form of the chosen destination.
 */
public class VisatypedayAdapter extends BaseAdapter {

    //Declare Variables
    /**
     * Kept between calls. If a later response fails to parse, it is cleared, so the previous
     * call's result is not shown again.
     */
    private DocumentrequiredResponseParser mDocumentrequiredResponseParser;
    /**
     * Context used to inflate rows and the document dialog, to read and write SharedPref values,
     * and to start the destination activities.
     */
    Context ctx;
    /**
     * Data source for every row. getCount, getView and each click handler index its data list by
     * position when they run, so changes to the list show on the next bind or tap.
     */
    VisatypedayResponseParser mVisatypedayResponseParser;
    /**
     * Obtained once in the constructor so getView does not look up the inflater service for every
     * row.
     */
    LayoutInflater inflater;
    /**
     * One value for the whole adapter, not one per row. It starts as "Y", is set to "Y" or "N" by
     * whichever row's insurance checkbox changed last, and both buttons of every row send it as
     * the insurancetype extra.
     */
    String insurancetype = "Y";

    /**
     * Keeps the context and a reference to the parsed response, and fetches the layout inflater
     * once. getCount reads the data size on each call rather than a count saved here.
     */
    public VisatypedayAdapter(final Context ctx, final VisatypedayResponseParser mVisatypedayResponseParser) {

        this.ctx = ctx;
        this.mVisatypedayResponseParser = mVisatypedayResponseParser;
        inflater = (LayoutInflater) ctx.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    /**
     * The row count is the size of the parser's data list at call time, so the list shows whatever
     * that list holds when the adapter is asked.
     */
    @Override
    public int getCount() {
        return mVisatypedayResponseParser.data.size();

    }

    /**
     * Returns the position itself as an Integer, not the data entry, so any caller of getItem gets
     * back the number it passed in.
     */
    @Override
    public Object getItem(int position) {
        return position;
    }

    /**
     * Builds one row in a fixed order: find or reuse views, copy raw fields, set visibility from
     * the visa-required flag, attach the insurance listener, fill the destination-specific fee
     * block, set discounted totals and second-column visibility, then attach the expand, document
     * and service-button handlers. Every handler is attached again on each bind, so a recycled
     * row's handlers always capture the current position and holder.
     */
    @Override
    public View getView(final int position, View view, ViewGroup convertView) {
        final ViewHolder holder;


        // A null view means a new row must be inflated and its views looked up once. Otherwise the
        // ViewHolder stored in the tag is reused. Any view state that later code sets only in some
        // branches keeps the value left by the row's previous position.
        if (view == null) {

            // Locate the TextViews, ImageView in visatypelist_rows.xml

            view = inflater.inflate(R.layout.visatypelist_rows, null);

            // The holder caches each findViewById result, so scrolling through recycled rows skips
            // these lookups.
            holder = new ViewHolder();

            // These TextViews receive the row's raw response fields. destinationId is also read
            // back as text below to choose the fee branch, so it doubles as the branch key for
            // this bind.
            holder.showfee = (TextView) view.findViewById(R.id.showfee);
            holder.heading1 = (TextView) view.findViewById(R.id.line2_1);
            holder.heading2 = (TextView) view.findViewById(R.id.line2_3);
            holder.tv_error_visa = (TextView) view.findViewById(R.id.tv_error_visa);
            holder.tv_Doc_required = (TextView) view.findViewById(R.id.tv_Doc_required);
            holder.visaTypeId = (TextView) view.findViewById(R.id.visaTypeId);
            holder.countryType = (TextView) view.findViewById(R.id.countryType);
            holder.destinationId = (TextView) view.findViewById(R.id.destinationId);
            holder.visaType = (TextView) view.findViewById(R.id.visaType);
            holder.visaTypeName = (TextView) view.findViewById(R.id.visaTypeName);
            holder.entryType = (TextView) view.findViewById(R.id.entryType);
            holder.visaValidity = (TextView) view.findViewById(R.id.visaValidity);
            holder.stayValidity = (TextView) view.findViewById(R.id.stayValidity);
            holder.detail = (TextView) view.findViewById(R.id.detail);
            holder.isActive = (TextView) view.findViewById(R.id.isActive);
            holder.priority = (TextView) view.findViewById(R.id.priority);
            holder.currency_id = (TextView) view.findViewById(R.id.currency_id);
            holder.govt_fee = (TextView) view.findViewById(R.id.govt_fee);
            holder.service_fee = (TextView) view.findViewById(R.id.service_fee);
            holder.processing_time = (TextView) view.findViewById(R.id.processing_time);
            holder.service_fee_e = (TextView) view.findViewById(R.id.service_fee_e);
            holder.processing_time_e = (TextView) view.findViewById(R.id.processing_time_e);
            holder.visaFeeId = (TextView) view.findViewById(R.id.visaFeeId);
            holder.bt_ok = (Button) view.findViewById(R.id.bt_ok);

            // The RlN_3 containers make up the second column (express, sponsored or insurance,
            // depending on the destination). The processing-time check near the end of getView
            // shows or hides all twelve together.
            holder.Rl2_3 = view.findViewById(R.id.Rl2_3);
            holder.Rl3_3 = view.findViewById(R.id.Rl3_3);
            holder.Rl4_3 = view.findViewById(R.id.Rl4_3);
            holder.Rl5_3 = view.findViewById(R.id.Rl5_3);
            holder.Rl6_3 = view.findViewById(R.id.Rl6_3);
            holder.Rl7_3 = view.findViewById(R.id.Rl7_3);
            // Rl_ok and Rl_ok1 hold the row's actions. They are hidden when the visa-required flag
            // is "N" and shown otherwise.
            holder.Rl_ok = view.findViewById(R.id.Rl_ok);
            holder.Rl_ok1 = view.findViewById(R.id.Rl_ok1);
            holder.R7 = view.findViewById(R.id.R7);

            holder.Rl8_3 = view.findViewById(R.id.Rl8_3);
            holder.R8 = view.findViewById(R.id.R8);

            holder.Rl9_3 = view.findViewById(R.id.Rl9_3);
            holder.Rl10_3 = view.findViewById(R.id.Rl10_3);
            holder.Rl11_3 = view.findViewById(R.id.Rl11_3);
            holder.Rl12_3 = view.findViewById(R.id.Rl12_3);
            holder.Rl13_3 = view.findViewById(R.id.Rl13_3);
            // Two plus/minus pairs, one of ImageViews and one of RelativeLayouts, control the same
            // detail section li_view. Each of the four listeners sets all four views, so both
            // pairs always show the same expanded or collapsed state.
            holder.img_view = view.findViewById(R.id.Imageplus);
            holder.img_hide = view.findViewById(R.id.Imageminus);
            holder.img_view_r = view.findViewById(R.id.Imageplus_r);
            holder.img_hide_r = view.findViewById(R.id.Imageminus_r);
            // The two buttons start the destination screen with the first or the second column's
            // amounts. bt_express is hidden for destination ids "22" and "17".
            holder.bt_regular = view.findViewById(R.id.bt_regular);
            holder.bt_express = view.findViewById(R.id.bt_express);
            // Cells ending in _2 belong to the regular column and cells ending in _3 to the second
            // column. Both columns get the same visa type, validity and stay texts and differ only
            // in fee and processing time.
            holder.tv_visaheading = view.findViewById(R.id.line1);
            holder.tv_visaheading2 = view.findViewById(R.id.line2);
            holder.tv_Reg_typeofvisa = view.findViewById(R.id.line3_2);
            holder.tv_Exp_typeofvisa = view.findViewById(R.id.line3_3);
            holder.tv_Reg_visavalidity = view.findViewById(R.id.line4_2);
            holder.tv_Exp_visavalidity = view.findViewById(R.id.line4_3);
            holder.tv_Reg_stayvalidity = view.findViewById(R.id.line5_2);
            holder.tv_Exp_stayvalidity = view.findViewById(R.id.line5_3);
            holder.tv_Reg_processingtime = view.findViewById(R.id.line6_2);
            holder.tv_Exp_processingtime = view.findViewById(R.id.line6_3);
            holder.tv_Reg_visafee = view.findViewById(R.id.line7_2);
            holder.tv_Exp_visafee = view.findViewById(R.id.line7_3);

            // Government fee cells. Both columns show the same govt_fee text.
            holder.tv_Reg_govtfee = view.findViewById(R.id.line8_2);
            holder.tv_Exp_govtfee = view.findViewById(R.id.line8_3);
            // tv_Reg_total and tv_Exp_total show the sum without discount and are visible only
            // when the discount is positive. The _d views show the sum minus the discount.
            holder.tv_Reg_total = view.findViewById(R.id.line10_2);
            holder.tv_Reg_total_d = view.findViewById(R.id.line10_2_d);
            holder.tv_Exp_total = view.findViewById(R.id.line10_3);
            holder.tv_Exp_total_d = view.findViewById(R.id.line10_3_d);
            // li_view is the detail section that the plus/minus controls show and hide.
            holder.li_view = view.findViewById(R.id.R2_e);

            holder.l1_main = view.findViewById(R.id.Rl);
            // Shown while the required-documents request is running and hidden in both network
            // callbacks.
            holder.progressBar1 = (ProgressBar) view.findViewById(R.id.progressBar1);

            // Value holders for the regular column. The destination branch and the insurance
            // checkbox write plain numbers into them, and bt_regular parses them back with
            // Float.parseFloat.
            holder.Govtfees_used = view.findViewById(R.id.Govtfees_used);
            holder.visaservicefees_used = view.findViewById(R.id.visaservicefees_used);
            holder.govtinsurancefees_used = view.findViewById(R.id.govtinsurancefees_used);
            holder.serviceinsurancefees_used = view.findViewById(R.id.serviceinsurancefees_used);


            // Value holders for the second column. The destination branch and the checkbox fill
            // them the same way, and bt_express parses them back.
            holder.Govtfees_used2 = view.findViewById(R.id.Govtfees_used2);
            holder.visaservicefees_used2 = view.findViewById(R.id.visaservicefees_used2);
            holder.govtinsurancefees_used2 = view.findViewById(R.id.govtinsurancefees_used2);
            holder.serviceinsurancefees_used2 = view.findViewById(R.id.serviceinsurancefees_used2);
            // Insurance checkbox. Its listener rewrites the insurance holders and both *_new
            // totals when toggled.
            holder.Chk_Insurance = view.findViewById(R.id.checkBox_Insurance);
            // The line11 cells hold the rounded visa price per column, line12 the insurance amount
            // and line13 the rounded grand total.
            holder.tv_Reg_visafee_new = view.findViewById(R.id.line11_2);
            holder.tv_Exp_visafee_new = view.findViewById(R.id.line11_3);
            holder.tv_Reg_Insurancefee_new = view.findViewById(R.id.line12_2);

            holder.tv_Exp_Insurancefee_new = view.findViewById(R.id.line12_3);
            holder.tv_Exp_total_new = view.findViewById(R.id.line13_3);
            holder.tv_Reg_total_new = view.findViewById(R.id.line13_2);

            // Stores the holder on the view so the else branch below can get it back when the list
            // passes this view in again.
            view.setTag(holder);

        } else {
            // A recycled row reuses its holder, and with it every text and visibility that the
            // previous bind left and that this bind does not overwrite.
            holder = (ViewHolder) view.getTag();
        }

        // Set the results to the TextViews, ImageView


        holder.visaTypeId.setText(mVisatypedayResponseParser.data.get(position).visaTypeId);
        holder.countryType.setText(mVisatypedayResponseParser.data.get(position).countryType);
        // This must be written before any destination branch below, because those branches read
        // holder.destinationId back as text. Without it a recycled row would take the branch of
        // the position it showed before.
        holder.destinationId.setText(mVisatypedayResponseParser.data.get(position).destinationId);

        // Compared ignoring case below, so "n" and "N" behave the same.
        final String visa_required = mVisatypedayResponseParser.data.get(position).visaRequired;
        // the discount is always taken from the first entry of the list
        final float visa_discount = Float.parseFloat(mVisatypedayResponseParser.data.get(0).discount);

        // Float.parseFloat throws on a null or non-numeric discount, so the first entry must carry
        // a number. A positive value shows the plain totals beside the discounted ones. For
        // example, fees 50 and 30 with discount "5" show "$80.0" and "$75.0". With "0" only the
        // discounted view stays, and it shows "$80.0".
        if (visa_discount > 0) {
            holder.tv_Reg_total.setVisibility(View.VISIBLE);
            holder.tv_Exp_total.setVisibility(View.VISIBLE);
        } else {
            holder.tv_Reg_total.setVisibility(View.GONE);
            holder.tv_Exp_total.setVisibility(View.GONE);

        }

        // "N" hides both action rows and the document link and shows the not-required text. "Y"
        // does the reverse. A null flag throws NullPointerException here.
        if (visa_required.equalsIgnoreCase("N")) {
            holder.Rl_ok.setVisibility(View.GONE);
            holder.Rl_ok1.setVisibility(View.GONE);
            holder.tv_error_visa.setVisibility(View.VISIBLE);
            holder.tv_Doc_required.setVisibility(View.GONE);
        } else if (visa_required.equalsIgnoreCase("Y")) {
            holder.Rl_ok.setVisibility(View.VISIBLE);
            holder.Rl_ok1.setVisibility(View.VISIBLE);
            holder.tv_error_visa.setVisibility(View.GONE);
            holder.tv_Doc_required.setVisibility(View.VISIBLE);
        } else{

            // Any other flag value shows the action rows but leaves tv_error_visa and
            // tv_Doc_required at the visibility the layout or an earlier bind gave them.
            holder.Rl_ok.setVisibility(View.VISIBLE);
            holder.Rl_ok1.setVisibility(View.VISIBLE);
        }

        if ((mVisatypedayResponseParser.data.get(position).showfee.equalsIgnoreCase("Yes"))) {
        } else if ((mVisatypedayResponseParser.data.get(position).showfee.equalsIgnoreCase("No"))) {
        }
        holder.visaType.setText(mVisatypedayResponseParser.data.get(position).visaType);
        holder.visaTypeName.setText(mVisatypedayResponseParser.data.get(position).visaTypeName);
        // Kept as a local so the not-required text and the heading below use the same value.
        final String visaTypeName = mVisatypedayResponseParser.data.get(position).visaTypeName;

        // For visaTypeName "Tourist" the text is "Tourist Not Required". It is visible only when
        // the flag is "N".
        holder.tv_error_visa.setText(visaTypeName + " Not Required");

        holder.entryType.setText(mVisatypedayResponseParser.data.get(position).entryType);
        holder.visaValidity.setText(mVisatypedayResponseParser.data.get(position).visaValidity);
        holder.stayValidity.setText(mVisatypedayResponseParser.data.get(position).stayValidity);
        holder.detail.setText(mVisatypedayResponseParser.data.get(position).detail);
        holder.isActive.setText(mVisatypedayResponseParser.data.get(position).isActive);
        holder.priority.setText(mVisatypedayResponseParser.data.get(position).priority);
        holder.currency_id.setText(mVisatypedayResponseParser.data.get(position).currency_id);
        holder.govt_fee.setText(mVisatypedayResponseParser.data.get(position).govt_fee);
        holder.service_fee.setText(mVisatypedayResponseParser.data.get(position).service_fee);
        holder.processing_time.setText(mVisatypedayResponseParser.data.get(position).processing_time);
        holder.service_fee_e.setText(mVisatypedayResponseParser.data.get(position).service_fee_e);
        holder.processing_time_e.setText(mVisatypedayResponseParser.data.get(position).processing_time_e);
        holder.visaFeeId.setText(mVisatypedayResponseParser.data.get(position).visaFeeId);

        // Fee cells add "$ " to the raw text without parsing, so "50.00" becomes "$ 50.00". The
        // government fee is the same in both columns, and only the service fee differs:
        // service_fee for regular, service_fee_e for the second column.
        holder.tv_Reg_govtfee.setText("$ " + mVisatypedayResponseParser.data.get(position).govt_fee);
        holder.tv_Exp_govtfee.setText("$ " + mVisatypedayResponseParser.data.get(position).govt_fee);
        holder.tv_Reg_visafee.setText("$ " + mVisatypedayResponseParser.data.get(position).service_fee);
        holder.tv_Exp_visafee.setText("$ " + mVisatypedayResponseParser.data.get(position).service_fee_e);
        // Processing time is the one descriptive field that differs between the columns:
        // processing_time for regular, processing_time_e for the second.
        holder.tv_Reg_processingtime.setText(mVisatypedayResponseParser.data.get(position).processing_time);
        holder.tv_Exp_processingtime.setText(mVisatypedayResponseParser.data.get(position).processing_time_e);
        // Stay validity, visa validity and type are the same text in both columns.
        holder.tv_Reg_stayvalidity.setText(mVisatypedayResponseParser.data.get(position).stayValidity);
        holder.tv_Exp_stayvalidity.setText(mVisatypedayResponseParser.data.get(position).stayValidity);
        holder.tv_Exp_visavalidity.setText(mVisatypedayResponseParser.data.get(position).visaValidity);
        holder.tv_Reg_visavalidity.setText(mVisatypedayResponseParser.data.get(position).visaValidity);
        holder.tv_Reg_typeofvisa.setText(mVisatypedayResponseParser.data.get(position).visaTypeName);
        holder.tv_Exp_typeofvisa.setText(mVisatypedayResponseParser.data.get(position).visaTypeName);

        final String et = mVisatypedayResponseParser.data.get(position).entryType;
        final String vt = mVisatypedayResponseParser.data.get(position).visaType;
        // Joins type name and entry type with one space, so "Tourist" and "Single Entry" give
        // "Tourist Single Entry". Both heading views get it near the end of getView.
        final String heading = visaTypeName + " " + et;

        // The four floats below are worked out once per bind and feed the discounted and
        // undiscounted totals after the destination branch. A null fee counts as 0, but a
        // non-numeric string throws NumberFormatException.
        final String govt_fee = mVisatypedayResponseParser.data.get(position).govt_fee;
        final float fee_part1_us = (govt_fee == null) ? 0 : Float.parseFloat(mVisatypedayResponseParser.data.get(position).govt_fee);

        final String service_fee = mVisatypedayResponseParser.data.get(position).service_fee;
        final float fee_part2_us = (service_fee == null) ? 0 : Float.parseFloat(mVisatypedayResponseParser.data.get(position).service_fee);

        // The second column's government fee reads the same govt_fee as the regular column, so
        // fee_part1_usr_e always equals fee_part1_us.
        final String govt_fee_e = mVisatypedayResponseParser.data.get(position).govt_fee;
        final float fee_part1_usr_e = (govt_fee_e == null) ? 0 : Float.parseFloat(mVisatypedayResponseParser.data.get(position).govt_fee);


        // The second column's service fee comes from service_fee_e. Unlike the destination "4"
        // branch below, this value never uses the sponsored fee.
        final String service_fee_e = mVisatypedayResponseParser.data.get(position).service_fee_e;
        final float fee_part2_us_e = (service_fee_e == null) ? 0 : Float.parseFloat(mVisatypedayResponseParser.data.get(position).service_fee_e);


        // Recomputes both *_new totals from the response when the box changes, not from the values
        // worked out during this bind. Setting the listener does not fire it, so the totals first
        // shown are the ones the destination branch writes below. The listener replaces them only
        // after the user toggles the box.
        holder.Chk_Insurance.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // The fees are read again inside the listener, so a toggle uses the response data
                // as it is at tap time for this position.
                float fee_part1_us = (mVisatypedayResponseParser.data.get(position).govt_fee == null) ? 0 : Float.parseFloat(mVisatypedayResponseParser.data.get(position).govt_fee);

                float fee_part2_us = (mVisatypedayResponseParser.data.get(position).service_fee == null) ? 0 : Float.parseFloat(mVisatypedayResponseParser.data.get(position).service_fee);

                float fee_part1_usr_e = (mVisatypedayResponseParser.data.get(position).govt_fee == null) ? 0 : Float.parseFloat(mVisatypedayResponseParser.data.get(position).govt_fee);

                // Government and service insurance amounts. A null amount counts as 0 in the
                // totals.
                float gov_insurance_us_made = (mVisatypedayResponseParser.data.get(position).insu_gove_fee == null) ? 0 : Float.parseFloat(mVisatypedayResponseParser.data.get(position).insu_gove_fee);

                float service_insurance_us_made = (mVisatypedayResponseParser.data.get(position).insu_service_fee == null) ? 0 : Float.parseFloat(mVisatypedayResponseParser.data.get(position).insu_service_fee);

                // Starts at 0 and stays 0 when the source chosen below is null.
                float fee_part2_us_e = 0f;


                // For destination "4" the second column uses the sponsored fee, falling back to
                // the express fee only for the exact text "0.00". Example: spons "0.00" with
                // service_fee_e "40" gives 40, and spons "45.50" gives 45.5. A text such as "0" is
                // parsed and gives 0.
                if (holder.destinationId.getText().toString().equalsIgnoreCase("4")) {
                    if (mVisatypedayResponseParser.data.get(position).service_fee_spons != null) {
                        fee_part2_us_e = (mVisatypedayResponseParser.data.get(position).service_fee_spons.equalsIgnoreCase("0.00")) ?
                                Float.parseFloat(mVisatypedayResponseParser.data.get(position).service_fee_e) :
                                Float.parseFloat(mVisatypedayResponseParser.data.get(position).service_fee_spons);
                    }

                } else {

                    // Destinations other than "4" use the express service fee as it stands.
                    if (mVisatypedayResponseParser.data.get(position).service_fee_e != null) {
                        fee_part2_us_e = Float.parseFloat(mVisatypedayResponseParser.data.get(position).service_fee_e);
                    }
                }


                if (isChecked) {

                    // Recorded on the shared adapter field, so the next tap on any row's button
                    // sends "Y".
                    insurancetype = "Y";

                    // Amounts are copied into both columns' holders only when present. A null
                    // amount leaves the holder's earlier text, although the totals still count it
                    // as 0.
                    if (mVisatypedayResponseParser.data.get(position).insu_gove_fee != null) {
                        holder.govtinsurancefees_used.setText(mVisatypedayResponseParser.data.get(position).insu_gove_fee);

                        holder.govtinsurancefees_used2.setText(mVisatypedayResponseParser.data.get(position).insu_gove_fee);
                    }

                    if (mVisatypedayResponseParser.data.get(position).insu_service_fee != null) {
                        holder.serviceinsurancefees_used.setText(mVisatypedayResponseParser.data.get(position).insu_service_fee);

                        holder.serviceinsurancefees_used2.setText(mVisatypedayResponseParser.data.get(position).insu_service_fee);
                    }

                    // Example: govt 50, service 30, second-column service 40, insurance 10 and 5.
                    // The regular total is round(50+30+15)=95, shown as "$95", and the second is
                    // round(50+40+15)=105. Math.round on a float returns an int, so 94.5 shows as
                    // 95 with no decimals.
                    float total_insurance_made = gov_insurance_us_made + service_insurance_us_made;

                    String total_service_us_made = String.valueOf(Math.round(fee_part1_us + fee_part2_us + total_insurance_made));
                    holder.tv_Reg_total_new.setText("$" + total_service_us_made);

                    String total_service_us_e_made = String.valueOf(Math.round(fee_part1_usr_e + fee_part2_us_e + total_insurance_made));
                    holder.tv_Exp_total_new.setText("$" + total_service_us_e_made);


                } else {
                    // Recorded on the shared field, so the next button tap in any row sends "N".
                    insurancetype = "N";

                    // Writing "0" instead of clearing the text keeps the button handlers'
                    // Float.parseFloat working and removes insurance from the amounts they send.
                    // As in the checked branch, a null amount leaves its holder as it was.
                    if (mVisatypedayResponseParser.data.get(position).insu_gove_fee != null) {
                        holder.govtinsurancefees_used.setText("0");
                        holder.govtinsurancefees_used2.setText("0");
                    }
                    if (mVisatypedayResponseParser.data.get(position).insu_service_fee != null) {
                        holder.serviceinsurancefees_used.setText("0");
                        holder.serviceinsurancefees_used2.setText("0");
                    }
                    // Both are zero, so the unchecked totals are just round(govt + service). With
                    // the numbers above the cells show "$80" and "$90".
                    float gov_insurance_none = Float.parseFloat("0");
                    float service_insurance_none = Float.parseFloat("0");

                    String total_service_us_made = String.valueOf(Math.round(fee_part1_us + fee_part2_us + gov_insurance_none));
                    holder.tv_Reg_total_new.setText("$" + total_service_us_made);

                    String total_service_us_e_made = String.valueOf(Math.round(fee_part1_usr_e + fee_part2_us_e + service_insurance_none));
                    holder.tv_Exp_total_new.setText("$" + total_service_us_e_made);
                }

            }
        });


        // String.valueOf on a float keeps the decimal part, so 50 + 30 shows as "$80.0" here,
        // while the Math.round totals elsewhere show "$80".
        final String total_service = String.valueOf(fee_part1_us + fee_part2_us);
        holder.tv_Reg_total.setText("$" + total_service);

        // Destination "1": hides the checkbox, so insurance cannot be switched off. The regular
        // column excludes insurance and its insurance cell reads "$ NA", while the second column's
        // total always adds the insurance.
        if (holder.destinationId.getText().toString().equalsIgnoreCase("1")) {

            holder.Chk_Insurance.setVisibility(View.GONE);
            holder.heading1.setText("Regular Service");
            holder.heading2.setText("Visa + Travel Insurance");

            // Each holder is written only when the source fee is present. The float itself counts
            // a missing fee as 0.
            float fee_part1_us_spons = (mVisatypedayResponseParser.data.get(position).govt_fee == null) ? 0 : Float.parseFloat(mVisatypedayResponseParser.data.get(position).govt_fee);
            if (!(mVisatypedayResponseParser.data.get(position).govt_fee == null)) {
                holder.Govtfees_used.setText(mVisatypedayResponseParser.data.get(position).govt_fee);
            }
            float fee_part2_us_spons = (mVisatypedayResponseParser.data.get(position).service_fee == null) ? 0 : Float.parseFloat(mVisatypedayResponseParser.data.get(position).service_fee);
            if (!(mVisatypedayResponseParser.data.get(position).service_fee == null)) {
                holder.visaservicefees_used.setText(mVisatypedayResponseParser.data.get(position).service_fee);
            }

            // Second-column government amount. It is the same govt_fee, written into the holder
            // that bt_express reads.
            float fee_part1_us_spons_e = (mVisatypedayResponseParser.data.get(position).govt_fee == null) ? 0 : Float.parseFloat(mVisatypedayResponseParser.data.get(position).govt_fee);
            if (!(mVisatypedayResponseParser.data.get(position).govt_fee == null)) {
                holder.Govtfees_used2.setText(mVisatypedayResponseParser.data.get(position).govt_fee);
            }

            // the second column is the regular visa plus travel insurance, so it uses the regular service fee
            float fee_part2_us_spons_e = (mVisatypedayResponseParser.data.get(position).service_fee_e == null) ? 0 : Float.parseFloat(mVisatypedayResponseParser.data.get(position).service_fee);
            if (!(mVisatypedayResponseParser.data.get(position).service_fee_e == null)) {
                holder.visaservicefees_used2.setText(mVisatypedayResponseParser.data.get(position).service_fee);
            }


            // Filled by the null checks below, which also write the insurance holders of both
            // columns.
            float gov_insurance_us_spons;

            float service_insurance_us_spons;

            // A missing government insurance counts as 0 and writes "0" into both holders so the
            // button handlers can still parse them. A present amount such as "10.00" goes into
            // both unchanged.
            if (mVisatypedayResponseParser.data.get(position).insu_gove_fee == null) {
                gov_insurance_us_spons = Float.parseFloat("0");
                holder.govtinsurancefees_used.setText("0");
                holder.govtinsurancefees_used2.setText("0");
            } else {
                gov_insurance_us_spons = Float.parseFloat(mVisatypedayResponseParser.data.get(position).insu_gove_fee);
                holder.govtinsurancefees_used.setText(mVisatypedayResponseParser.data.get(position).insu_gove_fee);
                holder.govtinsurancefees_used2.setText(mVisatypedayResponseParser.data.get(position).insu_gove_fee);
            }

            // The service insurance follows the same rule: a missing amount gives "0" in both
            // holders, and a present one is copied into both.
            if (mVisatypedayResponseParser.data.get(position).insu_service_fee == null) {
                service_insurance_us_spons = Float.parseFloat("0");
                holder.serviceinsurancefees_used.setText("0");
                holder.serviceinsurancefees_used2.setText("0");
            } else {
                service_insurance_us_spons = Float.parseFloat(mVisatypedayResponseParser.data.get(position).insu_service_fee);
                holder.serviceinsurancefees_used.setText(mVisatypedayResponseParser.data.get(position).insu_service_fee);
                holder.serviceinsurancefees_used2.setText(mVisatypedayResponseParser.data.get(position).insu_service_fee);
            }

            // Example: 10.00 and 5.50 give 15.5, rounded to 16 and shown as "$ 16" in the second
            // column only.
            float total_insurance = gov_insurance_us_spons + service_insurance_us_spons;
            String final_insurance = String.valueOf(Math.round(total_insurance));
            holder.tv_Reg_Insurancefee_new.setText("$ NA");
            holder.tv_Exp_Insurancefee_new.setText("$ " + final_insurance);

            // Rounded visa price of the regular column. Govt 50 and service 30.4 give
            // round(80.4)=80. Both visa-fee cells below show it, so for this destination the
            // columns differ only by insurance.
            String final_us = String.valueOf(Math.round(fee_part1_us_spons + fee_part2_us_spons));
            holder.tv_Reg_total_new.setText("$" + final_us);

            // Adds insurance to the second column only: 50 + 30 + 15 gives "$95", while the
            // regular total above stays "$80".
            holder.tv_Exp_total_new.setText("$" + Math.round(fee_part1_us_spons_e + fee_part2_us_spons_e + total_insurance));

            holder.tv_Reg_visafee_new.setText("$ " + final_us);
            holder.tv_Exp_visafee_new.setText("$ " + final_us);


        } else if (holder.destinationId.getText().toString().equalsIgnoreCase("4")) {

            // Destination "4": the columns compare an unsponsored and a sponsored visa, and
            // insurance is added to both totals. The checkbox visibility is not set in this
            // branch.
            holder.heading1.setText("Unsponsored Visa");
            holder.heading2.setText("Sponsored Visa");

            float gov_insurance_us_spons;

            float service_insurance_us_spons;

            // The regular column uses govt_fee and service_fee and writes each into its holder
            // when present.
            float fee_part1_us_spons = (mVisatypedayResponseParser.data.get(position).govt_fee == null) ? 0 : Float.parseFloat(mVisatypedayResponseParser.data.get(position).govt_fee);
            if (!(mVisatypedayResponseParser.data.get(position).govt_fee == null)) {
                holder.Govtfees_used.setText(mVisatypedayResponseParser.data.get(position).govt_fee);
            }
            float fee_part2_us_spons = (mVisatypedayResponseParser.data.get(position).service_fee == null) ? 0 : Float.parseFloat(mVisatypedayResponseParser.data.get(position).service_fee);
            if (!(mVisatypedayResponseParser.data.get(position).service_fee == null)) {
                holder.visaservicefees_used.setText(mVisatypedayResponseParser.data.get(position).service_fee);
            }

            // The government part of the sponsored column is the same govt_fee.
            float fee_part1_us_spons_e = (mVisatypedayResponseParser.data.get(position).govt_fee == null) ? 0 : Float.parseFloat(mVisatypedayResponseParser.data.get(position).govt_fee);
            if (!(mVisatypedayResponseParser.data.get(position).govt_fee == null)) {
                holder.Govtfees_used2.setText(mVisatypedayResponseParser.data.get(position).govt_fee);
            }

            // a sponsored fee of "0.00" falls back to the express service fee
            float fee_part2_us_spons_e;
            // A null sponsored fee makes the second column's service part 0, and in this bind
            // visaservicefees_used2 is not written.
            if (mVisatypedayResponseParser.data.get(position).service_fee_spons == null) {
                fee_part2_us_spons_e = 0;

            } else {
                // The match is on the exact text "0.00", ignoring case. The chosen text is also
                // written into visaservicefees_used2, so bt_express sends the same service amount
                // the cell shows.
                if (mVisatypedayResponseParser.data.get(position).service_fee_spons.equalsIgnoreCase("0.00")) {
                    fee_part2_us_spons_e = Float.parseFloat(mVisatypedayResponseParser.data.get(position).service_fee_e);
                    holder.visaservicefees_used2.setText(mVisatypedayResponseParser.data.get(position).service_fee_e);
                } else {
                    fee_part2_us_spons_e = Float.parseFloat(mVisatypedayResponseParser.data.get(position).service_fee_spons);
                    holder.visaservicefees_used2.setText(mVisatypedayResponseParser.data.get(position).service_fee_spons);
                }


            }


            // Insurance holders follow the same null-to-"0" rule as the other branches, for both
            // columns.
            if (mVisatypedayResponseParser.data.get(position).insu_gove_fee == null) {
                gov_insurance_us_spons = Float.parseFloat("0");
                holder.govtinsurancefees_used.setText("0");
                holder.govtinsurancefees_used2.setText("0");
            } else {
                gov_insurance_us_spons = Float.parseFloat(mVisatypedayResponseParser.data.get(position).insu_gove_fee);
                holder.govtinsurancefees_used.setText(mVisatypedayResponseParser.data.get(position).insu_gove_fee);
                holder.govtinsurancefees_used2.setText(mVisatypedayResponseParser.data.get(position).insu_gove_fee);
            }

            if (mVisatypedayResponseParser.data.get(position).insu_service_fee == null) {
                service_insurance_us_spons = Float.parseFloat("0");
                holder.serviceinsurancefees_used.setText("0");
                holder.serviceinsurancefees_used2.setText("0");
            } else {
                service_insurance_us_spons = Float.parseFloat(mVisatypedayResponseParser.data.get(position).insu_service_fee);
                holder.serviceinsurancefees_used.setText(mVisatypedayResponseParser.data.get(position).insu_service_fee);
                holder.serviceinsurancefees_used2.setText(mVisatypedayResponseParser.data.get(position).insu_service_fee);
            }

            // The same insurance goes into both columns. For example, 12 and 3 show "$ 15" in each
            // insurance cell.
            float total_c1 = gov_insurance_us_spons + service_insurance_us_spons;
            String final_insurance = String.valueOf(Math.round(total_c1));

            holder.tv_Reg_Insurancefee_new.setText("$ " + final_insurance);
            holder.tv_Exp_Insurancefee_new.setText("$ " + final_insurance);


            // Example: govt 50, service 30 and sponsored 45 give visa cells "$ 80" and "$ 95".
            // With insurance 15 the totals are "$95" and "$110".
            String final_us = String.valueOf(Math.round(fee_part1_us_spons + fee_part2_us_spons));


            String final_us_e = String.valueOf(Math.round(fee_part1_us_spons_e + fee_part2_us_spons_e));
            holder.tv_Reg_total_new.setText("$" + Math.round(fee_part1_us_spons + fee_part2_us_spons + total_c1));
            holder.tv_Exp_total_new.setText("$" + Math.round(fee_part1_us_spons_e + fee_part2_us_spons_e + total_c1));

            holder.tv_Reg_visafee_new.setText("$ " + final_us);
            holder.tv_Exp_visafee_new.setText("$ " + final_us_e);


        } else if (holder.destinationId.getText().toString().equalsIgnoreCase("22")) {
            // Destination "22": the second column is labelled sponsored but is priced from
            // service_fee_e, and the express button is hidden. The processing-time check at the
            // end also hides the second column for this id.
            holder.heading1.setText("Regular Service");
            holder.heading2.setText("Sponsored Visa");
            holder.bt_express.setVisibility(View.GONE);


            // Regular column amounts and holders, with a missing fee counted as 0.
            float fee_part1_us_spons = (mVisatypedayResponseParser.data.get(position).govt_fee == null) ? 0 : Float.parseFloat(mVisatypedayResponseParser.data.get(position).govt_fee);
            if (!(mVisatypedayResponseParser.data.get(position).govt_fee == null)) {
                holder.Govtfees_used.setText(mVisatypedayResponseParser.data.get(position).govt_fee);
            }
            float fee_part2_us_spons = (mVisatypedayResponseParser.data.get(position).service_fee == null) ? 0 : Float.parseFloat(mVisatypedayResponseParser.data.get(position).service_fee);
            if (!(mVisatypedayResponseParser.data.get(position).service_fee == null)) {
                holder.visaservicefees_used.setText(mVisatypedayResponseParser.data.get(position).service_fee);
            }

            float fee_part1_us_spons_e = (mVisatypedayResponseParser.data.get(position).govt_fee == null) ? 0 : Float.parseFloat(mVisatypedayResponseParser.data.get(position).govt_fee);
            if (!(mVisatypedayResponseParser.data.get(position).govt_fee == null)) {
                holder.Govtfees_used2.setText(mVisatypedayResponseParser.data.get(position).govt_fee);
            }
            // Second-column service fee from service_fee_e, which is also written into
            // visaservicefees_used2 when present.
            float fee_part2_us_spons_e = (mVisatypedayResponseParser.data.get(position).service_fee_e == null) ? 0 : Float.parseFloat(mVisatypedayResponseParser.data.get(position).service_fee_e);
            if (!(mVisatypedayResponseParser.data.get(position).service_fee_e == null)) {
                holder.visaservicefees_used2.setText(mVisatypedayResponseParser.data.get(position).service_fee_e);
            }


            float gov_insurance_us_spons;

            float service_insurance_us_spons;

            // Insurance is counted in both columns. Null amounts give 0 and write "0" into the
            // holders.
            if (mVisatypedayResponseParser.data.get(position).insu_gove_fee == null) {
                gov_insurance_us_spons = Float.parseFloat("0");
                holder.govtinsurancefees_used.setText("0");
                holder.govtinsurancefees_used2.setText("0");
            } else {
                gov_insurance_us_spons = Float.parseFloat(mVisatypedayResponseParser.data.get(position).insu_gove_fee);
                holder.govtinsurancefees_used.setText(mVisatypedayResponseParser.data.get(position).insu_gove_fee);
                holder.govtinsurancefees_used2.setText(mVisatypedayResponseParser.data.get(position).insu_gove_fee);

            }

            if (mVisatypedayResponseParser.data.get(position).insu_service_fee == null) {
                service_insurance_us_spons = Float.parseFloat("0");
                holder.serviceinsurancefees_used.setText("0");
                holder.serviceinsurancefees_used2.setText("0");
            } else {
                service_insurance_us_spons = Float.parseFloat(mVisatypedayResponseParser.data.get(position).insu_service_fee);
                holder.serviceinsurancefees_used.setText(mVisatypedayResponseParser.data.get(position).insu_service_fee);
                holder.serviceinsurancefees_used2.setText(mVisatypedayResponseParser.data.get(position).insu_service_fee);

            }

            // Example: 20 and 4.4 give 24.4, shown as "$ 24" in both insurance cells.
            float total_insurance = gov_insurance_us_spons + service_insurance_us_spons;
            String final_insurance = String.valueOf(Math.round(total_insurance));

            holder.tv_Reg_Insurancefee_new.setText("$ " + final_insurance);
            holder.tv_Exp_Insurancefee_new.setText("$ " + final_insurance);

            String final_us = String.valueOf(Math.round(fee_part1_us_spons + fee_part2_us_spons));


            String final_us_e = String.valueOf(Math.round(fee_part1_us_spons_e + fee_part2_us_spons_e));
            // Totals add insurance to both columns: govt 60, service 25, express 45 and insurance
            // 24.4 give "$109" and "$129".
            holder.tv_Reg_total_new.setText("$" + Math.round(fee_part1_us_spons + fee_part2_us_spons + total_insurance));
            holder.tv_Exp_total_new.setText("$" + Math.round(fee_part1_us_spons_e + fee_part2_us_spons_e + total_insurance));

            holder.tv_Reg_visafee_new.setText("$ " + final_us);
            holder.tv_Exp_visafee_new.setText("$ " + final_us_e);
        } else if (holder.destinationId.getText().toString().equalsIgnoreCase("15")) {
            // Destination "15": regular and express columns, both priced with insurance included.
            // The checkbox visibility is not set in this branch.
            holder.heading1.setText("Regular Service");
            holder.heading2.setText("Express Service");


            float fee_part1_us_spons = (mVisatypedayResponseParser.data.get(position).govt_fee == null) ? 0 : Float.parseFloat(mVisatypedayResponseParser.data.get(position).govt_fee);
            if (!(mVisatypedayResponseParser.data.get(position).govt_fee == null)) {
                holder.Govtfees_used.setText(mVisatypedayResponseParser.data.get(position).govt_fee);
            }
            float fee_part2_us_spons = (mVisatypedayResponseParser.data.get(position).service_fee == null) ? 0 : Float.parseFloat(mVisatypedayResponseParser.data.get(position).service_fee);
            if (!(mVisatypedayResponseParser.data.get(position).service_fee == null)) {
                holder.visaservicefees_used.setText(mVisatypedayResponseParser.data.get(position).service_fee);
            }

            float fee_part1_us_spons_e = (mVisatypedayResponseParser.data.get(position).govt_fee == null) ? 0 : Float.parseFloat(mVisatypedayResponseParser.data.get(position).govt_fee);
            if (!(mVisatypedayResponseParser.data.get(position).govt_fee == null)) {
                holder.Govtfees_used2.setText(mVisatypedayResponseParser.data.get(position).govt_fee);
            }
            // The express service part uses service_fee_e, and a null value counts as 0.
            float fee_part2_us_spons_e = (mVisatypedayResponseParser.data.get(position).service_fee_e == null) ? 0 : Float.parseFloat(mVisatypedayResponseParser.data.get(position).service_fee_e);
            if (!(mVisatypedayResponseParser.data.get(position).service_fee_e == null)) {
                holder.visaservicefees_used2.setText(mVisatypedayResponseParser.data.get(position).service_fee_e);
            }


            float gov_insurance_us_spons;

            float service_insurance_us_spons;

            // Government insurance for both columns. A null amount writes "0" so the handlers'
            // parse succeeds.
            if (mVisatypedayResponseParser.data.get(position).insu_gove_fee == null) {
                gov_insurance_us_spons = Float.parseFloat("0");
                holder.govtinsurancefees_used.setText("0");
                holder.govtinsurancefees_used2.setText("0");
            } else {
                gov_insurance_us_spons = Float.parseFloat(mVisatypedayResponseParser.data.get(position).insu_gove_fee);
                holder.govtinsurancefees_used.setText(mVisatypedayResponseParser.data.get(position).insu_gove_fee);
                holder.govtinsurancefees_used2.setText(mVisatypedayResponseParser.data.get(position).insu_gove_fee);

            }

            if (mVisatypedayResponseParser.data.get(position).insu_service_fee == null) {
                service_insurance_us_spons = Float.parseFloat("0");
                holder.serviceinsurancefees_used.setText("0");
                holder.serviceinsurancefees_used2.setText("0");
            } else {
                service_insurance_us_spons = Float.parseFloat(mVisatypedayResponseParser.data.get(position).insu_service_fee);
                holder.serviceinsurancefees_used.setText(mVisatypedayResponseParser.data.get(position).insu_service_fee);
                holder.serviceinsurancefees_used2.setText(mVisatypedayResponseParser.data.get(position).insu_service_fee);

            }

            float total_insurance = gov_insurance_us_spons + service_insurance_us_spons;
            String final_insurance = String.valueOf(Math.round(total_insurance));

            holder.tv_Reg_Insurancefee_new.setText("$ " + final_insurance);
            holder.tv_Exp_Insurancefee_new.setText("$ " + final_insurance);

            String final_us = String.valueOf(Math.round(fee_part1_us_spons + fee_part2_us_spons));


            String final_us_e = String.valueOf(Math.round(fee_part1_us_spons_e + fee_part2_us_spons_e));
            // Example: govt 35.5, service 20, express 49.9 and insurance 0 give round(55.5)=56 and
            // round(85.4)=85.
            holder.tv_Reg_total_new.setText("$" + Math.round(fee_part1_us_spons + fee_part2_us_spons + total_insurance));
            holder.tv_Exp_total_new.setText("$" + Math.round(fee_part1_us_spons_e + fee_part2_us_spons_e + total_insurance));

            holder.tv_Reg_visafee_new.setText("$ " + final_us);
            holder.tv_Exp_visafee_new.setText("$ " + final_us_e);


        } else if (holder.destinationId.getText().toString().equalsIgnoreCase("18")) {
            // Destination "18": regular and express columns with insurance added to both. The
            // calculations are the same as for "15".
            holder.heading1.setText("Regular Service");
            holder.heading2.setText("Express Service");


            float fee_part1_us_spons = (mVisatypedayResponseParser.data.get(position).govt_fee == null) ? 0 : Float.parseFloat(mVisatypedayResponseParser.data.get(position).govt_fee);
            if (!(mVisatypedayResponseParser.data.get(position).govt_fee == null)) {
                holder.Govtfees_used.setText(mVisatypedayResponseParser.data.get(position).govt_fee);
            }
            float fee_part2_us_spons = (mVisatypedayResponseParser.data.get(position).service_fee == null) ? 0 : Float.parseFloat(mVisatypedayResponseParser.data.get(position).service_fee);
            if (!(mVisatypedayResponseParser.data.get(position).service_fee == null)) {
                holder.visaservicefees_used.setText(mVisatypedayResponseParser.data.get(position).service_fee);
            }

            float fee_part1_us_spons_e = (mVisatypedayResponseParser.data.get(position).govt_fee == null) ? 0 : Float.parseFloat(mVisatypedayResponseParser.data.get(position).govt_fee);
            if (!(mVisatypedayResponseParser.data.get(position).govt_fee == null)) {
                holder.Govtfees_used2.setText(mVisatypedayResponseParser.data.get(position).govt_fee);
            }
            // Express service amount and its holder. When service_fee_e is null the holder keeps
            // its earlier text.
            float fee_part2_us_spons_e = (mVisatypedayResponseParser.data.get(position).service_fee_e == null) ? 0 : Float.parseFloat(mVisatypedayResponseParser.data.get(position).service_fee_e);
            if (!(mVisatypedayResponseParser.data.get(position).service_fee_e == null)) {
                holder.visaservicefees_used2.setText(mVisatypedayResponseParser.data.get(position).service_fee_e);
            }


            float gov_insurance_us_spons;

            float service_insurance_us_spons;

            if (mVisatypedayResponseParser.data.get(position).insu_gove_fee == null) {
                gov_insurance_us_spons = Float.parseFloat("0");
                holder.govtinsurancefees_used.setText("0");
                holder.govtinsurancefees_used2.setText("0");
            } else {
                gov_insurance_us_spons = Float.parseFloat(mVisatypedayResponseParser.data.get(position).insu_gove_fee);
                holder.govtinsurancefees_used.setText(mVisatypedayResponseParser.data.get(position).insu_gove_fee);
                holder.govtinsurancefees_used2.setText(mVisatypedayResponseParser.data.get(position).insu_gove_fee);

            }

            if (mVisatypedayResponseParser.data.get(position).insu_service_fee == null) {
                service_insurance_us_spons = Float.parseFloat("0");
                holder.serviceinsurancefees_used.setText("0");
                holder.serviceinsurancefees_used2.setText("0");
            } else {
                service_insurance_us_spons = Float.parseFloat(mVisatypedayResponseParser.data.get(position).insu_service_fee);
                holder.serviceinsurancefees_used.setText(mVisatypedayResponseParser.data.get(position).insu_service_fee);
                holder.serviceinsurancefees_used2.setText(mVisatypedayResponseParser.data.get(position).insu_service_fee);

            }

            float total_insurance = gov_insurance_us_spons + service_insurance_us_spons;
            String final_insurance = String.valueOf(Math.round(total_insurance));

            holder.tv_Reg_Insurancefee_new.setText("$ " + final_insurance);
            holder.tv_Exp_Insurancefee_new.setText("$ " + final_insurance);

            String final_us = String.valueOf(Math.round(fee_part1_us_spons + fee_part2_us_spons));


            String final_us_e = String.valueOf(Math.round(fee_part1_us_spons_e + fee_part2_us_spons_e));
            // Example: govt 40, service 15, express 30 and insurance 7.49 give round(62.49)=62 and
            // round(77.49)=77.
            holder.tv_Reg_total_new.setText("$" + Math.round(fee_part1_us_spons + fee_part2_us_spons + total_insurance));
            holder.tv_Exp_total_new.setText("$" + Math.round(fee_part1_us_spons_e + fee_part2_us_spons_e + total_insurance));

            holder.tv_Reg_visafee_new.setText("$ " + final_us);
            holder.tv_Exp_visafee_new.setText("$ " + final_us_e);


        } else if (holder.destinationId.getText().toString().equalsIgnoreCase("17")) {
            // Destination "17": the express button is hidden, and the end-of-bind check hides the
            // second column for this id. The second column's holders and cells are still filled
            // here.
            holder.heading1.setText("Regular Service");
            holder.heading2.setText("Express Service");
            holder.bt_express.setVisibility(View.GONE);


            float fee_part1_us_spons = (mVisatypedayResponseParser.data.get(position).govt_fee == null) ? 0 : Float.parseFloat(mVisatypedayResponseParser.data.get(position).govt_fee);
            if (!(mVisatypedayResponseParser.data.get(position).govt_fee == null)) {
                holder.Govtfees_used.setText(mVisatypedayResponseParser.data.get(position).govt_fee);
            }
            float fee_part2_us_spons = (mVisatypedayResponseParser.data.get(position).service_fee == null) ? 0 : Float.parseFloat(mVisatypedayResponseParser.data.get(position).service_fee);
            if (!(mVisatypedayResponseParser.data.get(position).service_fee == null)) {
                holder.visaservicefees_used.setText(mVisatypedayResponseParser.data.get(position).service_fee);
            }

            float fee_part1_us_spons_e = (mVisatypedayResponseParser.data.get(position).govt_fee == null) ? 0 : Float.parseFloat(mVisatypedayResponseParser.data.get(position).govt_fee);
            if (!(mVisatypedayResponseParser.data.get(position).govt_fee == null)) {
                holder.Govtfees_used2.setText(mVisatypedayResponseParser.data.get(position).govt_fee);
            }
            // The second-column holders are written even though that column and its button stay
            // hidden for this id.
            float fee_part2_us_spons_e = (mVisatypedayResponseParser.data.get(position).service_fee_e == null) ? 0 : Float.parseFloat(mVisatypedayResponseParser.data.get(position).service_fee_e);
            if (!(mVisatypedayResponseParser.data.get(position).service_fee_e == null)) {
                holder.visaservicefees_used2.setText(mVisatypedayResponseParser.data.get(position).service_fee_e);
            }


            float gov_insurance_us_spons;

            float service_insurance_us_spons;

            if (mVisatypedayResponseParser.data.get(position).insu_gove_fee == null) {
                gov_insurance_us_spons = Float.parseFloat("0");
                holder.govtinsurancefees_used.setText("0");
                holder.govtinsurancefees_used2.setText("0");
            } else {
                gov_insurance_us_spons = Float.parseFloat(mVisatypedayResponseParser.data.get(position).insu_gove_fee);
                holder.govtinsurancefees_used.setText(mVisatypedayResponseParser.data.get(position).insu_gove_fee);
                holder.govtinsurancefees_used2.setText(mVisatypedayResponseParser.data.get(position).insu_gove_fee);

            }

            if (mVisatypedayResponseParser.data.get(position).insu_service_fee == null) {
                service_insurance_us_spons = Float.parseFloat("0");
                holder.serviceinsurancefees_used.setText("0");
                holder.serviceinsurancefees_used2.setText("0");
            } else {
                service_insurance_us_spons = Float.parseFloat(mVisatypedayResponseParser.data.get(position).insu_service_fee);
                holder.serviceinsurancefees_used.setText(mVisatypedayResponseParser.data.get(position).insu_service_fee);
                holder.serviceinsurancefees_used2.setText(mVisatypedayResponseParser.data.get(position).insu_service_fee);

            }

            float total_insurance = gov_insurance_us_spons + service_insurance_us_spons;
            String final_insurance = String.valueOf(Math.round(total_insurance));

            holder.tv_Reg_Insurancefee_new.setText("$ " + final_insurance);
            holder.tv_Exp_Insurancefee_new.setText("$ " + final_insurance);

            String final_us = String.valueOf(Math.round(fee_part1_us_spons + fee_part2_us_spons));


            String final_us_e = String.valueOf(Math.round(fee_part1_us_spons_e + fee_part2_us_spons_e));
            // Example: govt 100, service 50 and insurance 0.5 give round(150.5)=151 in the regular
            // total.
            holder.tv_Reg_total_new.setText("$" + Math.round(fee_part1_us_spons + fee_part2_us_spons + total_insurance));
            holder.tv_Exp_total_new.setText("$" + Math.round(fee_part1_us_spons_e + fee_part2_us_spons_e + total_insurance));

            holder.tv_Reg_visafee_new.setText("$ " + final_us);
            holder.tv_Exp_visafee_new.setText("$ " + final_us_e);


        } else if (holder.destinationId.getText().toString().equalsIgnoreCase("21")) {
            // Destination "21": regular and express columns with insurance added to both.
            holder.heading1.setText("Regular Service");
            holder.heading2.setText("Express Service");


            float fee_part1_us_spons = (mVisatypedayResponseParser.data.get(position).govt_fee == null) ? 0 : Float.parseFloat(mVisatypedayResponseParser.data.get(position).govt_fee);
            if (!(mVisatypedayResponseParser.data.get(position).govt_fee == null)) {
                holder.Govtfees_used.setText(mVisatypedayResponseParser.data.get(position).govt_fee);
            }
            float fee_part2_us_spons = (mVisatypedayResponseParser.data.get(position).service_fee == null) ? 0 : Float.parseFloat(mVisatypedayResponseParser.data.get(position).service_fee);
            if (!(mVisatypedayResponseParser.data.get(position).service_fee == null)) {
                holder.visaservicefees_used.setText(mVisatypedayResponseParser.data.get(position).service_fee);
            }

            float fee_part1_us_spons_e = (mVisatypedayResponseParser.data.get(position).govt_fee == null) ? 0 : Float.parseFloat(mVisatypedayResponseParser.data.get(position).govt_fee);
            if (!(mVisatypedayResponseParser.data.get(position).govt_fee == null)) {
                holder.Govtfees_used2.setText(mVisatypedayResponseParser.data.get(position).govt_fee);
            }
            float fee_part2_us_spons_e = (mVisatypedayResponseParser.data.get(position).service_fee_e == null) ? 0 : Float.parseFloat(mVisatypedayResponseParser.data.get(position).service_fee_e);
            if (!(mVisatypedayResponseParser.data.get(position).service_fee_e == null)) {
                holder.visaservicefees_used2.setText(mVisatypedayResponseParser.data.get(position).service_fee_e);
            }


            float gov_insurance_us_spons;

            float service_insurance_us_spons;

            // Government insurance for both columns, with "0" written when missing.
            if (mVisatypedayResponseParser.data.get(position).insu_gove_fee == null) {
                gov_insurance_us_spons = Float.parseFloat("0");
                holder.govtinsurancefees_used.setText("0");
                holder.govtinsurancefees_used2.setText("0");
            } else {
                gov_insurance_us_spons = Float.parseFloat(mVisatypedayResponseParser.data.get(position).insu_gove_fee);
                holder.govtinsurancefees_used.setText(mVisatypedayResponseParser.data.get(position).insu_gove_fee);
                holder.govtinsurancefees_used2.setText(mVisatypedayResponseParser.data.get(position).insu_gove_fee);

            }

            if (mVisatypedayResponseParser.data.get(position).insu_service_fee == null) {
                service_insurance_us_spons = Float.parseFloat("0");
                holder.serviceinsurancefees_used.setText("0");
                holder.serviceinsurancefees_used2.setText("0");
            } else {
                service_insurance_us_spons = Float.parseFloat(mVisatypedayResponseParser.data.get(position).insu_service_fee);
                holder.serviceinsurancefees_used.setText(mVisatypedayResponseParser.data.get(position).insu_service_fee);
                holder.serviceinsurancefees_used2.setText(mVisatypedayResponseParser.data.get(position).insu_service_fee);

            }

            float total_insurance = gov_insurance_us_spons + service_insurance_us_spons;
            String final_insurance = String.valueOf(Math.round(total_insurance));

            holder.tv_Reg_Insurancefee_new.setText("$ " + final_insurance);
            holder.tv_Exp_Insurancefee_new.setText("$ " + final_insurance);

            String final_us = String.valueOf(Math.round(fee_part1_us_spons + fee_part2_us_spons));


            String final_us_e = String.valueOf(Math.round(fee_part1_us_spons_e + fee_part2_us_spons_e));
            // Example: govt 80, service 40, express 70 and insurance 12 give "$132" and "$162".
            holder.tv_Reg_total_new.setText("$" + Math.round(fee_part1_us_spons + fee_part2_us_spons + total_insurance));
            holder.tv_Exp_total_new.setText("$" + Math.round(fee_part1_us_spons_e + fee_part2_us_spons_e + total_insurance));

            holder.tv_Reg_visafee_new.setText("$ " + final_us);
            holder.tv_Exp_visafee_new.setText("$ " + final_us_e);


        } else if (holder.destinationId.getText().toString().equalsIgnoreCase("12")) {
            // Destination "12": regular and express columns with insurance. The end-of-bind check
            // hides the second column for this id.
            holder.heading1.setText("Regular Service");
            holder.heading2.setText("Express Service");


            float fee_part1_us_spons = (mVisatypedayResponseParser.data.get(position).govt_fee == null) ? 0 : Float.parseFloat(mVisatypedayResponseParser.data.get(position).govt_fee);
            if (!(mVisatypedayResponseParser.data.get(position).govt_fee == null)) {
                holder.Govtfees_used.setText(mVisatypedayResponseParser.data.get(position).govt_fee);
            }
            float fee_part2_us_spons = (mVisatypedayResponseParser.data.get(position).service_fee == null) ? 0 : Float.parseFloat(mVisatypedayResponseParser.data.get(position).service_fee);
            if (!(mVisatypedayResponseParser.data.get(position).service_fee == null)) {
                holder.visaservicefees_used.setText(mVisatypedayResponseParser.data.get(position).service_fee);
            }

            float fee_part1_us_spons_e = (mVisatypedayResponseParser.data.get(position).govt_fee == null) ? 0 : Float.parseFloat(mVisatypedayResponseParser.data.get(position).govt_fee);
            if (!(mVisatypedayResponseParser.data.get(position).govt_fee == null)) {
                holder.Govtfees_used2.setText(mVisatypedayResponseParser.data.get(position).govt_fee);
            }
            float fee_part2_us_spons_e = (mVisatypedayResponseParser.data.get(position).service_fee_e == null) ? 0 : Float.parseFloat(mVisatypedayResponseParser.data.get(position).service_fee_e);
            if (!(mVisatypedayResponseParser.data.get(position).service_fee_e == null)) {
                holder.visaservicefees_used2.setText(mVisatypedayResponseParser.data.get(position).service_fee_e);
            }


            float gov_insurance_us_spons;

            float service_insurance_us_spons;

            // Insurance holders are filled for both columns even though only the regular one is
            // shown for this id.
            if (mVisatypedayResponseParser.data.get(position).insu_gove_fee == null) {
                gov_insurance_us_spons = Float.parseFloat("0");
                holder.govtinsurancefees_used.setText("0");
                holder.govtinsurancefees_used2.setText("0");
            } else {
                gov_insurance_us_spons = Float.parseFloat(mVisatypedayResponseParser.data.get(position).insu_gove_fee);
                holder.govtinsurancefees_used.setText(mVisatypedayResponseParser.data.get(position).insu_gove_fee);
                holder.govtinsurancefees_used2.setText(mVisatypedayResponseParser.data.get(position).insu_gove_fee);

            }

            if (mVisatypedayResponseParser.data.get(position).insu_service_fee == null) {
                service_insurance_us_spons = Float.parseFloat("0");
                holder.serviceinsurancefees_used.setText("0");
                holder.serviceinsurancefees_used2.setText("0");
            } else {
                service_insurance_us_spons = Float.parseFloat(mVisatypedayResponseParser.data.get(position).insu_service_fee);
                holder.serviceinsurancefees_used.setText(mVisatypedayResponseParser.data.get(position).insu_service_fee);
                holder.serviceinsurancefees_used2.setText(mVisatypedayResponseParser.data.get(position).insu_service_fee);

            }

            float total_insurance = gov_insurance_us_spons + service_insurance_us_spons;
            String final_insurance = String.valueOf(Math.round(total_insurance));

            holder.tv_Reg_Insurancefee_new.setText("$ " + final_insurance);
            holder.tv_Exp_Insurancefee_new.setText("$ " + final_insurance);

            String final_us = String.valueOf(Math.round(fee_part1_us_spons + fee_part2_us_spons));


            String final_us_e = String.valueOf(Math.round(fee_part1_us_spons_e + fee_part2_us_spons_e));
            // Example: govt 25, service 20 and insurance 5 give "$50" in the regular total.
            holder.tv_Reg_total_new.setText("$" + Math.round(fee_part1_us_spons + fee_part2_us_spons + total_insurance));
            holder.tv_Exp_total_new.setText("$" + Math.round(fee_part1_us_spons_e + fee_part2_us_spons_e + total_insurance));

            holder.tv_Reg_visafee_new.setText("$ " + final_us);
            holder.tv_Exp_visafee_new.setText("$ " + final_us_e);


        } else if (holder.destinationId.getText().toString().equalsIgnoreCase("24")) {
            // Destination "24": regular and express headings, and the end-of-bind check hides the
            // second column for this id.
            holder.heading1.setText("Regular Service");
            holder.heading2.setText("Express Service");


            float fee_part1_us_spons = (mVisatypedayResponseParser.data.get(position).govt_fee == null) ? 0 : Float.parseFloat(mVisatypedayResponseParser.data.get(position).govt_fee);
            if (!(mVisatypedayResponseParser.data.get(position).govt_fee == null)) {
                holder.Govtfees_used.setText(mVisatypedayResponseParser.data.get(position).govt_fee);

            }
            float fee_part2_us_spons = (mVisatypedayResponseParser.data.get(position).service_fee == null) ? 0 : Float.parseFloat(mVisatypedayResponseParser.data.get(position).service_fee);
            if (!(mVisatypedayResponseParser.data.get(position).service_fee == null)) {
                holder.visaservicefees_used.setText(mVisatypedayResponseParser.data.get(position).service_fee);

            }

            float fee_part1_us_spons_e = (mVisatypedayResponseParser.data.get(position).govt_fee == null) ? 0 : Float.parseFloat(mVisatypedayResponseParser.data.get(position).govt_fee);
            if (!(mVisatypedayResponseParser.data.get(position).govt_fee == null)) {
                holder.Govtfees_used2.setText(mVisatypedayResponseParser.data.get(position).govt_fee);

            }
            float fee_part2_us_spons_e = (mVisatypedayResponseParser.data.get(position).service_fee_e == null) ? 0 : Float.parseFloat(mVisatypedayResponseParser.data.get(position).service_fee_e);
            if (!(mVisatypedayResponseParser.data.get(position).service_fee_e == null)) {
                holder.visaservicefees_used2.setText(mVisatypedayResponseParser.data.get(position).service_fee_e);

            }


            float gov_insurance_us_spons;

            float service_insurance_us_spons;

            // The null-to-"0" insurance rule is the same as in the other branches.
            if (mVisatypedayResponseParser.data.get(position).insu_gove_fee == null) {
                gov_insurance_us_spons = Float.parseFloat("0");
                holder.govtinsurancefees_used.setText("0");
                holder.govtinsurancefees_used2.setText("0");
            } else {
                gov_insurance_us_spons = Float.parseFloat(mVisatypedayResponseParser.data.get(position).insu_gove_fee);
                holder.govtinsurancefees_used.setText(mVisatypedayResponseParser.data.get(position).insu_gove_fee);
                holder.govtinsurancefees_used2.setText(mVisatypedayResponseParser.data.get(position).insu_gove_fee);

            }

            if (mVisatypedayResponseParser.data.get(position).insu_service_fee == null) {
                service_insurance_us_spons = Float.parseFloat("0");
                holder.serviceinsurancefees_used.setText("0");
                holder.serviceinsurancefees_used2.setText("0");
            } else {
                service_insurance_us_spons = Float.parseFloat(mVisatypedayResponseParser.data.get(position).insu_service_fee);
                holder.serviceinsurancefees_used.setText(mVisatypedayResponseParser.data.get(position).insu_service_fee);
                holder.serviceinsurancefees_used2.setText(mVisatypedayResponseParser.data.get(position).insu_service_fee);

            }

            float total_insurance = gov_insurance_us_spons + service_insurance_us_spons;
            String final_insurance = String.valueOf(Math.round(total_insurance));

            holder.tv_Reg_Insurancefee_new.setText("$ " + final_insurance);
            holder.tv_Exp_Insurancefee_new.setText("$ " + final_insurance);

            String final_us = String.valueOf(Math.round(fee_part1_us_spons + fee_part2_us_spons));


            String final_us_e = String.valueOf(Math.round(fee_part1_us_spons_e + fee_part2_us_spons_e));
            // Example: govt 60.25, service 30.25 and insurance 0 give round(90.5)=91.
            holder.tv_Reg_total_new.setText("$" + Math.round(fee_part1_us_spons + fee_part2_us_spons + total_insurance));
            holder.tv_Exp_total_new.setText("$" + Math.round(fee_part1_us_spons_e + fee_part2_us_spons_e + total_insurance));

            holder.tv_Reg_visafee_new.setText("$ " + final_us);
            holder.tv_Exp_visafee_new.setText("$ " + final_us_e);


        } else if (holder.destinationId.getText().toString().equalsIgnoreCase("16")) {
            // Destination "16": regular and express headings. The second column is hidden at the
            // end of the bind for this id.
            holder.heading1.setText("Regular Service");
            holder.heading2.setText("Express Service");


            float fee_part1_us_spons = (mVisatypedayResponseParser.data.get(position).govt_fee == null) ? 0 : Float.parseFloat(mVisatypedayResponseParser.data.get(position).govt_fee);
            if (!(mVisatypedayResponseParser.data.get(position).govt_fee == null)) {
                holder.Govtfees_used.setText(mVisatypedayResponseParser.data.get(position).govt_fee);
            }
            float fee_part2_us_spons = (mVisatypedayResponseParser.data.get(position).service_fee == null) ? 0 : Float.parseFloat(mVisatypedayResponseParser.data.get(position).service_fee);
            if (!(mVisatypedayResponseParser.data.get(position).service_fee == null)) {
                holder.visaservicefees_used.setText(mVisatypedayResponseParser.data.get(position).service_fee);
            }

            float fee_part1_us_spons_e = (mVisatypedayResponseParser.data.get(position).govt_fee == null) ? 0 : Float.parseFloat(mVisatypedayResponseParser.data.get(position).govt_fee);
            if (!(mVisatypedayResponseParser.data.get(position).govt_fee == null)) {
                holder.Govtfees_used2.setText(mVisatypedayResponseParser.data.get(position).govt_fee);
            }
            float fee_part2_us_spons_e = (mVisatypedayResponseParser.data.get(position).service_fee_e == null) ? 0 : Float.parseFloat(mVisatypedayResponseParser.data.get(position).service_fee_e);
            if (!(mVisatypedayResponseParser.data.get(position).service_fee_e == null)) {
                holder.visaservicefees_used2.setText(mVisatypedayResponseParser.data.get(position).service_fee_e);
            }


            float gov_insurance_us_spons;

            float service_insurance_us_spons;

            // Government insurance for both columns, so bt_regular sends it along with the
            // government fee.
            if (mVisatypedayResponseParser.data.get(position).insu_gove_fee == null) {
                gov_insurance_us_spons = Float.parseFloat("0");
                holder.govtinsurancefees_used.setText("0");
                holder.govtinsurancefees_used2.setText("0");
            } else {
                gov_insurance_us_spons = Float.parseFloat(mVisatypedayResponseParser.data.get(position).insu_gove_fee);
                holder.govtinsurancefees_used.setText(mVisatypedayResponseParser.data.get(position).insu_gove_fee);
                holder.govtinsurancefees_used2.setText(mVisatypedayResponseParser.data.get(position).insu_gove_fee);

            }

            if (mVisatypedayResponseParser.data.get(position).insu_service_fee == null) {
                service_insurance_us_spons = Float.parseFloat("0");
                holder.serviceinsurancefees_used.setText("0");
                holder.serviceinsurancefees_used2.setText("0");
            } else {
                service_insurance_us_spons = Float.parseFloat(mVisatypedayResponseParser.data.get(position).insu_service_fee);
                holder.serviceinsurancefees_used.setText(mVisatypedayResponseParser.data.get(position).insu_service_fee);
                holder.serviceinsurancefees_used2.setText(mVisatypedayResponseParser.data.get(position).insu_service_fee);

            }

            float total_insurance = gov_insurance_us_spons + service_insurance_us_spons;
            String final_insurance = String.valueOf(Math.round(total_insurance));

            holder.tv_Reg_Insurancefee_new.setText("$ " + final_insurance);
            holder.tv_Exp_Insurancefee_new.setText("$ " + final_insurance);

            String final_us = String.valueOf(Math.round(fee_part1_us_spons + fee_part2_us_spons));


            String final_us_e = String.valueOf(Math.round(fee_part1_us_spons_e + fee_part2_us_spons_e));
            // Example: govt 10, service 9.6 and insurance 0 give round(19.6)=20 in the regular
            // total.
            holder.tv_Reg_total_new.setText("$" + Math.round(fee_part1_us_spons + fee_part2_us_spons + total_insurance));
            holder.tv_Exp_total_new.setText("$" + Math.round(fee_part1_us_spons_e + fee_part2_us_spons_e + total_insurance));

            holder.tv_Reg_visafee_new.setText("$ " + final_us);
            holder.tv_Exp_visafee_new.setText("$ " + final_us_e);
        } else if (holder.destinationId.getText().toString().equalsIgnoreCase("9")) {
            // Destination "9": the second column is labelled "City Tours and Visa" and priced from
            // service_fee_e, with insurance in both totals.
            holder.heading1.setText("Regular Service");
            holder.heading2.setText("City Tours and Visa");


            float fee_part1_us_spons = (mVisatypedayResponseParser.data.get(position).govt_fee == null) ? 0 : Float.parseFloat(mVisatypedayResponseParser.data.get(position).govt_fee);
            if (!(mVisatypedayResponseParser.data.get(position).govt_fee == null)) {
                holder.Govtfees_used.setText(mVisatypedayResponseParser.data.get(position).govt_fee);
            }
            float fee_part2_us_spons = (mVisatypedayResponseParser.data.get(position).service_fee == null) ? 0 : Float.parseFloat(mVisatypedayResponseParser.data.get(position).service_fee);
            if (!(mVisatypedayResponseParser.data.get(position).service_fee == null)) {
                holder.visaservicefees_used.setText(mVisatypedayResponseParser.data.get(position).service_fee);
            }

            float fee_part1_us_spons_e = (mVisatypedayResponseParser.data.get(position).govt_fee == null) ? 0 : Float.parseFloat(mVisatypedayResponseParser.data.get(position).govt_fee);
            if (!(mVisatypedayResponseParser.data.get(position).govt_fee == null)) {
                holder.Govtfees_used2.setText(mVisatypedayResponseParser.data.get(position).govt_fee);
            }
            float fee_part2_us_spons_e = (mVisatypedayResponseParser.data.get(position).service_fee_e == null) ? 0 : Float.parseFloat(mVisatypedayResponseParser.data.get(position).service_fee_e);
            if (!(mVisatypedayResponseParser.data.get(position).service_fee_e == null)) {
                holder.visaservicefees_used2.setText(mVisatypedayResponseParser.data.get(position).service_fee_e);
            }


            float gov_insurance_us_spons;

            float service_insurance_us_spons;

            // Insurance amounts and holders follow the same rule as in the other branches.
            if (mVisatypedayResponseParser.data.get(position).insu_gove_fee == null) {
                gov_insurance_us_spons = Float.parseFloat("0");
                holder.govtinsurancefees_used.setText("0");
                holder.govtinsurancefees_used2.setText("0");
            } else {
                gov_insurance_us_spons = Float.parseFloat(mVisatypedayResponseParser.data.get(position).insu_gove_fee);
                holder.govtinsurancefees_used.setText(mVisatypedayResponseParser.data.get(position).insu_gove_fee);
                holder.govtinsurancefees_used2.setText(mVisatypedayResponseParser.data.get(position).insu_gove_fee);

            }

            if (mVisatypedayResponseParser.data.get(position).insu_service_fee == null) {
                service_insurance_us_spons = Float.parseFloat("0");
                holder.serviceinsurancefees_used.setText("0");
                holder.serviceinsurancefees_used2.setText("0");
            } else {
                service_insurance_us_spons = Float.parseFloat(mVisatypedayResponseParser.data.get(position).insu_service_fee);
                holder.serviceinsurancefees_used.setText(mVisatypedayResponseParser.data.get(position).insu_service_fee);
                holder.serviceinsurancefees_used2.setText(mVisatypedayResponseParser.data.get(position).insu_service_fee);

            }

            float total_insurance = gov_insurance_us_spons + service_insurance_us_spons;
            String final_insurance = String.valueOf(Math.round(total_insurance));

            holder.tv_Reg_Insurancefee_new.setText("$ " + final_insurance);
            holder.tv_Exp_Insurancefee_new.setText("$ " + final_insurance);

            String final_us = String.valueOf(Math.round(fee_part1_us_spons + fee_part2_us_spons));


            String final_us_e = String.valueOf(Math.round(fee_part1_us_spons_e + fee_part2_us_spons_e));
            // Example: govt 30, service 20, second-column fee 120 and insurance 10 give "$60" and
            // "$160".
            holder.tv_Reg_total_new.setText("$" + Math.round(fee_part1_us_spons + fee_part2_us_spons + total_insurance));
            holder.tv_Exp_total_new.setText("$" + Math.round(fee_part1_us_spons_e + fee_part2_us_spons_e + total_insurance));

            holder.tv_Reg_visafee_new.setText("$ " + final_us);
            holder.tv_Exp_visafee_new.setText("$ " + final_us_e);
        } else if (holder.destinationId.getText().toString().equalsIgnoreCase("19")) {
            // Destination "19": regular and express headings. The end-of-bind check hides the
            // second column for this id.
            holder.heading1.setText("Regular Service");
            holder.heading2.setText("Express Service");


            float fee_part1_us_spons = (mVisatypedayResponseParser.data.get(position).govt_fee == null) ? 0 : Float.parseFloat(mVisatypedayResponseParser.data.get(position).govt_fee);
            if (!(mVisatypedayResponseParser.data.get(position).govt_fee == null)) {
                holder.Govtfees_used.setText(mVisatypedayResponseParser.data.get(position).govt_fee);
            }
            float fee_part2_us_spons = (mVisatypedayResponseParser.data.get(position).service_fee == null) ? 0 : Float.parseFloat(mVisatypedayResponseParser.data.get(position).service_fee);
            if (!(mVisatypedayResponseParser.data.get(position).service_fee == null)) {
                holder.visaservicefees_used.setText(mVisatypedayResponseParser.data.get(position).service_fee);
            }

            float fee_part1_us_spons_e = (mVisatypedayResponseParser.data.get(position).govt_fee == null) ? 0 : Float.parseFloat(mVisatypedayResponseParser.data.get(position).govt_fee);
            if (!(mVisatypedayResponseParser.data.get(position).govt_fee == null)) {
                holder.Govtfees_used2.setText(mVisatypedayResponseParser.data.get(position).govt_fee);
            }
            float fee_part2_us_spons_e = (mVisatypedayResponseParser.data.get(position).service_fee_e == null) ? 0 : Float.parseFloat(mVisatypedayResponseParser.data.get(position).service_fee_e);
            if (!(mVisatypedayResponseParser.data.get(position).service_fee_e == null)) {
                holder.visaservicefees_used2.setText(mVisatypedayResponseParser.data.get(position).service_fee_e);
            }


            float gov_insurance_us_spons;

            float service_insurance_us_spons;

            // Insurance holders are filled for both columns, with "0" for a missing amount.
            if (mVisatypedayResponseParser.data.get(position).insu_gove_fee == null) {
                gov_insurance_us_spons = Float.parseFloat("0");
                holder.govtinsurancefees_used.setText("0");
                holder.govtinsurancefees_used2.setText("0");
            } else {
                gov_insurance_us_spons = Float.parseFloat(mVisatypedayResponseParser.data.get(position).insu_gove_fee);
                holder.govtinsurancefees_used.setText(mVisatypedayResponseParser.data.get(position).insu_gove_fee);
                holder.govtinsurancefees_used2.setText(mVisatypedayResponseParser.data.get(position).insu_gove_fee);

            }

            if (mVisatypedayResponseParser.data.get(position).insu_service_fee == null) {
                service_insurance_us_spons = Float.parseFloat("0");
                holder.serviceinsurancefees_used.setText("0");
                holder.serviceinsurancefees_used2.setText("0");
            } else {
                service_insurance_us_spons = Float.parseFloat(mVisatypedayResponseParser.data.get(position).insu_service_fee);
                holder.serviceinsurancefees_used.setText(mVisatypedayResponseParser.data.get(position).insu_service_fee);
                holder.serviceinsurancefees_used2.setText(mVisatypedayResponseParser.data.get(position).insu_service_fee);

            }

            float total_insurance = gov_insurance_us_spons + service_insurance_us_spons;
            String final_insurance = String.valueOf(Math.round(total_insurance));

            holder.tv_Reg_Insurancefee_new.setText("$ " + final_insurance);
            holder.tv_Exp_Insurancefee_new.setText("$ " + final_insurance);

            String final_us = String.valueOf(Math.round(fee_part1_us_spons + fee_part2_us_spons));


            String final_us_e = String.valueOf(Math.round(fee_part1_us_spons_e + fee_part2_us_spons_e));
            // Example: govt 65, service 35 and insurance 14.5 give round(114.5)=115.
            holder.tv_Reg_total_new.setText("$" + Math.round(fee_part1_us_spons + fee_part2_us_spons + total_insurance));
            holder.tv_Exp_total_new.setText("$" + Math.round(fee_part1_us_spons_e + fee_part2_us_spons_e + total_insurance));

            holder.tv_Reg_visafee_new.setText("$ " + final_us);
            holder.tv_Exp_visafee_new.setText("$ " + final_us_e);


        } else if (holder.destinationId.getText().toString().equalsIgnoreCase("20")) {
            // Destination "20": regular and express columns with insurance added to both.
            holder.heading1.setText("Regular Service");
            holder.heading2.setText("Express Service");


            float fee_part1_us_spons = (mVisatypedayResponseParser.data.get(position).govt_fee == null) ? 0 : Float.parseFloat(mVisatypedayResponseParser.data.get(position).govt_fee);
            if (!(mVisatypedayResponseParser.data.get(position).govt_fee == null)) {
                holder.Govtfees_used.setText(mVisatypedayResponseParser.data.get(position).govt_fee);
            }
            float fee_part2_us_spons = (mVisatypedayResponseParser.data.get(position).service_fee == null) ? 0 : Float.parseFloat(mVisatypedayResponseParser.data.get(position).service_fee);
            if (!(mVisatypedayResponseParser.data.get(position).service_fee == null)) {
                holder.visaservicefees_used.setText(mVisatypedayResponseParser.data.get(position).service_fee);
            }

            float fee_part1_us_spons_e = (mVisatypedayResponseParser.data.get(position).govt_fee == null) ? 0 : Float.parseFloat(mVisatypedayResponseParser.data.get(position).govt_fee);
            if (!(mVisatypedayResponseParser.data.get(position).govt_fee == null)) {
                holder.Govtfees_used2.setText(mVisatypedayResponseParser.data.get(position).govt_fee);
            }
            float fee_part2_us_spons_e = (mVisatypedayResponseParser.data.get(position).service_fee_e == null) ? 0 : Float.parseFloat(mVisatypedayResponseParser.data.get(position).service_fee_e);
            if (!(mVisatypedayResponseParser.data.get(position).service_fee_e == null)) {
                holder.visaservicefees_used2.setText(mVisatypedayResponseParser.data.get(position).service_fee_e);
            }


            float gov_insurance_us_spons;

            float service_insurance_us_spons;

            // A missing government insurance counts as 0 and writes "0" into both holders.
            if (mVisatypedayResponseParser.data.get(position).insu_gove_fee == null) {
                gov_insurance_us_spons = Float.parseFloat("0");
                holder.govtinsurancefees_used.setText("0");
                holder.govtinsurancefees_used2.setText("0");
            } else {
                gov_insurance_us_spons = Float.parseFloat(mVisatypedayResponseParser.data.get(position).insu_gove_fee);
                holder.govtinsurancefees_used.setText(mVisatypedayResponseParser.data.get(position).insu_gove_fee);
                holder.govtinsurancefees_used2.setText(mVisatypedayResponseParser.data.get(position).insu_gove_fee);

            }

            if (mVisatypedayResponseParser.data.get(position).insu_service_fee == null) {
                service_insurance_us_spons = Float.parseFloat("0");
                holder.serviceinsurancefees_used.setText("0");
                holder.serviceinsurancefees_used2.setText("0");
            } else {
                service_insurance_us_spons = Float.parseFloat(mVisatypedayResponseParser.data.get(position).insu_service_fee);
                holder.serviceinsurancefees_used.setText(mVisatypedayResponseParser.data.get(position).insu_service_fee);
                holder.serviceinsurancefees_used2.setText(mVisatypedayResponseParser.data.get(position).insu_service_fee);

            }

            float total_insurance = gov_insurance_us_spons + service_insurance_us_spons;
            String final_insurance = String.valueOf(Math.round(total_insurance));

            holder.tv_Reg_Insurancefee_new.setText("$ " + final_insurance);
            holder.tv_Exp_Insurancefee_new.setText("$ " + final_insurance);

            String final_us = String.valueOf(Math.round(fee_part1_us_spons + fee_part2_us_spons));


            String final_us_e = String.valueOf(Math.round(fee_part1_us_spons_e + fee_part2_us_spons_e));
            // Example: govt 160, service 40, express 90 and insurance 0 give "$200" and "$250".
            holder.tv_Reg_total_new.setText("$" + Math.round(fee_part1_us_spons + fee_part2_us_spons + total_insurance));
            holder.tv_Exp_total_new.setText("$" + Math.round(fee_part1_us_spons_e + fee_part2_us_spons_e + total_insurance));

            holder.tv_Reg_visafee_new.setText("$ " + final_us);
            holder.tv_Exp_visafee_new.setText("$ " + final_us_e);
        } else if (holder.destinationId.getText().toString().equalsIgnoreCase("14")) {
            // Destination "14": regular and express columns with insurance added to both.
            holder.heading1.setText("Regular Service");
            holder.heading2.setText("Express Service");


            float fee_part1_us_spons = (mVisatypedayResponseParser.data.get(position).govt_fee == null) ? 0 : Float.parseFloat(mVisatypedayResponseParser.data.get(position).govt_fee);
            if (!(mVisatypedayResponseParser.data.get(position).govt_fee == null)) {
                holder.Govtfees_used.setText(mVisatypedayResponseParser.data.get(position).govt_fee);
            }
            float fee_part2_us_spons = (mVisatypedayResponseParser.data.get(position).service_fee == null) ? 0 : Float.parseFloat(mVisatypedayResponseParser.data.get(position).service_fee);
            if (!(mVisatypedayResponseParser.data.get(position).service_fee == null)) {
                holder.visaservicefees_used.setText(mVisatypedayResponseParser.data.get(position).service_fee);
            }

            float fee_part1_us_spons_e = (mVisatypedayResponseParser.data.get(position).govt_fee == null) ? 0 : Float.parseFloat(mVisatypedayResponseParser.data.get(position).govt_fee);
            if (!(mVisatypedayResponseParser.data.get(position).govt_fee == null)) {
                holder.Govtfees_used2.setText(mVisatypedayResponseParser.data.get(position).govt_fee);
            }
            float fee_part2_us_spons_e = (mVisatypedayResponseParser.data.get(position).service_fee_e == null) ? 0 : Float.parseFloat(mVisatypedayResponseParser.data.get(position).service_fee_e);
            if (!(mVisatypedayResponseParser.data.get(position).service_fee_e == null)) {
                holder.visaservicefees_used2.setText(mVisatypedayResponseParser.data.get(position).service_fee_e);
            }


            float gov_insurance_us_spons;

            float service_insurance_us_spons;

            // Insurance holders use the same null-to-"0" rule.
            if (mVisatypedayResponseParser.data.get(position).insu_gove_fee == null) {
                gov_insurance_us_spons = Float.parseFloat("0");
                holder.govtinsurancefees_used.setText("0");
                holder.govtinsurancefees_used2.setText("0");
            } else {
                gov_insurance_us_spons = Float.parseFloat(mVisatypedayResponseParser.data.get(position).insu_gove_fee);
                holder.govtinsurancefees_used.setText(mVisatypedayResponseParser.data.get(position).insu_gove_fee);
                holder.govtinsurancefees_used2.setText(mVisatypedayResponseParser.data.get(position).insu_gove_fee);

            }

            if (mVisatypedayResponseParser.data.get(position).insu_service_fee == null) {
                service_insurance_us_spons = Float.parseFloat("0");
                holder.serviceinsurancefees_used.setText("0");
                holder.serviceinsurancefees_used2.setText("0");
            } else {
                service_insurance_us_spons = Float.parseFloat(mVisatypedayResponseParser.data.get(position).insu_service_fee);
                holder.serviceinsurancefees_used.setText(mVisatypedayResponseParser.data.get(position).insu_service_fee);
                holder.serviceinsurancefees_used2.setText(mVisatypedayResponseParser.data.get(position).insu_service_fee);

            }

            float total_insurance = gov_insurance_us_spons + service_insurance_us_spons;
            String final_insurance = String.valueOf(Math.round(total_insurance));

            holder.tv_Reg_Insurancefee_new.setText("$ " + final_insurance);
            holder.tv_Exp_Insurancefee_new.setText("$ " + final_insurance);

            String final_us = String.valueOf(Math.round(fee_part1_us_spons + fee_part2_us_spons));


            String final_us_e = String.valueOf(Math.round(fee_part1_us_spons_e + fee_part2_us_spons_e));
            // Example: govt 25, service 15, express 35 and insurance 5 give "$45" and "$65".
            holder.tv_Reg_total_new.setText("$" + Math.round(fee_part1_us_spons + fee_part2_us_spons + total_insurance));
            holder.tv_Exp_total_new.setText("$" + Math.round(fee_part1_us_spons_e + fee_part2_us_spons_e + total_insurance));

            holder.tv_Reg_visafee_new.setText("$ " + final_us);
            holder.tv_Exp_visafee_new.setText("$ " + final_us_e);
        } else if (holder.destinationId.getText().toString().equalsIgnoreCase("10")) {
            // Destination "10": hides the checkbox, so insurance from the response is always
            // included in both totals and in the amounts the buttons send.
            holder.Chk_Insurance.setVisibility(View.GONE);
            holder.heading1.setText("Regular Service");
            holder.heading2.setText("Express Service");


            float fee_part1_us_spons = (mVisatypedayResponseParser.data.get(position).govt_fee == null) ? 0 : Float.parseFloat(mVisatypedayResponseParser.data.get(position).govt_fee);
            if (!(mVisatypedayResponseParser.data.get(position).govt_fee == null)) {
                holder.Govtfees_used.setText(mVisatypedayResponseParser.data.get(position).govt_fee);
            }
            float fee_part2_us_spons = (mVisatypedayResponseParser.data.get(position).service_fee == null) ? 0 : Float.parseFloat(mVisatypedayResponseParser.data.get(position).service_fee);
            if (!(mVisatypedayResponseParser.data.get(position).service_fee == null)) {
                holder.visaservicefees_used.setText(mVisatypedayResponseParser.data.get(position).service_fee);
            }

            float fee_part1_us_spons_e = (mVisatypedayResponseParser.data.get(position).govt_fee == null) ? 0 : Float.parseFloat(mVisatypedayResponseParser.data.get(position).govt_fee);
            if (!(mVisatypedayResponseParser.data.get(position).govt_fee == null)) {
                holder.Govtfees_used2.setText(mVisatypedayResponseParser.data.get(position).govt_fee);
            }
            float fee_part2_us_spons_e = (mVisatypedayResponseParser.data.get(position).service_fee_e == null) ? 0 : Float.parseFloat(mVisatypedayResponseParser.data.get(position).service_fee_e);
            if (!(mVisatypedayResponseParser.data.get(position).service_fee_e == null)) {
                holder.visaservicefees_used2.setText(mVisatypedayResponseParser.data.get(position).service_fee_e);
            }


            float gov_insurance_us_spons;

            float service_insurance_us_spons;

            // With the checkbox hidden, these holders are not changed after binding, so the
            // buttons send exactly these insurance amounts.
            if (mVisatypedayResponseParser.data.get(position).insu_gove_fee == null) {
                gov_insurance_us_spons = Float.parseFloat("0");
                holder.govtinsurancefees_used.setText("0");
                holder.govtinsurancefees_used2.setText("0");
            } else {
                gov_insurance_us_spons = Float.parseFloat(mVisatypedayResponseParser.data.get(position).insu_gove_fee);
                holder.govtinsurancefees_used.setText(mVisatypedayResponseParser.data.get(position).insu_gove_fee);
                holder.govtinsurancefees_used2.setText(mVisatypedayResponseParser.data.get(position).insu_gove_fee);

            }

            if (mVisatypedayResponseParser.data.get(position).insu_service_fee == null) {
                service_insurance_us_spons = Float.parseFloat("0");
                holder.serviceinsurancefees_used.setText("0");
                holder.serviceinsurancefees_used2.setText("0");
            } else {
                service_insurance_us_spons = Float.parseFloat(mVisatypedayResponseParser.data.get(position).insu_service_fee);
                holder.serviceinsurancefees_used.setText(mVisatypedayResponseParser.data.get(position).insu_service_fee);
                holder.serviceinsurancefees_used2.setText(mVisatypedayResponseParser.data.get(position).insu_service_fee);

            }

            float total_insurance = gov_insurance_us_spons + service_insurance_us_spons;
            String final_insurance = String.valueOf(Math.round(total_insurance));

            holder.tv_Reg_Insurancefee_new.setText("$ " + final_insurance);
            holder.tv_Exp_Insurancefee_new.setText("$ " + final_insurance);

            String final_us = String.valueOf(Math.round(fee_part1_us_spons + fee_part2_us_spons));


            String final_us_e = String.valueOf(Math.round(fee_part1_us_spons_e + fee_part2_us_spons_e));
            // Example: govt 51, service 30, express 60 and insurance 0 give "$81" and "$111".
            holder.tv_Reg_total_new.setText("$" + Math.round(fee_part1_us_spons + fee_part2_us_spons + total_insurance));
            holder.tv_Exp_total_new.setText("$" + Math.round(fee_part1_us_spons_e + fee_part2_us_spons_e + total_insurance));

            holder.tv_Reg_visafee_new.setText("$ " + final_us);
            holder.tv_Exp_visafee_new.setText("$ " + final_us_e);
        } else if (holder.destinationId.getText().toString().equalsIgnoreCase("3")) {
            // Destination "3": hides the checkbox, with the same regular and express calculation
            // as "10".
            holder.Chk_Insurance.setVisibility(View.GONE);
            holder.heading1.setText("Regular Service");
            holder.heading2.setText("Express Service");


            float fee_part1_us_spons = (mVisatypedayResponseParser.data.get(position).govt_fee == null) ? 0 : Float.parseFloat(mVisatypedayResponseParser.data.get(position).govt_fee);
            if (!(mVisatypedayResponseParser.data.get(position).govt_fee == null)) {
                holder.Govtfees_used.setText(mVisatypedayResponseParser.data.get(position).govt_fee);
            }
            float fee_part2_us_spons = (mVisatypedayResponseParser.data.get(position).service_fee == null) ? 0 : Float.parseFloat(mVisatypedayResponseParser.data.get(position).service_fee);
            if (!(mVisatypedayResponseParser.data.get(position).service_fee == null)) {
                holder.visaservicefees_used.setText(mVisatypedayResponseParser.data.get(position).service_fee);
            }

            float fee_part1_us_spons_e = (mVisatypedayResponseParser.data.get(position).govt_fee == null) ? 0 : Float.parseFloat(mVisatypedayResponseParser.data.get(position).govt_fee);
            if (!(mVisatypedayResponseParser.data.get(position).govt_fee == null)) {
                holder.Govtfees_used2.setText(mVisatypedayResponseParser.data.get(position).govt_fee);
            }
            float fee_part2_us_spons_e = (mVisatypedayResponseParser.data.get(position).service_fee_e == null) ? 0 : Float.parseFloat(mVisatypedayResponseParser.data.get(position).service_fee_e);
            if (!(mVisatypedayResponseParser.data.get(position).service_fee_e == null)) {
                holder.visaservicefees_used2.setText(mVisatypedayResponseParser.data.get(position).service_fee_e);
            }


            float gov_insurance_us_spons;

            float service_insurance_us_spons;

            // The insurance holders are fixed at bind time because the checkbox is hidden for this
            // id.
            if (mVisatypedayResponseParser.data.get(position).insu_gove_fee == null) {
                gov_insurance_us_spons = Float.parseFloat("0");
                holder.govtinsurancefees_used.setText("0");
                holder.govtinsurancefees_used2.setText("0");
            } else {
                gov_insurance_us_spons = Float.parseFloat(mVisatypedayResponseParser.data.get(position).insu_gove_fee);
                holder.govtinsurancefees_used.setText(mVisatypedayResponseParser.data.get(position).insu_gove_fee);
                holder.govtinsurancefees_used2.setText(mVisatypedayResponseParser.data.get(position).insu_gove_fee);

            }

            if (mVisatypedayResponseParser.data.get(position).insu_service_fee == null) {
                service_insurance_us_spons = Float.parseFloat("0");
                holder.serviceinsurancefees_used.setText("0");
                holder.serviceinsurancefees_used2.setText("0");
            } else {
                service_insurance_us_spons = Float.parseFloat(mVisatypedayResponseParser.data.get(position).insu_service_fee);
                holder.serviceinsurancefees_used.setText(mVisatypedayResponseParser.data.get(position).insu_service_fee);
                holder.serviceinsurancefees_used2.setText(mVisatypedayResponseParser.data.get(position).insu_service_fee);

            }

            float total_insurance = gov_insurance_us_spons + service_insurance_us_spons;
            String final_insurance = String.valueOf(Math.round(total_insurance));

            holder.tv_Reg_Insurancefee_new.setText("$ " + final_insurance);
            holder.tv_Exp_Insurancefee_new.setText("$ " + final_insurance);

            String final_us = String.valueOf(Math.round(fee_part1_us_spons + fee_part2_us_spons));


            String final_us_e = String.valueOf(Math.round(fee_part1_us_spons_e + fee_part2_us_spons_e));
            // Example: govt 20, service 12.5, express 25 and insurance 0 give round(32.5)=33 and
            // round(45)=45.
            holder.tv_Reg_total_new.setText("$" + Math.round(fee_part1_us_spons + fee_part2_us_spons + total_insurance));
            holder.tv_Exp_total_new.setText("$" + Math.round(fee_part1_us_spons_e + fee_part2_us_spons_e + total_insurance));

            holder.tv_Reg_visafee_new.setText("$ " + final_us);
            holder.tv_Exp_visafee_new.setText("$ " + final_us_e);
        } else if (holder.destinationId.getText().toString().equalsIgnoreCase("5")) {
            // Destination "5": hides the checkbox. Regular and express columns both include
            // insurance.
            holder.Chk_Insurance.setVisibility(View.GONE);
            holder.heading1.setText("Regular Service");
            holder.heading2.setText("Express Service");


            float fee_part1_us_spons = (mVisatypedayResponseParser.data.get(position).govt_fee == null) ? 0 : Float.parseFloat(mVisatypedayResponseParser.data.get(position).govt_fee);
            if (!(mVisatypedayResponseParser.data.get(position).govt_fee == null)) {
                holder.Govtfees_used.setText(mVisatypedayResponseParser.data.get(position).govt_fee);
            }
            float fee_part2_us_spons = (mVisatypedayResponseParser.data.get(position).service_fee == null) ? 0 : Float.parseFloat(mVisatypedayResponseParser.data.get(position).service_fee);
            if (!(mVisatypedayResponseParser.data.get(position).service_fee == null)) {
                holder.visaservicefees_used.setText(mVisatypedayResponseParser.data.get(position).service_fee);
            }

            float fee_part1_us_spons_e = (mVisatypedayResponseParser.data.get(position).govt_fee == null) ? 0 : Float.parseFloat(mVisatypedayResponseParser.data.get(position).govt_fee);
            if (!(mVisatypedayResponseParser.data.get(position).govt_fee == null)) {
                holder.Govtfees_used2.setText(mVisatypedayResponseParser.data.get(position).govt_fee);
            }
            float fee_part2_us_spons_e = (mVisatypedayResponseParser.data.get(position).service_fee_e == null) ? 0 : Float.parseFloat(mVisatypedayResponseParser.data.get(position).service_fee_e);
            if (!(mVisatypedayResponseParser.data.get(position).service_fee_e == null)) {
                holder.visaservicefees_used2.setText(mVisatypedayResponseParser.data.get(position).service_fee_e);
            }


            float gov_insurance_us_spons;

            float service_insurance_us_spons;

            // As with "10" and "3", the holders keep these amounts until the next bind.
            if (mVisatypedayResponseParser.data.get(position).insu_gove_fee == null) {
                gov_insurance_us_spons = Float.parseFloat("0");
                holder.govtinsurancefees_used.setText("0");
                holder.govtinsurancefees_used2.setText("0");
            } else {
                gov_insurance_us_spons = Float.parseFloat(mVisatypedayResponseParser.data.get(position).insu_gove_fee);
                holder.govtinsurancefees_used.setText(mVisatypedayResponseParser.data.get(position).insu_gove_fee);
                holder.govtinsurancefees_used2.setText(mVisatypedayResponseParser.data.get(position).insu_gove_fee);

            }

            if (mVisatypedayResponseParser.data.get(position).insu_service_fee == null) {
                service_insurance_us_spons = Float.parseFloat("0");
                holder.serviceinsurancefees_used.setText("0");
                holder.serviceinsurancefees_used2.setText("0");
            } else {
                service_insurance_us_spons = Float.parseFloat(mVisatypedayResponseParser.data.get(position).insu_service_fee);
                holder.serviceinsurancefees_used.setText(mVisatypedayResponseParser.data.get(position).insu_service_fee);
                holder.serviceinsurancefees_used2.setText(mVisatypedayResponseParser.data.get(position).insu_service_fee);

            }

            float total_insurance = gov_insurance_us_spons + service_insurance_us_spons;
            String final_insurance = String.valueOf(Math.round(total_insurance));

            holder.tv_Reg_Insurancefee_new.setText("$ " + final_insurance);
            holder.tv_Exp_Insurancefee_new.setText("$ " + final_insurance);

            String final_us = String.valueOf(Math.round(fee_part1_us_spons + fee_part2_us_spons));


            String final_us_e = String.valueOf(Math.round(fee_part1_us_spons_e + fee_part2_us_spons_e));
            // Example: govt 25, service 10, express 30 and insurance 2.4 give round(37.4)=37 and
            // round(57.4)=57.
            holder.tv_Reg_total_new.setText("$" + Math.round(fee_part1_us_spons + fee_part2_us_spons + total_insurance));
            holder.tv_Exp_total_new.setText("$" + Math.round(fee_part1_us_spons_e + fee_part2_us_spons_e + total_insurance));

            holder.tv_Reg_visafee_new.setText("$ " + final_us);
            holder.tv_Exp_visafee_new.setText("$ " + final_us_e);
        } else {

            // Destination ids with no branch show the checkbox and "$ 0" insurance cells.
            // Headings, visa-fee cells, *_new totals and holders keep what the layout or an
            // earlier bind left.
            holder.Chk_Insurance.setVisibility(View.VISIBLE);
            holder.tv_Reg_Insurancefee_new.setText("$ 0");
            holder.tv_Exp_Insurancefee_new.setText("$ 0");
        }

        // The discounted totals subtract the shared discount from the float fees worked out before
        // the branch. Govt 50, service 30 and discount 5 give "$75.0", with the decimal kept by
        // String.valueOf.
        final String total_service_d = String.valueOf(fee_part1_us + fee_part2_us - visa_discount);
        holder.tv_Reg_total_d.setText("$" + total_service_d);

        // The second column's undiscounted sum. It is visible only when the discount is positive.
        final String total_service_e = String.valueOf(fee_part1_usr_e + fee_part2_us_e);
        holder.tv_Exp_total.setText("$" + total_service_e);

        // With govt 50, express 40 and discount 5 this shows "$85.0".
        final String total_service_e_d = String.valueOf(fee_part1_usr_e + fee_part2_us_e - visa_discount);
        holder.tv_Exp_total_d.setText("$" + total_service_e_d);
        int procesing_time_len;
        // A null express time counts as length 0. The comparison is on character count only: "3
        // days" (6) passes and "1 day" (5) does not.
        if (mVisatypedayResponseParser.data.get(position).processing_time_e == null) {
            procesing_time_len = 0;
        } else {
            procesing_time_len = mVisatypedayResponseParser.data.get(position).processing_time_e.length();
        }
        // the second column is shown only when an express processing time is given
        if (procesing_time_len > 5) {

            // Ids "17", "22", "12", "24", "16" and "19" always hide the second column, even with a
            // long enough time, so their rows show only the regular column.
            if (!(holder.destinationId.getText().toString().equalsIgnoreCase("17") ||
                    holder.destinationId.getText().toString().equalsIgnoreCase("22") ||
                    holder.destinationId.getText().toString().equalsIgnoreCase("12") ||
                    holder.destinationId.getText().toString().equalsIgnoreCase("24") ||
                    holder.destinationId.getText().toString().equalsIgnoreCase("16") ||
                    holder.destinationId.getText().toString().equalsIgnoreCase("19"))) {
                // Every second-column container is set explicitly in each path, so a recycled row
                // never keeps the previous position's column visibility.
                holder.Rl2_3.setVisibility(View.VISIBLE);
                holder.Rl3_3.setVisibility(View.VISIBLE);
                holder.Rl4_3.setVisibility(View.VISIBLE);
                holder.Rl5_3.setVisibility(View.VISIBLE);
                holder.Rl6_3.setVisibility(View.VISIBLE);
                holder.Rl7_3.setVisibility(View.VISIBLE);
                holder.Rl8_3.setVisibility(View.VISIBLE);
                holder.Rl9_3.setVisibility(View.VISIBLE);
                holder.Rl10_3.setVisibility(View.VISIBLE);
                holder.Rl11_3.setVisibility(View.VISIBLE);
                holder.Rl12_3.setVisibility(View.VISIBLE);
                holder.Rl13_3.setVisibility(View.VISIBLE);
            } else {

                holder.Rl2_3.setVisibility(View.GONE);
                holder.Rl3_3.setVisibility(View.GONE);
                holder.Rl4_3.setVisibility(View.GONE);
                holder.Rl5_3.setVisibility(View.GONE);
                holder.Rl6_3.setVisibility(View.GONE);
                holder.Rl7_3.setVisibility(View.GONE);
                holder.Rl8_3.setVisibility(View.GONE);
                holder.Rl9_3.setVisibility(View.GONE);
                holder.Rl10_3.setVisibility(View.GONE);
                holder.Rl11_3.setVisibility(View.GONE);
                holder.Rl12_3.setVisibility(View.GONE);
                holder.Rl13_3.setVisibility(View.GONE);
            }
        } else {

            // A short or missing express time hides the whole second column for every destination.
            holder.Rl2_3.setVisibility(View.GONE);
            holder.Rl3_3.setVisibility(View.GONE);
            holder.Rl4_3.setVisibility(View.GONE);
            holder.Rl5_3.setVisibility(View.GONE);
            holder.Rl6_3.setVisibility(View.GONE);
            holder.Rl7_3.setVisibility(View.GONE);
            holder.Rl8_3.setVisibility(View.GONE);
            holder.Rl9_3.setVisibility(View.GONE);
            holder.Rl10_3.setVisibility(View.GONE);
            holder.Rl11_3.setVisibility(View.GONE);
            holder.Rl12_3.setVisibility(View.GONE);
            holder.Rl13_3.setVisibility(View.GONE);

        }

        // Both heading views get the same text, computed from visaTypeName and entryType.
        holder.tv_visaheading.setText(heading);
        holder.tv_visaheading2.setText(heading);


        // Expands the detail section and swaps both control pairs to their collapse state.
        holder.img_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                holder.li_view.setVisibility(View.VISIBLE);
                holder.img_view.setVisibility(View.GONE);
                holder.img_hide.setVisibility(View.VISIBLE);
                holder.img_view_r.setVisibility(View.GONE);
                holder.img_hide_r.setVisibility(View.VISIBLE);
            }
        });
        // Collapses the detail section and restores both expand controls.
        holder.img_hide.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                holder.li_view.setVisibility(View.GONE);
                holder.img_view.setVisibility(View.VISIBLE);
                holder.img_hide.setVisibility(View.GONE);
                holder.img_view_r.setVisibility(View.VISIBLE);
                holder.img_hide_r.setVisibility(View.GONE);
            }
        });

        // The RelativeLayout expand control does exactly what the ImageView one does, so either
        // can open the section.
        holder.img_view_r.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                holder.li_view.setVisibility(View.VISIBLE);
                holder.img_view.setVisibility(View.GONE);
                holder.img_hide.setVisibility(View.VISIBLE);
                holder.img_view_r.setVisibility(View.GONE);
                holder.img_hide_r.setVisibility(View.VISIBLE);
            }
        });
        // The RelativeLayout collapse control mirrors the ImageView collapse.
        holder.img_hide_r.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                holder.li_view.setVisibility(View.GONE);
                holder.img_view.setVisibility(View.VISIBLE);
                holder.img_hide.setVisibility(View.GONE);
                holder.img_view_r.setVisibility(View.VISIBLE);
                holder.img_hide_r.setVisibility(View.GONE);
            }
        });


        // Sends the destination, nationality and residence ids stored in SharedPref, not this
        // row's fields, so every row's link requests the same document list.
        holder.tv_Doc_required.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                // Shown before the request. Both callbacks hide it again, but if building the
                // request throws into the catch below, it stays visible.
                holder.progressBar1.setVisibility(View.VISIBLE);
                // The key text is Base64-encoded before sending. With Base64.DEFAULT the output
                // ends with a line break, which becomes part of the appkey value.
                String security_key = "YOUR_APP_KEY";

                String base64 = null;
                // getBytes("UTF-8") declares UnsupportedEncodingException, but every Java platform
                // supports UTF-8, so base64 is set in practice.
                try {
                    base64 = Base64.encodeToString(security_key.getBytes("UTF-8"), Base64.DEFAULT);
                    Log.d("base64alex", "app key encoded");
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }

                String traveling_to_id, citizen_of_id, living_in_id;
                // The three ids come from SharedPref under fixed keys that screens outside this
                // adapter set.
                traveling_to_id = SharedPref.getInstance(ctx).getStringPref(SharedPref.Traveling_to_id);
                citizen_of_id = SharedPref.getInstance(ctx).getStringPref(SharedPref.Citizen_of_id);
                living_in_id = SharedPref.getInstance(ctx).getStringPref(SharedPref.Living_in_id);

                String url = "https://www.visaportal.example/androidapi/requiredDocument";
                Log.e("", "URL IS NOW " + url);

                try {
                    // Form fields match the x-www-form-urlencoded Content-Type header added below.
                    final RequestParams params = new RequestParams();
                    params.put("destinationId", traveling_to_id);
                    params.put("nationalityId", citizen_of_id);
                    params.put("appkey", base64);
                    params.put("livingInId", living_in_id);

                    // A new client is created on each tap, so repeated taps start separate
                    // requests, and each successful one opens its own dialog.
                    AsyncHttpClient client = new AsyncHttpClient();
                    client.addHeader("Content-Type", "application/x-www-form-urlencoded");

                    // post returns at once. The outcome arrives later in one of the two handler
                    // methods.
                    client.post(url, params, new JsonReplyHandler() {
                        @Override
                        public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                            // Calling super keeps the JsonReplyHandler base behaviour before the
                            // bar is hidden.
                            super.onFailure(statusCode, headers, throwable, errorResponse);

                            // On failure, String.valueOf logs "null" when there is no error body.
                            // The bar is hidden and no dialog opens.
                            Log.d("alex1234", String.valueOf(errorResponse));
                            holder.progressBar1.setVisibility(View.GONE);


                        }

                        @Override
                        public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                            // The base handler runs first, and only then is the bar hidden and the
                            // dialog built.
                            super.onSuccess(statusCode, headers, response);

                            // The JSON is turned back into text because ViewDocuments parses it
                            // with Gson. A null response becomes "null", which Gson parses to
                            // null.
                            String response_s = String.valueOf(response);
                            Log.d("loginapi", response_s);
                            holder.progressBar1.setVisibility(View.GONE);

                            Gson gson = new Gson();
                            // v is the tapped document link. ViewDocuments uses its root view's
                            // context to build the dialog.
                            ViewDocuments(v, response_s);

                        }
                    });

                } catch (Exception e) {
                    // Any exception while building or posting the request is printed, and the tap
                    // has no further effect.
                    e.printStackTrace();
                }
            }
        });

        // Opens the destination screen with the regular column's amounts, read back from the
        // holders the bind and the checkbox wrote.
        holder.bt_regular.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Stores "Regular" under Type_of_service before the activity starts.
                SharedPref.getInstance(ctx).setStringPref(SharedPref.Type_of_service, "Regular");

                // Row fields are read from the response at tap time, using the position this
                // listener captured during the last bind.
                String visaTypeId = mVisatypedayResponseParser.data.get(position).visaTypeId;
                String countrytype = mVisatypedayResponseParser.data.get(position).countryType;
                String destinationId = mVisatypedayResponseParser.data.get(position).destinationId;
                String visaType = mVisatypedayResponseParser.data.get(position).visaType;
                String visaTypeName = mVisatypedayResponseParser.data.get(position).visaTypeName;
                String entryType = mVisatypedayResponseParser.data.get(position).entryType;
                String visaValidity = mVisatypedayResponseParser.data.get(position).visaValidity;
                String stayValidity = mVisatypedayResponseParser.data.get(position).stayValidity;
                String detail = mVisatypedayResponseParser.data.get(position).detail;
                String isActive = mVisatypedayResponseParser.data.get(position).isActive;
                String priority = mVisatypedayResponseParser.data.get(position).priority;
                String currency_id = mVisatypedayResponseParser.data.get(position).currency_id;
                String govt_fee = mVisatypedayResponseParser.data.get(position).govt_fee;
                String service_fee = String.valueOf((mVisatypedayResponseParser.data.get(position).service_fee == null ? 0 : Float.parseFloat(mVisatypedayResponseParser.data.get(position).service_fee)) - visa_discount);
                String processing_time = mVisatypedayResponseParser.data.get(position).processing_time;
                String service_fee_e = mVisatypedayResponseParser.data.get(position).service_fee_e;
                String processing_time_e = mVisatypedayResponseParser.data.get(position).processing_time_e;
                String visaFeeId = mVisatypedayResponseParser.data.get(position).visaFeeId;


                // The four holders carry the amounts the row displayed, including insurance as the
                // checkbox last left it.
                String tgovtinsurancefees = holder.Govtfees_used.getText().toString();
                String tvisaservicefees_used = holder.visaservicefees_used.getText().toString();
                String tgovtinsurancefees_used = holder.govtinsurancefees_used.getText().toString();
                String tserviceinsurancefees_used = holder.serviceinsurancefees_used.getText().toString();

                // Float.parseFloat throws NumberFormatException on empty or non-numeric text, so
                // these holders must already hold numbers from the bind or the checkbox listener.
                float tgovtinsurancefees_i = Float.parseFloat(tgovtinsurancefees);
                float tgovtinsurancefees_insu_i = Float.parseFloat(tgovtinsurancefees_used);

                float tvisaservicefees_used_i = Float.parseFloat(tvisaservicefees_used);
                float tserviceinsurancefees_used_i = Float.parseFloat(tserviceinsurancefees_used);

                // Example: Govtfees_used "50.00" and govtinsurancefees_used "10.00" give "60.0".
                // With the box unchecked the insurance holder is "0" and the result is "50.0".
                String g_vis_f = String.valueOf(tgovtinsurancefees_i + tgovtinsurancefees_insu_i);
                String g_vis_f1 = String.valueOf(tvisaservicefees_used_i + tserviceinsurancefees_used_i);

                // Routing uses the stored Traveling_to_id, not the row's destinationId field.
                String traveling_to_id = SharedPref.getInstance(ctx).getStringPref(SharedPref.Traveling_to_id);
                if (traveling_to_id.equalsIgnoreCase("4")) {
                    //                Oman click
                    Intent i = new Intent(ctx, Omanfrompage.class);
                    // Omanfrompage gets the raw row fields. govt_fee carries g_vis_f, and both
                    // service_fee and service_fee_e carry g_vis_f1.
                    i.putExtra("visaTypeId", visaTypeId);
                    i.putExtra("countrytype", countrytype);
                    i.putExtra("destinationId", destinationId);
                    i.putExtra("visaType", visaType);
                    i.putExtra("visaTypeName", visaTypeName);
                    i.putExtra("entryType", entryType);
                    i.putExtra("visaValidity", visaValidity);
                    i.putExtra("stayValidity", stayValidity);
                    i.putExtra("detail", detail);
                    i.putExtra("isActive", isActive);
                    i.putExtra("priority", priority);
                    i.putExtra("currency_id", currency_id);
                    i.putExtra("govt_fee", g_vis_f);
                    i.putExtra("service_fee", g_vis_f1);
                    // The value sent is whatever the shared field held when the button was tapped.
                    i.putExtra("insurancetype", insurancetype);
                    i.putExtra("processing_time", processing_time);
                    i.putExtra("service_fee_e", g_vis_f1);
                    i.putExtra("processing_time_e", processing_time_e);
                    i.putExtra("visaFeeId", visaFeeId);
                    i.putExtra("st_otherdetails", "0");
                    // The flag lets startActivity run from a non-Activity context, which Android
                    // otherwise refuses.
                    i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    ctx.startActivity(i);

                } else if (traveling_to_id.equalsIgnoreCase("22")) {
                    // Saudi_arabiafrompage receives the same regular extras, with st_otherdetails
                    // fixed at "0".
                    Intent i = new Intent(ctx, Saudi_arabiafrompage.class);
                    i.putExtra("visaTypeId", visaTypeId);
                    i.putExtra("countrytype", countrytype);
                    i.putExtra("destinationId", destinationId);
                    i.putExtra("visaType", visaType);
                    i.putExtra("visaTypeName", visaTypeName);
                    i.putExtra("entryType", entryType);
                    i.putExtra("visaValidity", visaValidity);
                    i.putExtra("stayValidity", stayValidity);
                    i.putExtra("detail", detail);
                    i.putExtra("isActive", isActive);
                    i.putExtra("priority", priority);
                    i.putExtra("currency_id", currency_id);
                    i.putExtra("govt_fee", g_vis_f);
                    i.putExtra("service_fee", g_vis_f1);
                    i.putExtra("insurancetype", insurancetype);
                    i.putExtra("processing_time", processing_time);
                    i.putExtra("service_fee_e", g_vis_f1);
                    i.putExtra("processing_time_e", processing_time_e);
                    i.putExtra("visaFeeId", visaFeeId);
                    i.putExtra("st_otherdetails", "0");
                    i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    ctx.startActivity(i);

                } else if (traveling_to_id.equalsIgnoreCase("15")) {
//                Turkey click
                    Intent i = new Intent(ctx, Turkeyfrompage.class);
                    // Turkeyfrompage receives the regular processing_time together with the raw
                    // processing_time_e.
                    i.putExtra("visaTypeId", visaTypeId);
                    i.putExtra("countrytype", countrytype);
                    i.putExtra("destinationId", destinationId);
                    i.putExtra("visaType", visaType);
                    i.putExtra("visaTypeName", visaTypeName);
                    i.putExtra("entryType", entryType);
                    i.putExtra("visaValidity", visaValidity);
                    i.putExtra("stayValidity", stayValidity);
                    i.putExtra("detail", detail);
                    i.putExtra("isActive", isActive);
                    i.putExtra("priority", priority);
                    i.putExtra("currency_id", currency_id);
                    i.putExtra("govt_fee", g_vis_f);
                    i.putExtra("service_fee", g_vis_f1);
                    i.putExtra("insurancetype", insurancetype);
                    i.putExtra("processing_time", processing_time);
                    i.putExtra("service_fee_e", g_vis_f1);
                    i.putExtra("processing_time_e", processing_time_e);
                    i.putExtra("visaFeeId", visaFeeId);
                    i.putExtra("st_otherdetails", "0");
                    i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    ctx.startActivity(i);
                } else if (traveling_to_id.equalsIgnoreCase("17")) {
                    //                Georgia click
                    Intent i = new Intent(ctx, Georgiafrompage.class);
                    // Georgiafrompage gets the regular amounts even though this destination hides
                    // the second column.
                    i.putExtra("visaTypeId", visaTypeId);
                    i.putExtra("countrytype", countrytype);
                    i.putExtra("destinationId", destinationId);
                    i.putExtra("visaType", visaType);
                    i.putExtra("visaTypeName", visaTypeName);
                    i.putExtra("entryType", entryType);
                    i.putExtra("visaValidity", visaValidity);
                    i.putExtra("stayValidity", stayValidity);
                    i.putExtra("detail", detail);
                    i.putExtra("isActive", isActive);
                    i.putExtra("priority", priority);
                    i.putExtra("currency_id", currency_id);
                    i.putExtra("govt_fee", g_vis_f);
                    i.putExtra("service_fee", g_vis_f1);
                    i.putExtra("insurancetype", insurancetype);
                    i.putExtra("processing_time", processing_time);
                    i.putExtra("service_fee_e", g_vis_f1);
                    i.putExtra("processing_time_e", processing_time_e);
                    i.putExtra("visaFeeId", visaFeeId);
                    i.putExtra("st_otherdetails", "0");
                    i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    ctx.startActivity(i);
                } else if (traveling_to_id.equalsIgnoreCase("18")) {
//                Thailand click
                    Intent i = new Intent(ctx, Thailandfrompage.class);
                    // Thailandfrompage receives visaFeeId and visaTypeId straight from the
                    // response row.
                    i.putExtra("visaTypeId", visaTypeId);
                    i.putExtra("countrytype", countrytype);
                    i.putExtra("destinationId", destinationId);
                    i.putExtra("visaType", visaType);
                    i.putExtra("visaTypeName", visaTypeName);
                    i.putExtra("entryType", entryType);
                    i.putExtra("visaValidity", visaValidity);
                    i.putExtra("stayValidity", stayValidity);
                    i.putExtra("detail", detail);
                    i.putExtra("isActive", isActive);
                    i.putExtra("priority", priority);
                    i.putExtra("currency_id", currency_id);
                    i.putExtra("govt_fee", g_vis_f);
                    i.putExtra("service_fee", g_vis_f1);
                    i.putExtra("insurancetype", insurancetype);
                    i.putExtra("processing_time", processing_time);
                    i.putExtra("service_fee_e", g_vis_f1);
                    i.putExtra("processing_time_e", processing_time_e);
                    i.putExtra("visaFeeId", visaFeeId);
                    i.putExtra("st_otherdetails", "0");
                    i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    ctx.startActivity(i);
                } else if (traveling_to_id.equalsIgnoreCase("21")) {
                    //                Russia click
                    Intent i = new Intent(ctx, Russiafrompage.class);
                    // Russiafrompage gets the combined fee and insurance amounts, not the raw
                    // govt_fee or service_fee.
                    i.putExtra("visaTypeId", visaTypeId);
                    i.putExtra("countrytype", countrytype);
                    i.putExtra("destinationId", destinationId);
                    i.putExtra("visaType", visaType);
                    i.putExtra("visaTypeName", visaTypeName);
                    i.putExtra("entryType", entryType);
                    i.putExtra("visaValidity", visaValidity);
                    i.putExtra("stayValidity", stayValidity);
                    i.putExtra("detail", detail);
                    i.putExtra("isActive", isActive);
                    i.putExtra("priority", priority);
                    i.putExtra("currency_id", currency_id);
                    i.putExtra("govt_fee", g_vis_f);
                    i.putExtra("service_fee", g_vis_f1);
                    i.putExtra("insurancetype", insurancetype);
                    i.putExtra("processing_time", processing_time);
                    i.putExtra("service_fee_e", g_vis_f1);
                    i.putExtra("processing_time_e", processing_time_e);
                    i.putExtra("visaFeeId", visaFeeId);
                    i.putExtra("st_otherdetails", "0");
                    i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    ctx.startActivity(i);
                } else if (traveling_to_id.equalsIgnoreCase("12")) {
//                Azerbajan click
                    Intent i = new Intent(ctx, Azerbajanfrompage.class);
                    // Azerbajanfrompage receives the same extras, with both service extras equal
                    // to g_vis_f1.
                    i.putExtra("visaTypeId", visaTypeId);
                    i.putExtra("countrytype", countrytype);
                    i.putExtra("destinationId", destinationId);
                    i.putExtra("visaType", visaType);
                    i.putExtra("visaTypeName", visaTypeName);
                    i.putExtra("entryType", entryType);
                    i.putExtra("visaValidity", visaValidity);
                    i.putExtra("stayValidity", stayValidity);
                    i.putExtra("detail", detail);
                    i.putExtra("isActive", isActive);
                    i.putExtra("priority", priority);
                    i.putExtra("currency_id", currency_id);
                    i.putExtra("govt_fee", g_vis_f);
                    i.putExtra("service_fee", g_vis_f1);
                    i.putExtra("insurancetype", insurancetype);
                    i.putExtra("processing_time", processing_time);
                    i.putExtra("service_fee_e", g_vis_f1);
                    i.putExtra("processing_time_e", processing_time_e);
                    i.putExtra("visaFeeId", visaFeeId);
                    i.putExtra("st_otherdetails", "0");
                    i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    ctx.startActivity(i);
                } else if (traveling_to_id.equalsIgnoreCase("24")) {
//                Kazakhstan click
                    Intent i = new Intent(ctx, Kazakhstanfrompage.class);
                    // Kazakhstanfrompage receives the regular extras, including the raw
                    // currency_id text.
                    i.putExtra("visaTypeId", visaTypeId);
                    i.putExtra("countrytype", countrytype);
                    i.putExtra("destinationId", destinationId);
                    i.putExtra("visaType", visaType);
                    i.putExtra("visaTypeName", visaTypeName);
                    i.putExtra("entryType", entryType);
                    i.putExtra("visaValidity", visaValidity);
                    i.putExtra("stayValidity", stayValidity);
                    i.putExtra("detail", detail);
                    i.putExtra("isActive", isActive);
                    i.putExtra("priority", priority);
                    i.putExtra("currency_id", currency_id);
                    i.putExtra("govt_fee", g_vis_f);
                    i.putExtra("service_fee", g_vis_f1);
                    i.putExtra("insurancetype", insurancetype);
                    i.putExtra("processing_time", processing_time);
                    i.putExtra("service_fee_e", g_vis_f1);
                    i.putExtra("processing_time_e", processing_time_e);
                    i.putExtra("visaFeeId", visaFeeId);
                    i.putExtra("st_otherdetails", "0");
                    i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    ctx.startActivity(i);
                } else if (traveling_to_id.equalsIgnoreCase("16")) {
//                Malaysia click
                    Intent i = new Intent(ctx, Malaysiafrompage.class);
                    // Malaysiafrompage receives the regular extras, with the insurance included as
                    // the checkbox left it.
                    i.putExtra("visaTypeId", visaTypeId);
                    i.putExtra("countrytype", countrytype);
                    i.putExtra("destinationId", destinationId);
                    i.putExtra("visaType", visaType);
                    i.putExtra("visaTypeName", visaTypeName);
                    i.putExtra("entryType", entryType);
                    i.putExtra("visaValidity", visaValidity);
                    i.putExtra("stayValidity", stayValidity);
                    i.putExtra("detail", detail);
                    i.putExtra("isActive", isActive);
                    i.putExtra("priority", priority);
                    i.putExtra("currency_id", currency_id);
                    i.putExtra("govt_fee", g_vis_f);
                    i.putExtra("service_fee", g_vis_f1);
                    i.putExtra("insurancetype", insurancetype);
                    i.putExtra("processing_time", processing_time);
                    i.putExtra("service_fee_e", g_vis_f1);
                    i.putExtra("processing_time_e", processing_time_e);
                    i.putExtra("visaFeeId", visaFeeId);
                    i.putExtra("st_otherdetails", "0");
                    i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    ctx.startActivity(i);
                } else if (traveling_to_id.equalsIgnoreCase("9")) {
                    //                Singapore click
                    Intent i = new Intent(ctx, Singaporefrompage.class);
                    // Singaporefrompage receives the regular column, without the second column's
                    // service fee.
                    i.putExtra("visaTypeId", visaTypeId);
                    i.putExtra("countrytype", countrytype);
                    i.putExtra("destinationId", destinationId);
                    i.putExtra("visaType", visaType);
                    i.putExtra("visaTypeName", visaTypeName);
                    i.putExtra("entryType", entryType);
                    i.putExtra("visaValidity", visaValidity);
                    i.putExtra("stayValidity", stayValidity);
                    i.putExtra("detail", detail);
                    i.putExtra("isActive", isActive);
                    i.putExtra("priority", priority);
                    i.putExtra("currency_id", currency_id);
                    i.putExtra("govt_fee", g_vis_f);
                    i.putExtra("service_fee", g_vis_f1);
                    i.putExtra("insurancetype", insurancetype);
                    i.putExtra("processing_time", processing_time);
                    i.putExtra("service_fee_e", g_vis_f1);
                    i.putExtra("processing_time_e", processing_time_e);
                    i.putExtra("visaFeeId", visaFeeId);
                    i.putExtra("st_otherdetails", "0");
                    i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    ctx.startActivity(i);
                } else if (traveling_to_id.equalsIgnoreCase("19")) {
                    //                Ukrain click
                    Intent i = new Intent(ctx, Ukrainfrompage.class);
                    // Ukrainfrompage receives the same extras, with the raw validity and stay
                    // texts.
                    i.putExtra("visaTypeId", visaTypeId);
                    i.putExtra("countrytype", countrytype);
                    i.putExtra("destinationId", destinationId);
                    i.putExtra("visaType", visaType);
                    i.putExtra("visaTypeName", visaTypeName);
                    i.putExtra("entryType", entryType);
                    i.putExtra("visaValidity", visaValidity);
                    i.putExtra("stayValidity", stayValidity);
                    i.putExtra("detail", detail);
                    i.putExtra("isActive", isActive);
                    i.putExtra("priority", priority);
                    i.putExtra("currency_id", currency_id);
                    i.putExtra("govt_fee", g_vis_f);
                    i.putExtra("service_fee", g_vis_f1);
                    i.putExtra("insurancetype", insurancetype);
                    i.putExtra("processing_time", processing_time);
                    i.putExtra("service_fee_e", g_vis_f1);
                    i.putExtra("processing_time_e", processing_time_e);
                    i.putExtra("visaFeeId", visaFeeId);
                    i.putExtra("st_otherdetails", "0");
                    i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    ctx.startActivity(i);

                } else if (traveling_to_id.equalsIgnoreCase("20")) {
                    //                USA click
                    Intent i = new Intent(ctx, Usafrompage.class);
                    // Usafrompage receives the regular extras, with a new-task launch.
                    i.putExtra("visaTypeId", visaTypeId);
                    i.putExtra("countrytype", countrytype);
                    i.putExtra("destinationId", destinationId);
                    i.putExtra("visaType", visaType);
                    i.putExtra("visaTypeName", visaTypeName);
                    i.putExtra("entryType", entryType);
                    i.putExtra("visaValidity", visaValidity);
                    i.putExtra("stayValidity", stayValidity);
                    i.putExtra("detail", detail);
                    i.putExtra("isActive", isActive);
                    i.putExtra("priority", priority);
                    i.putExtra("currency_id", currency_id);
                    i.putExtra("govt_fee", g_vis_f);
                    i.putExtra("service_fee", g_vis_f1);
                    i.putExtra("insurancetype", insurancetype);
                    i.putExtra("processing_time", processing_time);
                    i.putExtra("service_fee_e", g_vis_f1);
                    i.putExtra("processing_time_e", processing_time_e);
                    i.putExtra("visaFeeId", visaFeeId);
                    i.putExtra("st_otherdetails", "0");
                    i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    ctx.startActivity(i);

                } else if (traveling_to_id.equalsIgnoreCase("1")) {
                    //                UAE  click
                    Intent i = new Intent(ctx, Uaefrompage_oneonly.class);
                    // Uaefrompage_oneonly receives the regular column, which for this destination
                    // excludes insurance because no holder amount is added beyond what the bind
                    // wrote.
                    i.putExtra("visaTypeId", visaTypeId);
                    i.putExtra("countrytype", countrytype);
                    i.putExtra("destinationId", destinationId);
                    i.putExtra("visaType", visaType);
                    i.putExtra("visaTypeName", visaTypeName);
                    i.putExtra("entryType", entryType);
                    i.putExtra("visaValidity", visaValidity);
                    i.putExtra("stayValidity", stayValidity);
                    i.putExtra("detail", detail);
                    i.putExtra("isActive", isActive);
                    i.putExtra("priority", priority);
                    i.putExtra("currency_id", currency_id);
                    i.putExtra("govt_fee", g_vis_f);
                    i.putExtra("service_fee", g_vis_f1);
                    i.putExtra("insurancetype", insurancetype);
                    i.putExtra("processing_time", processing_time);
                    i.putExtra("service_fee_e", g_vis_f1);
                    i.putExtra("processing_time_e", processing_time_e);
                    i.putExtra("visaFeeId", visaFeeId);
                    i.putExtra("st_otherdetails", "0");
                    i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    ctx.startActivity(i);

                } else if (traveling_to_id.equalsIgnoreCase("14")) {
//            Egypt  click
                    Intent i = new Intent(ctx, Egyptfrompage.class);
                    // Egyptfrompage receives the same regular extras.
                    i.putExtra("visaTypeId", visaTypeId);
                    i.putExtra("countrytype", countrytype);
                    i.putExtra("destinationId", destinationId);
                    i.putExtra("visaType", visaType);
                    i.putExtra("visaTypeName", visaTypeName);
                    i.putExtra("entryType", entryType);
                    i.putExtra("visaValidity", visaValidity);
                    i.putExtra("stayValidity", stayValidity);
                    i.putExtra("detail", detail);
                    i.putExtra("isActive", isActive);
                    i.putExtra("priority", priority);
                    i.putExtra("currency_id", currency_id);
                    i.putExtra("govt_fee", g_vis_f);
                    i.putExtra("service_fee", g_vis_f1);
                    i.putExtra("insurancetype", insurancetype);
                    i.putExtra("processing_time", processing_time);
                    i.putExtra("service_fee_e", g_vis_f1);
                    i.putExtra("processing_time_e", processing_time_e);
                    i.putExtra("visaFeeId", visaFeeId);
                    i.putExtra("st_otherdetails", "0");
                    i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    ctx.startActivity(i);
                } else if (traveling_to_id.equalsIgnoreCase("10")) {
                    //                kenya click
                    Intent i = new Intent(ctx, Kenyafrompage.class);
                    // Kenyafrompage receives the extras. Insurance is always included here because
                    // the checkbox is hidden for this destination.
                    i.putExtra("visaTypeId", visaTypeId);
                    i.putExtra("countrytype", countrytype);
                    i.putExtra("destinationId", destinationId);
                    i.putExtra("visaType", visaType);
                    i.putExtra("visaTypeName", visaTypeName);
                    i.putExtra("entryType", entryType);
                    i.putExtra("visaValidity", visaValidity);
                    i.putExtra("stayValidity", stayValidity);
                    i.putExtra("detail", detail);
                    i.putExtra("isActive", isActive);
                    i.putExtra("priority", priority);
                    i.putExtra("currency_id", currency_id);
                    i.putExtra("govt_fee", g_vis_f);
                    i.putExtra("service_fee", g_vis_f1);
                    i.putExtra("insurancetype", insurancetype);
                    i.putExtra("processing_time", processing_time);
                    i.putExtra("service_fee_e", g_vis_f1);
                    i.putExtra("processing_time_e", processing_time_e);
                    i.putExtra("visaFeeId", visaFeeId);
                    i.putExtra("st_otherdetails", "0");
                    i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    ctx.startActivity(i);

                } else if (traveling_to_id.equalsIgnoreCase("5")) {
                    //                Vietnam  click

                    Intent i = new Intent(ctx, Vietnamfrompage.class);
                    // Vietnamfrompage receives the regular extras, with insurance fixed at bind
                    // time.
                    i.putExtra("visaTypeId", visaTypeId);
                    i.putExtra("countrytype", countrytype);
                    i.putExtra("destinationId", destinationId);
                    i.putExtra("visaType", visaType);
                    i.putExtra("visaTypeName", visaTypeName);
                    i.putExtra("entryType", entryType);
                    i.putExtra("visaValidity", visaValidity);
                    i.putExtra("stayValidity", stayValidity);
                    i.putExtra("detail", detail);
                    i.putExtra("isActive", isActive);
                    i.putExtra("priority", priority);
                    i.putExtra("currency_id", currency_id);
                    i.putExtra("govt_fee", g_vis_f);
                    i.putExtra("service_fee", g_vis_f1);
                    i.putExtra("insurancetype", insurancetype);
                    i.putExtra("processing_time", processing_time);
                    i.putExtra("service_fee_e", g_vis_f1);
                    i.putExtra("processing_time_e", processing_time_e);
                    i.putExtra("visaFeeId", visaFeeId);
                    i.putExtra("st_otherdetails", "0");
                    i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    ctx.startActivity(i);

                } else if (traveling_to_id.equalsIgnoreCase("3")) {
                    //                SriLanka  click

                    Intent i = new Intent(ctx, Srilankafrompage.class);
                    // Srilankafrompage receives the regular extras, with insurance fixed at bind
                    // time.
                    i.putExtra("visaTypeId", visaTypeId);
                    i.putExtra("countrytype", countrytype);
                    i.putExtra("destinationId", destinationId);
                    i.putExtra("visaType", visaType);
                    i.putExtra("visaTypeName", visaTypeName);
                    i.putExtra("entryType", entryType);
                    i.putExtra("visaValidity", visaValidity);
                    i.putExtra("stayValidity", stayValidity);
                    i.putExtra("detail", detail);
                    i.putExtra("isActive", isActive);
                    i.putExtra("priority", priority);
                    i.putExtra("currency_id", currency_id);
                    i.putExtra("govt_fee", g_vis_f);
                    i.putExtra("service_fee", g_vis_f1);
                    i.putExtra("insurancetype", insurancetype);
                    i.putExtra("processing_time", processing_time);
                    i.putExtra("service_fee_e", g_vis_f1);
                    i.putExtra("processing_time_e", processing_time_e);
                    i.putExtra("visaFeeId", visaFeeId);
                    i.putExtra("st_otherdetails", "0");
                    i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    ctx.startActivity(i);
                } else {
                    // A stored destination id outside the listed ones shows a warning toast and
                    // starts nothing.
                    Toasty.warning(ctx, "this country not valid this time", Toast.LENGTH_SHORT, true).show();
                }
            }
        });
        // Opens the destination screen with the second column's amounts. It also sends
        // processing_time_e as the processing_time extra.
        holder.bt_express.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Stores "Express" under Type_of_service, whatever the second column is labelled
                // for this destination.
                SharedPref.getInstance(ctx).setStringPref(SharedPref.Type_of_service, "Express");

                String visaTypeId = mVisatypedayResponseParser.data.get(position).visaTypeId;
                String countrytype = mVisatypedayResponseParser.data.get(position).countryType;
                String destinationId = mVisatypedayResponseParser.data.get(position).destinationId;
                String visaType = mVisatypedayResponseParser.data.get(position).visaType;
                String visaTypeName = mVisatypedayResponseParser.data.get(position).visaTypeName;
                String entryType = mVisatypedayResponseParser.data.get(position).entryType;
                String visaValidity = mVisatypedayResponseParser.data.get(position).visaValidity;
                String stayValidity = mVisatypedayResponseParser.data.get(position).stayValidity;
                String detail = mVisatypedayResponseParser.data.get(position).detail;
                String isActive = mVisatypedayResponseParser.data.get(position).isActive;
                String priority = mVisatypedayResponseParser.data.get(position).priority;
                String currency_id = mVisatypedayResponseParser.data.get(position).currency_id;
                String govt_fee = mVisatypedayResponseParser.data.get(position).govt_fee;
                String service_fee = mVisatypedayResponseParser.data.get(position).service_fee;
                String processing_time = mVisatypedayResponseParser.data.get(position).processing_time;
                String service_fee_e = String.valueOf((mVisatypedayResponseParser.data.get(position).service_fee_e == null ? 0 : Float.parseFloat(mVisatypedayResponseParser.data.get(position).service_fee_e)) - visa_discount);
                String processing_time_e = mVisatypedayResponseParser.data.get(position).processing_time_e;
                String visaFeeId = mVisatypedayResponseParser.data.get(position).visaFeeId;

                // Reads the *_used2 holders. For destination "4", visaservicefees_used2 holds the
                // sponsored or fallback express fee chosen during the bind.
                String tgovtinsurancefees = holder.Govtfees_used2.getText().toString();
                String tvisaservicefees_used = holder.visaservicefees_used2.getText().toString();
                String tgovtinsurancefees_used = holder.govtinsurancefees_used2.getText().toString();
                String tserviceinsurancefees_used = holder.serviceinsurancefees_used2.getText().toString();
                // As in the regular handler, empty or non-numeric holder text throws
                // NumberFormatException here.
                float tgovtinsurancefees_i = Float.parseFloat(tgovtinsurancefees);
                float tgovtinsurancefees_insu_i = Float.parseFloat(tgovtinsurancefees_used);

                float tvisaservicefees_used_i = Float.parseFloat(tvisaservicefees_used);
                float tserviceinsurancefees_used_i = Float.parseFloat(tserviceinsurancefees_used);

                // Example: Govtfees_used2 "50.00" with insurance "10.00" gives "60.0", and service
                // "40.00" with insurance "5.00" gives "45.0".
                String g_vis_f = String.valueOf(tgovtinsurancefees_i + tgovtinsurancefees_insu_i);
                String g_vis_f1 = String.valueOf(tvisaservicefees_used_i + tserviceinsurancefees_used_i);

                // Routing uses the stored destination id, not the row field.
                String traveling_to_id = SharedPref.getInstance(ctx).getStringPref(SharedPref.Traveling_to_id);

                if (traveling_to_id.equalsIgnoreCase("4")) {
                    //                Oman click
                    Intent i = new Intent(ctx, Omanfrompage.class);
                    // Omanfrompage gets the second column's amounts. processing_time carries the
                    // express time.
                    i.putExtra("visaTypeId", visaTypeId);
                    i.putExtra("countrytype", countrytype);
                    i.putExtra("destinationId", destinationId);
                    i.putExtra("visaType", visaType);
                    i.putExtra("visaTypeName", visaTypeName);
                    i.putExtra("entryType", entryType);
                    i.putExtra("visaValidity", visaValidity);
                    i.putExtra("stayValidity", stayValidity);
                    i.putExtra("detail", detail);
                    i.putExtra("isActive", isActive);
                    i.putExtra("priority", priority);
                    i.putExtra("currency_id", currency_id);
                    i.putExtra("govt_fee", g_vis_f);
                    i.putExtra("insurancetype", insurancetype);
                    i.putExtra("service_fee", g_vis_f1);
                    // Both processing-time extras carry processing_time_e in this handler.
                    i.putExtra("processing_time", processing_time_e);
                    i.putExtra("service_fee_e", g_vis_f1);
                    i.putExtra("processing_time_e", processing_time_e);
                    i.putExtra("visaFeeId", visaFeeId);
                    i.putExtra("st_otherdetails", "0");
                    i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    ctx.startActivity(i);

                } else if (traveling_to_id.equalsIgnoreCase("22")) {
                    //                Saudi Arabia  click
                    Intent i = new Intent(ctx, Saudi_arabiafrompage.class);
                    // Saudi_arabiafrompage receives the second-column extras, although the express
                    // button is hidden for this destination.
                    i.putExtra("visaTypeId", visaTypeId);
                    i.putExtra("countrytype", countrytype);
                    i.putExtra("destinationId", destinationId);
                    i.putExtra("visaType", visaType);
                    i.putExtra("visaTypeName", visaTypeName);
                    i.putExtra("entryType", entryType);
                    i.putExtra("visaValidity", visaValidity);
                    i.putExtra("stayValidity", stayValidity);
                    i.putExtra("detail", detail);
                    i.putExtra("isActive", isActive);
                    i.putExtra("priority", priority);
                    i.putExtra("currency_id", currency_id);
                    i.putExtra("govt_fee", g_vis_f);
                    i.putExtra("insurancetype", insurancetype);
                    i.putExtra("service_fee", g_vis_f1);
                    i.putExtra("processing_time", processing_time_e);
                    i.putExtra("service_fee_e", g_vis_f1);
                    i.putExtra("processing_time_e", processing_time_e);
                    i.putExtra("visaFeeId", visaFeeId);
                    i.putExtra("st_otherdetails", "0");
                    i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    ctx.startActivity(i);

                } else if (traveling_to_id.equalsIgnoreCase("15")) {
//                Turkey click
                    Intent i = new Intent(ctx, Turkeyfrompage.class);
                    // Turkeyfrompage receives the express amounts and the express processing time.
                    i.putExtra("visaTypeId", visaTypeId);
                    i.putExtra("countrytype", countrytype);
                    i.putExtra("destinationId", destinationId);
                    i.putExtra("visaType", visaType);
                    i.putExtra("visaTypeName", visaTypeName);
                    i.putExtra("entryType", entryType);
                    i.putExtra("visaValidity", visaValidity);
                    i.putExtra("stayValidity", stayValidity);
                    i.putExtra("detail", detail);
                    i.putExtra("isActive", isActive);
                    i.putExtra("priority", priority);
                    i.putExtra("currency_id", currency_id);
                    i.putExtra("govt_fee", g_vis_f);
                    i.putExtra("insurancetype", insurancetype);
                    i.putExtra("service_fee", g_vis_f1);
                    i.putExtra("processing_time", processing_time_e);
                    i.putExtra("service_fee_e", g_vis_f1);
                    i.putExtra("processing_time_e", processing_time_e);
                    i.putExtra("visaFeeId", visaFeeId);
                    i.putExtra("st_otherdetails", "0");
                    i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    ctx.startActivity(i);
                } else if (traveling_to_id.equalsIgnoreCase("17")) {
                    //                Georgia click
                    Intent i = new Intent(ctx, Georgiafrompage.class);
                    // Georgiafrompage receives the express extras, though bt_express is hidden for
                    // this destination.
                    i.putExtra("visaTypeId", visaTypeId);
                    i.putExtra("countrytype", countrytype);
                    i.putExtra("destinationId", destinationId);
                    i.putExtra("visaType", visaType);
                    i.putExtra("visaTypeName", visaTypeName);
                    i.putExtra("entryType", entryType);
                    i.putExtra("visaValidity", visaValidity);
                    i.putExtra("stayValidity", stayValidity);
                    i.putExtra("detail", detail);
                    i.putExtra("isActive", isActive);
                    i.putExtra("priority", priority);
                    i.putExtra("currency_id", currency_id);
                    i.putExtra("govt_fee", g_vis_f);
                    i.putExtra("insurancetype", insurancetype);
                    i.putExtra("service_fee", g_vis_f1);
                    i.putExtra("processing_time", processing_time_e);
                    i.putExtra("service_fee_e", g_vis_f1);
                    i.putExtra("processing_time_e", processing_time_e);
                    i.putExtra("visaFeeId", visaFeeId);
                    i.putExtra("st_otherdetails", "0");
                    i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    ctx.startActivity(i);
                } else if (traveling_to_id.equalsIgnoreCase("18")) {
//                Thailand click
                    Intent i = new Intent(ctx, Thailandfrompage.class);
                    // Thailandfrompage receives the second column's combined fee and insurance
                    // amounts.
                    i.putExtra("visaTypeId", visaTypeId);
                    i.putExtra("countrytype", countrytype);
                    i.putExtra("destinationId", destinationId);
                    i.putExtra("visaType", visaType);
                    i.putExtra("visaTypeName", visaTypeName);
                    i.putExtra("entryType", entryType);
                    i.putExtra("visaValidity", visaValidity);
                    i.putExtra("stayValidity", stayValidity);
                    i.putExtra("detail", detail);
                    i.putExtra("isActive", isActive);
                    i.putExtra("priority", priority);
                    i.putExtra("currency_id", currency_id);
                    i.putExtra("govt_fee", g_vis_f);
                    i.putExtra("insurancetype", insurancetype);
                    i.putExtra("service_fee", g_vis_f1);
                    i.putExtra("processing_time", processing_time_e);
                    i.putExtra("service_fee_e", g_vis_f1);
                    i.putExtra("processing_time_e", processing_time_e);
                    i.putExtra("visaFeeId", visaFeeId);
                    i.putExtra("st_otherdetails", "0");
                    i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    ctx.startActivity(i);
                } else if (traveling_to_id.equalsIgnoreCase("21")) {
                    //                Russia click
                    Intent i = new Intent(ctx, Russiafrompage.class);
                    // Russiafrompage receives the express extras, with both service extras equal
                    // to g_vis_f1.
                    i.putExtra("visaTypeId", visaTypeId);
                    i.putExtra("countrytype", countrytype);
                    i.putExtra("destinationId", destinationId);
                    i.putExtra("visaType", visaType);
                    i.putExtra("visaTypeName", visaTypeName);
                    i.putExtra("entryType", entryType);
                    i.putExtra("visaValidity", visaValidity);
                    i.putExtra("stayValidity", stayValidity);
                    i.putExtra("detail", detail);
                    i.putExtra("isActive", isActive);
                    i.putExtra("priority", priority);
                    i.putExtra("currency_id", currency_id);
                    i.putExtra("govt_fee", g_vis_f);
                    i.putExtra("insurancetype", insurancetype);
                    i.putExtra("service_fee", g_vis_f1);
                    i.putExtra("processing_time", processing_time_e);
                    i.putExtra("service_fee_e", g_vis_f1);
                    i.putExtra("processing_time_e", processing_time_e);
                    i.putExtra("visaFeeId", visaFeeId);
                    i.putExtra("st_otherdetails", "0");
                    i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    ctx.startActivity(i);
                } else if (traveling_to_id.equalsIgnoreCase("12")) {
//                Azerbajan click
                    Intent i = new Intent(ctx, Azerbajanfrompage.class);
                    // Azerbajanfrompage receives the second-column extras.
                    i.putExtra("visaTypeId", visaTypeId);
                    i.putExtra("countrytype", countrytype);
                    i.putExtra("destinationId", destinationId);
                    i.putExtra("visaType", visaType);
                    i.putExtra("visaTypeName", visaTypeName);
                    i.putExtra("entryType", entryType);
                    i.putExtra("visaValidity", visaValidity);
                    i.putExtra("stayValidity", stayValidity);
                    i.putExtra("detail", detail);
                    i.putExtra("isActive", isActive);
                    i.putExtra("priority", priority);
                    i.putExtra("currency_id", currency_id);
                    i.putExtra("govt_fee", g_vis_f);
                    i.putExtra("insurancetype", insurancetype);
                    i.putExtra("service_fee", g_vis_f1);
                    i.putExtra("processing_time", processing_time_e);
                    i.putExtra("service_fee_e", g_vis_f1);
                    i.putExtra("processing_time_e", processing_time_e);
                    i.putExtra("visaFeeId", visaFeeId);
                    i.putExtra("st_otherdetails", "0");
                    i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    ctx.startActivity(i);
                } else if (traveling_to_id.equalsIgnoreCase("24")) {
//                Kazakhstan click
                    Intent i = new Intent(ctx, Kazakhstanfrompage.class);
                    // Kazakhstanfrompage receives the express extras.
                    i.putExtra("visaTypeId", visaTypeId);
                    i.putExtra("countrytype", countrytype);
                    i.putExtra("destinationId", destinationId);
                    i.putExtra("visaType", visaType);
                    i.putExtra("visaTypeName", visaTypeName);
                    i.putExtra("entryType", entryType);
                    i.putExtra("visaValidity", visaValidity);
                    i.putExtra("stayValidity", stayValidity);
                    i.putExtra("detail", detail);
                    i.putExtra("isActive", isActive);
                    i.putExtra("priority", priority);
                    i.putExtra("currency_id", currency_id);
                    i.putExtra("govt_fee", g_vis_f);
                    i.putExtra("insurancetype", insurancetype);
                    i.putExtra("service_fee", g_vis_f1);
                    i.putExtra("processing_time", processing_time_e);
                    i.putExtra("service_fee_e", g_vis_f1);
                    i.putExtra("processing_time_e", processing_time_e);
                    i.putExtra("visaFeeId", visaFeeId);
                    i.putExtra("st_otherdetails", "0");
                    i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    ctx.startActivity(i);
                } else if (traveling_to_id.equalsIgnoreCase("16")) {
                    //                Malaysia click
                    Intent i = new Intent(ctx, Malaysiafrompage.class);
                    // Malaysiafrompage receives the express extras, with insurance as the checkbox
                    // last left it.
                    i.putExtra("visaTypeId", visaTypeId);
                    i.putExtra("countrytype", countrytype);
                    i.putExtra("destinationId", destinationId);
                    i.putExtra("visaType", visaType);
                    i.putExtra("visaTypeName", visaTypeName);
                    i.putExtra("entryType", entryType);
                    i.putExtra("visaValidity", visaValidity);
                    i.putExtra("stayValidity", stayValidity);
                    i.putExtra("detail", detail);
                    i.putExtra("isActive", isActive);
                    i.putExtra("priority", priority);
                    i.putExtra("currency_id", currency_id);
                    i.putExtra("govt_fee", g_vis_f);
                    i.putExtra("insurancetype", insurancetype);
                    i.putExtra("service_fee", g_vis_f1);
                    i.putExtra("processing_time", processing_time_e);
                    i.putExtra("service_fee_e", g_vis_f1);
                    i.putExtra("processing_time_e", processing_time_e);
                    i.putExtra("visaFeeId", visaFeeId);
                    i.putExtra("st_otherdetails", "0");
                    i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    ctx.startActivity(i);

                } else if (traveling_to_id.equalsIgnoreCase("9")) {
                    //                Singapore click
                    Intent i = new Intent(ctx, Singaporefrompage.class);
                    // Singaporefrompage receives the second column's amounts, which come from
                    // service_fee_e.
                    i.putExtra("visaTypeId", visaTypeId);
                    i.putExtra("countrytype", countrytype);
                    i.putExtra("destinationId", destinationId);
                    i.putExtra("visaType", visaType);
                    i.putExtra("visaTypeName", visaTypeName);
                    i.putExtra("entryType", entryType);
                    i.putExtra("visaValidity", visaValidity);
                    i.putExtra("stayValidity", stayValidity);
                    i.putExtra("detail", detail);
                    i.putExtra("isActive", isActive);
                    i.putExtra("priority", priority);
                    i.putExtra("currency_id", currency_id);
                    i.putExtra("govt_fee", g_vis_f);
                    i.putExtra("insurancetype", insurancetype);
                    i.putExtra("service_fee", g_vis_f1);
                    i.putExtra("processing_time", processing_time_e);
                    i.putExtra("service_fee_e", g_vis_f1);
                    i.putExtra("processing_time_e", processing_time_e);
                    i.putExtra("visaFeeId", visaFeeId);
                    i.putExtra("st_otherdetails", "0");
                    i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    ctx.startActivity(i);
                } else if (traveling_to_id.equalsIgnoreCase("19")) {
                    //                Ukrain click
                    Intent i = new Intent(ctx, Ukrainfrompage.class);
                    // Ukrainfrompage receives the express extras.
                    i.putExtra("visaTypeId", visaTypeId);
                    i.putExtra("countrytype", countrytype);
                    i.putExtra("destinationId", destinationId);
                    i.putExtra("visaType", visaType);
                    i.putExtra("visaTypeName", visaTypeName);
                    i.putExtra("entryType", entryType);
                    i.putExtra("visaValidity", visaValidity);
                    i.putExtra("stayValidity", stayValidity);
                    i.putExtra("detail", detail);
                    i.putExtra("isActive", isActive);
                    i.putExtra("priority", priority);
                    i.putExtra("currency_id", currency_id);
                    i.putExtra("govt_fee", g_vis_f);
                    i.putExtra("insurancetype", insurancetype);
                    i.putExtra("service_fee", g_vis_f1);
                    i.putExtra("processing_time", processing_time_e);
                    i.putExtra("service_fee_e", g_vis_f1);
                    i.putExtra("processing_time_e", processing_time_e);
                    i.putExtra("visaFeeId", visaFeeId);
                    i.putExtra("st_otherdetails", "0");
                    i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    ctx.startActivity(i);
                } else if (traveling_to_id.equalsIgnoreCase("20")) {
                    //                USA click
                    Intent i = new Intent(ctx, Usafrompage.class);
                    // Usafrompage receives the express amounts.
                    i.putExtra("visaTypeId", visaTypeId);
                    i.putExtra("countrytype", countrytype);
                    i.putExtra("destinationId", destinationId);
                    i.putExtra("visaType", visaType);
                    i.putExtra("visaTypeName", visaTypeName);
                    i.putExtra("entryType", entryType);
                    i.putExtra("visaValidity", visaValidity);
                    i.putExtra("stayValidity", stayValidity);
                    i.putExtra("detail", detail);
                    i.putExtra("isActive", isActive);
                    i.putExtra("priority", priority);
                    i.putExtra("currency_id", currency_id);
                    i.putExtra("govt_fee", g_vis_f);
                    i.putExtra("insurancetype", insurancetype);
                    i.putExtra("service_fee", g_vis_f1);
                    i.putExtra("processing_time", processing_time_e);
                    i.putExtra("service_fee_e", g_vis_f1);
                    i.putExtra("processing_time_e", processing_time_e);
                    i.putExtra("visaFeeId", visaFeeId);
                    i.putExtra("st_otherdetails", "0");
                    i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    ctx.startActivity(i);

                } else if (traveling_to_id.equalsIgnoreCase("1")) {
                    //                UAE  click
                    Intent i = new Intent(ctx, Uaefrompage_oneonly.class);
                    // Uaefrompage_oneonly receives the second column's amounts, whose holder
                    // carries the regular service fee plus insurance.
                    i.putExtra("visaTypeId", visaTypeId);
                    i.putExtra("countrytype", countrytype);
                    i.putExtra("destinationId", destinationId);
                    i.putExtra("visaType", visaType);
                    i.putExtra("visaTypeName", visaTypeName);
                    i.putExtra("entryType", entryType);
                    i.putExtra("visaValidity", visaValidity);
                    i.putExtra("stayValidity", stayValidity);
                    i.putExtra("detail", detail);
                    i.putExtra("isActive", isActive);
                    i.putExtra("priority", priority);
                    i.putExtra("currency_id", currency_id);
                    i.putExtra("govt_fee", g_vis_f);
                    i.putExtra("insurancetype", insurancetype);
                    i.putExtra("service_fee", g_vis_f1);
                    i.putExtra("processing_time", processing_time_e);
                    i.putExtra("service_fee_e", g_vis_f1);
                    i.putExtra("visaFeeId", visaFeeId);
                    i.putExtra("st_otherdetails", "0");
                    i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    ctx.startActivity(i);

                } else if (traveling_to_id.equalsIgnoreCase("14")) {
                    //            Egypt  click
                    Intent i = new Intent(ctx, Egyptfrompage.class);
                    // Egyptfrompage receives the express extras.
                    i.putExtra("visaTypeId", visaTypeId);
                    i.putExtra("countrytype", countrytype);
                    i.putExtra("destinationId", destinationId);
                    i.putExtra("visaType", visaType);
                    i.putExtra("visaTypeName", visaTypeName);
                    i.putExtra("entryType", entryType);
                    i.putExtra("visaValidity", visaValidity);
                    i.putExtra("stayValidity", stayValidity);
                    i.putExtra("detail", detail);
                    i.putExtra("isActive", isActive);
                    i.putExtra("priority", priority);
                    i.putExtra("currency_id", currency_id);
                    i.putExtra("govt_fee", g_vis_f);
                    i.putExtra("insurancetype", insurancetype);
                    i.putExtra("service_fee", g_vis_f1);
                    i.putExtra("processing_time", processing_time_e);
                    i.putExtra("service_fee_e", g_vis_f1);
                    i.putExtra("processing_time_e", processing_time_e);
                    i.putExtra("visaFeeId", visaFeeId);
                    i.putExtra("st_otherdetails", "0");
                    i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    ctx.startActivity(i);
                } else if (traveling_to_id.equalsIgnoreCase("10")) {
                    //                kenya click
                    Intent i = new Intent(ctx, Kenyafrompage.class);
                    // Kenyafrompage receives the express extras, with insurance always included.
                    i.putExtra("visaTypeId", visaTypeId);
                    i.putExtra("countrytype", countrytype);
                    i.putExtra("destinationId", destinationId);
                    i.putExtra("visaType", visaType);
                    i.putExtra("visaTypeName", visaTypeName);
                    i.putExtra("entryType", entryType);
                    i.putExtra("visaValidity", visaValidity);
                    i.putExtra("stayValidity", stayValidity);
                    i.putExtra("detail", detail);
                    i.putExtra("isActive", isActive);
                    i.putExtra("priority", priority);
                    i.putExtra("currency_id", currency_id);
                    i.putExtra("govt_fee", g_vis_f);
                    i.putExtra("insurancetype", insurancetype);
                    i.putExtra("service_fee", g_vis_f1);
                    i.putExtra("processing_time", processing_time_e);
                    i.putExtra("service_fee_e", g_vis_f1);
                    i.putExtra("processing_time_e", processing_time_e);
                    i.putExtra("visaFeeId", visaFeeId);
                    i.putExtra("st_otherdetails", "0");
                    i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    ctx.startActivity(i);

                } else if (traveling_to_id.equalsIgnoreCase("5")) {
                    //                Vietnam  click

                    Intent i = new Intent(ctx, Vietnamfrompage.class);
                    // Vietnamfrompage receives the express extras.
                    i.putExtra("visaTypeId", visaTypeId);
                    i.putExtra("countrytype", countrytype);
                    i.putExtra("destinationId", destinationId);
                    i.putExtra("visaType", visaType);
                    i.putExtra("visaTypeName", visaTypeName);
                    i.putExtra("entryType", entryType);
                    i.putExtra("visaValidity", visaValidity);
                    i.putExtra("stayValidity", stayValidity);
                    i.putExtra("detail", detail);
                    i.putExtra("isActive", isActive);
                    i.putExtra("priority", priority);
                    i.putExtra("currency_id", currency_id);
                    i.putExtra("govt_fee", g_vis_f);
                    i.putExtra("insurancetype", insurancetype);
                    i.putExtra("service_fee", g_vis_f1);
                    i.putExtra("processing_time", processing_time_e);
                    i.putExtra("service_fee_e", g_vis_f1);
                    i.putExtra("processing_time_e", processing_time_e);
                    i.putExtra("visaFeeId", visaFeeId);
                    i.putExtra("st_otherdetails", "0");
                    i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    ctx.startActivity(i);

                } else if (traveling_to_id.equalsIgnoreCase("3")) {
                    //                SriLanka  click

                    Intent i = new Intent(ctx, Srilankafrompage.class);
                    // Srilankafrompage receives the express extras.
                    i.putExtra("visaTypeId", visaTypeId);
                    i.putExtra("countrytype", countrytype);
                    i.putExtra("destinationId", destinationId);
                    i.putExtra("visaType", visaType);
                    i.putExtra("visaTypeName", visaTypeName);
                    i.putExtra("entryType", entryType);
                    i.putExtra("visaValidity", visaValidity);
                    i.putExtra("stayValidity", stayValidity);
                    i.putExtra("detail", detail);
                    i.putExtra("isActive", isActive);
                    i.putExtra("priority", priority);
                    i.putExtra("currency_id", currency_id);
                    i.putExtra("govt_fee", g_vis_f);
                    i.putExtra("insurancetype", insurancetype);
                    i.putExtra("service_fee", g_vis_f1);
                    i.putExtra("processing_time", processing_time_e);
                    i.putExtra("service_fee_e", g_vis_f1);
                    i.putExtra("processing_time_e", processing_time_e);
                    i.putExtra("visaFeeId", visaFeeId);
                    i.putExtra("st_otherdetails", "0");
                    i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    ctx.startActivity(i);
                } else {
                    // Unlisted destination ids show the same warning toast as the regular handler.
                    Toasty.warning(ctx, "this country not valid this time", Toast.LENGTH_SHORT, true).show();
                }
            }
        });

        // The returned view carries the holder in its tag, so the next bind of this view reuses
        // it.
        return view;
    }

    // Shows a dialog listing up to three required documents parsed from the JSON response
    private void ViewDocuments(View v, String response) {
        // The builder takes the tapped view's root context rather than ctx, so the dialog is
        // created on the window the tap came from.
        final AlertDialog.Builder alert = new AlertDialog.Builder(v.getRootView().getContext());
        // The dialog layout is inflated separately from the rows, with ctx's inflater service.
        LayoutInflater li = (LayoutInflater) ctx.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View vi = li.inflate(R.layout.alertview_document, null);
        alert.setView(vi);
        TextView text_dialog1 = vi.findViewById(R.id.text_dialog1);
        text_dialog1.setText("ralvoTra");
        TextView text_dialog = vi.findViewById(R.id.text_dialog);
        TextView Documents1 = vi.findViewById(R.id.Documents1);
        TextView Documents2 = vi.findViewById(R.id.Documents2);
        TextView Documents3 = vi.findViewById(R.id.Documents3);
        Button btn_dialog = vi.findViewById(R.id.btn_dialog);
        // Fixed title text. The document texts below come from the response.
        text_dialog.setText("Required Documents");
        Gson gson = new Gson();
        try {
            // A null or empty response makes Gson return null, which clears the field. A
            // JsonSyntaxException clears it as well.
            mDocumentrequiredResponseParser = gson.fromJson(response, DocumentrequiredResponseParser.class);
        } catch (JsonSyntaxException e) {
            // A malformed reply leaves the dialog without document entries, but it still opens.
            mDocumentrequiredResponseParser = null;
            e.printStackTrace();
        }
        // Stays 0 unless the response code is "200".
        int count=0;
        if (mDocumentrequiredResponseParser != null) {
            // The code is compared as a string with "200". A null responseCode throws
            // NullPointerException. Any other code shows the dialog with the three document views
            // as the layout defines them.
            if ((mDocumentrequiredResponseParser.responseCode.equals("200"))) {
                count=mDocumentrequiredResponseParser.data.size();
                // All three are hidden first, so a reply with fewer entries shows only that many.
                // Two entries show Documents1 and Documents2.
                Documents1.setVisibility(View.GONE);
                Documents2.setVisibility(View.GONE);
                Documents3.setVisibility(View.GONE);
                // The loop runs over every entry, but only indexes 0 to 2 have a view. A
                // five-entry reply shows the first three.
                for(int i=0;i<count;i++)
                {
                    if (i==0){
                        Documents1.setVisibility(View.VISIBLE);
                        Documents1.setText(mDocumentrequiredResponseParser.data.get(0).documentMessage);
                    }
                    else if (i==1){
                        Documents2.setVisibility(View.VISIBLE);
                        Documents2.setText(mDocumentrequiredResponseParser.data.get(1).documentMessage);
                    }

                    else if (i==2){
                        Documents3.setVisibility(View.VISIBLE);
                        Documents3.setText(mDocumentrequiredResponseParser.data.get(2).documentMessage);
                    }
                }

            }
        }
        // The dialog is created and shown before the button listener is attached. The listener
        // only needs the ad reference, so the order does not matter.
        final AlertDialog ad = alert.create();
        ad.show();

        // The close button dismisses this dialog instance.
        btn_dialog.setOnClickListener(new View.OnClickListener() {


            @Override
            public void onClick(View v) {
                ad.dismiss();

            }
        });
    }

    /**
     * The id is the position, matching getItem.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }



    /**
     * One instance per inflated row, kept in the view's tag, holding every view that getView and
     * its listeners touch.
     */
    public class ViewHolder
    {
        TextView		detail;

        /**
         * TextViews for raw response fields, written on each bind. destinationId also serves as
         * the branch key.
         */
        TextView		service_fee,processing_time,govt_fee,currency_id,visaFeeId,visaValidity;
        TextView		countryType,visaType,tv_visaheading,visaTypeName,entryType,stayValidity,priority,visaTypeId,destinationId,heading1,heading2,showfee;
        /**
         * Number holders that the button handlers parse: government insurance, visa service,
         * service insurance and government fee, each with a second-column twin ending in 2.
         */
        TextView govtinsurancefees_used,govtinsurancefees_used2;
        TextView visaservicefees_used,visaservicefees_used2;
        TextView serviceinsurancefees_used,serviceinsurancefees_used2;
        TextView Govtfees_used,Govtfees_used2;
        TextView isActive;
        TextView service_fee_e,processing_time_e;
        /**
         * The insurance toggle, whose listener rewrites the insurance holders and the *_new
         * totals.
         */
        CheckBox Chk_Insurance;

        /**
         * Expand and collapse controls. The ImageView pair and the RelativeLayout pair act on the
         * same section.
         */
        ImageView		img_hide,img_view;
        RelativeLayout img_hide_r,img_view_r;
        LinearLayout	R7;
        LinearLayout	li_view;
        /**
         * Action rows and the twelve second-column containers that the processing-time check shows
         * or hides.
         */
        RelativeLayout	Rl_ok,Rl2_3,Rl3_3,Rl4_3,Rl5_3,Rl6_3,Rl7_3,Rl8_3,Rl9_3,Rl10_3,Rl11_3,Rl12_3,Rl13_3,Rl_ok1;
        Button bt_regular,bt_express,bt_ok;
        LinearLayout R8;
        LinearLayout l1_main;
        /**
         * Visible cells of both columns, covering type, times, fees, insurance, totals and
         * discounted totals, plus the document link and the not-required text.
         */
        TextView tv_Doc_required,tv_visaheading2,tv_Reg_typeofvisa,tv_Reg_processingtime,tv_Reg_visavalidity,tv_Reg_stayvalidity,
                tv_Exp_typeofvisa,tv_Exp_processingtime,tv_Exp_visavalidity,tv_Exp_stayvalidity,tv_Reg_visafee,tv_Reg_govtfee,tv_Reg_Insurancefee_new,
                tv_Exp_visafee,tv_Exp_govtfee,tv_Exp_Insurancefee_new,tv_Reg_visafee_new,tv_Reg_total,tv_Reg_total_new,tv_Exp_visafee_new,tv_Exp_total_new,
                tv_Reg_total_d,tv_Exp_total_d,tv_Exp_total,tv_error_visa;
        /**
         * Shown while the document request runs.
         */
        ProgressBar progressBar1;
    }
}
