/*
 * Adds nothing to SearchableSpinner. Both constructors pass straight up, and layout inflation uses
 * the two-argument one.
 */
package com.ralvotra.visa.visa_app.SpinnerSearchable;

import android.content.Context;
import android.util.AttributeSet;

public class EmiratesSearchableSpinner extends SearchableSpinner {

    public EmiratesSearchableSpinner(Context context) {
        super(context);
    }

    public EmiratesSearchableSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
