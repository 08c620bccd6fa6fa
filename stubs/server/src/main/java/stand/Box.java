// Stand-in server for the app's servers: box office: dates and calendar controls, rankings
// for a day, week, month or year summed from the daily figures, summary lists, cities, cinema and chain tables.
package stand;

import com.google.gson.*;
import java.time.*;
import java.util.*;
import java.util.function.Function;

/**
 * Answers the box-office endpoints of the app's server from the in-memory Store rather than from
 * real market data. register maps each request path to a handler, and every ranking, summary,
 * cinema and chain figure is recomputed on each request by summing Store's per-movie daily grosses
 * over the asked dates. rank is the shared core: ranking pages its rows, period folds them into
 * one summary row, and each summary handler first computes the period just before the first one
 * asked, so the first returned row also gets a change against its predecessor. Dates come from
 * J.today, so every answer shifts with the clock.
 */
final class Box {
    static final double EX = 7.1;
    static LocalDate first() { return J.today().minusDays(400); }

    static void register(Map<String, Function<Http.Req, Object>> r) {
        r.put("common/getDate.api", q -> J.ok(dates()));
        r.put("calendar/control/params.api", q -> J.ok(calendar(first(), J.today().plusDays(3))));
        r.put("movie/defaultPeriod.api", q -> { Store.Movie m = Store.movie(q.i("movieId", -1));
            if (m == null) return J.fail("0", "没有这部影片");
            LocalDate a = m.releaseDate().minusDays(3), b = a.plusDays(153); if (b.isAfter(J.today().plusDays(3))) b = J.today().plusDays(3);
            if (a.isBefore(first())) a = first();
            return J.ok(calendar(a, b.isBefore(a) ? a : b)); });
        r.put("boxoffice/dailyMovieRanking.api", q -> { LocalDate d = J.date(q.get("date"), J.today());
            return J.ok(ranking(d, d, q, J.m("dt", J.ymd(d), "dtShow", J.cn(d), "dtEnShow", d.toString(), "dayOfWeek", d.getDayOfWeek().getValue()))); });
        r.put("boxoffice/weeklyMovieRanking.api", q -> { int y = q.i("year", J.weekYear(J.today())), w = q.i("week", J.weekOf(J.today()));
            LocalDate a = J.weekStart(y, w); return J.ok(ranking(a, a.plusDays(6), q, J.m("year", y, "week", w, "startDate", J.ymd(a), "endDate", J.ymd(a.plusDays(6))))); });
        r.put("boxoffice/monthlyMovieRanking.api", q -> { int y = q.i("year", J.today().getYear()), mo = q.i("month", J.today().getMonthValue());
            LocalDate a = LocalDate.of(y, mo, 1); return J.ok(ranking(a, a.plusMonths(1).minusDays(1), q, J.m("year", y, "month", mo))); });
        r.put("boxoffice/yearlyMovieRanking.api", q -> { int y = q.i("year", J.today().getYear());
            return J.ok(ranking(LocalDate.of(y, 1, 1), LocalDate.of(y, 12, 31), q, J.m("year", y))); });
        r.put("boxoffice/dailySummaryList.api", Box::dailySummary);
        r.put("boxoffice/weeklySummaryList.api", Box::weeklySummary);
        r.put("boxoffice/monthlySummaryList.api", Box::monthlySummary);
        r.put("boxoffice/yearlySummaryList.api", Box::yearlySummary);
        r.put("common/getCityList.api", q -> J.ok(cityList()));
        r.put("SearchRecommend.api", q -> { String k = q.get("keyWord", "").trim().toLowerCase(); List<Map<String, Object>> cs = new ArrayList<>();
            for (JsonElement e : Store.cities) { JsonArray c = e.getAsJsonArray();
                if (!k.isEmpty() && (c.get(1).getAsString().contains(k) || c.get(2).getAsString().startsWith(k)) && cs.size() < q.i("topn", 500))
                    cs.add(J.m("id", c.get(0).getAsInt(), "keyword", c.get(1).getAsString())); }
            return J.ok(J.m("citys", cs)); });
    }

    /** The whole market for a period: movie rows sorted by gross (city-weighted when cityId is given). */
    static List<Map<String, Object>> rank(LocalDate a, LocalDate b, int cityId) {
        if (cityId > 0 && Store.city(cityId) == null) cityId = 0;
        long days = b.toEpochDay() - a.toEpochDay() + 1;
        LocalDate pa = a.minusDays(days), pb = a.minusDays(1);
        long all = 0, allShows = 0;
        List<long[]> rows = new ArrayList<>();
        for (Store.Movie m : Store.movies) {
            double sh = Store.cityShare(m, cityId);
            long g = Math.round(Store.sum(m, a, b) * sh), prev = Math.round(Store.sum(m, pa, pb) * sh);
            if (g <= 0) continue;
            long shows = 0; for (LocalDate d = a; !d.isAfter(b); d = d.plusDays(1)) shows += Math.round(Store.shows(m, Store.gross(m, d)) * sh);
            all += g; allShows += shows;
            rows.add(new long[]{m.id, g, prev, shows, Math.round(Store.total(m, b) * sh)});
        }
        rows.sort((x, y) -> Long.compare(y[1], x[1]));
        List<Map<String, Object>> out = new ArrayList<>();
        int order = 0;
        for (long[] x : rows) {
            Store.Movie m = Store.movie((int) x[0]);
            long g = x[1], prev = x[2], shows = x[3], seats = Store.seats(g), cap = shows * 130;
            long run = b.toEpochDay() - m.releaseDate().toEpochDay() + 1;
            double change = prev == 0 ? 0 : (g - prev) / (double) prev;
            double rate = all == 0 ? 0 : g / (double) all, showRate = allShows == 0 ? 0 : shows / (double) allShows, seatRate = cap == 0 ? 0 : seats / (double) cap;
            out.add(J.m("order", ++order, "movieId", m.id, "movieTitle", m.titleCn, "movieTitleEn", m.titleEn, "movieImage", m.image(),
                    "date", J.ymd(m.releaseDate()), "dateShow", J.cn(m.releaseDate()), "releaseDay", J.ymd(m.releaseDate()), "releaseDayShow", J.md(m.releaseDate()) + "上映",
                    "days", Math.max(run, 0), "daysShow", run <= 0 ? "点映/预售" : "上映" + run + "天", "colorDays", run <= 3 ? 1 : 0, "weeks", Math.max(1, (run + 6) / 7),
                    "revRmb", g, "revUsd", Math.round(g / EX), "revRmbShow", J.money(g), "revUsdShow", J.usd(g), "revRmbShow1704", J.num(g), "revRmbShow1704Unit", J.unit(g),
                    "revRate", rate, "revRateShow", J.pct(rate),
                    "revChangeType", prev == 0 ? 0 : change >= 0 ? 1 : 2, "revChange", change, "revChangeShow", prev == 0 ? "--" : J.pct(Math.abs(change)),
                    "showCnt", shows, "showCntShow", J.count(shows), "showCntRate", showRate, "showCntRateShow", J.pct(showRate),
                    "sumRevRmb", x[4], "sumRevUsd", Math.round(x[4] / EX), "sumRevRmbShow", J.money(x[4]), "sumRevUsdShow", J.usd(x[4]),
                    "saledSeat", seats, "saledSeatShow", J.num(seats), "saledSeatShowUnit", J.unit(seats), "saledSeatRate", seatRate, "saledSeatRateShow", J.pct(seatRate),
                    "totalSeatRate", (float) seatRate, "totalSeatRateShow", J.pct(seatRate),
                    "priceRmb", seats == 0 ? 0 : g / seats, "priceRmbShow", seats == 0 ? "--" : String.valueOf(g / seats),
                    "perShowSaledSeat", shows == 0 ? 0 : seats / shows, "perShowSaledSeatShow", shows == 0 ? "--" : String.valueOf(seats / shows)));
        }
        return out;
    }

    /** The ranking answer; a period without any figures answers an empty data (the screens then show their empty view). */
    static Object ranking(LocalDate a, LocalDate b, Http.Req q, Map<String, Object> head) {
        List<Map<String, Object>> all = rank(a, b, q.i("cityId", 0));
        if (all.isEmpty()) return "";
        long sum = 0, shows = 0, seats = 0;
        for (Map<String, Object> it : all) { sum += (Long) it.get("revRmb"); shows += (Long) it.get("showCnt"); seats += (Long) it.get("saledSeat"); }
        Map<String, Object> r = new LinkedHashMap<>(head);
        String upd = J.now();
        r.putAll(J.m("updateTime", upd, "updateTimeShow", "更新于 " + upd, "updateTimeShow1704", upd.substring(11), "exRate", EX,
                "totalCount", (long) all.size(), "movieCount", (long) all.size(), "movieCountShow", all.size() + "部",
                "sumRevRmb", sum, "sumRevUsd", Math.round(sum / EX), "sumRevRmbShow", J.money(sum), "sumRevUsdShow", J.usd(sum),
                "sumRevRmbShow1704", J.num(sum), "sumRevRmbShow1704Unit", J.unit(sum), "sumShowCnt", shows, "sumShowCntShow", J.count(shows),
                "saledSeat", seats, "sumSaledSeat", seats, "sumSaledSeatShow", J.count(seats),
                "avgPriceRmb", seats == 0 ? 0.0 : sum / (double) seats, "avgPriceUsd", seats == 0 ? 0.0 : sum / EX / seats,
                "avgPriceRmbShow", seats == 0 ? "--" : String.format("%.1f", sum / (double) seats), "avgPriceUsdShow", seats == 0 ? "--" : String.format("%.1f", sum / EX / seats),
                "items", J.page(all, q.i("pageIndex", 1), q.i("pageSize", 20)), "followItems", new ArrayList<>()));
        return r;
    }

    static Map<String, Object> dates() {
        LocalDate t = J.today(); int y = t.getYear(), y0 = first().getYear();
        return J.m("today", J.ymd(t), "govDate", J.ymd(t.minusDays(1)),
                "movieDate", J.m("start", y0, "end", y, "defStart", y0, "defEnd", y),
                "monthTrend", J.m("start", y0, "end", y, "defStart", y0, "defEnd", y),
                "yearTrend", J.m("start", y0, "end", y, "defStart", y0, "defEnd", y),
                // PeopleAnalysisFilterView shows three ranges
                "personDate", J.m("items", List.of(J.m("label", "今年", "start", y, "end", y, "thisYear", y, "defaultFlag", true),
                        J.m("label", "近两年", "start", y - 1, "end", y, "thisYear", y, "defaultFlag", false),
                        J.m("label", "近三年", "start", y - 2, "end", y, "thisYear", y, "defaultFlag", false))));
    }

    /** Calendar periods; the app reads years, weeks and months newest first. */
    static Map<String, Object> calendar(LocalDate a, LocalDate b) {
        LocalDate t = J.today();
        Map<Integer, List<Map<String, Object>>> weeks = new TreeMap<>(Comparator.reverseOrder()), months = new TreeMap<>(Comparator.reverseOrder());
        for (LocalDate d = b.with(DayOfWeek.MONDAY); !d.isBefore(a.with(DayOfWeek.MONDAY)); d = d.minusWeeks(1))
            weeks.computeIfAbsent(J.weekYear(d), k -> new ArrayList<>()).add(J.m("week", J.weekOf(d), "startDate", J.ymd(d), "endDate", J.ymd(d.plusDays(6)),
                    "dtShow", J.md(d) + "-" + J.md(d.plusDays(6)), "isSelect", false));
        for (YearMonth m = YearMonth.from(b); !m.isBefore(YearMonth.from(a)); m = m.minusMonths(1))
            months.computeIfAbsent(m.getYear(), k -> new ArrayList<>()).add(J.m("month", m.getMonthValue(), "dtShow", m.getMonthValue() + "月",
                    "isCurrent", m.equals(YearMonth.from(t)), "isSelect", false));
        List<Map<String, Object>> wl = new ArrayList<>(), ml = new ArrayList<>(), fl = new ArrayList<>();
        weeks.forEach((y, l) -> wl.add(J.m("year", y, "data", l)));
        months.forEach((y, l) -> ml.add(J.m("year", y, "data", l)));
        for (int y = a.getYear(); y <= b.getYear(); y++) for (JsonElement e : Store.festivals) {
            JsonArray f = e.getAsJsonArray(); int d = y * 10000 + Integer.parseInt(f.get(0).getAsString());
            if (d >= J.ymd(a) && d <= J.ymd(b)) fl.add(J.m("festivalDate", d, "festivalName", f.get(1).getAsString()));
        }
        return J.m("daily", J.m("startDate", (long) J.ymd(a), "endDate", (long) J.ymd(b), "today", J.ymd(t)),
                "weeklyList", wl, "monthlyList", ml, "yearly", J.m("startYear", a.getYear(), "endYear", b.getYear()),
                "festivalList", fl, "startDateChange", J.ymd(a), "endDateChange", J.ymd(b));
    }

    static String festival(LocalDate d) {
        for (JsonElement e : Store.festivals) if (e.getAsJsonArray().get(0).getAsString().equals(String.format("%02d%02d", d.getMonthValue(), d.getDayOfMonth())))
            return e.getAsJsonArray().get(1).getAsString();
        return "";
    }
    static Map<String, Object> coord(long max) {
        long unit = max >= 1e8 ? 100000000L : 10000L; String label = unit == 10000L ? "万" : "亿";
        long top = Math.max(1, (long) Math.ceil(max / (double) unit / 5.0)) * 5 * unit;
        Map<String, Object> c = J.m("gap", top / 5, "maxValue", top, "unitValue", unit, "unitLabel", label);
        return J.m("rmbCoordinate", c, "usdCoordinate", J.m("gap", Math.round(top / EX / 5), "maxValue", Math.round(top / EX), "unitValue", unit, "unitLabel", label));
    }
    /** One summary row of a period: total, leader, top five, change against the previous row. */
    static Map<String, Object> period(LocalDate a, LocalDate b, Long prevSum) {
        List<Map<String, Object>> all = rank(a, b, 0);
        long sum = 0; for (Map<String, Object> it : all) sum += (Long) it.get("revRmb");
        Map<String, Object> top = all.isEmpty() ? null : all.get(0);
        double ch = prevSum == null || prevSum == 0 ? 0 : (sum - prevSum) / (double) prevSum;
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> it : all.subList(0, Math.min(5, all.size())))
            list.add(J.m("order", it.get("order"), "movieId", it.get("movieId"), "movieTitle", it.get("movieTitle"), "movieTitleEn", it.get("movieTitleEn"),
                    "revRmb", it.get("revRmb"), "reveUsd", it.get("revUsd")));
        long topRev = top == null ? 0 : (Long) top.get("revRmb");
        return J.m("movieCount", all.size(), "movieId", top == null ? 0 : top.get("movieId"), "movieTitle", top == null ? "" : top.get("movieTitle"),
                "movieTitleEn", top == null ? "" : top.get("movieTitleEn"), "revRmb", topRev, "revUsd", Math.round(topRev / EX),
                "revOfTotal", sum == 0 ? 0.0 : topRev / (double) sum, "revOfTotalShow", J.pct(sum == 0 ? 0 : topRev / (double) sum),
                "sumRevRmb", sum, "sumRevUsd", Math.round(sum / EX), "sumRevRmbShow", J.money(sum), "sumRevUsdShow", J.usd(sum),
                "sumRevChangeType", ch == 0 ? 0 : ch > 0 ? 1 : 2, "sumRevChange", ch, "sumRevChangeShow", prevSum == null ? "--" : J.pct(Math.abs(ch)), "list", list);
    }
    static Map<String, Object> summary(List<Map<String, Object>> items) {
        long max = 0; for (Map<String, Object> it : items) max = Math.max(max, (Long) it.get("sumRevRmb"));
        String upd = J.now();
        return J.m("exRate", EX, "totalCount", items.size(), "updateTime", upd, "updateTimeShow", "更新于 " + upd, "coordinate", coord(max), "items", items);
    }
    static Object dailySummary(Http.Req q) {
        LocalDate b = J.date(q.get("endDate"), J.today()), a = J.date(q.get("startDate"), b.minusDays(13));
        if (b.toEpochDay() - a.toEpochDay() > 366) a = b.minusDays(366);
        List<Map<String, Object>> items = new ArrayList<>(); Long prev = null;
        for (LocalDate d = a.minusDays(1); !d.isAfter(b); d = d.plusDays(1)) {
            Map<String, Object> p = period(d, d, prev); prev = (Long) p.get("sumRevRmb");
            if (d.isBefore(a)) continue;
            Map<String, Object> it = J.m("date", J.ymd(d), "dateShow", J.md(d), "dayOfWeek", d.getDayOfWeek().getValue(), "dayOfWeekShow", J.WEEK[d.getDayOfWeek().getValue()],
                    "festivalName", festival(d), "festivalEnName", "");
            it.putAll(p); items.add(it);
        }
        return J.ok(summary(items));
    }
    static Object weeklySummary(Http.Req q) {
        LocalDate t = J.today();
        LocalDate a = J.weekStart(q.i("startYear", J.weekYear(t)), q.i("startWeek", Math.max(1, J.weekOf(t) - 7)));
        LocalDate b = J.weekStart(q.i("endYear", J.weekYear(t)), q.i("endWeek", J.weekOf(t)));
        if (b.toEpochDay() - a.toEpochDay() > 7 * 60) a = b.minusWeeks(60);
        List<Map<String, Object>> items = new ArrayList<>(); Long prev = null;
        for (LocalDate d = a.minusWeeks(1); !d.isAfter(b); d = d.plusWeeks(1)) {
            Map<String, Object> p = period(d, d.plusDays(6), prev); prev = (Long) p.get("sumRevRmb");
            if (d.isBefore(a)) continue;
            Map<String, Object> it = J.m("startDate", J.ymd(d), "endDate", J.ymd(d.plusDays(6)), "weekDateShow", J.md(d) + "-" + J.md(d.plusDays(6)), "year", J.weekYear(d), "week", J.weekOf(d));
            it.putAll(p); items.add(it);
        }
        Map<String, Object> r = summary(items);
        r.putAll(J.m("startWeekStartDate", J.ymd(a), "startWeekEndDate", J.ymd(a.plusDays(6)), "endWeekStartDate", J.ymd(b), "endWeekEndDate", J.ymd(b.plusDays(6))));
        return J.ok(r);
    }
    static Object monthlySummary(Http.Req q) {
        LocalDate t = J.today();
        YearMonth a = YearMonth.of(q.i("startYear", t.getYear() - 1), q.i("startMonth", t.getMonthValue())), b = YearMonth.of(q.i("endYear", t.getYear()), q.i("endMonth", t.getMonthValue()));
        if (a.plusMonths(36).isBefore(b)) a = b.minusMonths(36);
        List<Map<String, Object>> items = new ArrayList<>(); Long prev = null;
        for (YearMonth m = a.minusMonths(1); !m.isAfter(b); m = m.plusMonths(1)) {
            Map<String, Object> p = period(m.atDay(1), m.atEndOfMonth(), prev); prev = (Long) p.get("sumRevRmb");
            if (m.isBefore(a)) continue;
            Map<String, Object> it = J.m("year", m.getYear(), "month", m.getMonthValue(), "monthDateShow", m.getYear() + "年" + m.getMonthValue() + "月");
            it.putAll(p); items.add(it);
        }
        return J.ok(summary(items));
    }
    static Object yearlySummary(Http.Req q) {
        int a = q.i("startYear", J.today().getYear() - 2), b = q.i("endYear", J.today().getYear());
        if (b - a > 10) a = b - 10;
        List<Map<String, Object>> items = new ArrayList<>(); Long prev = null;
        for (int y = a - 1; y <= b; y++) {
            Map<String, Object> p = period(LocalDate.of(y, 1, 1), LocalDate.of(y, 12, 31), prev); prev = (Long) p.get("sumRevRmb");
            if (y < a) continue;
            long sum = (Long) p.get("sumRevRmb"), dom = 0;
            for (Store.Movie m : Store.movies) if (m.country.equals("中国")) dom += Store.sum(m, LocalDate.of(y, 1, 1), LocalDate.of(y, 12, 31));
            Map<String, Object> it = J.m("year", String.valueOf(y));
            it.putAll(p);
            it.putAll(J.m("domesticRevRmb", dom, "domesticRevUsd", Math.round(dom / EX), "foreignRevRmb", sum - dom, "foreignRevUsd", Math.round((sum - dom) / EX),
                    "showtimeCount", Store.shows(Store.movies.get(0), sum) * 3));
            items.add(it);
        }
        return J.ok(summary(items));
    }

    static Map<String, Object> cityList() {
        List<Map<String, Object>> hot = new ArrayList<>(); Map<String, List<Map<String, Object>>> groups = new TreeMap<>();
        for (JsonElement e : Store.cities) {
            JsonArray c = e.getAsJsonArray(); Map<String, Object> x = J.m("id", c.get(0).getAsInt(), "name", c.get(1).getAsString(), "pinyin", c.get(2).getAsString());
            if (c.get(4).getAsDouble() >= 5) hot.add(x);
            groups.computeIfAbsent(c.get(2).getAsString().substring(0, 1).toUpperCase(), k -> new ArrayList<>()).add(x);
        }
        List<Map<String, Object>> gl = new ArrayList<>();
        groups.forEach((k, v) -> gl.add(J.m("name", k, "letter", k, "data", v)));
        return J.m("hotCityList", hot, "cityGroupList", gl);
    }

    /** Cinema (or chain) rows for a day or period; movieId narrows to one movie. */
    static List<Map<String, Object>> places(LocalDate a, LocalDate b, int movieId, int cityId, boolean chains) {
        Map<Integer, long[]> acc = new LinkedHashMap<>();
        for (JsonElement e : Store.cinemas) {
            JsonArray c = e.getAsJsonArray();
            if (cityId > 0 && c.get(2).getAsInt() != cityId) continue;
            int key = chains ? c.get(3).getAsInt() : c.get(0).getAsInt();
            long[] v = acc.computeIfAbsent(key, k -> new long[3]);
            for (Store.Movie m : Store.movies) {
                if (movieId > 0 && m.id != movieId) continue;
                double sh = Store.cityShare(m, c.get(2).getAsInt()) * Store.cinemaShare(m, c);
                long g = Math.round(Store.sum(m, a, b) * sh);
                v[0] += g; v[1] += Math.round(Store.shows(m, g)); v[2] += 1;
            }
        }
        long all = 0, allShows = 0; for (long[] v : acc.values()) { all += v[0]; allShows += v[1]; }
        List<Map.Entry<Integer, long[]>> es = new ArrayList<>(acc.entrySet());
        es.sort((x, y) -> Long.compare(y.getValue()[0], x.getValue()[0]));
        List<Map<String, Object>> out = new ArrayList<>(); int order = 0;
        for (Map.Entry<Integer, long[]> en : es) {
            long g = en.getValue()[0], shows = en.getValue()[1], seats = Store.seats(g);
            String name = "";
            for (JsonElement e : chains ? Store.chains : Store.cinemas) if (e.getAsJsonArray().get(0).getAsInt() == en.getKey()) name = e.getAsJsonArray().get(1).getAsString();
            double rate = all == 0 ? 0 : g / (double) all, srate = allShows == 0 ? 0 : shows / (double) allShows;
            Map<String, Object> row = J.m("order", ++order, "id", en.getKey(), "name", name, "shortName", name.length() > 6 ? name.substring(0, 6) : name,
                    "rev", g, "revShow", J.money(g), "revAll", g, "revAllShow", J.money(g), "revRate", rate, "revRateShow", J.pct(rate),
                    "showtimeCnt", shows, "showtimeCntShow", J.count(shows), "showtimeRate", srate, "showtimeRateShow", J.pct(srate), "seats", seats);
            row.putAll(Films.priceAndSeats(g, shows, seats));
            out.add(row);
        }
        return out;
    }
    static LocalDate[] periodOf(Http.Req q) {
        LocalDate t = J.today();
        if (J.has(q.get("targetDate"))) { LocalDate d = J.date(q.get("targetDate"), t); return new LocalDate[]{d, d}; }
        int y = q.i("year", 0);
        if (y > 0 && q.i("week", 0) > 0) { LocalDate a = J.weekStart(y, q.i("week", 1)); return new LocalDate[]{a, a.plusDays(6)}; }
        if (y > 0 && q.i("month", 0) > 0) { LocalDate a = LocalDate.of(y, q.i("month", 1), 1); return new LocalDate[]{a, a.plusMonths(1).minusDays(1)}; }
        if (y > 0) return new LocalDate[]{LocalDate.of(y, 1, 1), LocalDate.of(y, 12, 31)};
        return new LocalDate[]{t, t};
    }
    static List<Map<String, Object>> cinemaRank(Http.Req q) { LocalDate[] p = periodOf(q); return J.page(places(p[0], p[1], q.i("movieId", 0), q.i("cityId", 0), false), q.i("pageIdx", 0) + 1, q.i("pageSize", 100)); }
    static List<Map<String, Object>> chainRank(Http.Req q) { LocalDate[] p = periodOf(q); return J.page(places(p[0], p[1], q.i("movieId", 0), q.i("cityId", 0), true), q.i("pageIdx", 0) + 1, q.i("pageSize", 100)); }

    static Map<String, Object> topPage() {
        LocalDate t = J.today();
        List<Map<String, Object>> all = rank(t, t, 0);
        long sum = 0, shows = 0; for (Map<String, Object> it : all) { sum += (Long) it.get("revRmb"); shows += (Long) it.get("showCnt"); }
        List<Map<String, Object>> items = all.subList(0, Math.min(5, all.size()));
        Map<String, Object> a = items.size() > 0 ? items.get(0) : J.m("movieId", 0, "movieTitle", "", "movieTitleEn", "", "movieImage", "");
        Map<String, Object> b = items.size() > 1 ? items.get(1) : a;
        int cnt = 0, china = 0;
        for (Store.Movie m : Store.movies) if (YearMonth.from(m.releaseDate()).equals(YearMonth.from(t))) { cnt++; if (m.country.equals("中国")) china++; }
        int going = 0; for (JsonObject x : Money.objs(Store.merchant.getAsJsonArray("activities"))) if (Films.activityState(x) == 1) going++;
        JsonObject n = Store.news.get(0).getAsJsonObject();
        Store.Person p = Store.people.get(0);
        String upd = J.now();
        // The home page's average ticket price is a fixed 38 yuan here, whatever the day's gross
        // and seats are, while ranking derives the same field from the summed gross divided by the
        // summed seats.
        return J.m("boxofficeData", J.m("dt", J.ymd(t), "dtShow", J.cn(t), "dayOfWeek", t.getDayOfWeek().getValue(), "itemCount", items.size(), "totalCount", all.size(),
                        "movieCount", all.size(), "movieCountShow", all.size() + "部", "sumRevRmb", sum, "sumRevUsd", Math.round(sum / EX), "sumRevRmbShow", J.money(sum),
                        "sumRevUsdShow", J.usd(sum), "sumShowCnt", shows, "sumShowCntShow", J.count(shows), "avgPriceRmb", 38, "avgPriceUsd", 38 / EX,
                        "avgPriceRmbShow", "38", "avgPriceUsdShow", String.format("%.1f", 38 / EX), "exRate", EX, "updateTime", upd, "updateTimeShow", "更新于 " + upd, "items", items),
                "showdownsData", J.m("firstMovieId", a.get("movieId"), "firstMovieTitle", a.get("movieTitle"), "firstMovieTitleEn", a.get("movieTitleEn"), "firstMovieImg", a.get("movieImage"),
                        "secondMovieId", b.get("movieId"), "secondMovieTitle", b.get("movieTitle"), "secondMovieTitleEn", b.get("movieTitleEn"), "secondMovieImg", b.get("movieImage")),
                "calendarData", J.m("dt", J.ymd(t), "dtShow", t.getMonthValue() + "月", "dtEnShow", t.getMonth().toString(), "cnt", cnt, "chinaCnt", china, "foreignCnt", cnt - china,
                        "cntShow", String.valueOf(cnt), "chinaCntShow", china + "部", "foreignCntShow", (cnt - china) + "部", "isCurrent", true, "content", "本月共有" + cnt + "部影片上映"),
                "popularData", J.m("popularId", p.id, "type", 2, "img", p.image(), "sectionTitle", "热度榜", "title", p.nameCn, "titleEn", p.nameEn),
                "newsData", J.m("newsId", n.get("id").getAsInt(), "img1", "https://img.cdn.example/news/" + n.get("id").getAsInt() + ".jpg", "img2", "",
                        "title", n.get("title").getAsString(), "sectionTitle", "行业资讯", "releaseTime", J.time(LocalDateTime.now(J.ZONE).minusHours(n.get("hoursAgo").getAsLong()))),
                "productData", J.m("img", "https://img.cdn.example/mall/banner.jpg", "sectionTitle", "衍生品商城", "img2", "https://img.cdn.example/mall/banner.jpg"),
                "filmProductionData", J.m("img", "https://img.cdn.example/film/banner.jpg", "sectionTitle", "影片资料库", "movieNum", String.valueOf(Store.movies.size()), "personNum", String.valueOf(Store.people.size())),
                "filmPromotionPlatformData", J.m("mainTitle", "票补推广", "subTitle", going + "个活动进行中", "imgUrl", "https://img.cdn.example/promo/banner.jpg"));
    }
}
