package com.ralvotra.visa.visa_app;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.wifi.WifiManager;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.format.Formatter;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemSelectedListener;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.ralvotra.visa.visa_app.Internetfile.Internetconnectioncheck;
import com.ralvotra.visa.visa_app.Internetfile.ServiceCall;
import com.ralvotra.visa.visa_app.Internetfile.ServiceCallget;
import com.ralvotra.visa.visa_app.Internetfile.SharedPref;
import com.ralvotra.visa.visa_app.Respone_prame.BirthcountryResponseParser;
import com.ralvotra.visa.visa_app.Respone_prame.IssuecountryResponseParser;
import com.ralvotra.visa.visa_app.Respone_prame.Marital_statusResponseParser;
import com.ralvotra.visa.visa_app.Respone_prame.ReligionResponseParser;
import com.ralvotra.visa.visa_app.Respone_prame.arrivalportResponseParser;
import com.ralvotra.visa.visa_app.Respone_prame.arrivingfromuaeResponseParser;
import com.ralvotra.visa.visa_app.Respone_prame.checkotherdetailsResponseParser;
import com.ralvotra.visa.visa_app.Respone_prame.editapplicationResponseParser;
import com.ralvotra.visa.visa_app.Respone_prame.emiratesResponseParser;
import com.ralvotra.visa.visa_app.Respone_prame.faithuaeResponseParser;
import com.ralvotra.visa.visa_app.Respone_prame.sponsornationalityResponseParser;
import com.ralvotra.visa.visa_app.Respone_prame.sponsorrelationshipResponseParser;
import com.ralvotra.visa.visa_app.Respone_prame.sponsortypeinGCCResponseParser;
import com.ralvotra.visa.visa_app.Respone_prame.uaesave2ResponseParser;
import com.ralvotra.visa.visa_app.SpinnerSearchable.ArrivalportSearchableSpinner;
import com.ralvotra.visa.visa_app.SpinnerSearchable.ArrivingfromuaeSearchableSpinner;
import com.ralvotra.visa.visa_app.SpinnerSearchable.BirthcountryuaeSearchableSpinner;
import com.ralvotra.visa.visa_app.SpinnerSearchable.EmiratesSearchableSpinner;
import com.ralvotra.visa.visa_app.SpinnerSearchable.FaithuaeSearchableSpinner;
import com.ralvotra.visa.visa_app.SpinnerSearchable.IssuecountrySearchableSpinner;
import com.ralvotra.visa.visa_app.SpinnerSearchable.MaritalstatusSearchableSpinner;
import com.ralvotra.visa.visa_app.SpinnerSearchable.ReligionSearchableSpinner;
import com.ralvotra.visa.visa_app.SpinnerSearchable.SponsorgcctypeSearchableSpinner;
import com.ralvotra.visa.visa_app.SpinnerSearchable.SponsornationalitySearchableSpinner;
import com.ralvotra.visa.visa_app.SpinnerSearchable.SponsorrelationshipSearchableSpinner;

import es.dmoral.toasty.Toasty;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Calendar;

import org.apache.http.entity.StringEntity;

/**
 * Plain Activity that drives its five date pickers through the managed-dialog calls showDialog and
 * onCreateDialog, and each server call through its own inner AsyncTask subclass; every task reads
 * and writes this Activity's fields directly, so all state shared between requests, listeners and
 * validation lives in the fields below.
 */
public class Uaefrompage2 extends Activity
{
	/**
	 * Each parser field keeps the last reply its task decoded; the task's onPostExecute tests it
	 * for null and for responseCode, then builds the matching adapter from it. Only the save task
	 * resets its field on a parse error, so for the other tasks a malformed reply leaves whatever
	 * an earlier run of the same task stored, and on a first run that is null.
	 */
	private BirthcountryResponseParser mBirthcountryResponseParser;
	private checkotherdetailsResponseParser mcheckotherdetailsResponseParser;
	private ReligionResponseParser mReligionResponseParser;
	private Marital_statusResponseParser mMarital_statusResponseParser;
	private IssuecountryResponseParser mIssuecountryResponseParser;
	private sponsortypeinGCCResponseParser msponsortypeinGCCResponseParser;
	private sponsornationalityResponseParser msponsornationalityResponseParser;
	private sponsorrelationshipResponseParser msponsorrelationshipResponseParser;
	private arrivingfromuaeResponseParser marrivingfromuaeResponseParser;
	private faithuaeResponseParser mfaithuaeResponseParser;
	private emiratesResponseParser memiratesResponseParser;
	private arrivalportResponseParser marrivalportResponseParser;
	private uaesave2ResponseParser muaesave2ResponseParser;
	private editapplicationResponseParser meditapplicationResponseParser;
	/**
	 * The searchable spinners are filled only by the lookup tasks; each selection listener copies
	 * the chosen row's hidden id into a String field, and that field, not the spinner itself, is
	 * what validation and the save request read.
	 */
	ArrivingfromuaeSearchableSpinner sp_Arriving_From;
	ArrivalportSearchableSpinner sp_Port_of_Arrival;
	EmiratesSearchableSpinner sp_Emirate;
	MaritalstatusSearchableSpinner sp_marital_status;
	FaithuaeSearchableSpinner sp_Faith;
	BirthcountryuaeSearchableSpinner sp_birth_country;
	Spinner sp_gender;
	ReligionSearchableSpinner sp_religion;
	IssuecountrySearchableSpinner sp_issuing_country;
	SponsorgcctypeSearchableSpinner sp_Sponsor_Type_in_GCC;
	SponsornationalitySearchableSpinner sp_Sponsor_Nationality;
	SponsorrelationshipSearchableSpinner sp_Sponsor_Relationship;
	/**
	 * Adapters are rebuilt from the fresh parser on every successful reply and replace the
	 * spinner's previous adapter. The task fields only remember the most recently started
	 * instance; an AsyncTask instance can be executed once, so every trigger creates a new one.
	 */
	birthcountryuaeAdapter mbirthcountryuaeAdapter;
	birthcountryItemSync mbirthcountryItemAsync;
	checkotherdetailsItemSync mcheckotherdetailsItemAsync;
	religionAdapter mreligionAdapter;
	religionItemSync mreligionItemAsync;
	Marital_statusAdapter mMarital_statusAdapter;
	marital_statusItemSync mmarital_statusItemAsync;
	IssuecountryAdapter mIssuedcountryAdapter;
	issuing_countryItemSync missuing_countryItemAsync;
	sponsortypeinGCCAdapter msponsortypeinGCCAdapter;
	sponsortypeinGCCItemSync msponsortypeinGCCItemAsync;
	sponsornationalityAdapter msponsornationalityAdapter;
	sponsornationalityItemSync msponsornationalityItemAsync;
	sponsorrelationshipAdapter msponsorrelationshipAdapter;
	sponsorrelationshipItemSync msponsorrelationshipItemAsync;
	arrivingfromuaeAdapter marrivingfromuaeAdapter;
	arrivingfromItemSync marrivingfromItemAsync;
	faithuaeAdapter mfaithuaeAdapter;
	faithuaeItemSync mfaithuaeItemAsync;
	emiratesAdapter memiratesAdapter;
	emiratesItemSync memiratesItemAsync;
	uaesave2ItemSync muaesave2ItemAsync;
	editapplicationItemSync meditapplicationItemAsync;
	arrivalportAdapter marrivalportAdapter;
	arrivalportItemSync marrivalportItemAsync;
	/**
	 * Text fields are read twice: by the Save handler to decide whether to submit, and again on
	 * the save task's worker thread to build the request, so the request carries whatever they
	 * hold at that moment, including fields that validation did not require.
	 */
	EditText et_first_name, et_last_name, et_birth_place, et_fathername, et_mothername, et_husbandname, et_passport_no, et_passport_issued_place, et_middle_name, et_eduction, et_profession, et_Sponsor_Name, et_Sponsor_Address, et_Sponsor_Contact_Number, et_Sponsor_Proof_ID;
	/**
	 * Date fields are TextViews, filled either by a picker listener as year-MM-dd text or by the
	 * edit prefill with the server's string as received; validation only checks that they are not
	 * empty and the save request sends the text unchanged.
	 */
	TextView et_date_of_birth, et_issuing_date, et_expiry_date, et_GCC_issuing_date, et_GCC_expiry_date;
	ImageView img_date_of_birth, img_issuing_date, img_expiry_date, img_GCC_issuing_date, img_GCC_expiry_date, img_back_h;
	/**
	 * These are shared by all five pickers, and every pick overwrites them, so a picker opened
	 * later starts from the last pick. pMonth holds the 1-based month; the pickers are given it
	 * 0-based. pMonth1 and pDay1 are the zero-padded text of the last pick.
	 */
	private int pYear;
	private int pMonth;
	private int pDay;
	private String pMonth1;
	private String pDay1;
	Button bt_back, bt_save;
	/**
	 * Section visibility rules: L1_family_husband_name shows only when marital_status_id and
	 * gender_id are both "2", Rl_otherdetails follows the extra-details check,
	 * Rl_otherestablishment shows for sponsor type "1", and Rl_otherGccCitizenandresiden for
	 * sponsor types "2" and "3".
	 */
	RelativeLayout L1_family_husband_name, Rl_passport_issued_date1, Rl_passport_expiry_date1, Rl_GCC_issued_date1, Rl_GCC_expiry_date1, Rl_date_of_birth1, Rl_back, Rl_otherdetails, Rl_otherGccCitizenandresiden;
	/**
	 * Show/hide pairs wrap the searchable spinners: in edit mode each show row is made visible and
	 * its hide row gone, and tapping a show row swaps them and opens the spinner's list.
	 */
	RelativeLayout Rl_gender_show, Rl_gender_hide, Rl_birth_country_show, Rl_birth_country_hide, Rl_religion_show, Rl_marital_status_show, Rl_marital_status_hide, Rl_religion_hide, Rl_passport_issued_country_show, Rl_passport_issued_country_hide, Rl_Sponsor_Type_in_GCC_show, Rl_Sponsor_Type_in_GCC_hide, Rl_Sponsor_Nationality_show, Rl_Sponsor_Nationality_hide, Rl_Sponsor_Relationship_show, Rl_Sponsor_Relationship_hide, Rl_Arriving_From_show, Rl_Arriving_From_hide, Rl_Faith_show, Rl_Faith_hide, Rl_Emirate_show, Rl_Emirate_hide, Rl_Port_of_Arrival_show, Rl_Port_of_Arrival_hide, Rl_otherestablishment;
	/**
	 * Every Save tap sets all of these error labels to GONE first; the only one the Save handler
	 * turns visible again is st_error_Sponsor_Name, and all other failures are reported with a
	 * toast.
	 */
	TextView st_error_first_name, st_error_middle_name, st_error_last_name, st_error_date_of_birth, st_error_issuing_date, st_error_expiry_date;
	TextView st_error_eduction, st_error_profession, st_error_Sponsor_Type_in_GCC, st_error_Sponsor_Name, st_error_Sponsor_Address;
	TextView st_error_Sponsor_Proof_ID, st_error_GCC_issued_date, st_error_GCC_expiry_date, st_error_Arriving_From, st_error_Port_of_Arrival, st_error_Faith, st_error_Emirate;
	TextView st_error_Sponsor_Nationality, st_error_Sponsor_Relationship, st_error_Sponsor_Contact_Number, st_error_passport_no, st_error_passport_issued_place, st_error_gender, st_error_birth_country, st_error_birth_place, st_error_fathername, st_error_mothername, st_error_religion, st_error_marital_status, st_error_issuing_country;
	/**
	 * Ref_no and st_visaTypeId come from the launching Intent and are forwarded unchanged to the
	 * first page on Back and to the upload screen after a save; Ref_no is also sent by the edit
	 * lookup.
	 */
	String st_service_fee, st_govt_fee, amount, st_countrytype, st_visaTypeId, Ref_no;
	/**
	 * tv_vedid_e1 and tv_Refno_e1 double as storage: the save and edit requests read the applicant
	 * id and reference number back from their text. The tv_*11 labels receive the display name of
	 * a prefilled selection when a lookup reply contains its id.
	 */
	TextView tv_vedid_e1, tv_Refno_e1, tv_gender11, tv_birth_country11, tv_religion11, tv_marital_status11, tv_passport_issued_country11, tv_Sponsor_Type_in_GCC11, tv_Sponsor_Nationality11, tv_Sponsor_Relationship11, tv_Faith11, tv_Arriving_From11, tv_Emirate11, tv_Port_of_Arrival11;
	/**
	 * Every selection id starts as "0", which validation treats as nothing chosen. st_otherdetails
	 * is the mode passed in by the caller, with "1" and "2" handled in onCreate, while
	 * st_otherdetails_1 is set by the extra-details check and gates the GCC section, its
	 * validation and the faith lookup.
	 */
	String vad_id = "0", addmore, religion_name, st_otherdetails = "0", st_otherdetails_1 = "0", gender_id = "0", birth_country_id = "0", religion_id = "0", marital_status_id = "0", issuing_country_id = "0", arrivalport_id = "0", emirates_id = "0", faithuae_id = "0", arrivingfrom_id = "0";
	/**
	 * Sponsor nationality and relationship ids are forced back to "0" when sponsor type "1" is
	 * picked, so a value chosen earlier under type "2" or "3" is not sent with a type "1" save.
	 */
	String sponsortypeinGCCI_id = "0", Sponsor_Nationality_id = "0", Sponsor_Relationship_id = "0";
	/**
	 * Connectivity is sampled once in onCreate; Lodingdata and the edit branch rely on this
	 * snapshot, and later changes in connection state are not seen by this page.
	 */
	boolean check = false;
	/**
	 * The two gender lists are parallel: position i pairs a label with its id, and position 0 is a
	 * placeholder with id "0" so an untouched gender spinner fails validation.
	 */
	ArrayList<String> gendertype_ar = new ArrayList<String>();
	ArrayList<String> gendertype_id_ar = new ArrayList<String>();
	final String emailPattern = "[a-zA-Z0-9._-]+@[a-z]+\\.+[a-z]+";
	/**
	 * Built from the two gender lists; the gender listener reads each selected row's id from its
	 * child view with R.id.id.
	 */
	gendertypeAdapter adaptergendertype1;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.uaeform2);
		// getExtras returns null when the Intent carries no extras, so this page must be started
		// with at least one extra or the first getString call throws. Each key is optional: a
		// missing one keeps the field's default, leaving Ref_no null, vad_id "0" and
		// st_otherdetails "0".
		Bundle bundle = this.getIntent().getExtras();
		if (bundle.getString("Ref_no") != null)
		{
			Ref_no = bundle.getString("Ref_no");
		}
		if (bundle.getString("visaTypeId") != null)
		{
			st_visaTypeId = bundle.getString("visaTypeId");
		}
		if (bundle.getString("vad_id") != null)
		{
			vad_id = bundle.getString("vad_id");
		}
		if (bundle.getString("st_otherdetails") != null)
		{
			st_otherdetails = bundle.getString("st_otherdetails");
		}
		// The header include supplies the logo, which returns to the main menu and finishes this
		// page, and a back image that is hidden here; the Back button further down is the way back
		// to the first form page.
		View v1 = findViewById(R.id.test1);
		ImageView mImageLogo = (ImageView) v1.findViewById(R.id.imagelogo);
		mImageLogo.setOnClickListener(new View.OnClickListener()
		{
			public void onClick(View v)
			{
				Intent nextScreen = new Intent(getApplicationContext(), Mainpage_withslidermenu.class);
				startActivity(nextScreen);
				finish();
			}
		});
		img_back_h = (ImageView) v1.findViewById(R.id.imageback);
		img_back_h.setVisibility(View.GONE);
		L1_family_husband_name = (RelativeLayout) findViewById(R.id.L1_family_husband_name);
		// The shared picker fields start at today with the month kept 1-based, so pickers 0, 1, 3
		// and 4 open on today until the first pick overwrites these values.
		Calendar currentDate = Calendar.getInstance();
		pYear = currentDate.get(Calendar.YEAR);
		pMonth = currentDate.get(Calendar.MONTH) + 1;
		pDay = currentDate.get(Calendar.DAY_OF_MONTH);
		gendertype_ar.add("Select Gender");
		gendertype_ar.add("Male");
		gendertype_ar.add("Female");
		gendertype_id_ar.add("0");
		gendertype_id_ar.add("1");
		gendertype_id_ar.add("2");
		check = Internetconnectioncheck.isNetworkAvaliable(getApplicationContext());
		Rl_otherdetails = (RelativeLayout) findViewById(R.id.L1_otherdetails);
		Rl_otherGccCitizenandresiden = (RelativeLayout) findViewById(R.id.L1_otherGccCitizenandresiden);
		Rl_otherestablishment = (RelativeLayout) findViewById(R.id.L1_otherestablishment);
		tv_vedid_e1 = (TextView) findViewById(R.id.tv_vedid_e1);
		tv_Refno_e1 = (TextView) findViewById(R.id.tv_Refno_e1);
		// The reference number is shown before any request runs because the save task reads ref_no
		// back from this TextView rather than from the Ref_no field.
		tv_Refno_e1.setText(Ref_no);
		st_error_first_name = (TextView) findViewById(R.id.tv_error_firstname);
		st_error_middle_name = (TextView) findViewById(R.id.tv_error_m_name);
		st_error_last_name = (TextView) findViewById(R.id.tv_error_l_name);
		st_error_date_of_birth = (TextView) findViewById(R.id.tv_error_date_of_birth);
		st_error_issuing_date = (TextView) findViewById(R.id.tv_error_passport_issued_date);
		st_error_expiry_date = (TextView) findViewById(R.id.tv_error_passport_expiry_date);
		st_error_passport_no = (TextView) findViewById(R.id.tv_error_passport_no);
		st_error_passport_issued_place = (TextView) findViewById(R.id.tv_error_passport_issued_place);
		st_error_birth_place = (TextView) findViewById(R.id.tv_error_birth_place);
		st_error_fathername = (TextView) findViewById(R.id.tv_error_father_name);
		st_error_mothername = (TextView) findViewById(R.id.tv_error_family_mother_name);
		st_error_gender = (TextView) findViewById(R.id.tv_error_gender);
		st_error_birth_country = (TextView) findViewById(R.id.tv_error_birth_country);
		st_error_religion = (TextView) findViewById(R.id.tv_error_religion);
		st_error_marital_status = (TextView) findViewById(R.id.tv_error_family_marital_status);
		st_error_issuing_country = (TextView) findViewById(R.id.tv_error_passport_issued_country);
		st_error_eduction = (TextView) findViewById(R.id.tv_error_eduction);
		st_error_profession = (TextView) findViewById(R.id.tv_error_profession);
		st_error_Sponsor_Type_in_GCC = (TextView) findViewById(R.id.tv_error_tv_Sponsor_Type_in_GCC1);
		st_error_Sponsor_Name = (TextView) findViewById(R.id.tv_error_tv_Sponsor_Name1);
		st_error_Sponsor_Address = (TextView) findViewById(R.id.tv_error_tv_Sponsor_Address1);
		st_error_Sponsor_Proof_ID = (TextView) findViewById(R.id.tv_error_tv_Sponsor_Proof_ID1);
		st_error_GCC_issued_date = (TextView) findViewById(R.id.tv_error_GCC_issued_date);
		st_error_GCC_expiry_date = (TextView) findViewById(R.id.tv_error_GCC_expiry_date);
		st_error_Arriving_From = (TextView) findViewById(R.id.tv_error_tv_Arriving_From1);
		st_error_Faith = (TextView) findViewById(R.id.tv_error_tv_Faith1);
		st_error_Sponsor_Nationality = (TextView) findViewById(R.id.tv_error_tv_Sponsor_Nationality1);
		st_error_Sponsor_Relationship = (TextView) findViewById(R.id.tv_error_tv_Sponsor_Relationship1);
		st_error_Sponsor_Contact_Number = (TextView) findViewById(R.id.tv_error_tv_Sponsor_Contact_Number1);
		st_error_Emirate = (TextView) findViewById(R.id.tv_error_tv_Emirate1);
		st_error_Port_of_Arrival = (TextView) findViewById(R.id.tv_Port_of_Arrival1);
		et_first_name = (EditText) findViewById(R.id.et_f_name);
		et_middle_name = (EditText) findViewById(R.id.et_m_name);
		et_last_name = (EditText) findViewById(R.id.et_l_name);
		et_eduction = (EditText) findViewById(R.id.et_eduction);
		et_profession = (EditText) findViewById(R.id.et_profession);
		et_birth_place = (EditText) findViewById(R.id.et_birth_place);
		et_date_of_birth = (TextView) findViewById(R.id.et_date_of_birth);
		img_date_of_birth = (ImageView) findViewById(R.id.bt_date_of_birth);
		Rl_date_of_birth1 = (RelativeLayout) findViewById(R.id.Rl_date_of_birth1);
		Rl_passport_issued_date1 = (RelativeLayout) findViewById(R.id.Rl_passport_issued_date1);
		Rl_passport_expiry_date1 = (RelativeLayout) findViewById(R.id.Rl_passport_expiry_date1);
		Rl_GCC_issued_date1 = (RelativeLayout) findViewById(R.id.Rl_GCC_issued_date1);
		Rl_GCC_expiry_date1 = (RelativeLayout) findViewById(R.id.Rl_GCC_expiry_date1);
		et_issuing_date = (TextView) findViewById(R.id.et_passport_issued_date);
		img_issuing_date = (ImageView) findViewById(R.id.bt_passport_issued_date);
		et_expiry_date = (TextView) findViewById(R.id.et_passport_expiry_date);
		img_expiry_date = (ImageView) findViewById(R.id.bt_passport_expiry_date);
		et_fathername = (EditText) findViewById(R.id.et_family_father_name);
		et_mothername = (EditText) findViewById(R.id.et_family_mother_name);
		et_husbandname = (EditText) findViewById(R.id.et_family_husband_name);
		et_passport_no = (EditText) findViewById(R.id.et_passport_no);
		et_passport_issued_place = (EditText) findViewById(R.id.et_passport_issued_place);
		et_Sponsor_Name = (EditText) findViewById(R.id.et_Sponsor_Name);
		et_Sponsor_Address = (EditText) findViewById(R.id.et_Sponsor_Address);
		et_Sponsor_Proof_ID = (EditText) findViewById(R.id.et_Sponsor_Proof_ID);
		et_Sponsor_Contact_Number = (EditText) findViewById(R.id.et_Sponsor_Contact_Number);
		sp_gender = (Spinner) findViewById(R.id.Sp_gender);
		sp_birth_country = (BirthcountryuaeSearchableSpinner) findViewById(R.id.Sp_birth_country);
		sp_religion = (ReligionSearchableSpinner) findViewById(R.id.Sp_religion);
		sp_marital_status = (MaritalstatusSearchableSpinner) findViewById(R.id.Sp_family_marital_status);
		sp_issuing_country = (IssuecountrySearchableSpinner) findViewById(R.id.Sp_passport_issued_country);
		sp_Sponsor_Type_in_GCC = (SponsorgcctypeSearchableSpinner) findViewById(R.id.Sp_Sponsor_Type_in_GCC);
		sp_Arriving_From = (ArrivingfromuaeSearchableSpinner) findViewById(R.id.Sp_Arriving_From);
		sp_Faith = (FaithuaeSearchableSpinner) findViewById(R.id.Sp_Faith);
		sp_Emirate = (EmiratesSearchableSpinner) findViewById(R.id.Sp_Emirate);
		sp_Port_of_Arrival = (ArrivalportSearchableSpinner) findViewById(R.id.Sp_Port_of_Arrival);
		sp_Sponsor_Nationality = (SponsornationalitySearchableSpinner) findViewById(R.id.Sp_Sponsor_Nationality);
		sp_Sponsor_Relationship = (SponsorrelationshipSearchableSpinner) findViewById(R.id.Sp_Sponsor_Relationship);
		et_GCC_issuing_date = (TextView) findViewById(R.id.et_GCC_issued_date);
		img_GCC_issuing_date = (ImageView) findViewById(R.id.bt_GCC_issued_date);
		et_GCC_expiry_date = (TextView) findViewById(R.id.et_GCC_expiry_date);
		img_GCC_expiry_date = (ImageView) findViewById(R.id.bt_GCC_expiry_date);
		Rl_gender_show = (RelativeLayout) findViewById(R.id.Rl_gender_show);
		Rl_gender_hide = (RelativeLayout) findViewById(R.id.Rl_gender_hide);
		Rl_birth_country_show = (RelativeLayout) findViewById(R.id.Rl_birth_country_show);
		Rl_birth_country_hide = (RelativeLayout) findViewById(R.id.Rl_birth_country_hide);
		Rl_religion_show = (RelativeLayout) findViewById(R.id.Rl_religion_show);
		Rl_religion_hide = (RelativeLayout) findViewById(R.id.Rl_religion_hide);
		Rl_marital_status_show = (RelativeLayout) findViewById(R.id.Rl_marital_status_show);
		Rl_marital_status_hide = (RelativeLayout) findViewById(R.id.Rl_marital_status_hide);
		Rl_passport_issued_country_show = (RelativeLayout) findViewById(R.id.Rl_passport_issued_country_show);
		Rl_passport_issued_country_hide = (RelativeLayout) findViewById(R.id.Rl_passport_issued_country_hide);
		Rl_Sponsor_Type_in_GCC_show = (RelativeLayout) findViewById(R.id.Rl_Sponsor_Type_in_GCC_show);
		Rl_Sponsor_Type_in_GCC_hide = (RelativeLayout) findViewById(R.id.Rl_Sponsor_Type_in_GCC_hide);
		Rl_Sponsor_Nationality_show = (RelativeLayout) findViewById(R.id.Rl_Sponsor_Nationality_show);
		Rl_Sponsor_Nationality_hide = (RelativeLayout) findViewById(R.id.Rl_Sponsor_Nationality_hide);
		Rl_Sponsor_Relationship_show = (RelativeLayout) findViewById(R.id.Rl_Sponsor_Relationship_show);
		Rl_Sponsor_Relationship_hide = (RelativeLayout) findViewById(R.id.Rl_Sponsor_Relationship_hide);
		Rl_Faith_show = (RelativeLayout) findViewById(R.id.Rl_Faith_show);
		Rl_Faith_hide = (RelativeLayout) findViewById(R.id.Rl_Faith_hide);
		Rl_Arriving_From_show = (RelativeLayout) findViewById(R.id.Rl_Arriving_From_show);
		Rl_Arriving_From_hide = (RelativeLayout) findViewById(R.id.Rl_Arriving_From_hide);
		Rl_Emirate_show = (RelativeLayout) findViewById(R.id.Rl_Emirate_show);
		Rl_Emirate_hide = (RelativeLayout) findViewById(R.id.Rl_Emirate_hide);
		Rl_Port_of_Arrival_show = (RelativeLayout) findViewById(R.id.Rl_Port_of_Arrival_show);
		Rl_Port_of_Arrival_hide = (RelativeLayout) findViewById(R.id.Rl_Port_of_Arrival_hide);
		tv_gender11 = (TextView) findViewById(R.id.tv_gender11);
		tv_birth_country11 = (TextView) findViewById(R.id.tv_birth_country11);
		tv_religion11 = (TextView) findViewById(R.id.tv_religion11);
		tv_marital_status11 = (TextView) findViewById(R.id.tv_marital_status11);
		tv_passport_issued_country11 = (TextView) findViewById(R.id.tv_passport_issued_country11);
		tv_Sponsor_Type_in_GCC11 = (TextView) findViewById(R.id.tv_Sponsor_Type_in_GCC11);
		tv_Sponsor_Nationality11 = (TextView) findViewById(R.id.tv_Sponsor_Nationality11);
		tv_Sponsor_Relationship11 = (TextView) findViewById(R.id.tv_Sponsor_Relationship11);
		tv_Faith11 = (TextView) findViewById(R.id.tv_Faith11);
		tv_Arriving_From11 = (TextView) findViewById(R.id.tv_Arriving_From11);
		tv_Emirate11 = (TextView) findViewById(R.id.tv_Emirate11);
		tv_Port_of_Arrival11 = (TextView) findViewById(R.id.tv_Port_of_Arrival11);
		Rl_back = (RelativeLayout) findViewById(R.id.Rl_back);
		// Each show row works the same way: hide the show row, reveal its hide row, then
		// performClick on the spinner so its selection list opens without a second tap.
		Rl_gender_show.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				Rl_gender_show.setVisibility(View.GONE);
				Rl_gender_hide.setVisibility(View.VISIBLE);
				sp_gender.performClick();
			}
		});
		Rl_birth_country_show.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				Rl_birth_country_show.setVisibility(View.GONE);
				Rl_birth_country_hide.setVisibility(View.VISIBLE);
				sp_birth_country.performClick();
			}
		});
		Rl_religion_show.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				Rl_religion_show.setVisibility(View.GONE);
				Rl_religion_hide.setVisibility(View.VISIBLE);
				sp_religion.performClick();
			}
		});
		Rl_marital_status_show.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				Rl_marital_status_show.setVisibility(View.GONE);
				Rl_marital_status_hide.setVisibility(View.VISIBLE);
				sp_marital_status.performClick();
			}
		});
		Rl_passport_issued_country_show.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				Rl_passport_issued_country_show.setVisibility(View.GONE);
				Rl_passport_issued_country_hide.setVisibility(View.VISIBLE);
				sp_issuing_country.performClick();
			}
		});
		Rl_Sponsor_Type_in_GCC_show.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				Rl_Sponsor_Type_in_GCC_show.setVisibility(View.GONE);
				Rl_Sponsor_Type_in_GCC_hide.setVisibility(View.VISIBLE);
				sp_Sponsor_Type_in_GCC.performClick();
			}
		});
		Rl_Sponsor_Nationality_show.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				Rl_Sponsor_Nationality_show.setVisibility(View.GONE);
				Rl_Sponsor_Nationality_hide.setVisibility(View.VISIBLE);
				sp_Sponsor_Nationality.performClick();
			}
		});
		Rl_Sponsor_Relationship_show.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				Rl_Sponsor_Relationship_show.setVisibility(View.GONE);
				Rl_Sponsor_Relationship_hide.setVisibility(View.VISIBLE);
				sp_Sponsor_Relationship.performClick();
			}
		});
		Rl_Faith_show.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				Rl_Faith_show.setVisibility(View.GONE);
				Rl_Faith_hide.setVisibility(View.VISIBLE);
				sp_Faith.performClick();
			}
		});
		Rl_Arriving_From_show.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				Rl_Arriving_From_show.setVisibility(View.GONE);
				Rl_Arriving_From_hide.setVisibility(View.VISIBLE);
				sp_Arriving_From.performClick();
			}
		});
		Rl_Emirate_show.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				Rl_Emirate_show.setVisibility(View.GONE);
				Rl_Emirate_hide.setVisibility(View.VISIBLE);
				sp_Emirate.performClick();
			}
		});
		Rl_Port_of_Arrival_show.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				Rl_Port_of_Arrival_show.setVisibility(View.GONE);
				Rl_Port_of_Arrival_hide.setVisibility(View.VISIBLE);
				sp_Port_of_Arrival.performClick();
			}
		});
		// Picker ids: 0 date of birth, 1 passport issue, 2 passport expiry, 3 GCC proof issue, 4
		// GCC proof expiry; the icon and the whole row open the same id. showDialog caches each
		// dialog after its first creation, so onCreateDialog, and with it every min or max date,
		// runs once per id until the Activity is destroyed.
		img_date_of_birth.setOnClickListener(new ImageView.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				showDialog(0);
			}
		});
		Rl_date_of_birth1.setOnClickListener(new ImageView.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				showDialog(0);
			}
		});
		img_issuing_date.setOnClickListener(new ImageView.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				showDialog(1);
			}
		});
		Rl_passport_issued_date1.setOnClickListener(new ImageView.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				showDialog(1);
			}
		});
		img_expiry_date.setOnClickListener(new ImageView.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				showDialog(2);
			}
		});
		Rl_passport_expiry_date1.setOnClickListener(new ImageView.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				showDialog(2);
			}
		});
		img_GCC_issuing_date.setOnClickListener(new ImageView.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				showDialog(3);
			}
		});
		Rl_GCC_issued_date1.setOnClickListener(new ImageView.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				showDialog(3);
			}
		});
		img_GCC_expiry_date.setOnClickListener(new ImageView.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				showDialog(4);
			}
		});
		Rl_GCC_expiry_date1.setOnClickListener(new ImageView.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				showDialog(4);
			}
		});
		bt_save = (Button) findViewById(R.id.bt_save);
		bt_back = (Button) findViewById(R.id.bt_back);
		// Back always hands the first page mode "2" and the vad_id received in the Intent; the id
		// returned by a save is written only to tv_vedid_e1, not to vad_id, so it is not passed
		// back. finish removes this page from the stack.
		bt_back.setOnClickListener(new View.OnClickListener()
		{
			public void onClick(View v)
			{
				final Intent it = new Intent(Uaefrompage2.this, Uaefrompage.class);
				it.putExtra("vad_id", vad_id);
				it.putExtra("Ref_no", Ref_no);
				it.putExtra("visaTypeId", st_visaTypeId);
				it.putExtra("st_otherdetails", "2");
				startActivity(it);
				finish();
			}
		});
		adaptergendertype1 = new gendertypeAdapter(Uaefrompage2.this, gendertype_ar, gendertype_id_ar);
		sp_gender.setAdapter(adaptergendertype1);
		// Mode "1" blanks the id label so a new applicant is saved with an empty vadId. Mode "2"
		// shows the received id and the back row and, when online, the show rows, then fetches the
		// stored applicant; AsyncTask.execute uses a serial executor by default, and this task is
		// queued before Lodingdata's, so the stored ids are set before any lookup reply runs its
		// name-matching loop. Any other mode leaves the label as the layout defines it.
		if (st_otherdetails.equalsIgnoreCase("1"))
		{
			tv_vedid_e1.setText("");
		}
		else if (st_otherdetails.equalsIgnoreCase("2"))
		{
			tv_vedid_e1.setText(vad_id);
			Rl_back.setVisibility(View.VISIBLE);
			if (check)
			{
				Rl_gender_show.setVisibility(View.VISIBLE);
				Rl_gender_hide.setVisibility(View.GONE);
				Rl_birth_country_show.setVisibility(View.VISIBLE);
				Rl_birth_country_hide.setVisibility(View.GONE);
				Rl_religion_show.setVisibility(View.VISIBLE);
				Rl_religion_hide.setVisibility(View.GONE);
				Rl_marital_status_show.setVisibility(View.VISIBLE);
				Rl_marital_status_hide.setVisibility(View.GONE);
				Rl_passport_issued_country_show.setVisibility(View.VISIBLE);
				Rl_passport_issued_country_hide.setVisibility(View.GONE);
				Rl_Sponsor_Type_in_GCC_show.setVisibility(View.VISIBLE);
				Rl_Sponsor_Type_in_GCC_hide.setVisibility(View.GONE);
				Rl_Sponsor_Nationality_show.setVisibility(View.VISIBLE);
				Rl_Sponsor_Nationality_hide.setVisibility(View.GONE);
				Rl_Sponsor_Relationship_show.setVisibility(View.VISIBLE);
				Rl_Sponsor_Relationship_hide.setVisibility(View.GONE);
				Rl_Faith_show.setVisibility(View.VISIBLE);
				Rl_Faith_hide.setVisibility(View.GONE);
				Rl_Arriving_From_show.setVisibility(View.VISIBLE);
				Rl_Arriving_From_hide.setVisibility(View.GONE);
				Rl_Emirate_show.setVisibility(View.VISIBLE);
				Rl_Emirate_hide.setVisibility(View.GONE);
				Rl_Port_of_Arrival_show.setVisibility(View.VISIBLE);
				Rl_Port_of_Arrival_hide.setVisibility(View.GONE);
				meditapplicationItemAsync = new editapplicationItemSync();
				meditapplicationItemAsync.execute("");
			}
			else
			{
				showNetDisabledAlertToUser(Uaefrompage2.this);
			}
		}
		// Offline, the alert is shown here only outside mode "2", because the mode "2" branch
		// above has already shown it; online, the lookups start whatever the mode.
		if (check)
		{
			Lodingdata();
		}
		else if (!st_otherdetails.equalsIgnoreCase("2"))
		{
			showNetDisabledAlertToUser(Uaefrompage2.this);
		}
		// Gender and marital status listeners apply the same husband-name rule, so the section
		// tracks the current combination whichever spinner changes: marital "2" then gender "2"
		// shows it, and switching gender to "1" hides it again. Any id other than "1" or "2" maps
		// gender_id to "0".
		sp_gender.setOnItemSelectedListener(new OnItemSelectedListener()
		{
			public void onItemSelected(AdapterView<?> parent, View view, int position, long id)
			{
				// Every listener reads the id from the selected row's child with R.id.id rather
				// than using the position, so the stored id follows the row's own data whatever
				// order the adapter lists rows in.
				String fid = ((TextView) view.findViewById(R.id.id)).getText().toString();
				if (fid.equalsIgnoreCase("1"))
				{
					gender_id = "1";
				}
				else if (fid.equalsIgnoreCase("2"))
				{
					gender_id = "2";
				}
				else
				{
					gender_id = "0";
				}
				if (marital_status_id.equalsIgnoreCase("2") && gender_id.equalsIgnoreCase("2"))
				{
					L1_family_husband_name.setVisibility(View.VISIBLE);
				}
				else
				{
					L1_family_husband_name.setVisibility(View.GONE);
				}
			}

			// Left empty in every listener: when nothing is selected the stored id simply keeps
			// its last value.
			public void onNothingSelected(AdapterView<?> arg0)
			{
			}
		});
		// Birth country, issuing country, arriving-from, sponsor nationality, sponsor
		// relationship, faith and port listeners only store the row's id; the Save handler and the
		// save request read those fields later.
		sp_birth_country.setOnItemSelectedListener(new OnItemSelectedListener()
		{
			public void onItemSelected(AdapterView<?> parent, View view, int position, long id)
			{
				String fid = ((TextView) view.findViewById(R.id.id)).getText().toString();
				birth_country_id = fid.toString();
			}

			public void onNothingSelected(AdapterView<?> arg0)
			{
			}
		});
		// Besides the id, the row's visible name is kept in religion_name. A faith list is
		// requested only for a real religion and only once the extra-details check has set
		// st_otherdetails_1 to "1"; a religion picked before that reply arrives starts no faith
		// lookup until it is selected again.
		sp_religion.setOnItemSelectedListener(new OnItemSelectedListener()
		{
			public void onItemSelected(AdapterView<?> parent, View view, int position, long id)
			{
				String fid = ((TextView) view.findViewById(R.id.id)).getText().toString();
				String fid1 = ((TextView) view.findViewById(R.id.name)).getText().toString();
				religion_id = fid.toString();
				religion_name = fid1.toString();
				if (!religion_id.equalsIgnoreCase("0") && st_otherdetails_1.equalsIgnoreCase("1"))
				{
					mfaithuaeItemAsync = new faithuaeItemSync(fid);
					mfaithuaeItemAsync.execute("");
				}
			}

			public void onNothingSelected(AdapterView<?> arg0)
			{
			}
		});
		sp_marital_status.setOnItemSelectedListener(new OnItemSelectedListener()
		{
			public void onItemSelected(AdapterView<?> parent, View view, int position, long id)
			{
				String fid = ((TextView) view.findViewById(R.id.id)).getText().toString();
				marital_status_id = fid.toString();
				if (marital_status_id.equalsIgnoreCase("2") && gender_id.equalsIgnoreCase("2"))
				{
					L1_family_husband_name.setVisibility(View.VISIBLE);
				}
				else
				{
					L1_family_husband_name.setVisibility(View.GONE);
				}
			}

			public void onNothingSelected(AdapterView<?> arg0)
			{
			}
		});
		sp_issuing_country.setOnItemSelectedListener(new OnItemSelectedListener()
		{
			public void onItemSelected(AdapterView<?> parent, View view, int position, long id)
			{
				String fid = ((TextView) view.findViewById(R.id.id)).getText().toString();
				issuing_country_id = fid.toString();
			}

			public void onNothingSelected(AdapterView<?> arg0)
			{
			}
		});
		// Sponsor type drives the GCC sub-sections: "0" changes nothing, "1" shows the
		// establishment block and clears nationality and relationship ids, "2" or "3" fetch the
		// nationality and relationship lists, blank the contact number and show the
		// citizen/resident block, and any other id hides both blocks. Example: picking "2" then
		// "1" hides the citizen block, shows the establishment block and resets both ids to "0".
		sp_Sponsor_Type_in_GCC.setOnItemSelectedListener(new OnItemSelectedListener()
		{
			public void onItemSelected(AdapterView<?> parent, View view, int position, long id)
			{
				String fid = ((TextView) view.findViewById(R.id.id)).getText().toString();
				sponsortypeinGCCI_id = fid.toString();
				if (!sponsortypeinGCCI_id.equalsIgnoreCase("0"))
				{
					if (sponsortypeinGCCI_id.equalsIgnoreCase("1"))
					{
						Rl_otherestablishment.setVisibility(View.VISIBLE);
						Sponsor_Nationality_id = "0";
						Sponsor_Relationship_id = "0";
					}
					else
					{
						Rl_otherestablishment.setVisibility(View.GONE);
					}
					if (sponsortypeinGCCI_id.equalsIgnoreCase("2") || sponsortypeinGCCI_id.equalsIgnoreCase("3"))
					{
						msponsornationalityItemAsync = new sponsornationalityItemSync();
						msponsornationalityItemAsync.execute("");
						msponsorrelationshipItemAsync = new sponsorrelationshipItemSync();
						msponsorrelationshipItemAsync.execute("");
						// The contact number is cleared each time type "2" or "3" is chosen; Save
						// requires it only under type "1".
						et_Sponsor_Contact_Number.setText("");
						Rl_otherGccCitizenandresiden.setVisibility(View.VISIBLE);
					}
					else
					{
						Rl_otherGccCitizenandresiden.setVisibility(View.GONE);
					}
				}
			}

			public void onNothingSelected(AdapterView<?> arg0)
			{
			}
		});
		sp_Arriving_From.setOnItemSelectedListener(new OnItemSelectedListener()
		{
			public void onItemSelected(AdapterView<?> parent, View view, int position, long id)
			{
				String fid = ((TextView) view.findViewById(R.id.id)).getText().toString();
				arrivingfrom_id = fid.toString();
			}

			public void onNothingSelected(AdapterView<?> arg0)
			{
			}
		});
		sp_Sponsor_Nationality.setOnItemSelectedListener(new OnItemSelectedListener()
		{
			public void onItemSelected(AdapterView<?> parent, View view, int position, long id)
			{
				String fid = ((TextView) view.findViewById(R.id.id)).getText().toString();
				Sponsor_Nationality_id = fid.toString();
			}

			public void onNothingSelected(AdapterView<?> arg0)
			{
			}
		});
		sp_Sponsor_Relationship.setOnItemSelectedListener(new OnItemSelectedListener()
		{
			public void onItemSelected(AdapterView<?> parent, View view, int position, long id)
			{
				String fid = ((TextView) view.findViewById(R.id.id)).getText().toString();
				Sponsor_Relationship_id = fid.toString();
			}

			public void onNothingSelected(AdapterView<?> arg0)
			{
			}
		});
		sp_Faith.setOnItemSelectedListener(new OnItemSelectedListener()
		{
			public void onItemSelected(AdapterView<?> parent, View view, int position, long id)
			{
				String fid = ((TextView) view.findViewById(R.id.id)).getText().toString();
				faithuae_id = fid.toString();
			}

			public void onNothingSelected(AdapterView<?> arg0)
			{
			}
		});
		// A real emirate triggers a port-of-arrival fetch for that emirate id, and each reply
		// replaces the port spinner's adapter; arrivalport_id itself is not reset here.
		sp_Emirate.setOnItemSelectedListener(new OnItemSelectedListener()
		{
			public void onItemSelected(AdapterView<?> parent, View view, int position, long id)
			{
				String fid = ((TextView) view.findViewById(R.id.id)).getText().toString();
				emirates_id = fid.toString();
				if (!emirates_id.equalsIgnoreCase("0"))
				{
					marrivalportItemAsync = new arrivalportItemSync(fid);
					marrivalportItemAsync.execute("");
				}
			}

			public void onNothingSelected(AdapterView<?> arg0)
			{
			}
		});
		sp_Port_of_Arrival.setOnItemSelectedListener(new OnItemSelectedListener()
		{
			public void onItemSelected(AdapterView<?> parent, View view, int position, long id)
			{
				String fid = ((TextView) view.findViewById(R.id.id)).getText().toString();
				arrivalport_id = fid.toString();
			}

			public void onNothingSelected(AdapterView<?> arg0)
			{
			}
		});
		// Save first clears every error label, then applies one combined check of the personal and
		// passport fields; when it passes and st_otherdetails_1 is "1", a second check of the GCC
		// fields and a sponsor-type rule must also pass before uaesave2ItemSync starts. When a
		// check fails, the else-if chain reports only the first missing item in its own order, so
		// each tap gives at most one toast.
		bt_save.setOnClickListener(new View.OnClickListener()
		{
			public void onClick(View v)
			{
				st_error_first_name.setVisibility(View.GONE);
				st_error_middle_name.setVisibility(View.GONE);
				st_error_last_name.setVisibility(View.GONE);
				st_error_date_of_birth.setVisibility(View.GONE);
				st_error_issuing_date.setVisibility(View.GONE);
				st_error_expiry_date.setVisibility(View.GONE);
				st_error_passport_no.setVisibility(View.GONE);
				st_error_passport_issued_place.setVisibility(View.GONE);
				st_error_birth_place.setVisibility(View.GONE);
				st_error_fathername.setVisibility(View.GONE);
				st_error_mothername.setVisibility(View.GONE);
				st_error_gender.setVisibility(View.GONE);
				st_error_birth_country.setVisibility(View.GONE);
				st_error_religion.setVisibility(View.GONE);
				st_error_marital_status.setVisibility(View.GONE);
				st_error_issuing_country.setVisibility(View.GONE);
				st_error_eduction.setVisibility(View.GONE);
				st_error_profession.setVisibility(View.GONE);
				st_error_Sponsor_Type_in_GCC.setVisibility(View.GONE);
				st_error_Sponsor_Name.setVisibility(View.GONE);
				st_error_Sponsor_Address.setVisibility(View.GONE);
				st_error_Sponsor_Proof_ID.setVisibility(View.GONE);
				st_error_Sponsor_Contact_Number.setVisibility(View.GONE);
				st_error_GCC_issued_date.setVisibility(View.GONE);
				st_error_GCC_expiry_date.setVisibility(View.GONE);
				st_error_Arriving_From.setVisibility(View.GONE);
				st_error_Port_of_Arrival.setVisibility(View.GONE);
				st_error_Faith.setVisibility(View.GONE);
				st_error_Emirate.setVisibility(View.GONE);
				st_error_Sponsor_Nationality.setVisibility(View.GONE);
				st_error_Sponsor_Relationship.setVisibility(View.GONE);
				// Values are read into locals once per tap, so the combined condition and the
				// error chain test the same text.
				String et_first_name1 = et_first_name.getText().toString();
				String et_last_name1 = et_last_name.getText().toString();
				String et_birth_place1 = et_birth_place.getText().toString();
				String et_date_of_birth1 = et_date_of_birth.getText().toString();
				String et_issuing_date1 = et_issuing_date.getText().toString();
				String et_expiry_date1 = et_expiry_date.getText().toString();
				String et_fathername1 = et_fathername.getText().toString();
				String et_mothername1 = et_mothername.getText().toString();
				String et_passport_no1 = et_passport_no.getText().toString();
				String et_profession1 = et_profession.getText().toString();
				String et_eduction1 = et_eduction.getText().toString();
				String et_passport_issued_place1 = et_passport_issued_place.getText().toString();
				// Example: with the first name filled and both the last name and the birth place
				// empty, the combined check fails and the chain stops at "Enter the Last name.",
				// leaving the birth place to be reported on the next tap.
				if (et_first_name1.length() >= 1 && et_last_name1.length() >= 1 && et_birth_place1.length() >= 1 && et_date_of_birth1.length() >= 1 && et_issuing_date1.length() >= 1 && et_expiry_date1.length() >= 1 && et_passport_no1.length() >= 1 && et_passport_issued_place1.length() >= 1 && et_fathername1.length() >= 1 && et_mothername1.length() >= 1 && !gender_id.equalsIgnoreCase("0") && !birth_country_id.equalsIgnoreCase("0") && !religion_id.equalsIgnoreCase("0") && et_eduction1.length() >= 1 && et_profession1.length() >= 1 && !marital_status_id.equalsIgnoreCase("0") && !issuing_country_id.equalsIgnoreCase("0"))
				{
					// GCC sponsor and arrival fields are required only when
					// checkotherdetailsItemSync set st_otherdetails_1 to "1".
					if (st_otherdetails_1.equalsIgnoreCase("1"))
					{
						String et_GCC_issuing_date1 = et_GCC_issuing_date.getText().toString();
						String et_GCC_expiry_date1 = et_GCC_expiry_date.getText().toString();
						String et_Sponsor_Name1 = et_Sponsor_Name.getText().toString();
						String et_Sponsor_Address1 = et_Sponsor_Address.getText().toString();
						String et_Sponsor_Proof_ID1 = et_Sponsor_Proof_ID.getText().toString();
						if (et_GCC_issuing_date1.length() >= 1 && et_GCC_expiry_date1.length() >= 1 && et_Sponsor_Name1.length() >= 1 && et_Sponsor_Address1.length() >= 1 && et_Sponsor_Proof_ID1.length() >= 1 && !sponsortypeinGCCI_id.equalsIgnoreCase("0") && !arrivingfrom_id.equalsIgnoreCase("0") && !faithuae_id.equalsIgnoreCase("0") && !emirates_id.equalsIgnoreCase("0") && !arrivalport_id.equalsIgnoreCase("0"))
						{
							// Type "1" additionally needs a contact number; types "2" and "3" need
							// both a sponsor nationality and a relationship, with nationality
							// reported first when both are missing.
							if (sponsortypeinGCCI_id.equalsIgnoreCase("1"))
							{
								String et_Sponsor_Contact_Number1 = et_Sponsor_Contact_Number.getText().toString();
								if (et_Sponsor_Contact_Number1.length() < 1)
								{
									Toasty.error(getApplicationContext(), "Enter the Sponsor / Company Contact Number", Toast.LENGTH_SHORT, true).show();
								}
								else
								{
									muaesave2ItemAsync = new uaesave2ItemSync();
									muaesave2ItemAsync.execute("");
								}
							}
							else if (sponsortypeinGCCI_id.equalsIgnoreCase("2") || sponsortypeinGCCI_id.equalsIgnoreCase("3"))
							{
								if (!Sponsor_Nationality_id.equalsIgnoreCase("0") && !Sponsor_Relationship_id.equalsIgnoreCase("0"))
								{
									muaesave2ItemAsync = new uaesave2ItemSync();
									muaesave2ItemAsync.execute("");
								}
								else if (Sponsor_Nationality_id.equalsIgnoreCase("0"))
								{
									Toasty.error(getApplicationContext(), "Select Sponsor / Company Nationality .", Toast.LENGTH_SHORT, true).show();
								}
								else if (Sponsor_Relationship_id.equalsIgnoreCase("0"))
								{
									Toasty.error(getApplicationContext(), "Select  Relationship to Sponsor.", Toast.LENGTH_SHORT, true).show();
								}
							}
						}
						else if (sponsortypeinGCCI_id.equalsIgnoreCase("0"))
						{
							Toasty.error(getApplicationContext(), "Select Sponsor Type .", Toast.LENGTH_SHORT, true).show();
						}
						else if (et_Sponsor_Name1.length() < 1)
						{
							st_error_Sponsor_Name.setVisibility(View.VISIBLE);
							Toasty.warning(getApplicationContext(), "Enter the Sponsor Name.", Toast.LENGTH_SHORT, true).show();
						}
						else if (et_Sponsor_Address1.length() < 1)
						{
							Toasty.error(getApplicationContext(), "Enter the Sponsor Address", Toast.LENGTH_SHORT, true).show();
						}
						else if (et_Sponsor_Proof_ID1.length() < 1)
						{
							Toasty.error(getApplicationContext(), "Enter the GCC Residence Proof ID#.", Toast.LENGTH_SHORT, true).show();
						}
						else if (et_GCC_issuing_date1.length() < 1)
						{
							Toasty.error(getApplicationContext(), "Select GCC Residence Proof Issue Date.", Toast.LENGTH_SHORT, true).show();
						}
						else if (et_GCC_expiry_date1.length() < 1)
						{
							Toasty.error(getApplicationContext(), "Select GCC Residence Proof Expiry Date.", Toast.LENGTH_SHORT, true).show();
						}
						else if (arrivingfrom_id.equalsIgnoreCase("0"))
						{
							Toasty.error(getApplicationContext(), "Seletc the Arriving From.", Toast.LENGTH_SHORT, true).show();
						}
						else if (faithuae_id.equalsIgnoreCase("0"))
						{
							Toasty.error(getApplicationContext(), "Seletc the Faith", Toast.LENGTH_SHORT, true).show();
						}
						else if (emirates_id.equalsIgnoreCase("0"))
						{
							Toasty.error(getApplicationContext(), "Select Emirate", Toast.LENGTH_SHORT, true).show();
						}
						else if (arrivalport_id.equalsIgnoreCase("0"))
						{
							Toasty.error(getApplicationContext(), "Select Port of Arrival", Toast.LENGTH_SHORT, true).show();
						}
					}
					else
					{
						// Without the extra section only the first check applies; the GCC fields
						// and ids are still included in the request with whatever they hold,
						// normally empty text and "0".
						muaesave2ItemAsync = new uaesave2ItemSync();
						muaesave2ItemAsync.execute("");
					}
				}
				else if (et_first_name1.length() < 1)
				{
					Toasty.error(getApplicationContext(), "Enter the First Name .", Toast.LENGTH_SHORT, true).show();
				}
				else if (et_last_name1.length() < 1)
				{
					Toasty.error(getApplicationContext(), "Enter the Last name.", Toast.LENGTH_SHORT, true).show();
				}
				else if (et_birth_place1.length() < 1)
				{
					Toasty.error(getApplicationContext(), "Enter the Birth Place", Toast.LENGTH_SHORT, true).show();
				}
				else if (et_date_of_birth1.length() < 1)
				{
					Toasty.error(getApplicationContext(), "Enter the date of birth.", Toast.LENGTH_SHORT, true).show();
				}
				else if (et_fathername1.length() < 1)
				{
					Toasty.error(getApplicationContext(), "Enter the Father name.", Toast.LENGTH_SHORT, true).show();
				}
				else if (et_mothername1.length() < 1)
				{
					Toasty.error(getApplicationContext(), "Enter the mother name.", Toast.LENGTH_SHORT, true).show();
				}
				else if (et_passport_no1.length() < 1)
				{
					Toasty.error(getApplicationContext(), "Enter the Passport Number.", Toast.LENGTH_SHORT, true).show();
				}
				else if (et_passport_issued_place1.length() < 1)
				{
					Toasty.error(getApplicationContext(), "Enter the passprt issued Place.", Toast.LENGTH_SHORT, true).show();
				}
				else if (gender_id.equalsIgnoreCase("0"))
				{
					Toasty.error(getApplicationContext(), "Select gender", Toast.LENGTH_SHORT, true).show();
				}
				else if (birth_country_id.equalsIgnoreCase("0"))
				{
					Toasty.error(getApplicationContext(), "Select Birth country", Toast.LENGTH_SHORT, true).show();
				}
				else if (religion_id.equalsIgnoreCase("0"))
				{
					Toasty.error(getApplicationContext(), "Select Religion", Toast.LENGTH_SHORT, true).show();
				}
				else if (marital_status_id.equalsIgnoreCase("0"))
				{
					Toasty.error(getApplicationContext(), "Select eduction", Toast.LENGTH_SHORT, true).show();
				}
				else if (issuing_country_id.equalsIgnoreCase("0"))
				{
					Toasty.error(getApplicationContext(), "Select issueding country", Toast.LENGTH_SHORT, true).show();
				}
				else if (et_eduction1.length() < 1)
				{
					Toasty.error(getApplicationContext(), "Enter the Education", Toast.LENGTH_SHORT, true).show();
				}
				else if (et_profession1.length() < 1)
				{
					Toasty.error(getApplicationContext(), "Enter the profession", Toast.LENGTH_SHORT, true).show();
				}
				else if (et_issuing_date1.length() < 1)
				{
					Toasty.error(getApplicationContext(), "Enter the passport issuing date.", Toast.LENGTH_SHORT, true).show();
				}
				else if (et_expiry_date1.length() < 1)
				{
					Toasty.error(getApplicationContext(), "Enter the passport expiry date.", Toast.LENGTH_SHORT, true).show();
				}
			}
		});
	}

	/**
	 * Queues the extra-details check and the four lookups every form needs. AsyncTask.execute runs
	 * tasks one after another in start order by default, so the requests are made serially, yet
	 * every task's progress dialog appears as soon as it is started. Follow-up lookups started by
	 * the check's reply queue behind these four.
	 */
	private void Lodingdata()
	{
		if (check)
		{
			mcheckotherdetailsItemAsync = new checkotherdetailsItemSync();
			mcheckotherdetailsItemAsync.execute("");
			mbirthcountryItemAsync = new birthcountryItemSync();
			mbirthcountryItemAsync.execute("");
			mreligionItemAsync = new religionItemSync();
			mreligionItemAsync.execute("");
			mmarital_statusItemAsync = new marital_statusItemSync();
			mmarital_statusItemAsync.execute("");
			missuing_countryItemAsync = new issuing_countryItemSync();
			missuing_countryItemAsync.execute("");
		}
		else
		{
			showNetDisabledAlertToUser(Uaefrompage2.this);
		}
	}

	/**
	 * Called once per id by the managed-dialog machinery; cal is the current time at that first
	 * call, so the min and max limits stay fixed at that moment even if the page stays open past
	 * midnight.
	 */
	@Override
	protected Dialog onCreateDialog(int id)
	{
		Calendar cal = Calendar.getInstance();
		switch (id)
		{
			case 0:
				// Birth date: opens on the shared last-picked date, or today, and cannot go past
				// today.
				DatePickerDialog mDatePickerDialog = new DatePickerDialog(Uaefrompage2.this, R.style.DialogTheme1, pDateSetListener, pYear, pMonth - 1,
						pDay);
				int year = cal.get(Calendar.YEAR);
				int month = cal.get(Calendar.MONTH);
				int day = cal.get(Calendar.DAY_OF_MONTH);
				mDatePickerDialog.getDatePicker().setMaxDate(cal.getTimeInMillis());
				return mDatePickerDialog;
			// Passport issue date: same start and upper limit as the birth date, so an issue date
			// in the future cannot be picked.
			case 1:
				DatePickerDialog mDatePickerDialog1 = new DatePickerDialog(Uaefrompage2.this, R.style.DialogTheme1, pDateSetListener1, pYear,
						pMonth - 1, pDay);
				int year3 = cal.get(Calendar.YEAR);
				int month3 = cal.get(Calendar.MONTH);
				int day3 = cal.get(Calendar.DAY_OF_MONTH);
				mDatePickerDialog1.getDatePicker().setMaxDate(cal.getTimeInMillis());
				return mDatePickerDialog1;
			case 2:
				// passport expiry must lie at least six months ahead
				cal.add(Calendar.MONTH, 6);
				// Unlike the other pickers, this one opens on today plus six months rather than
				// the shared date. Calendar.add clamps to the target month's length, so opening it
				// on the thirty-first of August gives the last day of February.
				int year2 = cal.get(Calendar.YEAR);
				int month2 = cal.get(Calendar.MONTH);
				int day2 = cal.get(Calendar.DAY_OF_MONTH);
				DatePickerDialog mDatePickerDialog2 = new DatePickerDialog(Uaefrompage2.this, R.style.DialogTheme1, pDateSetListener2, year2,
						month2, day2);
				mDatePickerDialog2.getDatePicker().setMinDate(cal.getTimeInMillis());
				return mDatePickerDialog2;
			// GCC proof issue date: opens on the shared date and cannot go past today.
			case 3:
				DatePickerDialog mDatePickerDialog8 = new DatePickerDialog(Uaefrompage2.this, R.style.DialogTheme1, pDateSetListener3, pYear,
						pMonth - 1, pDay);
				int year8 = cal.get(Calendar.YEAR);
				int month8 = cal.get(Calendar.MONTH);
				int day8 = cal.get(Calendar.DAY_OF_MONTH);
				mDatePickerDialog8.getDatePicker().setMaxDate(cal.getTimeInMillis());
				return mDatePickerDialog8;
			case 4:
				// GCC residence proof expiry must lie at least six months ahead
				cal.add(Calendar.MONTH, 6);
				int year6 = cal.get(Calendar.YEAR);
				int month6 = cal.get(Calendar.MONTH);
				int day6 = cal.get(Calendar.DAY_OF_MONTH);
				// This picker opens on the shared last-picked date, which may lie before the
				// six-month minimum set below.
				DatePickerDialog mDatePickerDialog6 = new DatePickerDialog(Uaefrompage2.this, R.style.DialogTheme1, pDateSetListener4, pYear,
						pMonth - 1, pDay);
				mDatePickerDialog6.getDatePicker().setMinDate(cal.getTimeInMillis());
				return mDatePickerDialog6;
		}
		// Only ids 0 to 4 are ever shown; any other id yields no dialog.
		return null;
	}

	/**
	 * All five listeners do the same conversion and differ only in the label they write. Example:
	 * monthOfYear 2 and dayOfMonth 5 give pMonth 3, pMonth1 "03" and pDay1 "05", so the label
	 * reads year-03-05; months and days from 10 up are used without padding.
	 */
	private DatePickerDialog.OnDateSetListener pDateSetListener = new DatePickerDialog.OnDateSetListener()
	{
		@Override
		public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth)
		{
			pYear = year;
			pMonth = monthOfYear + 1;
			pDay = dayOfMonth;
			pMonth1 = "" + pMonth;
			pDay1 = "" + dayOfMonth;
			if (pMonth < 10)
			{
				pMonth1 = "0" + pMonth;
			}
			if (dayOfMonth < 10)
			{
				pDay1 = "0" + dayOfMonth;
			}
			updateDisplay();
		}
	};

	/**
	 * Writes the birth date as year-MM-dd from the fields the listener has just set; it must run
	 * after pMonth1 and pDay1 are assigned, since both start out null.
	 */
	private void updateDisplay()
	{
		et_date_of_birth.setText(new StringBuilder().append(pYear).append("-").append(pMonth1).append("-").append(pDay1).append(""));
	}

	/**
	 * Passport issue date listener; same padding as the birth-date listener, writing through
	 * updateDisplay1.
	 */
	private DatePickerDialog.OnDateSetListener pDateSetListener1 = new DatePickerDialog.OnDateSetListener()
	{
		@Override
		public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth)
		{
			pYear = year;
			pMonth = monthOfYear + 1;
			pDay = dayOfMonth;
			pMonth1 = "" + pMonth;
			pDay1 = "" + dayOfMonth;
			if (pMonth < 10)
			{
				pMonth1 = "0" + pMonth;
			}
			if (dayOfMonth < 10)
			{
				pDay1 = "0" + dayOfMonth;
			}
			updateDisplay1();
		}
	};

	private void updateDisplay1()
	{
		et_issuing_date.setText(new StringBuilder().append(pYear).append("-").append(pMonth1).append("-").append(pDay1).append(""));
	}

	/**
	 * Passport expiry listener; because it also updates the shared fields, a birth or issue picker
	 * opened for the first time afterwards starts on the expiry date chosen here.
	 */
	private DatePickerDialog.OnDateSetListener pDateSetListener2 = new DatePickerDialog.OnDateSetListener()
	{
		@Override
		public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth)
		{
			pYear = year;
			pMonth = monthOfYear + 1;
			pDay = dayOfMonth;
			pMonth1 = "" + pMonth;
			pDay1 = "" + dayOfMonth;
			if (pMonth < 10)
			{
				pMonth1 = "0" + pMonth;
			}
			if (dayOfMonth < 10)
			{
				pDay1 = "0" + dayOfMonth;
			}
			updateDisplay2();
		}
	};

	private void updateDisplay2()
	{
		et_expiry_date.setText(new StringBuilder().append(pYear).append("-").append(pMonth1).append("-").append(pDay1).append(""));
	}

	/**
	 * GCC proof issue date listener, writing through updateDisplay3.
	 */
	private DatePickerDialog.OnDateSetListener pDateSetListener3 = new DatePickerDialog.OnDateSetListener()
	{
		@Override
		public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth)
		{
			pYear = year;
			pMonth = monthOfYear + 1;
			pDay = dayOfMonth;
			pMonth1 = "" + pMonth;
			pDay1 = "" + dayOfMonth;
			if (pMonth < 10)
			{
				pMonth1 = "0" + pMonth;
			}
			if (dayOfMonth < 10)
			{
				pDay1 = "0" + dayOfMonth;
			}
			updateDisplay3();
		}
	};

	private void updateDisplay3()
	{
		et_GCC_issuing_date.setText(new StringBuilder().append(pYear).append("-").append(pMonth1).append("-").append(pDay1).append(""));
	}

	/**
	 * GCC proof expiry listener, writing through updateDisplay4.
	 */
	private DatePickerDialog.OnDateSetListener pDateSetListener4 = new DatePickerDialog.OnDateSetListener()
	{
		@Override
		public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth)
		{
			pYear = year;
			pMonth = monthOfYear + 1;
			pDay = dayOfMonth;
			pMonth1 = "" + pMonth;
			pDay1 = "" + dayOfMonth;
			if (pMonth < 10)
			{
				pMonth1 = "0" + pMonth;
			}
			if (dayOfMonth < 10)
			{
				pDay1 = "0" + dayOfMonth;
			}
			updateDisplay4();
		}
	};

	private void updateDisplay4()
	{
		et_GCC_expiry_date.setText(new StringBuilder().append(pYear).append("-").append(pMonth1).append("-").append(pDay1).append(""));
	}

	/**
	 * URL-encodes one form value as UTF-8, turning spaces into plus signs and reserved characters
	 * into percent escapes: "A & B" becomes "A+%26+B". String.valueOf makes a null value the four
	 * letters null.
	 */
	private static String formValue(String value) throws UnsupportedEncodingException
	{
		return URLEncoder.encode(String.valueOf(value), "UTF-8");
	}

	/**
	 * Offers the device's general Settings screen; FLAG_ACTIVITY_NEW_TASK starts it as a separate
	 * task. Neither button reloads data, and the lookups start only from onCreate, so returning
	 * from Settings leaves the lists empty until this page is opened again.
	 */
	private void showNetDisabledAlertToUser(Uaefrompage2 c)
	{
		final Uaefrompage2 nam = c;
		AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(c, AlertDialog.THEME_TRADITIONAL);
		alertDialogBuilder.setMessage("Would you like to enable it?").setTitle("No Internet Connection").setPositiveButton(" Enable Internet ", new DialogInterface.OnClickListener()
		{
			public void onClick(DialogInterface dialog, int id)
			{
				Intent callGPSSettingIntent = new Intent(android.provider.Settings.ACTION_SETTINGS);
				callGPSSettingIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				nam.startActivity(callGPSSettingIntent);
			}
		});
		alertDialogBuilder.setNegativeButton(" Cancel ", new DialogInterface.OnClickListener()
		{
			public void onClick(DialogInterface dialog, int id)
			{
				dialog.cancel();
			}
		});
		AlertDialog alert = alertDialogBuilder.create();
		alert.show();
	}

	/**
	 * Shows a non-cancelable custom dialog that only its button closes, with a fixed title text
	 * and the argument as message; the edit lookup uses it when it answers with a code other than
	 * 200.
	 */
	private void Registeralready(String in)
	{
		final String msg = in;
		final Dialog dialog = new Dialog(Uaefrompage2.this);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
		dialog.setCancelable(false);
		dialog.setContentView(R.layout.alertview2);
		TextView message1 = (TextView) dialog.findViewById(R.id.text_dialog1);
		message1.setText("VisaPortal");
		TextView message = (TextView) dialog.findViewById(R.id.text_dialog);
		message.setText(msg);
		Button dialogButton = (Button) dialog.findViewById(R.id.btn_dialog);
		dialogButton.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				dialog.dismiss();
			}
		});
		// Showing a dialog from a finishing Activity raises a window token error, so the dialog is
		// skipped then.
		if (!isFinishing()) {
		    dialog.show();
		}
	}

	/**
	 * Submits the whole form and, on success, opens the document upload screen with the applicant
	 * id the server assigned.
	 */
	private class uaesave2ItemSync extends AsyncTask<String, Void, String>
	{
		private String response = "";
		private ProgressDialog mDialog;

		/**
		 * Every task shows its own modal progress dialog; setCancelable(false) after show stops
		 * the back key from dismissing it while the request runs, and the catch keeps a failure to
		 * show it from stopping the task.
		 */
		protected void onPreExecute()
		{
			super.onPreExecute();
			try
			{
				mDialog = new ProgressDialog(Uaefrompage2.this, R.style.StyledDialog);
				mDialog.setMessage("loading");
				mDialog.show();
				mDialog.setCancelable(false);
			}
			catch (Exception e)
			{
				e.printStackTrace();
			}
		}

		protected String doInBackground(String... arg0)
		{
			// Runs on the worker thread and stores the reply in response, which onPostExecute
			// parses instead of its result argument; both hold the same string.
			response = CallLoginService();
			return response;
		}

		protected void onPostExecute(final String result)
		{
			super.onPostExecute(result);
			// The dialog is dismissed before parsing so it closes whatever the reply contains.
			if (mDialog != null)
			{
				mDialog.dismiss();
			}
			Gson gson = new Gson();
			try
			{
				// A JsonSyntaxException clears the field, so a malformed body reaches the else
				// branch.
				muaesave2ResponseParser = gson.fromJson(response, uaesave2ResponseParser.class);
			}
			catch (JsonSyntaxException e)
			{
				muaesave2ResponseParser = null;
				e.printStackTrace();
			}
			if (muaesave2ResponseParser != null)
			{
				// On 200 the upload screen gets the reference number under the key "Ref_no1", the
				// visa type, the server's applicant id and the extra-details flag. This page is
				// not finished, so leaving the upload screen comes back here.
				if (muaesave2ResponseParser.responseCode.equals("200"))
				{
					tv_Refno_e1.setText(Ref_no);
					// The applicant id from the reply replaces the header label, so a second Save
					// from this page sends it as vadId.
					tv_vedid_e1.setText(muaesave2ResponseParser.data.st_Vad_id);
					Intent it = new Intent(getApplicationContext(), Uploaddocument_comman.class);
					it.putExtra("Ref_no1", Ref_no);
					it.putExtra("visaTypeId", st_visaTypeId);
					it.putExtra("Vad_id", muaesave2ResponseParser.data.st_Vad_id);
					it.putExtra("st_otherdetails", st_otherdetails_1);
					startActivity(it);
				}
				else if (muaesave2ResponseParser.responseCode.equals("204"))
				{
					Toasty.error(getApplicationContext(), muaesave2ResponseParser.responseMessage, Toast.LENGTH_SHORT, true).show();
				}
				else
				{
					Toasty.error(getApplicationContext(), "Server error.", Toast.LENGTH_SHORT, true).show();
				}
			}
			else
			{
				Toasty.error(getApplicationContext(), "Server error.", Toast.LENGTH_SHORT, true).show();
			}
		}

		private String CallLoginService()
		{
			// appkey is the Base64 of a fixed string; Base64.DEFAULT appends a line break, which
			// formValue later sends as %0A. If encoding failed, appkey would stay null and be sent
			// as the text null.
			String appkey = null;
			try
			{
				appkey = Base64.encodeToString("APP_KEY_PLACEHOLDER".getBytes("UTF-8"), Base64.DEFAULT);
			}
			catch (UnsupportedEncodingException e)
			{
				e.printStackTrace();
			}
			// Field text is read again here on the worker thread; these locals feed the request
			// below.
			String et_first_name1 = et_first_name.getText().toString();
			String et_middle_name1 = et_middle_name.getText().toString();
			String et_eduction1 = et_eduction.getText().toString();
			String et_profession1 = et_profession.getText().toString();
			String et_last_name1 = et_last_name.getText().toString();
			String et_birth_place1 = et_birth_place.getText().toString();
			String et_date_of_birth1 = et_date_of_birth.getText().toString();
			String et_issuing_date1 = et_issuing_date.getText().toString();
			String et_expiry_date1 = et_expiry_date.getText().toString();
			String et_fathername1 = et_fathername.getText().toString();
			String et_mothername1 = et_mothername.getText().toString();
			String et_passport_no1 = et_passport_no.getText().toString();
			String et_GCC_issuing_date1 = et_GCC_issuing_date.getText().toString();
			String et_GCC_expiry_date1 = et_GCC_expiry_date.getText().toString();
			String et_Sponsor_Name1 = et_Sponsor_Name.getText().toString();
			String et_Sponsor_Address1 = et_Sponsor_Address.getText().toString();
			String et_Sponsor_Proof_ID1 = et_Sponsor_Proof_ID.getText().toString();
			String et_husbandname1 = et_husbandname.getText().toString();
			String et_Sponsor_Contact_Number1 = et_Sponsor_Contact_Number.getText().toString();
			String et_passport_issued_place1 = et_passport_issued_place.getText().toString();
			WifiManager wm = (WifiManager) getApplicationContext().getSystemService(WIFI_SERVICE);
			String ip = Formatter.formatIpAddress(wm.getConnectionInfo().getIpAddress());
			String fianlemailURL = "https://www.visaportal.example/androidapi/saveUaeVisaDetail";
			Log.e("", "URL IS NOW " + fianlemailURL);
			try
			{
				Gson gson = new Gson();
				// Values go in URL-encoded, joined as key=value pairs with '&'. ref_no and vadId are
				// read from the two header TextViews, and step is always 2 from this page.
				String requestInString = "ref_no=" + formValue(tv_Refno_e1.getText().toString()) + "&first_name=" + formValue(et_first_name1) + "&middle_name=" + formValue(et_middle_name1) + "&last_name=" + formValue(et_last_name1) + "&country_of_issue=" + formValue(issuing_country_id) + "&date_of_birth=" + formValue(et_date_of_birth1) + "&gender=" + formValue(gender_id) + "&country_of_birth=" + formValue(birth_country_id) + "&city_of_birth=" + formValue(et_birth_place1) + "&religion=" + formValue(religion_id) + "&profession_id=" + formValue(et_profession1) + "&educational_qualification=" + formValue(et_eduction1) + "&passport_date_of_issue=" + formValue(et_issuing_date1) + "&passport_validate_till=" + formValue(et_expiry_date1) + "&father_name=" + formValue(et_fathername1) + "&passport_number=" + formValue(et_passport_no1) + "&place_of_issue=" + formValue(et_passport_issued_place1) + "&mothers_name=" + formValue(et_mothername1) + "&marital_status=" + formValue(marital_status_id) + "&sponsorType=" + formValue(sponsortypeinGCCI_id) + "&sponsorName=" + formValue(et_Sponsor_Name1) + "&sponsorAdd=" + formValue(et_Sponsor_Address1) + "&gccResidentproofId=" + formValue(et_Sponsor_Proof_ID1) + "&sponsorProofIssueDate=" + formValue(et_GCC_issuing_date1) + "&sponsorProofExpiryDate=" + formValue(et_GCC_expiry_date1) + "&arrivingFrom=" + formValue(arrivingfrom_id) + "&faith=" + formValue(faithuae_id) + "&husband_name=" + formValue(et_husbandname1) + "&sponsorRelation=" + formValue(Sponsor_Relationship_id) + "&sponsorNationality=" + formValue(Sponsor_Nationality_id) + "&sponsorContNo=" + formValue(et_Sponsor_Contact_Number1) + "&emirate=" + formValue(emirates_id) + "&arrivalPort=" + formValue(arrivalport_id) + "&vadId=" + formValue(tv_vedid_e1.getText().toString()) + "&appkey=" + formValue(appkey) + "&step=2";
				// The body is already percent-encoded ASCII, so StringEntity's default text
				// encoding leaves it unchanged. Any exception is only printed and leaves response
				// empty, since each save uses a new task; Gson turns an empty string into null,
				// which onPostExecute reports as a server error.
				StringEntity se;
				se = new StringEntity(requestInString);
				response = new ServiceCall(getApplicationContext(), fianlemailURL, se)
						.getServiceResponse();
				System.out.println("################### Response:" + response);
			}
			catch (Exception e)
			{
				e.printStackTrace();
			}
			return response;
		}
	}

	/**
	 * Fetches ports of arrival for the emirate id captured at construction, so a later emirate
	 * change does not alter a request already queued.
	 */
	private class arrivalportItemSync extends AsyncTask<String, Void, String>
	{
		private String response1 = "";
		private ProgressDialog mDialog1;
		String emirates_id1;

		public arrivalportItemSync(String fid)
		{
			emirates_id1 = fid;
		}

		protected void onPreExecute()
		{
			super.onPreExecute();
			try
			{
				mDialog1 = new ProgressDialog(Uaefrompage2.this, R.style.StyledDialog);
				mDialog1.setMessage("loading");
				mDialog1.show();
				mDialog1.setCancelable(false);
			}
			catch (Exception e)
			{
				e.printStackTrace();
			}
		}

		/**
		 * Runs on the worker thread; the id passed to the constructor, not the current emirates_id
		 * field, is what gets sent.
		 */
		protected String doInBackground(String... arg0)
		{
			response1 = CallLoginService(emirates_id1);
			return response1;
		}

		protected void onPostExecute(final String result1)
		{
			super.onPostExecute(result1);
			if (mDialog1 != null)
			{
				mDialog1.dismiss();
			}
			Gson gson = new Gson();
			try
			{
				// A parse error here is only printed; the field then keeps the previous port
				// reply, if any.
				marrivalportResponseParser = gson.fromJson(response1, arrivalportResponseParser.class);
			}
			catch (JsonSyntaxException e)
			{
				e.printStackTrace();
			}
			if (marrivalportResponseParser != null)
			{
				// On 200 the port spinner gets a new adapter, and when a port id is already known,
				// as after the edit prefill, its name is copied into the label; if several rows
				// share that id, the last one wins.
				if (marrivalportResponseParser.responseCode.equals("200"))
				{
					marrivalportAdapter = new arrivalportAdapter(getApplicationContext(), marrivalportResponseParser);
					sp_Port_of_Arrival.setAdapter(marrivalportAdapter);
					if (!arrivalport_id.equalsIgnoreCase("0"))
					{
						for (int i = 0; i < marrivalportResponseParser.data.size(); i++)
						{
							if (arrivalport_id.equalsIgnoreCase(marrivalportResponseParser.data.get(i).arrivalport_id))
							{
								tv_Port_of_Arrival11.setText(marrivalportResponseParser.data.get(i).arrivalport_name);
							}
						}
					}
				}
				else
				{
					Toasty.error(getApplicationContext(), "Server error arrival port.", Toast.LENGTH_SHORT, true).show();
				}
			}
			else
			{
				Toasty.error(getApplicationContext(), "Server error.", Toast.LENGTH_SHORT, true).show();
			}
		}

		/**
		 * The emirate id goes into the body unencoded, as emirate= followed by the id.
		 */
		private String CallLoginService(String emirates_id1)
		{
			String fianlemailURL = "https://www.visaportal.example/androidapi/showArrivalPort";
			Log.e("", "URL IS NOW " + fianlemailURL);
			try
			{
				Gson gson = new Gson();
				String requestInString = "emirate=" + emirates_id1;
				System.out.println(requestInString);
				StringEntity se;
				se = new StringEntity(requestInString);
				response1 = new ServiceCall(getApplicationContext(), fianlemailURL, se)
						.getServiceResponse();
				System.out.println("################### Response:" + response1);
			}
			catch (Exception e)
			{
				e.printStackTrace();
			}
			return response1;
		}
	}

	/**
	 * Fetches the emirate list with an empty POST body; only the extra-details check starts it,
	 * and only when that section applies.
	 */
	private class emiratesItemSync extends AsyncTask<String, Void, String>
	{
		private String response1 = "";
		private ProgressDialog mDialog1;

		protected void onPreExecute()
		{
			super.onPreExecute();
			try
			{
				mDialog1 = new ProgressDialog(Uaefrompage2.this, R.style.StyledDialog);
				mDialog1.setMessage("loading");
				mDialog1.show();
				mDialog1.setCancelable(false);
			}
			catch (Exception e)
			{
				e.printStackTrace();
			}
		}

		protected String doInBackground(String... arg0)
		{
			response1 = CallLoginService();
			return response1;
		}

		protected void onPostExecute(final String result1)
		{
			super.onPostExecute(result1);
			if (mDialog1 != null)
			{
				mDialog1.dismiss();
			}
			Gson gson = new Gson();
			try
			{
				memiratesResponseParser = gson.fromJson(response1, emiratesResponseParser.class);
			}
			catch (JsonSyntaxException e)
			{
				e.printStackTrace();
			}
			if (memiratesResponseParser != null)
			{
				// A known emirates_id, such as one set by the edit prefill, is looked up in the
				// new list so its name appears in the label.
				if (memiratesResponseParser.responseCode.equals("200"))
				{
					memiratesAdapter = new emiratesAdapter(getApplicationContext(), memiratesResponseParser);
					sp_Emirate.setAdapter(memiratesAdapter);
					if (!emirates_id.equalsIgnoreCase("0"))
					{
						for (int i = 0; i < memiratesResponseParser.data.size(); i++)
						{
							if (emirates_id.equalsIgnoreCase(memiratesResponseParser.data.get(i).emirates_id))
							{
								tv_Emirate11.setText(memiratesResponseParser.data.get(i).emirates_name);
							}
						}
					}
				}
				else
				{
					Toasty.error(getApplicationContext(), "Server error.", Toast.LENGTH_SHORT, true).show();
				}
			}
			else
			{
				Toasty.error(getApplicationContext(), "Server error.", Toast.LENGTH_SHORT, true).show();
			}
		}

		private String CallLoginService()
		{
			String fianlemailURL = "https://www.visaportal.example/androidapi/getemirates";
			Log.e("", "URL IS NOW " + fianlemailURL);
			try
			{
				Gson gson = new Gson();
				String requestInString = "";
				System.out.println(requestInString);
				StringEntity se;
				se = new StringEntity(requestInString);
				response1 = new ServiceCall(getApplicationContext(), fianlemailURL, se)
						.getServiceResponse();
				System.out.println("################### Response:" + response1);
			}
			catch (Exception e)
			{
				e.printStackTrace();
			}
			return response1;
		}
	}

	/**
	 * Fetches faith entries for the religion id given at construction; started from the religion
	 * listener only while the extra section applies.
	 */
	private class faithuaeItemSync extends AsyncTask<String, Void, String>
	{
		private String response1 = "";
		private ProgressDialog mDialog1;
		String religion_id1;

		public faithuaeItemSync(String fid)
		{
			religion_id1 = fid;
		}

		protected void onPreExecute()
		{
			super.onPreExecute();
			try
			{
				mDialog1 = new ProgressDialog(Uaefrompage2.this, R.style.StyledDialog);
				mDialog1.setMessage("loading");
				mDialog1.show();
				mDialog1.setCancelable(false);
			}
			catch (Exception e)
			{
				e.printStackTrace();
			}
		}

		/**
		 * The religion id captured at construction is sent, even if the religion spinner has
		 * changed since.
		 */
		protected String doInBackground(String... arg0)
		{
			response1 = CallLoginService(religion_id1);
			return response1;
		}

		protected void onPostExecute(final String result1)
		{
			super.onPostExecute(result1);
			if (mDialog1 != null)
			{
				mDialog1.dismiss();
			}
			Gson gson = new Gson();
			try
			{
				mfaithuaeResponseParser = gson.fromJson(response1, faithuaeResponseParser.class);
			}
			catch (JsonSyntaxException e)
			{
				e.printStackTrace();
			}
			if (mfaithuaeResponseParser != null)
			{
				if (mfaithuaeResponseParser.responseCode.equals("200"))
				{
					mfaithuaeAdapter = new faithuaeAdapter(getApplicationContext(), mfaithuaeResponseParser);
					sp_Faith.setAdapter(mfaithuaeAdapter);
					if (!faithuae_id.equalsIgnoreCase("0"))
					{
						for (int i = 0; i < mfaithuaeResponseParser.data.size(); i++)
						{
							if (faithuae_id.equalsIgnoreCase(mfaithuaeResponseParser.data.get(i).faith_id))
							{
								tv_Faith11.setText(mfaithuaeResponseParser.data.get(i).faith_name);
							}
						}
					}
				}
				else
				{
					Toasty.error(getApplicationContext(), "Server error.", Toast.LENGTH_SHORT, true).show();
				}
			}
			else
			{
				Toasty.error(getApplicationContext(), "Server error.", Toast.LENGTH_SHORT, true).show();
			}
		}

		private String CallLoginService(String religion_id1)
		{
			String fianlemailURL = "https://www.visaportal.example/androidapi/showFaith";
			Log.e("", "URL IS NOW " + fianlemailURL);
			try
			{
				Gson gson = new Gson();
				// The religion id is sent unencoded as religion= followed by the id.
				String requestInString = "religion=" + religion_id1;
				System.out.println(requestInString);
				StringEntity se;
				se = new StringEntity(requestInString);
				response1 = new ServiceCall(getApplicationContext(), fianlemailURL, se)
						.getServiceResponse();
				System.out.println("################### Response:" + response1);
			}
			catch (Exception e)
			{
				e.printStackTrace();
			}
			return response1;
		}
	}

	/**
	 * Fetches the relationship-to-sponsor list with an empty body; started when sponsor type "2"
	 * or "3" is chosen, together with the nationality lookup.
	 */
	private class sponsorrelationshipItemSync extends AsyncTask<String, Void, String>
	{
		private String response1 = "";
		private ProgressDialog mDialog1;

		protected void onPreExecute()
		{
			super.onPreExecute();
			try
			{
				mDialog1 = new ProgressDialog(Uaefrompage2.this, R.style.StyledDialog);
				mDialog1.setMessage("loading");
				mDialog1.show();
				mDialog1.setCancelable(false);
			}
			catch (Exception e)
			{
				e.printStackTrace();
			}
		}

		protected String doInBackground(String... arg0)
		{
			response1 = CallLoginService();
			return response1;
		}

		protected void onPostExecute(final String result1)
		{
			super.onPostExecute(result1);
			if (mDialog1 != null)
			{
				mDialog1.dismiss();
			}
			Gson gson = new Gson();
			try
			{
				msponsorrelationshipResponseParser = gson.fromJson(response1, sponsorrelationshipResponseParser.class);
			}
			catch (JsonSyntaxException e)
			{
				e.printStackTrace();
			}
			if (msponsorrelationshipResponseParser != null)
			{
				// The label is updated only when a relationship id is already set, which happens
				// through the edit prefill or an earlier selection.
				if (msponsorrelationshipResponseParser.responseCode.equals("200"))
				{
					msponsorrelationshipAdapter = new sponsorrelationshipAdapter(getApplicationContext(), msponsorrelationshipResponseParser);
					sp_Sponsor_Relationship.setAdapter(msponsorrelationshipAdapter);
					if (!Sponsor_Relationship_id.equalsIgnoreCase("0"))
					{
						for (int i = 0; i < msponsorrelationshipResponseParser.data.size(); i++)
						{
							if (Sponsor_Relationship_id.equalsIgnoreCase(msponsorrelationshipResponseParser.data.get(i).relationship_id))
							{
								tv_Sponsor_Relationship11.setText(msponsorrelationshipResponseParser.data.get(i).relationship_name);
							}
						}
					}
				}
				else
				{
					Toasty.error(getApplicationContext(), "Server error sponsorr elationship.", Toast.LENGTH_SHORT, true).show();
				}
			}
			else
			{
				Toasty.error(getApplicationContext(), "Server error.", Toast.LENGTH_SHORT, true).show();
			}
		}

		private String CallLoginService()
		{
			String fianlemailURL = "https://www.visaportal.example/androidapi/getsponserRelationShip";
			Log.e("", "URL IS NOW " + fianlemailURL);
			try
			{
				Gson gson = new Gson();
				String requestInString = "";
				System.out.println(requestInString);
				StringEntity se;
				se = new StringEntity(requestInString);
				response1 = new ServiceCall(getApplicationContext(), fianlemailURL, se)
						.getServiceResponse();
				System.out.println("################### Response:" + response1);
			}
			catch (Exception e)
			{
				e.printStackTrace();
			}
			return response1;
		}
	}

	/**
	 * Fetches sponsor nationalities for the destination stored in SharedPref under
	 * Traveling_to_id; started with the relationship lookup.
	 */
	private class sponsornationalityItemSync extends AsyncTask<String, Void, String>
	{
		private String response1 = "";
		private ProgressDialog mDialog1;

		protected void onPreExecute()
		{
			super.onPreExecute();
			try
			{
				mDialog1 = new ProgressDialog(Uaefrompage2.this, R.style.StyledDialog);
				mDialog1.setMessage("loading");
				mDialog1.show();
				mDialog1.setCancelable(false);
			}
			catch (Exception e)
			{
				e.printStackTrace();
			}
		}

		protected String doInBackground(String... arg0)
		{
			response1 = CallLoginService();
			return response1;
		}

		protected void onPostExecute(final String result1)
		{
			super.onPostExecute(result1);
			if (mDialog1 != null)
			{
				mDialog1.dismiss();
			}
			Gson gson = new Gson();
			try
			{
				msponsornationalityResponseParser = gson.fromJson(response1, sponsornationalityResponseParser.class);
			}
			catch (JsonSyntaxException e)
			{
				e.printStackTrace();
			}
			if (msponsornationalityResponseParser != null)
			{
				if (msponsornationalityResponseParser.responseCode.equals("200"))
				{
					msponsornationalityAdapter = new sponsornationalityAdapter(getApplicationContext(), msponsornationalityResponseParser);
					sp_Sponsor_Nationality.setAdapter(msponsornationalityAdapter);
					if (!Sponsor_Nationality_id.equalsIgnoreCase("0"))
					{
						for (int i = 0; i < msponsornationalityResponseParser.data.size(); i++)
						{
							if (Sponsor_Nationality_id.equalsIgnoreCase(msponsornationalityResponseParser.data.get(i).sponsornationality_id))
							{
								tv_Sponsor_Nationality11.setText(msponsornationalityResponseParser.data.get(i).sponsornationality_name);
							}
						}
					}
				}
				else
				{
					Toasty.error(getApplicationContext(), "Server error sponsor nationality.", Toast.LENGTH_SHORT, true).show();
				}
			}
			else
			{
				Toasty.error(getApplicationContext(), "Server error.", Toast.LENGTH_SHORT, true).show();
			}
		}

		private String CallLoginService()
		{
			// The destination id comes from the shared preferences rather than from this page and
			// is sent unencoded as destinationId.
			String destinationId = SharedPref.getInstance(Uaefrompage2.this).getStringPref(SharedPref.Traveling_to_id);
			String fianlemailURL = "https://www.visaportal.example/androidapi/getSponsorNationalityList";
			Log.e("", "URL IS NOW " + fianlemailURL);
			try
			{
				Gson gson = new Gson();
				String requestInString = "destinationId=" + destinationId;
				System.out.println(requestInString);
				StringEntity se;
				se = new StringEntity(requestInString);
				response1 = new ServiceCall(getApplicationContext(), fianlemailURL, se)
						.getServiceResponse();
				System.out.println("################### Response:" + response1);
			}
			catch (Exception e)
			{
				e.printStackTrace();
			}
			return response1;
		}
	}

	/**
	 * Fetches the arriving-from list for the country stored under Living_in_id; rows are matched
	 * on airportCode_id and labelled with airportName.
	 */
	private class arrivingfromItemSync extends AsyncTask<String, Void, String>
	{
		private String response1 = "";
		private ProgressDialog mDialog1;

		protected void onPreExecute()
		{
			super.onPreExecute();
			try
			{
				mDialog1 = new ProgressDialog(Uaefrompage2.this, R.style.StyledDialog);
				mDialog1.setMessage("loading");
				mDialog1.show();
				mDialog1.setCancelable(false);
			}
			catch (Exception e)
			{
				e.printStackTrace();
			}
		}

		protected String doInBackground(String... arg0)
		{
			response1 = CallLoginService();
			return response1;
		}

		protected void onPostExecute(final String result1)
		{
			super.onPostExecute(result1);
			if (mDialog1 != null)
			{
				mDialog1.dismiss();
			}
			Gson gson = new Gson();
			try
			{
				marrivingfromuaeResponseParser = gson.fromJson(response1, arrivingfromuaeResponseParser.class);
			}
			catch (JsonSyntaxException e)
			{
				e.printStackTrace();
			}
			if (marrivingfromuaeResponseParser != null)
			{
				if (marrivingfromuaeResponseParser.responseCode.equals("200"))
				{
					marrivingfromuaeAdapter = new arrivingfromuaeAdapter(getApplicationContext(), marrivingfromuaeResponseParser);
					sp_Arriving_From.setAdapter(marrivingfromuaeAdapter);
					if (!arrivingfrom_id.equalsIgnoreCase("0"))
					{
						for (int i = 0; i < marrivingfromuaeResponseParser.data.size(); i++)
						{
							if (arrivingfrom_id.equalsIgnoreCase(marrivingfromuaeResponseParser.data.get(i).airportCode_id))
							{
								tv_Arriving_From11.setText(marrivingfromuaeResponseParser.data.get(i).airportName);
							}
						}
					}
				}
				else
				{
					Toasty.error(getApplicationContext(), "Server error.", Toast.LENGTH_SHORT, true).show();
				}
			}
			else
			{
				Toasty.error(getApplicationContext(), "Server error.", Toast.LENGTH_SHORT, true).show();
			}
		}

		private String CallLoginService()
		{
			// The local destinationId holds the Living_in_id preference, which is sent as
			// living_in_id.
			String destinationId = SharedPref.getInstance(Uaefrompage2.this).getStringPref(SharedPref.Living_in_id);
			String fianlemailURL = "https://www.visaportal.example/androidapi/getArrivingFrom";
			Log.e("", "URL IS NOW " + fianlemailURL);
			try
			{
				Gson gson = new Gson();
				String requestInString = "living_in_id=" + destinationId;
				System.out.println(requestInString);
				StringEntity se;
				se = new StringEntity(requestInString);
				response1 = new ServiceCall(getApplicationContext(), fianlemailURL, se)
						.getServiceResponse();
				System.out.println("################### Response:" + response1);
			}
			catch (Exception e)
			{
				e.printStackTrace();
			}
			return response1;
		}
	}

	/**
	 * Fetches sponsor types with an empty POST body; queued by the extra-details check when that
	 * section applies.
	 */
	private class sponsortypeinGCCItemSync extends AsyncTask<String, Void, String>
	{
		private String response1 = "";
		private ProgressDialog mDialog1;

		protected void onPreExecute()
		{
			super.onPreExecute();
			try
			{
				mDialog1 = new ProgressDialog(Uaefrompage2.this, R.style.StyledDialog);
				mDialog1.setMessage("loading");
				mDialog1.show();
				mDialog1.setCancelable(false);
			}
			catch (Exception e)
			{
				e.printStackTrace();
			}
		}

		protected String doInBackground(String... arg0)
		{
			response1 = CallLoginService();
			return response1;
		}

		protected void onPostExecute(final String result1)
		{
			super.onPostExecute(result1);
			if (mDialog1 != null)
			{
				mDialog1.dismiss();
			}
			Gson gson = new Gson();
			try
			{
				msponsortypeinGCCResponseParser = gson.fromJson(response1, sponsortypeinGCCResponseParser.class);
			}
			catch (JsonSyntaxException e)
			{
				e.printStackTrace();
			}
			if (msponsortypeinGCCResponseParser != null)
			{
				// A sponsor type already set, for example by the edit prefill, is named in the
				// label by matching sponsor_id.
				if (msponsortypeinGCCResponseParser.responseCode.equals("200"))
				{
					msponsortypeinGCCAdapter = new sponsortypeinGCCAdapter(getApplicationContext(), msponsortypeinGCCResponseParser);
					sp_Sponsor_Type_in_GCC.setAdapter(msponsortypeinGCCAdapter);
					if (!sponsortypeinGCCI_id.equalsIgnoreCase("0"))
					{
						for (int i = 0; i < msponsortypeinGCCResponseParser.data.size(); i++)
						{
							if (sponsortypeinGCCI_id.equalsIgnoreCase(msponsortypeinGCCResponseParser.data.get(i).sponsor_id))
							{
								tv_Sponsor_Type_in_GCC11.setText(msponsortypeinGCCResponseParser.data.get(i).sponsor_name);
							}
						}
					}
				}
				else
				{
					Toasty.error(getApplicationContext(), "Server error.", Toast.LENGTH_SHORT, true).show();
				}
			}
			else
			{
				Toasty.error(getApplicationContext(), "Server error.", Toast.LENGTH_SHORT, true).show();
			}
		}

		private String CallLoginService()
		{
			String destinationId = SharedPref.getInstance(Uaefrompage2.this).getStringPref(SharedPref.Traveling_to_id);
			String fianlemailURL = "https://www.visaportal.example/androidapi/getsponserType";
			Log.e("", "URL IS NOW " + fianlemailURL);
			try
			{
				Gson gson = new Gson();
				String requestInString = "";
				System.out.println(requestInString);
				StringEntity se;
				se = new StringEntity(requestInString);
				response1 = new ServiceCall(getApplicationContext(), fianlemailURL, se)
						.getServiceResponse();
				System.out.println("################### Response:" + response1);
			}
			catch (Exception e)
			{
				e.printStackTrace();
			}
			return response1;
		}
	}

	/**
	 * Fetches passport issuing countries with a GET whose path ends in the Traveling_to_id
	 * preference; rows are matched on countryCode and named by Traveling_to_name.
	 */
	private class issuing_countryItemSync extends AsyncTask<String, Void, String>
	{
		private String response1 = "";
		private ProgressDialog mDialog1;

		protected void onPreExecute()
		{
			super.onPreExecute();
			try
			{
				mDialog1 = new ProgressDialog(Uaefrompage2.this, R.style.StyledDialog);
				mDialog1.setMessage("loading");
				mDialog1.show();
				mDialog1.setCancelable(false);
			}
			catch (Exception e)
			{
				e.printStackTrace();
			}
		}

		protected String doInBackground(String... arg0)
		{
			response1 = CallLoginService();
			return response1;
		}

		protected void onPostExecute(final String result1)
		{
			super.onPostExecute(result1);
			if (mDialog1 != null)
			{
				mDialog1.dismiss();
			}
			Gson gson = new Gson();
			try
			{
				mIssuecountryResponseParser = gson.fromJson(response1, IssuecountryResponseParser.class);
			}
			catch (JsonSyntaxException e)
			{
				e.printStackTrace();
			}
			if (mIssuecountryResponseParser != null)
			{
				if (mIssuecountryResponseParser.responseCode.equals("200"))
				{
					mIssuedcountryAdapter = new IssuecountryAdapter(getApplicationContext(), mIssuecountryResponseParser);
					sp_issuing_country.setAdapter(mIssuedcountryAdapter);
					if (!issuing_country_id.equalsIgnoreCase("0"))
					{
						for (int i = 0; i < mIssuecountryResponseParser.data.size(); i++)
						{
							if (issuing_country_id.equalsIgnoreCase(mIssuecountryResponseParser.data.get(i).countryCode))
							{
								tv_passport_issued_country11.setText(mIssuecountryResponseParser.data.get(i).Traveling_to_name);
							}
						}
					}
				}
				else
				{
					Toasty.error(getApplicationContext(), "Server error.", Toast.LENGTH_SHORT, true).show();
				}
			}
			else
			{
				Toasty.error(getApplicationContext(), "Server error.", Toast.LENGTH_SHORT, true).show();
			}
		}

		private String CallLoginService()
		{
			String destinationId = SharedPref.getInstance(Uaefrompage2.this).getStringPref(SharedPref.Traveling_to_id);
			// The destination id is appended to the path without encoding, so it must already be
			// text that is valid in a URL path.
			String fianlemailURL = "https://www.visaportal.example/androidapi/issueAllCountry/" + destinationId;
			Log.e("", "URL IS NOW " + fianlemailURL);
			try
			{
				Gson gson = new Gson();
				response1 = new ServiceCallget(getApplicationContext(), fianlemailURL).getServiceResponse();
				System.out.println("################### Response:" + response1);
			}
			catch (Exception e)
			{
				e.printStackTrace();
			}
			return response1;
		}
	}

	/**
	 * Fetches marital statuses with a parameterless GET; the ids from this list are the ones the
	 * husband-name rule compares with "2".
	 */
	private class marital_statusItemSync extends AsyncTask<String, Void, String>
	{
		private String response1 = "";
		private ProgressDialog mDialog1;

		protected void onPreExecute()
		{
			super.onPreExecute();
			try
			{
				mDialog1 = new ProgressDialog(Uaefrompage2.this, R.style.StyledDialog);
				mDialog1.setMessage("loading");
				mDialog1.show();
				mDialog1.setCancelable(false);
			}
			catch (Exception e)
			{
				e.printStackTrace();
			}
		}

		protected String doInBackground(String... arg0)
		{
			response1 = CallLoginService();
			return response1;
		}

		protected void onPostExecute(final String result1)
		{
			super.onPostExecute(result1);
			if (mDialog1 != null)
			{
				mDialog1.dismiss();
			}
			Gson gson = new Gson();
			try
			{
				mMarital_statusResponseParser = gson.fromJson(response1, Marital_statusResponseParser.class);
			}
			catch (JsonSyntaxException e)
			{
				e.printStackTrace();
			}
			if (mMarital_statusResponseParser != null)
			{
				if (mMarital_statusResponseParser.responseCode.equals("200"))
				{
					mMarital_statusAdapter = new Marital_statusAdapter(getApplicationContext(), mMarital_statusResponseParser);
					sp_marital_status.setAdapter(mMarital_statusAdapter);
					if (!marital_status_id.equalsIgnoreCase("0"))
					{
						for (int i = 0; i < mMarital_statusResponseParser.data.size(); i++)
						{
							if (marital_status_id.equalsIgnoreCase(mMarital_statusResponseParser.data.get(i).Marital_id))
							{
								tv_marital_status11.setText(mMarital_statusResponseParser.data.get(i).Marital_name);
							}
						}
					}
				}
				else
				{
					Toasty.error(getApplicationContext(), "Server error.", Toast.LENGTH_SHORT, true).show();
				}
			}
			else
			{
				Toasty.error(getApplicationContext(), "Server error.", Toast.LENGTH_SHORT, true).show();
			}
		}

		private String CallLoginService()
		{
			String fianlemailURL = "https://www.visaportal.example/androidapi/maritalstatus";
			Log.e("", "URL IS NOW " + fianlemailURL);
			try
			{
				Gson gson = new Gson();
				response1 = new ServiceCallget(getApplicationContext(), fianlemailURL).getServiceResponse();
				System.out.println("################### Response:" + response1);
			}
			catch (Exception e)
			{
				e.printStackTrace();
			}
			return response1;
		}
	}

	/**
	 * Fetches religions with a parameterless GET; choosing one from this list may start the faith
	 * lookup.
	 */
	private class religionItemSync extends AsyncTask<String, Void, String>
	{
		private String response1 = "";
		private ProgressDialog mDialog1;

		protected void onPreExecute()
		{
			super.onPreExecute();
			try
			{
				mDialog1 = new ProgressDialog(Uaefrompage2.this, R.style.StyledDialog);
				mDialog1.setMessage("loading");
				mDialog1.show();
				mDialog1.setCancelable(false);
			}
			catch (Exception e)
			{
				e.printStackTrace();
			}
		}

		protected String doInBackground(String... arg0)
		{
			response1 = CallLoginService();
			return response1;
		}

		protected void onPostExecute(final String result1)
		{
			super.onPostExecute(result1);
			if (mDialog1 != null)
			{
				mDialog1.dismiss();
			}
			Gson gson = new Gson();
			try
			{
				mReligionResponseParser = gson.fromJson(response1, ReligionResponseParser.class);
			}
			catch (JsonSyntaxException e)
			{
				e.printStackTrace();
			}
			if (mReligionResponseParser != null)
			{
				if (mReligionResponseParser.responseCode.equals("200"))
				{
					mreligionAdapter = new religionAdapter(getApplicationContext(), mReligionResponseParser);
					sp_religion.setAdapter(mreligionAdapter);
					if (!religion_id.equalsIgnoreCase("0"))
					{
						for (int i = 0; i < mReligionResponseParser.data.size(); i++)
						{
							// Religion rows are matched on their Traveling_to_id field and named
							// by Traveling_to_name.
							if (religion_id.equalsIgnoreCase(mReligionResponseParser.data.get(i).Traveling_to_id))
							{
								tv_religion11.setText(mReligionResponseParser.data.get(i).Traveling_to_name);
							}
						}
					}
				}
				else
				{
					Toasty.error(getApplicationContext(), "Server error.", Toast.LENGTH_SHORT, true).show();
				}
			}
			else
			{
				Toasty.error(getApplicationContext(), "Server error.", Toast.LENGTH_SHORT, true).show();
			}
		}

		private String CallLoginService()
		{
			String fianlemailURL = "https://www.visaportal.example/androidapi/religion";
			Log.e("", "URL IS NOW " + fianlemailURL);
			try
			{
				Gson gson = new Gson();
				response1 = new ServiceCallget(getApplicationContext(), fianlemailURL).getServiceResponse();
				System.out.println("################### Response:" + response1);
			}
			catch (Exception e)
			{
				e.printStackTrace();
			}
			return response1;
		}
	}

	/**
	 * Fetches birth countries with a GET whose path ends in the Traveling_to_id preference.
	 */
	private class birthcountryItemSync extends AsyncTask<String, Void, String>
	{
		private String response1 = "";
		private ProgressDialog mDialog1;

		protected void onPreExecute()
		{
			super.onPreExecute();
			try
			{
				mDialog1 = new ProgressDialog(Uaefrompage2.this, R.style.StyledDialog);
				mDialog1.setMessage("loading");
				mDialog1.show();
				mDialog1.setCancelable(false);
			}
			catch (Exception e)
			{
				e.printStackTrace();
			}
		}

		protected String doInBackground(String... arg0)
		{
			response1 = CallLoginService();
			return response1;
		}

		protected void onPostExecute(final String result1)
		{
			super.onPostExecute(result1);
			if (mDialog1 != null)
			{
				mDialog1.dismiss();
			}
			Gson gson = new Gson();
			try
			{
				mBirthcountryResponseParser = gson.fromJson(response1, BirthcountryResponseParser.class);
			}
			catch (JsonSyntaxException e)
			{
				e.printStackTrace();
			}
			if (mBirthcountryResponseParser != null)
			{
				if (mBirthcountryResponseParser.responseCode.equals("200"))
				{
					mbirthcountryuaeAdapter = new birthcountryuaeAdapter(getApplicationContext(), mBirthcountryResponseParser);
					sp_birth_country.setAdapter(mbirthcountryuaeAdapter);
					if (!birth_country_id.equalsIgnoreCase("0"))
					{
						for (int i = 0; i < mBirthcountryResponseParser.data.size(); i++)
						{
							// Rows are matched on country_id and named by country_name, both
							// passed through toString first.
							if (birth_country_id.equalsIgnoreCase(mBirthcountryResponseParser.data.get(i).country_id.toString()))
							{
								tv_birth_country11.setText(mBirthcountryResponseParser.data.get(i).country_name.toString());
							}
						}
					}
				}
				else
				{
					Toasty.error(getApplicationContext(), "Server error.", Toast.LENGTH_SHORT, true).show();
				}
			}
			else
			{
				Toasty.error(getApplicationContext(), "Server error.", Toast.LENGTH_SHORT, true).show();
			}
		}

		private String CallLoginService()
		{
			String destinationId = SharedPref.getInstance(Uaefrompage2.this).getStringPref(SharedPref.Traveling_to_id);
			String fianlemailURL = "https://www.visaportal.example/androidapi/birthAllCountry/" + destinationId;
			Log.e("", "URL IS NOW " + fianlemailURL);
			try
			{
				Gson gson = new Gson();
				response1 = new ServiceCallget(getApplicationContext(), fianlemailURL).getServiceResponse();
				System.out.println("################### Response:" + response1);
			}
			catch (Exception e)
			{
				e.printStackTrace();
			}
			return response1;
		}
	}

	/**
	 * Asks the server, from the living-in and nationality preferences, whether this applicant
	 * needs the extra GCC sponsor and arrival section. Its answer sets st_otherdetails_1, which
	 * the religion listener, the Save handler and the upload screen's extras all read.
	 */
	private class checkotherdetailsItemSync extends AsyncTask<String, Void, String>
	{
		private String response1 = "";
		private ProgressDialog mDialog1;

		protected void onPreExecute()
		{
			super.onPreExecute();
			try
			{
				mDialog1 = new ProgressDialog(Uaefrompage2.this, R.style.StyledDialog);
				mDialog1.setMessage("loading");
				mDialog1.show();
				mDialog1.setCancelable(false);
			}
			catch (Exception e)
			{
				e.printStackTrace();
			}
		}

		protected String doInBackground(String... arg0)
		{
			response1 = CallLoginService();
			return response1;
		}

		protected void onPostExecute(final String result1)
		{
			super.onPostExecute(result1);
			if (mDialog1 != null)
			{
				mDialog1.dismiss();
			}
			Gson gson = new Gson();
			try
			{
				mcheckotherdetailsResponseParser = gson.fromJson(response1, checkotherdetailsResponseParser.class);
			}
			catch (JsonSyntaxException e)
			{
				e.printStackTrace();
			}
			// A null parser, meaning an empty or unparseable reply, shows only a toast and leaves
			// the flag at "0", so the GCC fields are not required.
			if (mcheckotherdetailsResponseParser != null)
			{
				// 200 means the section applies: the flag becomes "1", the sponsor type,
				// arriving-from and emirate lists are queued and the section is shown. The flag is
				// set just above, so only the first inner branch can run here.
				if (mcheckotherdetailsResponseParser.responseCode.equals("200"))
				{
					st_otherdetails_1 = "1";
					Log.d("st_otherdetails1", st_otherdetails);
					if (st_otherdetails_1.equalsIgnoreCase("1"))
					{
						msponsortypeinGCCItemAsync = new sponsortypeinGCCItemSync();
						msponsortypeinGCCItemAsync.execute("");
						marrivingfromItemAsync = new arrivingfromItemSync();
						marrivingfromItemAsync.execute("");
						memiratesItemAsync = new emiratesItemSync();
						memiratesItemAsync.execute("");
						Rl_otherdetails.setVisibility(View.VISIBLE);
					}
					else
					{
						Rl_otherdetails.setVisibility(View.GONE);
					}
				}
				else if (mcheckotherdetailsResponseParser.responseCode.equals("204"))
				{
					st_otherdetails_1 = "0";
					Log.d("st_otherdetails2", st_otherdetails);
					if (st_otherdetails_1.equalsIgnoreCase("1"))
					{
						msponsortypeinGCCItemAsync = new sponsortypeinGCCItemSync();
						msponsortypeinGCCItemAsync.execute("");
						marrivingfromItemAsync = new arrivingfromItemSync();
						marrivingfromItemAsync.execute("");
						memiratesItemAsync = new emiratesItemSync();
						memiratesItemAsync.execute("");
						Rl_otherdetails.setVisibility(View.VISIBLE);
					}
					else
					{
						Rl_otherdetails.setVisibility(View.GONE);
					}
				}
			}
			else
			{
				Toast.makeText(getApplicationContext(), "error paget", Toast.LENGTH_LONG).show();
			}
		}

		private String CallLoginService()
		{
			String living_in = SharedPref.getInstance(Uaefrompage2.this).getStringPref(SharedPref.Living_in_id);
			String nationality_id = SharedPref.getInstance(Uaefrompage2.this).getStringPref(SharedPref.Citizen_of_id);
			String fianlemailURL = "https://www.visaportal.example/androidapi/uaeExtraConditionForForm";
			Log.e("", "URL IS NOW " + fianlemailURL);
			try
			{
				Gson gson = new Gson();
				// Both ids are sent unencoded as living_in_id and nationality_id.
				String requestInString = "living_in_id=" + living_in + "&nationality_id=" + nationality_id;
				System.out.println(requestInString);
				StringEntity se;
				se = new StringEntity(requestInString);
				response1 = new ServiceCall(getApplicationContext(), fianlemailURL, se)
						.getServiceResponse();
				System.out.println("################### Response:" + response1);
			}
			catch (Exception e)
			{
				e.printStackTrace();
			}
			return response1;
		}
	}

	/**
	 * Loads a stored applicant for edit mode and copies its values into the form and into the
	 * selection id fields.
	 */
	private class editapplicationItemSync extends AsyncTask<String, Void, String>
	{
		private String response1 = "";
		private ProgressDialog mDialog1;

		protected void onPreExecute()
		{
			super.onPreExecute();
			try
			{
				mDialog1 = new ProgressDialog(Uaefrompage2.this, R.style.StyledDialog);
				mDialog1.setMessage("loading");
				mDialog1.show();
				mDialog1.setCancelable(false);
			}
			catch (Exception e)
			{
				e.printStackTrace();
			}
		}

		protected String doInBackground(String... arg0)
		{
			response1 = CallLoginService();
			return response1;
		}

		protected void onPostExecute(final String result1)
		{
			super.onPostExecute(result1);
			if (mDialog1 != null)
			{
				mDialog1.dismiss();
			}
			Gson gson = new Gson();
			try
			{
				meditapplicationResponseParser = gson.fromJson(response1, editapplicationResponseParser.class);
			}
			catch (JsonSyntaxException e)
			{
				e.printStackTrace();
			}
			// An empty or malformed reply parses to null and gives only a toast; the form keeps
			// whatever it held.
			if (meditapplicationResponseParser != null)
			{
				// data.get(0) requires at least one row in a 200 reply. Text fields receive the
				// stored strings directly, and selection ids go into the fields the lookups match
				// against, so the lookup replies can then name them in the tv_*11 labels.
				if (meditapplicationResponseParser.responseCode.equals("200"))
				{
					et_first_name.setText(meditapplicationResponseParser.data.get(0).first_name);
					et_middle_name.setText(meditapplicationResponseParser.data.get(0).middle_name);
					et_last_name.setText(meditapplicationResponseParser.data.get(0).last_name);
					et_fathername.setText(meditapplicationResponseParser.data.get(0).father_name);
					et_mothername.setText(meditapplicationResponseParser.data.get(0).mothers_name);
					et_husbandname.setText(meditapplicationResponseParser.data.get(0).husband_name);
					et_birth_place.setText(meditapplicationResponseParser.data.get(0).city_of_birth);
					et_passport_no.setText(meditapplicationResponseParser.data.get(0).passport_number);
					et_passport_issued_place.setText(meditapplicationResponseParser.data.get(0).place_of_issue);
					et_date_of_birth.setText(meditapplicationResponseParser.data.get(0).date_of_birth);
					et_issuing_date.setText(meditapplicationResponseParser.data.get(0).passport_date_of_issue);
					et_expiry_date.setText(meditapplicationResponseParser.data.get(0).passport_validate_till);
					et_eduction.setText(meditapplicationResponseParser.data.get(0).education);
					et_profession.setText(meditapplicationResponseParser.data.get(0).profession_id);
					String gender = meditapplicationResponseParser.data.get(0).gender;
					String religion = meditapplicationResponseParser.data.get(0).religion;
					String marital_status = meditapplicationResponseParser.data.get(0).marital_status;
					String country_of_birth = meditapplicationResponseParser.data.get(0).country_of_birth;
					String country_of_issue = meditapplicationResponseParser.data.get(0).country_of_issue;
					et_GCC_issuing_date.setText(meditapplicationResponseParser.data.get(0).sponsorProofIssueDate);
					et_GCC_expiry_date.setText(meditapplicationResponseParser.data.get(0).sponsorProofExpiryDate);
					String faith = meditapplicationResponseParser.data.get(0).faith;
					String sponsorType = meditapplicationResponseParser.data.get(0).sponsorType;
					String sponsorNationality = meditapplicationResponseParser.data.get(0).sponsorNationality;
					String sponsorRelation = meditapplicationResponseParser.data.get(0).sponsorRelation;
					String arrivingFrom = meditapplicationResponseParser.data.get(0).arrivingFrom;
					String emirate = meditapplicationResponseParser.data.get(0).emirate;
					String arrivalPort = meditapplicationResponseParser.data.get(0).arrivalPort;
					et_Sponsor_Name.setText(meditapplicationResponseParser.data.get(0).sponsorName);
					et_Sponsor_Address.setText(meditapplicationResponseParser.data.get(0).sponsorAdd);
					et_Sponsor_Contact_Number.setText(meditapplicationResponseParser.data.get(0).sponsorContNo);
					et_Sponsor_Proof_ID.setText(meditapplicationResponseParser.data.get(0).gccResidentproofId);
					// The ids are assigned to the fields directly, without selecting spinner rows,
					// so validation and the save request see the stored values at once.
					religion_id = religion;
					marital_status_id = marital_status;
					birth_country_id = country_of_birth;
					issuing_country_id = country_of_issue;
					faithuae_id = country_of_issue;
					emirates_id = emirate;
					arrivalport_id = arrivalPort;
					faithuae_id = faith;
					arrivingfrom_id = arrivingFrom;
					Sponsor_Nationality_id = sponsorNationality;
					sponsortypeinGCCI_id = sponsorType;
					Sponsor_Relationship_id = sponsorRelation;
					Log.d("religion_id", religion_id);
					Log.d("marital_status_id", marital_status_id);
					Log.d("birth_country_id", birth_country_id);
					Log.d("issuing_country_id", issuing_country_id);
					// Gender has a fixed local list, so it is labelled here rather than by a
					// lookup; a stored value other than "1" or "2" leaves gender_id as it was.
					if (gender.equalsIgnoreCase("1"))
					{
						tv_gender11.setText("Male");
						gender_id = "1";
					}
					else if (gender.equalsIgnoreCase("2"))
					{
						tv_gender11.setText("Female");
						gender_id = "2";
					}
				}
				else
				{
					Registeralready("Your data not valid");
				}
			}
			else
			{
				Toast.makeText(getApplicationContext(), "error paget", Toast.LENGTH_LONG).show();
			}
		}

		private String CallLoginService()
		{
			String destinationId = SharedPref.getInstance(Uaefrompage2.this).getStringPref(SharedPref.Traveling_to_id);
			// This local vad_id hides the field and takes the header label's text, which onCreate
			// set to the received id before starting this task.
			String vad_id = tv_vedid_e1.getText().toString();
			String fianlemailURL = "https://www.visaportal.example/androidapi/getVisaApplicantDetailsForEdit";
			Log.e("", "URL IS NOW " + fianlemailURL);
			try
			{
				Gson gson = new Gson();
				// Values are concatenated without encoding; a missing Ref_no extra is sent as the
				// text null.
				String requestInString = "ref_no=" + Ref_no + "&vadId=" + vad_id + "&destinationId=" + destinationId;
				System.out.println(requestInString);
				Log.d("requestInString", requestInString);
				StringEntity se;
				se = new StringEntity(requestInString);
				response1 = new ServiceCall(getApplicationContext(), fianlemailURL, se)
						.getServiceResponse();
				System.out.println("################### Response:" + response1);
			}
			catch (Exception e)
			{
				e.printStackTrace();
			}
			return response1;
		}
	}
}
