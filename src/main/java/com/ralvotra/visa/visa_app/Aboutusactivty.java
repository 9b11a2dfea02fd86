/*
 * Shows a static about screen whose only behaviour is navigation: tapping the header's back image,
 * tapping the logo, or pressing the system back button each starts Mainpage_withslidermenu and
 * finishes this activity, so it does not stay on the back stack.
 */
package com.ralvotra.visa.visa_app;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

public class Aboutusactivty extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.aboutus_activty);

        View vi1_r = findViewById(R.id.test1);
        // Both images are looked up inside the included header view test1 rather than the whole
        // window, so they must exist under that view or these lookups return null.
        ImageView img_back = vi1_r.findViewById(R.id.imageback);
        ImageView mLogo = vi1_r.findViewById(R.id.imagelogo);
        mLogo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i_home_now = new Intent(Aboutusactivty.this.getApplicationContext(), Mainpage_withslidermenu.class);
                startActivity(i_home_now);
                finish();
            }
        });
        img_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i_home_now = new Intent(Aboutusactivty.this.getApplicationContext(), Mainpage_withslidermenu.class);
                startActivity(i_home_now);
                finish();
            }
        });
    }

    @Override
    public void onBackPressed() {
        Intent i_home_now = new Intent(Aboutusactivty.this.getApplicationContext(), Mainpage_withslidermenu.class);
        startActivity(i_home_now);
        finish();
    }
}
