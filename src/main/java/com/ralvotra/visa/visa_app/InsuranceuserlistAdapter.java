/*
 * Binds a list of Insuranceusertlist traveller records to list rows, showing each record's first
 * name, nationality id, date of birth and passport number. The constructor keeps the caller's list
 * and gets a layout inflater from the context. getCount reports the list size. getView inflates a
 * row only when no recycled view is passed in, caches the row's child views in a ViewHolder stored
 * as the view's tag, and then fills the fields from the record at that position.
 */
package com.ralvotra.visa.visa_app;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ralvotra.visa.visa_app.Respone_prame.incompletevisaResponseParser;

import java.util.ArrayList;

public class InsuranceuserlistAdapter extends BaseAdapter {
	Context ctx;
	incompletevisaResponseParser mincompletevisaResponseParser;
	LayoutInflater inflater;
	ArrayList<Insuranceusertlist> replacementlist;

	public InsuranceuserlistAdapter(Context ctx,
			ArrayList<Insuranceusertlist> replacementlist) {
		this.ctx = ctx;
		this.mincompletevisaResponseParser = mincompletevisaResponseParser;
		this.replacementlist = replacementlist;
		inflater = (LayoutInflater) ctx
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

	}

	@Override
	public int getCount() {
		// The list must not be null; its size sets how many positions getView is asked to fill.
		return replacementlist.size();
	}

	@Override
	public Object getItem(int arg0) {

		return arg0;
	}

	@Override
	public long getItemId(int position) {

		// The id is just the position, so it follows the row's place in the list and not the
		// record itself.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		ViewHolder holder;
		if (convertView == null) {

			convertView = inflater.inflate(
					R.layout.insuranceuserlist_rows, null);
			holder = new ViewHolder();

			holder.et_User_Name = (EditText) convertView
					.findViewById(R.id.et_User_Name);
			holder.et_User_Nationality = (EditText) convertView.findViewById(R.id.et_User_Nationality);
			holder.et_DOB = (TextView) convertView.findViewById(R.id.et_DOB);
			holder.bt_DOB = (ImageView) convertView.findViewById(R.id.bt_DOB);
			holder.et_User_PassportNo = (EditText) convertView.findViewById(R.id.et_User_PassportNo);
			holder.Rl_DOB1 = (RelativeLayout) convertView.findViewById(R.id.Rl_DOB1);
			convertView.setTag(holder);
		}
		else  
		{
			// A recycled row carries the holder that was attached as its tag when it was first
			// inflated, so no findViewById lookups are repeated.
			holder = (ViewHolder) convertView.getTag();
	
		}
		Insuranceusertlist traveller = replacementlist.get(position);
		// All four fields are rewritten on every call, including for recycled rows, so a reused
		// row never keeps the previous traveller's text.
		holder.et_User_Name.setText(traveller.getfirst_name());
		holder.et_User_Nationality.setText(traveller.getnationality_id());
		holder.et_DOB.setText(traveller.getdate_of_birth());
		holder.et_User_PassportNo.setText(traveller.getpassport_number());
		return convertView;
	}

	public class ViewHolder {
		EditText et_User_Nationality, et_User_Name, et_User_PassportNo;
		TextView et_DOB;
		ImageView bt_DOB;
		RelativeLayout Rl_DOB1;
	}

}
