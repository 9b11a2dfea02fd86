/*
 * Adds nothing to SearchableSpinner. Both constructors pass straight up, so it searches and
 * selects exactly like the base spinner.
 */
package com.ralvotra.visa.visa_app.SpinnerSearchable;

import android.content.Context;
import android.util.AttributeSet;

public class Port_of_arrival_vietnamSearchableSpinner extends SearchableSpinner {

    public Port_of_arrival_vietnamSearchableSpinner(Context context) {
        super(context);
    }

    public Port_of_arrival_vietnamSearchableSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
