// Stand-in for the laundry cash register's backend: packing / QC station, racking and delivery.
package standin.server;

import static standin.server.BackendStandIn.fail;
import static standin.server.BackendStandIn.obj;
import static standin.server.BackendStandIn.ok;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import standin.server.BackendStandIn.Call;
import standin.server.BackendStandIn.Guard;
import standin.server.BackendStandIn.Reply;
import standin.server.State.Address;
import standin.server.State.Express;
import standin.server.State.Group;
import standin.server.State.Member;
import standin.server.State.Order;
import standin.server.State.OrderProduct;

final class Station {

    private static final Gson GSON = new Gson();

    private Station() {
    }

    static void register(BackendStandIn s) {
        // the order lookup of these three screens (no other screen calls it)
        s.route(Guard.AUTH, "mac/orderInfo/search", c -> search(s.state, c));
        s.route(Guard.AUTH, "mac/orderProductRel/productInfo", c -> productInfo(s.state, c));
        s.route(Guard.AUTH, "mac/station/newStoreScanCode", c -> storeScanCode(s.state, c));
        s.route(Guard.AUTH, "mac/station/storeScanAnnexCode", c -> scanAnnex(s.state, c, false));
        s.route(Guard.AUTH, "mac/station/storeScanAnnexAll", c -> scanAnnex(s.state, c, true));
        s.route(Guard.AUTH, "mac/station/orderScanCode", c -> orderScanCode(s.state, c));
        s.route(Guard.AUTH, "mac/orderProductRel/orderRework", c -> orderRework(s.state, c));
        s.route(Guard.AUTH, "mac/orderInfo/updateStoreShelfNo", c -> updateStoreShelfNo(s.state, c));
        s.route(Guard.AUTH, "mac/orderProductRel/clothesShelf", c -> clothesShelf(s.state, c));
        s.route(Guard.AUTH, "mac/orderProductRel/orderShelf", c -> orderShelf(s.state, c));
        s.route(Guard.AUTH, "mac/orderExt/updateSendAddress", c -> updateSendAddress(s.state, c));
        s.route(Guard.AUTH, "mac/expressInfo/assignSend", c -> assignSend(s.state, c));
    }

    private static boolean empty(String s) {
        return s == null || s.isEmpty();
    }

    private static boolean inShop(OrderProduct p) {
        return p.storeStatus == 1 && p.isStockOut == 0;
    }

    /** OrderInformationBean: the order of an order number or of one of its garment / annex codes. */
    private static Reply search(State st, Call c) {
        OrderProduct p = st.orderProductByCode(c.p("scanCode"));
        Order o = p != null ? st.order(p.orderId) : st.orderByNo(c.p("scanCode"));
        if (o == null || o.canceled) {
            return fail(400, "未找到该订单");
        }
        Member m = st.member(o.userId);
        Group g = m.groupId == null ? null : st.group(m.groupId);
        Address to = o.sendAddress;
        Express e = State.find(st.expresses, x -> x.expressNo.equals(o.sendExpressNo));
        List<OrderProduct> lines = st.lines(o.id);
        int garments = st.garments(o).size();
        return ok(obj("orderId", o.id, "orderNo", o.orderNo, "statusText", o.statusText,
                "paymentPrice", st.payablePrice(o), "payStatusText", o.payText(),
                "proCnt", garments, "annexCnt", lines.size() - garments, "userId", o.userId, "userName", m.name,
                "userPhone", m.phone, "userBalance", m.balance, "userGroup", g == null ? "" : g.name,
                "unionName", m.uPayCard == null ? null : m.uPayCard.name,
                "takeModeText", o.takeModeText(), "takeExpressNo", o.takeExpressNo,
                "takeExpressTypeText", expressText(o.takeExpressType), "sendMode", o.sendMode,
                "sendModeText", State.text(st.sendModes, o.sendMode), "sendName", to == null ? null : to.name,
                "sendPhone", to == null ? null : to.phone, "sendAddress", to == null ? null : to.regionalDesc + " " + to.detail,
                "sendExpressNo", o.sendExpressNo, "sendExpressTypeText", expressText(o.sendExpressType),
                "sendParcelCnt", e == null ? null : String.valueOf(e.parcelCnt), "sendWeight", e == null ? null : e.weight,
                "sendCreateTime", e == null ? null : e.createTime, "productList", lines));
    }

    private static String expressText(String type) {
        return "SF".equals(type) ? "顺丰速运" : "门店配送";
    }

    // ---- packing / QC ----

    /** ClothingInformationBean: the garment of a garment or annex code, its annexes, photos and packing progress. */
    private static Reply productInfo(State st, Call c) {
        OrderProduct p = st.orderProductByCode(c.p("scanCode"));
        if (p != null && p.type == 2) {
            p = st.orderProduct(p.pid);
        }
        if (p == null) {
            return fail(400, "衣物不存在");
        }
        Order o = st.order(p.orderId);
        JsonObject info = GSON.toJsonTree(p).getAsJsonObject();
        info.addProperty("orderNo", o.orderNo);
        info.addProperty("storeName", st.store(o.storeId).name);
        // the packing slot (配单号) is the order's
        info.addProperty("storeShelfNo", o.storeShelfNo);
        info.addProperty("picCnt", String.valueOf(p.images.size()));
        info.add("productImgList", GSON.toJsonTree(p.images));
        info.add("annexList", GSON.toJsonTree(st.annexesOf(p.id)));
        for (Map.Entry<String, Object> e : progress(st, o).entrySet()) {
            info.addProperty(e.getKey(), (Number) e.getValue());
        }
        return ok(info);
    }

    /** proIndex: garments of the order packed so far; proTotal: its garments. */
    private static Map<String, Object> progress(State st, Order o) {
        int index = 0, total = 0;
        for (OrderProduct p : st.lines(o.id)) {
            if (p.type == 1) {
                total++;
                index += p.isPackaged;
            }
        }
        return obj("proIndex", index, "proTotal", total);
    }

    /**
     * Passes (packs) the scanned garment with its annexes, or one annex. Without queryFlag (the app's
     * auto-shelf setting) an order without a packing slot gets the first free one; otherwise an empty
     * storeShelfNo makes the app ask for it.
     */
    private static Reply storeScanCode(State st, Call c) {
        OrderProduct p = st.orderProductByCode(c.p("scanCode"));
        if (p == null) {
            return fail(400, "条码不存在");
        }
        List<OrderProduct> rows = p.type == 2 ? Collections.singletonList(p) : withAnnexes(st, p);
        String refused = pack(st, rows, c.session.worker.name);
        if (refused != null) {
            return fail(400, refused);
        }
        Order o = st.order(p.orderId);
        if (c.p("queryFlag").isEmpty() && empty(o.storeShelfNo)) {
            o.storeShelfNo = freeShelf(st);
        }
        Map<String, Object> map = progress(st, o);
        map.put("needShelf", empty(o.storeShelfNo));
        return ok(obj("storeShelfNo", o.storeShelfNo, "map", map, "productList", st.lines(o.id)));
    }

    private static List<OrderProduct> withAnnexes(State st, OrderProduct garment) {
        List<OrderProduct> rows = new ArrayList<>(st.annexesOf(garment.id));
        rows.add(0, garment);
        return rows;
    }

    /** Packs the rows (the first one decides: already packed or not in the shop is refused); the reason if not. */
    private static String pack(State st, List<OrderProduct> rows, String worker) {
        OrderProduct first = rows.get(0);
        if (first.isPackaged == 1) {
            return "该衣物已打包";
        }
        if (!inShop(first)) {
            return "衣物未到店，不能打包";
        }
        for (OrderProduct r : rows) {
            r.isPackaged = 1;
            st.setStatus(r, OrderProduct.PASSED, worker);
        }
        Order o = st.order(first.orderId);
        boolean all = true;
        for (OrderProduct r : st.lines(o.id)) {
            all &= r.isPackaged == 1;
        }
        if (all && o.statusVal < Order.READY) {
            st.setStatus(o, Order.READY, worker);
        }
        return null;
    }

    /** The first slot, ... that no order holds. */
    private static String freeShelf(State st) {
        for (int n = 1; ; n++) {
            String slot = String.format("A-%02d", n);
            if (State.find(st.orders, o -> slot.equals(o.storeShelfNo)) == null) {
                return slot;
            }
        }
    }

    /** ClothingAnnexBean: one annex (by code) or all annexes of garment pId checked. */
    private static Reply scanAnnex(State st, Call c, boolean all) {
        OrderProduct g = st.orderProduct(c.p("pId"));
        if (g == null) {
            return fail(400, "衣物不存在");
        }
        List<OrderProduct> annexes = st.annexesOf(g.id);
        String code = c.p("scanCode");
        OrderProduct one = State.find(annexes, a -> code.equals(a.scanCode) || code.equals(a.bindCode));
        if (!all && one == null) {
            return fail(400, "该附件不属于此衣物");
        }
        for (OrderProduct a : all ? annexes : Collections.singletonList(one)) {
            a.isPackaged = 1;
        }
        Map<String, Object> data = progress(st, st.order(g.orderId));
        data.put("id", g.id);
        data.put("annexList", annexes);
        return ok(data);
    }

    /** Packs every row of the order not yet packed; refused while one of them is not in the shop. */
    private static Reply orderScanCode(State st, Call c) {
        Order o = st.order(c.p("orderId"));
        if (o == null) {
            return fail(400, "订单不存在");
        }
        List<OrderProduct> rows = new ArrayList<>();
        for (OrderProduct p : st.lines(o.id)) {
            if (p.isPackaged == 0) {
                if (!inShop(p)) {
                    return fail(400, p.productName + "未到店，不能打包");
                }
                rows.add(p);
            }
        }
        if (rows.isEmpty()) {
            return fail(400, "该订单已打包");
        }
        pack(st, rows, c.session.worker.name);
        return ok(obj("productList", st.lines(o.id)));
    }

    /** Unpacks the whole order to be packed again; its rows are back at the shop. */
    private static Reply orderRework(State st, Call c) {
        Order o = st.order(c.p("orderId"));
        if (o == null) {
            return fail(400, "订单不存在");
        }
        List<OrderProduct> rows = new ArrayList<>();
        for (OrderProduct p : st.lines(o.id)) {
            if (p.isStockOut == 1) {
                return fail(400, "衣物已出库，不能重新打包");
            }
            if (p.isPackaged == 1) {
                rows.add(p);
            }
        }
        if (rows.isEmpty()) {
            return fail(400, "该订单未打包");
        }
        String worker = c.session.worker.name;
        for (OrderProduct p : rows) {
            p.isPackaged = 0;
            st.setStatus(p, OrderProduct.AT_SHOP, worker);
        }
        if (o.statusVal == Order.READY) {
            st.setStatus(o, Order.WASHING, worker);
        }
        return ok(null);
    }

    /** The order's packing slot (临时货架编号). */
    private static Reply updateStoreShelfNo(State st, Call c) {
        Order o = st.order(c.p("orderId"));
        if (o == null) {
            return fail(400, "订单不存在");
        }
        if (c.p("storeShelfNo").trim().isEmpty()) {
            return fail(400, "请输入货架号");
        }
        o.storeShelfNo = c.p("storeShelfNo").trim();
        return ok(null);
    }

    // ---- racking ----

    /** One garment (and its annexes) on shelf shelfNo. */
    private static Reply clothesShelf(State st, Call c) {
        OrderProduct p = st.orderProduct(c.p("id"));
        if (p == null || p.type != 1) {
            return fail(400, "衣物不存在");
        }
        if (c.p("shelfNo").isEmpty()) {
            return fail(400, "请输入上挂号");
        }
        if (!inShop(p)) {
            return fail(400, "衣物未到店，不能上挂");
        }
        shelve(st, withAnnexes(st, p), c.p("shelfNo"), c.session.worker.name);
        return ok(null);
    }

    /** Every garment of the order in the shop on one shelf (the app sends it as stoerShelfNo). */
    private static Reply orderShelf(State st, Call c) {
        Order o = st.order(c.p("orderId"));
        String shelfNo = c.p("stoerShelfNo").trim();
        if (o == null) {
            return fail(400, "订单不存在");
        }
        if (shelfNo.isEmpty()) {
            return fail(400, "请输入上挂号");
        }
        List<OrderProduct> rows = new ArrayList<>();
        for (OrderProduct p : st.lines(o.id)) {
            if (inShop(p)) {
                rows.add(p);
            }
        }
        if (rows.isEmpty()) {
            return fail(400, "该订单没有在店的衣物");
        }
        shelve(st, rows, shelfNo, c.session.worker.name);
        o.storeShelfNo = shelfNo;
        return ok(null);
    }

    private static void shelve(State st, List<OrderProduct> rows, String shelfNo, String worker) {
        for (OrderProduct r : rows) {
            r.storeShelfNo = shelfNo;
            st.setStatus(r, OrderProduct.SHELVED, worker);
        }
    }

    // ---- delivery ----

    /** Send mode 1 self-pickup, 2 delivery to the member's address addressId, 3 locker; not once shipped. */
    private static Reply updateSendAddress(State st, Call c) {
        Order o = st.order(c.p("id"));
        if (o == null) {
            return fail(400, "订单不存在");
        }
        if (!empty(o.sendExpressNo)) {
            return fail(400, "订单已发货，不能修改");
        }
        int mode = Integer.parseInt(c.p("sendMode"));
        if (mode == 2) {
            Address a = Orders.address(st.member(o.userId), c.p("addressId"));
            if (a == null) {
                return fail(400, "地址不存在");
            }
            o.sendAddress = a;
        }
        o.sendMode = mode;
        return ok(null);
    }

    /** Books the express shipment of a delivery order; data is the new express number. */
    private static Reply assignSend(State st, Call c) {
        Order o = st.order(c.p("orderId"));
        if (o == null) {
            return fail(400, "订单不存在");
        }
        if (o.sendMode != 2 || o.sendAddress == null) {
            return fail(400, "该订单不是上门配送");
        }
        if (!empty(o.sendExpressNo)) {
            return fail(400, "该订单已发货");
        }
        int parcelCnt = c.p("parcelCnt").matches("\\d+") ? Integer.parseInt(c.p("parcelCnt")) : 0;
        int weight = c.p("weight").matches("\\d+") ? Integer.parseInt(c.p("weight")) : 0;
        if (parcelCnt < 1 || weight < 1) {
            return fail(400, "请输入包裹数量和计费重量");
        }
        Express e = new Express();
        e.expressNo = st.nextNo("SF");
        e.orderId = o.id;
        e.type = c.p("type");
        e.parcelCnt = parcelCnt;
        e.weight = String.valueOf(weight);
        e.createTime = st.now();
        st.expresses.add(e);
        o.sendExpressNo = e.expressNo;
        o.sendExpressType = e.type;
        return ok(e.expressNo);
    }
}
