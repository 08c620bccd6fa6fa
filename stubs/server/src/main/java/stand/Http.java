// Stand-in server for the app's servers: the plain HTTP side (request, answer, and the netty handler that
// takes every request netty-socketio does not treat as socket.io).
package stand;

import io.netty.buffer.Unpooled;
import io.netty.channel.*;
import io.netty.handler.codec.http.*;
import io.netty.handler.codec.http.cookie.*;
import java.nio.charset.StandardCharsets;
import java.time.ZonedDateTime;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.*;

/**
 * Turns each full netty HTTP request that reaches the handler into a Req, passes it to Main.route,
 * and writes the returned Resp back as an HTTP/1.1 answer. The Req holds the host without its
 * port, the normalised path, the first value of each query parameter and the cookies; fields of a
 * body with no type or a urlencoded type are added too, overwriting query values of the same name.
 * Any exception becomes a 500 text answer, and the connection closes unless keep-alive was asked.
 */
final class Http {
    /** One request: host, normalised path, parameters (query and form), cookies. */
    static final class Req {
        String method, host, path, rawCookie = "", device = "";
        byte[] body = new byte[0];
        final Map<String, String> p = new HashMap<>();
        final Map<String, String> cookies = new HashMap<>();
        String get(String k) { return p.get(k); }
        String get(String k, String def) { String v = p.get(k); return v == null || v.isEmpty() ? def : v; }
        int i(String k, int def) { return J.i(p.get(k), def); }
        long l(String k, long def) { return J.l(p.get(k), def); }
        Integer userId() { return Shell.userOf(this); }
    }
    /** A full answer; anything else a handler returns is JSON. */
    static final class Resp {
        int status = 200; String type = "application/json; charset=utf-8"; byte[] body = new byte[0];
        final List<String[]> headers = new ArrayList<>();
        static Resp html(String title, String body) {
            Resp r = new Resp(); r.type = "text/html; charset=utf-8";
            r.body = ("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><meta name=\"viewport\" content=\"width=device-width\">"
                    + "<title>" + title + "</title></head><body><h3>" + title + "</h3>" + body + "</body></html>").getBytes(StandardCharsets.UTF_8);
            return r;
        }
        static Resp redirect(String to) { Resp r = new Resp(); r.status = 302; r.headers.add(new String[]{"Location", to}); return r; }
        static Resp text(int status, String s) { Resp r = new Resp(); r.status = status; r.type = "text/plain; charset=utf-8"; r.body = s.getBytes(StandardCharsets.UTF_8); return r; }
        Resp header(String k, String v) { headers.add(new String[]{k, v}); return this; }
    }

    static String normalise(String path) {
        String s = path.replaceAll("%20", " ").trim().replaceAll("/{2,}", "/");
        return s.startsWith("/") ? s.substring(1) : s;
    }

    /** Netty handler placed where netty-socketio would reject non-socket.io URLs. */
    static final class Handler extends ChannelInboundHandlerAdapter {
        @Override public void channelRead(ChannelHandlerContext ctx, Object msg) {
            if (!(msg instanceof FullHttpRequest)) { ctx.fireChannelRead(msg); return; }
            FullHttpRequest in = (FullHttpRequest) msg;
            Resp out;
            try {
                Req r = new Req();
                r.method = in.method().name();
                String host = in.headers().get(HttpHeaderNames.HOST, "");
                r.host = host.contains(":") ? host.substring(0, host.indexOf(':')) : host;
                QueryStringDecoder q = new QueryStringDecoder(in.uri(), StandardCharsets.UTF_8);
                r.path = normalise(q.rawPath());
                q.parameters().forEach((k, v) -> r.p.put(k, v.isEmpty() ? "" : v.get(0)));
                String ct = in.headers().get(HttpHeaderNames.CONTENT_TYPE, "");
                r.body = new byte[in.content().readableBytes()]; in.content().getBytes(in.content().readerIndex(), r.body);
                if (in.content().readableBytes() > 0 && (ct.isEmpty() || ct.contains("x-www-form-urlencoded"))) {
                    String body = in.content().toString(StandardCharsets.UTF_8);
                    new QueryStringDecoder(body, StandardCharsets.UTF_8, false).parameters().forEach((k, v) -> r.p.put(k, v.isEmpty() ? "" : v.get(0)));
                }
                r.device = in.headers().get("X-Mtime-Mobile-DeviceInfo", "");
                String ck = in.headers().get(HttpHeaderNames.COOKIE);
                if (ck != null) {
                    r.rawCookie = ck;
                    for (io.netty.handler.codec.http.cookie.Cookie c : ServerCookieDecoder.LAX.decode(ck)) r.cookies.put(c.name(), c.value());
                }
                out = Main.route(r);
            } catch (Exception e) {
                e.printStackTrace();
                out = Resp.text(500, String.valueOf(e));
            }
            FullHttpResponse res = new DefaultFullHttpResponse(HttpVersion.HTTP_1_1, HttpResponseStatus.valueOf(out.status), Unpooled.wrappedBuffer(out.body));
            res.headers().set(HttpHeaderNames.CONTENT_TYPE, out.type);
            res.headers().set(HttpHeaderNames.CONTENT_LENGTH, out.body.length);
            res.headers().set(HttpHeaderNames.DATE, DateTimeFormatter.RFC_1123_DATE_TIME.format(ZonedDateTime.now(ZoneOffset.UTC)));
            for (String[] h : out.headers) res.headers().add(h[0], h[1]);
            boolean keep = HttpUtil.isKeepAlive(in);
            if (keep) res.headers().set(HttpHeaderNames.CONNECTION, HttpHeaderValues.KEEP_ALIVE);
            in.release();
            ChannelFuture f = ctx.writeAndFlush(res);
            if (!keep) f.addListener(ChannelFutureListener.CLOSE);
        }
    }
}
