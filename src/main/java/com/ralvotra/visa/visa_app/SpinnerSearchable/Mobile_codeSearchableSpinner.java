/*
 * Adds nothing to SearchableSpinner. Both constructors pass straight up, and layout inflation uses
 * the two-argument one.
 */
package com.ralvotra.visa.visa_app.SpinnerSearchable;

import android.content.Context;
import android.util.AttributeSet;

public class Mobile_codeSearchableSpinner extends SearchableSpinner {

    public Mobile_codeSearchableSpinner(Context context) {
        super(context);
    }

    public Mobile_codeSearchableSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
