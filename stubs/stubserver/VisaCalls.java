// The replacement server's visa application calls: the save<Country>VisaDetail forms (step 1 the application,
// step 2 an applicant), their edit lookups, document uploads, the applicant list of a reference, payment, the
// incomplete and status lists, and the applicant delete.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.util.Base64;
import java.util.Map;

class VisaCalls {
    /** Keys getVisaApplicantFirstFormDetails always returns. */
    static final String[] APPLICATION_KEYS = {"present_house_no", "present_city", "present_state", "present_zipcode",
            "country_isd_code", "mobile", "email_id", "arrival_date", "end_date", "purposeOfVisit", "visa_type_id",
            "port_of_arrival", "contactDestination", "emergency_contact_name", "emergency_contact_relation",
            "destinationAddress", "places_likely_to_be_visited", "reference_name", "destinationArea", "governorate",
            "in_us_isd_code", "emergency_last_name", "emergency_email", "emergency_phone", "emergency_isd_code",
            "hotelEmail", "purpose_of_visit", "purposeDesc"};
    /** Keys getVisaApplicantDetailsForEdit always returns. */
    static final String[] APPLICANT_KEYS = {"title_name", "first_name", "middle_name", "last_name", "gender",
            "date_of_birth", "city_of_birth", "country_of_birth", "father_name", "father_last_name", "mothers_name",
            "mother_last_name", "husband_name", "faith", "marital_status", "religion", "education", "profession",
            "profession_id", "job_title", "passport_number", "passport_validate_till", "passport_date_of_issue",
            "place_of_issue", "country_of_issue", "emirate", "gccResidentproofId", "sponsorRelation", "employer_name",
            "employer_address", "employer_phone", "employer_state", "employer_city", "employer_country", "arrivingFrom",
            "arrivalPort", "sponsorType", "sponsorName", "sponsorNationality", "sponsorContNo", "sponsorAdd",
            "sponsorProofIssueDate", "sponsorProofExpiryDate", "companyNameLanka", "companyAddLanka", "companyPhoneLanka",
            "companyCityLanka", "companyPhone", "companyEmail", "passport_copy_upload", "additional_document_upload",
            "additional_document3_upload"};
    /** The applicant keys the one-page UAE form posts with its step 1. */
    static final String[] FIRST_APPLICANT_KEYS = {"first_name", "middle_name", "last_name", "passport_number",
            "passport_validate_till"};

    static void register(StubServer server) {
        Store store = server.store;
        for (JsonElement element : server.list("destinations")) {
            String destinationId = element.getAsJsonObject().get("destinationId").getAsString();
            server.route(element.getAsJsonObject().get("savePath").getAsString(), request -> {
                switch (request.get("step")) {
                    case "1": return saveApplication(server, request, destinationId);
                    case "2": return saveApplicant(store, request);
                    default: return StubServer.reply("204", "Unknown step.");
                }
            });
        }
        server.route("getVisaApplicantFirstFormDetails", request -> {
            JsonObject application = store.application(request.get("ref_no"));
            if (application == null) {
                return StubServer.reply("204", "Your data not valid");
            }
            return StubServer.ok(array(withKeys(application, APPLICATION_KEYS)));
        });
        server.route("getVisaApplicantDetailsForEdit", request -> {
            JsonObject applicant = applicantOf(store, request.get("ref_no"), request.get("vadId"));
            if (applicant == null) {
                return StubServer.reply("204", "Your data not valid");
            }
            JsonObject row = withKeys(applicant, APPLICANT_KEYS);
            row.addProperty("education", str(applicant, "educational_qualification"));
            return StubServer.ok(array(row));
        });
        server.route("documentUpload", request -> upload(store, request));
        server.route("uploadVisaDocument", request -> upload(store, request));
        server.route("applicationDetails", request -> {
            JsonObject application = store.application(request.get("ref_no"));
            JsonArray rows = new JsonArray();
            for (JsonObject applicant : store.applicantsOf(request.get("ref_no"))) {
                rows.add(applicantRow(application, applicant));
            }
            return rows.isEmpty() ? StubServer.reply("204", "No Record Found") : StubServer.ok(rows);
        });
        server.route("paymentSuccess", request -> {
            JsonObject paid = store.application(request.get("ref_no"));
            if (paid == null) {
                paid = store.insuranceQuote(request.get("ref_no"));
            }
            if (paid == null) {
                return StubServer.reply("204", "Unknown reference number.");
            }
            copy(request, paid, "payment_id", "amount", "payment_mode");
            paid.addProperty("status", "applicationInProcess");
            return StubServer.ok(null);
        });
        server.route("incompleteApplications", request -> {
            JsonArray rows = new JsonArray();
            for (JsonObject application : store.applications) {
                if (str(application, "appUserId").equals(request.get("appUserId"))
                        && store.applicantsOf(str(application, "ref_no")).isEmpty()) {
                    JsonObject row = pick(application, "ref_no", "email_id", "arrival_date", "visa_type_id",
                            "destinationId", "living_in_id", "nationality_id");
                    row.addProperty("visa_type", visaTypeName(server, application));
                    rows.add(row);
                }
            }
            return rows.isEmpty() ? StubServer.reply("204", "No Record Found") : StubServer.ok(rows);
        });
        server.route("visaStatus", request -> {
            JsonObject user = store.userByEmail(request.get("emailId"));
            JsonArray rows = new JsonArray();
            for (JsonObject application : store.applications) {
                if (user != null && str(application, "appUserId").equals(str(user, "userId"))
                        && str(application, "status").equals(request.get("status"))) {
                    for (JsonObject applicant : store.applicantsOf(str(application, "ref_no"))) {
                        rows.add(statusRow(server, application, applicant));
                    }
                }
            }
            return rows.isEmpty() ? StubServer.reply("204", "No Record Found") : StubServer.ok(rows);
        });
        server.route("delVisaApplicationDetails", request -> {
            JsonObject applicant = applicantOf(store, request.get("ref_no"), request.get("vadId"));
            if (applicant == null) {
                return StubServer.reply("204", "Your data not valid");
            }
            store.applicants.remove(applicant);
            store.documents.removeIf(document -> str(document, "vad_id").equals(str(applicant, "vad_id")));
            return StubServer.ok(null);
        });
    }

    /** Step 1: creates the application, or updates the one ref_no names. */
    private static JsonObject saveApplication(StubServer server, StubServer.Request request, String destinationId) {
        if (request.get("email_id").isEmpty() || request.get("arrival_date").isEmpty()) {
            return StubServer.reply("204", "Enter the Email ID and the arrival date.");
        }
        Store store = server.store;
        JsonObject application = store.application(request.get("ref_no"));
        if (application == null) {
            application = new JsonObject();
            application.addProperty("ref_no", "RV" + store.nextId());
            application.addProperty("status", "paymentPending");
            application.addProperty("createdTime", LocalDate.now().toString());
            store.applications.add(application);
        }
        String refNo = str(application, "ref_no");
        copy(request, application, request.params.keySet().toArray(new String[0]));
        application.addProperty("ref_no", refNo);
        if (str(application, "destinationId").isEmpty()) {
            application.addProperty("destinationId", destinationId);
        }
        String vadId = "";
        if (!request.get("first_name").isEmpty()) {
            // The one-page UAE form sends an applicant with each step 1; later saves of that applicant are step 2.
            JsonObject applicant = newApplicant(store, refNo);
            copy(request, applicant, FIRST_APPLICANT_KEYS);
            vadId = str(applicant, "vad_id");
        }
        return saved(refNo, refNo, vadId);
    }

    /** Step 2: creates an applicant under ref_no, or updates the one vadId names. */
    private static JsonObject saveApplicant(Store store, StubServer.Request request) {
        String refNo = request.get("ref_no");
        if (store.application(refNo) == null) {
            return StubServer.reply("204", "Unknown reference number.");
        }
        if (request.get("first_name").isEmpty()) {
            return StubServer.reply("204", "Enter the First Name.");
        }
        JsonObject applicant = applicantOf(store, refNo, request.get("vadId"));
        if (applicant == null) {
            applicant = newApplicant(store, refNo);
        }
        copy(request, applicant, request.params.keySet().toArray(new String[0]));
        String vadId = str(applicant, "vad_id");
        applicant.addProperty("ref_no", refNo);
        applicant.addProperty("vadId", vadId);
        return saved(vadId, refNo, vadId);
    }

    private static JsonObject newApplicant(Store store, String refNo) {
        JsonObject applicant = new JsonObject();
        applicant.addProperty("vad_id", store.nextId());
        applicant.addProperty("ref_no", refNo);
        store.applicants.add(applicant);
        return applicant;
    }

    /** Stores each file part for the reference and applicant, replacing an earlier file of the same part. */
    private static JsonObject upload(Store store, StubServer.Request request) {
        JsonObject applicant = store.applicant(request.get("vad_id"));
        String refNo = applicant != null ? str(applicant, "ref_no") : request.get("ref_no");
        JsonObject application = store.application(refNo);
        if (application == null) {
            return StubServer.reply("204", "Unknown reference number.");
        }
        String vadId = applicant != null ? str(applicant, "vad_id") : "";
        for (Map.Entry<String, byte[]> file : request.files.entrySet()) {
            store.documents.removeIf(document -> str(document, "ref_no").equals(refNo)
                    && str(document, "vad_id").equals(vadId) && str(document, "document").equals(file.getKey()));
            JsonObject document = new JsonObject();
            document.addProperty("ref_no", refNo);
            document.addProperty("vad_id", vadId);
            document.addProperty("destinationId", str(application, "destinationId"));
            document.addProperty("document", file.getKey());
            document.addProperty("size", String.valueOf(file.getValue().length));
            document.addProperty("content", Base64.getEncoder().encodeToString(file.getValue()));
            store.documents.add(document);
        }
        return StubServer.ok(null);
    }

    private static JsonObject applicantRow(JsonObject application, JsonObject applicant) {
        JsonObject row = pick(application, "arrival_date", "destinationId", "living_in_id", "nationality_id", "visa_type_id");
        for (String key : new String[] {"first_name", "middle_name", "last_name", "gender", "date_of_birth", "passport_number"}) {
            row.addProperty("Application_" + key, str(applicant, key));
        }
        row.addProperty("Application_id", str(applicant, "vad_id"));
        row.addProperty("Application_ref_no", str(applicant, "ref_no"));
        row.addProperty("govt_fee", str(application, "govt_fee").isEmpty() ? "0" : str(application, "govt_fee"));
        row.addProperty("service_fee", str(application, "service_fee").isEmpty() ? "0" : str(application, "service_fee"));
        return row;
    }

    private static JsonObject statusRow(StubServer server, JsonObject application, JsonObject applicant) {
        JsonObject row = pick(application, "ref_no", "email_id", "arrival_date", "createdTime", "destinationId");
        row.addProperty("id", str(applicant, "vad_id"));
        row.addProperty("applicant_name", String.join(" ", str(applicant, "first_name"), str(applicant, "middle_name"),
                str(applicant, "last_name")).replaceAll(" +", " ").trim());
        row.addProperty("passport_number", str(applicant, "passport_number"));
        JsonElement statusName = server.reference.getAsJsonObject("visaStatusNames").get(str(application, "status"));
        row.addProperty("statusName", statusName == null ? str(application, "status") : statusName.getAsString());
        row.addProperty("visa_type", visaTypeName(server, application));
        row.addProperty("app_service_type", str(application, "service_type"));
        row.addProperty("applied_from", countryName(server, str(application, "living_in_id")));
        row.addProperty("nationality", countryName(server, str(application, "nationality_id")));
        row.addProperty("visa_status", "1");
        row.addProperty("visa_upload", "");
        return row;
    }

    private static String visaTypeName(StubServer server, JsonObject application) {
        JsonObject type = ReferenceCalls.visaType(server, str(application, "destinationId"), str(application, "visa_type_id"));
        return type == null ? "" : str(type, "visaTypeName");
    }

    private static String countryName(StubServer server, String id) {
        JsonObject country = ReferenceCalls.country(server, id);
        return country == null ? "" : str(country, "name");
    }

    /** The applicant vadId names, if it belongs to ref_no (or ref_no is not given). */
    private static JsonObject applicantOf(Store store, String refNo, String vadId) {
        JsonObject applicant = store.applicant(vadId);
        return applicant != null && (refNo.isEmpty() || str(applicant, "ref_no").equals(refNo)) ? applicant : null;
    }

    /** Copies the posted values of the keys into the record. */
    private static void copy(StubServer.Request request, JsonObject record, String... keys) {
        for (String key : keys) {
            if (request.params.containsKey(key)) {
                record.addProperty(key, request.get(key));
            }
        }
    }

    /** A copy of the record in which every key listed is present, "" when never saved. */
    private static JsonObject withKeys(JsonObject record, String[] keys) {
        JsonObject row = record.deepCopy();
        for (String key : keys) {
            row.addProperty(key, str(record, key));
        }
        return row;
    }

    /** The listed keys of the record, "" when never saved. */
    private static JsonObject pick(JsonObject record, String... keys) {
        JsonObject row = new JsonObject();
        for (String key : keys) {
            row.addProperty(key, str(record, key));
        }
        return row;
    }

    private static JsonObject saved(String msg, String refNo, String vadId) {
        JsonObject data = ReferenceCalls.row("msg", msg);
        data.addProperty("ref_no", refNo);
        data.addProperty("vad_id", vadId);
        return StubServer.ok(data);
    }

    private static JsonArray array(JsonObject row) {
        JsonArray rows = new JsonArray();
        rows.add(row);
        return rows;
    }

    static String str(JsonObject record, String key) {
        JsonElement value = record == null ? null : record.get(key);
        return value == null || value.isJsonNull() ? "" : value.getAsString();
    }
}
