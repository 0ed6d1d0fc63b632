// Stand-in for the laundry cash register's backend: business statistics,
// aggregated from the state's orders, garments, trades and members for the day (dateType 1, date
// yyyy-MM-dd) or month (dateType 2, date yyyy-MM) asked. A report with nothing in the period is null.
package standin.server;

import java.time.Instant;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import standin.server.BackendStandIn.Call;
import standin.server.BackendStandIn.Guard;
import standin.server.BackendStandIn.Reply;
import standin.server.State.Order;
import standin.server.State.Trade;

import static standin.server.BackendStandIn.obj;
import static standin.server.BackendStandIn.ok;

final class Reports {

    /** Payment method of the member's balance. */
    private static final int BALANCE = 3;

    private Reports() {
    }

    static void register(BackendStandIn s) {
        s.route(Guard.AUTH, "mac/revenueOrder/getReport", c -> ok(revenueOrder(new Period(s.state, c))));
        s.route(Guard.AUTH, "mac/revenueSum/queryReport", c -> ok(revenueSum(new Period(s.state, c))));
        s.route(Guard.AUTH, "mac/revenueCnt/getReport", c -> ok(revenueCnt(new Period(s.state, c))));
        s.route(Guard.AUTH, "mac/revenueRecharge/getReport", c -> ok(revenueRecharge(new Period(s.state, c))));
        s.route(Guard.AUTH, "mac/reportTradeOrder/getReport", c -> pie(new Period(s.state, c), "pay"));
        s.route(Guard.AUTH, "mac/reportTradeRecharge/getReport", c -> pie(new Period(s.state, c), "recharge"));
    }

    /** The period asked, and the caller's store. */
    private static final class Period {
        final State s;
        final String date, storeId;
        final boolean month;

        Period(State s, Call c) {
            this.s = s;
            date = c.p("date");
            month = "2".equals(c.p("dateType"));
            storeId = c.session.worker.storeId;
        }

        /** The period key (yyyy-MM-dd or yyyy-MM) of a time; "" for no time. */
        String key(long time) {
            String day = time == 0 ? "" : Instant.ofEpochMilli(time).atZone(ZoneId.systemDefault()).toLocalDate().toString();
            return month && !day.isEmpty() ? day.substring(0, 7) : day;
        }

        boolean in(long time) {
            return key(time).equals(date);
        }

        /** The store's live orders created in the period. */
        List<Order> orders() {
            return State.filter(s.orders, o -> !o.canceled && storeId.equals(o.storeId) && in(o.createTime));
        }

        /** Done trades of a kind in the period; order trades of this store only. */
        List<Trade> trades(String kind) {
            return State.filter(s.trades, t -> t.status == 1 && kind.equals(t.kind) && in(t.tradeTime) && (t.orderId == null
                    || storeId.equals(s.order(t.orderId).storeId)));
        }
    }

    /** BusinessBean: the period's orders and the money taken for orders. */
    private static Map<String, Object> revenueOrder(Period p) {
        int cnt = 0, orderAmt = 0, paymentAmt = 0, couponAmt = 0, unpaid = 0;
        for (Order o : p.orders()) {
            cnt++;
            orderAmt += p.s.orderPrice(o);
            paymentAmt += p.s.paymentPrice(o);
            couponAmt += o.couponAmt;
            unpaid += o.payStatus == 0 ? p.s.payablePrice(o) : 0;
        }
        int total = 0, paidDebt = 0, balance = 0, refund = 0, refBalance = 0;
        for (Trade t : p.trades("pay")) {
            total += t.amount;
            balance += t.payMethod == BALANCE ? t.amount : 0;
            // paid now for an order of an earlier period
            paidDebt += p.key(p.s.order(t.orderId).createTime).compareTo(p.date) < 0 ? t.amount : 0;
        }
        for (Trade t : p.trades("refund")) {
            if (t.orderId != null) {
                refund += t.amount;
                refBalance += t.payMethod == BALANCE ? t.amount : 0;
            }
        }
        return orNull(obj("totalAmt", total, "cnt", cnt, "paymentAmt", paymentAmt, "orderAmt", orderAmt,
                "couponAmt", couponAmt, "unpaidDebtAmt", unpaid, "paidDebtAmt", paidDebt, "refundAmt", refund,
                "actualAmt", total - refund - balance + refBalance, "balanceAmt", balance, "refBalanceAmt", refBalance));
    }

    /** SummaryBean: all money taken (orders and recharges) by payment method; totalAmt net of refunds. */
    private static Map<String, Object> revenueSum(Period p) {
        Map<Integer, Map<String, Object>> rows = new TreeMap<>();
        int total = 0, refund = 0;
        List<Trade> in = p.trades("pay");
        in.addAll(p.trades("recharge"));
        for (Trade t : in) {
            Map<String, Object> row = rows.computeIfAbsent(t.payMethod, m -> obj("payMethod", m,
                    "payMethodText", State.text(p.s.payMethods, m), "amount", 0, "fee", 0, "cnt", 0));
            row.put("amount", (int) row.get("amount") + t.amount);
            row.put("cnt", (int) row.get("cnt") + 1);
            total += t.amount;
        }
        for (Trade t : p.trades("refund")) {
            refund += t.amount;
        }
        return obj("totalAmt", total - refund, "fee", 0, "refundAmt", refund, "payList", new ArrayList<>(rows.values()));
    }

    /** RevenueCntBean's data: counts of the period. */
    private static Map<String, Object> revenueCnt(Period p) {
        int take = 0, send = 0;
        for (State.OrderProduct g : p.s.orderProducts) {
            if (g.type == 1 && p.storeId.equals(p.s.order(g.orderId).storeId)) {
                take += p.in(g.createTime) ? 1 : 0;
                send += g.isStockOut == 1 && p.in(g.statusTime) ? 1 : 0;
            }
        }
        return orNull(obj("orderCnt", p.orders().size(), "userCnt", State.filter(p.s.members, m -> p.in(m.createTime)).size(),
                "rechargeCnt", p.trades("recharge").size(), "takeProCnt", take, "sendProCnt", send));
    }

    /** ChageInfoBean's data: amount paid in, gift, total credited, refunds and what stays. */
    private static Map<String, Object> revenueRecharge(Period p) {
        int amount = 0, gift = 0, refund = 0;
        for (Trade t : p.trades("recharge")) {
            amount += t.amount;
            gift += t.giftAmount;
        }
        for (Trade t : p.trades("refund")) {
            refund += t.orderId == null ? t.amount : 0;
        }
        return orNull(obj("totalAmt", amount + gift, "actualAmt", amount - refund, "amount", amount,
                "giftAmt", gift, "refundAmt", refund));
    }

    /** PieBean list: one slice per payment method of the period's order payments or recharges, with their refunds. */
    private static Reply pie(Period p, String kind) {
        Map<Integer, Map<String, Object>> slices = new TreeMap<>();
        List<Trade> trades = p.trades(kind);
        for (Trade t : p.trades("refund")) {
            if ((t.orderId != null) == kind.equals("pay")) {
                trades.add(t);
            }
        }
        for (Trade t : trades) {
            Map<String, Object> slice = slices.computeIfAbsent(t.payMethod, m -> obj("payMethod", m,
                    "payMethodText", State.text(p.s.payMethods, m), "payAmount", 0, "refundAmount", 0));
            String field = t.kind.equals("refund") ? "refundAmount" : "payAmount";
            slice.put(field, (int) slice.get(field) + t.amount);
        }
        return ok(new ArrayList<>(slices.values()));
    }

    /** null when every figure is 0: the period has nothing to report. */
    private static Map<String, Object> orNull(Map<String, Object> report) {
        for (Object v : report.values()) {
            if (!Integer.valueOf(0).equals(v)) {
                return report;
            }
        }
        return null;
    }
}
