/*
 * Checks e-mail and phone strings against Android's Patterns regexes; a null argument makes
 * matcher throw.
 */
package eldeno.project;

import android.util.Patterns;

public class Vaildator {

    public static boolean isValidEmail(String email) {
        // matches() needs the whole string to fit the pattern, not just a part of it.
        return Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }

    public static boolean isValidMobile(String mobile) {
        return Patterns.PHONE.matcher(mobile).matches();
    }
}
