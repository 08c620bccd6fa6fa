// Stand-in server for the app's servers (box office, merchant back office, live room). One program: two
// netty-socketio servers (80 plain, 443 TLS) that also answer every plain HTTP request through the router.
package stand;

import com.corundumstudio.socketio.*;
import io.netty.channel.ChannelPipeline;
import java.io.FileInputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.concurrent.*;
import java.util.function.Function;

public final class Main {
    static final Map<String, Function<Http.Req, Object>> ROUTES = new HashMap<>();
    static final List<SocketIOServer> SERVERS = new ArrayList<>();

    public static void main(String[] a) throws Exception {
        Path root = Paths.get(a.length > 0 ? a[0] : ".").toAbsolutePath().normalize();
        String bind = a.length > 1 ? a[1] : "127.0.0.1";
        int http = a.length > 2 ? Integer.parseInt(a[2]) : 80, https = a.length > 3 ? Integer.parseInt(a[3]) : 443;
        Store.load(root.resolve("data"), root.resolve("target"));
        System.setProperty("java.awt.headless", "true"); // pictures are drawn in memory
        Shell.register(ROUTES);
        Map<String, Function<Http.Req, Object>> merchant = new HashMap<>(); // merchant back-office endpoints answer a signed-in user only (push registration also comes signed out)
        Money.register(merchant); Orders.register(merchant);
        merchant.forEach((p, h) -> ROUTES.put(p, p.endsWith(".api") && !p.equals("push/info/add.api") ? Shell.signedIn(h) : h));
        Box.register(ROUTES); Films.register(ROUTES); Live.register(ROUTES);
        Bench.register(ROUTES);
        Old.register(ROUTES);
        SERVERS.add(server(bind, http, null));
        SERVERS.add(server(bind, https, root.resolve("target/server.p12")));
        for (SocketIOServer s : SERVERS) { Sockets.attach(s); s.start(); }
        Sockets.startTicker();
        System.out.println("stand-in server up on " + bind + ":" + http + " and :" + https + ", " + ROUTES.size() + " endpoints");
        Runtime.getRuntime().addShutdownHook(new Thread(() -> SERVERS.forEach(SocketIOServer::stop)));
    }

    static SocketIOServer server(String bind, int port, Path keystore) throws Exception {
        Configuration c = new Configuration();
        c.setHostname(bind); c.setPort(port);
        c.setAllowCustomRequests(true); c.setHttpCompression(false); c.setWebsocketCompression(false);
        c.setMaxHttpContentLength(16 << 20); c.setPingInterval(10000); c.setPingTimeout(30000);
        c.getSocketConfig().setReuseAddress(true);
        if (keystore != null) {
            c.setKeyStoreFormat("PKCS12"); c.setKeyStore(new FileInputStream(keystore.toFile()));
            c.setKeyStorePassword("changeit"); c.setSSLProtocol("TLS");
        }
        SocketIOServer s = new SocketIOServer(c);
        s.setPipelineFactory(new SocketIOChannelInitializer() {
            @Override protected void addSocketioHandlers(ChannelPipeline p) {
                super.addSocketioHandlers(p);
                p.replace(WRONG_URL_HANDLER, "standInHttp", new Http.Handler());
            }
        });
        return s;
    }

    /** The router: path (normalised) → handler; maps become JSON, envelopes are the handler's choice. */
    static Http.Resp route(Http.Req r) {
        Function<Http.Req, Object> h = ROUTES.get(r.path);
        if (h == null) h = ROUTES.get(r.host + "/" + r.path);
        if (h == null && "img.cdn.example".equals(r.host)) h = Shell::picture;
        if (h == null) return Http.Resp.text(404, "no such path on the stand-in server: " + r.host + "/" + r.path);
        Object o = h.apply(r);
        if (o instanceof Http.Resp) return (Http.Resp) o;
        Http.Resp res = new Http.Resp();
        res.body = J.GSON.toJson(o).getBytes(StandardCharsets.UTF_8);
        return res;
    }
}
