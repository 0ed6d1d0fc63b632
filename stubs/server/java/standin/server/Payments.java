// Stand-in for the laundry cash register's backend: payment, recharge and refund (backend-api.md section 5).
package standin.server;

final class Payments {

    private Payments() {
    }

    static void register(BackendStandIn s) {
    }
}
