// The replacement server's reference lists, read from stubs/reference-data.json: plain lists, lists chosen by a
// posted key, and the lists built from its countries and destinations (nationalities, visa types, documents).
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

class ReferenceCalls {
    /** Lists sent as they stand in the data file. */
    static final String[] LISTS = {"countryIsdCode", "religion", "maritalstatus", "purposeOfVisitKenya", "getemirates",
            "getsponserType", "getsponserRelationShip", "getRelationToContactPerson"};

    static void register(StubServer server) {
        for (String name : LISTS) {
            server.route(name, request -> StubServer.ok(server.list(name)));
        }
        server.route("showFaith", request -> keyed(server, "showFaith", request.get("religion")));
        server.route("showArrivalPort", request -> keyed(server, "showArrivalPort", request.get("emirate")));
        server.route("purposeOfVisit", request -> keyed(server, "purposeOfVisit", request.get("visaTypeId")));
        server.route("destination", request -> StubServer.ok(destinations(server)));
        server.route("citizen", request -> StubServer.ok(countries(server, "citizenId", "citizenName")));
        server.route("birthAllCountry", request -> StubServer.ok(birthCountries(server)));
        server.route("issueAllCountry", request -> StubServer.ok(countries(server, "countryCode", "Traveling_to_name")));
        server.route("getSponsorNationalityList", request -> StubServer.ok(countries(server, "id", "name")));
        server.route("citizenOf", request -> StubServer.ok(nationalities(server, request.get("destinationId"))));
        server.route("getArrivingFrom", request -> {
            JsonObject country = country(server, request.get("living_in_id"));
            return country == null ? StubServer.reply("204", "No airports for this country.") : StubServer.ok(country.get("airports"));
        });
        server.route("portofarrival", request -> {
            JsonObject destination = destination(server, request.pathId);
            return destination == null || !destination.has("ports")
                    ? StubServer.reply("204", "No ports of arrival for this destination.") : StubServer.ok(destination.get("ports"));
        });
        server.route("getVisaTypes", request -> visaTypes(server, request.get("destination"), request.get("nationality_id")));
        server.route("requiredDocument", request -> {
            JsonObject destination = destination(server, request.get("destinationId"));
            if (destination == null) {
                return StubServer.reply("204", "this country not valid this time");
            }
            JsonArray rows = new JsonArray();
            for (JsonElement message : destination.getAsJsonArray("documents")) {
                rows.add(row("documentMessage", message.getAsString()));
            }
            return StubServer.ok(rows);
        });
        server.route("uaeExtraConditionForForm", request -> {
            if (request.get("living_in_id").equals(request.get("nationality_id"))) {
                return StubServer.reply("204", "Living in the country of nationality.");
            }
            return StubServer.ok(row("uaeExtraCondition", "Y"));
        });
    }

    /** The rows of a map in the data file under the posted key. */
    private static JsonObject keyed(StubServer server, String name, String key) {
        JsonArray rows = server.reference.getAsJsonObject(name).getAsJsonArray(key);
        return rows == null ? StubServer.reply("204", "No Record Found") : StubServer.ok(rows);
    }

    private static JsonArray destinations(StubServer server) {
        JsonArray rows = new JsonArray();
        for (JsonElement element : server.list("destinations")) {
            JsonObject destination = element.getAsJsonObject();
            JsonObject row = new JsonObject();
            for (String key : new String[] {"destinationId", "destinationName", "destinationPrefix"}) {
                row.add(key, destination.get(key));
            }
            row.addProperty("isActive", "1");
            rows.add(row);
        }
        return rows;
    }

    /** The countries of the data file as rows of an id key and a name key. */
    private static JsonArray countries(StubServer server, String idKey, String nameKey) {
        JsonArray rows = new JsonArray();
        for (JsonElement element : server.list("countries")) {
            JsonObject row = row(idKey, element.getAsJsonObject().get("id").getAsString());
            row.add(nameKey, element.getAsJsonObject().get("name"));
            rows.add(row);
        }
        return rows;
    }

    private static JsonArray birthCountries(StubServer server) {
        JsonArray rows = countries(server, "country_id", "country_name");
        for (JsonElement row : rows) {
            row.getAsJsonObject().add("country_Code", row.getAsJsonObject().get("country_id"));
        }
        return rows;
    }

    private static JsonArray nationalities(StubServer server, String destinationId) {
        JsonArray rows = countries(server, "Traveling_to_id", "Traveling_to_name");
        for (JsonElement row : rows) {
            String nationality = row.getAsJsonObject().get("Traveling_to_id").getAsString();
            row.getAsJsonObject().addProperty("visa_required", visaRequired(server, destinationId, nationality));
        }
        return rows;
    }

    private static JsonObject visaTypes(StubServer server, String destinationId, String nationality) {
        JsonObject destination = destination(server, destinationId);
        if (destination == null) {
            return StubServer.reply("204", "this country not valid this time");
        }
        JsonArray rows = new JsonArray();
        for (JsonElement type : destination.getAsJsonArray("visaTypes")) {
            JsonObject row = server.reference.getAsJsonObject("visaTypeDefaults").deepCopy();
            for (String key : type.getAsJsonObject().keySet()) {
                row.add(key, type.getAsJsonObject().get(key));
            }
            row.addProperty("visaFeeId", String.valueOf(1000 + row.get("visaTypeId").getAsInt()));
            row.addProperty("destinationId", destinationId);
            row.addProperty("priority", String.valueOf(rows.size() + 1));
            row.addProperty("visaRequired", visaRequired(server, destinationId, nationality));
            row.add("govtVisaFee", row.get("govt_fee"));
            rows.add(row);
        }
        return StubServer.ok(rows);
    }

    /** "N" when the destination lets that nationality in without a visa. */
    static String visaRequired(StubServer server, String destinationId, String nationality) {
        JsonObject destination = destination(server, destinationId);
        JsonPrimitive id = new JsonPrimitive(nationality);
        return destination != null && destination.getAsJsonArray("visaNotRequired").contains(id) ? "N" : "Y";
    }

    static JsonObject destination(StubServer server, String id) {
        return byKey(server.list("destinations"), "destinationId", id);
    }

    static JsonObject country(StubServer server, String id) {
        return byKey(server.list("countries"), "id", id);
    }

    /** The visa type row of the data file, or null. */
    static JsonObject visaType(StubServer server, String destinationId, String visaTypeId) {
        JsonObject destination = destination(server, destinationId);
        return destination == null ? null : byKey(destination.getAsJsonArray("visaTypes"), "visaTypeId", visaTypeId);
    }

    private static JsonObject byKey(JsonArray rows, String key, String value) {
        for (JsonElement row : rows) {
            if (row.getAsJsonObject().get(key).getAsString().equals(value)) {
                return row.getAsJsonObject();
            }
        }
        return null;
    }

    static JsonObject row(String key, String value) {
        JsonObject row = new JsonObject();
        row.addProperty(key, value);
        return row;
    }
}
