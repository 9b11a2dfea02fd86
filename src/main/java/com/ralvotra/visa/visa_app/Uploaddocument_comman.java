/*
 * Lets the user attach a passport copy and a photo, either by taking a camera picture that is
 * saved as a PNG in the app cache, or by picking a gallery image whose file path getPath resolves.
 * Each chosen path is written into a TextView, and those texts are the only hand-off between the
 * pickers and the two upload methods. Request codes 1 to 4 tie each picker launch to the handler
 * in onActivityResult that fills the matching field. The save and add-more buttons each skip the
 * upload and just navigate when a path is shorter than three characters. Otherwise they check the
 * network, post both files as a multipart request, and choose the next screen from the parsed
 * response code and the destination id.
 */
package com.ralvotra.visa.visa_app;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.ContentUris;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.provider.Settings;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.ralvotra.visa.visa_app.Internetfile.Internetconnectioncheck;
import com.ralvotra.visa.visa_app.Internetfile.SharedPref;
import com.ralvotra.visa.visa_app.Respone_prame.DocumentUploadResponseParser;
import com.ralvotra.visa.visa_app.Respone_prame.indiasave6ResponseParser;
import com.loopj.android.http.AsyncHttpClient;
import com.ralvotra.visa.visa_app.Internetfile.JsonReplyHandler;
import com.loopj.android.http.RequestParams;

import cz.msebera.android.httpclient.Header;

import es.dmoral.toasty.Toasty;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

/**
 * The activity's state lives in fields that the click handlers, pickers and upload callbacks
 * share. A later pick or response overwrites them, so the screen holds only the latest passport
 * path, photo path and parsed upload reply.
 */
public class Uploaddocument_comman extends AppCompatActivity {

    Button bt_upload_document_passport, bt_upload_document_photo,bt_save,bt_addmore;
    String upLoadServerUri = null;
    /**
     * These defaults stay in place when the launching intent lacks the matching extra, so
     * visaTypeId is then forwarded as "0" to the next screen.
     */
    String st_visaTypeId = "0", st_countrytype = "0", st_otherdetails = "0",challanfilename = "";
    /**
     * The passport and photo TextViews hold absolute file paths, not display text. Both upload
     * methods read them back with getText, and both buttons use their length to decide whether to
     * upload at all.
     */
    TextView et_upload_document_passport, et_upload_document_photo, et_upload_document_passportname, et_upload_document_photoname;
    File filephoto, filepassport;
    ProgressBar progressBar1;
    /**
     * Holds the most recent network-availability result and is overwritten before each upload
     * attempt.
     */
    boolean  check = false;
    private static String strMyImagePath;
    private String userChoosenTask;
    /**
     * Shared by both gallery handlers, so a failed lookup in one handler leaves whatever the
     * previous gallery pick stored here, for either field.
     */
    private String Path = null;
    /**
     * Traveling_to_id comes from shared preferences, not the intent, and is compared
     * case-insensitively against fixed strings to pick the next form. Ref_no and Vad_id come from
     * intent extras and stay null when the extra is absent.
     */
    String Traveling_to_id,Vad_id,Ref_no;
    private indiasave6ResponseParser mindiasave6ResponseParser;
    String st_govt_fee;
    String st_service_fee;
    /**
     * Replaced on every successful HTTP callback, and set to null when Gson rejects the body, so
     * only the latest reply decides navigation.
     */
    private DocumentUploadResponseParser mDocumentUploadResponseParser;
    Uri selectedImageUri;
    int serverResponseCode = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.uploaddoumentuae_comman);

        // Expects the launching intent to carry an extras bundle. Each key is copied only when
        // present, so a missing key keeps the field's initial value.
        Bundle address_bundel = getIntent().getExtras();
        if (address_bundel.getString("Ref_no1") != null) {
            Ref_no = address_bundel.getString("Ref_no1");
            Log.d("Ref_no123l", Ref_no);
        }
        if (address_bundel.getString("visaTypeId") != null) {
            st_visaTypeId = address_bundel.getString("visaTypeId");
            Log.d("Ref_no123l", st_visaTypeId);
        }
        if (address_bundel.getString("st_otherdetails") != null) {
            st_otherdetails = address_bundel.getString("st_otherdetails");
            Log.d("st_otherdetails", st_otherdetails);
        }
        if (address_bundel.getString("Vad_id") != null) {
            Vad_id = address_bundel.getString("Vad_id");
            Log.d("Vad_id", Vad_id);
        }


        // Read once per creation. A preference change while this screen is open is not seen until
        // the activity is created again.
        Traveling_to_id = SharedPref.getInstance(Uploaddocument_comman.this).getStringPref(SharedPref.Traveling_to_id);

        upLoadServerUri = "https://api.travelapp.example/androidapi/uploadVisaDocument";

        // Network state is first sampled here. Both buttons read it again before uploading.
        check = Internetconnectioncheck.isNetworkAvaliable(getApplicationContext());

        progressBar1 = (ProgressBar) findViewById(R.id.progressBar1);


        bt_upload_document_passport = (Button) findViewById(R.id.bt_upload_document_passport);
        bt_upload_document_photo = (Button) findViewById(R.id.bt_upload_document_photo);
        bt_save = (Button) findViewById(R.id.bt_save);
        bt_addmore = (Button) findViewById(R.id.bt_addmore);

        et_upload_document_passport = (TextView) findViewById(R.id.et_upload_document_passport);
        et_upload_document_photo = (TextView) findViewById(R.id.et_upload_document_photo);
        et_upload_document_passportname = (TextView) findViewById(R.id.et_upload_document_passportname);
        et_upload_document_photoname = (TextView) findViewById(R.id.et_upload_document_photoname);


        bt_upload_document_passport.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectImagepassport();
            }
        });

        bt_upload_document_photo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectImagephoto();
            }
        });

        bt_save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                // A path shorter than three characters counts as not attached. An empty field has
                // length 0, and setText(null) in the gallery handlers also leaves an empty field,
                // so "" gives 0 < 3 and takes this branch.
                String passport = et_upload_document_passport.getText().toString();
                String photo = et_upload_document_photo.getText().toString();
               if (passport.length() < 3 || photo.length() < 3) {
                    Log.d("omanRef_no",Ref_no);
                    // When either document is missing, nothing is uploaded, even if the other
                    // document was attached. The user goes straight to the payment page with
                    // st_otherdetails "1", and finish() removes this screen from the back stack.
                    Intent intent = new Intent(getApplicationContext(), India_Paymentpage.class);
                    intent.putExtra("Ref_no", Ref_no);
                    intent.putExtra("visaTypeId", st_visaTypeId);
                    intent.putExtra("st_otherdetails", "1");
                    startActivity(intent);
                    finish();
                } else {
                    // check is read again on each press, so a connection that drops or returns
                    // while this screen is open changes which branch runs.
                    check = Internetconnectioncheck.isNetworkAvaliable(getApplicationContext());
                    if (check) {
                        update_complaint1();
                    } else {
                        showNetDisabledAlertToUser(Uploaddocument_comman.this);
                    }
                }

            }
        });

        bt_addmore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                //update dataa to appserver
                String passport = et_upload_document_passport.getText().toString();
                String photo = et_upload_document_photo.getText().toString();

                // Uses the same three-character rule as the save button. Here no upload happens
                // and this activity is not finished, so Back returns to it.
                if (passport.length() < 3 || photo.length() < 3) {

                    // Maps each destination id string to its form activity, passing the same three
                    // extras with st_otherdetails "1". An id not listed here, such as "2", matches
                    // no branch, so the press does nothing.
                    if(Traveling_to_id.equalsIgnoreCase("1")) {
                        Intent intent = new Intent(getApplicationContext(), Uaefrompage_oneonly.class);
                        intent.putExtra("Ref_no", Ref_no);
                        intent.putExtra("visaTypeId", st_visaTypeId);
                        intent.putExtra("st_otherdetails", "1");
                        startActivity(intent);
                    }else if(Traveling_to_id.equalsIgnoreCase("4")) {
                        Intent intent = new Intent(getApplicationContext(), Omanfrompage2.class);
                        intent.putExtra("Ref_no", Ref_no);
                        intent.putExtra("visaTypeId", st_visaTypeId);
                        intent.putExtra("st_otherdetails", "1");
                        startActivity(intent);
                    }else if(Traveling_to_id.equalsIgnoreCase("20")) {
                        Intent intent = new Intent(getApplicationContext(), Usafrompage2.class);
                        intent.putExtra("Ref_no", Ref_no);
                        intent.putExtra("visaTypeId", st_visaTypeId);
                        intent.putExtra("st_otherdetails", "1");
                        startActivity(intent);
                    }else if(Traveling_to_id.equalsIgnoreCase("22")) {
                        Intent intent = new Intent(getApplicationContext(), Saudi_arabiafrompage2.class);
                        intent.putExtra("Ref_no", Ref_no);
                        intent.putExtra("visaTypeId", st_visaTypeId);
                        intent.putExtra("st_otherdetails", "1");
                        startActivity(intent);
                    }else if(Traveling_to_id.equalsIgnoreCase("15")) {
                        Intent intent = new Intent(getApplicationContext(), Turkeyfrompage2.class);
                        intent.putExtra("Ref_no", Ref_no);
                        intent.putExtra("visaTypeId", st_visaTypeId);
                        intent.putExtra("st_otherdetails", "1");
                        startActivity(intent);
                    }else if(Traveling_to_id.equalsIgnoreCase("17")) {
                        Intent intent = new Intent(getApplicationContext(), Georgiafrompage2.class);
                        intent.putExtra("Ref_no", Ref_no);
                        intent.putExtra("visaTypeId", st_visaTypeId);
                        intent.putExtra("st_otherdetails", "1");
                        startActivity(intent);
                    }else if(Traveling_to_id.equalsIgnoreCase("18")) {
                        Intent intent = new Intent(getApplicationContext(), Thailandfrompage2.class);
                        intent.putExtra("Ref_no", Ref_no);
                        intent.putExtra("visaTypeId", st_visaTypeId);
                        intent.putExtra("st_otherdetails", "1");
                        startActivity(intent);
                    }else if(Traveling_to_id.equalsIgnoreCase("21")) {
                        Intent intent = new Intent(getApplicationContext(), Russiafrompage2.class);
                        intent.putExtra("Ref_no", Ref_no);
                        intent.putExtra("visaTypeId", st_visaTypeId);
                        intent.putExtra("st_otherdetails", "1");
                        startActivity(intent);
                    }else if(Traveling_to_id.equalsIgnoreCase("12")) {
                        Intent intent = new Intent(getApplicationContext(), Azerbajanfrompage2.class);
                        intent.putExtra("Ref_no", Ref_no);
                        intent.putExtra("visaTypeId", st_visaTypeId);
                        intent.putExtra("st_otherdetails", "1");
                        startActivity(intent);
                    }else if(Traveling_to_id.equalsIgnoreCase("24")) {
                        Intent intent = new Intent(getApplicationContext(), Kazakhstanfrompage2.class);
                        intent.putExtra("Ref_no", Ref_no);
                        intent.putExtra("visaTypeId", st_visaTypeId);
                        intent.putExtra("st_otherdetails", "1");
                        startActivity(intent);
                    }else if(Traveling_to_id.equalsIgnoreCase("16")) {
                        Intent intent = new Intent(getApplicationContext(), Malaysiafrompage2.class);
                        intent.putExtra("Ref_no", Ref_no);
                        intent.putExtra("visaTypeId", st_visaTypeId);
                        intent.putExtra("st_otherdetails", "1");
                        startActivity(intent);
                    }else if(Traveling_to_id.equalsIgnoreCase("9")) {
                        Intent intent = new Intent(getApplicationContext(), Singaporefrompage2.class);
                        intent.putExtra("Ref_no", Ref_no);
                        intent.putExtra("visaTypeId", st_visaTypeId);
                        intent.putExtra("st_otherdetails", "1");
                        startActivity(intent);
                    }else if(Traveling_to_id.equalsIgnoreCase("19")) {
                        Intent intent = new Intent(getApplicationContext(), Ukrainfrompage2.class);
                        intent.putExtra("Ref_no", Ref_no);
                        intent.putExtra("visaTypeId", st_visaTypeId);
                        intent.putExtra("st_otherdetails", "1");
                        startActivity(intent);
                    }else if(Traveling_to_id.equalsIgnoreCase("14")) {
                        Intent intent = new Intent(getApplicationContext(), Egyptfrompage2.class);
                        intent.putExtra("Ref_no", Ref_no);
                        intent.putExtra("visaTypeId", st_visaTypeId);
                        intent.putExtra("st_otherdetails", "1");
                        startActivity(intent);
                    }else if(Traveling_to_id.equalsIgnoreCase("10")) {
                        Intent intent = new Intent(getApplicationContext(), Kenyafrompage2.class);
                        intent.putExtra("Ref_no", Ref_no);
                        intent.putExtra("visaTypeId", st_visaTypeId);
                        intent.putExtra("st_otherdetails", "1");
                        startActivity(intent);
                    }else if(Traveling_to_id.equalsIgnoreCase("5")) {
                        Intent intent = new Intent(getApplicationContext(), Vietnamfrompage2.class);
                        intent.putExtra("Ref_no", Ref_no);
                        intent.putExtra("visaTypeId", st_visaTypeId);
                        intent.putExtra("st_otherdetails", "1");
                        startActivity(intent);
                    }else if(Traveling_to_id.equalsIgnoreCase("3")) {
                        Intent intent = new Intent(getApplicationContext(), Srilankafrompage2.class);
                        intent.putExtra("Ref_no", Ref_no);
                        intent.putExtra("visaTypeId", st_visaTypeId);
                        intent.putExtra("st_otherdetails", "1");
                        startActivity(intent);
                    }
                } else {
                    // Each press samples the network again. When it is unavailable, the user gets
                    // the settings prompt and must press again after enabling it.
                    check = Internetconnectioncheck.isNetworkAvaliable(getApplicationContext());
                    if (check) {
                        update_complaint();
                    } else {
                        showNetDisabledAlertToUser(Uploaddocument_comman.this);
                    }
                }


            }
        });

    }

    private void selectImagepassport() {
        // The listener compares the clicked label against these exact strings, so renaming an item
        // means changing the matching equals check too.
        final CharSequence[] items = { "Take Photo", "Choose from Library", "Cancel" };
        AlertDialog.Builder builder = new AlertDialog.Builder(Uploaddocument_comman.this);
        builder.setTitle("Add Photo!");
        builder.setItems(items, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int item) {

                // The camera uses request code 1 and the gallery uses code 3. onActivityResult
                // routes code 1 to onCaptureImageResultpassport and code 3 to
                // onSelectFromGalleryResultpassport, both of which fill the passport field.
                if (items[item].equals("Take Photo")) {
                    userChoosenTask ="Take Photo";
                        cameraIntent1(1);

                } else if (items[item].equals("Choose from Library")) {
                    userChoosenTask ="Choose from Library";
                        galleryIntent6(3);

                } else if (items[item].equals("Cancel")) {
                    dialog.dismiss();
                }
            }
        });
        builder.show();
    }

    private void selectImagephoto() {
        final CharSequence[] items = { "Take Photo", "Choose from Library", "Cancel" };
        AlertDialog.Builder builder = new AlertDialog.Builder(Uploaddocument_comman.this);
        builder.setTitle("Add Photo!");
        builder.setItems(items, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int item) {

                // The photo dialog uses codes 2 and 4, so results land in the photo handlers.
                // These codes must stay distinct from 1 and 3, or a photo would overwrite the
                // passport path.
                if (items[item].equals("Take Photo")) {
                    userChoosenTask ="Take Photo";
                        cameraIntent1(2);

                } else if (items[item].equals("Choose from Library")) {
                    userChoosenTask ="Choose from Library";
                        galleryIntent6(4);

                } else if (items[item].equals("Cancel")) {
                    dialog.dismiss();
                }
            }
        });
        builder.show();
    }


    /**
     * Starts a content picker limited to image MIME types inside a chooser. The given request code
     * comes back unchanged in onActivityResult and selects which field is filled.
     */
    private void galleryIntent6(int caseingvalue)
    {
        Intent intent = new Intent();

        intent.setType("image/*");
        intent.setAction(Intent.ACTION_GET_CONTENT);
        startActivityForResult(Intent.createChooser(intent, "Select File"), caseingvalue);
    }


    /**
     * No EXTRA_OUTPUT is supplied, so the camera app returns only a small thumbnail Bitmap under
     * the "data" extra, which the capture handlers read.
     */
    private void cameraIntent1(int caseingvalue)
    {
        Intent cameraIntent = new Intent(android.provider.MediaStore.ACTION_IMAGE_CAPTURE);
        startActivityForResult(cameraIntent,caseingvalue);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        //camera 1 + 2
        if (requestCode == 1 && resultCode == RESULT_OK) {
            onCaptureImageResultpassport(data);
        }
        if (requestCode == 2 && resultCode == RESULT_OK) {
            onCaptureImageResultphoto(data);
        }
        //gallery 3 + 4
        if (requestCode == 3 && resultCode == RESULT_OK) {
            onSelectFromGalleryResultpassport(data);
        }
        if (requestCode == 4 && resultCode == RESULT_OK) {
            onSelectFromGalleryResultphoto(data);
        }

    }

    private void onCaptureImageResultpassport(Intent data)
    {
        // Reads the thumbnail that ACTION_IMAGE_CAPTURE returns when no output file was requested.
        // Only this small image is saved and uploaded.
        Bitmap bitmap = (Bitmap) data.getExtras().get("data");

        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        // PNG is lossless, so Bitmap.compress ignores the quality value 90 for this format.
        bitmap.compress(Bitmap.CompressFormat.PNG, 90, bytes);

        String path = getCacheDir().toString();
        File wallpaperDirectory = new File(path + "/VISA");
        // The image is saved in the app's private cache, which other apps can't read and the
        // system may clear.
        if (!wallpaperDirectory.exists()) {
            //if direcotry is not present then first create it.
            wallpaperDirectory.mkdir();
        }
        File file3 = null;
        // Despite its name, this holds microseconds: the millisecond clock times 1000. For
        // example, 1234 ms becomes 1234000.
        long milliSec = TimeUnit.MILLISECONDS.toMicros(System.currentTimeMillis());
        // With Vad_id "77" and 1234 ms this gives "77_1234000_ppt_copy". A null Vad_id is
        // concatenated as "null". Because the name is time-based, each capture gets a new file
        // rather than replacing the previous one.
        String fileName=Vad_id+"_"+milliSec+"_ppt_copy";
        file3 = new File(wallpaperDirectory.getAbsolutePath(), fileName + ".png");

        try {
            // createNewFile returns false for an existing file without throwing. The
            // FileOutputStream then truncates and rewrites that file anyway.
            file3.createNewFile();
            FileOutputStream fo2 = null;
            fo2 = new FileOutputStream(file3);
            fo2.write(bytes.toByteArray());
            fo2.close();
        } catch (FileNotFoundException e1) {
            e1.printStackTrace();
            return;
        } catch (IOException e) {
            e.printStackTrace();
            return;
        }

        String strName = file3.getName();
        // A write that failed above leaves the field as it was.
        et_upload_document_passport.setText(file3.getAbsolutePath());
    }

    private void onCaptureImageResultphoto(Intent data1)
    {
        // Does the same as the passport capture handler, with two differences: the file name ends
        // in "_ppt_type_photo" and the result goes to the photo field.
        Bitmap bitmap = (Bitmap) data1.getExtras().get("data");

        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 90, bytes);

        String path = getCacheDir().toString();
        File wallpaperDirectory = new File(path + "/VISA");
        if (!wallpaperDirectory.exists()) {
            //if direcotry is not present then first create it.
            wallpaperDirectory.mkdir();
        }
        File file3 = null;
        // The same millisecond-to-microsecond conversion as the passport handler, so two captures
        // in the same millisecond would get the same name.
        long milliSec = TimeUnit.MILLISECONDS.toMicros(System.currentTimeMillis());
        String fileName=Vad_id+"_"+milliSec+"_ppt_type_photo";
        file3 = new File(wallpaperDirectory.getAbsolutePath(), fileName + ".png");

        try {
            file3.createNewFile();
            FileOutputStream fo2 = null;
            fo2 = new FileOutputStream(file3);
            fo2.write(bytes.toByteArray());
            fo2.close();
        } catch (FileNotFoundException e1) {
            e1.printStackTrace();
            return;
        } catch (IOException e) {
            e.printStackTrace();
            return;
        }

        String strName = file3.getName();
        et_upload_document_photo.setText(file3.getAbsolutePath());
    }

    private void onSelectFromGalleryResultphoto(Intent data2)
    {
        // getBitmap and getPath share one try block, so an IOException while decoding the image
        // also skips the path lookup and leaves the shared Path unchanged.
        Bitmap bm=null ;
        if (data2 != null) {
            try {
                bm = MediaStore.Images.Media.getBitmap(getApplicationContext().getContentResolver(), data2.getData());
                Path = getPath(data2.getData());
                Log.d("Pathdev=", String.valueOf(Path));
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        // Shows Path as it stands after the lookup. That can be an empty string from getPath when
        // no row matched, or null (shown as empty text) when no gallery pick has succeeded yet.
        // Either way, the three-character check treats the document as missing.
        et_upload_document_photo.setText(Path);
    }

    private void onSelectFromGalleryResultpassport(Intent data3)
    {
        Bitmap bm=null ;
        if (data3 != null) {
            try {
                bm = MediaStore.Images.Media.getBitmap(getApplicationContext().getContentResolver(), data3.getData());
                Path = getPath(data3.getData());
                Log.d("Pathdev=", String.valueOf(Path));
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        // Same flow as the photo gallery handler, but it writes the passport field. Because Path
        // is shared, a failed passport pick can show the path from an earlier photo pick.
        et_upload_document_passport.setText(Path);
    }

    /**
     * Offers to open the system settings screen. It does not retry the upload itself, so after
     * returning the user has to press save or add-more again.
     */
    private void showNetDisabledAlertToUser(final Uploaddocument_comman loginActivity) {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(
                loginActivity, 1);
        alertDialogBuilder
                .setMessage("Would you like to enable it?")
                .setTitle("No Internet Connection")
                .setPositiveButton(" Enable Internet ",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface arg0, int arg1) {
                                Intent wirelessIntent = new Intent(
                                        Settings.ACTION_SETTINGS);
                                wirelessIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                loginActivity.startActivity(wirelessIntent);
                            }
                        });

        alertDialogBuilder.setNegativeButton(" Cancel ",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        dialogInterface.cancel();
                    }
                });
        AlertDialog alertDialog = alertDialogBuilder.create();
        alertDialog.show();
    }

    @SuppressLint("NewApi")
    private String getPath(Uri uri) {
        // The URI authority picks a branch. The four known document providers name the file by
        // its path or by a row id that is looked up for its DATA column. Any other URI is queried
        // directly for its DATA column.
        String hostAndPath = uri.getHost();
        if (hostAndPath.contains("com.android.providers.media")) { // Media
            // Example: document id "image:42" splits into ["image", "42"]. The images table is
            // then queried for _ID = 42, and its DATA column gives the file path.
            String wholeID = DocumentsContract.getDocumentId(uri);
            String id = wholeID.split(":")[1];

            String[] column = {MediaStore.Images.Media.DATA};

            // where id is equal to
            String sel = MediaStore.Images.Media._ID + "=?";

            Cursor cursor = getContentResolver().
                    query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                            column, sel, new String[]{id}, null);

            // Stays empty when the query finds no row. Callers then see a path of length 0, below
            // the three-character threshold.
            String filePath = "";

            int columnIndex = cursor.getColumnIndex(column[0]);

            if (cursor.moveToFirst()) {
                filePath = cursor.getString(columnIndex);
            }
            cursor.close();

            return filePath;
        }
        if (uri.getHost().contains("com.android.providers.downloads")) { // Downloads
            String wholeID = DocumentsContract.getDocumentId(uri);
            // "raw:" ids carry the file's path. A bare number is a row of the downloads table,
            // and "msf:42" is row 42 of the images table, as in the media branch.
            if (wholeID.startsWith("raw:")) {
                return wholeID.substring(4);
            }
            // When there is no colon, indexOf returns -1 and substring(0) keeps the whole id. So
            // "17" stays "17", and "msf:42" becomes "42".
            String id = wholeID.substring(wholeID.indexOf(':') + 1);
            // A numeric id like "17" selects the public downloads URI with 17 appended, and the
            // same _ID = 17 selection is still applied to it.
            Uri table = wholeID.contains(":") ? MediaStore.Images.Media.EXTERNAL_CONTENT_URI
                    : ContentUris.withAppendedId(Uri.parse("content://downloads/public_downloads"), Long.parseLong(id));

            String[] column = {MediaStore.Images.Media.DATA};

            // where id is equal to
            String sel = MediaStore.Images.Media._ID + "=?";

            Cursor cursor = getContentResolver().query(table,
                    column, sel, new String[]{id}, null);

            String filePath = "";

            int columnIndex = cursor.getColumnIndex(column[0]);

            if (cursor.moveToFirst()) {
                filePath = cursor.getString(columnIndex);
            }
            cursor.close();

            return filePath;
        }
        if (uri.getHost().contains("com.android.externalstorage.documents")) { // Internal Storage
            String wholeID = DocumentsContract.getDocumentId(uri);
            // "primary:DCIM/a.png" names a file by its path under the primary storage. Other
            // volumes' ids are looked up as an image _ID.
            String id = wholeID.split(":")[1];
            if (wholeID.startsWith("primary:")) {
                // Example: "primary:DCIM/a.png" becomes the external storage root followed by
                // "/DCIM/a.png".
                return Environment.getExternalStorageDirectory() + "/" + id;
            }

            String[] column = {MediaStore.Images.Media.DATA};

            // where id is equal to
            String sel = MediaStore.Images.Media._ID + "=?";

            Cursor cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                    column, sel, new String[]{id}, null);

            String filePath = "";

            int columnIndex = cursor.getColumnIndex(column[0]);

            if (cursor.moveToFirst()) {
                filePath = cursor.getString(columnIndex);
            }
            cursor.close();

            return  filePath;
        }
        // The photo app's own content URIs are no documents and go to the fallback below.
        if (uri.getHost().contains("com.google.android.apps.photos.content") && DocumentsContract.isDocumentUri(this, uri)) { // Google Photos
            String wholeID = DocumentsContract.getDocumentId(uri);
            // Takes the part after the first colon as an images-table _ID, the same as the media
            // branch.
            String id = wholeID.split(":")[1];

            String[] column = {MediaStore.Images.Media.DATA};

            // where id is equal to
            String sel = MediaStore.Images.Media._ID + "=?";

            Cursor cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                    column, sel, new String[]{id}, null);

            String filePath = "";

            int columnIndex = cursor.getColumnIndex(column[0]);

            if (cursor.moveToFirst()) {
                filePath = cursor.getString(columnIndex);
            }
            cursor.close();

            return filePath;
        }

        // Fallback for URIs from other providers. No cursor or no row gives an empty path.
        // getColumnIndexOrThrow throws if the DATA column is missing.
        Cursor cursor = managedQuery(uri, new String[]{MediaStore.Images.Media.DATA}, null, null, null);
        if (cursor == null || !cursor.moveToFirst()) {
            return "";
        }
        int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
        return cursor.getString(column_index);
    }


    /**
     * Serves the add-more button. It posts both documents with the destination, reference and Vad
     * ids, then on a "200" reply opens the destination form without finishing this activity. It
     * runs only after that button has confirmed both paths are at least three characters long.
     */
    private void update_complaint() {
        progressBar1.setVisibility(View.VISIBLE);
        // Disables add-more until a callback or the outer catch re-enables it, so repeated presses
        // cannot start overlapping uploads.
        bt_addmore.setEnabled(false);
        byte[] data = null;
        String base64 = null;
        try {
            // Base64.DEFAULT ends the encoded text with a line break, and that break is sent as
            // part of the appkey value.
            data = "YOUR_APP_KEY".getBytes("UTF-8");
            base64 = Base64.encodeToString(data, Base64.DEFAULT);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        String photo = et_upload_document_photo.getText().toString();
        String passport = et_upload_document_passport.getText().toString();

        String Url = "https://api.travelapp.example/androidapi/" + "documentUpload";
        Log.e("","URL IS NOW " + Url);
        try {
            RequestParams params = new RequestParams();


            // A file part is added only for a non-empty path. RequestParams.put with a File throws
            // FileNotFoundException when no file exists at that path, which skips the post and
            // jumps to the outer catch.
            if (!photo.equalsIgnoreCase("")) {
                File file = new File(photo);
                Log.d("file2", photo);
                params.put("photo_copy_upload", file);
            }

            if (!passport.equalsIgnoreCase("")) {
                File file = new File(passport);
                Log.d("file2", passport);
                params.put("passport_copy_upload", file);
            }


            params.put("appkey", base64);
            params.put("destinationId", Traveling_to_id);
            params.put("ref_no", Ref_no);
            params.put("vad_id", Vad_id);
            // The step value is fixed at "3" for this upload. The save-button upload sends the
            // same value.
            params.put("step", "3");

            Log.d("file1", passport);
            Log.d("file2", photo);
            Log.d("paramslogin", params.toString());

            //send to the server
            AsyncHttpClient client = new AsyncHttpClient();

            // The post returns at once. Progress, button state and navigation are all handled in
            // these callbacks, which the response handler type dispatches.
            client.post(Url, params, new JsonReplyHandler() {
                @Override
                public void onSuccess(int statusCode, Header[] headers, JSONObject responseBody) {
                    super.onSuccess(statusCode, headers, responseBody);
                    String json_obj_add = String.valueOf(responseBody);
                    Log.d("loginapi", json_obj_add);
                    // The UI is restored before parsing, so the progress bar hides and the button
                    // comes back even when the reply is not accepted.
                    progressBar1.setVisibility(View.GONE);
                    bt_addmore.setEnabled(true);

                    Gson gson = new Gson();
                    try {
                        mDocumentUploadResponseParser = gson.fromJson(json_obj_add, DocumentUploadResponseParser.class);

                    } catch (JsonSyntaxException e) {
                        mDocumentUploadResponseParser = null;
                        e.printStackTrace();
                    }
                    // If fromJson throws, this field is cleared, so no result an earlier call
                    // stored is reused. String.valueOf turns a null body into
                    // "null", which Gson parses to null, and that leads to the error toast.
                    if (mDocumentUploadResponseParser != null) {
                        // Checks the responseCode field parsed from the JSON body, compared as a
                        // string. The HTTP status passed to this callback is not used in the
                        // decision.
                        if (mDocumentUploadResponseParser.responseCode.equals("200")) {

                            // Destination "1" passes st_otherdetails "3", while every other listed
                            // destination passes "1". For an unlisted id, a "200" reply leads to
                            // no navigation and no toast.
                            if(Traveling_to_id.equalsIgnoreCase("1")) {
                                Intent intent = new Intent(getApplicationContext(), Uaefrompage_oneonly.class);
                                intent.putExtra("Ref_no", Ref_no);
                                intent.putExtra("visaTypeId", st_visaTypeId);
                                intent.putExtra("st_otherdetails", "3");
                                startActivity(intent);
                            }else if(Traveling_to_id.equalsIgnoreCase("4")) {
                                Intent intent = new Intent(getApplicationContext(), Omanfrompage2.class);
                                intent.putExtra("Ref_no", Ref_no);
                                intent.putExtra("visaTypeId", st_visaTypeId);
                                intent.putExtra("st_otherdetails", "1");
                                startActivity(intent);
                            }else if(Traveling_to_id.equalsIgnoreCase("20")) {
                                Intent intent = new Intent(getApplicationContext(), Usafrompage2.class);
                                intent.putExtra("Ref_no", Ref_no);
                                intent.putExtra("visaTypeId", st_visaTypeId);
                                intent.putExtra("st_otherdetails", "1");
                                startActivity(intent);
                            }else if(Traveling_to_id.equalsIgnoreCase("22")) {
                                Intent intent = new Intent(getApplicationContext(), Saudi_arabiafrompage2.class);
                                intent.putExtra("Ref_no", Ref_no);
                                intent.putExtra("visaTypeId", st_visaTypeId);
                                intent.putExtra("st_otherdetails", "1");
                                startActivity(intent);
                            }else if(Traveling_to_id.equalsIgnoreCase("15")) {
                                Intent intent = new Intent(getApplicationContext(), Turkeyfrompage2.class);
                                intent.putExtra("Ref_no", Ref_no);
                                intent.putExtra("visaTypeId", st_visaTypeId);
                                intent.putExtra("st_otherdetails", "1");
                                startActivity(intent);
                            }else if(Traveling_to_id.equalsIgnoreCase("17")) {
                                Intent intent = new Intent(getApplicationContext(), Georgiafrompage2.class);
                                intent.putExtra("Ref_no", Ref_no);
                                intent.putExtra("visaTypeId", st_visaTypeId);
                                intent.putExtra("st_otherdetails", "1");
                                startActivity(intent);
                            }else if(Traveling_to_id.equalsIgnoreCase("18")) {
                                Intent intent = new Intent(getApplicationContext(), Thailandfrompage2.class);
                                intent.putExtra("Ref_no", Ref_no);
                                intent.putExtra("visaTypeId", st_visaTypeId);
                                intent.putExtra("st_otherdetails", "1");
                                startActivity(intent);
                            }else if(Traveling_to_id.equalsIgnoreCase("21")) {
                                Intent intent = new Intent(getApplicationContext(), Russiafrompage2.class);
                                intent.putExtra("Ref_no", Ref_no);
                                intent.putExtra("visaTypeId", st_visaTypeId);
                                intent.putExtra("st_otherdetails", "1");
                                startActivity(intent);
                            }else if(Traveling_to_id.equalsIgnoreCase("12")) {
                                Intent intent = new Intent(getApplicationContext(), Azerbajanfrompage2.class);
                                intent.putExtra("Ref_no", Ref_no);
                                intent.putExtra("visaTypeId", st_visaTypeId);
                                intent.putExtra("st_otherdetails", "1");
                                startActivity(intent);
                            }else if(Traveling_to_id.equalsIgnoreCase("24")) {
                                Intent intent = new Intent(getApplicationContext(), Kazakhstanfrompage2.class);
                                intent.putExtra("Ref_no", Ref_no);
                                intent.putExtra("visaTypeId", st_visaTypeId);
                                intent.putExtra("st_otherdetails", "1");
                                startActivity(intent);
                            }else if(Traveling_to_id.equalsIgnoreCase("16")) {
                                Intent intent = new Intent(getApplicationContext(), Malaysiafrompage2.class);
                                intent.putExtra("Ref_no", Ref_no);
                                intent.putExtra("visaTypeId", st_visaTypeId);
                                intent.putExtra("st_otherdetails", "1");
                                startActivity(intent);
                            }else if(Traveling_to_id.equalsIgnoreCase("9")) {
                                Intent intent = new Intent(getApplicationContext(), Singaporefrompage2.class);
                                intent.putExtra("Ref_no", Ref_no);
                                intent.putExtra("visaTypeId", st_visaTypeId);
                                intent.putExtra("st_otherdetails", "1");
                                startActivity(intent);
                            }else if(Traveling_to_id.equalsIgnoreCase("19")) {
                                Intent intent = new Intent(getApplicationContext(), Ukrainfrompage2.class);
                                intent.putExtra("Ref_no", Ref_no);
                                intent.putExtra("visaTypeId", st_visaTypeId);
                                intent.putExtra("st_otherdetails", "1");
                                startActivity(intent);
                            }else if(Traveling_to_id.equalsIgnoreCase("14")) {
                                Intent intent = new Intent(getApplicationContext(), Egyptfrompage2.class);
                                intent.putExtra("Ref_no", Ref_no);
                                intent.putExtra("visaTypeId", st_visaTypeId);
                                intent.putExtra("st_otherdetails", "1");
                                startActivity(intent);
                            }else if(Traveling_to_id.equalsIgnoreCase("10")) {
                                Intent intent = new Intent(getApplicationContext(), Kenyafrompage2.class);
                                intent.putExtra("Ref_no", Ref_no);
                                intent.putExtra("visaTypeId", st_visaTypeId);
                                intent.putExtra("st_otherdetails", "1");
                                startActivity(intent);
                            }else if(Traveling_to_id.equalsIgnoreCase("5")) {
                                Intent intent = new Intent(getApplicationContext(), Vietnamfrompage2.class);
                                intent.putExtra("Ref_no", Ref_no);
                                intent.putExtra("visaTypeId", st_visaTypeId);
                                intent.putExtra("st_otherdetails", "1");
                                startActivity(intent);
                            }else if(Traveling_to_id.equalsIgnoreCase("3")) {
                                Intent intent = new Intent(getApplicationContext(), Srilankafrompage2.class);
                                intent.putExtra("Ref_no", Ref_no);
                                intent.putExtra("visaTypeId", st_visaTypeId);
                                intent.putExtra("st_otherdetails", "1");
                                startActivity(intent);
                            }
                        }  else {
                            // The body parsed, but its responseCode was not "200".
                            Toasty.error(getApplicationContext(),"Image not uploaded",Toast.LENGTH_SHORT,true).show();
                        }
                    } else {
                        Toasty.error(getApplicationContext(),"Image not uploaded",Toast.LENGTH_SHORT,true).show();
                    }
                }

                @Override
                public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject responseBody) {
                    super.onFailure(statusCode, headers, throwable, responseBody);
                    String json_obj_add = String.valueOf(responseBody);
                    Log.d("dev1234", json_obj_add);
                    progressBar1.setVisibility(View.GONE);
                    bt_addmore.setEnabled(true);
                    Toasty.error(getApplicationContext(),"Server error.",Toast.LENGTH_SHORT,true).show();

                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            bt_addmore.setEnabled(true);
        }
    }


    /**
     * Serves the save button. It builds the same request as update_complaint but guards and
     * restores bt_save, and on a "200" reply it goes to the payment page and finishes, instead of
     * routing by destination.
     */
    private void update_complaint1() {
        progressBar1.setVisibility(View.VISIBLE);
        bt_save.setEnabled(false);
        byte[] data = null;
        String base64 = null;
        try {
            data = "YOUR_APP_KEY".getBytes("UTF-8");
            base64 = Base64.encodeToString(data, Base64.DEFAULT);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        String photo = et_upload_document_photo.getText().toString();
        String passport = et_upload_document_passport.getText().toString();

        String Url = "https://api.travelapp.example/androidapi/" + "documentUpload";
        Log.e("","URL IS NOW " + Url);
        try {
            RequestParams params = new RequestParams();


            if (!photo.equalsIgnoreCase("")) {
                File file = new File(photo);
                Log.d("file2", photo);
                params.put("photo_copy_upload", file);
            }

            if (!passport.equalsIgnoreCase("")) {
                File file = new File(passport);
                // Only the log tag differs from update_complaint; the passport file is still sent
                // under the passport_copy_upload key.
                Log.d("photo_copy_upload", passport);
                params.put("passport_copy_upload", file);
            }


            params.put("appkey", base64);
            params.put("destinationId", Traveling_to_id);
            params.put("ref_no", Ref_no);
            params.put("vad_id", Vad_id);
            params.put("step", "3");

            Log.d("file1", passport);
            Log.d("file2", photo);
            Log.d("paramslogin", params.toString());

            //send to the server
            AsyncHttpClient client = new AsyncHttpClient();
            // On a "200" response this method goes to the payment page and finishes this activity,
            // rather than to a destination form.
            client.post(Url, params, new JsonReplyHandler() {
                @Override
                public void onSuccess(int statusCode, Header[] headers, JSONObject responseBody) {
                    super.onSuccess(statusCode, headers, responseBody);
                    String json_obj_add = String.valueOf(responseBody);
                    Log.d("loginapi", json_obj_add);
                    progressBar1.setVisibility(View.GONE);
                    // As in update_complaint, the progress bar and button are restored before the
                    // reply is parsed, so a rejected reply leaves the screen ready for another
                    // attempt.
                    bt_save.setEnabled(true);

                    Gson gson = new Gson();
                    try {
                        mDocumentUploadResponseParser = gson.fromJson(json_obj_add, DocumentUploadResponseParser.class);

                    } catch (JsonSyntaxException e) {
                        mDocumentUploadResponseParser = null;
                        e.printStackTrace();
                    }
                    if (mDocumentUploadResponseParser != null) {
                        // Uses the same body field test as update_complaint. A non-"200" code or
                        // an unparseable body shows the upload-failed toast and keeps the user on
                        // this screen.
                        if (mDocumentUploadResponseParser.responseCode.equals("200")) {

                            Intent intent = new Intent(getApplicationContext(), India_Paymentpage.class);
                            intent.putExtra("Ref_no", Ref_no);
                            intent.putExtra("visaTypeId", st_visaTypeId);
                            intent.putExtra("st_otherdetails", "1");
                            startActivity(intent);
                            // Finishing here means Back from the payment page does not return to
                            // this upload screen.
                            finish();
                        }  else {
                            Toasty.error(getApplicationContext(),"Image not uploaded",Toast.LENGTH_SHORT,true).show();
                        }
                    } else {
                        Toasty.error(getApplicationContext(),"Image not uploaded",Toast.LENGTH_SHORT,true).show();
                    }
                }

                @Override
                public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject responseBody) {
                    // Mirrors update_complaint's failure handling, but restores bt_save, since
                    // that is the button this method disabled.
                    super.onFailure(statusCode, headers, throwable, responseBody);
                    String json_obj_add = String.valueOf(responseBody);
                    Log.d("dev1234", json_obj_add);
                    progressBar1.setVisibility(View.GONE);
                    bt_save.setEnabled(true);
                    Toasty.error(getApplicationContext(),"Server error.",Toast.LENGTH_SHORT,true).show();

                }
            });
        } catch (Exception e) {
            // Reached before any request is sent, for example when a path names no existing file.
            // Re-enabling bt_save lets the user pick again and retry.
            e.printStackTrace();
            bt_save.setEnabled(true);
        }
    }

}
