/*
 * Adds nothing to SearchableSpinner. Both constructors pass straight up, so it behaves exactly
 * like the base spinner.
 */
package com.ralvotra.visa.visa_app.SpinnerSearchable;

import android.content.Context;
import android.util.AttributeSet;

public class BirthcountryuaeSearchableSpinner extends SearchableSpinner {

    public BirthcountryuaeSearchableSpinner(Context context) {
        super(context);
    }

    public BirthcountryuaeSearchableSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
