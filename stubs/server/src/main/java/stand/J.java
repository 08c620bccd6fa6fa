// Stand-in server for the app's servers: shared helpers (JSON maps, envelopes, paging, number and date formats).
package stand;

import com.google.gson.*;
import java.time.*;
import java.time.format.DateTimeFormatter;
import java.time.temporal.*;
import java.util.*;
import java.util.function.*;

final class J {
    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().serializeNulls().create();
    static final ZoneId ZONE = ZoneId.of("Asia/Shanghai");
    static final DateTimeFormatter YMD = DateTimeFormatter.ofPattern("yyyyMMdd");
    static final WeekFields WF = WeekFields.ISO;

    /** An ordered JSON object from key/value pairs. */
    static Map<String, Object> m(Object... kv) {
        Map<String, Object> r = new LinkedHashMap<>();
        for (int i = 0; i + 1 < kv.length; i += 2) r.put((String) kv[i], kv[i + 1]);
        return r;
    }

    /** Envelope of the NoHttp hosts. */
    static Map<String, Object> ok(Object data) { return m("code", "1", "msg", "", "showMsg", "", "data", data); }
    static Map<String, Object> fail(String code, String text) { return m("code", code, "msg", text, "showMsg", text, "data", ""); }
    /** Envelope of the live host; data is an object, sent as JSON. */
    static Map<String, Object> live(Object data, int total) { return m("code", 1, "msg", "", "showMsg", "", "uuid", UUID.randomUUID().toString(), "data", data, "total", total); }
    static Map<String, Object> liveFail(int code, String text) { return m("code", code, "msg", text, "showMsg", text, "uuid", "", "data", "", "total", 0); }
    /** Write result beans (ResultBean). */
    static Map<String, Object> biz(boolean ok, String msg) { return m("bizCode", ok ? "1" : "0", "bizMsg", msg); }

    /** One page of a list (pageIndex starts at 1). */
    static <T> List<T> page(List<T> all, int pageIndex, int pageSize) {
        int from = Math.max(0, (Math.max(1, pageIndex) - 1) * pageSize);
        if (from >= all.size()) return new ArrayList<>();
        return new ArrayList<>(all.subList(from, Math.min(all.size(), from + pageSize)));
    }
    static <T, R> List<R> map(Collection<T> in, Function<T, R> f) { List<R> r = new ArrayList<>(); for (T t : in) r.add(f.apply(t)); return r; }

    // ---- money and count formats (amounts are in yuan, or fen where the merchant side says so)
    static String money(double yuan) {
        double a = Math.abs(yuan);
        if (a >= 1e8) return String.format("%.2f亿", yuan / 1e8);
        if (a >= 1e4) return String.format("%.1f万", yuan / 1e4);
        return String.format("%.0f", yuan);
    }
    static String num(double yuan) { double a = Math.abs(yuan); return a >= 1e8 ? String.format("%.2f", yuan / 1e8) : a >= 1e4 ? String.format("%.1f", yuan / 1e4) : String.format("%.0f", yuan); }
    static String unit(double yuan) { double a = Math.abs(yuan); return a >= 1e8 ? "亿" : a >= 1e4 ? "万" : ""; }
    static String usd(double yuan) { double u = yuan / 7.1; return u >= 1e6 ? String.format("$%.2fM", u / 1e6) : u >= 1e3 ? String.format("$%.1fK", u / 1e3) : String.format("$%.0f", u); }
    static String pct(double r) { return String.format("%.1f%%", r * 100); }
    static String fen(long fen) { return String.format("%.2f", fen / 100.0); }
    static String count(double n) { return n >= 1e4 ? String.format("%.1f万", n / 1e4) : String.format("%.0f", n); }

    // ---- dates
    static LocalDate today() { return LocalDate.now(ZONE); }
    static int ymd(LocalDate d) { return Integer.parseInt(d.format(YMD)); }
    static LocalDate date(String s, LocalDate def) {
        if (s == null) return def;
        s = s.replaceAll("[^0-9]", "");
        try {
            if (s.length() == 8) return LocalDate.parse(s, YMD);
            if (s.length() == 6) return LocalDate.of(Integer.parseInt(s.substring(0, 4)), Integer.parseInt(s.substring(4)), 1);
            if (s.length() >= 12) return Instant.ofEpochMilli(Long.parseLong(s)).atZone(ZONE).toLocalDate();
        } catch (Exception ignored) { }
        return def;
    }
    static String cn(LocalDate d) { return d.getYear() + "年" + d.getMonthValue() + "月" + d.getDayOfMonth() + "日"; }
    static String md(LocalDate d) { return d.getMonthValue() + "月" + d.getDayOfMonth() + "日"; }
    static final String[] WEEK = {"", "周一", "周二", "周三", "周四", "周五", "周六", "周日"};
    static LocalDate weekStart(int year, int week) {
        return LocalDate.of(year, 1, 4).with(WF.weekOfWeekBasedYear(), week).with(WF.dayOfWeek(), 1);
    }
    static int weekOf(LocalDate d) { return d.get(WF.weekOfWeekBasedYear()); }
    static int weekYear(LocalDate d) { return d.get(WF.weekBasedYear()); }
    static long epochMs(LocalDateTime t) { return t.atZone(ZONE).toInstant().toEpochMilli(); }
    static String time(LocalDateTime t) { return t.format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm")); }
    static String now() { return time(LocalDateTime.now(ZONE)); }

    /** A stable pseudo-random number in [0,1) from the given keys. */
    static double rnd(long... keys) {
        long h = 1125899906842597L;
        for (long k : keys) h = 31 * h + k;
        h ^= (h >>> 33); h *= 0xff51afd7ed558ccdL; h ^= (h >>> 33); h *= 0xc4ceb9fe1a85ec53L; h ^= (h >>> 33);
        return (h >>> 11) / (double) (1L << 53);
    }
    static int i(String s, int def) { try { return Integer.parseInt(s.trim()); } catch (Exception e) { return def; } }
    static long l(String s, long def) { try { return Long.parseLong(s.trim()); } catch (Exception e) { return def; } }
    static boolean has(String s) { return s != null && !s.isEmpty(); }
}
