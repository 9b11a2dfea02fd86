/*
 * Subclasses SearchableSpinner without adding any behaviour; each constructor passes its arguments
 * unchanged to the superclass.
 */
package com.ralvotra.visa.visa_app.SpinnerSearchable;

import android.content.Context;
import android.util.AttributeSet;

public class SponsornationalitySearchableSpinner extends SearchableSpinner {

    public SponsornationalitySearchableSpinner(Context context) {
        super(context);
    }

    /**
     * Android calls this form when it builds the view from a layout XML file.
     */
    public SponsornationalitySearchableSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
