// Stand-in server for the app's servers: the API test bench (test screens ApiTest1-5): e-mail accounts
// (user/*), company, award, currency and report look-ups, the chain and weekend rankings, all from the store.
package stand;

import com.google.gson.*;
import java.time.*;
import java.util.*;
import java.util.function.Function;

final class Bench {
    static final String COOKIE = "bench_session";
    static final Map<String, Integer> SESSIONS = new HashMap<>();
    static final Map<String, String> CODES = new HashMap<>();

    static void register(Map<String, Function<Http.Req, Object>> r) {
        // ---- accounts (signup, login, codes, password, children, account edits)
        r.put("user/signup.api", Bench::signup);
        r.put("user/login.api", Bench::login);
        r.put("user/sendCode.api", q -> { String mail = q.get("email", "");
            if (!mail.contains("@")) return J.ok(J.m("data", J.m("msg", "邮箱格式不正确", "result", 0)));
            String code = String.format("%06d", (int) (J.rnd(mail.hashCode(), System.nanoTime()) * 1e6));
            CODES.put(mail, code);
            return J.ok(J.m("data", J.m("msg", "验证码已发送至" + mail, "result", 1))); });
        r.put("user/verifyCode.api", q -> { String sent = CODES.get(q.get("email", ""));
            boolean ok = sent != null && sent.equals(q.get("code"));
            return J.ok(J.m("data", J.m("msg", sent == null ? "请先获取验证码" : ok ? "验证通过" : "验证码错误", "result", ok ? 1 : 0))); });
        r.put("user/saveNewPwd.api", q -> { JsonObject a = byEmail(q.get("email", ""));
            if (a == null) return change(false, "用户不存在");
            if (!J.has(q.get("password"))) return change(false, "密码不能为空");
            a.addProperty("password", q.get("password")); Store.save(); return change(true, ""); });
        r.put("user/children.api", q -> { Integer me = SESSIONS.get(q.cookies.get(COOKIE));
            if (me == null) return J.ok(J.m("msg", "未登录", "showMsg", "请先登录", "data", J.m("accountList", null)));
            List<Map<String, Object>> list = new ArrayList<>();
            for (JsonElement e : accounts()) { JsonObject a = e.getAsJsonObject();
                if (a.get("parentId").getAsInt() == me) list.add(J.m("id", a.get("id").getAsInt(), "firstName", s(a, "firstName"), "lastName", s(a, "lastName"), "email", s(a, "email"))); }
            return J.ok(J.m("msg", "", "showMsg", "", "data", J.m("accountList", list))); });
        r.put("user/saveAccount.api", q -> { JsonObject a = byId(q.i("id", -1));
            if (a == null) return change(false, "用户不存在");
            JsonObject other = byEmail(q.get("email", ""));
            if (other != null && other != a) return change(false, "该邮箱已被使用");
            for (String k : new String[]{"firstName", "lastName", "email", "telphone"}) if (J.has(q.get(k))) a.addProperty(k, q.get(k));
            if (J.has(q.get("gender"))) a.addProperty("gender", q.i("gender", 0));
            Store.save(); return change(true, ""); });
        r.put("user/checkUser.api", q -> J.ok(J.m("data", J.m("isExist", byEmail(q.get("email", "")) != null))));
        r.put("user/saveBindState.api", q -> { JsonObject a = byId(q.i("userId", -1));
            if (a == null) return change(false, "用户不存在");
            a.addProperty("bindState", q.i("type", 0)); Store.save(); return change(true, ""); });

        // ---- people, movies, companies, news
        r.put("person/awards.api", q -> { Store.Person p = Store.person(q.i("pId", -1));
            return p == null ? J.fail("0", "没有这位影人") : J.ok(J.m("personId", p.id, "awards", List.of())); });
        r.put("movie/award.api", q -> { Store.Movie m = Store.movie(q.i("movieId", -1));
            return m == null ? J.fail("0", "没有这部影片") : J.ok(J.m("movieId", m.id, "awards", List.of())); });
        r.put("news/detail.api", q -> { for (JsonElement e : Store.news) { JsonObject n = e.getAsJsonObject();
                if (n.get("id").getAsLong() == q.l("newsId", -1)) return J.ok(J.m("newsId", n.get("id").getAsLong(), "title", s(n, "title"),
                        "content", s(n, "summary"), "time", J.time(LocalDateTime.now(J.ZONE).minusHours(n.get("hoursAgo").getAsInt())), "source", s(n, "source"))); }
            return J.fail("0", "没有这条新闻"); });
        r.put("company/detail.api", q -> { Store.Company c = Store.company(q.i("companyId", -1));
            if (c == null) return J.fail("0", "没有这家公司");
            return J.ok(J.m("companyId", c.id, "name", c.nameCn, "nameEn", c.nameEn, "location", c.location, "intro", c.nameCn + "，参与出品或发行影片" + works(c.id, 0).size() + "部。")); });
        r.put("company/summary.api", q -> { Store.Company c = Store.company(q.i("companyId", -1));
            if (c == null) return J.fail("0", "没有这家公司");
            long rev = 0; List<Store.Movie> ws = works(c.id, 0); for (Store.Movie m : ws) rev += Store.total(m, J.today());
            return J.ok(J.m("companyId", c.id, "name", c.nameCn, "movieCount", ws.size(), "revRmb", rev, "revRmbShow", J.money(rev))); });
        r.put("company/filmographies.api", q -> { Store.Company c = Store.company(q.i("companyId", -1));
            if (c == null) return J.fail("0", "没有这家公司");
            List<Store.Movie> ws = works(c.id, q.i("companyType", 0));
            if (q.i("sortType", 1) == 1) ws.sort(Comparator.comparingInt((Store.Movie m) -> m.release).reversed());
            List<Map<String, Object>> items = J.map(ws, m -> J.m("movieId", m.id, "title", m.titleCn, "year", m.releaseDate().getYear()));
            return J.ok(J.m("companyId", c.id, "totalCount", items.size(), "items", J.page(items, q.i("pageIndex", 1), q.i("pageSize", 20)))); });
        r.put("movie/companyList.api", q -> { Store.Movie m = Store.movie(q.i("movieId", -1));
            if (m == null) return J.fail("0", "没有这部影片");
            List<Map<String, Object>> cs = new ArrayList<>();
            for (int id : m.producers) { Store.Company c = Store.company(id); if (c != null) cs.add(J.m("companyId", c.id, "name", c.nameCn, "type", "出品")); }
            for (int id : m.distributors) { Store.Company c = Store.company(id); if (c != null) cs.add(J.m("companyId", c.id, "name", c.nameCn, "type", "发行")); }
            return J.ok(J.m("movieId", m.id, "companies", cs)); });
        r.put("search/searchKeyWord.api", Films::search);
        r.put("search/searchSuggest.api", q -> { String k = q.get("keyWord", "").trim().toLowerCase(); List<Map<String, Object>> out = new ArrayList<>();
            if (!k.isEmpty()) {
                for (Store.Movie m : Store.movies) if (m.titleCn.contains(k) || m.titleEn.toLowerCase().contains(k)) out.add(J.m("id", m.id, "name", m.titleCn, "type", 1));
                for (Store.Person p : Store.people) if (p.nameCn.contains(k) || p.nameEn.toLowerCase().contains(k)) out.add(J.m("id", p.id, "name", p.nameCn, "type", 2));
                for (Store.Company c : Store.companies) if (c.nameCn.contains(k) || c.nameEn.toLowerCase().contains(k)) out.add(J.m("id", c.id, "name", c.nameCn, "type", 3));
            }
            return J.ok(J.m("suggest", out.size() > 10 ? out.subList(0, 10) : out)); });
        r.put("currency/rate.api", q -> J.ok(J.m("targetDate", q.i("targetDate", J.ymd(J.today())), "type", q.i("type", 1), "rate", Box.EX)));
        r.put("movie/calendarSummary.api", q -> { LocalDate a = J.date(q.get("startDate"), J.today()), b = J.date(q.get("endDate"), a);
            if (b.toEpochDay() - a.toEpochDay() > 800) b = a.plusDays(800);
            List<Map<String, Object>> days = new ArrayList<>();
            for (LocalDate d = a; !d.isAfter(b); d = d.plusDays(1)) { int n = 0; for (Store.Movie m : Store.movies) if (m.releaseDate().equals(d)) n++;
                days.add(J.m("date", J.ymd(d), "movieCount", n)); }
            return J.ok(J.m("days", days)); });

        // ---- a movie's weekly, weekend and city figures
        r.put("movie/boxoffice/weekly.api", q -> movieWeeks(q, false));
        r.put("movie/boxoffice/weekend.api", q -> movieWeeks(q, true));
        r.put("movie/boxoffice/city.api", q -> { Store.Movie m = Store.movie(q.i("movieId", -1));
            if (m == null) return J.fail("0", "没有这部影片");
            long all = Store.total(m, J.today()); List<Map<String, Object>> cs = new ArrayList<>();
            for (JsonElement e : Store.cities) { JsonArray c = e.getAsJsonArray(); long g = Math.round(all * Store.cityShare(m, c.get(0).getAsInt()));
                if (g > 0) cs.add(J.m("cityId", c.get(0).getAsInt(), "cityName", c.get(1).getAsString(), "revRmb", g, "revRmbShow", J.money(g))); }
            cs.sort((x, y) -> Long.compare((Long) y.get("revRmb"), (Long) x.get("revRmb")));
            return J.ok(J.m("movieId", m.id, "cities", cs)); });

        // ---- rankings: weekend, all-time, weekend summaries, cinema chains
        r.put("boxoffice/weekendMovieRanking.api", q -> { int y = q.i("year", J.weekYear(J.today())), w = q.i("week", J.weekOf(J.today()));
            LocalDate fri = J.weekStart(y, w).plusDays(4);
            return J.ok(J.m("code", 1, "data", J.m("year", y, "week", w, "weekend", items(Box.rank(fri, fri.plusDays(2), 0), q)))); });
        r.put("boxoffice/historyMovieRanking.api", q -> {
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Store.Movie m : Store.movies) { long t = Store.total(m, J.today()); if (t > 0) rows.add(J.m("movieId", m.id, "movieTitle", m.titleCn, "revRmb", t, "revRmbShow", J.money(t))); }
            rows.sort((x, y) -> Long.compare((Long) y.get("revRmb"), (Long) x.get("revRmb")));
            int o = 0; for (Map<String, Object> x : rows) x.put("order", ++o);
            return J.ok(J.m("code", 1, "data", J.m("history", J.page(rows, q.i("pageIndex", 1), q.i("pageSize", 20))))); });
        r.put("boxoffice/weekendSummaryList.api", q -> {
            LocalDate a = J.weekStart(q.i("startYear", J.weekYear(J.today())), q.i("startWeek", 1)), b = J.weekStart(q.i("endYear", J.weekYear(J.today())), q.i("endWeek", J.weekOf(J.today())));
            List<Map<String, Object>> out = new ArrayList<>();
            for (LocalDate mon = a; !mon.isAfter(b) && out.size() < 120; mon = mon.plusWeeks(1)) {
                LocalDate fri = mon.plusDays(4); long g = 0; for (Store.Movie m : Store.movies) g += Store.sum(m, fri, fri.plusDays(2));
                out.add(J.m("year", J.weekYear(mon), "week", J.weekOf(mon), "dateShow", J.md(fri) + "-" + J.md(fri.plusDays(2)), "revRmb", g, "revRmbShow", J.money(g)));
            }
            return J.ok(J.m("code", 1, "data", J.m("weekend", out))); });
        r.put("boxoffice/dailyCinemaLineRanking.api", q -> { LocalDate d = J.date(q.get("date"), J.today()); return chains(d, d, "日"); });
        r.put("boxoffice/weeklyCinemaLineRanking.api", q -> { LocalDate a = J.weekStart(q.i("year", J.weekYear(J.today())), q.i("week", J.weekOf(J.today()))); return chains(a, a.plusDays(6), "周"); });
        r.put("boxoffice/weekendCinemaLineRanking.api", q -> { LocalDate f = J.weekStart(q.i("year", J.weekYear(J.today())), q.i("week", J.weekOf(J.today()))).plusDays(4); return chains(f, f.plusDays(2), "周末"); });
        r.put("boxoffice/monthlyCinemaLineRanking.api", q -> { LocalDate a = LocalDate.of(q.i("year", J.today().getYear()), q.i("month", J.today().getMonthValue()), 1); return chains(a, a.plusMonths(1).minusDays(1), "月"); });
        r.put("boxoffice/yearlyCinemaLineRanking.api", q -> { int y = q.i("year", J.today().getYear()); return chains(LocalDate.of(y, 1, 1), LocalDate.of(y, 12, 31), "年"); });
        r.put("movie/topCommingSoon.api", q -> {
            List<Store.Movie> ms = new ArrayList<>(); for (Store.Movie m : Store.movies) if (m.releaseDate().isAfter(J.today())) ms.add(m);
            ms.sort((a, b) -> b.want - a.want);
            List<Map<String, Object>> items = new ArrayList<>(); int rank = 0;
            for (Store.Movie m : ms) items.add(J.m("rank", String.valueOf(++rank), "rankChangeType", 0, "rankChange", "0", "image", m.image(), "movieId", m.id,
                    "rating", String.valueOf(m.rating), "releaseDateCn", J.cn(m.releaseDate()), "sumRevenueRmbShow", "", "titleCn", m.titleCn, "typeCn", Store.types(m)));
            return J.ok(J.m("count", items.size(), "items", items)); });

        // ---- home page, captcha, year summary, reports, feedback
        r.put("index/advertisement.api", q -> {
            List<Map<String, Object>> ads = new ArrayList<>();
            for (Store.Movie m : Store.movies) if (m.releaseDate().isAfter(J.today()) && !m.releaseDate().isAfter(J.today().plusDays(30)))
                ads.add(J.m("id", m.id, "title", "《" + m.titleCn + "》" + J.md(m.releaseDate()) + "上映", "image", m.image(), "url", "http://api2.boxoffice.example/h5/movie?movieId=" + m.id));
            return J.ok(J.m("code", 1, "msg", "共" + ads.size() + "条广告", "data", ads)); });
        r.put("validateCode.api", q -> { String code = String.format("%04d", (int) (J.rnd(System.nanoTime()) * 1e4));
            CODES.put("captcha", code);
            return J.ok(J.m("code", 1, "msg", "验证码已生成", "data", "http://api2.boxoffice.example/validateCode.png?c=" + code.hashCode())); });
        r.put("index/yearlyBoxOfficeSummary.api", q -> { int y = J.today().getYear(); long g = 0; int n = 0;
            for (Store.Movie m : Store.movies) { long s = Store.sum(m, LocalDate.of(y, 1, 1), J.today()); if (s > 0) { g += s; n++; } }
            return J.ok(J.m("year", y, "revRmb", g, "revRmbShow", J.money(g), "movieCount", n)); });
        r.put("report/list.api", q -> J.ok(J.m("list", reports())));
        r.put("report/download.api", q -> { for (Map<String, Object> x : reports()) if (x.get("id").equals(q.i("id", -1))) return J.ok(x);
            return J.fail("0", "没有这份报告"); });
        r.put("feedback.api", q -> {
            if (!J.has(q.get("content"))) return J.ok(J.biz(false, "反馈内容不能为空"));
            JsonArray fb = Store.merchant.has("feedback") ? Store.merchant.getAsJsonArray("feedback") : new JsonArray();
            JsonObject x = new JsonObject();
            for (String k : new String[]{"title", "name", "email", "content"}) x.addProperty(k, q.get(k, ""));
            x.addProperty("time", J.now()); fb.add(x); Store.merchant.add("feedback", fb); Store.save();
            return J.ok(J.biz(true, "感谢您的反馈")); });
    }

    // ---- accounts: kept in the merchant store under "accounts"; first use seeds one parent account and its child
    static JsonArray accounts() {
        JsonObject m = Store.merchant;
        if (!m.has("accounts")) {
            JsonArray a = new JsonArray();
            a.add(account(12, 0, "张", "三", "user3@mail.example", "123456"));
            a.add(account(13, 12, "李", "四", "user4@mail.example", "123456"));
            m.add("accounts", a);
        }
        return m.getAsJsonArray("accounts");
    }
    static JsonObject account(int id, int parent, String first, String last, String mail, String pwd) {
        JsonObject x = new JsonObject();
        x.addProperty("id", id); x.addProperty("parentId", parent); x.addProperty("firstName", first); x.addProperty("lastName", last);
        x.addProperty("email", mail); x.addProperty("password", pwd); x.addProperty("gender", 1); x.addProperty("telphone", ""); x.addProperty("bindState", 0);
        return x;
    }
    static JsonObject byEmail(String mail) { for (JsonElement e : accounts()) if (s(e.getAsJsonObject(), "email").equalsIgnoreCase(mail)) return e.getAsJsonObject(); return null; }
    static JsonObject byId(int id) { for (JsonElement e : accounts()) if (e.getAsJsonObject().get("id").getAsInt() == id) return e.getAsJsonObject(); return null; }
    static String s(JsonObject o, String k) { return o.has(k) && !o.get(k).isJsonNull() ? o.get(k).getAsString() : ""; }
    static Map<String, Object> change(boolean ok, String error) { return J.ok(J.m("data", J.m("success", ok, "error", error))); }

    static Object signup(Http.Req q) {
        String mail = q.get("email", ""), sent = CODES.get(mail);
        String err = !mail.contains("@") ? "邮箱格式不正确" : byEmail(mail) != null ? "该邮箱已注册" : !J.has(q.get("password")) ? "密码不能为空"
                : sent != null && !sent.equals(q.get("code")) ? "验证码错误" : "";
        if (!err.isEmpty()) return J.ok(J.m("data", J.m("success", false, "error", err, "userId", 0)));
        int id = 12; for (JsonElement e : accounts()) id = Math.max(id, e.getAsJsonObject().get("id").getAsInt() + 1);
        JsonObject x = account(id, 0, q.get("firstName", ""), q.get("lastName", ""), mail, q.get("password"));
        x.addProperty("gender", q.i("gender", 0)); accounts().add(x); CODES.remove(mail); Store.save();
        return J.ok(J.m("data", J.m("success", true, "error", "", "userId", id)));
    }
    static Object login(Http.Req q) {
        JsonObject a = byEmail(q.get("loginName", ""));
        if (a == null) return J.ok(J.m("data", J.m("msg", "用户不存在", "loginResult", 2)));
        if (!s(a, "password").equals(q.get("password", ""))) return J.ok(J.m("data", J.m("msg", "用户名或密码错误", "loginResult", 0)));
        String token = UUID.randomUUID().toString().replace("-", "");
        SESSIONS.put(token, a.get("id").getAsInt());
        Http.Resp r = new Http.Resp();
        r.body = J.GSON.toJson(J.ok(J.m("data", J.m("msg", "登录成功", "loginResult", 1)))).getBytes(java.nio.charset.StandardCharsets.UTF_8);
        return r.header("Set-Cookie", COOKIE + "=" + token + "; Path=/; Domain=boxoffice.example");
    }

    /** Movies a company made (companyType 1) or distributed (2), or both (other). */
    static List<Store.Movie> works(int companyId, int type) {
        List<Store.Movie> r = new ArrayList<>();
        for (Store.Movie m : Store.movies)
            if ((type != 2 && Films.has(m.producers, companyId)) || (type != 1 && Films.has(m.distributors, companyId))) r.add(m);
        return r;
    }

    /** A movie's figures week by week (Mon-Sun) or weekend by weekend (Fri-Sun), newest first, in BoxOfficeDailyBean's shape. */
    static Object movieWeeks(Http.Req q, boolean weekend) {
        Store.Movie m = Store.movie(q.i("movieId", -1));
        if (m == null) return J.fail("0", "没有这部影片");
        List<Map<String, Object>> rows = new ArrayList<>();
        LocalDate mon = m.releaseDate().minusDays(m.releaseDate().getDayOfWeek().getValue() - 1);
        for (; !mon.isAfter(J.today()); mon = mon.plusWeeks(1)) {
            LocalDate a = weekend ? mon.plusDays(4) : mon, b = mon.plusDays(6);
            long g = Store.sum(m, a, b), all = 0, shows = 0; if (g <= 0) continue;
            for (Store.Movie x : Store.movies) all += Store.sum(x, a, b);
            for (LocalDate d = a; !d.isAfter(b); d = d.plusDays(1)) shows += Store.shows(m, Store.gross(m, d));
            int rank = 1; for (Store.Movie x : Store.movies) if (Store.sum(x, a, b) > g) rank++;
            long acc = Store.total(m, b);
            rows.add(J.m("date", J.md(a) + "-" + J.md(b), "rank", rank, "grossRMB", g, "grossUSD", Math.round(g / Box.EX),
                    "pctOfTotalGross", J.pct(all == 0 ? 0 : g / (double) all), "showsCount", shows, "amassedGrossRMB", acc, "amassedGrossUSD", Math.round(acc / Box.EX)));
        }
        Collections.reverse(rows);
        return J.ok(J.m("code", 1, "msg", "", "data", J.m("exRate", Box.EX, "totalCount", rows.size(), "movieId", m.id,
                "list", J.page(rows, q.i("pageIndex", 1), q.i("pageSize", 20)))));
    }

    static List<Map<String, Object>> items(List<Map<String, Object>> rank, Http.Req q) {
        return J.map(J.page(rank, q.i("pageIndex", 1), q.i("pageSize", 20)), x -> J.m("order", x.get("order"), "movieId", x.get("movieId"),
                "movieTitle", x.get("movieTitle"), "revRmb", x.get("revRmb"), "revRmbShow", x.get("revRmbShow")));
    }

    /** Cinema chains over a period (CinemaLineRanking inside BaseResponse: code, msg, data). */
    static Object chains(LocalDate a, LocalDate b, String period) {
        List<Map<String, Object>> items = new ArrayList<>();
        for (Map<String, Object> x : Box.places(a, b, 0, 0, true)) {
            int id = (Integer) x.get("id"), cinemas = 0;
            for (JsonElement e : Store.cinemas) if (e.getAsJsonArray().get(3).getAsInt() == id) cinemas++;
            long g = (Long) x.get("rev"), shows = (Long) x.get("showtimeCnt"), seats = Store.seats(g);
            items.add(J.m("order", x.get("order"), "clId", id, "clName", x.get("name"), "clNameEn", "", "cinemaCnt", cinemas, "rev", g, "revEn", Math.round(g / Box.EX),
                    "showCnt", shows, "saledSeatCnt", seats, "saledSeatCntPerShow", shows == 0 ? 0 : seats / shows, "price", seats == 0 ? 0 : g / seats,
                    "priceEn", seats == 0 ? 0 : g / Box.EX / seats));
        }
        return J.ok(J.m("code", 1, "msg", "院线" + period + "票房排行，共" + items.size() + "条院线", "data", J.m("date", J.ymd(a), "exRate", Box.EX, "items", items)));
    }

    /** One report per finished month of the last half year. */
    static List<Map<String, Object>> reports() {
        List<Map<String, Object>> out = new ArrayList<>();
        YearMonth ym = YearMonth.from(J.today());
        for (int i = 1; i <= 6; i++) { YearMonth x = ym.minusMonths(i);
            out.add(J.m("id", x.getYear() * 100 + x.getMonthValue(), "title", x.getYear() + "年" + x.getMonthValue() + "月票房报告",
                    "url", "http://api2.boxoffice.example/h5/report?month=" + (x.getYear() * 100 + x.getMonthValue()))); }
        return out;
    }
}
