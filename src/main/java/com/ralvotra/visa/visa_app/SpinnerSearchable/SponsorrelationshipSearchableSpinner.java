/*
 * Subclasses SearchableSpinner without adding any behaviour; each constructor forwards its
 * arguments unchanged to the superclass.
 */
package com.ralvotra.visa.visa_app.SpinnerSearchable;

import android.content.Context;
import android.util.AttributeSet;

public class SponsorrelationshipSearchableSpinner extends SearchableSpinner {

    public SponsorrelationshipSearchableSpinner(Context context) {
        super(context);
    }

    /**
     * Android calls this form when it builds the view from a layout XML file.
     */
    public SponsorrelationshipSearchableSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
