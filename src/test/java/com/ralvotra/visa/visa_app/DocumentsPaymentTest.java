/*
 * Robolectric tests drive the visa upload screen, the payment summary and the home screen's list
 * of unfinished applications, and check what the test server's store holds afterwards. Gallery is
 * a content provider that a test registers under one or more authorities. It answers queries and
 * file opens from static maps keyed by a URI's last path segment. chooseFromGallery fills those
 * maps, then plays the chooser dialog and the picker result into the screen. Helpers such as
 * uploadScreen, paymentSummary and listed chain screens through follow, so each test can start
 * from a saved first applicant.
 */
package com.ralvotra.visa.visa_app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Base64;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

public class DocumentsPaymentTest extends AppTestBase {
    /** A 1x1 PNG. */
    private static final byte[] PNG = Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAQAAAC1HAwCAAAAC0lEQVR42mNkYAAAAAYAAjCB0C8AAAAASUVORK5CYII=");

    /** The device's image store as a gallery answers it: content://media/external/images/media/{id} and its file; also serves the document providers' answers, by last path segment. */
    public static class Gallery extends ContentProvider {
        /**
         * Maps a URI's last path segment to the file that query and openFile report. A segment
         * missing from both this map and unlisted makes query dereference a null lookup, so
         * chooseFromGallery puts each id here before the picker answer arrives.
         */
        static final Map<String, File> files = new HashMap<>();
        /** Images whose row the store doesn't give. */
        static final Set<String> unlisted = new HashSet<>();

        @Override
        public boolean onCreate() {
            // Returning true reports that the provider loaded, so the platform keeps it
            // registered.
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
            // The cursor has the single DATA column, holding the file path. The document-provider
            // test checks that the screen shows exactly this path.
            MatrixCursor cursor = new MatrixCursor(new String[] {MediaStore.Images.Media.DATA});
            // An unlisted id yields an empty cursor, as a provider with no row would. The test
            // then expects the field to stay empty.
            if (!unlisted.contains(uri.getLastPathSegment())) {
                cursor.addRow(new Object[] {files.get(uri.getLastPathSegment()).getAbsolutePath()});
            }
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            // Every URI reports the same image type, whatever file it maps to.
            return "image/png";
        }

        @Override
        public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
            // Opens the mapped file read-only, for reads of the image bytes.
            return ParcelFileDescriptor.open(files.get(uri.getLastPathSegment()), ParcelFileDescriptor.MODE_READ_ONLY);
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            // Writes are not served: insert yields no URI, and delete and update report zero rows.
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] selectionArgs) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
            return 0;
        }
    }


    /** The upload screen of a new Oman application's first applicant. */
    static Activity uploadScreen() {
        // Page 1 of a new Oman application is followed to page 2, one applicant is saved, and the
        // screen that the save starts is followed to the upload screen.
        return follow(VisaFlowTest.saveApplicant(follow(VisaFlowTest.omanPage1()), "Asha", "K1234567"));
    }

    /** The payment summary of a new Oman application with one applicant, once its list is filled. */
    static Activity paymentSummary() {
        Activity upload = uploadScreen();
        // Saving with no image chosen still leads to the payment summary, as the first test
        // asserts.
        click(upload, R.id.bt_save);
        return listed(follow(upload));
    }

    static Activity listed(Activity payment) {
        ListView applicants = payment.findViewById(R.id.lv_Applivations);
        // The list's adapter is set only once the applicants have loaded, so this polls for it.
        // The same activity is returned so calls can be chained.
        waitUntil(() -> applicants.getAdapter() != null);
        return payment;
    }

    /** Chooses an image from the gallery for the passport or photo button, as the picker would answer. */
    static void chooseFromGallery(Activity upload, int buttonId, String id) throws IOException {
        // Builds the media-store URI with the id as its last segment, which is the segment Gallery
        // looks up.
        chooseFromGallery(upload, buttonId, id, Uri.parse("content://media/external/images/media/" + id));
    }

    /** The same through the given picker answer, whose last path segment is id. */
    static void chooseFromGallery(Activity upload, int buttonId, String id, Uri image) throws IOException {
        // Non-word characters become underscores so that ids containing ':' or '/' still make a
        // plain file name. For example, "primary:DCIM/ppt.png" gives
        // imageprimary_DCIM_ppt_png.png, and "41" gives image41.png.
        File file = new File(RuntimeEnvironment.getApplication().getFilesDir(), "image" + id.replaceAll("\\W", "_") + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(PNG);
        }
        // Registers the file under the id, which must equal the picker URI's last path segment for
        // Gallery's lookups to find it.
        Gallery.files.put(id, file);
        click(upload, buttonId);
        // Item 1 of the chooser dialog is the gallery choice; takePicture picks item 0, the
        // camera.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        // Takes the exact intent the dialog started, so the result is delivered to that request.
        Intent picker = shadowOf(upload).getNextStartedActivityForResult().intent;
        shadowOf(upload).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(image));
        // Runs the queued main-thread work so the screen has handled the result before the caller
        // reads its fields.
        idle();
    }

    @Test
    public void chosenImagesAreUploadedForTheApplicantAndNoneGoesStraightToPayment() throws IOException {
        // Registers Gallery under the "media" authority so the media-store URIs from
        // chooseFromGallery resolve to it.
        Robolectric.setupContentProvider(Gallery.class, "media");
        Activity page2 = VisaFlowTest.saveApplicant(follow(VisaFlowTest.omanPage1()), "Asha", "K1234567");
        // Peeks without consuming, keeping the upload screen's intent so the same screen can be
        // rebuilt later with the same extras.
        Intent toUpload = shadowOf(page2).peekNextStartedActivity();
        String ref = VisaFlowTest.lastRef();
        // The first applicant's vad_id; every uploaded document must carry it.
        String vadId = server.store.applicantsOf(ref).get(0).get("vad_id").getAsString();

        Activity upload = follow(page2);
        // With nothing chosen, save goes straight to payment and posts no document, as the next
        // two asserts show.
        click(upload, R.id.bt_save);
        assertTrue(follow(upload) instanceof India_Paymentpage);
        assertTrue(server.store.documentsOf(ref).isEmpty());

        // A fresh upload screen built from the kept intent, so it works on the same reference and
        // applicant.
        Activity again = Robolectric.buildActivity(Uploaddocument_comman.class, toUpload).setup().get();
        chooseFromGallery(again, R.id.bt_upload_document_passport, "41");
        chooseFromGallery(again, R.id.bt_upload_document_photo, "42");
        assertTrue(text(again, R.id.et_upload_document_passport).endsWith("image41.png"));
        click(again, R.id.bt_save);
        // The save completes after the call returns, so this polls for the started screen instead
        // of reading it at once.
        waitUntil(() -> startedScreen(again) != null);
        assertEquals("India_Paymentpage", startedScreen(again));
        List<JsonObject> documents = server.store.documentsOf(ref);
        assertEquals(2, documents.size());
        for (JsonObject document : documents) {
            assertEquals(vadId, document.get("vad_id").getAsString());
            // Each stored size is the byte count of the written PNG, held as a string.
            assertEquals(String.valueOf(PNG.length), document.get("size").getAsString());
        }
        assertTrue(documents.stream().anyMatch(d -> d.get("document").getAsString().equals("passport_copy_upload")));
        assertTrue(documents.stream().anyMatch(d -> d.get("document").getAsString().equals("photo_copy_upload")));
    }

    /** The storage, downloads and photo providers' answers give the paths of their files; one with no row gives none. */
    @Test
    public void imagesFromDocumentProvidersGiveTheirFilePaths() throws IOException {
        // The same Gallery serves every document authority, so each URI form below resolves to it
        // by last path segment.
        for (String authority : new String[] {"com.android.externalstorage.documents", "downloads",
                "com.android.providers.downloads.documents", "com.google.android.apps.photos.contentprovider"}) {
            Robolectric.setupContentProvider(Gallery.class, authority);
        }
        Activity upload = uploadScreen();
        // For an external-storage document id of the form volume:path, the screen shows the
        // external storage directory joined with the path part. The file is not read for this.
        chooseFromGallery(upload, R.id.bt_upload_document_passport, "primary:DCIM/ppt.png",
                Uri.parse("content://com.android.externalstorage.documents/document/primary%3ADCIM%2Fppt.png"));
        assertEquals(Environment.getExternalStorageDirectory() + "/DCIM/ppt.png", text(upload, R.id.et_upload_document_passport));

        // A numeric downloads document id resolves through the provider's query, so the shown path
        // is the mapped file's.
        chooseFromGallery(upload, R.id.bt_upload_document_passport, "77",
                Uri.parse("content://com.android.providers.downloads.documents/document/77"));
        assertEquals(Gallery.files.get("77").getAbsolutePath(), text(upload, R.id.et_upload_document_passport));

        // A downloads id starting with "raw:" gives the text after that prefix as the path.
        chooseFromGallery(upload, R.id.bt_upload_document_passport, "raw:/storage/emulated/0/Download/ppt.png",
                Uri.parse("content://com.android.providers.downloads.documents/document/raw%3A%2Fstorage%2Femulated%2F0%2FDownload%2Fppt.png"));
        assertEquals("/storage/emulated/0/Download/ppt.png", text(upload, R.id.et_upload_document_passport));

        // The photos URI ends in segment 88, so Gallery's query answers with the file stored under
        // "88".
        Uri photos = Uri.parse("content://com.google.android.apps.photos.contentprovider/-1/1/content%3A%2F%2Fmedia%2Fexternal%2Fimages%2Fmedia%2F88/ORIGINAL/NONE/88");
        chooseFromGallery(upload, R.id.bt_upload_document_photo, "88", photos);
        assertEquals(Gallery.files.get("88").getAbsolutePath(), text(upload, R.id.et_upload_document_photo));

        // With no row for "89", the photo field is left empty.
        Gallery.unlisted.add("89");
        chooseFromGallery(upload, R.id.bt_upload_document_photo, "89", Uri.withAppendedPath(photos, "89"));
        assertEquals("", text(upload, R.id.et_upload_document_photo));
    }

    /** A camera picture is kept in the app's own storage and its path shown; one that can't be written shows none. */
    @Test
    public void aCameraPictureIsKeptInTheAppsOwnStorage() throws IOException {
        Activity upload = uploadScreen();
        takePicture(upload, R.id.bt_upload_document_passport);
        String path = text(upload, R.id.et_upload_document_passport);
        // The picture is written under the app's cache directory, and its file is not empty.
        assertTrue(path.startsWith(upload.getCacheDir().getPath()));
        assertTrue(new File(path).length() > 0);

        // Moves the VISA folder aside and puts a plain file of that name in its place. The next
        // picture then cannot be stored in that folder, and the photo field stays empty.
        assertTrue(new File(upload.getCacheDir(), "VISA").renameTo(new File(upload.getCacheDir(), "VISA.old")));
        assertTrue(new File(upload.getCacheDir(), "VISA").createNewFile());
        takePicture(upload, R.id.bt_upload_document_photo);
        assertEquals("", text(upload, R.id.et_upload_document_photo));
    }

    static void takePicture(Activity upload, int buttonId) {
        click(upload, buttonId);
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        // Camera is item 0 of the chooser. The result answers the intent the dialog started.
        Intent camera = shadowOf(upload).getNextStartedActivityForResult().intent;
        // A small bitmap is returned under the "data" extra, the key where a camera result carries
        // its thumbnail.
        Bitmap thumbnail = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);
        shadowOf(upload).receiveResult(camera, Activity.RESULT_OK, new Intent().putExtra("data", thumbnail));
        idle();
    }

    @Test
    public void addMoreOpensAnEmptyApplicantFormAndBothApplicantsArePaidFor() throws IOException {
        // Registers Gallery so the media-store URIs used below resolve.
        Robolectric.setupContentProvider(Gallery.class, "media");
        Activity upload = uploadScreen();
        String ref = VisaFlowTest.lastRef();
        chooseFromGallery(upload, R.id.bt_upload_document_passport, "51");
        chooseFromGallery(upload, R.id.bt_upload_document_photo, "52");
        click(upload, R.id.bt_addmore);
        waitUntil(() -> startedScreen(upload) != null);
        // Add more posts both chosen documents before the next screen is opened.
        assertEquals(2, server.store.documentsOf(ref).size());
        Activity page2 = follow(upload);
        assertTrue(page2 instanceof Omanfrompage2);
        // The new applicant form opens with its name and passport fields empty.
        assertEquals("", text(page2, R.id.et_f_name));
        assertEquals("", text(page2, R.id.et_passport_no));

        Activity upload2 = follow(VisaFlowTest.saveApplicant(page2, "Ravi", "M7654321"));
        // The second applicant joins the same reference, giving two applicants.
        assertEquals(2, server.store.applicantsOf(ref).size());
        click(upload2, R.id.bt_save);
        Activity payment = listed(follow(upload2));
        ListView applicants = payment.findViewById(R.id.lv_Applivations);
        assertEquals(2, applicants.getAdapter().getCount());
        assertEquals("2", text(payment, R.id.Tv2_applicants));
        // Rows follow the order in which the applicants were saved.
        assertEquals("K1234567", passportOfRow(applicants, 0));
        assertEquals("M7654321", passportOfRow(applicants, 1));
    }

    @Test
    public void anApplicantIsDeletedFromTheSummaryOnlyWhenConfirmed() {
        Activity upload = uploadScreen();
        String ref = VisaFlowTest.lastRef();
        click(upload, R.id.bt_addmore);
        Activity upload2 = follow(VisaFlowTest.saveApplicant(follow(upload), "Ravi", "M7654321"));
        click(upload2, R.id.bt_save);
        Activity payment = listed(follow(upload2));
        ListView applicants = payment.findViewById(R.id.lv_Applivations);
        // Drops the first two characters of the total's text before parsing the number.
        double totalForTwo = Double.parseDouble(text(payment, R.id.Tv2_totalamount).substring(2));
        // The second row's view is built straight from the adapter, so clicks on its delete icon
        // reach the adapter's handler.
        View second = applicants.getAdapter().getView(1, null, applicants);

        second.findViewById(R.id.img_del).performClick();
        // btn_dialog1 declines: no screen is started and both applicants remain on the server.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_dialog1).performClick();
        settle();
        assertEquals(null, startedScreen(payment));
        assertEquals(2, server.store.applicantsOf(ref).size());

        second.findViewById(R.id.img_del).performClick();
        // btn_dialog confirms the delete, after which the summary starts a screen; the test then
        // follows it.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_dialog).performClick();
        waitUntil(() -> startedScreen(payment) != null);
        Activity again = listed(follow(payment));
        ListView left = again.findViewById(R.id.lv_Applivations);
        assertEquals(1, left.getAdapter().getCount());
        assertEquals("K1234567", passportOfRow(left, 0));
        assertEquals("1", text(again, R.id.Tv2_applicants));
        // With one applicant left, the total is half the two-applicant total, within 0.001.
        assertEquals(totalForTwo / 2, Double.parseDouble(text(again, R.id.Tv2_totalamount).substring(2)), 0.001);
        assertEquals(1, server.store.applicantsOf(ref).size());
    }

    static String passportOfRow(ListView list, int position) {
        // Builds the row view from the adapter, so it works whether or not the list has laid that
        // row out.
        View row = list.getAdapter().getView(position, null, list);
        return ((TextView) row.findViewById(R.id.tv_applicationpassport_no)).getText().toString();
    }

    @Test
    public void anUnpaidAnswerShowsTheErrorAndAPaidOneIsRecorded() {
        Activity payment = paymentSummary();
        // The reference shown on the summary is the key used to read the application from the
        // store.
        String ref = text(payment, R.id.Tv2_R2_1);
        // A plain click gets an unpaid answer: an error dialog appears and the status stays
        // paymentPending.
        click(payment, R.id.bt_save);
        waitUntil(() -> dialogMessage() != null);
        assertTrue(dialogMessage().startsWith("Payment failed."));
        assertEquals("paymentPending", server.store.application(ref).get("status").getAsString());

        // clickPaid from AppTestBase gives a paid answer, which opens the confirmation screen.
        clickPaid(payment, R.id.bt_save);
        Activity confirmation = follow(payment);
        assertEquals("ConfirmationActivity_Insurance", confirmation.getClass().getSimpleName());
        // The status change is recorded after the screen opens, so this polls the store for it.
        waitUntil(() -> server.store.application(ref).get("status").getAsString().equals("applicationInProcess"));
        assertEquals(ref, text(confirmation, R.id.tv_ref_no));
        assertEquals(text(confirmation, R.id.tv_payment_id), server.store.application(ref).get("payment_id").getAsString());
    }

    @Test
    public void anApplicationLeftAfterPage1IsResumedFromTheHomeScreen() throws Exception {
        // Leaves an application after page 1, with no applicant saved.
        VisaFlowTest.omanPage1();
        String ref = VisaFlowTest.lastRef();
        // The same user's application that has an applicant is not listed.
        HistoryTest.postApplication("121", "Regular", "2027-05-20", "Asha", "Rao");
        Activity home = start(Mainpage_withslidermenu.class);
        ListView incomplete = home.findViewById(R.id.lv_incomplete);
        // The list fills only after loading, so this waits for a laid-out row before reading child
        // 0.
        waitUntil(() -> incomplete.getChildCount() > 0);
        assertEquals(1, incomplete.getAdapter().getCount());
        View row = incomplete.getChildAt(0);
        assertEquals(ref, ((TextView) row.findViewById(R.id.tv_incomplete_ref_no)).getText().toString());
        assertEquals("Oman", ((TextView) row.findViewById(R.id.tv_incomplete_apply_to)).getText().toString());

        // The row's button reopens page 1 of that application. The saved fields arrive later, so
        // the test waits for the city to be filled in.
        row.findViewById(R.id.bt_process).performClick();
        Activity page1 = follow(home);
        assertTrue(page1 instanceof Omanfrompage);
        waitUntil(() -> text(page1, R.id.et_city).equals("Pune"));
        assertEquals("12 Park Street", text(page1, R.id.et_Address));
        assertEquals("2027-03-14", text(page1, R.id.et_arrival_date));
        assertEquals(ref, text(page1, R.id.tv_Ref_no1));
    }
}
