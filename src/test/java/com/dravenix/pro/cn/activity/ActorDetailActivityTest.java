package com.dravenix.pro.cn.activity;

import static com.dravenix.pro.cn.StandInServer.texts;
import static com.dravenix.pro.cn.StandInServer.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dravenix.pro.R;
import com.dravenix.pro.cn.StandInServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/** A person's detail, the full filmography sorted by date or gross, and the partners analysis. */
@RunWith(RobolectricTestRunner.class)
public class ActorDetailActivityTest {

    /**
     * Runs before each test, so a loading dialog left in DialogUtils by an earlier test is not
     * seen by this one.
     */
    @Before
    public void forgetLeftovers() {
        StandInServer.forgetLoadingDialog();
    }

    /**
     * Builds the activity through create, start and resume with the id in the "personId" extra.
     * The server answers arrive later, so callers must wait on the views.
     */
    private static ActorDetailActivity open(int personId) {
        Intent intent = new Intent().putExtra("personId", personId);
        return Robolectric.buildActivity(ActorDetailActivity.class, intent).setup().get();
    }

    /**
     * Throws ClassCastException if the view is not a TextView, and NullPointerException if the id
     * is not in the layout.
     */
    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** "累计票房：1.23亿" / "4.5万" / "800" → yuan. */
    private static double yuan(String shown) {
        // Keeps only the part after the full-width colon. indexOf gives -1 when there is no colon,
        // so the whole string is used. For example, "累计票房：1.23亿" becomes "1.23亿".
        String s = shown.substring(shown.indexOf('：') + 1).trim();
        if (s.endsWith("亿")) {
            // "1.23亿" gives 1.23 × 1e8 = 123,000,000.
            return Double.parseDouble(s.substring(0, s.length() - 1)) * 1e8;
        }
        if (s.endsWith("万")) {
            // "4.5万" gives 4.5 × 1e4 = 45,000.
            return Double.parseDouble(s.substring(0, s.length() - 1)) * 1e4;
        }
        // A bare number such as "800" parses as it is. An empty cell counts as 0, so a blank gross
        // does not throw.
        return s.isEmpty() ? 0 : Double.parseDouble(s);
    }

    @Test
    public void detailThenFilmographyByDateAndByGross() {
        ActorDetailActivity detail = open(1003);
        // The name being filled shows that the detail request has come back. The works list has
        // its own answer, so it is awaited separately below.
        waitFor("name", () -> "王晓雨".equals(text(detail, R.id.tv_name_cn)));
        ViewGroup works = detail.findViewById(R.id.recycler_view);
        waitFor("works", () -> !texts(works, R.id.tv_movie_name).isEmpty());
        // The detail header is the list's header (inflated without a parent) and spans the screen.
        View header = detail.findViewById(R.id.tv_name_cn);
        // Climbs from the name view until it reaches a direct child of the list; that child is the
        // header row.
        while (header.getParent() != works) {
            header = (View) header.getParent();
        }
        // Equal widths show that the header took the list's width instead of wrapping its content.
        assertEquals(works.getWidth(), header.getWidth());

        detail.findViewById(R.id.tv_more_movies).performClick();
        // In Robolectric the click only records the Intent on the shadow. It is checked here and
        // then used to build the chronology screen.
        Intent next = shadowOf(detail).getNextStartedActivity();
        assertEquals(FilmChronologyActivity.class.getName(), next.getComponent().getClassName());
        FilmChronologyActivity chronology = Robolectric.buildActivity(FilmChronologyActivity.class, next).setup().get();
        ViewGroup films = chronology.findViewById(R.id.filmRecyclerView);
        waitFor("films", () -> !texts(films, R.id.movie_name).isEmpty());
        // Titles must strictly decrease by string comparison, so two equal neighbouring titles
        // would also fail.
        List<String> years = texts(films, R.id.movie_title);
        for (int i = 1; i < years.size(); i++) {
            assertTrue(years.toString(), years.get(i - 1).compareTo(years.get(i)) > 0);
        }

        chronology.findViewById(R.id.sort_by_gross).performClick();
        // Picking gross only marks the option. Confirm applies it, and the list is then polled
        // until it is reordered.
        chronology.findViewById(R.id.confirm).performClick();
        // Fewer than two gross cells counts as not yet loaded. Otherwise each value must be no
        // smaller than the next one.
        waitFor("reordered by gross", () -> {
            List<String> g = texts(films, R.id.gross_tv);
            if (g.size() < 2) {
                return false;
            }
            for (int i = 1; i < g.size(); i++) {
                // The values are compared as yuan, because text order would put "800" after
                // "4.5万".
                if (yuan(g.get(i - 1)) < yuan(g.get(i))) {
                    return false;
                }
            }
            return true;
        });
    }

    @Test
    public void partnerRowOpensThePartnersAnalysisOnThatPartner() {
        ActorDetailActivity detail = open(1003);
        View partnerRow = detail.findViewById(R.id.rl_partner);
        // The partner row must be visible and its name non-empty before the name is taken.
        waitFor("partner", () -> partnerRow.getVisibility() == View.VISIBLE && text(detail, R.id.tv_partner_name).length() > 0);
        String partner = text(detail, R.id.tv_partner_name);

        partnerRow.performClick();
        // The click only records the Intent. That Intent builds the analysis screen, which is
        // expected to focus on the same partner.
        Intent next = shadowOf(detail).getNextStartedActivity();
        assertEquals(PersonDetailActivity.class.getName(), next.getComponent().getClassName());
        PersonDetailActivity analysis = Robolectric.buildActivity(PersonDetailActivity.class, next).setup().get();
        waitFor("partners list", () -> {
            // The list is looked up inside the loop. A null result means it is not in the layout
            // yet.
            RecyclerView list = analysis.findViewById(R.id.recycler_view_person_cooperation);
            return list != null && texts(list, R.id.tv_actor_name).contains(partner);
        });
        ViewGroup sections = analysis.findViewById(R.id.lla_scroll_son_content);
        // More than one child means the analysis added sections beyond the first.
        assertTrue(sections.getChildCount() > 1);
    }
}
