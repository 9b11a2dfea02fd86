/*
 * Shows the email and PIN login screen, checks the input and network state, then posts the
 * credentials to the login endpoint. When the reply's responseCode is "200", the first user record
 * is copied into SharedPref and CommonMethod, and the fingerprint flag is reset to "0".
 * displayFirebaseRegId then reads a saved push registration id. If one exists, LoginAsync1 posts
 * it together with the stored customer id; every outcome of that second request opens
 * Mainpage_withslidermenu. The customer id must be stored before LoginAsync1 runs, because
 * LoginAsync1 reads it back from SharedPref rather than taking it as an argument. The forgot-PIN
 * and sign-up links replace this screen with their own activities.
 */
package com.ralvotra.visa.visa_app;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.Html;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.ralvotra.visa.visa_app.Internetfile.CommonMethod;
import com.ralvotra.visa.visa_app.Internetfile.Internetconnectioncheck;
import com.ralvotra.visa.visa_app.Internetfile.SharedPref;
import com.ralvotra.visa.visa_app.Respone_prame.FirebaseResponseParser;
import com.ralvotra.visa.visa_app.Respone_prame.Loginsave1ResponseParser;
import com.loopj.android.http.AsyncHttpClient;
import com.ralvotra.visa.visa_app.Internetfile.JsonReplyHandler;
import com.loopj.android.http.RequestParams;

import cz.msebera.android.httpclient.Header;

import es.dmoral.toasty.Toasty;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class Loginpage extends Activity{

    EditText et_email, et_pin;
    TextView tv_username,tv_h,tv_h1;
    Button reg,singup;
    private static final int PERMISSION_REQUEST_CODE = 1;
    /**
     * Filled by Gson from each login reply and read only inside that reply's success callback.
     */
    private Loginsave1ResponseParser mLoginsave1ResponseParser;
    final String emailPattern = "[a-zA-Z0-9._%+-]+@[a-zA-Z0-9-]+(\\.[a-zA-Z0-9-]+)*\\.[a-zA-Z]+";
    RelativeLayout Rl_ok;
    /**
     * Holds the most recent network check; the click handler recomputes it before each login
     * attempt, so the values set during onCreate only last until the first click.
     */
    boolean check = false;
    ProgressBar progressBar1;
    FirebaseResponseParser mFirebaseResponseParser;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.loginpage1);
        check = Internetconnectioncheck.isNetworkAvaliable(getApplicationContext());
        // Only asks for permissions; onCreate does not wait for the user's answer and carries on
        // building the screen.
        checkPermissions();
        check = Internetconnectioncheck.isNetworkAvaliable(getApplicationContext());
        // The header is an included layout, so its title label is looked up inside that view; on
        // this screen the title is hidden.
        View view = findViewById(R.id.test1);
        progressBar1 = findViewById(R.id.progressBar1);
        tv_username = view.findViewById(R.id.tv_user11);
        tv_username.setText("Login");
        tv_username.setVisibility(View.GONE);
        et_email = findViewById(R.id.et_email);
        et_pin = findViewById(R.id.et_pin);
        reg = findViewById(R.id.reg);
        singup = findViewById(R.id.singup);
        tv_h = findViewById(R.id.tv_h);
        tv_h1 = findViewById(R.id.tv_h1);
        // Html.fromHtml renders the underline so these two labels look like links.
        tv_h.setText(Html.fromHtml("<u>Forgot Login Pin?</u>"));
        tv_h1.setText(Html.fromHtml("<u>Don't have an account?</u>"));
        // Each link starts its target and finishes this activity, so pressing back there does not
        // return to the login form.
        tv_h.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getApplicationContext(), Forget_page.class);
                startActivity(intent);
                finish();
            }
        });
        tv_h1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getApplicationContext(), Registerpage.class);
                startActivity(intent);
                finish();
            }
        });
        // The sign-up button and the "Don't have an account?" label both lead to Registerpage.
        singup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getApplicationContext(), Registerpage.class);
                startActivity(intent);
                finish();
            }
        });
        reg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only the email is trimmed for validation; Loginsave1ItemSync reads both fields
                // again itself instead of receiving these values.
                String email = et_email.getText().toString().trim();
                String pin = et_pin.getText().toString();
                if (email.length() >= 1 && pin.length() >= 3)
                {
                    if (email.matches(emailPattern)) {
                        check = Internetconnectioncheck.isNetworkAvaliable(getApplicationContext());
                        if (check) {
                            Loginsave1ItemSync();
                        } else {
                            showNetDisabledAlertToUser(Loginpage.this);
                        }
                    } else {
                        Toasty.warning(getApplicationContext(), "Enter Valid Email id  ", Toast.LENGTH_SHORT, true).show();
                    }

                } else {

                    if (email.length() < 1) {
                        Toasty.warning(getApplicationContext(), "Enter the Email ID.", Toast.LENGTH_SHORT, true).show();

                    } else if (pin.length() < 3) {
                        Toasty.warning(getApplicationContext(), "Enter The Pin code.", Toast.LENGTH_SHORT, true).show();
                    }
                }
            }
        });
    }

    /**
     * Offers to open the system Settings screen. Cancel only closes the dialog, and the login is
     * not retried automatically after returning.
     */
    private void showNetDisabledAlertToUser(final Loginpage loginActivity) {
        // Dialogs need an activity context to be shown
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(loginActivity, AlertDialog.THEME_TRADITIONAL);
        alertDialogBuilder.setMessage("Would you like to enable it?")
                .setTitle("No Internet Connection")
                .setPositiveButton(" Enable Internet ",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                Intent intent = new Intent(Settings.ACTION_SETTINGS);
                                // The Settings screen is started with FLAG_ACTIVITY_NEW_TASK, so
                                // it opens in its own task.
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                loginActivity.startActivity(intent);
                            }
                        }
                );
        alertDialogBuilder.setNegativeButton(" Cancel ", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                dialog.cancel();
            }
        });

        AlertDialog alert = alertDialogBuilder.create();
        alert.show();
    }


    /**
     * Shows a custom dialog with a fixed title and the given message. It cannot be cancelled, so
     * only the OK button closes it. The isFinishing check skips showing it when the network reply
     * arrives after the activity has started closing.
     */
    private void Registeralready(String message) {
        final Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.alertview2);

        TextView tv_dialog1=(TextView)dialog.findViewById(R.id.text_dialog1);
        tv_dialog1.setText("ralvoTra");
        TextView tv_dialog=(TextView)dialog.findViewById(R.id.text_dialog);
        tv_dialog.setText(message);
        Button btn_ok=(Button)dialog.findViewById(R.id.btn_dialog);
        btn_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        if (!isFinishing()) {
            dialog.show();
        }
    }

    /**
     * Acts only on PERMISSION_REQUEST_CODE and looks at just the first entry of grantResults.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        switch (requestCode) {
            case PERMISSION_REQUEST_CODE:
                if (grantResults.length > 0) {

                    boolean locationAccepted = grantResults[0] == PackageManager.PERMISSION_GRANTED;
                }
                break;
        }
    }


    /**
     * Below API 23, permissions are granted at install time, so nothing is requested.
     */
    private void checkPermissions() {

        if (Build.VERSION.SDK_INT < 23) {
            return;
        }

        final List<String> permissionsList = new ArrayList<String>();
        permissionsList.add(Manifest.permission.CAMERA);
        permissionsList.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        permissionsList.add(Manifest.permission.READ_EXTERNAL_STORAGE);
        permissionsList.add(Manifest.permission.CALL_PHONE);
        permissionsList.add(Manifest.permission.ACCESS_FINE_LOCATION);


        int readStoragePermission = ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE);
        int writeStoragePermission = ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        int cameraPermission = ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA);
        int phonePermission = ContextCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE);
        int locationPermission = ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION);


        // Returns only when all five permissions are already granted; if any one is missing, the
        // whole list is requested.
        if (readStoragePermission == PackageManager.PERMISSION_GRANTED &&
                writeStoragePermission == PackageManager.PERMISSION_GRANTED &&
                cameraPermission == PackageManager.PERMISSION_GRANTED &&
                phonePermission == PackageManager.PERMISSION_GRANTED &&
                locationPermission == PackageManager.PERMISSION_GRANTED) {
            return;
        }
        // Sends all five permissions in a single system prompt, including those already granted.
        ActivityCompat.requestPermissions(this, permissionsList.toArray(new String[permissionsList.size()]), 0);
    }

    /**
     * Reads "regId" from the private "ah_firebase" preferences. A missing or empty value skips
     * push registration and goes straight to the main page; otherwise LoginAsync1 handles the
     * navigation.
     */
    private void displayFirebaseRegId() {

        SharedPreferences pref = getApplicationContext().getSharedPreferences("ah_firebase", MODE_PRIVATE);
        String regId = pref.getString("regId", null);
        if (!TextUtils.isEmpty(regId)) {
            Log.d("devlog", regId);
            LoginAsync1(regId);
        } else {
            Log.d("devlog1", "no1");
            Intent i = new Intent(getApplicationContext(), Mainpage_withslidermenu.class);
            startActivity(i);
            finish();
        }
    }


    /**
     * Posts email and pin as form fields and handles the reply. A successful login continues to
     * displayFirebaseRegId; a "204" code shows the invalid-credentials dialog; any other outcome
     * shows a server-error toast.
     */
    private void Loginsave1ItemSync() {
        // The progress bar is hidden again in both the failure and the success callback.
        progressBar1.setVisibility(View.VISIBLE);
        // These are read untrimmed, unlike the email checked by the click handler.
        String email = et_email.getText().toString();
        String pin = et_pin.getText().toString();

        String URL = "https://www.visa-portal.example/androidapi/userLogin";
        Log.e("", "URL IS NOW " + URL);


        try {
        RequestParams params = new RequestParams();

            params.put("email",email);
            params.put("pin", pin);

        AsyncHttpClient client = new AsyncHttpClient();
        // Declares form encoding, which matches the RequestParams body.
        client.addHeader("Content-Type", "application/x-www-form-urlencoded");
        client.post(URL, params,
                new JsonReplyHandler() {
                    @Override
                    public void onFailure(int statusCode, Header[] headers, Throwable e, JSONObject response) {
                        super.onFailure(statusCode, headers, e, response);
                        Log.d("dev1234", String.valueOf(response));
                        progressBar1.setVisibility(View.GONE);
                        Toasty.error(getApplicationContext(), "Server error.", Toast.LENGTH_SHORT, true).show();
                    }

                    @Override
                    public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                        super.onSuccess(statusCode, headers, response);
                        // The parsed JSON is turned back into text and mapped onto
                        // Loginsave1ResponseParser with Gson; a syntax error is only printed, and
                        // the null check below covers the case where nothing was parsed.
                        String result = String.valueOf(response);
                        progressBar1.setVisibility(View.GONE);
                        Gson gson = new Gson();
                        try {
                            mLoginsave1ResponseParser = gson.fromJson(result,  Loginsave1ResponseParser.class);
                        } catch (JsonSyntaxException e) {
                            e.printStackTrace();
                        }
                        if (mLoginsave1ResponseParser != null) {
                            // responseCode is compared as a string: "200" logs in, "204" means the
                            // email or PIN did not match, and any other value is treated as a
                            // server error.
                            if (mLoginsave1ResponseParser.responseCode.equals("200")) {

                                // Only the first entry of data is used as the logged-in user.
                                String c_id = mLoginsave1ResponseParser.data.get(0).userId;
                                CommonMethod.setCustomerid(Loginpage.this, c_id);
                                SharedPref.getInstance(Loginpage.this).setStringPref(SharedPref.fname_s, mLoginsave1ResponseParser.data.get(0).username);
                                SharedPref.getInstance(Loginpage.this).setStringPref(SharedPref.Pincode, mLoginsave1ResponseParser.data.get(0).userpin);
                                SharedPref.getInstance(Loginpage.this).setStringPref(SharedPref.Emailid, mLoginsave1ResponseParser.data.get(0).useremail);
                                SharedPref.getInstance(Loginpage.this).setStringPref(SharedPref.Mobile_No, mLoginsave1ResponseParser.data.get(0).usermobile);
                                SharedPref.getInstance(Loginpage.this).setStringPref(SharedPref.Mobile_No_code, mLoginsave1ResponseParser.data.get(0).usermobilecode);
                                // Each successful login resets the fingerprint flag to "0", which
                                // Main1 maps to the PIN screen.
                                SharedPref.getInstance(Loginpage.this).setStringPref(SharedPref.enblefingerprint,"0");
                                // The id is also stored as an int because LoginAsync1 reads it
                                // back with getIntPref. It must be written before the
                                // displayFirebaseRegId call that follows.
                                SharedPref.getInstance(Loginpage.this).setIntPref(SharedPref.customer_id, Integer.parseInt(c_id));
                                // for firebase
                                displayFirebaseRegId();

                            } else if (mLoginsave1ResponseParser.responseCode.equals("204")) {

                                Registeralready("Invalid Email Or Login Pin");

                            } else {

                                Toasty.error(getApplicationContext(), "Server error.", Toast.LENGTH_SHORT, true).show();
                            }
                        } else {
                            Toasty.error(getApplicationContext(), "Server error.", Toast.LENGTH_SHORT, true).show();
                        }

                    }
                });
    }catch(Exception e){
        // Exceptions thrown while building or sending the request are only printed.
        e.printStackTrace();

    }
    }

    /**
     * Registers the push id with the server for the stored customer id. Registration is best
     * effort: failure, success and any response code all lead to Mainpage_withslidermenu.
     */
    private void LoginAsync1(final String regId) {

        progressBar1.setVisibility(View.VISIBLE);
        String token = "APP_SECURITY_TOKEN";
        String base64 = null;
        try {
            // The token's UTF-8 bytes are encoded with Base64.DEFAULT, whose output ends with a
            // line break; the result is sent as appkey. If the encoding throws, appkey stays null.
            base64 = Base64.encodeToString(token.getBytes("UTF-8"), Base64.DEFAULT);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        String URL = "https://www.visa-portal.example/androidapi/pushNotificationRegistration";
        final String encoded = base64;
        Log.e("", "URL IS NOW " + URL);


        try {
            // Reads the customer id that Loginsave1ItemSync stored just before calling
            // displayFirebaseRegId.
            int c_id = SharedPref.getInstance(Loginpage.this).getIntPref(SharedPref.customer_id);
            RequestParams params = new RequestParams();
            params.put("registerationKey",regId);
            params.put("appkey", encoded);
            params.put("registeredUserId",c_id);

            AsyncHttpClient client = new AsyncHttpClient();
            client.addHeader("Content-Type", "application/x-www-form-urlencoded");
            client.post(URL, params,
                    new JsonReplyHandler() {
                        @Override
                        public void onFailure(int statusCode, Header[] headers, Throwable e, JSONObject response) {
                            super.onFailure(statusCode, headers, e, response);
                            Log.d("dev1234", String.valueOf(response));
                            progressBar1.setVisibility(View.GONE);
                            Intent i = new Intent(getApplicationContext(), Mainpage_withslidermenu.class);
                            startActivity(i);
                            finish();
                        }

                        @Override
                        public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                            super.onSuccess(statusCode, headers, response);
                            String result = String.valueOf(response);
                            Log.d("loginapi", result);
                            progressBar1.setVisibility(View.GONE);
                            Gson gson = new Gson();
                            try {
                                mFirebaseResponseParser = gson.fromJson(result,  FirebaseResponseParser.class);
                            } catch (JsonSyntaxException e) {
                                e.printStackTrace();
                            }
                            if (mFirebaseResponseParser != null) {
                                // Both branches, and the null-parse branch below, open the same
                                // main page; the response code is not used to choose a path.
                                if (mFirebaseResponseParser.responseCode.equals("200")) {
                                    Intent i = new Intent(getApplicationContext(), Mainpage_withslidermenu.class);
                                    startActivity(i);
                                    finish();

                                } else {
                                    Intent i = new Intent(getApplicationContext(), Mainpage_withslidermenu.class);
                                    startActivity(i);
                                    finish();
                                }
                            } else {
                                Intent i = new Intent(getApplicationContext(), Mainpage_withslidermenu.class);
                                startActivity(i);
                                finish();
                            }

                        }
                    });
        }catch(Exception e){
            e.printStackTrace();

        }
    }

}
