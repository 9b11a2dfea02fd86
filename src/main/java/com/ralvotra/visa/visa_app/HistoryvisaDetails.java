/*
 * Shows one history entry without changing it. Seven TextViews are filled straight from string
 * extras of the starting intent, with no request and no stored state. Both ways out start a fresh
 * activity and finish this one instead of returning to whatever started it.
 */
package com.ralvotra.visa.visa_app;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * One application of the visa history, shown from the values HistoryvisapageAdapter passes as
 * extras. The logo opens Mainpage_withslidermenu; the back icon and the back key open the status
 * tiles (Historyvisapage1), as the extras do not name the status filter of the list.
 */
public class HistoryvisaDetails extends Activity {

    TextView tv_Ref_no, tv_Visa_type, tv_Apply_On, tv_Travel_date, tv_Applied_From, tv_Nationality, tv_Status;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.historyvisa_details);

        tv_Ref_no = (TextView) findViewById(R.id.tv_Ref_no);
        tv_Visa_type = (TextView) findViewById(R.id.tv_Visa_type);
        tv_Apply_On = (TextView) findViewById(R.id.tv_Apply_On);
        tv_Travel_date = (TextView) findViewById(R.id.tv_Travel_date);
        tv_Applied_From = (TextView) findViewById(R.id.tv_Applied_From);
        tv_Nationality = (TextView) findViewById(R.id.tv_Nationality);
        tv_Status = (TextView) findViewById(R.id.tv_Status);

        // The keys must match those the list adapter puts. A missing key gives null, which setText
        // shows as empty text.
        final Intent intent = getIntent();
        tv_Ref_no.setText(intent.getStringExtra("Ref_no"));
        tv_Visa_type.setText(intent.getStringExtra("Visa_type"));
        tv_Apply_On.setText(intent.getStringExtra("Apply_On"));
        tv_Travel_date.setText(intent.getStringExtra("Travel_date"));
        tv_Applied_From.setText(intent.getStringExtra("Applied_From"));
        tv_Nationality.setText(intent.getStringExtra("Nationality"));
        tv_Status.setText(intent.getStringExtra("Status"));

        View test1 = findViewById(R.id.test1);
        ImageView img_back_h = (ImageView) test1.findViewById(R.id.imageback);
        ImageView imagelogo = (ImageView) test1.findViewById(R.id.imagelogo);
        // finish() keeps this detail page from staying in the back stack under the main page.
        imagelogo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getApplicationContext(), Mainpage_withslidermenu.class);
                startActivity(intent);
                finish();
            }
        });

        img_back_h.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    @Override
    public void onBackPressed() {
        Intent intent = new Intent(getApplicationContext(), Historyvisapage1.class);
        startActivity(intent);
        finish();
    }
}
