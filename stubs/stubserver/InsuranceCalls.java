// The replacement server's travel insurance calls: applyNow (the quote), saveInsuranceTravellers (its travellers),
// summary (the payment summary) and getSserviceFee (regular or express). paymentSuccess (VisaCalls) marks a quote
// paid.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.time.LocalDate;
import java.time.format.DateTimeParseException;
import java.time.temporal.ChronoUnit;
import java.util.Locale;

class InsuranceCalls {
    static final String[] QUOTE_KEYS = {"start_date", "end_date", "destination_id", "country", "mobile_number",
            "no_of_travlers", "email_id"};
    /** Premium per traveller and day of cover, in US dollars. */
    static final double DAILY_PREMIUM = 1.5;
    /** Service fee per traveller: regular ("1") and express ("2"). */
    static final double REGULAR_FEE = 5;
    static final double EXPRESS_FEE = 12;

    static void register(StubServer server) {
        Store store = server.store;
        server.route("applyNow", request -> {
            for (String key : QUOTE_KEYS) {
                if (request.get(key).isEmpty() || request.get(key).equals("0")) {
                    return StubServer.reply("204", "Fill in every field.");
                }
            }
            if (!request.get("no_of_travlers").matches("[0-9]+")) {
                return StubServer.reply("204", "Select No of Travellers");
            }
            long days = days(request.get("start_date"), request.get("end_date"));
            if (days < 1) {
                return StubServer.reply("204", "The end date must come after the start date.");
            }
            JsonObject quote = new JsonObject();
            for (String key : request.params.keySet()) {
                quote.addProperty(key, request.get(key));
            }
            quote.addProperty("ref_no", "TI" + store.nextId());
            quote.addProperty("service", "1");
            quote.addProperty("status", "paymentPending");
            quote.add("travellers", new JsonArray());
            store.insuranceQuotes.add(quote);
            return StubServer.ok(ReferenceCalls.row("msg", VisaCalls.str(quote, "ref_no")));
        });
        server.route("saveInsuranceTravellers", request -> {
            JsonObject quote = store.insuranceQuote(request.get("ref_no"));
            if (quote == null) {
                return StubServer.reply("204", "Unknown reference number.");
            }
            JsonArray travellers;
            try {
                travellers = JsonParser.parseString(request.get("customData")).getAsJsonArray();
            } catch (RuntimeException e) {
                return StubServer.reply("204", "Your data not valid");
            }
            if (travellers.isEmpty()) {
                return StubServer.reply("204", "Your data not valid");
            }
            for (JsonElement traveller : travellers) {
                for (String key : new String[] {"first_name", "nationality_id", "date_of_birth", "passport_number", "gender"}) {
                    if (VisaCalls.str(traveller.getAsJsonObject(), key).isEmpty()) {
                        return StubServer.reply("204", "Fill in every traveller's details.");
                    }
                }
                traveller.getAsJsonObject().addProperty("vadId", store.nextId());
            }
            quote.add("travellers", travellers);
            return StubServer.ok(ReferenceCalls.row("msg", VisaCalls.str(quote, "ref_no")));
        });
        server.route("summary", request -> {
            JsonObject quote = store.insuranceQuote(request.get("ref_no"));
            if (quote == null) {
                return StubServer.reply("204", "Unknown reference number.");
            }
            JsonArray travellers = quote.getAsJsonArray("travellers");
            JsonObject msg = new JsonObject();
            msg.addProperty("totFee", String.format(Locale.US, "%.2f", total(quote)));
            msg.addProperty("symbol", "$");
            msg.addProperty("code", "USD");
            msg.addProperty("InsuranceType", "Travel Insurance, " + days(VisaCalls.str(quote, "start_date"),
                    VisaCalls.str(quote, "end_date")) + " days, " + (VisaCalls.str(quote, "service").equals("2") ? "Express" : "Regular"));
            msg.addProperty("app_id", VisaCalls.str(quote, "ref_no"));
            JsonArray rows = new JsonArray();
            for (JsonElement element : travellers) {
                JsonObject traveller = element.getAsJsonObject();
                JsonObject row = new JsonObject();
                row.addProperty("ApplName", VisaCalls.str(traveller, "first_name"));
                for (String key : new String[] {"gender", "date_of_birth", "passport_number", "vadId"}) {
                    row.addProperty(key, VisaCalls.str(traveller, key));
                }
                rows.add(row);
            }
            JsonObject data = new JsonObject();
            data.add("msg", msg);
            data.add("applcant_details", rows);
            return StubServer.ok(data);
        });
        server.route("getSserviceFee", request -> {
            JsonObject quote = store.insuranceQuote(request.get("ref_no"));
            if (quote == null) {
                return StubServer.reply("204", "Unknown reference number.");
            }
            if (!request.get("serviceName").equals("1") && !request.get("serviceName").equals("2")) {
                return StubServer.reply("204", "Unknown service.");
            }
            quote.addProperty("service", request.get("serviceName"));
            return StubServer.ok(null);
        });
    }

    /** Days of cover from the start date to the end date, both included; 0 if the end is not after the start. */
    static long days(String start, String end) {
        try {
            long between = ChronoUnit.DAYS.between(LocalDate.parse(start), LocalDate.parse(end));
            return between < 1 ? 0 : between + 1;
        } catch (DateTimeParseException e) {
            return 0;
        }
    }

    /** Each traveller (the saved ones, else the number asked for) pays the daily premium and the service fee. */
    static double total(JsonObject quote) {
        int travellers = quote.getAsJsonArray("travellers").size();
        if (travellers == 0) {
            travellers = Integer.parseInt(VisaCalls.str(quote, "no_of_travlers"));
        }
        double fee = VisaCalls.str(quote, "service").equals("2") ? EXPRESS_FEE : REGULAR_FEE;
        long days = days(VisaCalls.str(quote, "start_date"), VisaCalls.str(quote, "end_date"));
        return travellers * (days * DAILY_PREMIUM + fee);
    }
}
