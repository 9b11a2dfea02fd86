/*
 * Adds nothing to SearchableSpinner. Both constructors pass straight up, and layout inflation uses
 * the two-argument one.
 */
package com.ralvotra.visa.visa_app.SpinnerSearchable;

import android.content.Context;
import android.util.AttributeSet;

public class RelationSearchableSpinner extends SearchableSpinner {

    public RelationSearchableSpinner(Context context) {
        super(context);
    }

    public RelationSearchableSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
