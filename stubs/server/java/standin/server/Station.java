// Stand-in for the laundry cash register's backend: packing / QC station, racking and delivery (backend-api.md sections 6-7).
package standin.server;

final class Station {

    private Station() {
    }

    static void register(BackendStandIn s) {
    }
}
