// The replacement server's memory for the run: each record is the JSON object of what was posted, plus the ids
// the server gave it.
package stubserver;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

public class Store {
    public final List<JsonObject> users = new ArrayList<>();
    public final List<JsonObject> pushRegistrations = new ArrayList<>();
    /** Mails the server would send (PIN recovery). */
    public final List<JsonObject> mails = new ArrayList<>();
    public final List<JsonObject> contactMessages = new ArrayList<>();
    private int lastId = 100;

    /** A new id, unique across every record of the run. */
    public String nextId() {
        return String.valueOf(++lastId);
    }

    public JsonObject userByEmail(String email) {
        for (JsonObject user : users) {
            if (user.get("useremail").getAsString().equalsIgnoreCase(email)) {
                return user;
            }
        }
        return null;
    }
}
