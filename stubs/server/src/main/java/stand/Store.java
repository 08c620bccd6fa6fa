// Stand-in server for the app's servers: the data store. Base records come from data/*.json; daily box office
// is derived from each movie's release date (relative to the run date), its peak and a decay curve, split over
// cities, cinemas and chains by weights. Merchant records are kept in memory and changed by the write calls.
package stand;

import com.google.gson.*;
import java.io.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.time.*;
import java.util.*;

final class Store {
    static final class Movie {
        int id, runtime, release, tau, want; long peak; double rating;
        String titleCn, titleEn, country, version, summary;
        int[] genres, directors, cast, writers, producers, distributors;
        LocalDate releaseDate() { return J.today().plusDays(release); }
        String image() { return "https://img.cdn.example/movie/" + id + ".jpg"; }
    }
    static final class Person { int id, gender, born, height; String nameCn, nameEn, profession, birthplace;
        String image() { return "https://img.cdn.example/person/" + id + ".jpg"; } }
    static final class Company { int id; String nameCn, nameEn, location; }

    static List<Movie> movies = new ArrayList<>();
    static List<Person> people = new ArrayList<>();
    static List<Company> companies = new ArrayList<>();
    static JsonArray genres, cities, chains, cinemas, festivals, news;
    static JsonObject merchant;
    static Path dataDir, outDir;

    static void load(Path data, Path out) throws IOException {
        dataDir = data; outDir = out;
        JsonObject c = read("catalog.json").getAsJsonObject();
        Gson g = J.GSON;
        for (JsonElement e : c.getAsJsonArray("movies")) movies.add(g.fromJson(e, Movie.class));
        for (JsonElement e : c.getAsJsonArray("people")) people.add(g.fromJson(e, Person.class));
        for (JsonElement e : c.getAsJsonArray("companies")) companies.add(g.fromJson(e, Company.class));
        genres = c.getAsJsonArray("genres"); cities = c.getAsJsonArray("cities"); chains = c.getAsJsonArray("chains");
        cinemas = c.getAsJsonArray("cinemas"); festivals = c.getAsJsonArray("festivals");
        news = read("news.json").getAsJsonArray();
        merchant = read("merchant.json").getAsJsonObject(); // every start begins from the committed data
    }
    static JsonElement read(String name) throws IOException {
        return JsonParser.parseString(new String(Files.readAllBytes(dataDir.resolve(name)), StandardCharsets.UTF_8));
    }
    /** Writes go to memory and to a copy under target/ (for inspection), never to data/. */
    static synchronized void save() {
        try { Files.writeString(outDir.resolve("merchant-state.json"), merchant.toString()); } catch (IOException ignored) { }
    }

    static Movie movie(int id) { for (Movie m : movies) if (m.id == id) return m; return null; }
    static Person person(int id) { for (Person p : people) if (p.id == id) return p; return null; }
    static Company company(int id) { for (Company x : companies) if (x.id == id) return x; return null; }
    static String genreName(int id) { for (JsonElement e : genres) if (e.getAsJsonArray().get(0).getAsInt() == id) return e.getAsJsonArray().get(1).getAsString(); return ""; }
    static String genreEn(int id) { for (JsonElement e : genres) if (e.getAsJsonArray().get(0).getAsInt() == id) return e.getAsJsonArray().get(2).getAsString(); return ""; }
    static String types(Movie m) { StringBuilder b = new StringBuilder(); for (int g : m.genres) b.append(b.length() > 0 ? "/" : "").append(genreName(g)); return b.toString(); }
    static String names(int[] ids) { StringBuilder b = new StringBuilder(); for (int i : ids) { Person p = person(i); if (p != null) b.append(b.length() > 0 ? " / " : "").append(p.nameCn); } return b.toString(); }
    static JsonArray city(int id) { for (JsonElement e : cities) if (e.getAsJsonArray().get(0).getAsInt() == id) return e.getAsJsonArray(); return null; }

    // ---- box office (yuan) -------------------------------------------------------------------------------
    static double weekday(LocalDate d) { switch (d.getDayOfWeek()) { case FRIDAY: return 1.15; case SATURDAY: return 1.6; case SUNDAY: return 1.4; default: return 0.8; } }

    /** Full-day gross of a movie on a date (presale days before release count a little). */
    static long dayGross(Movie m, LocalDate d) {
        long days = d.toEpochDay() - m.releaseDate().toEpochDay();
        if (days < -3 || days > 150) return 0;
        if (days < 0) return Math.round(m.peak * 0.03 * (4 + days) * (0.8 + 0.4 * J.rnd(m.id, d.toEpochDay(), 9)));
        double v = m.peak * Math.exp(-days / (double) m.tau) * weekday(d) * (0.85 + 0.3 * J.rnd(m.id, d.toEpochDay()));
        return v < 30000 ? 0 : Math.round(v);
    }
    /** Gross as of now: today's figure grows through the day (realtime), later days are presale. */
    static long gross(Movie m, LocalDate d) {
        LocalDate t = J.today();
        long full = dayGross(m, d);
        if (d.isBefore(t)) return full;
        if (d.isAfter(t)) return Math.round(full * 0.05);
        double f = LocalTime.now(J.ZONE).toSecondOfDay() / 86400.0;
        return Math.round(full * (0.05 + 0.95 * Math.pow(f, 1.3)));
    }
    static long sum(Movie m, LocalDate from, LocalDate to) {
        long s = 0;
        for (LocalDate d = from; !d.isAfter(to); d = d.plusDays(1)) s += gross(m, d);
        return s;
    }
    /** Cumulative gross from release to the date. */
    static long total(Movie m, LocalDate to) { return sum(m, m.releaseDate().minusDays(3), to); }

    /** Share of a movie's gross in a city (0 or a city id; shares over all cities add to 1). */
    static double cityShare(Movie m, int cityId) {
        if (cityId <= 0) return 1;
        double all = 0, mine = 0;
        for (JsonElement e : cities) {
            JsonArray c = e.getAsJsonArray();
            double w = c.get(4).getAsDouble() * (0.8 + 0.4 * J.rnd(m.id, c.get(0).getAsInt()));
            all += w; if (c.get(0).getAsInt() == cityId) mine = w;
        }
        return mine / all;
    }
    /** Share of a cinema inside its city (the cinemas of a city hold 45% of it). */
    static double cinemaShare(Movie m, JsonArray cinema) {
        int city = cinema.get(2).getAsInt(); double all = 0, mine = 0;
        for (JsonElement e : cinemas) {
            JsonArray c = e.getAsJsonArray(); if (c.get(2).getAsInt() != city) continue;
            double w = c.get(4).getAsDouble() * (0.7 + 0.6 * J.rnd(m.id, c.get(0).getAsInt()));
            all += w; if (c.get(0).getAsInt() == cinema.get(0).getAsInt()) mine = w;
        }
        return all == 0 ? 0 : 0.45 * mine / all;
    }
    static long seats(long g) { return g / 38; }
    /** Admissions in a city: tickets cost more in the bigger markets (its weight), 30-40 yuan. */
    static long seats(long g, JsonArray city) { return Math.round(g / (30 + city.get(4).getAsDouble())); }
    static long shows(Movie m, long g) { return g == 0 ? 0 : Math.max(1, Math.round(seats(g) / (22 + 10 * J.rnd(m.id, g)))); }
}
