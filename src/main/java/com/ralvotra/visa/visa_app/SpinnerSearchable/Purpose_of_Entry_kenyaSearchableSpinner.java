/*
 * Adds nothing to SearchableSpinner. Both constructors pass straight up, so it searches and
 * selects exactly like the base spinner.
 */
package com.ralvotra.visa.visa_app.SpinnerSearchable;

import android.content.Context;
import android.util.AttributeSet;

public class Purpose_of_Entry_kenyaSearchableSpinner extends SearchableSpinner {

    public Purpose_of_Entry_kenyaSearchableSpinner(Context context) {
        super(context);
    }

    public Purpose_of_Entry_kenyaSearchableSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
