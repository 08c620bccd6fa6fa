// Stand-in server for the app's servers: the live room API (LV host, its own envelope): detail, play URLs,
// comment list and add (signed-in cookie), related goods; and the live stream itself on live.cdn.example (HLS
// playlist and FLV over http(s); no RTMP server, so the play answer names none).
package stand;

import com.google.gson.*;
import java.nio.charset.StandardCharsets;
import java.time.*;
import java.util.*;
import java.util.function.Function;

final class Live {
    static JsonObject live() { return Store.merchant.getAsJsonObject("live"); }

    static void register(Map<String, Function<Http.Req, Object>> r) {
        r.put("live_room/pro/detail", Live::detail);
        r.put("live_room/play", q -> { int v = q.i("videoId", live().get("videoId").getAsInt()); String base = "live.cdn.example/live/" + v;
            return J.live(J.m("ori", urls(base, ""), "sd", urls(base, "_480"), "hd", urls(base, "_720")), 0); });
        r.put("pro/comment/list", q -> { if (q.i("liveId", -1) != live().get("liveId").getAsInt()) return J.liveFail(404, "直播不存在");
            List<Map<String, Object>> all = comments(); int page = q.i("pageNo", 1), size = q.i("pageSize", 10);
            return J.live(J.m("list", J.page(all, page, size), "pager", J.m("pageNo", page, "total", all.size(), "hasMore", page * size < all.size())), all.size()); });
        r.put("pro/comment/add", q -> {
            if (!q.rawCookie.contains("b2b")) return J.liveFail(-1, "请先登录");
            Integer uid = q.userId(); JsonObject u = uid == null ? null : Shell.user(uid);
            if (u == null) return J.liveFail(-1, "登录已失效，请重新登录");
            String text = q.get("content", "").trim();
            if (text.isEmpty()) return J.liveFail(0, "评论内容不能为空");
            Map<String, Object> c = addComment(u.get("userName").getAsString(), text, q.i("parentId", 0));
            Sockets.broadcast("live:" + live().get("roomNum").getAsString(), "chat", c);
            return J.live(c, 1);
        });
        r.put("live_room/pro/relatedGoods", Live::goods);
        for (String q : new String[]{"", "_480", "_720"}) {
            String base = "live.cdn.example/live/" + live().get("videoId").getAsInt() + q;
            r.put(base + ".m3u8", x -> stream("application/vnd.apple.mpegurl", "#EXTM3U\n#EXT-X-VERSION:3\n#EXT-X-TARGETDURATION:2\n#EXT-X-MEDIA-SEQUENCE:0\n".getBytes(StandardCharsets.UTF_8)));
            r.put(base + ".flv", x -> stream("video/x-flv", new byte[]{'F', 'L', 'V', 1, 5, 0, 0, 0, 9, 0, 0, 0, 0}));
        }
    }
    static Map<String, Object> urls(String base, String q) { return J.m("hlsUrl", "https://" + base + q + ".m3u8", "flvUrl", "https://" + base + q + ".flv"); }
    /** The live stream: an open playlist / an FLV header with no frames yet (the player stand-in only opens it). */
    static Http.Resp stream(String type, byte[] body) { Http.Resp r = new Http.Resp(); r.type = type; r.body = body; return r.header("Cache-Control", "no-cache"); }

    static Object detail(Http.Req q) {
        JsonObject l = live();
        if (q.i("liveId", -1) != l.get("liveId").getAsInt()) return J.liveFail(404, "直播不存在");
        Integer uid = q.userId();
        String token = "im-" + l.get("liveId").getAsInt() + "-" + (uid == null ? "guest" + Math.abs(q.get("clientId", "x").hashCode()) : uid);
        return J.live(J.m("roomNum", l.get("roomNum").getAsString(), "image", l.get("image").getAsString(), "liveId", l.get("liveId").getAsInt(),
                "liveStatus", l.get("liveStatus").getAsInt(), "title", l.get("title").getAsString(), "imToken", token, "videoId", l.get("videoId").getAsInt(),
                "liveCameras", List.of(J.m("id", l.get("videoId").getAsInt())), "videoList", List.of(J.m("streamUrl", "https://live.cdn.example/vod/" + l.get("videoId").getAsInt() + ".mp4",
                        "streamUrl_480", "https://live.cdn.example/vod/" + l.get("videoId").getAsInt() + "_480.mp4", "streamUrl_720", "https://live.cdn.example/vod/" + l.get("videoId").getAsInt() + "_720.mp4"))), 0);
    }
    static boolean validToken(String t) { return t != null && t.startsWith("im-" + live().get("liveId").getAsInt() + "-"); }
    static String tokenUser(String t) {
        String id = t.substring(t.lastIndexOf('-') + 1);
        JsonObject u = id.startsWith("guest") ? null : Shell.user(J.i(id, -1));
        return u == null ? "游客" + id.replace("guest", "").substring(0, Math.min(4, id.replace("guest", "").length())) : u.get("userName").getAsString();
    }

    static synchronized Map<String, Object> addComment(String nick, String text, int parent) {
        JsonArray cs = live().getAsJsonArray("comments");
        int id = 1; for (JsonElement e : cs) id = Math.max(id, e.getAsJsonObject().get("id").getAsInt() + 1);
        JsonObject c = new JsonObject();
        c.addProperty("id", id); c.addProperty("nickname", nick); c.addProperty("content", text); c.addProperty("at", System.currentTimeMillis()); c.addProperty("parentId", parent);
        cs.add(c); Store.save();
        return row(c);
    }
    static LocalDateTime at(JsonObject c) { return c.has("at") ? Instant.ofEpochMilli(c.get("at").getAsLong()).atZone(J.ZONE).toLocalDateTime() : LocalDateTime.now(J.ZONE).minusMinutes(c.get("minutesAgo").getAsLong()); }
    static Map<String, Object> row(JsonObject c) {
        long mins = Duration.between(at(c), LocalDateTime.now(J.ZONE)).toMinutes();
        return J.m("id", c.get("id").getAsInt(), "nickname", c.get("nickname").getAsString(), "content", c.get("content").getAsString(),
                "showTime", mins < 1 ? "刚刚" : mins < 60 ? mins + "分钟前" : J.time(at(c)), "childrenList", new ArrayList<>());
    }
    /** Newest first; replies (parentId) go into their parent's childrenList. */
    static List<Map<String, Object>> comments() {
        List<JsonObject> cs = new ArrayList<>(); for (JsonElement e : live().getAsJsonArray("comments")) cs.add(e.getAsJsonObject());
        cs.sort(Comparator.comparing(Live::at).reversed());
        Map<Integer, Map<String, Object>> top = new LinkedHashMap<>();
        for (JsonObject c : cs) if (!c.has("parentId") || c.get("parentId").getAsInt() == 0) top.put(c.get("id").getAsInt(), row(c));
        for (JsonObject c : cs) if (c.has("parentId") && top.containsKey(c.get("parentId").getAsInt()))
            ((List<Object>) top.get(c.get("parentId").getAsInt()).get("childrenList")).add(row(c));
        return new ArrayList<>(top.values());
    }
    @SuppressWarnings("unchecked")
    static Object goods(Http.Req q) {
        Map<String, Map<String, Object>> byMovie = new LinkedHashMap<>();
        for (JsonElement e : Store.merchant.getAsJsonArray("shareStock")) {
            JsonObject s = e.getAsJsonObject(); String n = s.get("skuName").getAsString();
            String title = n.contains("》") ? n.substring(n.indexOf('《') + 1, n.indexOf('》')) : "周边";
            Store.Movie m = null; for (Store.Movie x : Store.movies) if (x.titleCn.equals(title)) m = x;
            Map<String, Object> g = byMovie.computeIfAbsent(title, k -> J.m("movieName", k, "movieImage", "", "relatedGoodsUrl", "http://api2.boxoffice.example/h5/mall?movie=" + Shell.enc(k), "goodsList", new ArrayList<>()));
            if (m != null) g.put("movieImage", m.image());
            ((List<Object>) g.get("goodsList")).add(J.m("goodsName", n, "image", s.get("productPic").getAsString(), "iNew", s.get("skuId").getAsInt() % 2 == 0,
                    "detailUrl", "http://api2.boxoffice.example/h5/mall?skuId=" + s.get("skuId").getAsInt()));
        }
        List<Map<String, Object>> all = new ArrayList<>(byMovie.values());
        int idx = q.i("index", 1), size = 3;
        return J.live(J.m("goodsList", J.page(all, idx, size), "page", J.m("index", idx, "hasMore", idx * size < all.size())), all.size());
    }
}
