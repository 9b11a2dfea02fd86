/*
 * Turns a parsed list of incomplete visa applications into list rows, and lets the user resume an
 * application from its row. getView fills a recycled row through a ViewHolder and copies each
 * record's reference number, email, arrival date, visa type and four ids into the row's TextViews.
 * It also maps the destination id to a country label. The process button's listener later reads
 * those same TextViews back, not the parsed list. It stores the destination, nationality and
 * residence ids in SharedPref, then starts the form activity matching the destination id. The
 * parser's data list is shared with the caller and read on every call.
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

import com.ralvotra.visa.visa_app.Internetfile.SharedPref;
import com.ralvotra.visa.visa_app.Respone_prame.incompletevisaResponseParser;

/**
 * Adapter over mincompletevisaResponseParser.data; each list index is one row, and nothing is
 * copied or cached apart from the row views.
 */
public class IncompletevisadetailsAdapter extends BaseAdapter {

    LayoutInflater inflater;
    incompletevisaResponseParser mincompletevisaResponseParser;
    Context ctx;

/**
 * Keeps the context for inflating rows, writing SharedPref and starting activities; the parser
 * must already hold a non-null data list, because getCount and getView read it directly.
 */
public IncompletevisadetailsAdapter( Context ctx,incompletevisaResponseParser mincompletevisaResponseParser){

    this.ctx=ctx;
    this.mincompletevisaResponseParser=mincompletevisaResponseParser;


    // The inflater is fetched once here and reused for every new row in getView.
    inflater=(LayoutInflater)ctx.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
}

    @Override
    public int getCount() {
        // The row count is the size of the parsed data list, so an empty list gives an empty
        // ListView; a null list would throw NullPointerException here.
        return mincompletevisaResponseParser.data.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the index itself rather than the parsed record, so a caller of getItem gets an
        // Integer equal to the position.
        return position;
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the stable id, so ids change if the underlying list is
        // reordered.
        return position;
    }

    @Override
    public View getView(final int position, View view, ViewGroup parent) {

        final ViewHolder holder;
                // A null view means no row is available to recycle, so a new one is inflated and
                // its child views are looked up once and cached in a ViewHolder.
                if(view==null) {
                    // Inflating with a null parent means the root layout params from the XML are
                    // not applied against the ListView.
                    view = inflater.inflate(R.layout.incompletevisalist_rows, null);
                    holder = new ViewHolder();
                    holder.tv_incomplete_ref_no=(TextView)view.findViewById(R.id.tv_incomplete_ref_no);
                    holder. tv_incomplete_applicationname=(TextView)view.findViewById(R.id.tv_incomplete_applicationname);
                    holder.tv_incomplete_traveldate=(TextView)view.findViewById(R.id.tv_incomplete_traveldate);
                    holder.tv_incomplete_visatype=(TextView)view.findViewById(R.id.tv_incomplete_visatype);
                    holder.living_in_id=(TextView)view.findViewById(R.id.living_in_id);
                    holder.destinationId=(TextView)view.findViewById(R.id.destinationId);
                    holder.nationality_id=(TextView)view.findViewById(R.id.nationality_id);
                    holder.visa_type_id=(TextView)view.findViewById(R.id.visa_type_id);
                    holder.tv_incomplete_apply_to=(TextView)view.findViewById(R.id.tv_incomplete_apply_to);
                    holder.L1_e=(LinearLayout)view.findViewById(R.id.L1_e);
                    holder.bt_process = (Button) view.findViewById(R.id.bt_process);


                    // The holder is stored as the tag so that a recycled row can skip the
                    // findViewById lookups.
                    view.setTag(holder);

                }


                else{
                    // A recycled row still shows the previous record's text and visibility; every
                    // field below is overwritten so that no stale value remains.
                    holder=(ViewHolder)view.getTag();
                }
        holder.tv_incomplete_ref_no.setText(mincompletevisaResponseParser.data.get(position).ref_no);
        holder. tv_incomplete_applicationname.setText(mincompletevisaResponseParser.data.get(position).email_id);
        holder.tv_incomplete_traveldate.setText(mincompletevisaResponseParser.data.get(position).arrival_date);
        holder.tv_incomplete_visatype.setText(mincompletevisaResponseParser.data.get(position).visa_type);
        // The four id TextViews hold raw ids, not display text; the click listener reads them
        // back, so they must be filled before it runs.
        holder.visa_type_id.setText(mincompletevisaResponseParser.data.get(position).visa_type_id);
        holder.living_in_id.setText(mincompletevisaResponseParser.data.get(position).living_in_id);
        holder.destinationId.setText(mincompletevisaResponseParser.data.get(position).destinationId);
        holder.nationality_id.setText(mincompletevisaResponseParser.data.get(position).nationality_id);



        // Resets the visibility and the destination label first, because a recycled row may come
        // from a destination "1" row where L1_e was hidden. A destination id that matches no
        // branch below then shows an empty label with L1_e visible.
        holder.L1_e.setVisibility(View.VISIBLE);
        holder.tv_incomplete_apply_to.setText("");
        // The branches compare destinationId as a string; equalsIgnoreCase acts as plain equality
        // on digit strings. A value with extra spaces, such as " 1", matches no branch, and a null
        // destinationId throws NullPointerException.
        if(mincompletevisaResponseParser.data.get(position).destinationId.equalsIgnoreCase("1"))
        {
         // Destination "1" is the only case that also hides L1_e; every other matched id leaves it
         // visible.
         holder.tv_incomplete_apply_to.setText("United Arab Emirates (UAE)");

            holder.L1_e.setVisibility(View.GONE);
        } else if(mincompletevisaResponseParser.data.get(position).destinationId.equalsIgnoreCase("4"))
        {
            holder.tv_incomplete_apply_to.setText("Oman");
        }  else if(mincompletevisaResponseParser.data.get(position).destinationId.equalsIgnoreCase("14"))
        {
            holder.tv_incomplete_apply_to.setText("Egypt");
        }  else if(mincompletevisaResponseParser.data.get(position).destinationId.equalsIgnoreCase("20"))
        {
            holder.tv_incomplete_apply_to.setText("USA");
        }
        else if(mincompletevisaResponseParser.data.get(position).destinationId.equalsIgnoreCase("10"))
        {
            holder.tv_incomplete_apply_to.setText("Kenya");
        } else if(mincompletevisaResponseParser.data.get(position).destinationId.equalsIgnoreCase("5"))
        {
            holder.tv_incomplete_apply_to.setText("Vietnam");
        }
        else if(mincompletevisaResponseParser.data.get(position).destinationId.equalsIgnoreCase("3"))
        {
            holder.tv_incomplete_apply_to.setText("Sri Lanka");
        }
        else if(mincompletevisaResponseParser.data.get(position).destinationId.equalsIgnoreCase("22"))
        {
            holder.tv_incomplete_apply_to.setText("Saudi Arabia");
        } else if(mincompletevisaResponseParser.data.get(position).destinationId.equalsIgnoreCase("15"))
        {
            holder.tv_incomplete_apply_to.setText("Turkey");
        }
        else if(mincompletevisaResponseParser.data.get(position).destinationId.equalsIgnoreCase("17"))
        {
            holder.tv_incomplete_apply_to.setText("Georgia");
        }
        else if(mincompletevisaResponseParser.data.get(position).destinationId.equalsIgnoreCase("18"))
        {
            holder.tv_incomplete_apply_to.setText("Thailand");
        }else if(mincompletevisaResponseParser.data.get(position).destinationId.equalsIgnoreCase("21"))
        {
            holder.tv_incomplete_apply_to.setText("Russia");
        } else if(mincompletevisaResponseParser.data.get(position).destinationId.equalsIgnoreCase("12"))
        {
            holder.tv_incomplete_apply_to.setText("Azerbajan");
        }
        else if(mincompletevisaResponseParser.data.get(position).destinationId.equalsIgnoreCase("24"))
        {
            holder.tv_incomplete_apply_to.setText("Kazakhstan");
        }
        else if(mincompletevisaResponseParser.data.get(position).destinationId.equalsIgnoreCase("16"))
        {
            holder.tv_incomplete_apply_to.setText("Malaysia");
        }else if(mincompletevisaResponseParser.data.get(position).destinationId.equalsIgnoreCase("9"))
        {
            holder.tv_incomplete_apply_to.setText("Singapore");
        } else if(mincompletevisaResponseParser.data.get(position).destinationId.equalsIgnoreCase("19"))
        {
            holder.tv_incomplete_apply_to.setText("Ukrain");
        }
        // A new listener is set on every bind and replaces the one left over from the row's
        // earlier record, so a click always acts on the record bound most recently.
        holder.bt_process.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The values come from the row's TextViews rather than from data.get(position).
                // The visa_type_id text becomes the visaTypeId extra, and the destinationId text
                // chooses the target screen.
                String st_ref_no=holder.tv_incomplete_ref_no.getText().toString();
                String st_processdays=holder.visa_type_id.getText().toString();
                String st_arabic_countryofresident=holder.destinationId.getText().toString();
                String st_countryofresident_id=holder.living_in_id.getText().toString();
                String st_countryof_nationality=holder.nationality_id.getText().toString();

                // The three ids are written to SharedPref before any activity starts, so the
                // opened screen can read them. They are also written when the destination id
                // matches no branch and nothing starts.
                SharedPref.getInstance(ctx).setStringPref(SharedPref.Traveling_to_id,st_arabic_countryofresident);
                SharedPref.getInstance(ctx).setStringPref(SharedPref.Citizen_of_id,st_countryof_nationality);
                SharedPref.getInstance(ctx).setStringPref(SharedPref.Living_in_id,st_countryofresident_id);

                // Each branch opens the form screen for one destination id with the same four
                // extras: visaTypeId, Ref_no, vad_id fixed at "0" and st_otherdetails fixed at
                // "3". For example, a row with destinationId "20" shows "USA" and opens
                // Usafrompage with its own ref_no and visa_type_id.
                if (st_arabic_countryofresident.equalsIgnoreCase("1")) {
                    Intent intent=new Intent(ctx.getApplicationContext(), Uaefrompage_oneonly.class);
                    intent.putExtra("visaTypeId",st_processdays);
                    intent.putExtra("Ref_no",st_ref_no);
                    intent.putExtra("vad_id","0");
                    intent.putExtra("st_otherdetails","3");
                    // FLAG_ACTIVITY_NEW_TASK is set because the intent is built on the application
                    // context, and starting an activity from outside an Activity context requires
                    // that flag.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    ctx.startActivity(intent);

                }else if(st_arabic_countryofresident.equalsIgnoreCase("4")) {

                    // Destination "4" opens Omanfrompage.
                    Intent intent=new Intent(ctx.getApplicationContext(), Omanfrompage.class);
                    intent.putExtra("visaTypeId",st_processdays);
                    intent.putExtra("Ref_no",st_ref_no);
                    intent.putExtra("vad_id","0");
                    intent.putExtra("st_otherdetails","3");
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    ctx.startActivity(intent);
                }  else if(st_arabic_countryofresident.equalsIgnoreCase("20")) {
                    // Destination "20" opens Usafrompage.
                    Intent intent=new Intent(ctx.getApplicationContext(), Usafrompage.class);
                    intent.putExtra("visaTypeId",st_processdays);
                    intent.putExtra("Ref_no",st_ref_no);
                    intent.putExtra("vad_id","0");
                    intent.putExtra("st_otherdetails","3");
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    ctx.startActivity(intent);
                }
                else if(st_arabic_countryofresident.equalsIgnoreCase("22")) {
                    // Destination "22" opens Saudi_arabiafrompage.
                    Intent intent = new Intent(ctx.getApplicationContext(), Saudi_arabiafrompage.class);
                    intent.putExtra("visaTypeId", st_processdays);
                    intent.putExtra("Ref_no", st_ref_no);
                    intent.putExtra("vad_id", "0");
                    intent.putExtra("st_otherdetails", "3");
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    ctx.startActivity(intent);
                }else if(st_arabic_countryofresident.equalsIgnoreCase("15")) {
                    // Destination "15" opens Turkeyfrompage.
                    Intent intent = new Intent(ctx.getApplicationContext(), Turkeyfrompage.class);
                    intent.putExtra("visaTypeId", st_processdays);
                    intent.putExtra("Ref_no", st_ref_no);
                    intent.putExtra("vad_id", "0");
                    intent.putExtra("st_otherdetails", "3");
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    ctx.startActivity(intent);
                }
                else if(st_arabic_countryofresident.equalsIgnoreCase("17")) {
                    // Destination "17" opens Georgiafrompage.
                    Intent intent = new Intent(ctx.getApplicationContext(), Georgiafrompage.class);
                    intent.putExtra("visaTypeId", st_processdays);
                    intent.putExtra("Ref_no", st_ref_no);
                    intent.putExtra("vad_id", "0");
                    intent.putExtra("st_otherdetails", "3");
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    ctx.startActivity(intent);
                }
                else if(st_arabic_countryofresident.equalsIgnoreCase("18")) {
                    // Destination "18" opens Thailandfrompage.
                    Intent intent = new Intent(ctx.getApplicationContext(), Thailandfrompage.class);
                    intent.putExtra("visaTypeId", st_processdays);
                    intent.putExtra("Ref_no", st_ref_no);
                    intent.putExtra("vad_id", "0");
                    intent.putExtra("st_otherdetails", "3");
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    ctx.startActivity(intent);
                }
                else if(st_arabic_countryofresident.equalsIgnoreCase("21")) {
                    // Destination "21" opens Russiafrompage.
                    Intent intent = new Intent(ctx.getApplicationContext(), Russiafrompage.class);
                    intent.putExtra("visaTypeId", st_processdays);
                    intent.putExtra("Ref_no", st_ref_no);
                    intent.putExtra("vad_id", "0");
                    intent.putExtra("st_otherdetails", "3");
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    ctx.startActivity(intent);
                }
                else if(st_arabic_countryofresident.equalsIgnoreCase("12")) {
                    // Destination "12" opens Azerbajanfrompage.
                    Intent intent = new Intent(ctx.getApplicationContext(), Azerbajanfrompage.class);
                    intent.putExtra("visaTypeId", st_processdays);
                    intent.putExtra("Ref_no", st_ref_no);
                    intent.putExtra("vad_id", "0");
                    intent.putExtra("st_otherdetails", "3");
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    ctx.startActivity(intent);
                }
                else if(st_arabic_countryofresident.equalsIgnoreCase("24")) {
                    // Destination "24" opens Kazakhstanfrompage.
                    Intent intent = new Intent(ctx.getApplicationContext(), Kazakhstanfrompage.class);
                    intent.putExtra("visaTypeId", st_processdays);
                    intent.putExtra("Ref_no", st_ref_no);
                    intent.putExtra("vad_id", "0");
                    intent.putExtra("st_otherdetails", "3");
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    ctx.startActivity(intent);
                }
                else if(st_arabic_countryofresident.equalsIgnoreCase("16")) {
                    // Destination "16" opens Malaysiafrompage.
                    Intent intent = new Intent(ctx.getApplicationContext(), Malaysiafrompage.class);
                    intent.putExtra("visaTypeId", st_processdays);
                    intent.putExtra("Ref_no", st_ref_no);
                    intent.putExtra("vad_id", "0");
                    intent.putExtra("st_otherdetails", "3");
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    ctx.startActivity(intent);
                }
                else if(st_arabic_countryofresident.equalsIgnoreCase("9")) {
                    // Destination "9" opens Singaporefrompage.
                    Intent intent = new Intent(ctx.getApplicationContext(), Singaporefrompage.class);
                    intent.putExtra("visaTypeId", st_processdays);
                    intent.putExtra("Ref_no", st_ref_no);
                    intent.putExtra("vad_id", "0");
                    intent.putExtra("st_otherdetails", "3");
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    ctx.startActivity(intent);
                }
                else if(st_arabic_countryofresident.equalsIgnoreCase("19")) {
                    // Destination "19" opens Ukrainfrompage.
                    Intent intent = new Intent(ctx.getApplicationContext(), Ukrainfrompage.class);
                    intent.putExtra("visaTypeId", st_processdays);
                    intent.putExtra("Ref_no", st_ref_no);
                    intent.putExtra("vad_id", "0");
                    intent.putExtra("st_otherdetails", "3");
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    ctx.startActivity(intent);
                }  else if(st_arabic_countryofresident.equalsIgnoreCase("14")) {
                    // Destination "14" opens Egyptfrompage.
                    Intent intent = new Intent(ctx.getApplicationContext(), Egyptfrompage.class);
                    intent.putExtra("visaTypeId", st_processdays);
                    intent.putExtra("Ref_no", st_ref_no);
                    intent.putExtra("vad_id", "0");
                    intent.putExtra("st_otherdetails", "3");
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    ctx.startActivity(intent);
                }
                else if(st_arabic_countryofresident.equalsIgnoreCase("10")) {
                    // Destination "10" opens Kenyafrompage.
                    Intent intent = new Intent(ctx.getApplicationContext(), Kenyafrompage.class);
                    intent.putExtra("visaTypeId", st_processdays);
                    intent.putExtra("Ref_no", st_ref_no);
                    intent.putExtra("vad_id", "0");
                    intent.putExtra("st_otherdetails", "3");
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    ctx.startActivity(intent);
                } else if(st_arabic_countryofresident.equalsIgnoreCase("5")) {
                    // Destination "5" opens Vietnamfrompage.
                    Intent intent = new Intent(ctx.getApplicationContext(), Vietnamfrompage.class);
                    intent.putExtra("visaTypeId", st_processdays);
                    intent.putExtra("Ref_no", st_ref_no);
                    intent.putExtra("vad_id", "0");
                    intent.putExtra("st_otherdetails", "3");
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    ctx.startActivity(intent);
                }
                else if(st_arabic_countryofresident.equalsIgnoreCase("3")) {
                    // Destination "3" opens Srilankafrompage. The ids handled here are the same
                    // set of ids that get a label in getView, so every labelled row has a screen
                    // to open.
                    Intent intent = new Intent(ctx.getApplicationContext(), Srilankafrompage.class);
                    intent.putExtra("visaTypeId", st_processdays);
                    intent.putExtra("Ref_no", st_ref_no);
                    intent.putExtra("vad_id", "0");
                    intent.putExtra("st_otherdetails", "3");
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    ctx.startActivity(intent);
                }

            }
        });

 // The returned view is the one the ListView recycles and passes back as view on a later call.
 return view;
    }
    /**
     * Caches the row's child views once per inflated row. The id TextViews carry the values that
     * the button listener needs at click time.
     */
    public  class ViewHolder{
     TextView tv_incomplete_ref_no,tv_incomplete_traveldate,tv_incomplete_visatype,tv_incomplete_apply_to,visa_type_id,living_in_id,destinationId,nationality_id,tv_incomplete_applicationname;
     LinearLayout L1_e;
     Button bt_process;
    }


}
