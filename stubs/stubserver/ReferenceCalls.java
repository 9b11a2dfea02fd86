// The replacement server's reference lists, read from stubs/reference-data.json.
package stubserver;

class ReferenceCalls {
    static void register(StubServer server) {
        server.route("countryIsdCode", request -> StubServer.ok(server.list("countryIsdCode")));
    }
}
