// Stand-in for the laundry cash register's backend: pickup, order progress, signing, completion, cancellation, rework and refunds.
package standin.server;

import static standin.server.BackendStandIn.fail;
import static standin.server.BackendStandIn.obj;
import static standin.server.BackendStandIn.ok;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

import standin.server.BackendStandIn.Guard;

final class AfterSales {

    /** The order's signing step (history only). */
    private static final int SIGNED_STEP = 35;
    private static final int[] STEPS = {State.Order.RECEIVED, State.Order.WASHING, State.Order.READY, SIGNED_STEP,
            State.Order.COMPLETED};
    private static final String[] STEP_TEXTS = {"已收衣", "洗护中", "待取衣", "已签收", "已完成"};

    private AfterSales() {
    }

    static void register(BackendStandIn s) {
        s.route(Guard.AUTH, "mac/orderInfo/takeList2", c -> takeList(s.state, c));
        s.route(Guard.AUTH, "mac/orderInfo/detail", c -> detail(s.state, c));
        s.route(Guard.AUTH, "mac/orderStatus/progress", c -> progress(s.state, c));
        s.route(Guard.AUTH, "mac/orderProductRel/productSign", c -> productSign(s.state, c));
        s.route(Guard.AUTH, "mac/orderInfo/sign", c -> sign(s.state, c));
        s.route(Guard.AUTH, "mac/orderInfo/complete", c -> complete(s.state, c));
        s.route(Guard.AUTH, "mac/orderInfo/destroy", c -> destroy(s.state, c));
        s.route(Guard.AUTH, "mac/orderInfo/remark", c -> remark(s.state, c));
        s.route(Guard.AUTH, "mac/sysDicKey/keyList", c -> keyList(s.state, c));
        s.route(Guard.AUTH, "mac/orderInfo/updateSendMode", c -> updateSendMode(s.state, c));
        s.route(Guard.AUTH, "mac/tradeOrder/queryList", c -> payList(s.state, c));
        s.route(Guard.AUTH, "mac/orderProductRel/stockReworkBatch", c -> rework(s.state, c));
        s.route(Guard.AUTH, "mac/sysDicKey/refundMethodList", c -> ok(s.state.refundMethods));
        s.route(Guard.AUTH, "mac/tradeRefund/refund", c -> refund(s.state, c, false));
        s.route(Guard.AUTH, "mac/orderProductRelAudit/refund", c -> refund(s.state, c, true));
        s.route(Guard.AUTH, "mac/tradeOrderRefund/list", c -> refundList(s.state, c));
        s.route(Guard.AUTH, "mac/tradeAudit/refund/list", c -> auditList(s.state, c));
    }

    // ---- rules ----

    static boolean signed(State.OrderProduct p) {
        return p.statusVal == State.OrderProduct.PICKED_UP;
    }

    static boolean open(State.Order o) {
        return !o.canceled && o.statusVal != State.Order.COMPLETED;
    }

    /** A garment back at the store, paid for and not yet handed over. */
    static boolean canSign(State.Order o, State.OrderProduct p) {
        return !o.canceled && o.payStatus == 1 && p.type == 1 && p.hasRefund == 0 && p.storeStatus == 1 && !signed(p);
    }

    /** Rework is allowed once a garment is back (arrived, passed, shelved). */
    static boolean canRework(State.Order o, State.OrderProduct p) {
        return !o.canceled && p.type == 1 && p.hasRefund == 0 && p.atStore();
    }

    static boolean canRefund(State.Order o, State.OrderProduct p) {
        return !o.canceled && p.type == 1 && p.hasRefund == 0 && !signed(p);
    }

    /** Pay once stocked in; void until washing starts (the order list and stock-in show them too). */
    static boolean canPay(State.Order o) {
        return !o.canceled && o.payStatus == 0 && o.statusVal >= State.Order.RECEIVED;
    }

    static boolean canDestroy(State.Order o) {
        return !o.canceled && o.payStatus == 0 && o.statusVal <= State.Order.RECEIVED;
    }

    static int refundable(State.Order o) {
        return o.payStatus == 1 ? o.paidPrice - o.refundPrice : 0;
    }

    /** Garments still to hand over: not picked up, not refunded. */
    private static List<State.OrderProduct> pending(State s, State.Order o) {
        return State.filter(s.garments(o), p -> !signed(p) && p.hasRefund == 0);
    }

    private static boolean signable(State s, State.Order o) {
        List<State.OrderProduct> pending = pending(s, o);
        for (State.OrderProduct p : pending) {
            if (!canSign(o, p)) {
                return false;
            }
        }
        return !pending.isEmpty();
    }

    private static boolean completable(State s, State.Order o) {
        return open(o) && !s.garments(o).isEmpty() && pending(s, o).isEmpty();
    }

    private static boolean anySigned(State s, State.Order o) {
        return State.find(s.garments(o), AfterSales::signed) != null;
    }

    // ---- lists ----

    private static List<State.Order> newest(List<State.Order> orders) {
        List<State.Order> list = new ArrayList<>(orders);
        list.sort(Comparator.comparingLong((State.Order o) -> o.createTime).reversed());
        return list;
    }

    /** takeList2: the customer's orders not yet collected; with userId, all their orders. */
    private static BackendStandIn.Reply takeList(State s, BackendStandIn.Call c) {
        boolean all = !c.p("userId").isEmpty();
        State.Order byNo = s.orderByNo(c.p("searchValue"));
        State.Member m = all ? s.member(c.p("userId"))
                : byNo != null ? s.member(byNo.userId) : s.memberByKey(c.p("searchValue"));
        if (m == null) {
            return fail(400, "未找到该客户");
        }
        List<Object> rows = new ArrayList<>();
        int total = 0;
        for (State.Order o : newest(s.orders)) {
            if (!o.userId.equals(m.id)) {
                continue;
            }
            total++;
            if (all || open(o) && (byNo == null || byNo == o)) {
                int back = 0;
                List<State.OrderProduct> garments = s.garments(o);
                for (State.OrderProduct p : garments) {
                    back += p.storeStatus == 1 || signed(p) ? 1 : 0;
                }
                rows.add(obj("id", o.id, "orderNo", o.orderNo, "createTime", o.createTime, "statusText", o.statusText,
                        "payStatus", o.payStatus, "payStatusText", o.payText(), "payablePrice", s.payablePrice(o),
                        "productCnt", garments.size(), "productReceiveCnt", back));
            }
        }
        return ok(obj("pageInfo", State.page(rows, c.p("pageNum"), c.p("pageSize")),
                "showAllBtn", !all && rows.size() < total));
    }

    // ---- detail ----

    private static BackendStandIn.Reply detail(State s, BackendStandIn.Call c) {
        State.Order o = s.order(c.p("id"));
        return o == null ? fail(400, "订单不存在") : ok(detail(s, o));
    }

    /** QuiryDetailBean's fields. */
    static Map<String, Object> detail(State s, State.Order o) {
        List<State.OrderProduct> lines = s.lines(o.id);
        lines.sort(Comparator.comparingInt(p -> p.no));
        List<Object> rows = new ArrayList<>();
        for (State.OrderProduct p : lines) {
            rows.add(obj("id", p.id, "orderId", o.id, "orderNo", o.orderNo, "no", p.no, "type", p.type,
                    "productName", p.productName, "serviceName", p.serviceName, "scanCode", p.scanCode,
                    "bindCode", p.bindCode, "statusText", p.statusText, "storeShelfNo", p.storeShelfNo,
                    "subtotal", p.subtotal, "saleAmt", p.saleAmt, "serviceAmt", p.serviceAmt,
                    "total", Math.max(1, p.count / 100), "colorDesc", p.colorDesc, "flawDesc", p.flawDesc,
                    "effectDesc", p.effectDesc, "annexDesc", p.annexDesc, "addServiceDesc", p.addServiceDesc,
                    "tranNum", p.tranNum == 0 ? "" : String.valueOf(p.tranNum), "picCnt", p.images.size(),
                    "hasRefund", p.hasRefund, "hasRefundText", p.hasRefund == 1 ? "已退款" : "",
                    "createTime", p.createTime, "isEnableSign", canSign(o, p), "isEnableStockRework", canRework(o, p),
                    "isEnableRefund", canRefund(o, p), "isEnablePrint", !o.canceled));
        }
        List<State.Status> steps = new ArrayList<>(o.statusList);
        Collections.reverse(steps);
        State.Member m = s.member(o.userId);
        State.CardLevel level = s.cardLevel(m);
        State.Store store = s.store(o.storeId);
        Map<String, Object> d = obj("id", o.id, "orderNo", o.orderNo, "userId", o.userId, "storeId", o.storeId,
                "storeName", store == null ? "" : store.name, "createTime", o.createTime, "priority", o.priority,
                "statusText", o.statusText, "isCanceled", o.canceled, "originText", "门店",
                "payStatus", o.payStatus, "payStatusText", o.payText(), "orderPrice", s.orderPrice(o),
                "paymentPrice", s.paymentPrice(o), "payablePrice", s.payablePrice(o), "paidPrice", o.paidPrice,
                "couponAmt", o.couponAmt, "takeCarriage", o.takeCarriage, "sendCarriage", o.sendCarriage,
                "refundStatus", o.refundStatus, "refundPrice", o.refundPrice, "refundablePrice", refundable(o),
                "takeMode", o.takeMode, "takeModeText", o.takeModeText(), "takeDate", o.takeDate,
                "take_date", o.takeDate, "take_time_start", o.takeTimeStart, "take_time_end", o.takeTimeEnd,
                "sendMode", o.sendMode, "sendModeText", State.text(s.sendModes, o.sendMode), "sendDate", o.sendDate,
                "actualTakeTime", stepTime(o, State.Order.RECEIVED), "actualSendTime", stepTime(o, SIGNED_STEP),
                "transNo", o.sendExpressNo, "factoryTransNo", o.factoryTransNo, "remark", o.remark,
                "userRemark", o.userRemark, "cardName", level == null ? null : level.name,
                "userInfo", Members.orderUser(s, m),
                "productList", rows, "statusList", steps,
                "isEnableSign", signable(s, o), "isEnableComplete", completable(s, o), "isEnablePay", canPay(o),
                "isEnableRefund", refundable(o) > 0 && !o.canceled, "isEnableDestroy", canDestroy(o),
                "isEnableChangeSendMode", open(o) && !anySigned(s, o),
                "isEnableUpdateFactoryTransNo", !o.canceled && o.statusVal >= State.Order.RECEIVED,
                "isEnablePrint", true);
        address(d, "take", o.takeAddress);
        address(d, "send", o.sendAddress);
        return d;
    }

    /** When the order reached the step; null (left out) while it hasn't. */
    private static Long stepTime(State.Order o, int statusVal) {
        State.Status st = State.find(o.statusList, e -> e.statusVal == statusVal);
        return st == null ? null : st.createTime;
    }

    private static void address(Map<String, Object> d, String side, State.Address a) {
        if (a != null) {
            d.put(side + "Name", a.name);
            d.put(side + "Phone", a.phone);
            d.put(side + "Address", a.regionalDesc + " " + a.detail);
        }
    }

    /** Five steps; a step is checked once the order's history holds it. */
    private static BackendStandIn.Reply progress(State s, BackendStandIn.Call c) {
        State.Order o = s.order(c.p("orderId"));
        if (o == null) {
            return fail(400, "订单不存在");
        }
        List<Object> steps = new ArrayList<>();
        for (int i = 0; i < STEPS.length; i++) {
            Long time = stepTime(o, STEPS[i]);
            steps.add(obj("showText", STEP_TEXTS[i], "createTime", time == null ? 0 : time, "check", time != null));
        }
        return ok(steps);
    }

    // ---- pickup and order life ----

    private static BackendStandIn.Reply productSign(State s, BackendStandIn.Call c) {
        List<State.OrderProduct> rows = new ArrayList<>();
        for (String id : c.p("orderProIds").split(",")) {
            State.OrderProduct p = s.orderProduct(id.trim());
            if (p == null) {
                return fail(400, "衣物不存在");
            }
            if (signed(p)) {
                return fail(400, p.productName + "已取衣，不能重复签收");
            }
            if (!canSign(s.order(p.orderId), p)) {
                return fail(400, p.productName + "当前不能签收");
            }
            rows.add(p);
        }
        for (State.OrderProduct p : rows) {
            handOver(s, p, c.session.worker.name);
        }
        return ok("", "取衣成功");
    }

    private static BackendStandIn.Reply sign(State s, BackendStandIn.Call c) {
        State.Order o = s.order(c.p("id"));
        if (o == null) {
            return fail(400, "订单不存在");
        }
        if (o.canceled) {
            return fail(400, "订单已取消，不能签收");
        }
        if (o.payStatus == 0) {
            return fail(400, "订单未支付，请先收款");
        }
        if (!signable(s, o)) {
            return fail(400, "有衣物未到店或已签收，不能整单签收");
        }
        for (State.OrderProduct p : pending(s, o)) {
            handOver(s, p, c.session.worker.name);
        }
        return ok("", "签收成功");
    }

    /** Hands a garment and its annexes over; the order is signed once nothing is left. */
    static void handOver(State s, State.OrderProduct p, String worker) {
        List<State.OrderProduct> rows = s.annexesOf(p.id);
        rows.add(p);
        for (State.OrderProduct r : rows) {
            s.setStatus(r, State.OrderProduct.PICKED_UP, worker);
            r.isStockOut = 1;
        }
        State.Order o = s.order(p.orderId);
        if (pending(s, o).isEmpty()) {
            o.statusList.add(s.step(SIGNED_STEP, "已签收", worker));
        }
    }

    private static BackendStandIn.Reply complete(State s, BackendStandIn.Call c) {
        State.Order o = s.order(c.p("id"));
        if (o == null) {
            return fail(400, "订单不存在");
        }
        if (!completable(s, o)) {
            return fail(400, o.canceled ? "订单已取消" : "衣物未全部取走，不能完成订单");
        }
        s.setStatus(o, State.Order.COMPLETED, c.session.worker.name);
        return ok(o.id, "订单已完成");
    }

    /** Voids an unpaid order: frees its coupon and takes its garments out of open bags. */
    private static BackendStandIn.Reply destroy(State s, BackendStandIn.Call c) {
        State.Order o = s.order(c.p("id"));
        if (o == null) {
            return fail(400, "订单不存在");
        }
        if (!canDestroy(o)) {
            return fail(400, o.canceled ? "订单已取消" : "已支付或已送洗的订单不能作废");
        }
        if (c.p("remark").isEmpty()) {
            return fail(400, "请输入作废原因");
        }
        o.canceled = true;
        s.setStatus(o, State.Order.CANCELED, c.session.worker.name);
        o.remark = (o.remark == null || o.remark.isEmpty() ? "" : o.remark + "；") + "作废：" + c.p("remark");
        State.MemberCoupon coupon = o.couponRelId == null ? null : s.memberCoupon(o.couponRelId);
        if (coupon != null) {
            coupon.useStatus = 0;
            coupon.orderId = null;
        }
        o.couponRelId = null;
        o.couponAmt = 0;
        for (State.OrderProduct p : s.lines(o.id)) {
            State.BatchIn bag = p.batchInId == null ? null : s.batchIn(p.batchInId);
            if (bag != null && bag.isFinish == 0) {
                p.batchInId = null;
            }
        }
        return ok(o.id, "订单已作废");
    }

    private static BackendStandIn.Reply remark(State s, BackendStandIn.Call c) {
        State.Order o = s.order(c.p("id"));
        if (o == null) {
            return fail(400, "订单不存在");
        }
        o.remark = c.p("remark");
        return ok(o.id, "备注成功");
    }

    private static BackendStandIn.Reply keyList(State s, BackendStandIn.Call c) {
        return "ORDER_SEND_MODE".equals(c.p("code")) ? ok(s.sendModes) : fail(400, "字典不存在: " + c.p("code"));
    }

    private static BackendStandIn.Reply updateSendMode(State s, BackendStandIn.Call c) {
        State.Order o = s.order(c.p("orderId"));
        if (o == null) {
            return fail(400, "订单不存在");
        }
        if (!open(o) || anySigned(s, o)) {
            return fail(400, "订单已取衣或已结束，不能修改配送方式");
        }
        if (State.text(s.sendModes, Integer.parseInt(c.p("sendMode"))).isEmpty()) {
            return fail(400, "配送方式不存在");
        }
        o.sendMode = Integer.parseInt(c.p("sendMode"));
        return ok(o.id, "修改成功");
    }

    // ---- rework ----

    private static BackendStandIn.Reply rework(State s, BackendStandIn.Call c) {
        List<State.OrderProduct> rows = new ArrayList<>();
        for (String id : c.p("proIds").split(",")) {
            State.OrderProduct p = s.orderProduct(id.trim());
            if (p == null || !canRework(s.order(p.orderId), p)) {
                return fail(400, (p == null ? "衣物" : p.productName) + "当前不能返洗");
            }
            rows.add(p);
        }
        for (State.OrderProduct p : rows) {
            rework(s, p, c.session.worker.name);
        }
        return ok("", "返洗成功");
    }

    /** The garment goes back to washing: out of its bags and off the shelf, ready for a new bag. */
    static void rework(State s, State.OrderProduct p, String worker) {
        s.setStatus(p, State.OrderProduct.REWASHED, worker);
        p.isPackaged = 0;
        p.storeStatus = 0;
        p.storeShelfNo = null;
        p.batchInId = null;
        p.batchOutId = null;
        State.Order o = s.order(p.orderId);
        if (o.statusVal == State.Order.READY) {
            s.setStatus(o, State.Order.WASHING, worker);
        }
    }

    // ---- payments and refunds ----

    /** The order's payments, balance first, then the U-pay card, then the rest (the order refunds go in). */
    private static List<State.Trade> payments(State s, State.Order o) {
        List<State.Trade> list = State.filter(s.trades, t -> "pay".equals(t.kind) && t.status == 1 && o.id.equals(t.orderId));
        list.sort(Comparator.comparingInt(t -> t.payMethod == 3 ? 0 : t.payMethod == 11 ? 1 : 2));
        return list;
    }

    private static int payRatio(State s, State.Order o) {
        State.Member m = s.member(o.userId);
        return m == null || m.uPayCard == null ? 100 : m.uPayCard.payRatio;
    }

    /** QueryPaBean rows: amount in fen, refundableAmount in yuan (the refund dialog compares it with typed yuan). */
    private static BackendStandIn.Reply payList(State s, BackendStandIn.Call c) {
        State.Order o = s.order(c.p("orderId"));
        if (o == null) {
            return fail(400, "订单不存在");
        }
        List<Object> rows = new ArrayList<>();
        for (State.Trade t : payments(s, o)) {
            rows.add(obj("payMethod", t.payMethod, "payMethodText", State.text(s.payMethods, t.payMethod),
                    "amount", t.amount, "refundableAmount", (t.amount - t.refundAmount) / 100.0,
                    "extraJson", t.payMethod == 11 ? "{\"payRatio\":" + payRatio(s, o) + "}" : "",
                    "tradeTime", t.tradeTime));
        }
        return ok(rows);
    }

    /**
     * amount (fen) for an order or some of its garments. Paid: at most what is still refundable; the balance and
     * U-pay card shares go back there, the rest by payMethod. Unpaid: the amount becomes the order's new total.
     */
    private static BackendStandIn.Reply refund(State s, BackendStandIn.Call c, boolean byGarment) {
        State.Order o = s.order(c.p("orderId"));
        if (o == null) {
            return fail(400, "订单不存在");
        }
        if (o.canceled) {
            return fail(400, "订单已取消，不能退款");
        }
        List<State.OrderProduct> rows = new ArrayList<>();
        for (String id : byGarment ? c.p("orderProIds").split(",") : new String[0]) {
            State.OrderProduct p = s.orderProduct(id.trim());
            if (p == null || !p.orderId.equals(o.id) || !canRefund(o, p)) {
                return fail(400, "所选衣物不能退款");
            }
            rows.add(p);
        }
        int amount = Integer.parseInt(c.p("amount"));
        String answer;
        if (o.payStatus == 0) {
            o.modifyPrice = amount + o.couponAmt;
            answer = "订单总额已改为￥" + yuan(amount);
        } else {
            if (amount <= 0 || amount > refundable(o)) {
                return fail(400, "退款金额不能大于可退金额￥" + yuan(refundable(o)));
            }
            int left = amount;
            List<State.Trade> rest = new ArrayList<>();
            for (State.Trade t : payments(s, o)) {
                int share = Math.min(t.payMethod == 11 ? left * payRatio(s, o) / 100 : left, t.amount - t.refundAmount);
                if (t.payMethod != 3 && t.payMethod != 11) {
                    rest.add(t);
                } else if (share > 0) {
                    refundTo(s, c, o, t.payMethod, share);
                    t.refundAmount += share;
                    left -= share;
                }
            }
            if (left > 0) {
                if (c.p("payMethod").isEmpty()) {
                    return fail(400, "请选择退款方式");
                }
                refundTo(s, c, o, Integer.parseInt(c.p("payMethod")), left);
                for (State.Trade t : rest) {
                    int share = Math.min(left, t.amount - t.refundAmount);
                    t.refundAmount += share;
                    left -= share;
                }
            }
            o.refundPrice += amount;
            o.refundStatus = o.refundPrice >= o.paidPrice ? 1 : 2;
            answer = "退款成功，共退￥" + yuan(amount);
        }
        for (State.OrderProduct p : rows) {
            p.hasRefund = 1;
        }
        if (byGarment) {
            State.RefundAudit a = new State.RefundAudit();
            a.id = s.nextId();
            a.orderId = o.id;
            for (State.OrderProduct p : rows) {
                a.orderProIds.add(p.id);
            }
            a.amount = amount;
            a.payMethod = c.p("payMethod").isEmpty() ? 0 : Integer.parseInt(c.p("payMethod"));
            a.remark = c.p("remark");
            a.auditStatus = 1;
            a.createTime = s.now();
            a.workerId = c.session.worker.id;
            s.refundAudits.add(a);
        }
        return ok(answer, "操作成功");
    }

    /** A refund trade; to the member's balance (3) or U-pay card (11) it is credited there. */
    private static void refundTo(State s, BackendStandIn.Call c, State.Order o, int payMethod, int amount) {
        State.Member m = s.member(o.userId);
        if (payMethod == 3 && m != null) {
            m.balance += amount;
        } else if (payMethod == 11 && m != null && m.uPayCard != null) {
            m.uPayCard.balance += amount;
        }
        State.Trade t = s.addTrade("refund", o.id, o.userId, payMethod, amount, c.session.worker.id);
        t.status = 1;
        t.remark = c.p("remark");
    }

    private static String yuan(int fen) {
        return String.format("%.2f", fen / 100.0);
    }

    private static BackendStandIn.Reply refundList(State s, BackendStandIn.Call c) {
        List<Object> rows = new ArrayList<>();
        for (State.Trade t : s.trades) {
            if ("refund".equals(t.kind) && c.p("orderId").equals(t.orderId)) {
                String method = State.text(s.refundMethods, t.payMethod);
                rows.add(obj("seq", t.seq, "amount", t.amount, "status", t.status, "statusText", "退款成功",
                        "refundMethodText", method.isEmpty() ? State.text(s.payMethods, t.payMethod) : method,
                        "tradeTime", t.tradeTime));
            }
        }
        return ok(obj("list", rows));
    }

    private static BackendStandIn.Reply auditList(State s, BackendStandIn.Call c) {
        List<Object> rows = new ArrayList<>();
        for (State.RefundAudit a : s.refundAudits) {
            if (c.p("orderId").equals(a.orderId)) {
                rows.add(obj("seq", a.id, "amount", a.amount, "status", a.auditStatus,
                        "auditStatusText", a.auditStatus == 0 ? "待审核" : a.auditStatus == 1 ? "审核通过" : "已拒绝",
                        "createTime", a.createTime));
            }
        }
        return ok(obj("list", rows));
    }
}
