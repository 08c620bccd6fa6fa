// Stand-in server for the app's servers: the two socket.io services on the same servers: realtime box office
// (realtime.example: "login" then periodic "message") and the live connector (live-connector.example: "auth"
// with ack, "join", "signal", "chat", "chatHistory").
package stand;

import com.corundumstudio.socketio.*;
import java.time.LocalDate;
import java.util.*;
import java.util.concurrent.*;

final class Sockets {
    static final String REALTIME = "realtimebox";

    static void attach(SocketIOServer s) {
        s.addEventListener("login", Map.class, (c, d, ack) -> {
            if (!REALTIME.equals("mt_pro_" + d.get("channelId")) && !"mt_pro_realtimebox".equals(d.get("channelId"))) return;
            c.joinRoom(REALTIME);
            c.sendEvent("message", realtime());
            if (ack.isAckRequested()) ack.sendAckData(J.m("code", 1));
        });
        s.addEventListener("auth", Map.class, (c, d, ack) -> {
            String token = String.valueOf(d.get("token"));
            boolean ok = Live.validToken(token);
            if (ok) c.set("user", Live.tokenUser(token));
            if (ack.isAckRequested()) ack.sendAckData(J.m("code", ok ? 1 : 0, "msg", ok ? "" : "token无效"));
        });
        s.addEventListener("join", Map.class, (c, d, ack) -> {
            if (!c.has("user")) { if (ack.isAckRequested()) ack.sendAckData(J.m("code", 0, "msg", "未认证")); return; }
            String room = String.valueOf(d.get("roomNum"));
            c.joinRoom("live:" + room);
            if (ack.isAckRequested()) ack.sendAckData(J.m("code", 1));
            c.sendEvent("signal", J.m("cmdCode", 1, "roomNum", room, "cmdParams", J.m("liveStatus", Live.live().get("liveStatus").getAsInt(),
                    "online", s.getRoomOperations("live:" + room).getClients().size())));
        });
        s.addEventListener("chat", Map.class, (c, d, ack) -> {
            if (!c.has("user")) return;
            Map<String, Object> m = Live.addComment(String.valueOf((Object) c.get("user")), String.valueOf(d.getOrDefault("content", d.getOrDefault("msg", ""))), 0);
            String room = String.valueOf(d.getOrDefault("roomNum", Live.live().get("roomNum").getAsString()));
            broadcast("live:" + room, "chat", m);
            if (ack.isAckRequested()) ack.sendAckData(J.m("code", 1, "data", m));
        });
        s.addEventListener("signal", Map.class, (c, d, ack) -> {
            if (!c.has("user")) return;
            broadcast("live:" + d.get("roomNum"), "signal", d);
            if (ack.isAckRequested()) ack.sendAckData(J.m("code", 1));
        });
        s.addEventListener("chatHistory", Map.class, (c, d, ack) -> {
            if (ack.isAckRequested()) ack.sendAckData(J.m("code", 1, "data", Live.comments()));
        });
    }
    static void broadcast(String room, String event, Object data) { for (SocketIOServer s : Main.SERVERS) s.getRoomOperations(room).sendEvent(event, data); }

    /** Today's figures as of now, for every movie with takings. */
    static Map<String, Object> realtime() {
        LocalDate t = J.today();
        long sum = 0, seats = 0; List<Map<String, Object>> items = new ArrayList<>();
        for (Store.Movie m : Store.movies) {
            long g = Store.gross(m, t); if (g <= 0) continue;
            long s = Store.seats(g); sum += g; seats += s;
            items.add(J.m("movieId", m.id, "revRmb", g, "saledSeat", s, "revRmbShow1704", J.num(g), "saledSeatShow", J.count(s)));
        }
        items.sort((a, b) -> Long.compare((Long) b.get("revRmb"), (Long) a.get("revRmb")));
        return J.m("event", "realtimebox", "data", J.m("dt", J.ymd(t), "sumRevRmb", sum, "sumSaledSeat", seats, "sumSaledSeatShow", J.count(seats),
                "sumRevRmbShow1704", J.num(sum), "sumRevRmbShow1704Unit", J.unit(sum), "items", items));
    }
    static void startTicker() {
        ScheduledExecutorService ex = Executors.newSingleThreadScheduledExecutor(r -> { Thread th = new Thread(r, "realtime"); th.setDaemon(true); return th; });
        ex.scheduleAtFixedRate(() -> { try { broadcast(REALTIME, "message", realtime()); } catch (Exception e) { e.printStackTrace(); } }, 5, 5, TimeUnit.SECONDS);
    }
}
