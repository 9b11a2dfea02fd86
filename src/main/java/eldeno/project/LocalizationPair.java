/*
 * Pairs either a TextView or a MenuItem with a string resource id and a text type, which
 * Localizer.updateTexts uses to set text, a hint or a menu title; each constructor fills one
 * control and leaves the other null.
 */
package eldeno.project;

import android.view.MenuItem;
import android.widget.TextView;

//Holds info about a TextView or MenuItem control and desired localization
public class LocalizationPair {

    public TextView text_control = null;
    public MenuItem menu_control = null;
    public int string_id;
    public int text_type;

    public LocalizationPair(MenuItem menu_control, int string_id, int text_type) {
        this.menu_control = menu_control;
        this.string_id = string_id;
        this.text_type = text_type;
    }

    public LocalizationPair(TextView text_control, int string_id, int text_type) {
        this.text_control = text_control;
        this.string_id = string_id;
        this.text_type = text_type;

    }
}
