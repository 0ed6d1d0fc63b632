// Stand-in for the laundry cash register's backend: settings, printing templates, uploads (backend-api.md section 9).
package standin.server;

final class Printing {

    private Printing() {
    }

    static void register(BackendStandIn s) {
    }
}
