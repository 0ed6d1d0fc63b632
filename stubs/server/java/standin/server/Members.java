// Stand-in for the laundry cash register's backend: members, cards, groups, levels, tags, coupons, addresses, trade and recharge records.
package standin.server;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

import standin.server.BackendStandIn.Call;
import standin.server.BackendStandIn.Guard;
import standin.server.BackendStandIn.Reply;

import static standin.server.BackendStandIn.fail;
import static standin.server.BackendStandIn.obj;
import static standin.server.BackendStandIn.ok;

final class Members {

    private Members() {
    }

    static void register(BackendStandIn s) {
        s.route(Guard.AUTH, "mac/userInfo/queryByKey", c -> queryByKey(s.state, c));
        s.route(Guard.AUTH, "mac/userInfo/info", c -> info(s.state, c));
        s.route(Guard.AUTH, "mac/userInfo/detail", c -> detail(s.state, c));
        s.route(Guard.AUTH, "mac/userInfo/add", c -> add(s.state, c));
        s.route(Guard.AUTH, "mac/userInfo/list", c -> list(s.state, c));
        s.route(Guard.AUTH, "mac/userInfo/updateName", c -> updateName(s.state, c));
        s.route(Guard.AUTH, "mac/userInfo/updateSex", c -> updateSex(s.state, c));
        s.route(Guard.AUTH, "mac/userInfo/updateBirthday", c -> updateBirthday(s.state, c));
        s.route(Guard.AUTH, "mac/userInfo/updateTag", c -> updateTag(s.state, c));
        s.route(Guard.AUTH, "mac/userTag/list", c -> userTags(s.state, c));
        s.route(Guard.AUTH, "mac/userTag/all", c -> allTags(s.state));
        s.route(Guard.AUTH, "mac/userGroup/list", c -> groups(s.state, c));
        s.route(Guard.AUTH, "mac/userGroup/sideCnt", c -> sideCnt(s.state));
        s.route(Guard.AUTH, "mac/userGroup/add", c -> addGroup(s.state, c));
        s.route(Guard.AUTH, "mac/userGroupRel/add", c -> setGroup(s.state, c));
        s.route(Guard.AUTH, "mac/userCard/listForSelect", c -> ok(obj("list", s.state.cardLevels)));
        s.route(Guard.AUTH, "mac/rfid/user", c -> cardUser(s.state, c));
        s.route(Guard.AUTH, "mac/rfid/user/binding", c -> bindCard(s.state, c));
        s.route(Guard.AUTH, "mac/rfid/user/manual/binding", c -> bindByCode(s.state, c));
        s.route(Guard.AUTH, "mac/rfid/user/unbundling", c -> unbind(s.state, c));
        s.route(Guard.AUTH, "mac/rfid/user/cancel", c -> reportLoss(s.state, c));
        s.route(Guard.AUTH, "mac/userAddress/list", c -> addresses(s.state, c));
        s.route(Guard.AUTH, "mac/userAddress/add", c -> saveAddress(s.state, c, false));
        s.route(Guard.AUTH, "mac/userAddress/update", c -> saveAddress(s.state, c, true));
        s.route(Guard.AUTH, "mac/userAddress/delete", c -> deleteAddress(s.state, c));
        s.route(Guard.AUTH, "mac/userAddress/updateDefault", c -> defaultAddress(s.state, c));
        s.route(Guard.AUTH, "mac/couponInfo/userList", c -> coupons(s.state, c));
        s.route(Guard.AUTH, "mac/tradeOrder/list", c -> trades(s.state, c));
        s.route(Guard.AUTH, "mac/userRecharge/list", c -> recharges(s.state, c));
    }

    // ---- JSON of the app's beans ----

    /** UserInfoBean.UserBean's fields (ClothginQuiryBean.UserBean reads the same). */
    static Map<String, Object> userBean(State s, State.Member m) {
        Object card = null;
        if (m.card != null) {
            State.CardLevel level = s.cardLevel(m);
            card = obj("no", m.card.cardNo, "isBinding", m.card.isBinding, "rfidNo", m.card.rfidNo,
                    "info", level == null ? obj() : obj("name", level.name, "level", String.valueOf(level.level),
                            "discount", level.discountDesc));
        }
        List<Object> tagList = new ArrayList<>();
        for (String id : m.tagIds) {
            State.Tag t = s.tag(id);
            if (t != null) {
                tagList.add(obj("userTag", obj("id", t.id, "name", t.name)));
            }
        }
        State.Group g = s.group(m.groupId);
        int couponCnt = 0;
        for (State.MemberCoupon c : m.coupons) {
            couponCnt += usable(s, c) ? 1 : 0;
        }
        return obj("info", obj("id", m.id, "name", m.name, "phone", m.phone, "sex", m.sexText(),
                        "headimgPath", m.headimgPath, "createTime", m.createTime, "verifyPhone", m.phone.isEmpty() ? 0 : 1),
                "card", card,
                "ext", obj("balance", m.balance, "point", m.point, "birthday", m.birthday),
                "group", g == null ? obj("id", -1, "name", "默认分组") : obj("id", g.id, "name", g.name),
                "unionInfo", m.uPayCard == null ? null : obj("name", m.uPayCard.name),
                "tagList", tagList,
                "couponCnt", String.valueOf(couponCnt));
    }

    /** An order's userInfo (StockinBean and QuiryDetailBean). */
    static Map<String, Object> orderUser(State s, State.Member m) {
        State.CardLevel level = s.cardLevel(m);
        return obj("id", m.id, "name", m.name, "phone", m.phone, "sex", m.sex, "headimgPath", m.headimgPath,
                "balance", m.balance, "point", m.point, "status", 1,
                "cardNo", m.card == null ? null : m.card.cardNo, "rfidNo", m.card == null ? null : m.card.rfidNo,
                "cardName", level == null ? null : level.name, "cardDiscount", s.discount(m), "discountType", 1,
                "discountDesc", level == null ? null : level.discountDesc,
                "unionName", m.uPayCard == null ? null : m.uPayCard.name);
    }

    private static boolean usable(State s, State.MemberCoupon c) {
        return c.useStatus == 0 && c.timeEnd > s.now();
    }

    /** A member's coupon with Coupons' fields (id is the relId). */
    static Map<String, Object> coupon(State s, State.Member m, State.MemberCoupon c) {
        State.CouponTemplate t = s.couponTemplate(c.couponId);
        boolean overdue = c.useStatus == 0 && c.timeEnd <= s.now();
        return obj("id", c.id, "couponId", c.couponId, "userId", m.id, "name", t.name,
                "couponRuleName", t.couponRuleName, "type", t.type, "amount", t.amount, "fullAmount", t.fullAmount,
                "timeStart", c.timeStart, "timeEnd", c.timeEnd, "usedTime", c.usedTime, "orderId", c.orderId,
                "useStatus", c.useStatus, "isOverdue", overdue ? 1 : 0, "enableUse", usable(s, c) ? 1 : 0,
                "useStatusText", c.useStatus == 1 ? "已使用" : overdue ? "已过期" : "未使用");
    }

    // ---- members ----

    /** A member by phone, or by the number of a card that is not lost. */
    private static State.Member byKey(State s, String key) {
        return key.isEmpty() ? null : s.memberByKey(key);
    }

    private static Reply queryByKey(State s, Call c) {
        State.Member m = byKey(s, c.p("key"));
        return ok(m == null ? null : obj("user", userBean(s, m)));
    }

    /** Pick-up lookup: a phone, card number or order number. */
    private static Reply info(State s, Call c) {
        String key = c.p("searchValue");
        State.Member m = byKey(s, key);
        State.Order o = m == null ? s.orderByNo(key) : null;
        if (o != null) {
            m = s.member(o.userId);
        }
        return ok(m == null ? null : obj("user", userBean(s, m)));
    }

    private static Reply detail(State s, Call c) {
        State.Member m = s.member(c.p("id"));
        return m == null ? fail(400, "会员不存在") : ok(userBean(s, m));
    }

    private static Reply add(State s, Call c) {
        String phone = c.p("phone");
        if (!phone.matches("1\\d{10}")) {
            return fail(400, "手机号格式不正确");
        }
        if (s.memberByPhone(phone) != null) {
            return fail(400, "该手机号已注册会员");
        }
        if (c.p("name").isEmpty()) {
            return fail(400, "请输入会员姓名");
        }
        State.Member m = new State.Member();
        m.id = s.nextId();
        m.phone = phone;
        m.name = c.p("name");
        m.sex = c.p("sex").isEmpty() ? 0 : Integer.parseInt(c.p("sex"));
        m.birthday = c.p("birthday");
        m.createTime = s.now();
        // no group chosen (or -1): the default group, i.e. none
        m.groupId = s.group(c.p("groupId")) != null ? c.p("groupId") : null;
        State.CardLevel level = s.cardLevel(c.p("cardId"));
        if (level != null) {
            m.card = new State.Card();
            m.card.cardNo = s.nextNo("88");
            m.card.levelId = level.id;
        }
        s.members.add(m);
        return ok(m.id, "创建会员成功");
    }

    private static Reply list(State s, Call c) {
        String groupId = c.p("groupId");
        String cardId = c.p("cardId");
        String key = c.p("searchValue").trim();
        List<Object> rows = new ArrayList<>();
        for (int i = s.members.size() - 1; i >= 0; i--) {
            State.Member m = s.members.get(i);
            boolean cardOk = m.card != null && !m.card.lost;
            if ((groupId.isEmpty() || groupId.equals(m.groupId) || groupId.equals("-1") && s.group(m.groupId) == null)
                    && (cardId.isEmpty() || m.card != null && cardId.equals(m.card.levelId))
                    && (key.isEmpty() || m.phone.contains(key) || m.name.contains(key)
                    || cardOk && (key.equals(m.card.cardNo) || key.equals(m.card.rfidNo)))) {
                rows.add(userBean(s, m));
            }
        }
        return ok(State.page(rows, c.p("pageNum"), c.p("pageSize")));
    }

    private static Reply updateName(State s, Call c) {
        State.Member m = s.member(c.p("id"));
        if (m == null || c.p("name").trim().isEmpty()) {
            return fail(400, m == null ? "会员不存在" : "请输入会员姓名");
        }
        m.name = c.p("name").trim();
        return ok(null, "修改成功");
    }

    private static Reply updateSex(State s, Call c) {
        State.Member m = s.member(c.p("id"));
        if (m == null || !c.p("sex").matches("[012]")) {
            return fail(400, m == null ? "会员不存在" : "性别不正确");
        }
        m.sex = Integer.parseInt(c.p("sex"));
        return ok(null, "修改成功");
    }

    private static Reply updateBirthday(State s, Call c) {
        State.Member m = s.member(c.p("id"));
        if (m == null) {
            return fail(400, "会员不存在");
        }
        try {
            if (LocalDate.parse(c.p("birthday")).isAfter(LocalDate.now())) {
                return fail(400, "生日不能晚于今天");
            }
        } catch (RuntimeException e) {
            return fail(400, "日期格式不正确");
        }
        m.birthday = c.p("birthday");
        return ok(null, "修改成功");
    }

    /** tags: JSON [{id, name}]; an entry without id (or with an unknown one) names a tag, created if new. */
    private static Reply updateTag(State s, Call c) {
        State.Member m = s.member(c.p("id"));
        if (m == null) {
            return fail(400, "会员不存在");
        }
        List<Map<String, String>> tags = new Gson().fromJson(c.p("tags"),
                new TypeToken<List<Map<String, String>>>() { }.getType());
        List<String> ids = new ArrayList<>();
        for (Map<String, String> e : tags) {
            String id = e.get("id") == null ? "" : e.get("id");
            State.Tag t = s.tag(id);
            if (t == null) {
                String name = e.get("name");
                t = State.find(s.tags, x -> x.name.equals(name));
            }
            if (t == null) {
                t = new State.Tag();
                t.id = s.nextId();
                t.name = e.get("name");
                s.tags.add(t);
            }
            if (!ids.contains(t.id)) {
                ids.add(t.id);
            }
        }
        m.tagIds = ids;
        return ok(null, "修改成功");
    }

    private static Map<String, Object> tag(State s, State.Tag t) {
        int cnt = 0;
        for (State.Member m : s.members) {
            cnt += m.tagIds.contains(t.id) ? 1 : 0;
        }
        return obj("id", t.id, "name", t.name, "cnt", String.valueOf(cnt));
    }

    private static Reply userTags(State s, Call c) {
        State.Member m = s.member(c.p("userId"));
        if (m == null) {
            return fail(400, "会员不存在");
        }
        List<Object> list = new ArrayList<>();
        for (String id : m.tagIds) {
            list.add(tag(s, s.tag(id)));
        }
        return ok(obj("list", list));
    }

    private static Reply allTags(State s) {
        List<Object> list = new ArrayList<>();
        for (State.Tag t : s.tags) {
            list.add(tag(s, t));
        }
        return ok(obj("list", list));
    }

    // ---- groups ----

    /** A plain array; a page of it when pageNum is sent. */
    private static Reply groups(State s, Call c) {
        return ok(c.p("pageNum").isEmpty() ? s.groups : State.page(s.groups, c.p("pageNum"), c.p("pageSize")).get("list"));
    }

    /** The side bar's fixed entries, with their counts: every member (id ""), and those in no group (id -1, 默认分组). */
    private static Reply sideCnt(State s) {
        int none = 0;
        for (State.Member m : s.members) {
            none += s.group(m.groupId) == null ? 1 : 0;
        }
        List<Object> side = new ArrayList<>();
        side.add(obj("id", "", "name", "全部会员", "cnt", s.members.size()));
        side.add(obj("id", "-1", "name", "默认分组", "cnt", none));
        return ok(side);
    }

    private static Reply addGroup(State s, Call c) {
        String name = c.p("name").trim();
        if (name.isEmpty()) {
            return fail(400, "请输入分组名称");
        }
        if (State.find(s.groups, g -> g.name.equals(name)) != null) {
            return fail(400, "分组名称已存在");
        }
        State.Group g = new State.Group();
        g.id = s.nextId();
        g.name = name;
        s.groups.add(g);
        return ok(g.id, "新建分组成功");
    }

    /** groupId -1: back to the default group (none). */
    private static Reply setGroup(State s, Call c) {
        State.Member m = s.member(c.p("userId"));
        boolean none = c.p("groupId").equals("-1");
        if (m == null || !none && s.group(c.p("groupId")) == null) {
            return fail(400, m == null ? "会员不存在" : "分组不存在");
        }
        m.groupId = none ? null : c.p("groupId");
        return ok(null, "修改成功");
    }

    // ---- member cards ----

    private static Reply cardUser(State s, Call c) {
        State.Member m = s.memberByCard(c.p("rfidSecret"));
        return m == null ? fail(400, "该卡未绑定会员或已挂失") : ok(obj("phone", m.phone));
    }

    private static Reply bindCard(State s, Call c) {
        String secret = c.p("rfidSecret");
        return bind(s, c.p("userId"), State.find(s.cardStock, k -> secret.equals(k.rfidSecret)),
                s.memberByCard(secret) != null ? "该卡已绑定其他会员" : "无效的会员卡");
    }

    private static Reply bindByCode(State s, Call c) {
        State.Card card = State.find(s.cardStock, k -> c.p("rfidNo").equals(k.rfidNo));
        if (card != null && !card.checkCode.equalsIgnoreCase(c.p("checkCode"))) {
            return fail(400, "验证码错误");
        }
        return bind(s, c.p("userId"), card, "卡号不存在或已被使用");
    }

    /** Moves an RFID card from the stock onto the member's card; data = its rfidNo. */
    private static Reply bind(State s, String userId, State.Card rfid, String notFound) {
        State.Member m = s.member(userId);
        if (m == null || m.card == null) {
            return fail(400, m == null ? "会员不存在" : "该会员没有会员卡");
        }
        if (rfid == null) {
            return fail(400, notFound);
        }
        if (m.card.isBinding) {
            return fail(400, "该会员已绑定会员卡，请先解绑");
        }
        s.cardStock.remove(rfid);
        m.card.rfidNo = rfid.rfidNo;
        m.card.rfidSecret = rfid.rfidSecret;
        m.card.checkCode = rfid.checkCode;
        m.card.isBinding = true;
        m.card.lost = false;
        return ok(rfid.rfidNo, "绑卡成功");
    }

    /** Unbinding gives the RFID card back to the stock. */
    private static Reply unbind(State s, Call c) {
        State.Member m = s.member(c.p("userId"));
        if (m == null || m.card == null || !m.card.isBinding) {
            return fail(400, "该会员未绑定会员卡");
        }
        State.Card rfid = new State.Card();
        rfid.rfidNo = m.card.rfidNo;
        rfid.rfidSecret = m.card.rfidSecret;
        rfid.checkCode = m.card.checkCode;
        s.cardStock.add(rfid);
        m.card.rfidNo = m.card.rfidSecret = m.card.checkCode = null;
        m.card.isBinding = false;
        return ok(null, "解绑成功");
    }

    /** A lost card is voided: it finds no one any more and can't be bound again. */
    private static Reply reportLoss(State s, Call c) {
        State.Member m = s.member(c.p("userId"));
        if (m == null || m.card == null || !m.card.isBinding) {
            return fail(400, "该会员未绑定会员卡");
        }
        m.card.lost = true;
        m.card.isBinding = false;
        return ok(null, "挂失成功");
    }

    // ---- addresses ----

    private static Reply addresses(State s, Call c) {
        State.Member m = s.member(c.p("userId"));
        return m == null ? fail(400, "会员不存在") : ok(m.addresses);
    }

    private static State.Address address(State s, String id) {
        for (State.Member m : s.members) {
            State.Address a = State.find(m.addresses, e -> e.id.equals(id));
            if (a != null) {
                return a;
            }
        }
        return null;
    }

    private static void makeDefault(State s, State.Address a) {
        for (State.Address e : s.member(a.userId).addresses) {
            e.def = e == a ? 1 : 0;
        }
    }

    private static Reply saveAddress(State s, Call c, boolean update) {
        State.Address a = update ? address(s, c.p("id")) : new State.Address();
        State.Member m = s.member(update && a != null ? a.userId : c.p("userId"));
        if (m == null || a == null) {
            return fail(400, m == null ? "会员不存在" : "地址不存在");
        }
        if (c.p("name").trim().isEmpty() || c.p("phone").trim().isEmpty() || c.p("regionalDesc").trim().isEmpty()
                || c.p("detail").trim().isEmpty()) {
            return fail(400, "请填写完整的联系人和地址");
        }
        if (!update) {
            a.id = s.nextId();
            a.userId = m.id;
            m.addresses.add(a);
        }
        a.name = c.p("name").trim();
        a.phone = c.p("phone").trim();
        a.sex = c.p("sex").matches("[012]") ? Integer.parseInt(c.p("sex")) : 0;
        a.regionalId = c.p("regionalId").matches("\\d+") ? Integer.parseInt(c.p("regionalId")) : 0;
        a.regionalDesc = c.p("regionalDesc").trim();
        a.detail = c.p("detail").trim();
        a.latitude = c.p("latitude");
        a.longitude = c.p("longitude");
        // the member's first address is the default whatever was asked
        if ("1".equals(c.p("def")) || m.addresses.size() == 1) {
            makeDefault(s, a);
        }
        return ok(a.id, update ? "修改地址成功" : "添加地址成功");
    }

    /** Deleting the default makes the next address the default. */
    private static Reply deleteAddress(State s, Call c) {
        State.Address a = address(s, c.p("id"));
        if (a == null) {
            return fail(400, "地址不存在");
        }
        List<State.Address> list = s.member(a.userId).addresses;
        list.remove(a);
        if (a.def == 1 && !list.isEmpty()) {
            makeDefault(s, list.get(0));
        }
        return ok(null, "删除成功");
    }

    private static Reply defaultAddress(State s, Call c) {
        State.Address a = address(s, c.p("id"));
        if (a == null) {
            return fail(400, "地址不存在");
        }
        makeDefault(s, a);
        return ok(null, "设置成功");
    }

    // ---- coupons and records ----

    private static Reply coupons(State s, Call c) {
        State.Member m = s.member(c.p("userId"));
        if (m == null) {
            return fail(400, "会员不存在");
        }
        List<Object> list = new ArrayList<>();
        for (State.MemberCoupon e : m.coupons) {
            list.add(coupon(s, m, e));
        }
        return ok(list);
    }

    /** A member's trades of one kind, newest first. */
    private static List<State.Trade> trades(State s, String userId, String kind) {
        List<State.Trade> list = State.filter(s.trades, t -> kind.equals(t.kind) && userId.equals(t.userId));
        list.sort(Comparator.comparingLong((State.Trade t) -> t.tradeTime).reversed());
        return list;
    }

    /** The pay method's name as the records show it ("微信" + "支付"). */
    private static String payMethodText(State s, int payMethod) {
        return State.text(s.payMethods, payMethod).replaceAll("支付$", "");
    }

    /** Consumption records: the member's payments. */
    private static Reply trades(State s, Call c) {
        List<Object> rows = new ArrayList<>();
        for (State.Trade t : trades(s, c.p("userId"), "pay")) {
            State.Order o = t.orderId == null ? null : s.order(t.orderId);
            rows.add(obj("seq", t.seq, "orderNo", o == null ? "" : o.orderNo, "amount", t.amount, "status", t.status,
                    "statusText", t.status == 1 ? "支付成功" : t.status == 0 ? "待支付" : "支付失败",
                    "payMethodText", payMethodText(s, t.payMethod), "orderOriginText", "门店",
                    "tradeTime", t.tradeTime));
        }
        return ok(State.page(rows, c.p("pageNum"), c.p("pageSize")));
    }

    /** Recharge records; createBy is the worker's id (-1 the system). */
    private static Reply recharges(State s, Call c) {
        List<Object> rows = new ArrayList<>();
        for (State.Trade t : trades(s, c.p("userId"), "recharge")) {
            if (t.status != 1) {
                continue;
            }
            State.Worker w = t.workerId == null ? null : State.find(s.workers, e -> e.id.equals(t.workerId));
            rows.add(obj("seq", t.seq, "amount", t.amount, "giftAmount", t.giftAmount,
                    "payMethodText", payMethodText(s, t.payMethod), "paySceneText", "门店充值",
                    "createBy", w == null ? -1 : Integer.parseInt(w.id), "workName", w == null ? "" : w.name,
                    "tradeTime", t.tradeTime));
        }
        return ok(State.page(rows, c.p("pageNum"), c.p("pageSize")));
    }
}
