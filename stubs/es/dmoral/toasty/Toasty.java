// Stand-in for the Toasty library (com.github.GrenderG:Toasty, not served): a plain Toast with the text.
package es.dmoral.toasty;

import android.content.Context;
import android.widget.Toast;

public class Toasty {
    public static final int LENGTH_SHORT = Toast.LENGTH_SHORT;

    public static Toast error(Context context, CharSequence message, int duration, boolean withIcon) {
        return Toast.makeText(context, message, duration);
    }

    public static Toast warning(Context context, CharSequence message, int duration, boolean withIcon) {
        return Toast.makeText(context, message, duration);
    }
}
