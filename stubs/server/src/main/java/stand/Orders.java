// Stand-in server for the app's servers: merchant orders: shop, counts, reminders, grabbing,
// shipping, refunds, QR-verified orders, self pickup, shared stock, push registration.
package stand;

import com.google.gson.*;
import java.time.*;
import java.util.*;
import java.util.function.Function;

final class Orders {
    static JsonObject M() { return Store.merchant; }
    static final String DETAIL = "http://merchant.example/order/detail?orderId=";
    static final Map<String, String> STATE = Map.of("grab", "待抢单", "toSend", "等待发货", "sending", "发货中", "done", "已完成",
            "cancel", "已取消", "refund", "退款中", "qr", "已核销", "pickup", "待自提", "gaveUp", "已放弃");

    static void register(Map<String, Function<Http.Req, Object>> r) {
        r.put("merchant/shop/detail.api", q -> { JsonObject s = M().getAsJsonObject("shop");
            return J.ok(J.m("storeId", s.get("storeId").getAsInt(), "shopName", s.get("shopName").getAsString(), "receiverName", s.get("receiverName").getAsString())); });
        r.put("order/grabSend/count.api", q -> J.ok(J.m("noGrabCount", Money.orders("grab").size(), "notSendCount", Money.orders("toSend").size())));
        r.put("home/index.api", q -> {
            long since = q.l("time", 0) * 1000; boolean fresh = false;
            for (JsonObject o : Money.orders("refund")) if (J.epochMs(Money.ago(o)) > since) fresh = true;
            return J.ok(J.m("isNewRefundedOrder", fresh, "newRefundedCount", Money.orders("refund").size()));
        });
        r.put("order/grab/list.api", q -> { List<JsonObject> os = Money.orders("grab");
            return J.ok(J.m("count", os.size(), "list", J.map(J.page(os, q.i("pageIndex", 1), q.i("pageSize", 10)), Orders::grab))); });
        r.put("order/grabInfo.api", q -> { JsonObject o = find(q.l("goodsOrderId", q.l("orderId", -1))); return o == null ? J.fail("0", "订单不存在") : J.ok(grab(o)); });
        r.put("order/grab/operator.api", Orders::grabOp);
        r.put("order/send/list.api", Orders::sendList);
        r.put("order/send/searchList.api", q -> { List<JsonObject> os = search(q.get("key", q.get("keyWord", "")), "toSend", "sending", "done", "cancel");
            return J.ok(J.m("count", os.size(), "list", J.map(J.page(os, q.i("pageIndex", 1), q.i("pageSize", 10)), Orders::sendRow))); });
        r.put("order/detail.api", q -> { JsonObject o = find(q.l("orderId", -1)); return o == null ? J.fail("0", "订单不存在") : J.ok(detail(o)); });
        r.put("express/company/list.api", q -> J.ok(J.m("list", J.map(Money.list(M().getAsJsonArray("express")), e -> J.m("id", e.get(0).getAsInt(), "name", e.get(1).getAsString())))));
        r.put("express/companyById.api", q -> { for (JsonArray e : Money.list(M().getAsJsonArray("express"))) if (e.get(0).getAsInt() == q.i("id", q.i("companyId", -1))) return J.ok(J.m("id", e.get(0).getAsInt(), "name", e.get(1).getAsString())); return J.fail("0", "没有这家快递公司"); });
        r.put("order/send/edit.api", Orders::ship);
        r.put("order/getLogisticsInfos.api", q -> { JsonObject o = find(q.l("orderId", q.l("goodsOrderId", -1)));
            if (o == null) return J.fail("0", "订单不存在");
            return J.ok(J.m("orderId", o.get("orderId").getAsLong(), "express", o.get("express").isJsonNull() ? null : J.GSON.fromJson(o.get("express"), Map.class), "state", STATE.get(o.get("state").getAsString()))); });
        r.put("order/cancel.api", q -> setState(q.l("orderId", q.l("goodsOrderId", -1)), "sending", "cancel", "订单已取消"));
        r.put("order/refunded/list.api", q -> refunds(q, q.get("orderId", "")));
        r.put("order/refunded/searchList.api", q -> refunds(q, q.get("key", q.get("keyWord", ""))));
        r.put("order/refunded/confirmReceipt.api", q -> setState(q.l("orderId", -1), "refund", "cancel", "已确认收回"));
        r.put("qrorder/list.api", q -> qr(q, ""));
        r.put("qrorder/search.api", q -> qr(q, q.get("keyWord", q.get("key", ""))));
        r.put("order/takeSelf/getOrderByCode.api", Orders::byCode);
        r.put("order/takeSelf/confirm.api", q -> { JsonObject o = byCodeFind(q.get("code", ""));
            if (o == null) return J.ok(J.biz(false, "提货码无效"));
            o.addProperty("state", "done"); Store.save(); return J.ok(J.biz(true, "提货成功")); });
        r.put("shareStock/open.api", q -> { JsonObject s = M().getAsJsonObject("shop");
            if (s.get("storeId").getAsInt() > 0) return J.ok(J.biz(true, "已开通"));
            s.addProperty("storeId", 7001); Store.save(); return J.ok(J.biz(true, "开通成功")); });
        r.put("shareStock/list.api", Orders::stockList);
        r.put("shareStock/check.api", q -> { JsonObject s = sku(q.i("skuId", -1)); int n = q.i("num", -1);
            if (s == null) return J.ok(J.biz(false, "没有这个商品"));
            return J.ok(n < 0 || n > s.get("total").getAsInt() ? J.biz(false, "分配数量超出库存（最多" + s.get("total").getAsInt() + "）") : J.biz(true, "")); });
        r.put("shareStock/confirm.api", Orders::stockConfirm);
        r.put("push/info/add.api", q -> { M().addProperty("pushRegistrationId", q.get("registrationId", q.get("regId", ""))); Store.save(); return J.ok(J.biz(true, "")); });
        r.put("order/detail", q -> { JsonObject o = find(q.l("orderId", -1)); if (o == null) return Http.Resp.html("订单详情", "<p>订单不存在</p>");
            StringBuilder b = new StringBuilder("<p>订单号 B" + o.get("orderId").getAsLong() + " · " + STATE.get(o.get("state").getAsString()) + "</p><ul>");
            for (JsonObject k : Money.objs(o.getAsJsonArray("skus"))) b.append("<li>").append(Shell.esc(k.get("name").getAsString())).append(" ×").append(k.get("quantity").getAsInt()).append("</li>");
            return Http.Resp.html("订单详情", b + "</ul><p>收货人：" + Shell.esc(o.get("consignee").getAsString()) + "</p>"); });
    }

    static JsonObject find(long id) { for (JsonObject o : Money.objs(M().getAsJsonArray("orders"))) if (o.get("orderId").getAsLong() == id) return o; return null; }
    static JsonObject sku(int id) { for (JsonObject s : Money.objs(M().getAsJsonArray("shareStock"))) if (s.get("skuId").getAsInt() == id) return s; return null; }
    static String img(JsonObject o) { return o.getAsJsonArray("skus").get(0).getAsJsonObject().get("image").getAsString(); }
    static JsonObject addr(JsonObject o) { return o.getAsJsonObject("address"); }
    static String fullAddr(JsonObject o) { JsonObject a = addr(o); return a.get("province").getAsString() + a.get("district").getAsString() + a.get("street").getAsString() + a.get("address").getAsString(); }
    static int qty(JsonObject o) { int n = 0; for (JsonObject k : Money.objs(o.getAsJsonArray("skus"))) n += k.get("quantity").getAsInt(); return n; }

    static Map<String, Object> grab(JsonObject o) {
        long freight = o.get("freight").getAsLong(), goods = Money.orderMoney(o) - freight;
        long share = Math.round(goods * J.i(o.get("paymentRatio").getAsString().replace("%", ""), 100) / 100.0); // 总收入: the share of the goods plus the freight
        return J.m("orderId", o.get("orderId").getAsLong(), "deliveryInfo", o.get("consignee").getAsString() + " " + fullAddr(o),
                "invoiceInfo", o.get("invoice").getAsString().isEmpty() ? "不开发票" : "发票抬头：" + o.get("invoice").getAsString(),
                "skuList", J.map(Money.objs(o.getAsJsonArray("skus")), k -> J.m("des", k.get("propertyStr").getAsString(), "image", k.get("image").getAsString(),
                        "name", k.get("name").getAsString(), "priceShow", "¥" + J.fen(k.get("salePrice").getAsLong()), "qtyShow", "x" + k.get("quantity").getAsInt())),
                "total", "¥" + J.fen(share + freight), "actuallyAmount", "¥" + J.fen(share), "amount", "¥" + J.fen(goods),
                "freight", "¥" + J.fen(freight), "paymentRatio", o.get("paymentRatio").getAsString());
    }
    static Object grabOp(Http.Req q) {
        JsonObject o = find(q.l("goodsOrderId", -1));
        if (o == null) return J.ok(J.biz(false, "订单不存在"));
        if (!o.get("state").getAsString().equals("grab")) return J.ok(J.biz(false, "该订单已被处理"));
        boolean take = q.i("grabState", 1) == 1;
        o.addProperty("state", take ? "toSend" : "gaveUp"); o.addProperty("hoursAgo", 0); Store.save();
        return J.ok(J.biz(true, take ? "抢单成功，请尽快发货" : "已放弃该订单"));
    }
    static Object setState(long id, String from, String to, String msg) {
        JsonObject o = find(id);
        if (o == null || !o.get("state").getAsString().equals(from)) return J.ok(J.biz(false, "订单状态不允许此操作"));
        o.addProperty("state", to); Store.save(); return J.ok(J.biz(true, msg));
    }
    static Map<String, Object> sendRow(JsonObject o) {
        String st = o.get("state").getAsString(); LocalDateTime at = Money.ago(o);
        long left = Duration.between(LocalDateTime.now(J.ZONE), at.plusHours(48)).toHours();
        return J.m("consignee", o.get("consignee").getAsString(), "createOrderTimeShow", J.time(at), "displayOrderId", "B" + o.get("orderId").getAsLong(),
                "image", img(o), "orderId", String.valueOf(o.get("orderId").getAsLong()),
                "sendRemainingTimeShow", st.equals("toSend") ? (left > 0 ? "剩余" + left + "小时" : "已超时") : "",
                "statusDes", STATE.get(st), "url", DETAIL + o.get("orderId").getAsLong());
    }
    static final String[][] TABS = {{}, {"toSend"}, {"sending"}, {"done"}, {"cancel"}};
    static Object sendList(Http.Req q) {
        int tab = Math.max(1, Math.min(4, q.i("tabStatus", 1)));
        List<JsonObject> os = Money.orders(TABS[tab]);
        int y = q.i("year", 0), mo = q.i("month", 0);
        if (tab >= 3 && y > 0) os.removeIf(o -> { LocalDateTime t = Money.ago(o); return t.getYear() != y || mo > 0 && t.getMonthValue() != mo; });
        return J.ok(J.m("count", os.size(), "list", J.map(J.page(os, q.i("pageIndex", 1), q.i("pageSize", 10)), Orders::sendRow)));
    }
    static List<JsonObject> search(String key, String... states) {
        List<JsonObject> r = new ArrayList<>();
        for (JsonObject o : Money.orders(states)) {
            String hay = o.get("orderId").getAsString() + "B" + o.get("orderId").getAsString() + o.get("consignee").getAsString() + o.get("mobile").getAsString();
            for (JsonObject k : Money.objs(o.getAsJsonArray("skus"))) hay += k.get("name").getAsString();
            if (key.isEmpty() || hay.contains(key)) r.add(o);
        }
        return r;
    }
    static Map<String, Object> detail(JsonObject o) {
        JsonObject a = addr(o);
        return J.m("orderId", String.valueOf(o.get("orderId").getAsLong()), "state", STATE.get(o.get("state").getAsString()),
                "consigneeAddress", J.m("consigneeAddress", a.get("address").getAsString(), "consigneeCity", a.get("city").getAsString(),
                        "consigneeDistrict", a.get("district").getAsString(), "consigneeMobile", o.get("mobile").getAsString(), "consigneeName", o.get("consignee").getAsString(),
                        "consigneeProvince", a.get("province").getAsString(), "consigneeStreet", a.get("street").getAsString()),
                "skuList", J.map(Money.objs(o.getAsJsonArray("skus")), k -> J.m("image", k.get("image").getAsString(), "name", k.get("name").getAsString(),
                        "propertyStr", k.get("propertyStr").getAsString(), "quantity", k.get("quantity").getAsInt(), "salePrice", k.get("salePrice").getAsLong(),
                        "salePriceShow", "¥" + J.fen(k.get("salePrice").getAsLong()))));
    }
    /** expressList "no|companyId" (companyId 11 = delivered by the shop), selectedLogistics 1 express / 2 none. */
    static Object ship(Http.Req q) {
        JsonObject o = find(q.l("goodsOrderId", -1));
        if (o == null) return J.ok(J.m("status", 0, "msg", "订单不存在"));
        String st = o.get("state").getAsString();
        if (!st.equals("toSend") && !st.equals("sending")) return J.ok(J.m("status", 0, "msg", "当前状态不能发货：" + STATE.get(st)));
        int sel = q.i("selectedLogistics", 1);
        String[] parts = q.get("expressList", "").split("\\|");
        JsonObject ex = new JsonObject();
        if (sel == 1) {
            if (parts.length < 2 || parts[0].trim().isEmpty()) return J.ok(J.m("status", 0, "msg", "请填写快递单号并选择快递公司"));
            String company = null;
            for (JsonArray e : Money.list(M().getAsJsonArray("express"))) if (e.get(0).getAsString().equals(parts[1].trim())) company = e.get(1).getAsString();
            if (company == null) return J.ok(J.m("status", 0, "msg", "快递公司不存在"));
            ex.addProperty("expressNo", parts[0].trim()); ex.addProperty("companyId", J.i(parts[1], 0)); ex.addProperty("companyName", company);
        } else { ex.addProperty("expressNo", ""); ex.addProperty("companyId", 11); ex.addProperty("companyName", "无需物流"); }
        o.add("express", ex); o.addProperty("state", "sending"); Store.save();
        return J.ok(J.m("status", 1, "msg", "发货成功"));
    }
    static Object refunds(Http.Req q, String key) {
        List<JsonObject> os = search(key, "refund", "cancel");
        List<Map<String, Object>> rows = J.map(os, o -> { LocalDateTime at = Money.ago(o); long id = o.get("orderId").getAsLong();
            return J.m("orderId", id, "createOrderTime", J.epochMs(at) / 1000, "createOrderTimeShow", J.time(at), "detailUrl", DETAIL + id, "image", img(o), "isHeader", false,
                    "returnAmountShow", "¥" + J.fen(Money.orderMoney(o)), "returnOrderIdShow", "R" + id, "returnSkuCount", qty(o), "statusDesc", STATE.get(o.get("state").getAsString())); });
        return J.ok(J.m("count", rows.size(), "list", J.page(rows, q.i("pageIndex", 1), q.i("pageSize", 10))));
    }
    static Object qr(Http.Req q, String key) {
        List<JsonObject> os = search(key, "qr");
        List<Map<String, Object>> rows = J.map(os, o -> { LocalDateTime at = Money.ago(o); long id = o.get("orderId").getAsLong();
            return J.m("orderId", id, "orderIdShow", "B" + id, "createOrderTime", J.epochMs(at) / 1000, "createOrderTimeShow", J.time(at), "consignee", o.get("consignee").getAsString(),
                    "detailUrl", DETAIL + id, "image", img(o), "isHeader", false, "refundStateDesc", "", "stateDesc", STATE.get("qr")); });
        return J.ok(J.m("totalCount", rows.size(), "list", J.page(rows, q.i("pageIndex", 1), q.i("pageSize", 10))));
    }
    static JsonObject byCodeFind(String code) { for (JsonObject o : Money.orders("pickup")) if (o.get("takeCode").getAsString().equals(code.trim())) return o; return null; }
    static Object byCode(Http.Req q) {
        JsonObject o = byCodeFind(q.get("code", ""));
        if (o == null) return J.ok(J.m("bizCode", "0", "bizMsg", "提货码无效或已使用", "consignee", "", "orderNoShow", "", "products", new ArrayList<>()));
        return J.ok(J.m("bizCode", "1", "bizMsg", "", "consignee", o.get("consignee").getAsString(), "orderNoShow", "B" + o.get("orderId").getAsLong(),
                "products", J.map(Money.objs(o.getAsJsonArray("skus")), k -> J.m("money", k.get("salePrice").getAsLong(), "moneyShow", J.fen(k.get("salePrice").getAsLong()),
                        "name", k.get("name").getAsString(), "num", k.get("quantity").getAsInt(), "productPic", k.get("image").getAsString(), "skuProperty", k.get("propertyStr").getAsString()))));
    }
    static Object stockList(Http.Req q) {
        String k = q.get("keyword", "");
        List<Map<String, Object>> rows = new ArrayList<>();
        for (JsonObject s : Money.objs(M().getAsJsonArray("shareStock"))) if (k.isEmpty() || s.get("skuName").getAsString().contains(k))
            rows.add(J.m("skuId", s.get("skuId").getAsInt(), "skuName", s.get("skuName").getAsString(), "productPic", s.get("productPic").getAsString(),
                    "propertyStr", s.get("propertyStr").getAsString(), "total", s.get("total").getAsInt(), "share", s.get("share").getAsInt()));
        return J.ok(J.m("totalCount", rows.size(), "list", J.page(rows, q.i("pageIndex", 1), q.i("pageSize", 10))));
    }
    /** stocks "sku,num#sku,num": every pair is checked first, then all are applied. */
    static Object stockConfirm(Http.Req q) {
        Map<JsonObject, Integer> set = new LinkedHashMap<>();
        for (String pair : q.get("stocks", "").split("#")) {
            if (pair.trim().isEmpty()) continue;
            String[] p = pair.split(",");
            JsonObject s = p.length == 2 ? sku(J.i(p[0], -1)) : null; int n = p.length == 2 ? J.i(p[1], -1) : -1;
            if (s == null || n < 0 || n > s.get("total").getAsInt()) return J.ok(J.biz(false, "分配数据有误：" + pair));
            set.put(s, n);
        }
        if (set.isEmpty()) return J.ok(J.biz(false, "请至少分配一个商品"));
        set.forEach((s, n) -> s.addProperty("share", n)); Store.save();
        return J.ok(J.biz(true, "已确认" + set.size() + "个商品的分配"));
    }
}
