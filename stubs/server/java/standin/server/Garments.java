// Stand-in for the laundry cash register's backend: garments: query, pickup, rework, racking, packing station.
package standin.server;

import static standin.server.BackendStandIn.fail;
import static standin.server.BackendStandIn.obj;
import static standin.server.BackendStandIn.ok;

import com.google.gson.Gson;

import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

final class Garments {

    private Garments() {
    }

    static void register(BackendStandIn s) {
        s.route(BackendStandIn.Guard.AUTH, "mac/orderProductRel/status/list", c -> ok(statuses(s.state)));
        s.route(BackendStandIn.Guard.AUTH, "mac/factory/merc/list", c -> ok(factories(s.state)));
        s.route(BackendStandIn.Guard.AUTH, "mac/orderProductRel/proList", c -> proList(s.state, c));
        s.route(BackendStandIn.Guard.AUTH, "mac/orderProductRel/detail", c -> detail(s.state, c));
        s.route(BackendStandIn.Guard.AUTH, "mac/orderProductRel/stockOut", c -> stockOut(s.state, c));
        s.route(BackendStandIn.Guard.AUTH, "mac/orderProductRel/stockRework", c -> stockRework(s.state, c));
    }

    /**
     * With orderId, all the order's rows (the bag dialog); otherwise a page of the garment list by date range
     * (yyyy/MM/dd, inclusive), factory, status and keywords.
     */
    private static BackendStandIn.Reply proList(State st, BackendStandIn.Call c) {
        if (!c.p("orderId").isEmpty()) {
            State.Order o = st.order(c.p("orderId"));
            return o == null ? fail(400, "订单不存在") : ok(obj("list", rows(st, st.lines(o.id)), "pages", 1));
        }
        ZoneId zone = ZoneId.systemDefault();
        long from = c.p("startDate").isEmpty() ? Long.MIN_VALUE
                : LocalDate.parse(c.p("startDate").replace('/', '-')).atStartOfDay(zone).toInstant().toEpochMilli();
        long to = c.p("endDate").isEmpty() ? Long.MAX_VALUE
                : LocalDate.parse(c.p("endDate").replace('/', '-')).plusDays(1).atStartOfDay(zone).toInstant().toEpochMilli();
        String key = c.p("keywords");
        List<State.OrderProduct> rows = new ArrayList<>();
        for (State.OrderProduct p : st.orderProducts) {
            State.Order o = st.order(p.orderId);
            State.Member m = st.member(o.userId);
            if (p.createTime >= from && p.createTime < to
                    && (c.p("factoryId").isEmpty() || c.p("factoryId").equals(p.factoryId))
                    && (c.p("proStatusVal").isEmpty() || c.p("proStatusVal").equals(String.valueOf(p.statusVal)))
                    && (key.isEmpty() || key.equals(p.scanCode) || key.equals(p.bindCode) || key.equals(o.orderNo)
                    || m != null && key.equals(m.phone))) {
                rows.add(p);
            }
        }
        rows.sort(Comparator.comparingLong((State.OrderProduct p) -> p.createTime).reversed()
                .thenComparingInt(p -> p.no));
        return ok(State.page(rows(st, rows), c.p("pageNum"), c.p("pageSize")));
    }

    /** ClothIngManageBean.ListBean rows. */
    private static List<Map<String, Object>> rows(State st, List<State.OrderProduct> rows) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (State.OrderProduct p : rows) {
            State.Order o = st.order(p.orderId);
            State.Member m = st.member(o.userId);
            State.BatchIn in = p.batchInId == null ? null : st.batchIn(p.batchInId);
            State.BatchOut out = p.batchOutId == null ? null : st.batchOut(p.batchOutId);
            list.add(obj("id", p.id, "orderId", p.orderId, "orderNo", o.orderNo, "type", p.type,
                    "productName", p.productName, "scanCode", p.scanCode, "bindCode", p.bindCode,
                    "statusVal", p.statusVal, "statusText", p.statusText, "storeShelfNo", p.storeShelfNo,
                    "subtotal", p.subtotal, "tranNum", p.tranNum == 0 ? null : String.valueOf(p.tranNum),
                    "factoryName", st.factoryName(p.factoryId), "createTime", p.createTime,
                    "inBatch", in != null, "batchInCode", in == null ? null : in.code,
                    "batchOutCode", out == null ? null : out.code,
                    "isEnableBindCode", p.type == 1 && p.isStockOut == 0, "isEnablePrint", p.isStockOut == 0,
                    "userJson", m == null ? null : new Gson().toJson(obj("n", m.name, "p", m.phone))));
        }
        return list;
    }

    private static List<Map<String, Object>> statuses(State st) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (State.Dict d : st.garmentStatuses) {
            list.add(obj("val", d.val, "text", d.text));
        }
        return list;
    }

    private static List<Map<String, Object>> factories(State st) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (State.Item f : st.factories) {
            list.add(obj("id", f.id, "name", f.name));
        }
        return list;
    }

    /** One garment (ClothginQuiryBean) by its scanCode or bindCode. */
    private static BackendStandIn.Reply detail(State st, BackendStandIn.Call c) {
        State.OrderProduct p = st.orderProductByCode(c.p("scanCode"));
        if (p == null) {
            return fail(400, "未找到该衣物");
        }
        State.Order o = st.order(p.orderId);
        State.Store store = st.store(o.storeId);
        List<Map<String, Object>> images = new ArrayList<>();
        for (State.Image i : p.images) {
            images.add(obj("cameraImg", i.cameraImg));
        }
        return ok(obj("productInfo", obj("id", p.id, "orderId", p.orderId, "orderNo", o.orderNo, "no", p.no,
                        "type", p.type, "productName", p.productName, "scanCode", p.scanCode, "bindCode", p.bindCode,
                        "serviceName", p.serviceName, "statusText", p.statusText,
                        "storeName", store == null ? null : store.name, "storeShelfNo", p.storeShelfNo,
                        "factoryName", st.factoryName(p.factoryId), "subtotal", p.subtotal,
                        "saleAmt", p.saleAmt, "total", st.garments(o).size(), "tranNum", p.tranNum == 0 ? null : String.valueOf(p.tranNum),
                        "colorDesc", p.colorDesc, "flawDesc", p.flawDesc, "annexDesc", p.annexDesc,
                        "addServiceDesc", p.addServiceDesc, "picCnt", p.images.size(),
                        "hasRefundText", p.hasRefund == 1 ? "已退款" : "",
                        // the app shows the release and rework buttons only when this is 1
                        "isStockOut", releasable(p) ? 1 : 0, "isEnablePrint", true),
                "productImgList", images, "statusList", p.statusList, "user", Members.userBean(st, st.member(o.userId))));
    }

    private static boolean releasable(State.OrderProduct p) {
        return p.isStockOut == 0 && p.atStore();
    }

    /** Hands one garment to the customer. */
    private static BackendStandIn.Reply stockOut(State st, BackendStandIn.Call c) {
        State.OrderProduct p = st.orderProduct(c.p("id"));
        if (p == null) {
            return fail(400, "衣物不存在");
        }
        if (p.isStockOut == 1) {
            return fail(400, "该衣物已出库");
        }
        if (!releasable(p)) {
            return fail(400, "该衣物当前状态不能出库");
        }
        AfterSales.handOver(st, p, c.session.worker.name);
        return ok(null, "出库成功");
    }

    /** Sends a garment at the store back to washing. */
    private static BackendStandIn.Reply stockRework(State st, BackendStandIn.Call c) {
        State.OrderProduct p = st.orderProduct(c.p("id"));
        if (p == null) {
            return fail(400, "衣物不存在");
        }
        if (!releasable(p)) {
            return fail(400, "该衣物当前状态不能返洗");
        }
        AfterSales.rework(st, p, c.session.worker.name);
        return ok(null, "返洗成功");
    }
}
