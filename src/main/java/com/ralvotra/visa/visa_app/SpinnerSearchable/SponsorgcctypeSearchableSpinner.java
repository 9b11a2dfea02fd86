/*
 * Subclasses SearchableSpinner without adding any behaviour; both constructors hand their
 * arguments straight to the superclass.
 */
package com.ralvotra.visa.visa_app.SpinnerSearchable;

import android.content.Context;
import android.util.AttributeSet;

public class SponsorgcctypeSearchableSpinner extends SearchableSpinner {

    public SponsorgcctypeSearchableSpinner(Context context) {
        super(context);
    }

    /**
     * Android uses this form when it inflates the view from layout XML.
     */
    public SponsorgcctypeSearchableSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
