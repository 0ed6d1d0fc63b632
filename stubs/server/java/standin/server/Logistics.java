// Stand-in for the laundry cash register's backend: send to factory, arrival at the shop, express (backend-api.md section 7).
package standin.server;

final class Logistics {

    private Logistics() {
    }

    static void register(BackendStandIn s) {
    }
}
