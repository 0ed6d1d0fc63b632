// Stand-in for the laundry cash register's backend: orders and stock-in with the catalog.
package standin.server;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import standin.server.BackendStandIn.Call;
import standin.server.BackendStandIn.Guard;
import standin.server.BackendStandIn.Reply;
import standin.server.State.Item;
import standin.server.State.Order;
import standin.server.State.OrderProduct;

import static standin.server.BackendStandIn.fail;
import static standin.server.BackendStandIn.obj;
import static standin.server.BackendStandIn.ok;

final class Orders {

    private Orders() {
    }

    static void register(BackendStandIn s) {
        s.route(Guard.AUTH, "mac/orderInfo/add", c -> add(s.state, c));
        s.route(Guard.AUTH, "mac/orderInfo/list", c -> list(s.state, c));
        s.route(Guard.AUTH, "mac/orderInfo/modifyPrice", c -> modifyPrice(s.state, c));
        s.route(Guard.AUTH, "mac/orderInfo/washing", c -> washing(s.state, c));
        s.route(Guard.AUTH, "mac/orderInfo/updateFactoryTransNo", c -> factoryTransNo(s.state, c));
        s.route(Guard.AUTH, "mac/serviceTime/list", c -> serviceTimes(s.state, c));
        s.route(Guard.AUTH, "mac/mercCarriage/list", c -> carriageRules(s.state, c));
        s.route(Guard.AUTH, "mac/stockIn/queryOrder", c -> queryOrder(s.state, c));
        s.route(Guard.AUTH, "mac/stockIn/add", c -> saveLine(s.state, c, null));
        s.route(Guard.AUTH, "mac/stockIn/update", c -> saveLine(s.state, c, c.p("id")));
        s.route(Guard.AUTH, "mac/stockIn/delete", c -> deleteLine(s.state, c));
        s.route(Guard.AUTH, "mac/stockIn/finish", c -> finish(s.state, c));
        s.route(Guard.AUTH, "mac/orderProductRel/bindCode", c -> bindCode(s.state, c));
        s.route(Guard.AUTH, "mac/orderProductRelImg/list", c -> images(s.state, c));
        s.route(Guard.AUTH, "mac/orderProductRelImg/batchAdd", c -> addImages(s.state, c));
        s.route(Guard.AUTH, "mac/orderProductRelImg/delete", c -> deleteImage(s.state, c));
        // The token is only an MD5 of the session token and the current time. It is not a Qiniu
        // upload token, which is built from an access key, a signature and an encoded upload
        // policy, so the real service would not accept it for an upload.
        s.route(Guard.AUTH, "mac/attachment/qiniu/token", c -> ok(obj("token",
                BackendStandIn.md5(c.session.token + s.state.now()))));
        // catalog
        s.route(Guard.AUTH, "mac/productBusiness/list", c -> ok(entries(s.state.businesses, s.state, null)));
        s.route(Guard.AUTH, "mac/productType/list", c -> children(s.state, c.p("mercBusinessId"), null));
        s.route(Guard.AUTH, "mac/productInfo/list", c -> children(s.state, c.p("typeId"), s.state.order(c.p("orderId"))));
        s.route(Guard.AUTH, "mac/productService/list", c -> children(s.state, c.p("productId"), null));
        s.route(Guard.AUTH, "mac/productAddService/list", c -> ok(entries(s.state.addServices, s.state, null)));
        s.route(Guard.AUTH, "mac/productAnnex/list", c -> ok(entries(s.state.annexes, s.state, null)));
        s.route(Guard.AUTH, "mac/productColor/list", c -> dictionary(s.state, s.state.colors, c));
        s.route(Guard.AUTH, "mac/productFlaw/list", c -> dictionary(s.state, s.state.flaws, c));
        s.route(Guard.AUTH, "mac/productEffect/list", c -> dictionary(s.state, s.state.effects, c));
        s.route(Guard.AUTH, "mac/productBrand/list", c -> dictionary(s.state, s.state.brands, c));
    }

    // ---- orders ----

    private static Reply add(State s, Call c) {
        State.Member m = s.member(c.p("userId"));
        if (m == null) {
            return fail(400, "会员不存在");
        }
        Order o = new Order();
        o.id = s.nextId();
        o.orderNo = s.nextNo("XD");
        o.userId = m.id;
        o.storeId = c.session.worker.storeId;
        o.createTime = s.now();
        o.createCnt = c.p("createCnt").isEmpty() ? 0 : Integer.parseInt(c.p("createCnt"));
        o.priority = "1".equals(c.p("priority")) ? 1 : 0;
        o.takeMode = "2".equals(c.p("takeMode")) ? 2 : 1;
        o.sendMode = "2".equals(c.p("sendMode")) ? 2 : 1;
        o.takeDate = c.p("takeDate");
        o.takeTimeStart = c.params.get("takeTimeStart");
        o.takeTimeEnd = c.params.get("takeTimeEnd");
        o.sendDate = c.p("sendDate");
        o.takeAddress = address(m, c.p("takeAddrId"));
        o.sendAddress = address(m, c.p("sendAddrId"));
        if (o.takeMode == 2 && o.takeAddress == null || o.sendMode == 2 && o.sendAddress == null) {
            return fail(400, "请选择地址");
        }
        o.userRemark = c.p("userRemark");
        o.remark = c.p("remark");
        s.setStatus(o, Order.NEW, c.session.worker.name);
        s.orders.add(o);
        reprice(s, o);
        return ok(o.orderNo, "下单成功");
    }

    /** A copy of the member's address (the order keeps what it was given); null for none. */
    static State.Address address(State.Member m, String id) {
        State.Address a = id.isEmpty() || m == null ? null : State.find(m.addresses, e -> e.id.equals(id));
        return a == null ? null : GSON.fromJson(GSON.toJson(a), State.Address.class);
    }

    /** Carriage by the order's rule: charged for collection / delivery until the order reaches the free amount. */
    static void reprice(State s, Order o) {
        State.CarriageRule rule = State.find(s.carriageRules, r -> r.type.equals(o.takeExpressType));
        boolean free = rule == null || rule.isCarriage == 0 || s.orderPrice(o) >= rule.freeCarriageAmt;
        o.takeCarriage = free || o.takeMode != 2 ? 0 : rule.takeCarriage;
        o.sendCarriage = free || o.sendMode != 2 ? 0 : rule.sendCarriage;
    }

    private static Reply list(State s, Call c) {
        String key = c.p("searchValue");
        String status = c.p("statusVal");
        String pay = c.p("payStatus");
        // the list screen sends its buttons' yyyy/MM/dd
        String from = c.p("startCreateTime").replace('/', '-');
        String to = c.p("endCreateTime").replace('/', '-');
        SimpleDateFormat day = new SimpleDateFormat("yyyy-MM-dd");
        List<Map<String, Object>> rows = new ArrayList<>();
        for (int i = s.orders.size() - 1; i >= 0; i--) {
            Order o = s.orders.get(i);
            State.Member m = s.member(o.userId);
            String date = day.format(o.createTime);
            if (!key.isEmpty() && !(o.orderNo.contains(key) || m.phone.contains(key) || m.name.contains(key))
                    || !status.isEmpty() && !status.equals(String.valueOf(o.statusVal))
                    || !pay.isEmpty() && !pay.equals(String.valueOf(o.payStatus))
                    || !from.isEmpty() && date.compareTo(from) < 0 || !to.isEmpty() && date.compareTo(to) > 0) {
                continue;
            }
            boolean received = o.statusVal >= Order.RECEIVED && !o.canceled;
            rows.add(obj("id", o.id, "orderNo", o.orderNo, "userName", m.name, "userPhone", m.phone,
                    "cardNo", m.card == null ? "" : m.card.cardNo, "headimgPath", m.headimgPath,
                    "createTime", o.createTime, "originText", "门店", "statusText", o.statusText,
                    "payStatus", o.payStatus, "payStatusText", o.payText(),
                    "payablePrice", s.payablePrice(o), "remark", o.remark, "userRemark", o.userRemark,
                    "factoryTransNo", o.factoryTransNo,
                    "takeModeText", o.takeModeText(), "takeDate", o.takeDate,
                    "takeTimeStart", o.takeTimeStart, "takeTimeEnd", o.takeTimeEnd,
                    "takeExpressType", o.takeExpressType, "takeExpressNo", o.takeExpressNo,
                    "sendModeText", State.text(s.sendModes, o.sendMode),
                    "sendDate", o.sendDate, "sendExpressType", o.sendExpressType, "sendExpressNo", o.sendExpressNo,
                    "isEnablePay", AfterSales.canPay(o),
                    "isEnablePrint", received,
                    "isEnableDestroy", AfterSales.canDestroy(o),
                    "isEnableStockIn", o.statusVal == Order.NEW && !o.canceled,
                    "isEnableBatchIn", received && unbagged(s, o),
                    "isEnableUpdateFactoryTransNo", received));
        }
        return ok(State.page(rows, c.p("pageNum"), c.p("pageSize")));
    }

    private static boolean unbagged(State s, Order o) {
        for (OrderProduct p : s.lines(o.id)) {
            if (p.batchInId == null && p.statusVal < OrderProduct.SENT) {
                return true;
            }
        }
        return false;
    }

    /** The order by id, or the reason it can't be changed (null when it can). */
    private static String whyLocked(Order o) {
        return o == null ? "订单不存在" : o.canceled ? "订单已取消" : o.payStatus == 1 ? "订单已支付，不能修改" : null;
    }

    private static Reply modifyPrice(State s, Call c) {
        Order o = s.order(c.p("id"));
        String why = whyLocked(o);
        if (why != null) {
            return fail(400, why);
        }
        o.modifyPrice = Integer.parseInt(c.p("modifyPrice"));
        return ok(null, "改价成功");
    }

    private static Reply washing(State s, Call c) {
        Order o = s.order(c.p("id"));
        if (o == null || o.statusVal != Order.RECEIVED) {
            return fail(400, "订单不是待洗状态");
        }
        s.setStatus(o, Order.WASHING, c.session.worker.name);
        for (OrderProduct p : s.lines(o.id)) {
            s.setStatus(p, OrderProduct.WASHING, c.session.worker.name);
        }
        return ok(null, "已转洗涤中");
    }

    private static Reply factoryTransNo(State s, Call c) {
        Order o = s.order(c.p("orderId"));
        if (o == null) {
            return fail(400, "订单不存在");
        }
        o.factoryTransNo = c.p("transNo");
        return ok(null, "修改成功");
    }

    private static Reply serviceTimes(State s, Call c) {
        return ok(obj("list", State.filter(s.serviceTimes, t -> t.type.equals(c.p("type")))));
    }

    private static Reply carriageRules(State s, Call c) {
        return ok(State.filter(s.carriageRules, r -> r.type.equals(c.p("type"))));
    }

    // ---- stock-in ----

    private static Reply queryOrder(State s, Call c) {
        String key = c.p("keywords");
        Order o = s.orderByNo(key);
        if (o == null) {
            OrderProduct p = s.orderProductByCode(key);
            o = p == null ? null : s.order(p.orderId);
        }
        if (o == null || o.canceled) {
            return fail(400, "订单不存在");
        }
        List<Map<String, Object>> rows = new ArrayList<>();
        for (OrderProduct p : s.lines(o.id)) {
            rows.add(line(p, o));
        }
        int garments = s.garments(o).size();
        boolean received = o.statusVal >= Order.RECEIVED;
        return ok(obj("orderInfo", obj("id", o.id, "orderNo", o.orderNo, "transNo", o.takeExpressNo,
                        "createTime", o.createTime, "statusText", o.statusText, "priority", o.priority,
                        "mode", o.takeMode, "pricingMode", o.pricingMode, "isModifyPrice", o.modifyPrice == null ? 0 : 1,
                        "orderPrice", s.orderPrice(o), "modifyPrice", s.paymentPrice(o),
                        "sendCarriage", o.sendCarriage, "takeCarriage", o.takeCarriage, "createCnt", o.createCnt,
                        "factoryTransNo", o.factoryTransNo, "takeExpressType", o.takeExpressType, "sendDate", o.sendDate,
                        "userInfo", Members.orderUser(s, s.member(o.userId))),
                "proList", rows, "proTotal", garments, "annexTotal", String.valueOf(rows.size() - garments),
                "isEnableBatchIn", received && unbagged(s, o),
                "isEnableModifyPrice", AfterSales.canPay(o),
                "isEnablePrint", received,
                "isEnablePay", AfterSales.canPay(o),
                "isEnableFinishStockIn", o.statusVal == Order.NEW,
                "isEnableUpdateFactoryTransNo", received,
                "isPaid", o.payStatus == 1));
    }

    /** StockinBean.ProListBean of a row. */
    private static Map<String, Object> line(OrderProduct p, Order o) {
        return obj("id", p.id, "orderId", p.orderId, "type", p.type, "no", p.no, "sortNo", p.sortNo,
                "businessId", p.businessId, "mercBusinessId", p.mercBusinessId, "businessName", p.businessName,
                "proTypeId", p.proTypeId, "productId", p.productId, "productName", p.productName,
                "proServiceId", p.proServiceId, "serviceName", p.serviceName, "brandId", p.brandId, "brandName", p.brandName,
                "count", p.count, "saleAmt", p.saleAmt, "serviceAmt", p.serviceAmt, "addsrvAmt", p.addsrvAmt,
                "discount", p.discount, "chgSubtotal", p.chgSubtotal, "subtotal", p.subtotal,
                "colorDesc", p.colorDesc, "flawDesc", p.flawDesc, "effectDesc", p.effectDesc,
                "annexDesc", p.annexDesc, "addServiceDesc", p.addServiceDesc,
                "scanCode", p.scanCode, "bindCode", p.bindCode, "picCnt", p.images.size(),
                "createTime", p.createTime, "isEnablePrint", o.statusVal >= Order.RECEIVED);
    }

    private static final Gson GSON = new Gson();

    private static List<Map<String, Object>> desc(String json) {
        List<Map<String, Object>> list = json.isEmpty() ? null
                : GSON.fromJson(json, new TypeToken<List<Map<String, Object>>>() { }.getType());
        return list == null ? new ArrayList<>() : list;
    }

    /** stockIn/add (id null) or stockIn/update: a garment row priced from the catalog, and a row per annex. */
    private static Reply saveLine(State s, Call c, String id) {
        Order o = s.order(c.p("orderId"));
        String why = whyLocked(o);
        if (why != null) {
            return fail(400, why);
        }
        OrderProduct p = id == null ? new OrderProduct() : s.orderProduct(id);
        if (p == null || id != null && (p.type != 1 || !p.orderId.equals(o.id))) {
            return fail(400, "衣物不存在");
        }
        Item product = s.catalogItem(c.p("productId"));
        Item service = s.catalogItem(c.p("proServiceId"));
        if (product == null || service == null || !product.id.equals(service.productId)) {
            return fail(400, "请选择衣物和服务");
        }
        p.businessId = c.p("businessId");
        p.mercBusinessId = c.p("mercBusinessId");
        p.businessName = c.p("businessName");
        p.proTypeId = product.typeId;
        p.productId = product.id;
        p.productName = product.name;
        p.proServiceId = service.id;
        p.serviceName = service.name;
        p.brandId = c.p("brandId");
        p.brandName = c.p("brandName");
        p.count = c.p("count").isEmpty() ? 100 : Integer.parseInt(c.p("count"));
        p.colorDesc = c.params.getOrDefault("colorDesc", "[]");
        p.flawDesc = c.params.getOrDefault("flawDesc", "[]");
        p.effectDesc = c.params.getOrDefault("effectDesc", "[]");
        p.annexDesc = c.params.getOrDefault("annexDesc", "[]");
        p.addServiceDesc = c.params.getOrDefault("addServiceDesc", "[]");
        p.chgSubtotal = c.p("chgSubtotal").isEmpty() ? null : Integer.valueOf(c.p("chgSubtotal"));
        p.discount = s.discount(s.member(o.userId));
        p.serviceAmt = service.price;
        p.saleAmt = Math.round(service.price * (p.count / 100f) * p.discount / 100f);
        p.addsrvAmt = 0;
        for (Map<String, Object> a : desc(p.addServiceDesc)) {
            p.addsrvAmt += Integer.parseInt(String.valueOf(a.get("amt")));
        }
        p.subtotal = p.chgSubtotal != null ? p.chgSubtotal : p.saleAmt + p.addsrvAmt;
        if (id == null) {
            p.id = s.nextId();
            p.orderId = o.id;
            p.no = s.lines(o.id).size() + 1;
            p.sortNo = c.p("sortNo").isEmpty() ? p.no : Integer.parseInt(c.p("sortNo"));
            p.scanCode = s.nextNo("YW");
            p.createTime = s.now();
            s.orderProducts.add(p);
            if (o.statusVal != Order.NEW) {
                s.setStatus(p, OrderProduct.RECEIVED, c.session.worker.name);
            }
        }
        // annex rows follow annexDesc: kept by annex id, added or removed
        List<String> annexIds = new ArrayList<>();
        for (Map<String, Object> a : desc(p.annexDesc)) {
            String annexId = String.valueOf(a.get("id"));
            annexIds.add(annexId);
            if (State.find(s.annexesOf(p.id), r -> annexId.equals(r.productId)) == null) {
                OrderProduct r = new OrderProduct();
                r.id = s.nextId();
                r.orderId = o.id;
                r.pid = p.id;
                r.type = 2;
                r.no = s.lines(o.id).size() + 1;
                r.productId = annexId;
                r.productName = String.valueOf(a.get("name"));
                r.subtotal = 0;
                r.scanCode = s.nextNo("PJ");
                r.createTime = s.now();
                s.orderProducts.add(r);
                if (o.statusVal != Order.NEW) {
                    s.setStatus(r, OrderProduct.RECEIVED, c.session.worker.name);
                }
            }
        }
        s.orderProducts.removeIf(r -> p.id.equals(r.pid) && !annexIds.contains(r.productId));
        reprice(s, o);
        return ok(null, id == null ? "添加成功" : "修改成功");
    }

    private static Reply deleteLine(State s, Call c) {
        OrderProduct p = s.orderProduct(c.p("id"));
        Order o = p == null ? null : s.order(p.orderId);
        String why = whyLocked(o);
        if (why != null) {
            return fail(400, why);
        }
        if (p.type == 1) {
            if (s.garments(o).size() == 1) {
                return fail(400, "至少保留一件衣物");
            }
            s.orderProducts.removeIf(r -> p.id.equals(r.pid));
        } else {
            // the garment no longer lists the annex
            OrderProduct garment = s.orderProduct(p.pid);
            List<Map<String, Object>> annexes = desc(garment.annexDesc);
            annexes.removeIf(a -> p.productId.equals(String.valueOf(a.get("id"))));
            garment.annexDesc = GSON.toJson(annexes);
        }
        s.orderProducts.remove(p);
        reprice(s, o);
        return ok(null, "删除成功");
    }

    private static Reply finish(State s, Call c) {
        Order o = s.order(c.p("id"));
        if (o == null || o.canceled) {
            return fail(400, "订单不存在");
        }
        if (o.statusVal != Order.NEW) {
            return fail(400, "订单已完成入库");
        }
        List<OrderProduct> lines = s.lines(o.id);
        if (lines.isEmpty()) {
            return fail(400, "请先添加衣物");
        }
        s.setStatus(o, Order.RECEIVED, c.session.worker.name);
        for (OrderProduct p : lines) {
            s.setStatus(p, OrderProduct.RECEIVED, c.session.worker.name);
        }
        return ok(null, "入库成功");
    }

    private static Reply bindCode(State s, Call c) {
        OrderProduct p = s.orderProduct(c.p("id"));
        String code = c.p("bindCode");
        OrderProduct holder = s.orderProductByCode(code);
        if (p == null || code.isEmpty()) {
            return fail(400, "衣物不存在");
        }
        if (holder != null && holder != p) {
            return fail(400, "该标签已绑定其他衣物");
        }
        p.bindCode = code;
        return ok(null, "绑定成功");
    }

    private static Reply images(State s, Call c) {
        OrderProduct p = s.orderProduct(c.p("orderProId"));
        return p == null ? fail(400, "衣物不存在") : ok(p.images);
    }

    private static Reply addImages(State s, Call c) {
        OrderProduct p = s.orderProduct(c.p("orderProId"));
        if (p == null) {
            return fail(400, "衣物不存在");
        }
        for (Map<String, Object> img : desc(c.p("imgs"))) {
            State.Image i = new State.Image();
            i.id = s.nextId();
            i.orderProId = p.id;
            i.cameraImg = "http://img.laundry-cloud.example/" + img.get("cameraImg");
            i.compressImg = i.cameraImg + "?imageView2/2/w/200";
            i.createTime = s.now();
            p.images.add(i);
        }
        return ok(null, "保存成功");
    }

    private static Reply deleteImage(State s, Call c) {
        for (OrderProduct p : s.orderProducts) {
            if (p.images.removeIf(i -> i.id.equals(c.p("id")))) {
                return ok(null, "删除成功");
            }
        }
        return fail(400, "图片不存在");
    }

    // ---- catalog ----

    /** AddClothingItem entries; products carry the member's card discount on order. */
    private static List<Map<String, Object>> entries(List<Item> items, State s, Order order) {
        int discount = order == null ? 100 : s.discount(s.member(order.userId));
        List<Map<String, Object>> list = new ArrayList<>();
        for (Item i : items) {
            list.add(obj("id", i.id, "name", i.name, "code", i.code, "firstWord", i.firstWord, "sortNo", i.sortNo,
                    "businessId", i.businessId == null ? i.id : i.businessId, "typeId", i.typeId, "price", i.price,
                    "saleType", i.saleType, "saleTypeText", i.saleTypeText, "unit", i.unit, "unitText", i.unitText,
                    "isCustomNum", i.isCustomNum, "discount", discount, "saleDiscount", discount));
        }
        return list;
    }

    private static Reply children(State s, String parentId, Order order) {
        Item parent = s.catalogItem(parentId);
        return parent == null ? fail(400, "分类不存在") : ok(entries(parent.items, s, order));
    }

    /** A paged dictionary (data is the page's array), filtered by keywords on name or first letters. */
    private static Reply dictionary(State s, List<Item> items, Call c) {
        String key = c.p("keywords").toUpperCase();
        List<Item> found = new ArrayList<>();
        for (Item i : items) {
            if (i.name.contains(key) || i.firstWord != null && i.firstWord.startsWith(key)) {
                found.add(i);
            }
        }
        return ok(State.page(entries(found, s, null), c.p("pageNum"), c.p("pageSize")).get("list"));
    }
}
