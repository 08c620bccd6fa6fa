// Stand-in server for the app's servers: movies, people, calendar, news, showdown, analysis, ratings, promotion, share.
package stand;

import java.util.*;
import java.util.function.Function;

final class Films {
    static void register(Map<String, Function<Http.Req, Object>> r) { }
}
