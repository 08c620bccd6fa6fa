// Stand-in server for the app's servers: movies and people, release calendar, news, showdown
// (21-23), analysis lists (25-26), cinema-manager rating and estimate (16-18), promotion activities (27), share.
package stand;

import com.google.gson.*;
import java.time.*;
import java.util.*;
import java.util.function.Function;

final class Films {
    static void register(Map<String, Function<Http.Req, Object>> r) {
        r.put("search/searchKeyWords.api", Films::search);
        r.put("movie/detail.api", q -> { Store.Movie m = Store.movie(q.i("movieId", -1)); return m == null ? J.fail("0", "没有这部影片") : J.ok(detail(m, q)); });
        r.put("movie/credits.api", q -> { Store.Movie m = Store.movie(q.i("movieId", -1)); return m == null ? J.fail("0", "没有这部影片") : J.ok(credits(m)); });
        r.put("movie/boxoffice/daily.api", Films::movieDaily);
        r.put("GetMovieCityRevenues.api", q -> places(q, "city"));
        r.put("GetMovieTheaterRevenues.api", q -> places(q, "cinema"));
        r.put("GetMovieCinemaLineRevenues.api", q -> places(q, "chain"));
        r.put("person/detail.api", q -> { Store.Person p = Store.person(q.i("personId", -1)); return p == null ? J.fail("0", "没有这个影人") : J.ok(person(p)); });
        r.put("person/filmographies.api", Films::filmographies);
        r.put("person/filmAnalysis.api", q -> { Store.Person p = Store.person(q.i("personId", -1)); return p == null ? J.fail("0", "没有这个影人") : J.ok(J.m("genreList", genreStats(p), "proList", proStats(p))); });
        r.put("person/cooperation.api", q -> { Store.Person p = Store.person(q.i("personId", -1)); return p == null ? J.fail("0", "没有这个影人") : J.ok(J.m("list", cooperation(p))); });
        r.put("movie/mostPopular.api", Films::mostPopular);
        r.put("person/rankList.api", Films::personRank);
        r.put("calendar/movies/details.api", Films::calendarDetails);
        r.put("calendar/movies/summary.api", Films::calendarSummary);
        r.put("news/list.api", Films::news);
        r.put("showdown/list.api", Films::showdownList);
        r.put("showdown/nowPlaying.api", q -> J.ok(J.m("movieSearchResults", J.map(nowPlaying(), Films::searchRow))));
        r.put("showdown/searchMovies.api", Films::showdownSearch);
        r.put("showdown/daily.api", q -> J.ok(gross(q, false)));
        r.put("showdown/weekly.api", q -> J.ok(gross(q, true)));
        r.put("showdown/summary.api", Films::showdownSummary);
        r.put("analysis/movieGenreTypes.api", q -> { List<Map<String, Object>> all = new ArrayList<>();
            for (JsonElement e : Store.genres) all.add(J.m("genreId", e.getAsJsonArray().get(0).getAsInt(), "genreName", e.getAsJsonArray().get(1).getAsString(), "genreNameEn", e.getAsJsonArray().get(2).getAsString()));
            return J.ok(J.m("items", all, "hotItems", all.subList(0, 5))); });
        // PeopleAnalysisRoleAdapter lays out more than eight professions (fewer crash its grid)
        r.put("analysis/personProfessions.api", q -> { List<Map<String, Object>> all = new ArrayList<>();
            for (int i = 0; i < PROFESSIONS.length; i++) all.add(J.m("professionId", i + 1, "professionName", PROFESSIONS[i]));
            return J.ok(J.m("items", all)); });
        r.put("analysis/movies.api", Films::analysisMovies);
        r.put("analysis/celebrities.api", Films::celebrities);
        r.put("cinemaUser/getMovieRatingItems.api", q -> J.ok(J.m("ratingItemList", ratingItems())));
        r.put("cinemaUser/getMovieRating.api", Films::getRating);
        r.put("cinemaUser/postMovieRating.api", Films::postRating);
        r.put("cinemaUser/getMovieBoxEstimateScopes.api", q -> J.ok(J.m("scopeList", J.map(Money.list(Store.merchant.getAsJsonArray("estimateScopes")), s -> J.m("scopeCode", s.get(0).getAsInt(), "scopeDesc", s.get(1).getAsString())))));
        r.put("cinemaUser/postMovieBoxEstimate.api", Films::postEstimate);
        r.put("cinemaUser/getMovieBoxEstimateResult.api", Films::estimateResult);
        r.put("cinemaUser/getMovieCommentList.api", Films::myComments);
        r.put("activity/cinemaactivitylist", q -> activities(q, 1));
        r.put("activity/studiosactivitylist", q -> activities(q, 4));
        r.put("GetShareContent.api", Films::share);
        Analysis.register(r);
    }

    static LocalDate today() { return J.today(); }
    static long total(Store.Movie m) { return Store.total(m, today()); }
    static String rd(Store.Movie m) { return J.cn(m.releaseDate()); }
    static boolean released(Store.Movie m) { return !m.releaseDate().isAfter(today()); }
    static Map<String, Object> personRef(int id) { Store.Person p = Store.person(id); return p == null ? J.m() : J.m("personId", p.id, "nameCn", p.nameCn, "nameEn", p.nameEn, "image", p.image()); }
    static List<Store.Movie> worksOf(Store.Person p) {
        List<Store.Movie> r = new ArrayList<>();
        for (Store.Movie m : Store.movies) if (has(m.directors, p.id) || has(m.cast, p.id) || has(m.writers, p.id)) r.add(m);
        r.sort(Comparator.comparingInt((Store.Movie m) -> m.release).reversed());
        return r;
    }
    static boolean has(int[] a, int v) { for (int x : a) if (x == v) return true; return false; }
    static String role(Store.Movie m, Store.Person p) { return has(m.directors, p.id) ? "导演" : has(m.writers, p.id) ? "编剧" : "演员"; }

    static Object search(Http.Req q) {
        String k = q.get("keyWord", "").trim(); List<Map<String, Object>> ps = new ArrayList<>(), cs = new ArrayList<>();
        if (!k.isEmpty()) {
            for (Store.Person p : Store.people) if (p.nameCn.contains(k) || p.nameEn.toLowerCase().contains(k.toLowerCase()))
                ps.add(J.m("peopleId", p.id, "name", p.nameCn, "nameEn", p.nameEn, "image", p.image(), "occupation", p.profession,
                        "works", J.map(worksOf(p), m -> J.m("name", m.titleCn, "workYear", m.releaseDate().getYear(), "movieType", released(m) ? 1 : 2, "movieId", m.id))));
            for (Store.Company c : Store.companies) if (c.nameCn.contains(k) || c.nameEn.toLowerCase().contains(k.toLowerCase()))
                cs.add(J.m("companyId", c.id, "name", c.nameCn, "nameEn", c.nameEn, "location", c.location));
        }
        int page = q.i("pageIndex", 1);
        return J.ok(J.m("peopleCount", ps.size(), "companyCount", cs.size(), "peoples", J.page(ps, page, 20), "companies", q.i("searchType", 2) == 2 && page > 1 ? List.of() : cs));
    }

    static Map<String, Object> detail(Store.Movie m, Http.Req q) {
        LocalDate r = m.releaseDate(); long tot = total(m);
        long day1 = Store.gross(m, r), week1 = Store.sum(m, r, r.plusDays(6)), wkend = Store.sum(m, r.with(DayOfWeek.FRIDAY), r.with(DayOfWeek.SUNDAY));
        JsonObject rating = ratingOf(q.userId(), m.id), est = estimateOf(q.userId(), m.id);
        Map<String, Object> d = J.m("isNew", r.isAfter(today().minusDays(30)), "isAnalysis", released(m), "isGross", tot > 0,
                "cinemaUserRating", rating == null ? "" : rating.get("total").getAsString(), "cinemaUserBoxEstimate", est == null ? "" : scope(est.get("scope").getAsInt()),
                "cinemaUserBoxEstimateRate", "", "movieId", m.id, "backImage", m.image(), "image", m.image(), "video", "",
                "titleCn", m.titleCn, "titleEn", m.titleEn, "aliasCn", "", "aliasEn", "", "year", String.valueOf(r.getYear()), "languageCn", m.country.equals("中国") ? "汉语普通话" : "英语",
                "languageEn", m.country.equals("中国") ? "Mandarin" : "English", "mtrend", hotList().indexOf(m) + 1, "mtrendChange", 0, "mtrendChangeType", 0,
                "rating", String.valueOf(m.rating), "mpaaRating", "", "originRating", "", "runtime", m.runtime, "runtimeCn", m.runtime + "分钟", "runtimeEn", m.runtime + " min",
                "releaseRegionsCn", "中国", "releaseRegionsEn", "China", "releaseDatePrecision", 3, "locationNameCn", m.country, "locationNameEn", m.country.equals("中国") ? "China" : "USA",
                "releaseDateCn", r.toString(), "releaseDateEn", r.toString(), "releaseShowCn", rd(m) + "中国上映", "releaseShowEn", r + " China",
                "typeCn", Store.types(m), "typeEn", String.join("/", J.map(toList(m.genres), Store::genreEn)), "versionCn", m.version, "versionEn", m.version,
                "plotSummaryCn", m.summary, "plotSummaryEn", "", "cast", credits(m).get("cast"),
                "movieSummary", List.of(J.m("keyCn", "导演", "keyEn", "Director", "valueCn", Store.names(m.directors), "valueEn", ""), J.m("keyCn", "主演", "keyEn", "Cast", "valueCn", Store.names(m.cast), "valueEn", "")),
                "releaseDetailsCn", rd(m) + " 中国", "releaseDetailsEn", r.toString(), "colorCn", "彩色", "colorEn", "Color", "budgetCn", "", "budgetEn", "",
                "chinaGrossRmb", tot, "chinaGrossUsd", (int) (tot / Box.EX), "chinaGrossRmbShow", J.money(tot), "chinaGrossUsdShow", J.usd(tot),
                "usaGrossUsd", 0, "usaGrossUsdShow", "", "worldGrossUsd", Math.round(tot / Box.EX), "worldGrossUsdShow", J.usd(tot),
                "openingDayGrossRmb", day1, "openingDayGrossUsd", (int) (day1 / Box.EX), "openingDayGrossRmbShow", J.money(day1), "openingDayGrossUsdShow", J.usd(day1),
                "openingWeekGrossRmb", week1, "openingWeekGrossUsd", (int) (week1 / Box.EX), "openingWeekGrossRmbShow", J.money(week1), "openingWeekGrossUsdShow", J.usd(week1),
                "openingWeekendGrossRmb", wkend, "openingWeekendGrossUsd", (int) (wkend / Box.EX), "openingWeekendGrossRmbShow", J.money(wkend), "openingWeekendGrossUsdShow", J.usd(wkend),
                "limitedReleaseGrossRmb", 0, "limitedReleaseGrossUsd", 0, "limitedReleaseGrossRmbShow", "", "limitedReleaseGrossUsdShow", "",
                "companies", List.of(J.m("titleCn", "制作公司", "titleEn", "Production", "items", companies(m.producers)), J.m("titleCn", "发行公司", "titleEn", "Distribution", "items", companies(m.distributors))),
                "crew", credits(m).get("crew"));
        return d;
    }
    static List<Integer> toList(int[] a) { List<Integer> l = new ArrayList<>(); for (int x : a) l.add(x); return l; }
    static List<Map<String, Object>> companies(int[] ids) { return J.map(toList(ids), id -> { Store.Company c = Store.company(id);
        return J.m("companyId", c.id, "nameCn", c.nameCn, "nameEn", c.nameEn, "locationCn", c.location, "locationEn", "China", "noteCn", "", "noteEn", ""); }); }
    static Map<String, Object> credits(Store.Movie m) {
        List<Map<String, Object>> cast = J.map(toList(m.cast), id -> { Map<String, Object> p = personRef(id); p.put("roleCn", "角色" + (id % 7 + 1)); p.put("roleEn", ""); p.put("roleImage", ""); return p; });
        return J.m("cast", J.m("titleCn", "演员", "titleEn", "Cast", "items", cast),
                "crew", List.of(J.m("titleCn", "导演", "titleEn", "Director", "items", J.map(toList(m.directors), Films::personRef)),
                        J.m("titleCn", "编剧", "titleEn", "Writer", "items", J.map(toList(m.writers), Films::personRef))));
    }

    static Object movieDaily(Http.Req q) {
        Store.Movie m = Store.movie(q.i("movieId", -1)); if (m == null) return J.fail("0", "没有这部影片");
        LocalDate r = m.releaseDate(), end = J.date(q.get("endDate"), today()), start = J.date(q.get("startDate"), r.isAfter(end.minusDays(13)) ? r : end.minusDays(13));
        if (end.toEpochDay() - start.toEpochDay() > 200) start = end.minusDays(200);
        List<Map<String, Object>> items = new ArrayList<>(); long sel = 0, selShows = 0, max = 0, selAll = 0, selAllShows = 0, selSeats = 0; int order = 0;
        for (LocalDate d = start; !d.isAfter(end); d = d.plusDays(1)) {
            long g = Store.gross(m, d), prev = Store.gross(m, d.minusDays(1)), shows = Store.shows(m, g), acc = Store.total(m, d);
            long dayAll = 0; for (Store.Movie x : Store.movies) dayAll += Store.gross(x, d);
            sel += g; selShows += shows; max = Math.max(max, g); selAll += dayAll; selSeats += Store.seats(g);
            for (Store.Movie x : Store.movies) selAllShows += Store.shows(x, Store.gross(x, d));
            int rank = 1; for (Store.Movie x : Store.movies) if (Store.gross(x, d) > g) rank++;
            double ch = prev == 0 ? 0 : (g - prev) / (double) prev, seatRate = shows == 0 ? 0 : Store.seats(g) / (shows * 130.0);
            items.add(J.m("order", ++order, "date", J.ymd(d), "dateCnShow", J.md(d), "dateEnShow", d.toString(), "dayOfWeekCn", J.WEEK[d.getDayOfWeek().getValue()], "dayOfWeekEn", d.getDayOfWeek().toString(),
                    "dateAbscissaCnShow", d.getMonthValue() + "/" + d.getDayOfMonth(), "dateAbscissaEnShow", d.getMonthValue() + "/" + d.getDayOfMonth(), "festivalNameCn", Box.festival(d), "festivalNameEn", "",
                    "rank", g == 0 ? 0 : rank, "revRmb", g, "revUsd", Math.round(g / Box.EX), "revRmbShow", J.money(g), "revUsdShow", J.usd(g),
                    "revRate", dayAll == 0 ? 0 : g / (double) dayAll, "revRateShow", J.pct(dayAll == 0 ? 0 : g / (double) dayAll),
                    "changeYDType", prev == 0 ? 0 : ch >= 0 ? 1 : 2, "changeYD", String.format("%.4f", ch), "changeYDShow", prev == 0 ? "--" : J.pct(Math.abs(ch)),
                    "showsCount", (int) shows, "showsCountShow", J.count(shows), "showsCountRate", 0.0, "showsCountRateShow", "--",
                    "sumRevRmb", acc, "sumRevUsd", Math.round(acc / Box.EX), "sumRevRmbShow", J.money(acc), "sumRevUsdShow", J.usd(acc),
                    "seatSaledCount", (int) Store.seats(g), "seatSaledRate", seatRate, "seatSaledRateShow", J.pct(seatRate),
                    "goldenCount", (int) (shows * 0.4), "goldenCountCnShow", J.count(shows * 0.4), "goldenCountEnShow", J.count(shows * 0.4), "goldenRate", 0.4, "goldenRateShow", "40.0%",
                    "preSaleFlagShow", d.isBefore(r) ? "预售" : ""));
        }
        long tot = total(m), day1 = Store.gross(m, r), week1 = Store.sum(m, r, r.plusDays(6));
        long wkend = Store.sum(m, r.with(DayOfWeek.FRIDAY), r.with(DayOfWeek.SUNDAY)), point = Store.total(m, r.minusDays(1));
        int hist = 1; for (Store.Movie x : Store.movies) if (total(x) > tot) hist++;
        long run = today().toEpochDay() - r.toEpochDay() + 1;
        Map<String, Object> c = Box.coord(max);
        return J.ok(J.m("coordinate", c, "exRate", String.valueOf(Box.EX), "totalCount", items.size(), "movieId", m.id,
                "totalGrossRmb", tot, "totalGrossUsd", Math.round(tot / Box.EX), "totalGrossRmbShow", J.money(tot), "totalGrossUsdShow", J.usd(tot), "totalGrossTitleCn", "累计票房", "totalGrossTitleEn", "Total",
                "openingDayGrossRmb", day1, "openingDayGrossUsd", Math.round(day1 / Box.EX), "openingDayGrossRmbShow", J.money(day1), "openingDayGrossUsdShow", J.usd(day1), "openingDayGrossTitleCn", "首日票房", "openingDayGrossTitleEn", "Opening day",
                "openingWeekGrossRmb", week1, "openingWeekGrossUsd", Math.round(week1 / Box.EX), "openingWeekGrossRmbShow", J.money(week1), "openingWeekGrossUsdShow", J.usd(week1), "openingWeekGrossTitleCn", "首周票房", "openingWeekGrossTitleEn", "Opening week",
                "beginDateSelect", J.ymd(start), "endDateSelect", J.ymd(end), "dataUpdateTime", J.now(),
                "totalGrossOfSelectDaysRmb", sel, "totalGrossOfSelectDaysUsd", Math.round(sel / Box.EX), "totalGrossOfSelectDaysRmbShow", J.money(sel), "totalGrossOfSelectDaysUsdShow", J.usd(sel),
                "totalShowsCountOfSelectDaysCn", J.count(selShows), "totalShowsCountOfSelectDaysEn", String.valueOf(selShows),
                "accumulativeGrossOfSelectDaysRmb", Store.total(m, end), "accumulativeGrossOfSelectDaysRmbShow", J.money(Store.total(m, end)),
                "totalGrossOfSelectDaysRateShow", J.pct(selAll == 0 ? 0 : sel / (double) selAll), "totalShowsCountRateOfSelectDaysShow", J.pct(selAllShows == 0 ? 0 : selShows / (double) selAllShows),
                "saledRateOfSelectDaysShow", J.pct(selShows == 0 ? 0 : selSeats / (selShows * 130.0)),
                "openingWeekendGrossRmb", wkend, "openingWeekendGrossRmbShow", J.money(wkend), "openingWeekendGrossTitleCn", "首周末票房", "openingWeekendGrossTitleEn", "Opening weekend",
                "pointRevRmb", point, "pointRevRmbShow", point == 0 ? "" : J.money(point), "pointRevTitleCn", "点映票房", "pointRevTitleEn", "Preview",
                "historyRank", hist, "historyRankCnShow", "历史第" + hist + "名", "historyRankEnShow", "#" + hist,
                "days", (int) Math.max(0, run), "daysShow", run > 0 ? "上映" + run + "天" : "未上映", "items", items));
    }
    /** LG per-movie tables: city, cinema, chain for targetDate. */
    static Object places(Http.Req q, String kind) {
        Store.Movie m = Store.movie(q.i("movieId", -1)); if (m == null) return J.fail("0", "没有这部影片");
        LocalDate d = J.date(q.get("targetDate"), today());
        List<Map<String, Object>> rows;
        if (kind.equals("city")) {
            rows = new ArrayList<>(); long g = Store.gross(m, d);
            for (JsonElement e : Store.cities) { JsonArray c = e.getAsJsonArray(); long v = Math.round(g * Store.cityShare(m, c.get(0).getAsInt()));
                rows.add(J.m("id", c.get(0).getAsInt(), "name", c.get(1).getAsString(), "shortName", c.get(1).getAsString(), "rev", v, "revShow", J.money(v), "revAll", Math.round(Store.total(m, d) * Store.cityShare(m, c.get(0).getAsInt())),
                        "showtimeCnt", Store.shows(m, v), "showtimeCntShow", J.count(Store.shows(m, v)), "seats", Store.seats(v, c))); }
            rows.sort((a, b) -> Long.compare((Long) b.get("rev"), (Long) a.get("rev")));
            long all = 0; for (Map<String, Object> x : rows) all += (Long) x.get("rev");
            for (Map<String, Object> x : rows) { double rr = all == 0 ? 0 : (Long) x.get("rev") / (double) all; x.put("revRate", rr); x.put("revRateShow", J.pct(rr)); x.put("revAllShow", J.money((Long) x.get("revAll")));
                x.put("showtimeRate", rr); x.put("showtimeRateShow", J.pct(rr)); x.putAll(priceAndSeats((Long) x.get("rev"), (Long) x.get("showtimeCnt"), (Long) x.get("seats"))); }
        } else rows = Box.places(d, d, m.id, 0, kind.equals("chain"));
        long sum = 0, shows = 0, seats = 0; for (Map<String, Object> x : rows) { sum += (Long) x.get("rev"); shows += ((Number) x.get("showtimeCnt")).longValue(); seats += (Long) x.get("seats"); }
        return J.ok(J.m("success", true, "errCd", null, "errMsg", null, "movieId", m.id, "targetDate", String.valueOf(J.ymd(d)), "unitType", 1, "upd", J.now(),
                "revSum", sum, "revSumShow", J.money(sum), "revAll", Store.total(m, d), "revAllShow", J.money(Store.total(m, d)), "revRateSum", 1.0, "revRateSumShow", "100%",
                "showtimeCntSum", shows, "showtimeCntSumShow", J.count(shows), "showtimeRateSum", 1.0, "showtimeRateSumShow", "100%",
                "avePriceSum", seats == 0 ? 0 : sum / seats, "avePriceSumShow", seats == 0 ? "--" : String.valueOf(sum / seats),
                "saledSeatRate", shows == 0 ? 0 : seats / (shows * 130.0), "saledSeatRateShow", J.pct(shows == 0 ? 0 : seats / (shows * 130.0)), "data", rows));
    }
    /** A place's average price (revenue / admissions) and attendance (admissions / seats of its shows, 130 a show). */
    static Map<String, Object> priceAndSeats(long rev, long shows, long seats) {
        double rate = shows == 0 ? 0 : seats / (shows * 130.0);
        return J.m("avePrice", seats == 0 ? 0 : rev / seats, "avePriceShow", seats == 0 ? "--" : String.valueOf(rev / seats), "saledSeatRate", rate, "saledSeatRateShow", J.pct(rate));
    }

    static int popularity(Store.Movie m) { return (int) Math.round(m.want / 100.0 + Store.gross(m, today().minusDays(1)) / 20000.0 + 30 * J.rnd(m.id, J.ymd(today()))); }
    /** The hot list (movie/mostPopular.api) in rank order; a movie's mtrend is its rank there (0 when not listed). */
    static List<Store.Movie> hotList() {
        List<Store.Movie> ms = new ArrayList<>(Store.movies);
        ms.removeIf(m -> m.releaseDate().isBefore(today().minusDays(120)));
        ms.sort((a, b) -> popularity(b) - popularity(a));
        return ms;
    }
    static Object mostPopular(Http.Req q) {
        List<Store.Movie> ms = hotList();
        List<Map<String, Object>> items = new ArrayList<>(); int rank = 0;
        for (Store.Movie m : ms) { rank++; int ch = (int) Math.round(4 * J.rnd(m.id, J.ymd(today()), 3)) - 2;
            items.add(J.m("rank", String.valueOf(rank), "rankChangeType", ch > 0 ? 1 : ch < 0 ? 2 : 0, "rankChange", String.valueOf(Math.abs(ch)), "image", m.image(), "movieId", m.id,
                    "rating", String.valueOf(m.rating), "releaseDateCn", rd(m), "sumRevenueRmbShow", released(m) ? J.money(total(m)) : "", "titleCn", m.titleCn, "typeCn", Store.types(m))); }
        return J.ok(J.m("count", items.size(), "items", J.page(items, q.i("pageIndex", 1), q.i("pageSize", 20))));
    }
    static Object personRank(Http.Req q) {
        List<Store.Person> ps = new ArrayList<>(Store.people);
        Map<Integer, Integer> score = new HashMap<>();
        for (Store.Person p : ps) { int s = 0; for (Store.Movie m : worksOf(p)) s += popularity(m); score.put(p.id, s); }
        ps.sort((a, b) -> score.get(b.id) - score.get(a.id));
        List<Map<String, Object>> list = new ArrayList<>(); int rank = 0;
        for (Store.Person p : ps) { rank++; List<Store.Movie> w = worksOf(p); Store.Movie hot = w.isEmpty() ? null : w.get(0);
            list.add(J.m("rank", String.valueOf(rank), "up", String.valueOf((int) (3 * J.rnd(p.id, J.ymd(today()))) ), "img", p.image(), "name", p.nameCn, "nameEn", p.nameEn, "personId", p.id,
                    "profession", p.profession, "hasNew", hot != null && !released(hot),
                    "hotMovie", hot == null ? null : J.m("name", hot.titleCn, "releaseType", released(hot) ? 1 : 2, "year", String.valueOf(hot.releaseDate().getYear()), "movieId", hot.id),
                    "goodPros", J.map(w.subList(0, Math.min(3, w.size())), m -> J.m("name", m.titleCn, "year", String.valueOf(m.releaseDate().getYear()), "movieId", m.id)))); }
        return J.ok(J.m("count", list.size(), "list", J.page(list, q.i("pageIndex", 1), q.i("pageSize", 20))));
    }

    static Map<String, Object> work(Store.Movie m, Store.Person p) {
        return J.m("year", String.valueOf(m.releaseDate().getYear()), "img", m.image(), "movieId", m.id, "name", m.titleCn, "profession", role(m, p),
                "rating", String.valueOf(m.rating), "releaseTime", rd(m), "totalGrossShow", released(m) ? J.money(total(m)) : "未上映");
    }
    static Map<String, Object> person(Store.Person p) {
        List<Store.Movie> w = worksOf(p);
        List<Map<String, Object>> gs = genreStats(p), coop = cooperation(p);
        Map<String, Object> topG = gs.isEmpty() ? null : gs.get(0);
        Map<String, Object> topC = null;
        if (!coop.isEmpty()) { List<?> items = (List<?>) coop.get(0).get("items"); if (!items.isEmpty()) { Map<?, ?> c = (Map<?, ?>) items.get(0);
            topC = J.m("cooperationTimes", String.valueOf(c.get("cooperationTimes")), "img", c.get("img"), "name", c.get("name"), "type", coop.get(0).get("type")); } }
        return J.m("personId", p.id, "name", p.nameCn, "nameEn", p.nameEn, "profession", p.profession, "professionEn", "", "born", p.born + "年", "bornEn", String.valueOf(p.born),
                "birthplace", p.birthplace, "birthplaceEn", "", "age", String.valueOf(today().getYear() - p.born), "height", p.height + "cm", "heightEn", p.height + "cm", "img", p.image(),
                "rank", "", "up", "", "hasNew", w.stream().anyMatch(m -> !released(m)), "topCooperation", topC, "topGenre", topG,
                "goodPros", J.map(w.subList(0, Math.min(3, w.size())), m -> J.m("movieId", m.id, "name", m.titleCn, "profession", role(m, p), "rating", String.valueOf(m.rating), "year", String.valueOf(m.releaseDate().getYear()))),
                "hotMovies", J.map(w, m -> J.m("movieId", m.id, "name", m.titleCn, "nameEn", m.titleEn, "rating", String.valueOf(m.rating), "img", m.image(), "profession", role(m, p),
                        "rdate", rd(m), "releaseDay", J.ymd(m.releaseDate()), "totalGross", total(m), "totalGrossShow", J.money(total(m)), "releaseType", released(m) ? 1 : 2)));
    }
    static List<Map<String, Object>> genreStats(Store.Person p) {
        Map<Integer, long[]> acc = new TreeMap<>();
        for (Store.Movie m : worksOf(p)) for (int g : m.genres) { long[] v = acc.computeIfAbsent(g, k -> new long[2]); v[0]++; v[1] += total(m); }
        List<Map<String, Object>> r = new ArrayList<>();
        acc.forEach((g, v) -> r.add(J.m("type", g, "typeName", Store.genreName(g), "typeNameEn", Store.genreEn(g), "movieCount", (int) v[0], "totalGross", v[1], "totalGrossShow", J.money(v[1]),
                "totalGrossEn", (int) (v[1] / Box.EX), "totalGrossEnShow", J.usd(v[1]))));
        r.sort((a, b) -> Long.compare((Long) b.get("totalGross"), (Long) a.get("totalGross")));
        return r;
    }
    static List<Map<String, Object>> proStats(Store.Person p) {
        Map<String, long[]> acc = new LinkedHashMap<>();
        for (Store.Movie m : worksOf(p)) { long[] v = acc.computeIfAbsent(role(m, p), k -> new long[2]); v[0]++; v[1] += total(m); }
        List<Map<String, Object>> r = new ArrayList<>(); int[] i = {0};
        acc.forEach((k, v) -> r.add(J.m("type", k.equals("导演") ? 1 : k.equals("演员") ? 2 : 3, "typeName", k, "typeNameEn", "", "movieCount", (int) v[0], "totalGross", v[1], "totalGrossShow", J.money(v[1]), "totalGrossEn", (int) (v[1] / Box.EX), "totalGrossEnShow", J.usd(v[1]))));
        return r;
    }
    /** Partners by kind as PersonDetailActivity reads them (1 male cast, 2 female cast, 3 director, 4 writer), counted from shared movies. */
    static List<Map<String, Object>> cooperation(Store.Person p) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (int type = 1; type <= 4; type++) {
            Map<Integer, List<Store.Movie>> with = new LinkedHashMap<>();
            for (Store.Movie m : worksOf(p)) for (int id : type <= 2 ? m.cast : type == 3 ? m.directors : m.writers)
                if (id != p.id && (type > 2 || Store.person(id).gender == type)) with.computeIfAbsent(id, k -> new ArrayList<>()).add(m);
            List<Map<String, Object>> items = new ArrayList<>();
            with.forEach((id, ms) -> { Store.Person o = Store.person(id); items.add(J.m("personId", id, "name", o.nameCn, "img", o.image(), "cooperationTimes", ms.size(),
                    "movies", J.map(ms, m -> J.m("name", m.titleCn, "year", String.valueOf(m.releaseDate().getYear()), "movieId", m.id)))); });
            items.sort((a, b) -> (Integer) b.get("cooperationTimes") - (Integer) a.get("cooperationTimes"));
            if (!items.isEmpty()) out.add(J.m("type", type, "items", items));
        }
        return out;
    }
    static Object filmographies(Http.Req q) {
        Store.Person p = Store.person(q.i("personId", -1)); if (p == null) return J.fail("0", "没有这个影人");
        List<Store.Movie> w = worksOf(p);
        int pro = q.i("proType", 0), genre = q.i("genreType", 0);
        if (pro > 0) w.removeIf(m -> !(pro == 1 ? has(m.directors, p.id) : pro == 2 ? has(m.cast, p.id) : has(m.writers, p.id)));
        if (genre > 0) w.removeIf(m -> !has(m.genres, genre));
        // field: 1 release date, 2 total gross; sorted: 2 descending, 1 ascending
        Comparator<Store.Movie> by = q.i("field", 1) == 2 ? Comparator.comparingLong(Films::total) : Comparator.comparingInt((Store.Movie m) -> m.release);
        w.sort(q.i("sorted", 2) == 1 ? by : by.reversed());
        List<Map<String, Object>> items = J.map(w, m -> work(m, p));
        List<Map<String, Object>> pros = J.map(proStats(p), x -> J.m("type", x.get("type"), "text", x.get("typeName"))), gens = J.map(genreStats(p), x -> J.m("type", x.get("type"), "text", x.get("typeName")));
        return J.ok(J.m("totalCount", items.size(), "items", J.page(items, q.i("pageIndex", 1), Math.max(1, q.i("pageSize", 10))), "professionList", pros, "genreList", gens));
    }

    static Map<String, Object> calRow(Store.Movie m) {
        Store.Company c = Store.company(m.distributors[0]);
        return J.m("dt", J.ymd(m.releaseDate()), "releaseDateType", 1, "movieId", m.id, "movieTitle", m.titleCn, "movieTitleEn", m.titleEn, "movieImage", m.image(),
                "type", Store.types(m), "typeEn", "", "comId", c.id, "com", c.nameCn, "comEn", c.nameEn, "country", m.country, "countryEn", "",
                "wantSeeCount", m.want, "wantSeeCountShow", J.count(m.want) + "人想看", "wantSeeCountEnShow", String.valueOf(m.want),
                "importType", m.country.equals("中国") ? 0 : 1, "isImportFilm", !m.country.equals("中国"), "recommendShow", "", "isMonthWait", false, "isYearWait", false);
    }
    static Object calendarDetails(Http.Req q) {
        LocalDate t = J.date(q.get("targetDate"), today()); YearMonth ym = YearMonth.from(t);
        Map<LocalDate, List<Store.Movie>> by = new TreeMap<>();
        for (Store.Movie m : Store.movies) if (YearMonth.from(m.releaseDate()).equals(ym)) by.computeIfAbsent(m.releaseDate(), k -> new ArrayList<>()).add(m);
        List<Map<String, Object>> days = new ArrayList<>(); int cnt = 0, china = 0; List<Integer> units = new ArrayList<>();
        for (Map.Entry<LocalDate, List<Store.Movie>> e : by.entrySet()) {
            LocalDate d = e.getKey(); int ch = (int) e.getValue().stream().filter(m -> m.country.equals("中国")).count();
            cnt += e.getValue().size(); china += ch; units.add(d.getDayOfMonth());
            days.add(J.m("dt", J.ymd(d), "dtShow", J.md(d), "dtHoldShow", J.md(d) + " " + J.WEEK[d.getDayOfWeek().getValue()], "dtMonthHoldShow", "", "dtYearHoldShow", "", "wkDay", d.getDayOfWeek().getValue(),
                    "wkDayShow", J.WEEK[d.getDayOfWeek().getValue()], "wkDayEnShow", d.getDayOfWeek().toString(), "festivalName", Box.festival(d), "festivalNameEn", "",
                    "movieCount", e.getValue().size(), "totalCnt", e.getValue().size(), "chinaCnt", ch, "foreignCnt", e.getValue().size() - ch,
                    "dailyList", J.map(e.getValue(), Films::calRow), "monthlyList", new ArrayList<>(), "yearlyList", new ArrayList<>()));
        }
        return J.ok(J.m("cnt", cnt, "totalCnt", cnt, "chinaCnt", china, "foreignCnt", cnt - china, "startDate", J.ymd(ym.atDay(1)), "endDate", J.ymd(ym.atEndOfMonth()), "dataDetail", days, "xunits", units));
    }
    static Object calendarSummary(Http.Req q) {
        LocalDate a = J.date(q.get("startDate"), today().withDayOfMonth(1)), b = J.date(q.get("endDate"), a.plusMonths(1).minusDays(1));
        if (b.toEpochDay() - a.toEpochDay() > 800) b = a.plusDays(800);
        Map<Integer, int[]> days = new TreeMap<>(); Map<Integer, Integer> months = new TreeMap<>();
        for (Store.Movie m : Store.movies) { LocalDate d = m.releaseDate(); if (d.isBefore(a) || d.isAfter(b)) continue;
            int[] v = days.computeIfAbsent(J.ymd(d), k -> new int[2]); v[0]++; if (!m.country.equals("中国")) v[1] = 1; months.merge(J.ymd(d) / 100, 1, Integer::sum); }
        List<Map<String, Object>> data = new ArrayList<>(), dm = new ArrayList<>(), fest = new ArrayList<>();
        days.forEach((d, v) -> data.add(J.m("date", d, "cnt", v[0], "type", 1, "isImportFilm", v[1] == 1)));
        months.forEach((m, c) -> dm.add(J.m("date", m, "cnt", c)));
        for (LocalDate d = a; !d.isAfter(b); d = d.plusDays(1)) if (!Box.festival(d).isEmpty()) fest.add(J.m("festivalDate", J.ymd(d), "festivalName", Box.festival(d)));
        return J.ok(J.m("data", data, "dataByMonth", dm, "festivalList", fest));
    }

    /** News older than pTime (epoch seconds, as the bean's ptime; none = newest), of one proNewsType (0 = all). */
    static Object news(Http.Req q) {
        long before = q.l("pTime", 0); int type = q.i("proNewsType", 0), size = q.i("pageSize", 20);
        List<Map<String, Object>> all = new ArrayList<>();
        for (JsonElement e : Store.news) { JsonObject n = e.getAsJsonObject();
            if (type != 0 && n.get("type").getAsInt() != type) continue;
            long pt = J.epochMs(LocalDateTime.now(J.ZONE).minusHours(n.get("hoursAgo").getAsLong()).withMinute(0).withSecond(0).withNano(0)) / 1000;
            if (before > 0 && pt >= before) continue;
            int id = n.get("id").getAsInt();
            all.add(J.m("id", id, "title", n.get("title").getAsString(), "summary", n.get("summary").getAsString(), "source", n.get("source").getAsString(), "ptime", pt,
                    "img", "https://img.cdn.example/news/" + id + ".jpg", "url", Shell.H5 + "news?newsId=" + id)); }
        all.sort((x, y) -> Long.compare((Long) y.get("ptime"), (Long) x.get("ptime")));
        Map<String, Object> top = all.isEmpty() || before > 0 ? null : J.m("title", all.get(0).get("title"), "img2", all.get(0).get("img"), "url", all.get(0).get("url"));
        return J.ok(J.m("topRecommend", top, "list", all.subList(0, Math.min(size, all.size()))));
    }

    static List<Store.Movie> nowPlaying() { List<Store.Movie> r = new ArrayList<>(); for (Store.Movie m : Store.movies) if (Store.gross(m, today()) > 0) r.add(m); r.sort((a, b) -> Long.compare(Store.gross(b, today()), Store.gross(a, today()))); return r; }
    static Map<String, Object> searchRow(Store.Movie m) {
        return J.m("movieId", m.id, "image", m.image(), "titleCn", m.titleCn, "titleEn", m.titleEn, "releaseDate", String.valueOf(J.ymd(m.releaseDate())), "releaseDateCnShow", rd(m),
                "releaseDateEnShow", m.releaseDate().toString(), "typesCn", Store.types(m), "typesEn", "", "directorsCnShow", Store.names(m.directors), "directorsEnShow", "", "_totalGross", total(m));
    }
    static Object showdownSearch(Http.Req q) {
        String k = q.get("keywords", "").trim(); String rdq = q.get("releaseDate", "");
        List<Map<String, Object>> r = new ArrayList<>();
        for (Store.Movie m : Store.movies) {
            if (!k.isEmpty() && !m.titleCn.contains(k) && !m.titleEn.toLowerCase().contains(k.toLowerCase())) continue;
            if (!rdq.isEmpty() && !String.valueOf(J.ymd(m.releaseDate())).startsWith(rdq.replaceAll("\\D", ""))) continue;
            r.add(searchRow(m));
        }
        return J.ok(J.m("keywords", k, "totalCount", r.size(), "movieSearchResults", J.page(r, q.i("pageIndex", 1), 20)));
    }
    static Map<String, Object> basic(Store.Movie m) {
        LocalDate r = m.releaseDate(); long tot = total(m), d1 = Store.gross(m, r), w1 = Store.sum(m, r, r.plusDays(6)), we = Store.sum(m, r.with(DayOfWeek.FRIDAY), r.with(DayOfWeek.SUNDAY));
        return J.m("movieId", m.id, "image", m.image(), "titleCn", m.titleCn, "titleEn", m.titleEn, "totalGrossRmb", tot, "totalGrossUsd", Math.round(tot / Box.EX), "totalGrossRmbShow", J.money(tot), "totalGrossUsdShow", J.usd(tot),
                "openingDayGrossRmb", d1, "openingDayGrossUsd", Math.round(d1 / Box.EX), "openingDayGrossRmbShow", J.money(d1), "openingDayGrossUsdShow", J.usd(d1),
                "openingWeekendGrossRmb", we, "openingWeekendGrossUsd", Math.round(we / Box.EX), "openingWeekendGrossRmbShow", J.money(we), "openingWeekendGrossUsdShow", J.usd(we),
                "openingWeekGrossRmb", w1, "openingWeekGrossUsd", Math.round(w1 / Box.EX), "openingWeekGrossRmbShow", J.money(w1), "openingWeekGrossUsdShow", J.usd(w1),
                "grossCnShow", J.money(tot), "grossEnShow", J.usd(tot));
    }
    /** Pairs of movies released close together (same genre first), as showdown blocks. */
    static Object showdownList(Http.Req q) {
        List<Store.Movie> ms = new ArrayList<>(Store.movies); ms.removeIf(m -> !released(m)); ms.sort(Comparator.comparingInt((Store.Movie m) -> m.release).reversed());
        List<Map<String, Object>> blocks = new ArrayList<>();
        for (int i = 0; i + 1 < ms.size(); i += 2) { Store.Movie a = ms.get(i), b = ms.get(i + 1);
            blocks.add(J.m("titleCn", a.titleCn + " VS " + b.titleCn, "titleEn", a.titleEn + " vs " + b.titleEn, "movieIds", a.id + "," + b.id, "dimensionCn", "同档期", "dimensionEn", "Same period",
                    "basicInformationList", List.of(basic(a), basic(b)))); }
        return J.ok(J.m("totalCount", blocks.size(), "showdownBlockList", J.page(blocks, q.i("pageIndex", 1), 10)));
    }
    static List<Store.Movie> ids(Http.Req q) { List<Store.Movie> r = new ArrayList<>(); for (String s : q.get("movieIds", "").split(",")) { Store.Movie m = Store.movie(J.i(s, -1)); if (m != null) r.add(m); } return r; }
    /** Gross by day (or by week) since each movie's release, side by side. */
    static Map<String, Object> gross(Http.Req q, boolean weekly) {
        List<Map<String, Object>> stats = new ArrayList<>(); long max = 0;
        for (Store.Movie m : ids(q)) {
            List<Map<String, Object>> items = new ArrayList<>(); LocalDate r = m.releaseDate();
            int n = weekly ? 8 : 14;
            for (int i = 0; i < n; i++) {
                LocalDate a = weekly ? r.plusWeeks(i) : r.plusDays(i), b = weekly ? a.plusDays(6) : a;
                if (a.isAfter(today())) break;
                long g = Store.sum(m, a, b.isAfter(today()) ? today() : b); max = Math.max(max, g);
                items.add(J.m("order", i + 1, "abscissaCnShow", weekly ? "第" + (i + 1) + "周" : "第" + (i + 1) + "天", "abscissaEnShow", (weekly ? "W" : "D") + (i + 1),
                        "grossValueRmb", J.num(g), "grossValueUsd", J.num(g / Box.EX), "grossUnitRmb", J.unit(g), "grossUnitUsd", "", "grossRmb", g, "grossUsd", Math.round(g / Box.EX),
                        "grossRmbShow", J.money(g), "grossUsdShow", J.usd(g), "year", a.getYear(), "week", J.weekOf(a), "startDate", J.ymd(a), "endDate", J.ymd(b), "dataFlag", 1));
            }
            stats.add(J.m("movieId", m.id, "titleCn", m.titleCn, "titleEn", m.titleEn, "days", (int) Math.max(0, today().toEpochDay() - r.toEpochDay() + 1), "grossItems", items));
        }
        return J.m("grossType", weekly ? "weekly" : "daily", "coordinate", Box.coord(max), "grossStatistics", stats);
    }
    static Object showdownSummary(Http.Req q) {
        List<Store.Movie> ms = ids(q);
        return J.ok(J.m("showdownBasicInformations", J.map(ms, m -> { Map<String, Object> b = basic(m); return J.m("movieId", m.id, "totalGrossRmbShow", b.get("totalGrossRmbShow"),
                        "openingDayGrossRmbShow", b.get("openingDayGrossRmbShow"), "openingWeekGrossRmbShow", b.get("openingWeekGrossRmbShow")); }),
                "genderDistrbutions", J.map(ms, m -> { int male = 35 + (int) (30 * J.rnd(m.id, 77)); return J.m("movieId", m.id, "malePercentage", male + "%", "femalePercentage", (100 - male) + "%"); }),
                "movieBasicInformations", J.map(ms, m -> J.m("movieId", m.id, "image", m.image(), "titleCn", m.titleCn, "rating", String.valueOf(m.rating), "releaseDateCnShow", rd(m),
                        "runtimeCnShow", m.runtime + "分钟", "typesCn", Store.types(m), "versionCn", m.version,
                        "actors", J.map(toList(m.cast), Films::personRef), "directors", J.map(toList(m.directors), Films::personRef),
                        "productionCompanys", J.map(toList(m.producers), id -> J.m("nameCn", Store.company(id).nameCn)), "distributionCompanys", J.map(toList(m.distributors), id -> J.m("nameCn", Store.company(id).nameCn))))));
    }

    /** Case analysis: movies of a year (or range "2024-2025"), genre, origin (1 China, 2 import), sortType (1 gross, 2 rating, 3 date). */
    static Object analysisMovies(Http.Req q) {
        String year = q.get("year", ""); int origin = q.i("origin", 0), sort = q.i("sortType", 1);
        List<Integer> genres = new ArrayList<>(); for (String g : q.get("genre", "").split(",")) if (J.i(g, 0) > 0) genres.add(J.i(g, 0)); // one id or several, comma-separated
        int y0 = 0, y1 = 9999; if (!year.isEmpty()) { String[] p = year.split("-"); y0 = J.i(p[0], 0); y1 = p.length > 1 ? J.i(p[1], y0) : y0; }
        List<Store.Movie> ms = new ArrayList<>();
        for (Store.Movie m : Store.movies) { int y = m.releaseDate().getYear();
            boolean ofGenre = genres.isEmpty(); for (int g : genres) ofGenre |= has(m.genres, g);
            if (!released(m) || y < y0 || y > y1 || !ofGenre || origin == 1 && !m.country.equals("中国") || origin == 2 && m.country.equals("中国")) continue; ms.add(m); }
        ms.sort(sort == 2 ? Comparator.comparingDouble((Store.Movie m) -> -m.rating) : sort == 3 ? Comparator.comparingInt((Store.Movie m) -> -m.release) : Comparator.comparingLong((Store.Movie m) -> -total(m)));
        return J.ok(J.m("movieCount", ms.size(), "movies", J.map(J.page(ms, q.i("pageIndex", 1), 20), m -> { Store.Company c = Store.company(m.distributors[0]);
            return J.m("movieID", m.id, "name", m.titleCn, "nameEn", m.titleEn, "img", m.image(), "companyName", c.nameCn, "companyNameEn", c.nameEn, "grossRmbShow", J.money(total(m)),
                    "rating", String.valueOf(m.rating), "releaseDate", rd(m), "type", Store.types(m)); })));
    }
    static final String[] PROFESSIONS = {"导演", "演员", "编剧", "制片人", "摄影", "剪辑", "美术", "作曲", "动作指导"};
    static Object celebrities(Http.Req q) {
        int prof = q.i("profession", 0), genre = q.i("genre", 0);
        String[] age = q.get("age", "").split("-"), years = q.get("movieYearRange", "").split("-"); // "min-max"
        int a0 = J.i(age[0], 0), a1 = age.length > 1 ? J.i(age[1], 200) : 200, y0 = J.i(years[0], 0), y1 = years.length > 1 ? J.i(years[1], 9999) : 9999;
        List<Map<String, Object>> r = new ArrayList<>();
        for (Store.Person p : Store.people) {
            if (prof > 0 && (prof > PROFESSIONS.length || !p.profession.equals(PROFESSIONS[prof - 1]))) continue;
            int personAge = today().getYear() - p.born; if (personAge < a0 || personAge > a1) continue;
            List<Store.Movie> w = worksOf(p); w.removeIf(m -> !released(m) || genre > 0 && !has(m.genres, genre) || m.releaseDate().getYear() < y0 || m.releaseDate().getYear() > y1);
            if (w.isEmpty()) continue;
            long g = 0; for (Store.Movie m : w) g += total(m);
            r.add(J.m("personId", p.id, "name", p.nameCn, "img", p.image(), "profession", p.profession, "filmCount", String.valueOf(w.size()), "gross", g, "grossRmbShow", J.money(g),
                    "goodPros", w.get(0).titleCn));
        }
        r.sort((a, b) -> Long.compare((Long) b.get("gross"), (Long) a.get("gross")));
        return J.ok(J.m("peopleCount", r.size(), "peoples", J.page(r, q.i("pageIndex", 1), 20)));
    }

    // ---- cinema manager: ratings, estimates, comment list (stored per user under merchant "ratings"/"estimates")
    static JsonArray arr(String k) { if (!Store.merchant.has(k)) Store.merchant.add(k, new JsonArray()); return Store.merchant.getAsJsonArray(k); }
    static JsonObject find(String k, Integer uid, int movieId) { if (uid == null) return null; for (JsonElement e : arr(k)) { JsonObject o = e.getAsJsonObject(); if (o.get("userId").getAsInt() == uid && o.get("movieId").getAsInt() == movieId) return o; } return null; }
    static JsonObject ratingOf(Integer uid, int movieId) { return find("ratings", uid, movieId); }
    static JsonObject estimateOf(Integer uid, int movieId) { return find("estimates", uid, movieId); }
    static String scope(int code) { for (JsonArray s : Money.list(Store.merchant.getAsJsonArray("estimateScopes"))) if (s.get(0).getAsInt() == code) return s.get(1).getAsString(); return ""; }
    static Object needLogin() { return J.fail("-1", "请先登录"); }
    static Object getRating(Http.Req q) {
        if (q.userId() == null) return needLogin();
        JsonObject r = ratingOf(q.userId(), q.i("movieId", -1));
        // bizCode 3: not rated yet, the app opens its rating screen with no stored values (it parses stored ones as numbers)
        if (r == null) return J.ok(J.m("bizCode", 3, "ratingComment", "", "ratingTotal", "", "ratingList", List.of()));
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> i : ratingItems()) { String code = (String) i.get("itemCode");
            list.add(J.m("itemCode", code, "itemName", i.get("itemName"), "rating", code.equals("0") ? r.get("total").getAsString() : r.getAsJsonObject("items").has(code) ? r.getAsJsonObject("items").get(code).getAsString() : "")); }
        return J.ok(J.m("bizCode", 2, "ratingComment", r.get("comment").getAsString(), "ratingTotal", r.get("total").getAsString(), "ratingList", list));
    }
    /** MovieGradeActivity reads item 0 as the overall score and weighs the others by fractions; item i is posted as "i:score". */
    static List<Map<String, Object>> ratingItems() {
        List<JsonArray> items = Money.list(Store.merchant.getAsJsonArray("ratingItems")); double all = 0;
        for (JsonArray i : items) all += i.get(2).getAsInt();
        List<Map<String, Object>> out = new ArrayList<>(List.of(J.m("itemCode", "0", "itemName", "综合评分", "weight", 1.0)));
        for (JsonArray i : items) out.add(J.m("itemCode", i.get(0).getAsString(), "itemName", i.get(1).getAsString(), "weight", i.get(2).getAsInt() / all));
        return out;
    }
    /** rating "1:8|2:7.5…" (per item, weighted into a total) or "0:total"; one rating per user and movie. */
    static Object postRating(Http.Req q) {
        Integer uid = q.userId(); if (uid == null) return needLogin();
        Store.Movie m = Store.movie(q.i("movieId", -1)); if (m == null) return J.ok(J.m("bizCode", 0, "bizMsg", "没有这部影片", "specialFilm", 0));
        if (ratingOf(uid, m.id) != null) return J.ok(J.m("bizCode", 2, "bizMsg", "您已评分", "specialFilm", 0));
        JsonObject items = new JsonObject(); double total = 0, wsum = 0;
        for (String part : q.get("rating", "").split("\\|")) { String[] kv = part.split(":"); if (kv.length != 2) continue;
            double v; try { v = Double.parseDouble(kv[1]); } catch (NumberFormatException e) { return J.ok(J.m("bizCode", 0, "bizMsg", "评分格式不正确", "specialFilm", 0)); }
            if (v < 0 || v > 10) return J.ok(J.m("bizCode", 0, "bizMsg", "评分应在0-10之间", "specialFilm", 0));
            if (kv[0].equals("0")) { total = v; wsum = 1; continue; }
            items.addProperty(kv[0], kv[1]);
            for (JsonArray i : Money.list(Store.merchant.getAsJsonArray("ratingItems"))) if (i.get(0).getAsString().equals(kv[0])) { total += v * i.get(2).getAsInt(); wsum += i.get(2).getAsInt(); } }
        if (wsum == 0) return J.ok(J.m("bizCode", 0, "bizMsg", "请先评分", "specialFilm", 0));
        JsonObject o = new JsonObject(); o.addProperty("userId", uid); o.addProperty("movieId", m.id); o.add("items", items);
        o.addProperty("total", String.format("%.1f", total / wsum)); o.addProperty("comment", q.get("comment", "")); o.addProperty("at", J.ymd(today()));
        arr("ratings").add(o); Store.save();
        return J.ok(J.m("bizCode", 1, "bizMsg", "评分成功", "specialFilm", m.releaseDate().isAfter(today()) ? 1 : 0));
    }
    static Object postEstimate(Http.Req q) {
        Integer uid = q.userId(); if (uid == null) return needLogin();
        Store.Movie m = Store.movie(q.i("movieId", -1)); int code = q.i("estimateScopeCode", -1);
        if (m == null || scope(code).isEmpty()) return J.ok(J.m("bizCode", 0, "bizMsg", "参数有误", "specialFilm", 0));
        if (estimateOf(uid, m.id) != null) return J.ok(J.m("bizCode", 2, "bizMsg", "您已预估", "specialFilm", 0));
        JsonObject o = new JsonObject(); o.addProperty("userId", uid); o.addProperty("movieId", m.id); arr("estimates").add(o);
        o.addProperty("scope", code); o.addProperty("at", J.ymd(today())); Store.save();
        // specialFilm 1 would keep the app from opening the estimate results; none of the catalogue's films is special
        return J.ok(J.m("bizCode", 1, "bizMsg", "预估成功", "specialFilm", 0));
    }
    static Object estimateResult(Http.Req q) {
        int movieId = q.i("movieId", -1); Map<Integer, Integer> n = new LinkedHashMap<>(); int count = 0;
        for (JsonArray s : Money.list(Store.merchant.getAsJsonArray("estimateScopes"))) n.put(s.get(0).getAsInt(), 0);
        for (JsonElement e : arr("estimates")) { JsonObject o = e.getAsJsonObject(); if (o.get("movieId").getAsInt() == movieId) { n.merge(o.get("scope").getAsInt(), 1, Integer::sum); count++; } }
        List<Map<String, Object>> rates = new ArrayList<>(); final int c = count;
        n.forEach((k, v) -> rates.add(J.m("scopeDesc", scope(k), "rate", c == 0 ? 0.0 : v / (double) c, "rateShow", J.pct(c == 0 ? 0 : v / (double) c))));
        return J.ok(J.m("count", String.valueOf(count), "scopeRateList", rates));
    }
    static Object myComments(Http.Req q) {
        Integer uid = q.userId(); if (uid == null) return needLogin();
        Map<Integer, Map<String, Object>> rows = new LinkedHashMap<>();
        for (JsonElement e : arr("ratings")) { JsonObject o = e.getAsJsonObject(); if (o.get("userId").getAsInt() != uid) continue; Store.Movie m = Store.movie(o.get("movieId").getAsInt());
            rows.put(m.id, J.m("movieId", m.id, "movieName", m.titleCn, "image", m.image(), "ratingShow", o.get("total").getAsString(), "comment", o.get("comment").getAsString(),
                    "date", String.valueOf(o.get("at").getAsInt()), "boxEstimateScopeName", estimateOf(uid, m.id) == null ? "" : scope(estimateOf(uid, m.id).get("scope").getAsInt()))); }
        for (JsonElement e : arr("estimates")) { JsonObject o = e.getAsJsonObject(); if (o.get("userId").getAsInt() != uid || rows.containsKey(o.get("movieId").getAsInt())) continue; Store.Movie m = Store.movie(o.get("movieId").getAsInt());
            rows.put(m.id, J.m("movieId", m.id, "movieName", m.titleCn, "image", m.image(), "ratingShow", "", "comment", "", "date", String.valueOf(o.get("at").getAsInt()), "boxEstimateScopeName", scope(o.get("scope").getAsInt()))); }
        List<Map<String, Object>> all = new ArrayList<>(rows.values()); Collections.reverse(all);
        return J.ok(J.m("totalCount", all.size(), "items", J.page(all, q.i("pageIndex", 1), q.i("pageSize", 10))));
    }

    /** An activity's state as the app reads it: 1 going, 2 finished, 3 not started. */
    static int activityState(JsonObject a) {
        LocalDate b = today().plusDays(a.get("days").getAsInt()), e = b.plusDays(a.get("len").getAsInt());
        return b.isAfter(today()) ? 3 : e.isBefore(today()) ? 2 : 1;
    }
    /** status 0 all, 1 upcoming, 2 finished, 3 running; needs a signed-in cinema (1) or film (4) merchant. */
    static Object activities(Http.Req q, int merchantType) {
        Integer uid = q.userId(); JsonObject u = uid == null ? null : Shell.user(uid);
        if (u == null) return needLogin();
        if (u.get("merchantType").getAsInt() != merchantType) return J.fail("0", "当前账号没有此类活动");
        int status = q.i("status", 0); long total = 0; List<Map<String, Object>> list = new ArrayList<>();
        for (JsonObject a : Money.objs(Store.merchant.getAsJsonArray("activities"))) {
            LocalDate b = today().plusDays(a.get("days").getAsInt()), e = b.plusDays(a.get("len").getAsInt());
            int st = activityState(a);
            if (status != 0 && status != st) continue;
            long sub = a.get("subsidy").getAsLong(); total += sub;
            list.add(J.m("activityId", a.get("activityId").getAsInt(), "activityName", a.get("activityName").getAsString(), "activityStatus", st,
                    "beginPromotionTimeStr", b.toString(), "endPromotionTimeStr", e.toString(), "promotionAmountStr", J.money(sub) + "元", "subsidyAmount", sub));
        }
        return J.ok(J.m("activityCount", list.size(), "totalAmount", J.money(total), "activityList", J.page(list, q.i("pageIndex", 1), q.i("pageSize", 20))));
    }

    /** Share texts built from the shared object (type 1 movie, 2 person, other = box office of cityId/date) and the H5 fields. */
    static Object share(Http.Req q) {
        int type = q.i("type", 0), id = q.i("id", 0); String title, text, link;
        Store.Movie m = Store.movie(id); Store.Person p = Store.person(id);
        if (J.has(q.get("h5Title"))) { title = q.get("h5Title"); text = q.get("h5Content", title); link = q.get("h5Link", Shell.H5 + "search"); }
        else if (m != null && (type == 1 || p == null)) { title = "《" + m.titleCn + "》"; text = title + " 累计票房" + J.money(total(m)) + "，评分" + m.rating; link = Shell.H5 + "search?keyword=" + Shell.enc(m.titleCn); }
        else if (p != null) { title = p.nameCn; text = p.nameCn + "（" + p.profession + "）共有" + worksOf(p).size() + "部作品"; link = Shell.H5 + "search?keyword=" + Shell.enc(p.nameCn); }
        else { long sum = 0; for (Store.Movie x : Store.movies) sum += Math.round(Store.gross(x, today()) * Store.cityShare(x, q.i("cityId", 0)));
            JsonArray c = Store.city(q.i("cityId", 0)); title = (c == null ? "全国" : c.get(1).getAsString()) + "今日票房"; text = title + " " + J.money(sum); link = Shell.H5 + "showtime"; }
        String img = q.get("imageUrl", m != null ? m.image() : "http://static1.example/feature/mobile/pro/proqr.png");
        return J.ok(J.m("smsContent", text + " " + link, "emailTitle", title, "emailContent", text + "\n" + link, "weiboContent", text + " " + link, "weixinContent", text, "weixinUrl", link,
                "weixinTitle", title, "mtimeContent", text, "imageUrl", img, "weixinFriendTitle", title, "mtimeImageUrl", img, "appWeiboContent", text + " " + link, "qqWeiboContent", text + " " + link,
                "weixinFriendContent", text, "weixinFriendUrl", link, "weixinFriendImage", img, "androidEmailContent", text + "\n" + link, "androidEmailImageUrl", img, "appWeiboImageUrl", img,
                "appWeiboVideoUrl", "", "appWeiboVideoSmallImage", "", "appWeiboVideoTitle", ""));
    }
}
