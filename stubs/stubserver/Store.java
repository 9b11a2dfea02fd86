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
    /** Visa applications (page 1 of a form): every posted key, plus ref_no, status and createdTime. */
    public final List<JsonObject> applications = new ArrayList<>();
    /** Applicants of an application (page 2 of a form): every posted key, plus vad_id and ref_no. */
    public final List<JsonObject> applicants = new ArrayList<>();
    /** Uploaded files: ref_no, vad_id, destinationId, document (the part name), size, content (Base64). */
    public final List<JsonObject> documents = new ArrayList<>();
    /** Travel insurance quotes, each with its ref_no. */
    public final List<JsonObject> insuranceQuotes = new ArrayList<>();
    /** eldeno gateway payment attempts (amex_ksa_auth, complete_transaction): every posted key, plus call and result. */
    public final List<JsonObject> payments = new ArrayList<>();
    /** eldeno payment receipts the gateway would send (sent_payment_receipt): every posted key. */
    public final List<JsonObject> receipts = new ArrayList<>();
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

    public JsonObject application(String refNo) {
        return find(applications, "ref_no", refNo);
    }

    public JsonObject applicant(String vadId) {
        return find(applicants, "vad_id", vadId);
    }

    public JsonObject insuranceQuote(String refNo) {
        return find(insuranceQuotes, "ref_no", refNo);
    }

    public List<JsonObject> applicantsOf(String refNo) {
        return all(applicants, "ref_no", refNo);
    }

    public List<JsonObject> documentsOf(String refNo) {
        return all(documents, "ref_no", refNo);
    }

    private static JsonObject find(List<JsonObject> records, String key, String value) {
        List<JsonObject> found = all(records, key, value);
        return found.isEmpty() ? null : found.get(0);
    }

    private static List<JsonObject> all(List<JsonObject> records, String key, String value) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject record : records) {
            if (record.has(key) && !value.isEmpty() && record.get(key).getAsString().equals(value)) {
                found.add(record);
            }
        }
        return found;
    }
}
