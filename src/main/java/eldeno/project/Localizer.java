/*
 * Switches the app's resource locale and refreshes registered controls with strings in the new
 * language. applyLocale saves the chosen code under "UILanguage" in the "PT_SDK" preferences, sets
 * the default Locale, and updates the resources configuration. Only then does it re-read each
 * LocalizationPair's string, so that lookups resolve in the new language. changeLanguage only
 * updates the configuration, without saving or refreshing.
 */
package eldeno.project;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.util.DisplayMetrics;

import java.util.ArrayList;
import java.util.Locale;

public class Localizer {

    /**
     * Values for LocalizationPair.text_type: 1 sets text or a menu title, 2 sets a TextView hint.
     */
    public static final int TYPE_TEXT = 1;
    public static final int TYPE_HINT = 2;

    private Locale myLocale;
    private SharedPreferences prefs;
    private String prefsName;
    private String langPref = "UILanguage";
    private String lang;
    private Context context;

    public Localizer(Context context) {
        this.context = context;
        this.prefsName = "PT_SDK";
        this.prefs = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
    }

    //If this never gets called the app will use default locale
    public void changeLanguage(String lang) {
        try {
            // Only en and ar are applied, in any letter case; other codes are ignored, and a null
            // code throws and is caught below.
            if (lang.equalsIgnoreCase("en") || lang.equalsIgnoreCase("ar")) {
                Resources res = this.context.getResources();
                // Change locale settings in the app.
                DisplayMetrics dm = res.getDisplayMetrics();
                android.content.res.Configuration conf = res.getConfiguration();
                conf.locale = new Locale(lang);
                res.updateConfiguration(conf, dm);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void changeLang(ArrayList<LocalizationPair> textPairs) {
        // Applies ar whatever the saved preference holds.
        prefs.getString(langPref, "");
        applyLocale("ar", textPairs);
    }

    public void saveLocale(String localeName) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString(langPref, localeName);
        editor.commit();
    }

    public void loadLocale(ArrayList<LocalizationPair> textPairs) {
        String lang = prefs.getString(langPref, "");

        // When no language has been saved, the fallback is ar.
        if (lang == "")
            lang = "ar";

        applyLocale(lang, textPairs);
    }

    private void applyLocale(String loc, ArrayList<LocalizationPair> textPairs) {
        myLocale = new Locale(loc);
        this.saveLocale(loc);
        Locale.setDefault(myLocale);
        Configuration config = context.getResources().getConfiguration();
        config.locale = myLocale;
        context.getResources().updateConfiguration(config, context.getResources().getDisplayMetrics());
        if (textPairs != null)
            updateTexts(textPairs);
    }

    /**
     * For TYPE_TEXT a TextView takes precedence over a MenuItem. TYPE_HINT applies to TextViews
     * only, and any other type is skipped.
     */
    private void updateTexts(ArrayList<LocalizationPair> textPairs) {
        for (LocalizationPair pair : textPairs) {

            switch (pair.text_type) {

                case TYPE_TEXT:
                    if (pair.text_control != null)
                        pair.text_control.setText(context.getResources().getString(pair.string_id));
                    else if (pair.menu_control != null)
                        pair.menu_control.setTitle(context.getResources().getString(pair.string_id));
                    break;

                case TYPE_HINT:
                    if (pair.text_control != null)
                        pair.text_control.setHint(context.getResources().getString(pair.string_id));
                    break;

                default:
                    break;
            }
        }
    }


}
