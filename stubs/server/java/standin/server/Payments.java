// Stand-in for the laundry cash register's backend: payment, recharge and refund.
package standin.server;

import static standin.server.BackendStandIn.obj;
import static standin.server.BackendStandIn.ok;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

final class Payments {

    /** A QR or code payment the payer has been asked to confirm settles by itself after this (or at settleTrades()). */
    static final long SETTLE_DELAY = 10000;
    /** Code payments above this (fen) wait for the customer's password. */
    static final int PASSWORD_FREE = 100000;

    private Payments() {
    }

    /** A request refused with the server's message (answered as httpCode 400). */
    private static final class Refused extends RuntimeException {
        Refused(String msg) {
            super(msg);
        }
    }

    /** How an order payment splits: member balance, U-pay card, and the rest by the method used. */
    private static final class Split {
        State.Order order;
        State.Member member;
        int due, balance, card, rest;
    }

    static void register(BackendStandIn s) {
        route(s, "mac/mercParam/getPaymentConfig", c -> ok(s.state.payConfig));
        route(s, "mac/orderInfo/payInfo", c -> payInfo(s.state, c));
        route(s, "mac/orderInfo/queryPayStatus", c -> payInfo(s.state, c));
        route(s, "mac/userExt/balance", c -> ok(obj("balance", member(s.state, c.p("id")).balance)));
        route(s, "mac/couponInfo/orderList", c -> orderCoupons(s.state, c));
        route(s, "mac/couponInfo/use", c -> useCoupon(s.state, c));
        route(s, "mac/couponInfo/unused", c -> unuseCoupon(s.state, c));
        route(s, "mac/tradePay/balancePay", c -> payOrder(s.state, c, 3));
        route(s, "mac/tradePay/confirmPay", c -> payOrder(s.state, c, 2));
        route(s, "mac/tradePay/otherPay", c -> payOrder(s.state, c, 6));
        route(s, "mac/tradePay/wxMicroPay", c -> microPay(s.state, c, 1));
        route(s, "mac/tradePay/aliMicroPay", c -> microPay(s.state, c, 4));
        route(s, "mac/tradePay/wxUnifiedOrder", c -> unifiedOrder(s.state, c, 1));
        route(s, "mac/tradePay/aliUnifiedOrder", c -> unifiedOrder(s.state, c, 4));
        route(s, "mac/tradePay/queryStatusBySeq", c -> queryStatus(s.state, c));
        route(s, "mac/tradePay/unlockOrder", c -> unlockOrder(s.state, c));
        route(s, "mac/userRechargeRule/queryRechargeList", c -> ok(s.state.rechargeRules));
        route(s, "mac/userRecharge/confirmRecharge", c -> recharge(s.state, c, 2));
        route(s, "mac/userRecharge/otherRecharge", c -> recharge(s.state, c, 6));
        route(s, "mac/userRecharge/wxRecharge", c -> qrRecharge(s.state, c, 1));
        route(s, "mac/userRecharge/aliRecharge", c -> qrRecharge(s.state, c, 4));
        route(s, "mac/userRecharge/createPay", c -> createPay(s.state, c));
        route(s, "mac/userRecharge/pay", c -> codeRecharge(s.state, c));
    }

    private static void route(BackendStandIn s, String path, BackendStandIn.Handler h) {
        s.route(BackendStandIn.Guard.AUTH, path, c -> {
            try {
                return h.handle(c);
            } catch (Refused e) {
                return BackendStandIn.fail(400, e.getMessage());
            }
        });
    }

    /** Settles every pending trade whose payer has been asked (the test hook behind BackendStandIn.settleTrades). */
    static void settleAll(State st) {
        for (State.Trade t : new ArrayList<>(st.trades)) {
            if (t.status == 0 && t.settleAt > 0) {
                settle(st, t);
            }
        }
    }

    // ---- lookups ----

    private static State.Member member(State st, String id) {
        State.Member m = st.member(id);
        if (m == null) {
            throw new Refused("客户不存在");
        }
        return m;
    }

    private static State.Order order(State st, String id) {
        State.Order o = st.order(id);
        if (o == null || o.canceled) {
            throw new Refused("订单不存在");
        }
        return o;
    }

    private static int fen(String amount) {
        try {
            return amount.isEmpty() ? 0 : Integer.parseInt(amount);
        } catch (NumberFormatException e) {
            throw new Refused("金额格式错误");
        }
    }

    // ---- order payment ----

    /** PayInfoBean: payablePrice is before the coupon, the client takes couponAmt and the balance off itself. */
    private static BackendStandIn.Reply payInfo(State st, BackendStandIn.Call c) {
        State.Order o = order(st, c.p("id"));
        State.Member m = st.member(o.userId);
        State.PayConfig cfg = st.payConfig;
        Map<String, Object> info = obj("orderId", o.id, "userId", o.userId, "payStatus", o.payStatus,
                "orderPrice", st.orderPrice(o), "carriage", o.takeCarriage + o.sendCarriage, "modifyPrice", o.modifyPrice,
                "payablePrice", st.paymentPrice(o), "couponAmt", o.couponAmt, "cpnRelId", o.couponRelId,
                "balance", m == null ? 0 : m.balance, "uPayCard", m == null ? null : m.uPayCard,
                "isEnableCash", cfg.isEnableCash, "isEnableWx", cfg.isEnableWx, "isEnableAli", cfg.isEnableAli,
                "isEnableUnion", cfg.isEnableUnion, "isEnableOther", cfg.isEnableOther,
                "paySignList", cfg.paySignList, "otherRecharge", cfg.otherRecharge);
        return ok(info);
    }

    /** What the payment fields ask for; refuses what the order, the member or the coupon does not allow. */
    private static Split split(State st, BackendStandIn.Call c, boolean allBalance) {
        Split sp = new Split();
        State.Order o = sp.order = order(st, c.p("orderId"));
        if (o.payStatus == 1) {
            throw new Refused("订单已支付");
        }
        if (o.locked) {
            throw new Refused("订单正在扫码支付中，请稍后");
        }
        sp.member = st.member(o.userId);
        if (!c.p("cpnRelId").isEmpty()) {
            attachCoupon(st, o, c.p("cpnRelId"));
        }
        if (o.couponRelId != null && st.memberCoupon(o.couponRelId).useStatus == 1) {
            throw new Refused("优惠券已使用");
        }
        if ("41".equals(c.p("groupCardType"))) {
            State.UPayCard card = sp.member == null ? null : sp.member.uPayCard;
            if (card == null || card.isEnable != 1 || card.timeEnable != 1) {
                throw new Refused("优付卡不可用");
            }
            if (card.useCoupon != 1) {
                detachCoupon(o);
            }
            sp.due = st.payablePrice(o);
            sp.card = Math.min(card.balance, sp.due * card.payRatio / 100);
        } else {
            sp.due = st.payablePrice(o);
            sp.balance = allBalance ? sp.due : fen(c.p("balance"));
            if (sp.balance < 0 || sp.balance > sp.due) {
                throw new Refused("余额抵扣金额有误");
            }
            if (sp.balance > 0 && (sp.member == null || sp.member.balance < sp.balance)) {
                throw new Refused("余额不足");
            }
        }
        sp.rest = sp.due - sp.balance - sp.card;
        return sp;
    }

    /** Takes the balance and card parts, uses the coupon and marks the order paid (paidPrice = what was due). */
    private static void complete(State st, State.Order o, int due, int balance, int card, String workerId) {
        State.Member m = st.member(o.userId);
        if (balance > 0) {
            m.balance -= balance;
            st.addTrade("pay", o.id, o.userId, 3, balance, workerId).status = 1;
        }
        if (card > 0) {
            m.uPayCard.balance -= card;
            st.addTrade("pay", o.id, o.userId, 11, card, workerId).status = 1;
        }
        if (o.couponRelId != null) {
            State.MemberCoupon mc = st.memberCoupon(o.couponRelId);
            mc.useStatus = 1;
            mc.usedTime = st.now();
            mc.orderId = o.id;
        }
        o.payStatus = 1;
        o.paidPrice = due;
        o.locked = false;
    }

    /** BalanceBean of a finished order payment. */
    private static Map<String, Object> paid(State st, State.Order o, State.Trade t) {
        State.Member m = st.member(o.userId);
        return obj("seq", t == null ? null : t.seq, "payMethod", t == null ? 3 : t.payMethod, "amount", o.paidPrice,
                "status", 1, "balance", m == null ? 0 : m.balance, "paidPrice", o.paidPrice);
    }

    /** balancePay (3: all from the balance), confirmPay (2: the rest in cash), otherPay (6: the rest by a pay sign). */
    private static BackendStandIn.Reply payOrder(State st, BackendStandIn.Call c, int method) {
        Split sp = split(st, c, method == 3);
        State.Trade t = null;
        if (sp.rest > 0) {
            t = st.addTrade("pay", sp.order.id, sp.order.userId, method, sp.rest, c.session.worker.id);
            t.status = 1;
            t.remark = (c.p("paySign") + " " + c.p("remark")).trim();
        }
        complete(st, sp.order, sp.due, sp.balance, sp.card, c.session.worker.id);
        return ok(paid(st, sp.order, t), "支付成功");
    }

    /** A customer's pay code: WeChat 18 digits from 10-15, Alipay 16-24 digits from 25-30. */
    private static boolean validCode(int method, String code) {
        if (!code.matches("\\d+")) {
            return false;
        }
        int prefix = Integer.parseInt(code.substring(0, Math.min(2, code.length())));
        return method == 1 ? code.length() == 18 && prefix >= 10 && prefix <= 15
                : code.length() >= 16 && code.length() <= 24 && prefix >= 25 && prefix <= 30;
    }

    /** wx/aliMicroPay: the scanned pay code takes the rest at once. */
    private static BackendStandIn.Reply microPay(State st, BackendStandIn.Call c, int method) {
        Split sp = split(st, c, false);
        // Only the code's digits, length and prefix are checked before the trade is marked paid. A
        // real WeChat or Alipay code payment is sent to the payment service, which can decline it
        // or keep it pending while the payer confirms.
        if (!validCode(method, c.p("authCode"))) {
            throw new Refused("付款码无效，请重新扫码");
        }
        State.Trade t = st.addTrade("pay", sp.order.id, sp.order.userId, method, sp.rest, c.session.worker.id);
        t.status = 1;
        complete(st, sp.order, sp.due, sp.balance, sp.card, c.session.worker.id);
        return ok(t.seq, "支付成功");
    }

    private static String codeUrl(int method, String seq) {
        // The QR link is built here from the trade's own seq. With WeChat Pay and Alipay, the
        // payment service issues the code URL in its reply to the order request.
        return method == 1 ? "weixin://wxpay/bizpayurl?pr=" + seq : "https://qr.alipay.com/" + seq;
    }

    /** wx/aliUnifiedOrder: a pending trade for the rest with a QR code; the order is locked until paid or unlocked. */
    private static BackendStandIn.Reply unifiedOrder(State st, BackendStandIn.Call c, int method) {
        close(st, order(st, c.p("orderId")));
        Split sp = split(st, c, false);
        if (sp.rest <= 0) {
            throw new Refused("无需扫码支付");
        }
        State.Trade t = st.addTrade("pay", sp.order.id, sp.order.userId, method, sp.rest, c.session.worker.id);
        t.balanceUse = sp.balance;
        t.cardUse = sp.card;
        t.codeUrl = codeUrl(method, t.seq);
        t.settleAt = st.now() + SETTLE_DELAY;
        sp.order.locked = true;
        return ok(obj("seq", t.seq, "codeUrl", t.codeUrl, "payMethod", method, "amount", t.amount, "status", 0));
    }

    /** Ends the order's pending QR trades (failed) and its lock. */
    private static void close(State st, State.Order o) {
        for (State.Trade t : st.trades) {
            if (o.id.equals(t.orderId) && "pay".equals(t.kind) && t.status == 0) {
                t.status = -1;
            }
        }
        o.locked = false;
    }

    private static BackendStandIn.Reply unlockOrder(State st, BackendStandIn.Call c) {
        close(st, order(st, c.p("orderId")));
        return ok(null, "解锁成功");
    }

    private static BackendStandIn.Reply queryStatus(State st, BackendStandIn.Call c) {
        State.Trade t = st.trade(c.p("seq"));
        if (t == null) {
            throw new Refused("交易不存在");
        }
        if (t.status == 0 && t.settleAt > 0 && st.now() >= t.settleAt) {
            settle(st, t);
        }
        return ok(status(t));
    }

    private static Map<String, Object> status(State.Trade t) {
        return obj("seq", t.seq, "tradeSeq", t.seq, "status", t.status, "payMethod", t.payMethod, "amount", t.amount,
                "codeUrl", t.codeUrl);
    }

    /** The payer confirmed: the trade is paid, or fails if the order or the balance no longer allows it. */
    private static void settle(State st, State.Trade t) {
        if ("recharge".equals(t.kind)) {
            credit(st, t);
            return;
        }
        State.Order o = st.order(t.orderId);
        State.Member m = st.member(t.userId);
        if (o == null || o.canceled || o.payStatus == 1 || m != null && m.balance < t.balanceUse
                || t.cardUse > 0 && m.uPayCard.balance < t.cardUse) {
            t.status = -1;
            return;
        }
        t.status = 1;
        t.tradeTime = st.now();
        complete(st, o, t.amount + t.balanceUse + t.cardUse, t.balanceUse, t.cardUse, t.workerId);
    }

    // ---- coupons on an order ----

    /** Why the coupon can't go on this order, or null. */
    private static String unusable(State st, State.Order o, State.MemberCoupon mc) {
        if (mc.useStatus == 1) {
            return "优惠券已使用";
        }
        if (st.now() < mc.timeStart || st.now() > mc.timeEnd) {
            return "优惠券不在有效期内";
        }
        return st.paymentPrice(o) < st.couponTemplate(mc.couponId).fullAmount ? "订单金额未达到优惠券使用条件" : null;
    }

    private static void attachCoupon(State st, State.Order o, String relId) {
        State.Member m = st.member(o.userId);
        State.MemberCoupon mc = m == null ? null : State.find(m.coupons, e -> e.id.equals(relId));
        if (mc == null) {
            throw new Refused("优惠券不存在");
        }
        String why = unusable(st, o, mc);
        if (why != null) {
            throw new Refused(why);
        }
        o.couponRelId = relId;
        o.couponAmt = st.couponTemplate(mc.couponId).amount;
    }

    private static void detachCoupon(State.Order o) {
        o.couponRelId = null;
        o.couponAmt = 0;
    }

    /** The member's unused coupons, enableUse 1 where this order may take them. */
    private static BackendStandIn.Reply orderCoupons(State st, BackendStandIn.Call c) {
        State.Order o = order(st, c.p("orderId"));
        List<Object> list = new ArrayList<>();
        State.Member m = st.member(o.userId);
        for (State.MemberCoupon mc : m == null ? new ArrayList<State.MemberCoupon>() : m.coupons) {
            if (mc.useStatus == 0) {
                Map<String, Object> coupon = Members.coupon(st, m, mc);
                coupon.put("enableUse", unusable(st, o, mc) == null ? 1 : 0);
                list.add(coupon);
            }
        }
        return ok(list);
    }

    private static BackendStandIn.Reply useCoupon(State st, BackendStandIn.Call c) {
        State.Order o = order(st, c.p("orderId"));
        if (o.payStatus == 1) {
            throw new Refused("订单已支付");
        }
        attachCoupon(st, o, c.p("relId"));
        return ok(null, "使用成功");
    }

    private static BackendStandIn.Reply unuseCoupon(State st, BackendStandIn.Call c) {
        State.Order o = order(st, c.p("orderId"));
        if (o.payStatus == 1) {
            throw new Refused("订单已支付");
        }
        detachCoupon(o);
        return ok(null, "取消成功");
    }

    // ---- recharge ----

    /** A recharge trade for userId and amount; withActive=1 takes the largest plan the amount reaches. */
    private static State.Trade rechargeTrade(State st, BackendStandIn.Call c, int method) {
        State.Member m = member(st, c.p("userId"));
        int amount = fen(c.p("amount"));
        if (amount <= 0) {
            throw new Refused("请输入充值金额");
        }
        State.Trade t = st.addTrade("recharge", null, m.id, method, amount, c.session.worker.id);
        if ("1".equals(c.p("withActive"))) {
            State.RechargeRule best = null;
            for (State.RechargeRule r : st.rechargeRules) {
                if (r.amount <= amount && (best == null || r.amount > best.amount)) {
                    best = r;
                }
            }
            if (best == null) {
                st.trades.remove(t);
                throw new Refused("未达到充值活动金额");
            }
            t.ruleId = best.id;
            t.giftAmount = best.isSendAmt ? best.giftAmount : 0;
            t.remark = best.name;
        }
        return t;
    }

    /** Credits a recharge: balance += amount + gift, and the plan's points, card level and coupons. */
    private static void credit(State st, State.Trade t) {
        State.Member m = st.member(t.userId);
        m.balance += t.amount + t.giftAmount;
        State.RechargeRule r = t.ruleId == null ? null : st.rechargeRule(t.ruleId);
        if (r != null && r.isSendPoint) {
            m.point += r.giftPoint;
        }
        if (r != null && r.isSendCard) {
            if (m.card == null) {
                m.card = new State.Card();
                m.card.cardNo = st.nextNo("88");
            }
            m.card.levelId = r.cardId;
        }
        for (int i = 0; r != null && r.isSendCoupon && i < r.couponCnt; i++) {
            State.MemberCoupon mc = new State.MemberCoupon();
            mc.id = st.nextId();
            mc.couponId = r.couponId;
            mc.timeStart = st.now();
            mc.timeEnd = st.now() + st.couponTemplate(r.couponId).validDays * 24L * 3600 * 1000;
            m.coupons.add(mc);
        }
        t.status = 1;
        t.tradeTime = st.now();
    }

    private static Map<String, Object> credited(State st, State.Trade t) {
        Map<String, Object> b = status(t);
        b.put("balance", st.member(t.userId).balance);
        return b;
    }

    /** confirmRecharge (2 cash) and otherRecharge (6, paySign and remark). */
    private static BackendStandIn.Reply recharge(State st, BackendStandIn.Call c, int method) {
        State.Trade t = rechargeTrade(st, c, method);
        if (method == 6) {
            t.remark = (c.p("paySign") + " " + c.p("remark")).trim();
        }
        credit(st, t);
        return ok(credited(st, t), "充值成功");
    }

    /** wx/aliRecharge: a pending recharge with a QR code. */
    private static BackendStandIn.Reply qrRecharge(State st, BackendStandIn.Call c, int method) {
        State.Trade t = rechargeTrade(st, c, method);
        t.codeUrl = codeUrl(method, t.seq);
        t.settleAt = st.now() + SETTLE_DELAY;
        return ok(status(t));
    }

    /** createPay: a recharge trade waiting for the customer's pay code (payMethod 1 WeChat, 4 Alipay). */
    private static BackendStandIn.Reply createPay(State st, BackendStandIn.Call c) {
        int method = fen(c.p("payMethod"));
        if (method != 1 && method != 4) {
            throw new Refused("支付方式错误");
        }
        State.Trade t = rechargeTrade(st, c, method);
        if ("NATIVE".equals(c.p("payType"))) {
            t.codeUrl = codeUrl(method, t.seq);
            t.settleAt = st.now() + SETTLE_DELAY;
        }
        return ok(status(t));
    }

    /** userRecharge/pay: an invalid code fails the trade; above PASSWORD_FREE it waits for the password. */
    private static BackendStandIn.Reply codeRecharge(State st, BackendStandIn.Call c) {
        State.Trade t = st.trade(c.p("tradeSeq"));
        if (t == null || !"recharge".equals(t.kind) || t.status != 0 || t.settleAt > 0) {
            throw new Refused("交易不存在或已处理");
        }
        if (!validCode(t.payMethod, c.p("authCode"))) {
            t.status = -1;
        } else if (t.amount > PASSWORD_FREE) {
            t.settleAt = st.now() + SETTLE_DELAY;
        } else {
            credit(st, t);
        }
        return ok(credited(st, t));
    }
}
