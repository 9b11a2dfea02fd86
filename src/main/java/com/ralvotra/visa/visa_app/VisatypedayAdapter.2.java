package com.ralvotra.visa.visa_app;

import android.app.AlertDialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.ralvotra.visa.visa_app.Respone_prame.DocumentrequiredResponseParser;

public class VisatypedayAdapter extends BaseAdapter {

    Context ctx;

    /**
     * Kept between calls. If a later response fails to parse, the previous call's result is still
     * here and is shown again.
     */
    private DocumentrequiredResponseParser mDocumentrequiredResponseParser;

    // Shows a dialog listing up to three required documents parsed from the JSON response
    private void ViewDocuments(View v, String response) {
        // The builder takes its context from the clicked view's root, while the layout is inflated
        // with ctx.
        final AlertDialog.Builder alert = new AlertDialog.Builder(v.getRootView().getContext());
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
        text_dialog.setText("Required Documents");
        Gson gson = new Gson();
        try {
            // A null or empty response makes Gson return null, which clears the field. A
            // JsonSyntaxException leaves the earlier value in place.
            mDocumentrequiredResponseParser = gson.fromJson(response, DocumentrequiredResponseParser.class);
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
        }
        // Stays 0 unless the response code is "200". In that case the three document views keep
        // the visibility and text set in the layout.
        int count=0;
        if (mDocumentrequiredResponseParser != null) {
            // When parsing succeeds, responseCode must be non-null for this comparison.
            if ((mDocumentrequiredResponseParser.responseCode.equals("200"))) {
                // Requires data to be non-null. Any entries past the third are counted but not
                // shown.
                count=mDocumentrequiredResponseParser.data.size();
                // All three views are hidden first so that only the filled slots are visible. An
                // empty list leaves all three hidden.
                Documents1.setVisibility(View.GONE);
                Documents2.setVisibility(View.GONE);
                Documents3.setVisibility(View.GONE);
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
        final AlertDialog ad = alert.create();
        ad.show();

        // The listener is attached after show(). It captures the final dialog so the button can
        // dismiss it.
        btn_dialog.setOnClickListener(new View.OnClickListener() {


            @Override
            public void onClick(View v) {
                ad.dismiss();

            }
        });
    }

    @Override
    public long getItemId(int position) {
        // The row id is the same as its position.
        return position;
    }



    public class ViewHolder
    {
        TextView		detail;

        TextView		service_fee,processing_time,govt_fee,currency_id,visaFeeId,visaValidity;
        TextView		countryType,visaType,tv_visaheading,visaTypeName,entryType,stayValidity,priority,visaTypeId,destinationId,heading1,heading2,showfee;
        TextView govtinsurancefees_used,govtinsurancefees_used2;
        TextView visaservicefees_used,visaservicefees_used2;
        TextView serviceinsurancefees_used,serviceinsurancefees_used2;
        TextView Govtfees_used,Govtfees_used2;
        TextView isActive;
        TextView service_fee_e,processing_time_e;
        CheckBox Chk_Insurance;

        ImageView		img_hide,img_view;
        RelativeLayout img_hide_r,img_view_r;
        LinearLayout	R7;
        LinearLayout	li_view;
        RelativeLayout	Rl_ok,Rl2_3,Rl3_3,Rl4_3,Rl5_3,Rl6_3,Rl7_3,Rl8_3,Rl9_3,Rl10_3,Rl11_3,Rl12_3,Rl13_3,Rl_ok1;
        Button bt_regular,bt_express,bt_ok;
        LinearLayout R8;
        LinearLayout l1_main;
        TextView tv_Doc_required,tv_visaheading2,tv_Reg_typeofvisa,tv_Reg_processingtime,tv_Reg_visavalidity,tv_Reg_stayvalidity,
                tv_Exp_typeofvisa,tv_Exp_processingtime,tv_Exp_visavalidity,tv_Exp_stayvalidity,tv_Reg_visafee,tv_Reg_govtfee,tv_Reg_Insurancefee_new,
                tv_Exp_visafee,tv_Exp_govtfee,tv_Exp_Insurancefee_new,tv_Reg_visafee_new,tv_Reg_total,tv_Reg_total_new,tv_Exp_visafee_new,tv_Exp_total_new,
                tv_Reg_total_d,tv_Exp_total_d,tv_Exp_total,tv_error_visa;
        ProgressBar progressBar1;
    }
}
