// Stand-in for the laundry cash register's backend: pickup, order progress, signing, completion, cancellation, rework and refunds (backend-api.md sections 3, 5, 6).
package standin.server;

final class AfterSales {

    private AfterSales() {
    }

    static void register(BackendStandIn s) {
    }
}
