// Stand-in for the laundry cash register's backend: send to factory, arrival at the shop, express.
package standin.server;

import static standin.server.BackendStandIn.fail;
import static standin.server.BackendStandIn.obj;
import static standin.server.BackendStandIn.ok;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.function.Function;
import java.util.function.Predicate;

final class Logistics {

    private Logistics() {
    }

    static void register(BackendStandIn s) {
        BackendStandIn.Guard auth = BackendStandIn.Guard.AUTH;
        // batches to the factory (batch-in)
        s.route(auth, "mac/orderProductBatchIn/add", c -> newBatch(s.state, c, ids(c.p("orderProIds"))));
        s.route(auth, "mac/orderProductBatchIn/addAll", c -> waitingIds(s.state, c).isEmpty() ? fail(400, "没有待送厂的衣物")
                : newBatch(s.state, c, waitingIds(s.state, c)));
        s.route(auth, "mac/orderProductBatchIn/list", c -> batchList(s.state, c));
        s.route(auth, "mac/orderProductBatchIn/detail", c -> withBatch(s.state, c.p("id"), b -> ok(batch(s.state, b))));
        s.route(auth, "mac/orderProductBatchIn/complete", c -> complete(s.state, c));
        s.route(auth, "mac/orderProductBatchIn/delete", c -> deleteBatch(s.state, c));
        s.route(auth, "mac/orderProductRel/batchInList", c -> ok(State.page(rows(s.state, waiting(s.state, c)), c.p("pageNum"), c.p("pageSize"))));
        // their garments
        s.route(auth, "mac/orderProductBatchInRel/list", c -> withBatch(s.state, c.p("inId"), b -> ok(State.page(
                rows(s.state, p -> p.type == 1 && b.id.equals(p.batchInId)), c.p("pageNum"), c.p("pageSize")))));
        s.route(auth, "mac/orderProductBatchInRel/add", c -> addByCode(s.state, c));
        s.route(auth, "mac/orderProductBatchInRel/addBatch", c -> withOpenBatch(s.state, c.p("inId"),
                b -> put(s.state, c, b, ids(c.p("orderProIds")), false)));
        s.route(auth, "mac/orderProductBatchInRel/addAll", c -> withOpenBatch(s.state, c.p("inId"),
                b -> put(s.state, c, b, waitingIds(s.state, c), false)));
        s.route(auth, "mac/orderProductBatchInRel/shift", c -> withOpenBatch(s.state, c.p("inId"),
                b -> put(s.state, c, b, ids(c.p("orderProIds")), true)));
        s.route(auth, "mac/orderProductBatchInRel/deleteBatch", c -> removeRows(s.state, c));
        // arrival at the shop: per factory-out bag, per order, per garment
        s.route(auth, "mac/orderProductBatchOut/receiveStore", c -> receiveStore(s.state, c));
        s.route(auth, "mac/orderProductBatchOutRel/receiveProList", c -> ok(arrivals(s.state, p -> c.p("outId").equals(p.batchOutId))));
        s.route(auth, "mac/orderProductBatchOutRel/confirmStore", c -> arrive(s.state, c, c.p("id").isEmpty()
                ? p -> c.p("outId").equals(p.batchOutId) : p -> p.id.equals(c.p("id")) && c.p("outId").equals(p.batchOutId)));
        s.route(auth, "mac/orderInfo/factoryOut/scanCode", c -> orderOut(s.state, c));
        s.route(auth, "mac/orderProductRel/factoryOut/proList", c -> ok(arrivals(s.state, p -> p.orderId.equals(c.p("orderId")))));
        s.route(auth, "mac/orderProductRel/factoryOut/confirmStore", c -> arrive(s.state, c, c.p("id").isEmpty()
                ? p -> p.orderId.equals(c.p("orderId")) : p -> p.id.equals(c.p("id"))));
        s.route(auth, "mac/orderProductRel/reachStore/confirm", c -> reachStore(s.state, c));
    }

    // ---- batch-in ----

    private static List<String> ids(String csv) {
        return csv.isEmpty() ? new ArrayList<>() : Arrays.asList(csv.split(","));
    }

    /** A garment can go into a bag: at the store (received or back for rewash) and in no open bag. */
    private static Predicate<State.OrderProduct> waiting(State st, BackendStandIn.Call c) {
        return p -> {
            State.Order o = st.order(p.orderId);
            State.BatchIn b = p.batchInId == null ? null : st.batchIn(p.batchInId);
            return p.type == 1 && (p.statusVal == State.OrderProduct.RECEIVED || p.statusVal == State.OrderProduct.REWASHED)
                    && p.hasRefund == 0 && !o.canceled
                    && c.session.worker.storeId.equals(o.storeId) && (b == null || b.isFinish == 1);
        };
    }

    private static List<String> waitingIds(State st, BackendStandIn.Call c) {
        List<String> ids = new ArrayList<>();
        for (State.OrderProduct p : st.orderProducts) {
            if (waiting(st, c).test(p)) {
                ids.add(p.id);
            }
        }
        return ids;
    }

    private static BackendStandIn.Reply newBatch(State st, BackendStandIn.Call c, List<String> ids) {
        State.BatchIn b = new State.BatchIn();
        b.id = st.nextId();
        b.code = st.nextNo("RC");
        b.storeId = c.session.worker.storeId;
        b.factoryId = st.factories.isEmpty() ? null : st.factories.get(0).id;
        b.createTime = st.now();
        st.batchIns.add(b);
        BackendStandIn.Reply r = put(st, c, b, ids, false);
        if (r.httpCode != 200) {
            st.batchIns.remove(b);
            return r;
        }
        return ok(batch(st, b));
    }

    /** Puts garments (with their annexes) into open bag b; shift: they may come from another open bag. */
    private static BackendStandIn.Reply put(State st, BackendStandIn.Call c, State.BatchIn b, List<String> ids, boolean shift) {
        List<State.OrderProduct> garments = new ArrayList<>();
        for (String id : ids) {
            State.OrderProduct p = st.orderProduct(id);
            if (p != null && p.pid != null) {
                p = st.orderProduct(p.pid); // an annex goes into the bag with its garment
            }
            State.BatchIn from = p == null || p.batchInId == null ? null : st.batchIn(p.batchInId);
            if (p == null || p.type != 1) {
                return fail(400, "衣物不存在");
            }
            if (from != null && from.isFinish == 0 && !(shift && from != b)) {
                return fail(400, p.scanCode + " 已在批次 " + from.code + " 中");
            }
            if (shift ? from == null || from.isFinish == 1 : !waiting(st, c).test(p)) {
                return fail(400, p.scanCode + " 不可送厂");
            }
            garments.add(p);
        }
        for (State.OrderProduct p : garments) {
            p.batchInId = b.id;
            for (State.OrderProduct annex : st.annexesOf(p.id)) {
                annex.batchInId = b.id;
            }
        }
        return ok(b.code, "操作成功");
    }

    private static BackendStandIn.Reply addByCode(State st, BackendStandIn.Call c) {
        State.OrderProduct p = st.orderProductByCode(c.p("scanCode"));
        if (p == null) {
            return fail(400, "未找到该衣物");
        }
        String garmentId = p.pid == null ? p.id : p.pid;
        return withOpenBatch(st, c.p("inId"), b -> put(st, c, b, Arrays.asList(garmentId), false));
    }

    private static BackendStandIn.Reply removeRows(State st, BackendStandIn.Call c) {
        for (String id : ids(c.p("ids"))) {
            State.OrderProduct p = st.orderProduct(id);
            State.BatchIn b = p == null || p.batchInId == null ? null : st.batchIn(p.batchInId);
            if (b == null || b.isFinish == 1) {
                return fail(400, "批次已完成或衣物不在批次中");
            }
        }
        for (String id : ids(c.p("ids"))) {
            st.orderProduct(id).batchInId = null;
            for (State.OrderProduct annex : st.annexesOf(id)) {
                annex.batchInId = null;
            }
        }
        return ok(null, "删除成功");
    }

    private static BackendStandIn.Reply complete(State st, BackendStandIn.Call c) {
        return withOpenBatch(st, c.p("id"), b -> {
            List<State.OrderProduct> items = rowsOf(st, b);
            if (items.isEmpty()) {
                return fail(400, "批次中没有衣物");
            }
            b.isFinish = 1;
            b.status = 2;
            b.storeWorkTime = st.now();
            for (State.OrderProduct p : items) {
                st.setStatus(p, State.OrderProduct.SENT, c.session.worker.name);
            }
            return ok(batch(st, b), "批次完成");
        });
    }

    private static BackendStandIn.Reply deleteBatch(State st, BackendStandIn.Call c) {
        return withOpenBatch(st, c.p("id"), b -> {
            for (State.OrderProduct p : rowsOf(st, b)) {
                p.batchInId = null;
            }
            st.batchIns.remove(b);
            return ok(null, "删除成功");
        });
    }

    private static BackendStandIn.Reply batchList(State st, BackendStandIn.Call c) {
        List<Object> list = new ArrayList<>();
        for (int i = st.batchIns.size() - 1; i >= 0; i--) {
            State.BatchIn b = st.batchIns.get(i);
            if (b.storeId.equals(c.session.worker.storeId)
                    && (c.p("status").isEmpty() || c.p("status").equals(String.valueOf(b.status)))
                    && (c.p("isFinish").isEmpty() || c.p("isFinish").equals(String.valueOf(b.isFinish)))
                    && b.code.contains(c.p("code"))) {
                list.add(batch(st, b));
            }
        }
        return ok(State.page(list, c.p("pageNum"), c.p("pageSize")));
    }

    private static BackendStandIn.Reply withBatch(State st, String id, Function<State.BatchIn, BackendStandIn.Reply> f) {
        State.BatchIn b = st.batchIn(id);
        return b == null ? fail(400, "批次不存在") : f.apply(b);
    }

    private static BackendStandIn.Reply withOpenBatch(State st, String id, Function<State.BatchIn, BackendStandIn.Reply> f) {
        return withBatch(st, id, b -> b.isFinish == 1 ? fail(400, "批次已完成") : f.apply(b));
    }

    private static List<State.OrderProduct> rowsOf(State st, State.BatchIn b) {
        return State.filter(st.orderProducts, p -> b.id.equals(p.batchInId));
    }

    /** FactoryBatchBean / BatchlTabBean.ListBean. */
    private static Map<String, Object> batch(State st, State.BatchIn b) {
        State.Store store = st.store(b.storeId);
        int garments = 0;
        int annexes = 0;
        for (State.OrderProduct p : rowsOf(st, b)) {
            if (p.type == 1) {
                garments++;
            } else {
                annexes++;
            }
        }
        return obj("id", b.id, "code", b.code, "storeId", b.storeId, "storeName", store.name,
                "storeRegionalDesc", store.regionalDesc, "storeAddrDesc", store.addrDesc,
                "factoryId", b.factoryId, "factoryName", st.factoryName(b.factoryId),
                "status", b.status, "statusText", State.text(st.batchInStatuses, b.status), "isFinish", b.isFinish,
                "finishText", b.isFinish == 1 ? "已完成" : "未完成", "productCnt", garments, "annexCnt", annexes,
                "createTime", b.createTime, "logisticsWorkName", b.logisticsWorkName, "logisticsWorkPhone", b.logisticsWorkPhone,
                "logisticsWorkTime", b.logisticsWorkTime, "storeWorkTime", b.storeWorkTime, "factoryWorkTime", b.factoryWorkTime);
    }

    /** BatchlistBean.ListBean rows; a row's id and productId are the garment's id. */
    private static List<Object> rows(State st, Predicate<State.OrderProduct> which) {
        List<Object> rows = new ArrayList<>();
        for (State.OrderProduct p : st.orderProducts) {
            if (which.test(p)) {
                rows.add(obj("id", p.id, "productId", p.id, "orderNo", st.order(p.orderId).orderNo,
                        "productName", p.productName, "serviceName", p.serviceName, "scanCode", p.scanCode,
                        "subtotal", p.subtotal, "statusText", p.statusText, "createTime", p.createTime,
                        "sortingText", st.factoryName(p.factoryId)));
            }
        }
        return rows;
    }

    // ---- arrival at the shop ----

    private static BackendStandIn.Reply receiveStore(State st, BackendStandIn.Call c) {
        State.BatchOut b = st.batchOutByCode(c.p("batchCode"));
        if (b == null || !b.storeId.equals(c.session.worker.storeId)) {
            return fail(400, "出厂批号不存在");
        }
        return ok(obj("id", b.id, "code", b.code, "storeId", b.storeId, "storeName", st.store(b.storeId).name,
                "factoryId", b.factoryId, "factoryName", st.factoryName(b.factoryId),
                "createTime", b.createTime, "factoryWorkTime", b.factoryWorkTime, "remark", b.remark,
                "productCnt", arrivals(st, p -> b.id.equals(p.batchOutId)).size(), "isFinish", b.isFinish,
                "status", b.status, "statusText", State.text(st.batchOutStatuses, b.status)));
    }

    private static BackendStandIn.Reply orderOut(State st, BackendStandIn.Call c) {
        State.Order o = st.orderByNo(c.p("orderNo"));
        List<Object> rows = o == null ? new ArrayList<>() : arrivals(st, p -> p.orderId.equals(o.id));
        if (rows.isEmpty()) {
            return fail(400, "该订单没有出厂衣物");
        }
        return ok(obj("orderId", o.id, "orderNo", o.orderNo, "createTime", o.createTime, "remark", o.remark,
                "storeName", st.store(o.storeId).name, "productCnt", rows.size()));
    }

    /** ReceiveProListBean rows: the garments and annexes that left the factory. */
    private static List<Object> arrivals(State st, Predicate<State.OrderProduct> which) {
        List<Object> rows = new ArrayList<>();
        for (State.OrderProduct p : st.orderProducts) {
            if (p.batchOutId != null && which.test(p)) {
                State.BatchOut b = st.batchOut(p.batchOutId);
                rows.add(obj("id", p.id, "outId", b.id, "productId", p.id, "orderId", p.orderId,
                        "orderNo", st.order(p.orderId).orderNo, "scanCode", p.scanCode, "productName", p.productName,
                        "serviceName", p.serviceName, "orderProType", p.type, "storeStatus", p.storeStatus,
                        "isStoreStatus", p.storeStatus, "code", b.code, "remark", b.remark, "createTime", b.createTime,
                        "factoryName", st.factoryName(b.factoryId)));
            }
        }
        return rows;
    }

    /** Marks the rows that left the factory and match as arrived at the shop (ready for racking). */
    private static BackendStandIn.Reply arrive(State st, BackendStandIn.Call c, Predicate<State.OrderProduct> which) {
        List<State.OrderProduct> rows = new ArrayList<>();
        for (State.OrderProduct p : st.orderProducts) {
            if (p.batchOutId != null && p.storeStatus == 0 && which.test(p)) {
                rows.add(p);
            }
        }
        if (rows.isEmpty()) {
            return fail(400, "没有待收货的衣物");
        }
        for (State.OrderProduct p : rows) {
            p.storeStatus = 1;
            st.setStatus(p, State.OrderProduct.AT_SHOP, c.session.worker.name);
            State.BatchOut b = st.batchOut(p.batchOutId);
            if (State.find(st.orderProducts, q -> b.id.equals(q.batchOutId) && q.storeStatus == 0) == null) {
                b.isFinish = 1;
                b.status = 2;
            }
        }
        return ok(null, "收货成功");
    }

    /** One garment scanned at the shop: it and its annexes arrive. */
    private static BackendStandIn.Reply reachStore(State st, BackendStandIn.Call c) {
        State.OrderProduct p = st.orderProductByCode(c.p("scanCode"));
        if (p == null || p.batchOutId == null) {
            return fail(400, "该衣物未出厂");
        }
        if (p.storeStatus == 1) {
            return fail(400, "该衣物已到店");
        }
        BackendStandIn.Reply r = arrive(st, c, q -> q == p || p.id.equals(q.pid));
        if (r.httpCode != 200) {
            return r;
        }
        List<Object> proList = new ArrayList<>();
        for (State.OrderProduct q : st.orderProducts) {
            if (q == p || p.id.equals(q.pid)) {
                proList.add(obj("orderNo", st.order(q.orderId).orderNo, "productName", q.productName,
                        "scanCode", q.scanCode, "serviceName", q.serviceName, "orderProType", q.type));
            }
        }
        return ok(obj("createTime", p.statusTime, "factoryName", st.factoryName(st.batchOut(p.batchOutId).factoryId),
                "storeName", st.store(st.order(p.orderId).storeId).name, "scanCode", p.scanCode,
                "productName", p.productName, "productRelType", p.type, "isStoreStatus", 1, "proList", proList));
    }
}
