/*
 * Searches people by keyword: the helper types into the search box and fires the keyboard's search
 * action. Every listed name must contain the keyword, and the empty view stays hidden. A keyword
 * with no match must show the empty view and hide the list.
 */
package com.dravenix.pro.cn.activity;

import static com.dravenix.pro.cn.StandInServer.texts;
import static com.dravenix.pro.cn.StandInServer.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.dravenix.pro.R;
import com.dravenix.pro.cn.StandInServer;
import com.library.xrecyclerview.XRecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/** Search people by keyword (bridge gotoSearchPersonAndCompany → SearchPeopleActivity). */
@RunWith(RobolectricTestRunner.class)
public class SearchPeopleActivityTest {

    @Before
    public void forgetLeftovers() {
        StandInServer.forgetLoadingDialog();
    }

    /**
     * onEditorAction with IME_ACTION_SEARCH stands for pressing the keyboard's search key, which
     * is what starts the query.
     */
    private static void search(SearchPeopleActivity activity, String keyword) {
        EditText box = activity.findViewById(R.id.search_content);
        box.setText(keyword);
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    }

    @Test
    public void keywordListsOnlyMatchingPeopleAndNoHitShowsTheEmptyView() {
        SearchPeopleActivity activity = Robolectric.setupActivity(SearchPeopleActivity.class);
        XRecyclerView list = activity.findViewById(R.id.recycler_people);

        search(activity, "王");
        // Rows arrive after the request answers, so the first name is waited for.
        waitFor("rows for 王", () -> !texts(list, R.id.tv_name).isEmpty());
        List<String> names = texts(list, R.id.tv_name);
        // Every name must contain the keyword; the assertion message shows the name that fails.
        for (String name : names) {
            assertTrue(name, name.contains("王"));
        }
        assertEquals(View.GONE, activity.findViewById(R.id.empty).getVisibility());

        // The second search reuses the same screen, so the empty view must replace the rows
        // already shown.
        search(activity, "查无此人");
        waitFor("empty view", () -> activity.findViewById(R.id.empty).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, list.getVisibility());
    }
}
