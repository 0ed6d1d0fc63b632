// Stand-in for the laundry cash register's backend: business statistics (backend-api.md section 8).
package standin.server;

final class Reports {

    private Reports() {
    }

    static void register(BackendStandIn s) {
    }
}
