/*
 * Runs the shell with the analysis tab stored so DataAnalysisFragment is its content, then
 * exercises the genre, movie-case and people views. Each of the first three tests waits for the
 * first data, hands a filter result to the drawer's DataAnalysisFilterView, and waits for the data
 * to reload; the genre and movie tests call close directly, while the people test clicks through
 * the filter. waitFor is shared from TabCalendarFragmentTest; first searches a view tree for
 * widgets created at run time; and rowTexts joins one column of list texts so a page can be
 * compared as a single string. The last test builds the people filter on its own to check its
 * grids.
 */
package com.dravenix.pro.cn.fragment;

import static com.dravenix.pro.cn.fragment.TabCalendarFragmentTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.Fragment;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import com.dravenix.pro.R;
import com.dravenix.pro.adapter.PeopleAnalysisMovieAdapter;
import com.dravenix.pro.adapter.PeopleAnalysisRoleAdapter;
import com.dravenix.pro.bean.MovieGenreTypesBean;
import com.dravenix.pro.bean.MovieFilterResultBean;
import com.dravenix.pro.bean.PersonProfessionsBean;
import com.dravenix.pro.bean.TypeAnalysisDateAndTypesBean;
import com.dravenix.pro.bean.TypeFilterResultBean;
import com.dravenix.pro.cn.activity.SlidingMenuActivity;
import com.dravenix.pro.widgets.DataAnalysisView.DataAnalysisFilterView;
import com.dravenix.pro.widgets.DataAnalysisView.DataAnalysisTabView;
import com.dravenix.pro.widgets.DataAnalysisView.PeopleAnalysisFilterView;
import com.google.gson.Gson;
import com.library.charting.charts.LineChart;
import com.library.charting.data.LineData;
import com.pridevik.managers.PrefsManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Calendar;

/** Genre, movie-case and people analysis load their data and reload with the filter chosen in the drawer. */
@RunWith(RobolectricTestRunner.class)
public class DataAnalysisFragmentTest {
    private SlidingMenuActivity activity;

    @Before
    public void openAnalysis() {
        // Stored before setup so the shell opens straight on the analysis tab.
        PrefsManager.getInstance().putString("TAB", "tab_analysis");
        activity = Robolectric.setupActivity(SlidingMenuActivity.class);
    }

    private DataAnalysisFilterView filter() {
        return activity.findViewById(R.id.filter_view);
    }

    /**
     * Depth-first search: returns the view itself if it matches, otherwise the first match among
     * its children in order, or null if none matches.
     */
    private static <T> T first(View view, Class<T> type) {
        if (type.isInstance(view)) return type.cast(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = first(((ViewGroup) view).getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Texts of the view with this id in each shown row of the list. */
    private static String rowTexts(RecyclerView list, int id) {
        // Each shown row adds its text plus '|', so rows A and B give "A|B|"; rows without the id
        // add nothing, and an empty list gives an empty string.
        StringBuilder b = new StringBuilder();
        for (int i = 0; i < list.getChildCount(); i++) {
            View v = list.getChildAt(i).findViewById(id);
            if (v instanceof TextView) b.append(((TextView) v).getText()).append('|');
        }
        return b.toString();
    }

    private static boolean allOf(String rows, String genre) {
        // An empty string counts as false so a list that is still loading does not pass; split
        // drops the trailing empty part, so "A|B|" checks two rows.
        if (rows.isEmpty()) return false;
        for (String row : rows.split("\\|")) if (!row.contains(genre)) return false;
        return true;
    }

    @Test
    public void genreTrendsReloadForTheChosenYearsAndGenres() throws Exception {
        // LegendLineChart attaches its LineChart only when the first data arrives (setData).
        waitFor(() -> activity.findViewById(R.id.chart_trend) != null && first(activity.findViewById(R.id.chart_trend), LineChart.class) != null);
        LineChart trend = first(activity.findViewById(R.id.chart_trend), LineChart.class);
        // Five data sets means the first genre data has arrived.
        waitFor(() -> trend.getLineData() != null && trend.getLineData().getDataSetCount() == 5);
        assertEquals("the five popular genres, month by month", 5, trend.getLineData().getDataSetCount());
        assertEquals(12, trend.getLineData().getDataSetByIndex(0).getEntryCount());

        int year = Calendar.getInstance().get(Calendar.YEAR);
        // A three-year span, from two years back to this year, with two genres; the chart should
        // then show two lines with one point per year, three points each.
        TypeFilterResultBean chosen = new Gson().fromJson("{\"dateType\":1,\"startYear\":\"" + (year - 2) + "\",\"endYear\":\"" + year
                + "\",\"year\":\"" + year + "\",\"items\":[{\"genreId\":1,\"genreName\":\"剧情\"},{\"genreId\":3,\"genreName\":\"动作\"}]}", TypeFilterResultBean.class);
        TypeAnalysisDateAndTypesBean bean = new TypeAnalysisDateAndTypesBean();
        bean.setFilterResultBean(chosen);
        // Kept to tell the reloaded data from the old, since the wait below checks for a new
        // object and not only a new count.
        LineData before = trend.getLineData();
        // close hands the chosen filter to the analysis view, which then reloads the chart.
        filter().close(bean);
        waitFor(() -> trend.getLineData() != before && trend.getLineData().getDataSetCount() == 2);

        assertEquals(2, trend.getLineData().getDataSetCount());
        assertEquals("one point a year", 3, trend.getLineData().getDataSetByIndex(0).getEntryCount());
    }

    @Test
    public void movieCasesReloadForTheChosenGenre() throws Exception {
        ((DataAnalysisTabView) activity.findViewById(R.id.tab)).setCurrentTab(DataAnalysisTabView.TabIndex.MOVIE);
        waitFor(() -> activity.findViewById(R.id.recycler_view) != null);
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        // Rows with film names mean the first page has loaded before the filter is applied.
        waitFor(() -> !rowTexts(list, R.id.tv_film_name).isEmpty());

        // Years 2000 to 2100 exclude nothing by range, so only the genre narrows the list.
        MovieFilterResultBean chosen = new Gson().fromJson("{\"startYear\":\"2000\",\"endYear\":\"2100\",\"sortType\":1,\"origin\":3,"
                + "\"items\":[{\"genreId\":6,\"genreName\":\"动画\"}]}", MovieFilterResultBean.class);
        filter().close(chosen);
        // Every shown row must list the chosen genre; the row texts also serve as the assertion's
        // failure message below.
        waitFor(() -> allOf(rowTexts(list, R.id.tv_film_type), "动画"));

        assertTrue(rowTexts(list, R.id.tv_film_type), allOf(rowTexts(list, R.id.tv_film_type), "动画"));
    }

    @Test
    public void peopleReloadForTheProfessionAndYearsChosenInTheFilter() throws Exception {
        activity.findViewById(R.id.tv_tab_analysis_actor).performClick();
        waitFor(() -> activity.findViewById(R.id.analysis_people) != null);
        RecyclerView list = activity.findViewById(R.id.analysis_people);
        waitFor(() -> !rowTexts(list, R.id.tv_role).isEmpty());

        // 影人分析 → 筛选: the filter shows the server's three year ranges.
        DataAnalysisFragment analysis = (DataAnalysisFragment) activity.getSupportFragmentManager().findFragmentById(R.id.content);
        // The people page is a child fragment of the analysis fragment, found by type among the
        // child fragments.
        PeopleAnalysisFragment people = null;
        for (Fragment f : analysis.getChildFragmentManager().getFragments()) {
            if (f instanceof PeopleAnalysisFragment) people = (PeopleAnalysisFragment) f;
        }
        people.getView().findViewById(R.id.tv_filter).performClick();
        TextView threeYears = filter().findViewById(R.id.tv_year3);
        // No frames are drawn here, so the drawer's slide is moved on as each frame would (computeScroll).
        DrawerLayout drawer = activity.findViewById(R.id.drawer);
        GridView roles = filter().findViewById(R.id.grid_role);
        waitFor(() -> {
            drawer.computeScroll();
            return threeYears.getText().length() > 0 && roles.getCount() > 0;
        });
        assertEquals("近三年", threeYears.getText().toString());

        // Laid out 1080 px wide with unlimited height so every profession cell exists as a child
        // that can be clicked.
        roles.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.UNSPECIFIED);
        roles.layout(0, 0, 1080, roles.getMeasuredHeight());
        for (int i = 0; i < roles.getChildCount(); i++) {
            TextView role = roles.getChildAt(i).findViewById(R.id.type);
            // Any cell whose text matches is clicked.
            if ("编剧".contentEquals(role.getText())) role.performClick();
        }
        threeYears.performClick();
        filter().findViewById(R.id.view_people_filter).findViewById(R.id.tv_ok).performClick();
        // Waits until every row shows the chosen profession: removing each matching "role|" must
        // leave no separator, and the list must not be empty.
        waitFor(() -> !rowTexts(list, R.id.tv_role).replace("编剧|", "").contains("|") && !rowTexts(list, R.id.tv_role).isEmpty());

        int year = Calendar.getInstance().get(Calendar.YEAR);
        // The summary is analysis_people_filter_content filled with the profession, followed by
        // the span from year - 2 to year.
        assertEquals(String.format(activity.getString(R.string.analysis_people_filter_content), "编剧") + "，" + (year - 2) + "-" + year,
                ((TextView) activity.findViewById(R.id.tv_filter_content)).getText().toString());
        assertEquals("", rowTexts(list, R.id.tv_role).replace("编剧|", ""));
    }

    @Test
    public void thePeopleFilterShowsShortGenreAndProfessionLists() {
        // Built directly with a null attribute set, outside the drawer, so its grids can be
        // checked on their own.
        PeopleAnalysisFilterView people = new PeopleAnalysisFilterView(activity, null);
        GridView genres = people.findViewById(R.id.grid_movie);
        GridView roles = people.findViewById(R.id.grid_role);
        ((PeopleAnalysisMovieAdapter) genres.getAdapter()).setMovieData(new Gson().fromJson(
                "{\"items\":[{\"genreId\":1,\"genreName\":\"剧情\"},{\"genreId\":3,\"genreName\":\"动作\"}]}", MovieGenreTypesBean.class));
        ((PeopleAnalysisRoleAdapter) roles.getAdapter()).setPersonData(new Gson().fromJson(
                "{\"items\":[{\"professionId\":1,\"professionName\":\"导演\"},{\"professionId\":2,\"professionName\":\"演员\"}]}", PersonProfessionsBean.class));
        for (GridView grid : new GridView[]{genres, roles}) {
            // Measured and laid out by hand because no frames are drawn, so without this the grids
            // would have no children.
            grid.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.UNSPECIFIED);
            grid.layout(0, 0, 1080, grid.getMeasuredHeight());
        }

        // The test expects the second supplied item at child index 5 of each grid.
        assertEquals("动作", ((TextView) genres.getChildAt(5).findViewById(R.id.type)).getText().toString());
        assertEquals("演员", ((TextView) roles.getChildAt(5).findViewById(R.id.type)).getText().toString());
    }
}
