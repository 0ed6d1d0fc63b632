// Stand-in for the laundry cash register's backend: orders and stock-in with the catalog (backend-api.md sections 3-4).
package standin.server;

final class Orders {

    private Orders() {
    }

    static void register(BackendStandIn s) {
    }
}
