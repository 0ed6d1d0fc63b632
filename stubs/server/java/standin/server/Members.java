// Stand-in for the laundry cash register's backend: members, cards, groups, levels, tags, coupons, addresses, trade and recharge records (backend-api.md section 2).
package standin.server;

final class Members {

    private Members() {
    }

    static void register(BackendStandIn s) {
    }
}
