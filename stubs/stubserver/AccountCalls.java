// The replacement server's account calls: userRegistration, userLogin, pushNotificationRegistration, forgotPin,
// and the contact form's contact.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

class AccountCalls {
    static final String[] USER_KEYS = {"username", "useremail", "usermobile", "usermobilecode", "userpin"};

    static void register(StubServer server) {
        Store store = server.store;
        server.route("userRegistration", request -> {
            for (String key : USER_KEYS) {
                if (request.get(key).isEmpty()) {
                    return StubServer.reply("204", "Fill in every field.");
                }
            }
            if (store.userByEmail(request.get("useremail")) != null) {
                return StubServer.reply("204", "This Email ID is already registered.");
            }
            JsonObject user = new JsonObject();
            user.addProperty("userId", store.nextId());
            for (String key : USER_KEYS) {
                user.addProperty(key, request.get(key));
            }
            store.users.add(user);
            JsonObject data = new JsonObject();
            data.addProperty("userId", user.get("userId").getAsString());
            return StubServer.ok(data);
        });
        server.route("userLogin", request -> {
            JsonObject user = store.userByEmail(request.get("email"));
            if (user == null || !user.get("userpin").getAsString().equals(request.get("pin"))) {
                return StubServer.reply("204", "Invalid Email Or Login Pin");
            }
            JsonArray data = new JsonArray();
            data.add(user.deepCopy());
            return StubServer.ok(data);
        });
        server.route("pushNotificationRegistration", request -> {
            JsonObject registration = new JsonObject();
            registration.addProperty("registerationKey", request.get("registerationKey"));
            registration.addProperty("registeredUserId", request.get("registeredUserId"));
            store.pushRegistrations.add(registration);
            return StubServer.ok(null);
        });
        server.route("forgotPin", request -> {
            JsonObject user = store.userByEmail(request.get("email"));
            if (user == null) {
                return StubServer.reply("204", "This Email ID is not registered.");
            }
            JsonObject mail = new JsonObject();
            mail.addProperty("to", user.get("useremail").getAsString());
            mail.addProperty("text", "Dear " + user.get("username").getAsString() + ", your Login Pin is "
                    + user.get("userpin").getAsString() + ".");
            store.mails.add(mail);
            return StubServer.ok(null);
        });
        server.route("contact", request -> {
            JsonObject message = new JsonObject();
            for (String key : new String[] {"name", "email", "phone", "enquiry", "ip_address"}) {
                if (!key.equals("ip_address") && request.get(key).isEmpty()) {
                    return StubServer.reply("204", "Your data not valid");
                }
                message.addProperty(key, request.get(key));
            }
            store.contactMessages.add(message);
            return StubServer.ok(null);
        });
    }
}
