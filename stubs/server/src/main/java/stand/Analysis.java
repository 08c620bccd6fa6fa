// Stand-in server for the app's servers: genre analysis by year and by month, summed from the daily figures of the store.
package stand;

import com.google.gson.JsonElement;
import java.time.*;
import java.util.*;
import java.util.function.Function;

final class Analysis {
    static void register(Map<String, Function<Http.Req, Object>> r) {
        r.put("analysis/yearlyHistory.api", q -> history(q, false));
        r.put("analysis/monthlyHistory.api", q -> history(q, true));
    }

    static final String[] RATE_SCOPES = {"6分以下", "6-7分", "7-8分", "8分以上"};
    static final double[] RATE_EDGES = {6, 7, 8};
    static final String[] GROSS_SCOPES = {"1千万以下", "1千万-1亿", "1亿-5亿", "5亿以上"};
    static final String[] GROSS_SCOPES_EN = {"<10M", "10M-100M", "100M-500M", ">500M"};
    static final double[] GROSS_EDGES = {1e7, 1e8, 5e8};

    /** One period: a year ("2025") or a month ("202503"), its first and last day. */
    record Period(String duration, String show, LocalDate from, LocalDate to) { }

    /**
     * Yearly: startYear..endYear. Monthly: startMonth..endMonth (yyyyMM). genres: ids joined by commas (none = every genre).
     * For each period and genre: the gross the genre's movies made in the period (days up to now), the number of its movies that
     * played, the average, and its share of all movies' gross in the period; spreads count the genre's movies of the whole range
     * by rating and by their gross in the range. movieDataFlag adds the movie lists of each period and genre.
     */
    static Object history(Http.Req q, boolean monthly) {
        LocalDate today = J.today();
        List<Period> periods = new ArrayList<>();
        if (monthly) {
            YearMonth a = ym(q.get("startMonth"), YearMonth.from(today).withMonth(1)), b = ym(q.get("endMonth"), YearMonth.from(today));
            if (b.isBefore(a)) { YearMonth t = a; a = b; b = t; }
            if (a.plusMonths(35).isBefore(b)) b = a.plusMonths(35);
            for (YearMonth m = a; !m.isAfter(b); m = m.plusMonths(1))
                periods.add(new Period(String.format("%04d%02d", m.getYear(), m.getMonthValue()), m.getYear() + "." + String.format("%02d", m.getMonthValue()), m.atDay(1), m.atEndOfMonth()));
        } else {
            int a = q.i("startYear", today.getYear()), b = q.i("endYear", today.getYear());
            if (b < a) { int t = a; a = b; b = t; }
            if (b - a > 19) b = a + 19;
            for (int y = a; y <= b; y++) periods.add(new Period(String.valueOf(y), y + "年", LocalDate.of(y, 1, 1), LocalDate.of(y, 12, 31)));
        }
        List<Integer> genres = new ArrayList<>();
        for (String s : q.get("genres", "").split(",")) { int g = J.i(s, -1); if (g >= 0 && !Store.genreName(g).isEmpty() && !genres.contains(g)) genres.add(g); }
        if (genres.isEmpty()) for (JsonElement e : Store.genres) genres.add(e.getAsJsonArray().get(0).getAsInt());
        boolean withMovies = Boolean.parseBoolean(q.get("movieDataFlag", "false"));

        // gross of every movie in every period (days up to today only)
        Map<Store.Movie, long[]> gross = new HashMap<>();
        long[] all = new long[periods.size()];
        for (Store.Movie m : Store.movies) {
            long[] g = new long[periods.size()];
            for (int i = 0; i < periods.size(); i++) { g[i] = sum(m, periods.get(i), today); all[i] += g[i]; }
            gross.put(m, g);
        }
        LocalDate rangeFrom = periods.get(0).from(), rangeTo = periods.get(periods.size() - 1).to();

        List<Map<String, Object>> nItems = new ArrayList<>(), tItems = new ArrayList<>(), aItems = new ArrayList<>(), pItems = new ArrayList<>(), rItems = new ArrayList<>(), bItems = new ArrayList<>();
        long maxGross = 0, maxAvg = 0, maxCount = 0, maxScope = 0;
        Map<String, List<Map<String, Object>>> movieData = new LinkedHashMap<>();
        for (Period p : periods) movieData.put(p.duration(), new ArrayList<>());
        for (int g : genres) {
            List<Map<String, Object>> nd = new ArrayList<>(), td = new ArrayList<>(), ad = new ArrayList<>(), pd = new ArrayList<>();
            for (int i = 0; i < periods.size(); i++) {
                Period p = periods.get(i); long sum = 0; List<Store.Movie> played = new ArrayList<>();
                for (Store.Movie m : Store.movies) if (Films.has(m.genres, g) && gross.get(m)[i] > 0) { played.add(m); sum += gross.get(m)[i]; }
                int n = played.size(); long avg = n == 0 ? 0 : sum / n; double pct = all[i] == 0 ? 0 : Math.round(sum * 1000.0 / all[i]) / 10.0;
                maxGross = Math.max(maxGross, sum); maxAvg = Math.max(maxAvg, avg); maxCount = Math.max(maxCount, n);
                nd.add(J.m("duration", p.duration(), "durationShow", p.show(), "numberOfFilm", n, "numberOfFilmShow", n + "部"));
                td.add(J.m("duration", p.duration(), "durationShow", p.show(), "grossRmb", sum, "grossRmbShow", J.money(sum), "grossUsd", Math.round(sum / 7.1), "grossUsdShow", J.usd(sum), "numberOfFilm", n));
                ad.add(J.m("duration", p.duration(), "durationShow", p.show(), "avgGrossRmb", avg, "avgGrossRmbShow", J.money(avg), "avgGrossUsd", Math.round(avg / 7.1), "avgGrossUsdShow", J.usd(avg), "numberOfFilm", n));
                pd.add(J.m("duration", p.duration(), "durationShow", p.show(), "percentOfTotalGross", pct, "percentOfTotalGrossShow", pct + "%", "numberOfFilm", n));
                if (withMovies) { final int fi = i; played.sort((x, y) -> Long.compare(gross.get(y)[fi], gross.get(x)[fi]));
                    movieData.get(p.duration()).add(J.m("genreId", g, "movieList", J.map(played, m -> movie(m, gross.get(m)[fi])))); }
            }
            // spreads over the whole range: the genre's movies that played in it
            List<Store.Movie> inRange = new ArrayList<>(); Map<Store.Movie, Long> rangeGross = new HashMap<>();
            for (Store.Movie m : Store.movies) { long s = 0; for (long v : gross.get(m)) s += v; if (Films.has(m.genres, g) && s > 0) { inRange.add(m); rangeGross.put(m, s); } }
            List<Map<String, Object>> rd = new ArrayList<>(), bd = new ArrayList<>(), be = new ArrayList<>();
            for (int s = 0; s < RATE_SCOPES.length; s++) { int c = 0; for (Store.Movie m : inRange) if (scope(m.rating, RATE_EDGES) == s) c++;
                rd.add(J.m("rateScopeId", s + 1, "rateScope", RATE_SCOPES[s], "filmNumOfRate", c, "numberOfFilm", inRange.size())); }
            for (int s = 0; s < GROSS_SCOPES.length; s++) { List<Store.Movie> in = new ArrayList<>(); for (Store.Movie m : inRange) if (scope(rangeGross.get(m), GROSS_EDGES) == s) in.add(m);
                maxScope = Math.max(maxScope, in.size());
                bd.add(J.m("grossScopeId", s + 1, "grossScope", GROSS_SCOPES[s], "filmNumOfScope", in.size(), "numberOfFilm", inRange.size(), "movieList", J.map(in, m -> movie(m, rangeGross.get(m)))));
                be.add(J.m("grossScopeEnId", s + 1, "grossScopeEn", GROSS_SCOPES_EN[s], "filmNumOfScopeEn", in.size())); }
            Map<String, Object> head = J.m("genreId", g, "genreName", Store.genreName(g), "genreNameEn", Store.genreEn(g));
            nItems.add(with(head, "durationData", nd)); tItems.add(with(head, "durationData", td)); aItems.add(with(head, "durationData", ad)); pItems.add(with(head, "durationData", pd));
            rItems.add(with(head, "spreadData", rd));
            Map<String, Object> b = with(head, "spreadData", bd); b.put("spreadDataEn", be); bItems.add(b);
        }
        List<Map<String, Object>> md = new ArrayList<>();
        movieData.forEach((d, items) -> md.add(J.m("duration", d, "items", items)));
        long countMax = nice(Math.max(maxCount, 1)), scopeMax = nice(Math.max(maxScope, 1));
        return J.ok(J.m(
                "numberOfFilms", J.m("coordinate", J.m("gap", Math.max(1, countMax / 5), "maxValue", countMax), "items", nItems),
                "totalGross", J.m("coordinate", money(maxGross), "items", tItems),
                "avgGross", J.m("coordinate", money(maxAvg), "items", aItems),
                "percentOfTotalGross", J.m("items", pItems),
                "userRatingSpread", J.m("items", rItems),
                "boxofficeSpread", J.m("spreadDataCoordinate", J.m("gap", Math.max(1, scopeMax / 5), "maxValue", scopeMax), "spreadDataEnCoordinate", J.m("gap", Math.max(1, scopeMax / 5), "maxValue", scopeMax), "items", bItems),
                "movieData", withMovies ? J.m("items", md) : null));
    }

    static YearMonth ym(String s, YearMonth def) {
        if (s == null) return def;
        s = s.replaceAll("[^0-9]", "");
        try { return s.length() >= 6 ? YearMonth.of(Integer.parseInt(s.substring(0, 4)), Integer.parseInt(s.substring(4, 6))) : def; } catch (Exception e) { return def; }
    }
    static long sum(Store.Movie m, Period p, LocalDate today) {
        LocalDate from = max(p.from(), m.releaseDate().minusDays(3)), to = min(min(p.to(), m.releaseDate().plusDays(150)), today);
        return from.isAfter(to) ? 0 : Store.sum(m, from, to);
    }
    static LocalDate max(LocalDate a, LocalDate b) { return a.isAfter(b) ? a : b; }
    static LocalDate min(LocalDate a, LocalDate b) { return a.isBefore(b) ? a : b; }
    static int scope(double v, double[] edges) { int s = 0; while (s < edges.length && v >= edges[s]) s++; return s; }
    static Map<String, Object> with(Map<String, Object> head, String k, Object v) { Map<String, Object> r = new LinkedHashMap<>(head); r.put(k, v); return r; }
    /** The smallest of 1, 2, 5 × 10^n at or above v. */
    static long nice(long v) { long p = 1; while (true) { for (long f : new long[]{1, 2, 5}) if (f * p >= v) return f * p; p *= 10; } }
    /** Coordinates of a money axis: maximum, a fifth of it as the gap, and the unit (万 or 亿 yuan). */
    static Map<String, Object> money(long max) {
        long unit = max >= 1e8 ? 100_000_000L : 10_000L; String label = unit == 10_000L ? "万元" : "亿元";
        long top = nice(Math.max(1, (long) Math.ceil(max / (double) unit))) * unit;
        long usdTop = nice(Math.max(1, (long) Math.ceil(max / 7.1 / unit))) * unit;
        return J.m("rmbCoordinate", J.m("gap", top / 5, "maxValue", top, "unitValue", unit, "unitLabel", label),
                "usdCoordinate", J.m("gap", usdTop / 5, "maxValue", usdTop, "unitValue", unit, "unitLabel", unit == 10_000L ? "万美元" : "亿美元"));
    }
    static Map<String, Object> movie(Store.Movie m, long gross) {
        Store.Company c = Store.company(m.distributors[0]);
        return J.m("movieID", m.id, "name", m.titleCn, "nameEn", m.titleEn, "img", m.image(), "type", Store.types(m), "rating", String.valueOf(m.rating),
                "releaseDate", J.cn(m.releaseDate()), "companyName", c == null ? "" : c.nameCn, "companyNameEn", c == null ? "" : c.nameEn, "grossRmbShow", J.money(gross));
    }
}
