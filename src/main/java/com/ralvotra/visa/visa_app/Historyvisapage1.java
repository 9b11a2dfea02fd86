/*
 * Menu of five status tiles that open the filtered visa list. Each tile starts Historyvisapage
 * with a fixed "status" extra and then finishes itself, so only one of the two screens is on the
 * stack at a time. The logo, the back arrow and the system back button all return to
 * Mainpage_withslidermenu.
 */
package com.ralvotra.visa.visa_app;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

public class Historyvisapage1 extends Activity {

    /**
     * One tile per status; the click handler below fixes which status string each tile sends.
     */
    ImageView image_payment_pending, image_in_process_application, image_approved_visa, image_application_hold, image_other;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.visahistory_screen);

        image_payment_pending = (ImageView) findViewById(R.id.image_payment_pending);
        image_in_process_application = (ImageView) findViewById(R.id.image_in_process_application);
        image_approved_visa = (ImageView) findViewById(R.id.image_approved_visa);
        image_application_hold = (ImageView) findViewById(R.id.image_application_hold);
        image_other = (ImageView) findViewById(R.id.image_other);

        View test1 = findViewById(R.id.test1);
        ImageView img_back_h = (ImageView) test1.findViewById(R.id.imageback);

        ImageView imagelogo = (ImageView) test1.findViewById(R.id.imagelogo);
        imagelogo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getApplicationContext(), Mainpage_withslidermenu.class);
                startActivity(intent);
                finish();
            }
        });

        // The back arrow is wired to the same destination as the logo, the main page.
        img_back_h.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getApplicationContext(), Mainpage_withslidermenu.class);
                startActivity(intent);
                finish();
            }
        });

        // The extra values ("paymentPending", "applicationInProcess", "approved",
        // "applicationOnHold", "otherStatus") are passed unchanged as the status form field of the
        // list request, so they must match what the server expects.
        image_payment_pending.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getApplicationContext(), Historyvisapage.class);
                intent.putExtra("status", "paymentPending");
                startActivity(intent);
                finish();
            }
        });

        image_in_process_application.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getApplicationContext(), Historyvisapage.class);
                intent.putExtra("status", "applicationInProcess");
                startActivity(intent);
                finish();
            }
        });

        image_approved_visa.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getApplicationContext(), Historyvisapage.class);
                intent.putExtra("status", "approved");
                startActivity(intent);
                finish();
            }
        });

        image_application_hold.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getApplicationContext(), Historyvisapage.class);
                intent.putExtra("status", "applicationOnHold");
                startActivity(intent);
                finish();
            }
        });

        image_other.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getApplicationContext(), Historyvisapage.class);
                intent.putExtra("status", "otherStatus");
                startActivity(intent);
                finish();
            }
        });

    }

    @Override
    public void onBackPressed() {
        // Overrides the default pop so back always lands on the main page, since this screen
        // finishes whatever opened it.
        Intent intent = new Intent(getApplicationContext(), Mainpage_withslidermenu.class);
        startActivity(intent);
        finish();

    }
}
