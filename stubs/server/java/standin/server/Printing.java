// Stand-in for the laundry cash register's backend: settings, printing templates, uploads.
package standin.server;

import static standin.server.BackendStandIn.fail;
import static standin.server.BackendStandIn.obj;
import static standin.server.BackendStandIn.ok;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

final class Printing {

    private Printing() {
    }

    static void register(BackendStandIn s) {
        s.route(BackendStandIn.Guard.AUTH, "mac/print/product/detail", c -> label(s.state, c));
        s.route(BackendStandIn.Guard.AUTH, "mac/print/product/all", c -> labels(s.state, c));
        s.route(BackendStandIn.Guard.AUTH, "mac/print/order/detail", c -> receipt(s.state, c));
        s.route(BackendStandIn.Guard.AUTH, "mac/print/product/qualified", c -> qualified(s.state, c));
        s.route(BackendStandIn.Guard.AUTH, "mac/print/express/sf/detail", c -> waybill(s.state, c));
    }

    /** Wash-label data of one garment or annex (MarkprintBean), with the garment's annexes. */
    private static BackendStandIn.Reply label(State st, BackendStandIn.Call c) {
        State.OrderProduct p = st.orderProduct(c.p("orderProId"));
        if (p == null) {
            return fail(400, "衣物不存在");
        }
        State.Order o = st.order(p.orderId);
        State.Member m = st.member(o.userId);
        State.OrderProduct parent = p.pid == null ? null : st.orderProduct(p.pid);
        return ok(obj("storeId", o.storeId, "storeName", st.store(o.storeId).name, "orderNo", o.orderNo,
                "scanCode", p.scanCode, "no", p.no, "type", p.type, "productName", p.productName,
                "parentProName", parent == null ? null : parent.productName, "serviceName", p.serviceName,
                "serviceAmt", p.serviceAmt, "discount", p.discount, "subtotal", p.subtotal, "tranNum", p.tranNum,
                "tranText", "输", "colorDesc", p.colorDesc, "flawDesc", p.flawDesc, "effectDesc", p.effectDesc,
                "annexDesc", p.annexDesc, "addServiceDesc", p.addServiceDesc, "productCnt", st.garments(o).size(),
                "userName", m.name, "userPhone", m.phone, "createTime", p.createTime, "isPaid", o.payStatus == 1,
                "showWxProPrice", "1", "annexList", annexes(st, p)));
    }

    /** Wash-label data of every garment of an order, each with its annexes (AllMarkprintBean). */
    private static BackendStandIn.Reply labels(State st, BackendStandIn.Call c) {
        State.Order o = st.order(c.p("orderId"));
        if (o == null) {
            return fail(400, "订单不存在");
        }
        State.Member m = st.member(o.userId);
        List<Map<String, Object>> rows = new ArrayList<>();
        for (State.OrderProduct p : st.garments(o)) {
            rows.add(obj("no", p.no, "type", p.type, "productName", p.productName, "serviceName", p.serviceName,
                    "scanCode", p.scanCode, "subtotal", p.subtotal, "tranNum", p.tranNum, "tranText", "输",
                    "colorDesc", p.colorDesc, "flawDesc", p.flawDesc, "annexDesc", p.annexDesc,
                    "addServiceDesc", p.addServiceDesc, "createTime", p.createTime, "annexList", annexes(st, p)));
        }
        return ok(obj("orderNo", o.orderNo, "storeId", o.storeId, "storeName", st.store(o.storeId).name,
                "userName", m.name, "userPhone", m.phone, "productCnt", rows.size(), "isPaid", o.payStatus == 1,
                "showWxProPrice", "1", "productList", rows));
    }

    /** The annex rows of a garment's wash label. */
    private static List<Map<String, Object>> annexes(State st, State.OrderProduct p) {
        List<Map<String, Object>> annexes = new ArrayList<>();
        for (State.OrderProduct a : st.annexesOf(p.id)) {
            annexes.add(obj("no", a.no, "type", a.type, "productName", a.productName, "scanCode", a.scanCode,
                    "subtotal", a.subtotal, "tranNum", a.tranNum));
        }
        return annexes;
    }

    /** Receipt data of an order (ReceiptBean). */
    private static BackendStandIn.Reply receipt(State st, BackendStandIn.Call c) {
        State.Order o = st.order(c.p("orderId"));
        if (o == null) {
            return fail(400, "订单不存在");
        }
        State.Member m = st.member(o.userId);
        List<Map<String, Object>> rows = new ArrayList<>();
        for (State.OrderProduct p : st.lines(o.id)) {
            rows.add(obj("no", p.no, "type", p.type, "productName", p.productName, "scanCode", p.scanCode,
                    "serviceName", p.serviceName, "serviceAmt", p.serviceAmt, "discount", p.discount,
                    "subtotal", p.subtotal, "colorDesc", p.colorDesc, "flawDesc", p.flawDesc,
                    "addServiceDesc", p.addServiceDesc, "storeShelfNo", p.storeShelfNo, "tranNum", p.tranNum, "tranTypeStr", "输"));
        }
        int clothes = st.garments(o).size();
        return ok(obj("mercName", st.merchant.name, "storeName", st.store(o.storeId).name, "orderNo", o.orderNo,
                "createTime", o.createTime, "recordTime", String.valueOf(o.createTime),
                "userName", m.name, "userPhone", m.phone, "userCardNo", m.card == null ? null : m.card.cardNo,
                "userBalance", m.balance, "discount", st.discount(m),
                "userRemark", o.userRemark, "sendMode", o.sendMode,
                "sendModeText", State.text(st.sendModes, o.sendMode), "clothCnt", clothes,
                "annexCnt", rows.size() - clothes, "productCnt", rows.size(), "orderPrice", st.orderPrice(o),
                "paymentPrice", st.payablePrice(o), "paidPrice", o.paidPrice, "couponAmt", o.couponAmt,
                "takeCarriage", o.takeCarriage, "sendCarriage", o.sendCarriage,
                "isModifyPrice", o.modifyPrice == null ? 0 : 1, "modifyPrice", o.modifyPrice == null ? 0 : o.modifyPrice,
                "payStatus", o.payStatus, "payStatusText", o.payText(),
                "showWxProPrice", "1", "orderProductList", rows));
    }

    /** QC label data of a packed garment (StrikeBean). */
    private static BackendStandIn.Reply qualified(State st, BackendStandIn.Call c) {
        State.OrderProduct p = st.orderProduct(c.p("orderProId"));
        if (p == null || p.isPackaged == 0) {
            return fail(400, "衣物未质检合格");
        }
        State.Order o = st.order(p.orderId);
        State.Member m = st.member(o.userId);
        int clothes = st.garments(o).size();
        return ok(obj("certStyle", 1, "orderNo", o.orderNo, "scanCode", p.scanCode, "productName", p.productName,
                "colorDesc", p.colorDesc, "tranNum", p.tranNum, "tranText", "输", "productCnt", clothes,
                "annexCnt", st.lines(o.id).size() - clothes, "createTime", p.statusTime, "storeId", o.storeId,
                "storeName", st.store(o.storeId).name, "userName", m.name, "userPhone", m.phone));
    }

    /** SF waybill data (PrintExpressBean) of a booked shipment, by expressNo or the order's orderNo. */
    private static BackendStandIn.Reply waybill(State st, BackendStandIn.Call c) {
        State.Order byNo = st.orderByNo(c.p("orderNo"));
        State.Express e = State.find(st.expresses, x -> x.expressNo.equals(c.p("expressNo"))
                || byNo != null && x.orderId.equals(byNo.id));
        if (e == null) {
            return fail(400, "运单不存在");
        }
        State.Order o = st.order(e.orderId);
        State.Store store = st.store(o.storeId);
        State.Address to = o.sendAddress;
        // child numbers of parcels 2..n
        List<String> subNos = new ArrayList<>();
        for (int i = 2; i <= e.parcelCnt; i++) {
            subNos.add(e.expressNo + "-" + i);
        }
        return ok(obj("expressNo", e.expressNo, "subNo", String.join(",", subNos), "orderNo", o.orderNo,
                "weight", Integer.parseInt(e.weight),
                "isAgent", 0, "remark", o.userRemark, "fromName", store.name, "fromPhone", c.session.worker.phone,
                "fromAddr", store.regionalDesc + store.addrDesc, "fromCompany", st.merchant.name,
                "toName", to.name, "toPhone", to.phone, "toAddr", to.regionalDesc + to.detail, "toCompany", "",
                "printData", obj("mailno", e.expressNo, "rls_info", obj("rls_detail", obj("proCode", "T4",
                        "destCityCode", String.valueOf(to.regionalId).substring(0, 4), "twoDimensionCode", e.expressNo)))));
    }
}
