/*
 * Reads a string by key from a JSON object and returns null instead of throwing whenever the read
 * fails.
 */
package eldeno.project;

import org.json.JSONObject;

public class JsonParser {

    public static String getString(JSONObject jsonObject, String s) {
        try {
            String value;
            value = jsonObject.getString(s);
            return value;
        }

        catch(Exception e)  {
        }

        return null;
    }
}
