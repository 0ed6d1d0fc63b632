// Stand-in for the laundry cash register's backend: garments: query, pickup, rework, racking, packing station (backend-api.md section 6).
package standin.server;

final class Garments {

    private Garments() {
    }

    static void register(BackendStandIn s) {
    }
}
