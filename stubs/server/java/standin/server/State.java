// Stand-in for the laundry cash register's backend (not available here): its in-memory state,
// loaded from a plain JSON seed on the class path.
package standin.server;

import com.google.gson.Gson;

import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

public class State {

    public Merchant merchant;
    public List<Store> stores = new ArrayList<>();
    public List<Machine> machines = new ArrayList<>();
    public List<Worker> workers = new ArrayList<>();
    /** accessToken → session; never seeded. */
    public transient Map<String, Session> sessions = new HashMap<>();

    // Ids are numeric strings (Gson reads them into the beans' int fields too); money is fen; times epoch millis.
    // ---- members ----
    public List<Group> groups = new ArrayList<>();
    public List<Tag> tags = new ArrayList<>();
    public List<CardLevel> cardLevels = new ArrayList<>();
    public List<RechargeRule> rechargeRules = new ArrayList<>();
    public List<CouponTemplate> couponTemplates = new ArrayList<>();
    public List<Member> members = new ArrayList<>();
    /** Physical member cards not yet bound to anyone (what a reader may present). */
    public List<Card> cardStock = new ArrayList<>();
    // ---- catalog and dictionaries ----
    /** businesses → types → products → services, each level in its parent's items; ids unique over the tree. */
    public List<Item> businesses = new ArrayList<>();
    public List<Item> addServices = new ArrayList<>();
    public List<Item> annexes = new ArrayList<>();
    public List<Item> colors = new ArrayList<>();
    public List<Item> flaws = new ArrayList<>();
    public List<Item> effects = new ArrayList<>();
    public List<Item> brands = new ArrayList<>();
    public List<Item> factories = new ArrayList<>();
    /** ORDER_SEND_MODE: val 1 self-pickup, 2 delivery. */
    public List<Dict> sendModes = new ArrayList<>();
    /** val = the payMethod the refund goes back by. */
    public List<Dict> refundMethods = new ArrayList<>();
    /** 1 WeChat, 2 cash, 3 balance, 4 Alipay, 5 UnionPay, 6 other, 11 U-pay card. */
    public List<Dict> payMethods = new ArrayList<>();
    /** Order statusVal; 10/20/30/40 are the order list's filter codes (arrays.xml orderNameId). */
    public List<Dict> orderStatuses = new ArrayList<>();
    /** Garment statusVal; 34 rewashed, 60/19/25 may be reworked after packing, 51 shown green. */
    public List<Dict> garmentStatuses = new ArrayList<>();
    public List<Dict> batchInStatuses = new ArrayList<>();
    public List<Dict> batchOutStatuses = new ArrayList<>();
    public List<CarriageRule> carriageRules = new ArrayList<>();
    public List<ServiceTime> serviceTimes = new ArrayList<>();
    public PayConfig payConfig;
    // ---- orders, garments, logistics, money ----
    public List<Order> orders = new ArrayList<>();
    /** Garment and annex rows of all orders. */
    public List<OrderProduct> orderProducts = new ArrayList<>();
    public List<BatchIn> batchIns = new ArrayList<>();
    public List<BatchOut> batchOuts = new ArrayList<>();
    public List<Trade> trades = new ArrayList<>();
    public List<RefundAudit> refundAudits = new ArrayList<>();
    public List<Express> expresses = new ArrayList<>();
    /** Last id and last number handed out (seed ids stay below them). */
    public int idSeq;
    public int noSeq;
    /** The seed's "today": load() moves every seeded time by whole days so that this day is today. */
    public long seedNow;

    public static class Merchant {
        public String name;
        public String logoPath;
        public String mainInfo;
    }

    public static class Store {
        public String id;
        public String name;
        public String regionalDesc;
        public String addrDesc;
        public long createTime;
    }

    public static class Machine {
        public String serialNum;
        public boolean activated;
        /** Issued by mac/cashier/sign; null until then (the client signs with "" meanwhile). */
        public String appSecret;
    }

    public static class Worker {
        public String id;
        public String account;
        /** md5(plain password), lower-case hex. */
        public String md5pwd;
        /** The text stored on the worker's staff card. */
        public String rfidSecret;
        public String name;
        public String phone;
        public String imgPath;
        public String storeId;
        /** Menu codes as in the app's Constant (mac.client, mac.order, ...). */
        public List<String> menus = new ArrayList<>();
    }

    public static class Session {
        public final String token;
        public final Worker worker;

        Session(String token, Worker worker) {
            this.token = token;
            this.worker = worker;
        }
    }

    // ---- members ----

    public static class Group {
        public String id;
        public String name;
    }

    public static class Tag {
        public String id;
        public String name;
    }

    public static class CardLevel {
        public String id;
        public String name;
        public int level;
        /** Percent of the price paid (90 = 9折); discountDesc is the text the app shows. */
        public int discount = 100;
        public String discountDesc;
        public String rights;
        public boolean def;
    }

    /** RechargeBean's fields; couponId names the template given isSendCoupon. */
    public static class RechargeRule {
        public String id;
        public String name;
        public int amount, giftAmount, giftPoint, couponCnt;
        public boolean isSendAmt, isSendPoint, isSendCard, isSendCoupon;
        public String cardId, cardName, couponId, rights;
    }

    public static class CouponTemplate {
        public String id;
        public String name;
        public String couponRuleName;
        public String type;
        /** amount off, once the order reaches fullAmount (0 = no threshold). */
        public int amount, fullAmount;
        public int validDays;
    }

    public static class Member {
        public String id;
        public String name;
        public String phone;
        /** 0 未知, 1 男, 2 女; UserInfoBean shows the text (sexText), other beans the code. */
        public int sex;
        /** yyyy-MM-dd or "". */
        public String birthday = "";
        public String headimgPath = "";
        public long createTime;
        public int balance, point;
        public String groupId;
        public List<String> tagIds = new ArrayList<>();
        /** null: no member card. */
        public Card card;
        /** The group (union) U-pay card; null if none. */
        public UPayCard uPayCard;
        public List<MemberCoupon> coupons = new ArrayList<>();
        public List<Address> addresses = new ArrayList<>();

        public String sexText() {
            return sex == 1 ? "男" : sex == 2 ? "女" : "未知";
        }
    }

    /** A member card: its level, and the RFID card bound to it (rfidNo/rfidSecret null while unbound). */
    public static class Card {
        public String cardNo;
        public String levelId;
        public String rfidNo;
        public String rfidSecret;
        /** For manual binding by rfidNo (cardStock). */
        public String checkCode;
        public boolean isBinding;
        /** Reported lost / voided. */
        public boolean lost;
    }

    /** PayInfoBean.uPayCard's fields; name is the member's unionInfo name. */
    public static class UPayCard {
        public String name;
        public int balance;
        /** Percent of the price charged to the card. */
        public int payRatio = 100;
        public int useCoupon, isEnable = 1, timeEnable = 1;
        public String userCardRelId, rfidId;
    }

    /** A coupon given to a member; id is the relId the app sends. */
    public static class MemberCoupon {
        public String id;
        public String couponId;
        /** 0 unused, 1 used. */
        public int useStatus;
        public long timeStart, timeEnd, usedTime;
        public String orderId;
    }

    /** AddressList's fields. */
    public static class Address {
        public String id;
        public String userId;
        public String name, phone;
        public int sex;
        public int regionalId;
        public String regionalDesc, detail, longitude, latitude;
        /** 1 = the default address. */
        public int def;
    }

    // ---- catalog and dictionaries ----

    /** AddClothingItem's fields: a business, type, product, service or any catalog list entry. */
    public static class Item {
        public String id;
        public String name;
        public String code, firstWord;
        public int sortNo;
        /** Parents, filled at load for the tree's lower levels. */
        public String businessId, typeId, productId;
        /** fen (services, add-services). */
        public int price;
        public int saleType = 1;
        public String saleTypeText, unit, unitText;
        public int isCustomNum;
        public List<Item> items = new ArrayList<>();
    }

    /** A dictionary entry (SendModeBean, RefundMethodBean, ClothingStateBean, paySignList, ...). */
    public static class Dict {
        public String id;
        public String val;
        public String name, text, showText;
        public int sortNo;
        public int dicKeyId;
    }

    /** MercCityBean's fields; type "SELF" or "SF". */
    public static class CarriageRule {
        public String type;
        public int isCarriage, takeCarriage, sendCarriage, freeCarriageAmt;
    }

    public static class ServiceTime {
        public String id;
        public String type;
        /** e.g. "09:00-12:00". */
        public String time;
    }

    /** The store's payment options (PayInfoBean's isEnable* flags, paySignList, otherRecharge). */
    public static class PayConfig {
        public boolean isEnableCash, isEnableWx, isEnableAli, isEnableUnion, isEnableOther;
        public int otherRecharge;
        public List<Dict> paySignList = new ArrayList<>();
    }

    // ---- orders, garments, logistics, money ----

    /** One step of an order's or a garment's history (QuiryDetailBean.StatusListBean). */
    public static class Status {
        public int statusVal;
        public String statusText, workName;
        public long createTime;
    }

    /** orderPrice, paymentPrice and payablePrice are computed (see the methods below). */
    public static class Order {
        /** statusVal (orderStatuses). */
        static final int NEW = 0, RECEIVED = 10, WASHING = 20, READY = 30, COMPLETED = 40, CANCELED = 50;

        public String id, orderNo, userId, storeId;
        public long createTime;
        public int createCnt;
        /** 1 urgent, 0 normal. */
        public int priority;
        /** 1 dropped off at the store, 2 collected from home. */
        public int takeMode = 1;
        /** 1 self-pickup, 2 delivery. */
        public int sendMode = 1;
        public int pricingMode = 1;
        public String takeDate = "", takeTimeStart, takeTimeEnd, sendDate = "";
        /** Copies of the member's addresses chosen at ordering; null when not used. */
        public Address takeAddress, sendAddress;
        /** "SELF" or "SF" (carriageRules). */
        public String takeExpressType = "SELF", sendExpressType = "SELF", takeExpressNo, sendExpressNo;
        public String remark = "", userRemark = "";
        public int statusVal;
        public String statusText;
        /** 0 unpaid, 1 paid. */
        public int payStatus;
        public int paidPrice;
        /** The price set by modifyPrice (replaces orderPrice + carriage); null: not modified. */
        public Integer modifyPrice;
        public String couponRelId;
        public int couponAmt, takeCarriage, sendCarriage;
        /** 0 none, 1 full, 2 partial. */
        public int refundStatus;
        public int refundPrice;
        public String factoryTransNo, storeShelfNo;
        public boolean canceled;
        /** Held by a pending QR payment until paid or unlockOrder. */
        public boolean locked;
        public List<Status> statusList = new ArrayList<>();

        public String payText() {
            return payStatus == 1 ? "已支付" : "未支付";
        }

        public String takeModeText() {
            return takeMode == 2 ? "上门取件" : "到店收衣";
        }
    }

    /** A garment (type 1) or annex (type 2, pid = its garment) row of an order. */
    public static class OrderProduct {
        /** statusVal (garmentStatuses). */
        static final int RECEIVED = 10, AT_SHOP = 19, SENT = 20, PASSED = 25, WASHING = 30, REWASHED = 34, SHELVED = 60,
                PICKED_UP = 70;

        public String id, orderId;
        public String pid;
        public int type = 1;
        /** Position in the order (1-based) and the client's sortNo. */
        public int no, sortNo;
        public String businessId, mercBusinessId, businessName, proTypeId;
        public String productId, productName, proServiceId, brandId, brandName;
        /** An annex row has no service: empty. */
        public String serviceName = "";
        /** Hundredths: the app sends count × 100 (one piece = 100). */
        public int count = 100;
        /** serviceAmt service price, saleAmt = serviceAmt × count × discount (折后), addsrvAmt add-services, discount percent; subtotal = saleAmt + addsrvAmt unless typed. */
        public int saleAmt, serviceAmt, addsrvAmt, discount = 100;
        /** Price typed at the counter; null: not changed. */
        public Integer chgSubtotal;
        public int subtotal;
        /** JSON-array strings, kept as the app sent them. */
        public String colorDesc = "[]", flawDesc = "[]", effectDesc = "[]", annexDesc = "[]", addServiceDesc = "[]";
        /** scanCode unique over all rows; bindCode an RFID tag or wash-label code. */
        public String scanCode, bindCode;
        public int statusVal;
        public String statusText, statusWorkName;
        public long statusTime, createTime;
        public String storeShelfNo;
        /** Conveyor number at the factory. */
        public int tranNum;
        public String factoryId;
        public int isPackaged, hasRefund, isStockOut;
        /** 1: arrived back at the store from the factory. */
        public int storeStatus;
        /** The batch-in (bag to the factory) and batch-out (back to the store) it is in; null if none. */
        public String batchInId, batchOutId;
        public List<Image> images = new ArrayList<>();
        public List<Status> statusList = new ArrayList<>();

        /** Back at the store from the factory: arrived, passed QC or shelved. */
        public boolean atStore() {
            return statusVal == AT_SHOP || statusVal == PASSED || statusVal == SHELVED;
        }
    }

    /** ProductRelImgBean's fields. */
    public static class Image {
        public String id, orderProId, cameraImg, compressImg;
        public long createTime;
    }

    /** A bag of garments to the factory; its rows are the OrderProducts with this batchInId. */
    public static class BatchIn {
        public String id, code, storeId, factoryId;
        /** batchInStatuses. */
        public int status;
        /** 0 open, 1 sealed. */
        public int isFinish;
        public long createTime, logisticsWorkTime, storeWorkTime, factoryWorkTime;
        public String logisticsWorkName, logisticsWorkPhone;
    }

    /** A factory's bag back to the store; its rows are the OrderProducts with this batchOutId. */
    public static class BatchOut {
        public String id, code, storeId, factoryId;
        /** batchOutStatuses. */
        public int status;
        /** 1: every row confirmed at the store. */
        public int isFinish;
        public long createTime, factoryWorkTime;
        public String remark = "";
    }

    public static class Trade {
        public String seq;
        /** "pay", "recharge" or "refund". */
        public String kind;
        public String orderId, userId;
        public int payMethod;
        public int amount, giftAmount;
        /** Of a pay trade: how much has been refunded from it. */
        public int refundAmount;
        /** -1 failed, 0 pending, 1 done. */
        public int status;
        public String codeUrl;
        public long tradeTime;
        public String workerId, remark;
        /** Of a pending code/QR trade: when it settles by itself (0: the payer has not been asked yet). */
        public long settleAt;
        /** Of a pending order payment: the member balance and U-pay card part it also takes. */
        public int balanceUse, cardUse;
        /** Of a recharge: the plan applied (withActive=1), null for a loose amount. */
        public String ruleId;
    }

    /** A garment refund awaiting or past audit. */
    public static class RefundAudit {
        public String id, orderId;
        public List<String> orderProIds = new ArrayList<>();
        public int amount, payMethod;
        public String remark;
        /** 0 pending, 1 approved, 2 refused. */
        public int auditStatus;
        public long createTime;
        public String workerId;
    }

    public static class Express {
        public String expressNo, orderId;
        public String type = "SF";
        public int parcelCnt;
        public String weight;
        public long createTime;
    }

    static State load(String resource) {
        try (Reader in = new InputStreamReader(State.class.getClassLoader().getResourceAsStream(resource),
                StandardCharsets.UTF_8)) {
            State state = new Gson().fromJson(in, State.class);
            state.linkCatalog();
            state.rebase();
            return state;
        } catch (Exception e) {
            throw new IllegalStateException("cannot read seed " + resource, e);
        }
    }

    public Machine machine(String serialNum) {
        for (Machine m : machines) {
            if (m.serialNum.equals(serialNum)) {
                return m;
            }
        }
        return null;
    }

    public Store store(String id) {
        for (Store s : stores) {
            if (s.id.equals(id)) {
                return s;
            }
        }
        return null;
    }

    public Worker workerByAccount(String account) {
        for (Worker w : workers) {
            if (w.account.equals(account)) {
                return w;
            }
        }
        return null;
    }

    public Worker workerByCard(String rfidSecret) {
        for (Worker w : workers) {
            if (w.rfidSecret != null && w.rfidSecret.equals(rfidSecret)) {
                return w;
            }
        }
        return null;
    }

    // ---- shared helpers for the domain files ----

    static <T> T find(List<T> list, Predicate<T> p) {
        for (T t : list) {
            if (p.test(t)) {
                return t;
            }
        }
        return null;
    }

    static <T> List<T> filter(List<T> list, Predicate<T> p) {
        List<T> out = new ArrayList<>();
        for (T t : list) {
            if (p.test(t)) {
                out.add(t);
            }
        }
        return out;
    }

    public long now() {
        return System.currentTimeMillis();
    }

    /** A new id, unique over every kind of entity. */
    public String nextId() {
        return String.valueOf(++idSeq);
    }

    /** A new unique number: orderNo "XD", garment/annex scanCode "YW"/"PJ", bag code "RC", trade seq "JY", express "SF". */
    public String nextNo(String prefix) {
        return prefix + String.format("%06d", ++noSeq);
    }

    /** PageHelper-style {list, pages, total} of one page (pageNum 1-based; "" gives page 1 of 10). */
    public static Map<String, Object> page(List<?> all, String pageNum, String pageSize) {
        int num = pageNum.isEmpty() ? 1 : Integer.parseInt(pageNum);
        int size = pageSize.isEmpty() ? 10 : Integer.parseInt(pageSize);
        int from = Math.min(all.size(), (num - 1) * size);
        Map<String, Object> page = new LinkedHashMap<>();
        page.put("list", new ArrayList<>(all.subList(from, Math.min(all.size(), from + size))));
        page.put("pages", (all.size() + size - 1) / size);
        page.put("total", all.size());
        return page;
    }

    /** The text of code val in a dictionary, "" if it has none. */
    public static String text(List<Dict> dict, int val) {
        Dict d = find(dict, e -> e.val.equals(String.valueOf(val)));
        return d == null ? "" : d.text;
    }

    /** Moves an order to status val (orderStatuses) and records the step. */
    public void setStatus(Order o, int val, String workName) {
        o.statusVal = val;
        o.statusText = text(orderStatuses, val);
        o.statusList.add(step(val, o.statusText, workName));
    }

    /** Moves a garment or annex to status val (garmentStatuses) and records the step. */
    public void setStatus(OrderProduct p, int val, String workName) {
        p.statusVal = val;
        p.statusText = text(garmentStatuses, val);
        p.statusWorkName = workName;
        p.statusTime = now();
        p.statusList.add(step(val, p.statusText, workName));
    }

    Status step(int val, String text, String workName) {
        Status s = new Status();
        s.statusVal = val;
        s.statusText = text;
        s.workName = workName;
        s.createTime = now();
        return s;
    }

    // members

    public Member member(String id) {
        return find(members, m -> m.id.equals(id));
    }

    public Member memberByPhone(String phone) {
        return find(members, m -> m.phone.equals(phone));
    }

    /** queryByKey: a phone, or the member card number or RFID card number of a card not reported lost. */
    public Member memberByKey(String key) {
        return find(members, m -> m.phone.equals(key)
                || m.card != null && !m.card.lost && (key.equals(m.card.cardNo) || key.equals(m.card.rfidNo)));
    }

    /** The member whose bound, not lost card holds this secret. */
    public Member memberByCard(String rfidSecret) {
        return find(members, m -> m.card != null && m.card.isBinding && !m.card.lost
                && rfidSecret.equals(m.card.rfidSecret));
    }

    /** A member's coupon by relId. */
    public MemberCoupon memberCoupon(String relId) {
        for (Member m : members) {
            MemberCoupon c = find(m.coupons, e -> e.id.equals(relId));
            if (c != null) {
                return c;
            }
        }
        return null;
    }

    public Group group(String id) {
        return find(groups, g -> g.id.equals(id));
    }

    public Tag tag(String id) {
        return find(tags, t -> t.id.equals(id));
    }

    public CardLevel cardLevel(String id) {
        return find(cardLevels, l -> l.id.equals(id));
    }

    /** The level of the member's card; null without a card. */
    public CardLevel cardLevel(Member m) {
        return m.card == null ? null : cardLevel(m.card.levelId);
    }

    /** The member's card discount, percent of the price paid. */
    public int discount(Member m) {
        CardLevel level = cardLevel(m);
        return level == null ? 100 : level.discount;
    }

    public RechargeRule rechargeRule(String id) {
        return find(rechargeRules, r -> r.id.equals(id));
    }

    public CouponTemplate couponTemplate(String id) {
        return find(couponTemplates, c -> c.id.equals(id));
    }

    // catalog

    /** Any catalog entry by id: a business, type, product or service. */
    public Item catalogItem(String id) {
        return catalogItem(businesses, id);
    }

    private static Item catalogItem(List<Item> items, String id) {
        for (Item i : items) {
            Item found = i.id.equals(id) ? i : catalogItem(i.items, id);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    public Item factory(String id) {
        return find(factories, f -> f.id.equals(id));
    }

    /** "" for no factory. */
    public String factoryName(String id) {
        Item f = factory(id);
        return f == null ? "" : f.name;
    }

    // orders and garments

    public Order order(String id) {
        return find(orders, o -> o.id.equals(id));
    }

    public Order orderByNo(String orderNo) {
        return find(orders, o -> o.orderNo.equals(orderNo));
    }

    /** An order's garment and annex rows. */
    public List<OrderProduct> lines(String orderId) {
        return filter(orderProducts, p -> p.orderId.equals(orderId));
    }

    /** An order's garment rows (no annexes). */
    public List<OrderProduct> garments(Order o) {
        return filter(lines(o.id), p -> p.type == 1);
    }

    public List<OrderProduct> annexesOf(String garmentId) {
        return filter(orderProducts, p -> garmentId.equals(p.pid));
    }

    public OrderProduct orderProduct(String id) {
        return find(orderProducts, p -> p.id.equals(id));
    }

    /** A row by its scanCode or bindCode. */
    public OrderProduct orderProductByCode(String code) {
        return code.isEmpty() ? null : find(orderProducts, p -> code.equals(p.scanCode) || code.equals(p.bindCode));
    }

    /** Σ of the order's row subtotals. */
    public int orderPrice(Order o) {
        int sum = 0;
        for (OrderProduct p : lines(o.id)) {
            sum += p.subtotal;
        }
        return sum;
    }

    /** The price after carriage, or the modified price. */
    public int paymentPrice(Order o) {
        return o.modifyPrice != null ? o.modifyPrice : orderPrice(o) + o.takeCarriage + o.sendCarriage;
    }

    /** What the customer pays: paymentPrice less the coupon. */
    public int payablePrice(Order o) {
        return Math.max(0, paymentPrice(o) - o.couponAmt);
    }

    // logistics and money

    public BatchIn batchIn(String id) {
        return find(batchIns, b -> b.id.equals(id));
    }

    public BatchIn batchInByCode(String code) {
        return find(batchIns, b -> b.code.equals(code));
    }

    public BatchOut batchOut(String id) {
        return find(batchOuts, b -> b.id.equals(id));
    }

    public BatchOut batchOutByCode(String code) {
        return find(batchOuts, b -> b.code.equals(code));
    }

    public Trade trade(String seq) {
        return find(trades, t -> t.seq.equals(seq));
    }

    /** Records a new trade (status pending) and returns it. */
    public Trade addTrade(String kind, String orderId, String userId, int method, int amount, String workerId) {
        Trade t = new Trade();
        t.seq = nextNo("JY");
        t.kind = kind;
        t.orderId = orderId;
        t.userId = userId;
        t.payMethod = method;
        t.amount = amount;
        t.tradeTime = now();
        t.workerId = workerId;
        trades.add(t);
        return t;
    }

    // ---- loading ----

    private void linkCatalog() {
        for (Item b : businesses) {
            for (Item t : b.items) {
                t.businessId = b.id;
                for (Item p : t.items) {
                    p.businessId = b.id;
                    p.typeId = t.id;
                    for (Item s : p.items) {
                        s.businessId = b.id;
                        s.typeId = t.id;
                        s.productId = p.id;
                    }
                }
            }
        }
    }

    /** Moves seeded times (and date strings) by whole days so that the seed's day is today. */
    private void rebase() {
        ZoneId zone = ZoneId.systemDefault();
        long days = seedNow == 0 ? 0
                : ChronoUnit.DAYS.between(Instant.ofEpochMilli(seedNow).atZone(zone).toLocalDate(), LocalDate.now(zone));
        long offsetMillis = days * 24 * 3600 * 1000;
        seedNow = shift(seedNow, offsetMillis);
        for (Member m : members) {
            m.createTime = shift(m.createTime, offsetMillis);
            for (MemberCoupon c : m.coupons) {
                c.timeStart = shift(c.timeStart, offsetMillis);
                c.timeEnd = shift(c.timeEnd, offsetMillis);
                c.usedTime = shift(c.usedTime, offsetMillis);
            }
        }
        for (Order o : orders) {
            o.createTime = shift(o.createTime, offsetMillis);
            o.takeDate = shiftDate(o.takeDate, days);
            o.sendDate = shiftDate(o.sendDate, days);
            shift(o.statusList, offsetMillis);
        }
        for (OrderProduct p : orderProducts) {
            p.createTime = shift(p.createTime, offsetMillis);
            p.statusTime = shift(p.statusTime, offsetMillis);
            shift(p.statusList, offsetMillis);
            for (Image i : p.images) {
                i.createTime = shift(i.createTime, offsetMillis);
            }
        }
        for (BatchIn b : batchIns) {
            b.createTime = shift(b.createTime, offsetMillis);
            b.logisticsWorkTime = shift(b.logisticsWorkTime, offsetMillis);
            b.storeWorkTime = shift(b.storeWorkTime, offsetMillis);
            b.factoryWorkTime = shift(b.factoryWorkTime, offsetMillis);
        }
        for (BatchOut b : batchOuts) {
            b.createTime = shift(b.createTime, offsetMillis);
            b.factoryWorkTime = shift(b.factoryWorkTime, offsetMillis);
        }
        for (Trade t : trades) {
            t.tradeTime = shift(t.tradeTime, offsetMillis);
        }
        for (RefundAudit a : refundAudits) {
            a.createTime = shift(a.createTime, offsetMillis);
        }
        for (Express e : expresses) {
            e.createTime = shift(e.createTime, offsetMillis);
        }
    }

    private static long shift(long time, long offsetMillis) {
        return time == 0 ? 0 : time + offsetMillis;
    }

    private static void shift(List<Status> steps, long offsetMillis) {
        for (Status s : steps) {
            s.createTime = shift(s.createTime, offsetMillis);
        }
    }

    private static String shiftDate(String date, long days) {
        return date == null || date.isEmpty() ? date : LocalDate.parse(date).plusDays(days).toString();
    }
}
