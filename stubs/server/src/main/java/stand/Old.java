// Stand-in server for the app's servers: the old web-tab version's endpoints (Volley HttpUtils, no envelope:
// the body is the bean): app info, popup ads, home page, cart, native news detail, related goods, ad slots, bottom ad.
package stand;

import com.google.gson.*;
import java.io.IOException;
import java.time.*;
import java.time.format.DateTimeFormatter;
import java.util.*;
import java.util.function.Function;

final class Old {
    static JsonObject data;
    static final DateTimeFormatter DT = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm");
    static final DateTimeFormatter D = DateTimeFormatter.ofPattern("yyyy-MM-dd");

    static void register(Map<String, Function<Http.Req, Object>> r) {
        try { data = Store.read("old.json").getAsJsonObject(); } catch (IOException e) { throw new RuntimeException(e); }
        r.put("api.example/GetAppInfo.api", q -> appInfo());
        r.put("api.example/GetPopupAds.api", Old::popups);
        r.put("api.example/GetAppTopPageInfo.api", q -> topPage());
        r.put("api.cart.example/GetCartInfo.api", q -> cart());
        for (String h : new String[]{"api.movies.example", "api.filmnews.example"}) {
            r.put(h + "/News/Detail.api", Old::newsDetail);
            r.put(h + "/Advertisement/MobileAdvertisementInfo.api", Old::ads);
        }
        r.put("api.movies.example/ECommerce/RecommendRelatedTypeGoods.api", Old::relatedGoods);
        r.put("api.movies.example/Advertisement/NewsDetailBottom.api", q -> J.m("success", true, "errCd", 0, "errMsg", "",
                "id", data.getAsJsonObject("bottomAd").get("id").getAsInt(), "type", data.getAsJsonObject("bottomAd").get("type").getAsInt(),
                "img", data.getAsJsonObject("bottomAd").get("img").getAsString(), "url", data.getAsJsonObject("bottomAd").get("url").getAsString()));
    }

    static Object appInfo() {
        JsonObject a = data.getAsJsonObject("app");
        List<Object> tabs = new ArrayList<>();
        for (JsonElement e : a.getAsJsonArray("tabs")) tabs.add(J.m("name", e.getAsJsonArray().get(0).getAsString(), "title", e.getAsJsonArray().get(1).getAsString()));
        return J.m("success", true, "imageProxy", "http://img.cdn.example/get.ashx?uri=", "uploadImageURL", a.get("uploadImageURL").getAsString(), "usedTabs", tabs,
                "updateVersion", J.m("versionName", a.get("versionName").getAsString(), "url", "https://api.example/download/pro-" + a.get("versionName").getAsString() + ".apk",
                        "changeLog", a.get("changeLog").getAsString(), "forceUpdate", a.get("forceUpdate").getAsBoolean()),
                "checkHost", J.m("isCheckHost", true, "allowHost", a.get("allowHost").getAsString()));
    }

    /** Active ads in their date window: [start, start + days). */
    static boolean active(JsonObject ad) {
        LocalDate start = J.today().minusDays(ad.get("startDaysAgo").getAsInt());
        return !J.today().isBefore(start) && J.today().isBefore(start.plusDays(ad.get("days").getAsInt()));
    }

    /** The first active popup the client has not yet used up: not clicked, shown fewer than maxShow times, not within its interval. */
    static Object popups(Http.Req q) {
        long now = System.currentTimeMillis() / 1000;
        List<Object> out = new ArrayList<>();
        for (JsonElement e : data.getAsJsonArray("popups")) {
            JsonObject p = e.getAsJsonObject();
            if (!active(p)) continue;
            String k = p.get("type").getAsInt() == 0 ? "third" : "own";
            if (q.i(k + "AdvId", 0) == p.get("id").getAsInt()) {
                if (q.i(k + "Operate", 0) == 1 || q.i(k + "ShowCount", 0) >= p.get("maxShow").getAsInt()) continue;
                if (now - q.l(k + "Time", 0) < p.get("intervalHours").getAsLong() * 3600) continue;
            }
            out.add(J.m("id", p.get("id").getAsInt(), "type", p.get("type").getAsInt(), "img", p.get("img").getAsString(), "url", p.get("url").getAsString()));
        }
        return J.m("success", true, "popups", out);
    }

    static JsonObject goods(int id) { for (JsonElement e : data.getAsJsonArray("goods")) if (e.getAsJsonObject().get("id").getAsInt() == id) return e.getAsJsonObject(); return null; }
    static String wan(long yuan) { return String.format("%.1f", yuan / 10000.0); }
    static String yuan(long fen) { return String.format("%.2f", fen / 100.0); }

    static Object cart() {
        int n = 0;
        for (JsonElement e : data.getAsJsonArray("cart")) if (goods(e.getAsJsonObject().get("goodsId").getAsInt()) != null) n += e.getAsJsonObject().get("count").getAsInt();
        return J.m("cartEnable", true, "cartUrl", "https://api.cart.example/h5/cart", "cartShoppingListUrl", "https://api.cart.example/h5/cart/list", "itemCount", n);
    }

    /** Home page: slides from the newest news, yesterday's box-office top 5, goods by movie, latest news. */
    static Object topPage() {
        LocalDate y = J.today().minusDays(1);
        List<Store.Movie> ms = new ArrayList<>();
        for (Store.Movie m : Store.movies) if (Store.gross(m, y) > 0) ms.add(m);
        ms.sort((a, b) -> Long.compare(Store.gross(b, y), Store.gross(a, y)));
        long sum = 0; for (Store.Movie m : ms) sum += Store.gross(m, y);
        List<Object> top = new ArrayList<>();
        for (int i = 0; i < Math.min(5, ms.size()); i++) {
            Store.Movie m = ms.get(i); long g = Store.gross(m, y);
            int rate = sum == 0 ? 0 : (int) Math.round(g * 10000.0 / sum);
            top.add(J.m("id", m.id, "order", i + 1, "title", m.titleCn, "img", m.image(), "rev", wan(g), "revRate", rate,
                    "revRateShow", String.format("%.2f%%", rate / 100.0), "releaseDay", String.valueOf(ChronoDays.between(m.releaseDate(), y) + 1), "type", Store.types(m),
                    "url", "https://api.example/h5/movie/" + m.id));
        }
        long shows = 0; for (Store.Movie m : ms) shows += Store.shows(m, Store.gross(m, y));
        Map<String, Object> box = J.m("success", true, "errCd", 0, "errMsg", "", "movies", top, "rev", wan(sum), "revUnit", "万",
                "showCnt", String.valueOf(shows), "showCntUnit", "场", "newMovieCnt", String.valueOf(newMovies(y)), "newMovieCntUnit", "部",
                "updTime", y.format(D), "movieUrl", "https://api.example/h5/boxoffice", "movieRevUrl", "https://api.example/h5/boxoffice/rev",
                "cinemaLineUrl", "https://api.example/h5/cinemaline", "theaterUrl", "https://api.example/h5/theater");
        Map<Integer, List<Object>> byMovie = new LinkedHashMap<>();
        for (JsonElement e : data.getAsJsonArray("goods")) {
            JsonObject g = e.getAsJsonObject();
            byMovie.computeIfAbsent(g.get("movieId").getAsInt(), k -> new ArrayList<>()).add(J.m("name", g.get("name").getAsString(), "img", g.get("image").getAsString(),
                    "price", yuan(g.get("salePrice").getAsLong()), "newFlag", g.get("daysAgo").getAsInt() <= 7 ? 1 : 0, "url", "https://api.example/h5/goods/" + g.get("id").getAsInt()));
        }
        List<Object> movies = new ArrayList<>();
        for (Map.Entry<Integer, List<Object>> e : byMovie.entrySet()) {
            Store.Movie m = Store.movie(e.getKey()); if (m == null) continue;
            boolean pre = m.releaseDate().isAfter(J.today());
            movies.add(J.m("movieTitle", m.titleCn, "img", m.image(), "releaseDate", m.releaseDate().format(D), "preSell", pre ? "预售" : "",
                    "goodsCnt", e.getValue().size(), "goodsUnit", "件", "moreUrl", "https://api.example/h5/goods?movieId=" + m.id, "goodsList", e.getValue()));
        }
        List<Object> news = new ArrayList<>(), slides = new ArrayList<>();
        for (int i = 0; i < Math.min(10, Store.news.size()); i++) {
            JsonObject n = Store.news.get(i).getAsJsonObject(); int id = n.get("id").getAsInt();
            news.add(J.m("cmsId", id, "title", n.get("title").getAsString(), "desc", n.get("summary").getAsString(), "img", "https://img.cdn.example/news/" + id + ".jpg",
                    "imgType", i % 3 == 0 ? 1 : 0, "hasVideo", n.get("type").getAsInt() == 5, "from", n.get("source").getAsString(), "tags", "", "proNewsType", n.get("type").getAsInt()));
            if (i < 3) slides.add(J.m("id", id, "img", "https://img.cdn.example/news/" + id + ".jpg", "title", n.get("title").getAsString(), "url", "https://api.example/h5/news/" + id));
        }
        return J.m("errCd", 0, "errMsg", "", "headSlides", J.m("success", true, "slides", slides), "topMoviesInfo", box,
                "recommandGoods", J.m("success", true, "errCd", 0, "errMsg", "", "allGoodsUrl", "https://api.example/h5/goods", "movieList", movies),
                "recommandNews", J.m("success", true, "newsList", news, "newsTabs", List.of(J.m("typeId", 0, "url", "https://api.example/h5/news"))));
    }
    static int newMovies(LocalDate d) { int n = 0; for (Store.Movie m : Store.movies) if (m.releaseDate().equals(d)) n++; return n; }
    static final class ChronoDays { static long between(LocalDate a, LocalDate b) { return java.time.temporal.ChronoUnit.DAYS.between(a, b); } }

    static JsonObject news(int id) { for (JsonElement e : Store.news) if (e.getAsJsonObject().get("id").getAsInt() == id) return e.getAsJsonObject(); return null; }

    static Object newsDetail(Http.Req q) {
        JsonObject n = news(q.i("newsId", -1));
        if (n == null) return Http.Resp.text(404, "no such news");
        int id = n.get("id").getAsInt(); Store.Movie m = Store.movie(n.get("movieId").getAsInt());
        List<Object> images = new ArrayList<>();
        int count = 2 + id % 4;
        for (int i = 1; i <= count; i++) images.add(J.m("url1", "https://img.cdn.example/news/" + id + "-" + i + ".jpg", "desc", n.get("title").getAsString() + "（" + i + "/" + count + "）"));
        List<Object> rel = new ArrayList<>();
        if (m != null) {
            rel.add(J.m("id", m.id, "type", 1, "name", m.titleCn, "image", m.image()));
            for (int pid : m.directors) { Store.Person p = Store.person(pid); if (p != null) rel.add(J.m("id", p.id, "type", 2, "name", p.nameCn, "image", "https://img.cdn.example/person/" + p.id + ".jpg")); }
        }
        return J.m("id", id, "type", n.get("type").getAsInt(), "title", n.get("title").getAsString(),
                "content", "<p>" + n.get("summary").getAsString() + "</p>", "time", LocalDateTime.now(J.ZONE).minusHours(n.get("hoursAgo").getAsLong()).format(DT),
                "author", n.get("source").getAsString() + "记者", "editor", "编辑部", "source", n.get("source").getAsString(),
                "commentCount", (int) Math.round(20 + 200 * J.rnd(id)), "images", images, "relations", rel);
    }

    /** Goods of the movie the news (relatedId) is about; when it has none, every goods item. One page of 4. */
    static Object relatedGoods(Http.Req q) {
        int relatedId = q.i("relatedId", -1); JsonObject n = news(relatedId);
        int movieId = n == null ? -1 : n.get("movieId").getAsInt();
        List<JsonObject> gs = new ArrayList<>();
        for (JsonElement e : data.getAsJsonArray("goods")) if (e.getAsJsonObject().get("movieId").getAsInt() == movieId) gs.add(e.getAsJsonObject());
        if (gs.isEmpty()) for (JsonElement e : data.getAsJsonArray("goods")) gs.add(e.getAsJsonObject());
        List<Object> list = new ArrayList<>();
        for (JsonObject g : J.page(gs, q.i("pageIndex", 0) + 1, 4))
            list.add(J.m("name", g.get("name").getAsString(), "image", g.get("image").getAsString(), "url", "https://api.example/h5/goods/" + g.get("id").getAsInt(),
                    "iconText", g.get("iconText").getAsString(), "background", g.get("iconText").getAsString().isEmpty() ? "" : "#FFE53935",
                    "minSalePrice", g.get("salePrice").getAsLong() / 100.0, "marketPrice", g.get("marketPrice").getAsLong() / 100.0));
        return J.m("relatedId", relatedId, "relatedType", q.i("relatedObjectType", 51), "goodsCount", gs.size(),
                "relatedUrl", "https://api.example/h5/goods?" + (movieId > 0 ? "movieId=" + movieId : "all=1"), "goodsList", list);
    }

    /** Ads of one slot (locationId) whose date window contains today. */
    static Object ads(Http.Req q) {
        String loc = q.get("locationId", "");
        List<Object> list = new ArrayList<>();
        for (JsonElement e : data.getAsJsonArray("ads")) {
            JsonObject a = e.getAsJsonObject();
            if (!a.get("locationId").getAsString().equals(loc) || !active(a)) continue;
            LocalDate start = J.today().minusDays(a.get("startDaysAgo").getAsInt());
            list.add(J.m("id", a.get("id").getAsInt(), "type", a.get("type").getAsString(), "url", a.get("url").getAsString(), "img", a.get("img").getAsString(),
                    "isHorizontalScreen", a.get("isHorizontalScreen").getAsInt(), "startDate", start.atStartOfDay(J.ZONE).toEpochSecond(),
                    "endDate", start.plusDays(a.get("days").getAsInt()).atStartOfDay(J.ZONE).toEpochSecond()));
        }
        return J.m("success", true, "count", list.size(), "advList", list);
    }
}
