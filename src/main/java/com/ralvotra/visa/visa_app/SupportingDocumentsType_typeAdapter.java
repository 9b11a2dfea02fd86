/*
 * Adds nothing to gendertypeAdapter. The constructor passes the context, names and ids straight
 * through.
 */
package com.ralvotra.visa.visa_app;

import android.content.Context;

import java.util.ArrayList;

public class SupportingDocumentsType_typeAdapter extends gendertypeAdapter {

    public SupportingDocumentsType_typeAdapter(Context applicationContext, ArrayList<String> name_ar, ArrayList<String> id_ar) {
        super(applicationContext, name_ar, id_ar);
    }
}
