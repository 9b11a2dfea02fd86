/*
 * Binds each applicant record from an ApplicationdetailsResponseParser's data list to a
 * collapsible list row. getCount and getView read that list directly on every call, so the adapter
 * holds no copy of its own, and each row is rebuilt from the record at its position. Rows are
 * recycled through a ViewHolder tag, and every bind resets the row to its collapsed state and
 * reattaches click handlers bound to the current position. The delete image hands the record's
 * Application_id back to the hosting India_Paymentpage, which performs the removal.
 */
package com.ralvotra.visa.visa_app;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ralvotra.visa.visa_app.Respone_prame.ApplicationdetailsResponseParser;

class ApplicationdetailsAdapter extends BaseAdapter {
    /**
     * Must be an India_Paymentpage activity, because the delete handler casts it to that type; any
     * other context makes a delete click throw ClassCastException. It also supplies the layout
     * inflater.
     */
    Context ctx;
    /**
     * Source of every row; its data list is read live on each call rather than copied.
     */
    ApplicationdetailsResponseParser mApplicationdetailsResponseParser;
    String st_govt_fee1;
    String st_service_fee1;

    /**
     * Caches a row's child views so findViewById runs once per inflated row; it is stored as the
     * row's tag and read back when that row is recycled.
     */
    public class ViewHolder {
        ImageView img_del;
        ImageView img_edit;
        ImageView img_hide;
        RelativeLayout img_hide_r;
        ImageView img_view;
        RelativeLayout img_view_r;
        LinearLayout l1_main;
        LinearLayout li_view;
        TextView tv_applicationapply_date;
        TextView tv_applicationbirth_date;
        TextView tv_applicationgender;
        TextView tv_applicationid;
        TextView tv_applicationname;
        TextView tv_applicationname_r;
        TextView tv_applicationname_r2;
        TextView tv_applicationpassport_no;
        TextView tv_destinationId;
        TextView tv_living_in_id;
        TextView tv_nationality_id;
        TextView tv_reference_number;
        TextView tv_visatype_id;

        public ViewHolder() {
        }
    }


    public ApplicationdetailsAdapter(Context ctx2, ApplicationdetailsResponseParser mApplicationdetailsResponseParser2, String fee, String service_fee) {
        this.ctx = ctx2;
        this.mApplicationdetailsResponseParser = mApplicationdetailsResponseParser2;
        this.st_govt_fee1 = fee;
        this.st_service_fee1 = service_fee;
    }

    public int getCount() {
        return this.mApplicationdetailsResponseParser.data.size();
    }

    /**
     * Returns the position itself boxed as an Integer, not the record; callers that need the
     * record must index the parser's data list.
     */
    public Object getItem(int position) {
        return Integer.valueOf(position);
    }

    /**
     * The position doubles as the id, so an item's id changes when records before it are removed.
     */
    public long getItemId(int position) {
        return (long) position;
    }

    public View getView(final int position, View convertView, ViewGroup viewParent) {
        ViewHolder holder;
        // A null convertView means no row is available for reuse, so a new row is inflated and its
        // views are looked up and cached; otherwise the cached holder comes back from the tag.
        if (convertView == null) {
            final ViewHolder holder2 = new ViewHolder();
            convertView = ((LayoutInflater) this.ctx.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.applicationdetailslist, null);
            holder2.img_view = (ImageView) convertView.findViewById(R.id.Imageplus);
            holder2.img_hide = (ImageView) convertView.findViewById(R.id.Imageminus);
            holder2.img_view_r = (RelativeLayout) convertView.findViewById(R.id.Imageplus_r);
            holder2.img_hide_r = (RelativeLayout) convertView.findViewById(R.id.Imageminus_r);
            holder2.tv_applicationname = (TextView) convertView.findViewById(R.id.tv_applicationname);
            holder2.tv_applicationname_r = (TextView) convertView.findViewById(R.id.tv_applicationname_r);
            holder2.tv_applicationname_r2 = (TextView) convertView.findViewById(R.id.tv_applicationname_r2);
            holder2.tv_applicationid = (TextView) convertView.findViewById(R.id.tv_application_id);
            holder2.tv_reference_number = (TextView) convertView.findViewById(R.id.tv_reference_number);
            holder2.tv_applicationid = (TextView) convertView.findViewById(R.id.tv_application_id);
            holder2.tv_nationality_id = (TextView) convertView.findViewById(R.id.tv_nationality_id);
            holder2.tv_living_in_id = (TextView) convertView.findViewById(R.id.tv_living_in_id);
            holder2.tv_destinationId = (TextView) convertView.findViewById(R.id.tv_destinationId);
            holder2.tv_visatype_id = (TextView) convertView.findViewById(R.id.tv_visatype_id);
            holder2.tv_applicationgender = (TextView) convertView.findViewById(R.id.tv_applicationgender);
            holder2.tv_applicationapply_date = (TextView) convertView.findViewById(R.id.tv_applicationapply_date);
            holder2.tv_applicationbirth_date = (TextView) convertView.findViewById(R.id.tv_applicationbirth_date);
            holder2.tv_applicationpassport_no = (TextView) convertView.findViewById(R.id.tv_applicationpassport_no);
            holder2.img_del = (ImageView) convertView.findViewById(R.id.img_del);
            holder2.img_edit = (ImageView) convertView.findViewById(R.id.img_edit);
            holder2.li_view = (LinearLayout) convertView.findViewById(R.id.R2_e);
            holder2.l1_main = (LinearLayout) convertView.findViewById(R.id.Rl);
            convertView.setTag(holder2);
            holder = holder2;
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // With exactly one record the delete image is hidden, so this list never offers to remove
        // the last remaining applicant. The else branch must reset it to visible, because a
        // recycled row may still carry GONE from an earlier bind.
        if (this.mApplicationdetailsResponseParser.data.size() == 1) {
            holder.img_del.setVisibility(View.GONE);
        } else {
            holder.img_del.setVisibility(View.VISIBLE);
        }
        // Joins first, middle and last name with single spaces, so an empty middle name leaves two
        // spaces: "A", "", "B" gives "A  B". The same text fills all three name views.
        String st_name = String.valueOf(this.mApplicationdetailsResponseParser.data.get(position).Application_first_name) + " " + this.mApplicationdetailsResponseParser.data.get(position).Application_middle_name + " " + this.mApplicationdetailsResponseParser.data.get(position).Application_last_name;
        holder.tv_applicationname.setText(st_name);
        holder.tv_applicationname_r.setText(st_name);
        holder.tv_applicationname_r2.setText(st_name);
        String st_gender = this.mApplicationdetailsResponseParser.data.get(position).Application_gender;
        String st_gender2 = "";
        // Accepts letter, digit or word codes, ignoring case: "m", "1" or "MALE" show Male, "F",
        // "2" or "female" show Female, and anything else, such as "X", leaves the gender view
        // blank.
        if (st_gender.equalsIgnoreCase("M") || st_gender.equalsIgnoreCase("1") || st_gender.equalsIgnoreCase("Male")) {
            st_gender2 = "Male";
        } else if (st_gender.equalsIgnoreCase("F") || st_gender.equalsIgnoreCase("2") || st_gender.equalsIgnoreCase("Female")) {
            st_gender2 = "Female";
        }
        holder.tv_applicationgender.setText(st_gender2);
        holder.tv_applicationapply_date.setText(this.mApplicationdetailsResponseParser.data.get(position).arrival_date);
        holder.tv_applicationbirth_date.setText(this.mApplicationdetailsResponseParser.data.get(position).Application_date_of_birth);
        holder.tv_applicationpassport_no.setText(this.mApplicationdetailsResponseParser.data.get(position).Application_passport_number);
        holder.tv_applicationid.setText(this.mApplicationdetailsResponseParser.data.get(position).Application_id);
        holder.tv_reference_number.setText(this.mApplicationdetailsResponseParser.data.get(position).Application_ref_no);
        holder.tv_nationality_id.setText(this.mApplicationdetailsResponseParser.data.get(position).nationality_id);
        holder.tv_living_in_id.setText(this.mApplicationdetailsResponseParser.data.get(position).living_in_id);
        holder.tv_destinationId.setText(this.mApplicationdetailsResponseParser.data.get(position).destinationId);
        holder.tv_visatype_id.setText(this.mApplicationdetailsResponseParser.data.get(position).visa_type_id);
        // The listener is replaced on every bind so it captures this call's position; a listener
        // kept from an earlier bind of a recycled row would delete the wrong record.
        holder.img_del.setOnClickListener(new View.OnClickListener() {
            public void onClick(View arg0) {
                ((India_Paymentpage) ctx).removeItemFromList(mApplicationdetailsResponseParser.data.get(position).Application_id);
            }
        });
        // Final copy of the holder so the anonymous listeners below can capture it.
        final ViewHolder finalHolder = holder;
        // Every bind starts collapsed because expansion is not stored per position; without this
        // reset a recycled row would show another applicant's expanded details.
        holder.li_view.setVisibility(View.GONE);
        holder.img_view.setVisibility(View.VISIBLE);
        holder.img_hide.setVisibility(View.GONE);
        holder.img_view_r.setVisibility(View.VISIBLE);
        holder.img_hide_r.setVisibility(View.GONE);
        // The plus and minus images and their RelativeLayout wrappers form two parallel toggles.
        // Each of the four handlers sets all five views, so both toggles stay in step: li_view
        // shown with a minus control, or li_view hidden with a plus control.
        holder.img_view.setOnClickListener(new View.OnClickListener() {
            public void onClick(View arg0) {
                finalHolder.li_view.setVisibility(View.VISIBLE);
                finalHolder.img_view.setVisibility(View.GONE);
                finalHolder.img_hide.setVisibility(View.VISIBLE);
                finalHolder.img_view_r.setVisibility(View.GONE);
                finalHolder.img_hide_r.setVisibility(View.VISIBLE);
            }
        });
        // Collapses the row back to the same state set at the top of this bind.
        holder.img_hide.setOnClickListener(new View.OnClickListener() {
            public void onClick(View arg0) {
                finalHolder.li_view.setVisibility(View.GONE);
                finalHolder.img_view.setVisibility(View.VISIBLE);
                finalHolder.img_hide.setVisibility(View.GONE);
                finalHolder.img_view_r.setVisibility(View.VISIBLE);
                finalHolder.img_hide_r.setVisibility(View.GONE);
            }
        });
        // Same expand action as img_view, triggered from its RelativeLayout wrapper.
        holder.img_view_r.setOnClickListener(new View.OnClickListener() {
            public void onClick(View arg0) {
                finalHolder.li_view.setVisibility(View.VISIBLE);
                finalHolder.img_view.setVisibility(View.GONE);
                finalHolder.img_hide.setVisibility(View.VISIBLE);
                finalHolder.img_view_r.setVisibility(View.GONE);
                finalHolder.img_hide_r.setVisibility(View.VISIBLE);
            }
        });
        // Same collapse action as img_hide, triggered from its RelativeLayout wrapper.
        holder.img_hide_r.setOnClickListener(new View.OnClickListener() {
            public void onClick(View arg0) {
                finalHolder.li_view.setVisibility(View.GONE);
                finalHolder.img_view.setVisibility(View.VISIBLE);
                finalHolder.img_hide.setVisibility(View.GONE);
                finalHolder.img_view_r.setVisibility(View.VISIBLE);
                finalHolder.img_hide_r.setVisibility(View.GONE);
            }
        });

        return convertView;
    }
}
