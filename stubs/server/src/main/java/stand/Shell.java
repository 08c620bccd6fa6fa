// Stand-in server for the app's servers: start and shell (startup config, privacy policy, update, login state,
// home page) and the plain H5 pages the startup config hands out, with the sign-in stand-in; the pictures the data
// hands out (plain ones drawn here, also through the image proxy) and uploaded pictures.
package stand;

import com.google.gson.*;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.net.URI;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.*;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Function;

final class Shell {
    static final String A2 = "http://api2.boxoffice.example/", H5 = A2 + "h5/";
    static final Map<String, Integer> SESSIONS = new ConcurrentHashMap<>();
    static final String COOKIE = "b2b_session";
    /** Device models (the app's X-Mtime-Mobile-DeviceInfo header) whose older builds are withdrawn: 3.2.0 is forced there. */
    static final Set<String> FORCED_MODELS = Set.of("PRO-T1", "PRO-T2");

    static void register(Map<String, Function<Http.Req, Object>> r) {
        r.put("common/appStartupConf.api", Shell::startup);
        r.put("privacyPolicy.api", q -> J.ok(J.m("policyVersion", "2.1", "title", "隐私政策", "content",
                "我们仅为提供票房数据与商家服务收集必要的信息（设备型号、登录状态）。您可在“我的”页面随时退出登录。",
                "url", H5 + "privacy", "agreeText", "同意", "disagreeText", "不同意")));
        r.put("common/appUpdate.api", q -> {
            int ver = q.i("versionCode", q.i("verCode", 0));
            return J.ok(J.m("androidData", J.m("verNum", "3.2.0", "necessary", FORCED_MODELS.contains(q.device), "title", "发现新版本 3.2.0",
                    "updateContent", "1. 票房实时数据更流畅\n2. 商家提现体验优化" + (ver > 0 ? "\n（当前版本号 " + ver + "）" : ""),
                    "downloadUrl", "http://static1.example/app/pro-3.2.0.apk")));
        });
        r.put("IsLogin.api", Shell::isLogin);
        r.put("index/appTopPage.api", q -> J.ok(Box.topPage()));
        for (String p : new String[]{"login", "register", "account", "logout", "mall", "search", "showtime", "ticketCompare", "service",
                "report", "movieCompare", "news", "topTheater", "topCinemaline", "privacy", "upload"})
            r.put("h5/" + p, q -> page(p, q));
        r.put("passport/login", q -> page("login", q));
        r.put("shop/info", q -> Http.Resp.html("店铺信息", shopHtml()));
        r.put("shop/list", q -> Http.Resp.html("店铺列表", shopHtml()));
        r.put("help/b2b/h5/store.html", q -> Http.Resp.html("开店须知", "<p>商家入驻后可在本页查看抢单、发货与提现规则。</p>"));
        r.put("help/b2b/h5/note.html", q -> Http.Resp.html("共享库存说明", "<p>开通共享库存后，平台将按您分配的数量为您的影院供货。</p>"));
        r.put("get.ashx", Shell::proxy);
        r.put("feature/mobile/pro/proqr.png", Shell::picture);
        r.put("validateCode.png", Shell::picture);
    }

    static Object startup(Http.Req q) {
        return J.ok(J.m(
                "boxHideConfig", J.m("boxHideFlag", 0, "boxHideStart", 0, "boxHideEnd", 0, "boxHideImageTop", "", "boxHideImageDaily", ""),
                "preSaleBox", J.m("days", 3),
                "realtimeBox", J.m("refreshInteval", 60),
                "startUpImage", J.m("img", "", "url", ""),
                "loginImage", J.m("img", "", "url", ""),
                "loginUrls", J.m("accountHomeUrl", H5 + "account", "loginUrl", H5 + "login", "registerUrl", H5 + "register"),
                "b2bUrls", J.m("mallIndexUrl", H5 + "mall", "serviceUrl", H5 + "service", "searchUrl", H5 + "search",
                        "showtimeUrl", H5 + "showtime", "ticketCompareUrl", H5 + "ticketCompare", "newsDetailUrl", H5 + "news?newsId=",
                        "movieCompareUrl", H5 + "movieCompare", "topTheaterUrl", H5 + "topTheater", "topCinemalineUrl", H5 + "topCinemaline"),
                "checkHost", J.m("isCheckHost", false, "allowHost", "boxoffice.example;b.example;merchant.example;feature.example"),
                "imageServer", J.m("imageProxy", "http://img.cdn.example/get.ashx?uri=", "uploadImageUrl", H5 + "upload")));
    }

    static JsonObject user(int id) {
        for (JsonElement e : users()) if (e.getAsJsonObject().get("userId").getAsInt() == id) return e.getAsJsonObject();
        return null;
    }
    static JsonArray users() {
        JsonObject m = Store.merchant;
        if (!m.has("users")) { JsonArray a = new JsonArray(); a.add(m.getAsJsonObject("user")); m.add("users", a); }
        return m.getAsJsonArray("users");
    }
    static Integer userOf(Http.Req q) { String t = q.cookies.get(COOKIE); return t == null ? null : SESSIONS.get(t); }

    static Object isLogin(Http.Req q) {
        Integer id = userOf(q); JsonObject u = id == null ? null : user(id);
        if (u == null) return J.ok(J.m("success", false, "userId", 0, "userName", "", "mobile", "", "merchantType", 0));
        return J.ok(J.m("success", true, "userId", id, "userName", u.get("userName").getAsString(),
                "mobile", u.get("mobile").getAsString(), "merchantType", u.get("merchantType").getAsInt()));
    }

    static String esc(String s) { return s == null ? "" : s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;"); }
    static String enc(String s) { return URLEncoder.encode(s, StandardCharsets.UTF_8); }

    static Http.Resp login(Http.Req q, JsonObject u) {
        String token = UUID.randomUUID().toString().replace("-", "");
        SESSIONS.put(token, u.get("userId").getAsInt());
        String cookie = COOKIE + "=" + token + "; Path=/";
        String next = q.get("next", H5 + "account");
        Http.Resp r = Http.Resp.redirect(next);
        if (q.host.endsWith("boxoffice.example")) r.header("Set-Cookie", cookie + "; Domain=boxoffice.example");
        else r.header("Set-Cookie", cookie);
        return r;
    }

    static Object page(String p, Http.Req q) {
        Integer uid = userOf(q); JsonObject u = uid == null ? null : user(uid);
        switch (p) {
            case "login": {
                if (q.method.equals("POST") || q.get("mobile") != null) {
                    for (JsonElement e : users()) {
                        JsonObject x = e.getAsJsonObject();
                        if (x.get("mobile").getAsString().equals(q.get("mobile", "")) && x.get("password").getAsString().equals(q.get("password", "")))
                            return login(q, x);
                    }
                    return Http.Resp.html("登录", "<p>手机号或密码不正确。</p>" + loginForm(q));
                }
                return Http.Resp.html("登录", loginForm(q) + "<p><a href=\"" + H5 + "register\">注册新账号</a></p>");
            }
            case "register": {
                if (J.has(q.get("mobile")) && J.has(q.get("password"))) {
                    for (JsonElement e : users())
                        if (e.getAsJsonObject().get("mobile").getAsString().equals(q.get("mobile")))
                            return Http.Resp.html("注册", "<p>该手机号已注册。</p>");
                    JsonObject x = new JsonObject();
                    x.addProperty("userId", 90001 + users().size()); x.addProperty("userName", q.get("userName", "新用户"));
                    x.addProperty("mobile", q.get("mobile")); x.addProperty("password", q.get("password"));
                    x.addProperty("merchantType", q.i("merchantType", 1));
                    users().add(x); Store.save();
                    return login(q, x);
                }
                return Http.Resp.html("注册", "<form method=\"post\" action=\"" + H5 + "register\">用户名 <input name=\"userName\"><br>手机号 <input name=\"mobile\"><br>密码 <input name=\"password\" type=\"password\"><br>"
                        + "类型 <select name=\"merchantType\"><option value=\"1\">影院</option><option value=\"4\">片方</option></select><br><button type=\"submit\">注册</button></form>");
            }
            case "logout": {
                String t = q.cookies.get(COOKIE); if (t != null) SESSIONS.remove(t);
                return Http.Resp.redirect(H5 + "login").header("Set-Cookie", COOKIE + "=; Path=/; Max-Age=0; Domain=boxoffice.example");
            }
            case "account":
                if (u == null) return Http.Resp.redirect(H5 + "login?next=" + enc(H5 + "account"));
                return Http.Resp.html("我的账户", "<p>" + esc(u.get("userName").getAsString()) + "（" + esc(u.get("mobile").getAsString()) + "）</p>"
                        + "<p>账户余额：" + J.fen(Store.merchant.getAsJsonObject("balance").get("availCash").getAsLong()) + " 元</p>"
                        + "<script>try{var a=JSON.stringify({callbackName:'',tokenKey:'',businessParameters:{isLogin:true}});window.mtime.setCookie(a);window.mtime.loginNotify(a);}catch(e){}</script>"
                        + "<p><a href=\"" + H5 + "logout\">退出登录</a></p>");
            case "mall": {
                StringBuilder b = new StringBuilder("<ul>");
                for (JsonElement e : Store.merchant.getAsJsonArray("shareStock")) {
                    JsonObject s = e.getAsJsonObject();
                    b.append("<li>").append(esc(s.get("skuName").getAsString())).append(" · ").append(esc(s.get("propertyStr").getAsString())).append("</li>");
                }
                return Http.Resp.html("商城", b + "</ul>" + (u == null ? "<p><a href=\"" + H5 + "login\">登录后采购</a></p>" : ""));
            }
            case "search": {
                String k = q.get("keyword", q.get("keyWord", ""));
                StringBuilder b = new StringBuilder("<form action=\"" + H5 + "search\"><input name=\"keyword\" value=\"" + esc(k) + "\"><button>搜索</button></form><ul>");
                if (!k.isEmpty()) {
                    for (Store.Movie m : Store.movies) if (m.titleCn.contains(k) || m.titleEn.toLowerCase().contains(k.toLowerCase()))
                        b.append("<li>影片：").append(esc(m.titleCn)).append("（").append(m.releaseDate().getYear()).append("）</li>");
                    for (Store.Person x : Store.people) if (x.nameCn.contains(k)) b.append("<li>影人：").append(esc(x.nameCn)).append(" ").append(x.profession).append("</li>");
                }
                return Http.Resp.html("搜索", b + "</ul>");
            }
            case "showtime": case "ticketCompare": case "movieCompare": {
                StringBuilder b = new StringBuilder("<table>");
                for (Map<String, Object> it : Box.rank(J.today(), J.today(), q.i("cityId", 0))) {
                    b.append("<tr><td>").append(esc((String) it.get("movieTitle"))).append("</td><td>").append(it.get("revRmbShow"))
                            .append("</td><td>").append(it.get("showCntShow")).append("场</td></tr>");
                }
                String t = p.equals("showtime") ? "实时排片" : p.equals("ticketCompare") ? "票价对比" : "影片对比";
                return Http.Resp.html(t, b + "</table>");
            }
            case "service": return Http.Resp.html("定制服务", u == null ? "<p>请先<a href=\"" + H5 + "login?next=" + enc(H5 + "service") + "\">登录</a>。</p>" : "<p>" + esc(u.get("userName").getAsString()) + "，您的专属顾问会在一个工作日内联系您。</p>");
            case "report": {
                int id = q.i("activityId", 0);
                for (JsonElement e : Store.merchant.getAsJsonArray("activities")) {
                    JsonObject a = e.getAsJsonObject();
                    if (a.get("activityId").getAsInt() == id) return Http.Resp.html("活动报告", "<p>" + esc(a.get("activityName").getAsString()) + "</p><p>补贴金额：" + J.money(a.get("subsidy").getAsLong()) + "元</p>");
                }
                return Http.Resp.html("活动报告", "<p>没有这个活动。</p>");
            }
            case "news": {
                int id = q.i("newsId", q.i("id", 0));
                for (JsonElement e : Store.news) {
                    JsonObject n = e.getAsJsonObject();
                    if (n.get("id").getAsInt() == id) return Http.Resp.html(esc(n.get("title").getAsString()), "<p>来源：" + esc(n.get("source").getAsString()) + "</p><p>" + esc(n.get("summary").getAsString()) + "</p>");
                }
                return Http.Resp.html("资讯", "<p>没有这条资讯。</p>");
            }
            case "topTheater": case "topCinemaline": {
                List<Map<String, Object>> rows = p.equals("topTheater") ? Box.cinemaRank(q) : Box.chainRank(q);
                StringBuilder b = new StringBuilder("<table>");
                for (Map<String, Object> it : rows) b.append("<tr><td>").append(it.get("order")).append("</td><td>").append(esc((String) it.get("name"))).append("</td><td>").append(it.get("revShow")).append("</td></tr>");
                return Http.Resp.html(p.equals("topTheater") ? "影院票房" : "院线票房", b + "</table>");
            }
            case "privacy": return Http.Resp.html("隐私政策", "<p>我们仅为提供票房数据与商家服务收集必要的信息。</p>");
            case "upload": return upload(q);
        }
        return Http.Resp.text(404, p);
    }

    static String loginForm(Http.Req q) {
        String next = q.get("next", H5 + "account");
        return "<form method=\"post\" action=\"" + H5 + "login\"><input type=\"hidden\" name=\"next\" value=\"" + esc(next) + "\">"
                + "手机号 <input name=\"mobile\" value=\"13800138000\"><br>密码 <input name=\"password\" type=\"password\" value=\"123456\"><br>"
                + "<button type=\"submit\" id=\"login\">登录</button></form>";
    }
    static String shopHtml() {
        JsonObject s = Store.merchant.getAsJsonObject("shop");
        return "<p>店铺：" + esc(s.get("shopName").getAsString()) + "</p><p>收货人：" + esc(s.get("receiverName").getAsString()) + "</p>";
    }
    /** A merchant endpoint: without a signed-in user's session, the not-logged-in envelope (code -1, the app's login page). */
    static Function<Http.Req, Object> signedIn(Function<Http.Req, Object> h) { return q -> q.userId() == null ? Films.needLogin() : h.apply(q); }

    /** Uploaded pictures by path (upload/N.jpg or .png), served on img.cdn.example. */
    static final Map<String, byte[]> UPLOADS = new ConcurrentHashMap<>();
    /** Keeps the picture (the file part of the app's multipart body, or the whole body) and answers the URL that serves it. */
    static synchronized Object upload(Http.Req q) {
        byte[] b = q.body; String s = new String(b, StandardCharsets.ISO_8859_1);
        if (s.startsWith("--") && s.contains("\r\n\r\n")) {
            int from = s.indexOf("\r\n\r\n") + 4, to = s.indexOf("\r\n" + s.substring(0, s.indexOf("\r\n")), from);
            b = Arrays.copyOfRange(b, from, to < 0 ? b.length : to);
        }
        if (b.length == 0) return J.fail("0", "没有收到图片");
        String path = "upload/" + (UPLOADS.size() + 1) + ((b[0] & 0xff) == 0x89 ? ".png" : ".jpg");
        UPLOADS.put(path, b);
        return J.ok(J.m("url", "http://img.cdn.example/" + path));
    }
    /** The image proxy (imageProxy + url + &width=..&height=..): the picture of that url, at the asked size (0: its own). */
    static Object proxy(Http.Req q) {
        Http.Req in = new Http.Req();
        try { URI u = URI.create(q.get("uri", "")); in.host = u.getHost(); in.path = Http.normalise(u.getPath()); }
        catch (IllegalArgumentException e) { return Http.Resp.text(404, "not a picture URL: " + q.get("uri")); }
        if (in.host == null) return Http.Resp.text(404, "not a picture URL: " + q.get("uri"));
        in.method = "GET"; in.p.putAll(q.p);
        return Main.route(in);
    }
    /** A picture path the data hands out: an upload as it was sent, any other a plain picture made here (a solid
     *  shape on a plain ground, colours from the path) of the asked width and height, else 600x600. */
    static Http.Resp picture(Http.Req q) {
        Http.Resp r = new Http.Resp(); String ext = q.path.substring(q.path.lastIndexOf('.') + 1);
        r.type = ext.equals("png") ? "image/png" : "image/jpeg";
        if (q.path.startsWith("upload/")) { r.body = UPLOADS.get(q.path); return r.body == null ? Http.Resp.text(404, "no such upload: " + q.path) : r; }
        if (!ext.equals("png") && !ext.equals("jpg")) return Http.Resp.text(404, "not a picture: " + q.path);
        int w = q.i("width", 0) > 0 ? Math.min(2000, q.i("width", 0)) : 600, h = q.i("height", 0) > 0 ? Math.min(2000, q.i("height", 0)) : 600, c = q.path.hashCode();
        BufferedImage img = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setColor(new Color(200 + (c & 0x1f), 200 + (c >> 5 & 0x1f), 200 + (c >> 10 & 0x1f))); g.fillRect(0, 0, w, h);
        g.setColor(new Color(40 + (c >> 15 & 0x7f), 40 + (c >> 22 & 0x7f), 40 + (c >>> 29) * 30)); g.fillOval(w / 4, h / 4, w / 2, h / 2);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try { javax.imageio.ImageIO.write(img, ext.equals("png") ? "png" : "jpg", out); } catch (IOException e) { return Http.Resp.text(500, String.valueOf(e)); }
        r.body = out.toByteArray();
        return r;
    }
}
