// The replacement server's eldeno payment gateway (/apiv3/ on www.eldeno.com): billing, so every payment
// (amex_ksa_auth, complete_transaction) is declined; sent_payment_receipt records the receipt it is asked to send.
package stubserver;

import com.google.gson.JsonObject;

import java.util.Map;

class EldenoCalls {

    static void register(StubServer server) {
        Store store = server.store;
        server.route("amex_ksa_auth", request -> {
            store.payments.add(declined(request));
            JsonObject reply = new JsonObject();
            reply.addProperty("response_code", "0");
            reply.addProperty("result", "declined");
            reply.addProperty("transaction_id", "");
            return reply;
        });
        server.route("complete_transaction", request -> {
            store.payments.add(declined(request));
            JsonObject reply = new JsonObject();
            reply.addProperty("result", "declined");
            reply.addProperty("error_code", "0");
            return reply;
        });
        server.route("sent_payment_receipt", request -> {
            JsonObject reply = new JsonObject();
            if (request.get("transaction_id").isEmpty()
                    || request.get("customer_email").isEmpty() && request.get("customer_phone").isEmpty()) {
                reply.addProperty("result", "not_sent");
                return reply;
            }
            store.receipts.add(posted(request));
            reply.addProperty("result", "sent");
            reply.addProperty("transaction_id", request.get("transaction_id"));
            return reply;
        });
    }

    /** Every posted key. */
    private static JsonObject posted(StubServer.Request request) {
        JsonObject record = new JsonObject();
        for (Map.Entry<String, String> param : request.params.entrySet()) {
            record.addProperty(param.getKey(), param.getValue());
        }
        return record;
    }

    private static JsonObject declined(StubServer.Request request) {
        JsonObject record = posted(request);
        record.addProperty("call", request.path);
        record.addProperty("result", "declined");
        return record;
    }
}
