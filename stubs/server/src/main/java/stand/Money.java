// Stand-in server for the app's servers: merchant money: balance, withdrawal, bank cards,
// statements, orders in transaction and in clearing, withdrawal history. Amounts are kept in fen.
package stand;

import com.google.gson.*;
import java.time.*;
import java.util.*;
import java.util.function.Function;

final class Money {
    static JsonObject M() { return Store.merchant; }
    static JsonObject bal() { return M().getAsJsonObject("balance"); }
    static String yuan(long fen) { return String.format("%,.2f", fen / 100.0); }
    static LocalDateTime ago(JsonObject o) { return LocalDateTime.now(J.ZONE).minusHours(o.get("hoursAgo").getAsLong()); }

    static void register(Map<String, Function<Http.Req, Object>> r) {
        r.put("merchant/balance/summary.api", q -> J.ok(summary()));
        r.put("merchant/balance/withdrawCheck.api", Money::withdrawCheck);
        r.put("merchant/balance/cardList.api", q -> J.ok(J.m("cards", cards(q.i("type", 1)))));
        r.put("merchant/balance/submitWithdraw.api", Money::withdraw);
        r.put("bank/list.api", q -> J.ok(J.m("banks", J.map(list(M().getAsJsonArray("banks")), b -> J.m("name", b.get(1).getAsString(), "abbreviation", b.get(0).getAsString(), "select", false)))));
        r.put("merchant/balance/bindBankCard.api", Money::bind);
        r.put("merchant/balance/unbindBankCard.api", Money::unbind);
        r.put("merchant/balance/tradeList.api", Money::tradeList);
        r.put("merchant/balance/tradeDetail.api", q -> { for (JsonElement e : M().getAsJsonArray("transactions")) if (e.getAsJsonObject().get("id").getAsLong() == q.l("id", q.l("tradeId", -1))) return J.ok(trade(e.getAsJsonObject())); return J.fail("0", "没有这笔交易"); });
        r.put("merchant/balance/tradingOrderList.api", Money::trading);
        r.put("merchant/balance/clearingOrderList.api", Money::clearing);
        r.put("merchant/balance/withdrawDoneList.api", Money::withdrawDone);
        r.put("common/param.api", q -> {
            // statements go back a year; orders can be filtered over the last six months
            YearMonth now = YearMonth.now(J.ZONE);
            Map<String, Object> p = J.m("startDate", now.minusMonths(11).toString(), "endDate", now.toString());
            Map<String, Object> o = J.m("startDate", now.minusMonths(5).toString(), "endDate", now.toString());
            return J.ok(J.m("balanceSelectPeriod", p, "orderSelectPeriod", o));
        });
    }

    static List<JsonArray> list(JsonArray a) { List<JsonArray> r = new ArrayList<>(); for (JsonElement e : a) r.add(e.getAsJsonArray()); return r; }
    static List<JsonObject> objs(JsonArray a) { List<JsonObject> r = new ArrayList<>(); for (JsonElement e : a) r.add(e.getAsJsonObject()); return r; }
    static long orderMoney(JsonObject o) { long s = o.get("freight").getAsLong(); for (JsonObject k : objs(o.getAsJsonArray("skus"))) s += k.get("quantity").getAsLong() * k.get("salePrice").getAsLong(); return s; }
    static List<JsonObject> orders(String... states) {
        List<JsonObject> r = new ArrayList<>(); Set<String> s = new HashSet<>(Arrays.asList(states));
        for (JsonObject o : objs(M().getAsJsonArray("orders"))) if (s.contains(o.get("state").getAsString())) r.add(o);
        r.sort(Comparator.comparingLong(o -> o.get("hoursAgo").getAsLong()));
        return r;
    }
    /** Orders in transaction: paid and not yet delivered; in clearing: delivered within the last 7 days. */
    static List<JsonObject> tradingOrders(int type) { return type == 2 ? orders("qr") : orders("toSend", "sending", "pickup"); }
    static List<JsonObject> clearingOrders() { List<JsonObject> r = new ArrayList<>(); for (JsonObject o : orders("done")) if (o.get("hoursAgo").getAsLong() < 24 * 7 * 3) r.add(o); return r; }
    static long sum(List<JsonObject> os) { long s = 0; for (JsonObject o : os) s += orderMoney(o); return s; }

    static Map<String, Object> summary() {
        long avail = bal().get("availCash").getAsLong(), got = bal().get("gotCash").getAsLong();
        long trading = sum(tradingOrders(1)) + sum(tradingOrders(2)), clearing = sum(clearingOrders());
        return J.m("availCash", avail / 100.0, "trading", trading / 100.0, "gotCash", got / 100.0, "clearing", clearing / 100.0,
                "availCashShow", yuan(avail), "tradingShow", yuan(trading), "gotCashShow", yuan(got), "clearingShow", yuan(clearing),
                "bindBankCard", !cards(2).isEmpty());
    }
    static JsonArray bank(String abbr) { for (JsonArray b : list(M().getAsJsonArray("banks"))) if (b.get(0).getAsString().equals(abbr)) return b; return null; }
    static String last4(String n) { return n.substring(Math.max(0, n.length() - 4)); }
    static String mask(String n) { return "**** **** **** " + last4(n); }
    static Map<String, Object> card(JsonObject c) {
        JsonArray b = bank(c.get("abbreviation").getAsString());
        List<String> colors = new ArrayList<>(); if (b != null) for (JsonElement e : b.get(2).getAsJsonArray()) colors.add(e.getAsString());
        int st = c.get("state").getAsInt();
        return J.m("bankCardId", c.get("bankCardId").getAsLong(), "bankName", b == null ? "" : b.get(1).getAsString(), "cardNum", last4(c.get("cardNum").getAsString()),
                "abbreviation", c.get("abbreviation").getAsString(), "backGroundColor", colors, "checkFailReason", st != 1 && st != 2 ? "开户名与账户不符" : "",
                "state", st, "stateDesc", st == 2 ? "已绑定" : st == 1 ? "审核中" : "审核失败", "select", false);
    }
    /** type 2 = cards usable for a withdrawal (bound and checked). */
    static List<Map<String, Object>> cards(int type) {
        List<Map<String, Object>> r = new ArrayList<>();
        for (JsonObject c : objs(M().getAsJsonArray("cards"))) if (type != 2 || c.get("state").getAsInt() == 2) r.add(card(c));
        return r;
    }
    static JsonObject findCard(long id) { for (JsonObject c : objs(M().getAsJsonArray("cards"))) if (c.get("bankCardId").getAsLong() == id) return c; return null; }

    static Object withdrawCheck(Http.Req q) {
        long avail = bal().get("availCash").getAsLong();
        List<Map<String, Object>> cs = cards(2);
        Map<String, Object> c = cs.isEmpty() ? null : cs.get(0);
        return J.ok(J.m("money", avail, "moneyShow", String.format("%.2f", avail / 100.0), "card", c == null ? null :
                J.m("bankCardId", c.get("bankCardId"), "bankName", c.get("bankName"), "cardNum", c.get("cardNum"), "abbreviation", c.get("abbreviation"))));
    }
    static Object withdraw(Http.Req q) {
        JsonObject c = findCard(q.l("bankCardId", -1));
        if (c == null || c.get("state").getAsInt() != 2) return J.ok(J.biz(false, "请选择已绑定的银行卡"));
        long fen;
        try { fen = Math.round(Double.parseDouble(q.get("money", "0")) * 100); } catch (NumberFormatException e) { return J.ok(J.biz(false, "金额格式不正确")); }
        long avail = bal().get("availCash").getAsLong();
        if (fen <= 0) return J.ok(J.biz(false, "提现金额必须大于0"));
        if (fen > avail) return J.ok(J.biz(false, "可提现余额不足"));
        synchronized (Store.class) {
            bal().addProperty("availCash", avail - fen);
            bal().addProperty("gotCash", bal().get("gotCash").getAsLong() + fen);
            JsonArray ts = M().getAsJsonArray("transactions");
            JsonObject t = new JsonObject();
            long id = 1; for (JsonObject x : objs(ts)) id = Math.max(id, x.get("id").getAsLong() + 1);
            t.addProperty("id", id); t.addProperty("optType", 1); t.addProperty("hoursAgo", 0); t.addProperty("orderId", 0);
            t.addProperty("money", fen); t.addProperty("status", 1); t.addProperty("bankCardId", c.get("bankCardId").getAsLong());
            t.addProperty("at", System.currentTimeMillis());
            ts.add(t);
            Store.save();
        }
        return J.ok(J.biz(true, "提现申请已提交，预计1-3个工作日到账"));
    }
    static Object bind(Http.Req q) {
        String num = q.get("cardNum", "").replaceAll("\\s", "");
        if (!num.matches("\\d{12,19}")) return J.ok(J.biz(false, "银行卡号不正确"));
        if (!J.has(q.get("accountName"))) return J.ok(J.biz(false, "请填写开户名"));
        String abbr = q.get("bankId", ""); // the bank's abbreviation; bankIdentify is the public account's interbank number
        if (bank(abbr) == null) return J.ok(J.biz(false, "请选择开户银行"));
        for (JsonObject c : objs(M().getAsJsonArray("cards"))) if (c.get("cardNum").getAsString().equals(num)) return J.ok(J.biz(false, "该银行卡已绑定"));
        synchronized (Store.class) {
            long id = 1; for (JsonObject c : objs(M().getAsJsonArray("cards"))) id = Math.max(id, c.get("bankCardId").getAsLong() + 1);
            JsonObject c = new JsonObject();
            c.addProperty("bankCardId", id); c.addProperty("abbreviation", abbr); c.addProperty("cardNum", num);
            c.addProperty("accountType", q.i("accountType", 1)); c.addProperty("accountName", q.get("accountName"));
            c.addProperty("bankBranch", q.get("bankBranch", "")); c.addProperty("state", 2);
            M().getAsJsonArray("cards").add(c); Store.save();
        }
        return J.ok(J.biz(true, "绑定成功"));
    }
    static Object unbind(Http.Req q) {
        JsonArray cs = M().getAsJsonArray("cards");
        for (int i = 0; i < cs.size(); i++) if (cs.get(i).getAsJsonObject().get("bankCardId").getAsLong() == q.l("bankCardId", -1)) {
            synchronized (Store.class) { cs.remove(i); Store.save(); }
            return J.ok(J.biz(true, "解绑成功"));
        }
        return J.ok(J.biz(false, "没有这张银行卡"));
    }

    static LocalDateTime when(JsonObject t) { return t.has("at") ? Instant.ofEpochMilli(t.get("at").getAsLong()).atZone(J.ZONE).toLocalDateTime() : ago(t); }
    static final String[] OPT = {"", "提现", "商品订单入账", "退款扣除", "核销订单入账"};
    static Map<String, Object> trade(JsonObject t) {
        int opt = t.get("optType").getAsInt(); long fen = t.get("money").getAsLong(); boolean in = opt == 2 || opt == 4;
        LocalDateTime at = when(t); long ms = J.epochMs(at); String show = J.time(at);
        JsonObject card = findCard(t.get("bankCardId").getAsLong());
        int st = t.get("status").getAsInt();
        long oid = t.get("orderId").getAsLong();
        return J.m("title", OPT[opt], "inOutDescribe", in ? "收入" : "支出", "inOutType", in ? 1 : 2, "eventTime", ms, "eventTimeShow", show,
                "orderId", oid, "displayOrderId", oid == 0 ? "" : "B" + oid, "money", (int) fen, "moneyShow", (in ? "+" : "-") + yuan(fen),
                "status", st, "statusShow", st == 1 ? "成功" : "失败", "detailFailureMessage", st == 1 ? "" : "银行退回：账户信息有误",
                "withdrawId", opt == 1 ? t.get("id").getAsLong() : 0, "applyTime", ms, "applyTimeShow", show, "optType", opt, "optTypeShow", OPT[opt],
                "arrivalTime", 0, "arrivalTimeShow", J.time(at.plusDays(2)), "refundId", opt == 3 ? "R" + oid : "", "refundTime", ms, "refundTimeShow", show,
                "deliveryGoodsTime", ms, "deliveryGoodsTimeShow", show, "accountTime", ms, "accountTimeShow", show,
                "bankCard", card == null ? "" : Objects.toString(card(card).get("bankName")) + " " + mask(card.get("cardNum").getAsString()));
    }
    /** type 1 all, 2 income, 3 expenditure; startTime/endTime yyyyMM (or yyyy-MM) limit the months. */
    static Object tradeList(Http.Req q) {
        int type = q.i("type", 1);
        YearMonth from = ym(q.get("startTime")), to = ym(q.get("endTime"));
        List<JsonObject> all = objs(M().getAsJsonArray("transactions"));
        all.sort(Comparator.comparing(Money::when).reversed());
        List<Map<String, Object>> r = new ArrayList<>();
        for (JsonObject t : all) {
            int opt = t.get("optType").getAsInt(); boolean in = opt == 2 || opt == 4;
            if (type == 2 && !in || type == 3 && in) continue;
            YearMonth m = YearMonth.from(when(t));
            if (from != null && m.isBefore(from) || to != null && m.isAfter(to)) continue;
            r.add(trade(t));
        }
        return J.ok(J.m("totalCount", r.size(), "list", J.page(r, q.i("pageIndex", 1), q.i("pageSize", 10))));
    }
    static YearMonth ym(String s) { if (!J.has(s)) return null; s = s.replaceAll("\\D", ""); if (s.length() < 6) return null; try { return YearMonth.of(Integer.parseInt(s.substring(0, 4)), Integer.parseInt(s.substring(4, 6))); } catch (Exception e) { return null; } }

    static Map<String, Object> orderRow(JsonObject o) {
        long fen = orderMoney(o); LocalDateTime at = ago(o);
        return J.m("consignee", o.get("consignee").getAsString(), "money", fen, "createOrderTime", J.epochMs(at), "createOrderTimeShow", J.time(at),
                "orderId", o.get("orderId").getAsLong(), "orderIdShow", "B" + o.get("orderId").getAsLong(),
                "image", o.getAsJsonArray("skus").get(0).getAsJsonObject().get("image").getAsString(), "moneyShow", yuan(fen));
    }
    static Object trading(Http.Req q) {
        List<JsonObject> goods = tradingOrders(1), qr = tradingOrders(2);
        List<JsonObject> os = q.i("type", 1) == 1 ? qr : goods;  // the app: 1 scan (QR), 2 express
        return J.ok(J.m("totalCount", os.size(), "totalMoneyQR", sum(qr) / 100, "totalMoneyQRShow", yuan(sum(qr)), "totalMoneyGood", sum(goods) / 100,
                "totalMoneyGoodShow", yuan(sum(goods)), "orders", J.map(J.page(os, q.i("pageIndex", 1), q.i("pageSize", 10)), Money::orderRow)));
    }
    static Object clearing(Http.Req q) {
        List<JsonObject> os = clearingOrders();
        return J.ok(J.m("totalCount", os.size(), "totalMoneyGood", sum(os) / 100, "totalMoneyGoodShow", yuan(sum(os)),
                "orders", J.map(J.page(os, q.i("pageIndex", 1), q.i("pageSize", 10)), Money::orderRow)));
    }
    static Object withdrawDone(Http.Req q) {
        List<Map<String, Object>> r = new ArrayList<>();
        List<JsonObject> all = objs(M().getAsJsonArray("transactions")); all.sort(Comparator.comparing(Money::when).reversed());
        for (JsonObject t : all) if (t.get("optType").getAsInt() == 1) {
            JsonObject c = findCard(t.get("bankCardId").getAsLong());
            r.add(J.m("card", c == null ? "已解绑的银行卡" : card(c).get("bankName") + "(" + c.get("cardNum").getAsString().substring(c.get("cardNum").getAsString().length() - 4) + ")",
                    "failMessage", t.get("status").getAsInt() == 1 ? "" : "银行退回：账户信息有误", "moneyShow", yuan(t.get("money").getAsLong()), "timeShow", J.time(when(t))));
        }
        return J.ok(J.m("totalCount", r.size(), "list", J.page(r, q.i("pageIndex", 1), q.i("pageSize", 10))));
    }
}
