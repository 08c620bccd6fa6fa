/*
 * Opens the main screen on the ticket-promotion tab and checks what it shows in two cases: a
 * cinema merchant signed in through the server's H5 login, and no sign-in at all. The signed-in
 * case stores the session cookie in preferences before the activity starts. It then expects
 * merchant type 1, a hidden login panel, a project count of 5 and a set first project title. The
 * signed-out case expects the login panel and notice to be visible and the main content gone.
 */
package com.dravenix.pro.cn.fragment;

import static com.dravenix.pro.cn.fragment.TabCalendarFragmentTest.waitFor;
import static org.junit.Assert.assertEquals;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.dravenix.pro.R;
import com.dravenix.pro.cn.ProApplication;
import com.dravenix.pro.cn.activity.SlidingMenuActivity;
import com.pridevik.managers.PrefsManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/** Ticket promotion shows its activities to a signed-in cinema or film merchant only. */
@RunWith(RobolectricTestRunner.class)
public class TicketPromotionFragmentTest {

    /** Signs in the cinema merchant (type 1) on the stand-in's H5 login page and returns its session cookie. */
    private static String signIn() throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL("http://api2.boxoffice.example/h5/login").openConnection();
        // Redirects are not followed, so the Set-Cookie header read below is the login answer's
        // own.
        c.setInstanceFollowRedirects(false);
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        try (OutputStream out = c.getOutputStream()) {
            out.write("mobile=13800138000&password=123456".getBytes(StandardCharsets.UTF_8));
        }
        // Only the part before the first ";" is kept, i.e. the cookie's name=value pair without
        // its attributes.
        return c.getHeaderField("Set-Cookie").split(";")[0];
    }

    @Test
    public void signedInCinemaMerchantSeesItsActivities() throws Exception {
        // The cookie is stored in preferences under "Set-Cookie" before the screen starts, so its
        // first requests already carry the session.
        PrefsManager.getInstance().putString("Set-Cookie", signIn());
        PrefsManager.getInstance().putString("TAB", "tab_ticket_promotion");
        SlidingMenuActivity activity = Robolectric.setupActivity(SlidingMenuActivity.class);
        View main = activity.findViewById(R.id.frag_ticket_promotion_main);
        // Waits until the main content is visible and the list has more than two laid-out rows.
        waitFor(() -> main.getVisibility() == View.VISIBLE
                && ((RecyclerView) activity.findViewById(R.id.frag_tickets)).getChildCount() > 2);

        assertEquals(1, ProApplication.getInstance().merchantType);
        assertEquals(View.GONE, activity.findViewById(R.id.ticket_un_login_layout).getVisibility());
        assertEquals("5", ((TextView) activity.findViewById(R.id.frag_ticket_promotion_project_num_tv)).getText().toString());
        RecyclerView list = activity.findViewById(R.id.frag_tickets);
        TextView firstName = null;
        // Stops at the first laid-out row that has a project-name view.
        for (int i = 0; i < list.getChildCount() && firstName == null; i++) {
            firstName = list.getChildAt(i).findViewById(R.id.ticket_item_project_name);
        }
        assertEquals("《星河守望者》观影补贴", firstName.getText().toString());
    }

    @Test
    public void notSignedInSeesTheLoginPanel() throws Exception {
        PrefsManager.getInstance().putString("TAB", "tab_ticket_promotion");
        SlidingMenuActivity activity = Robolectric.setupActivity(SlidingMenuActivity.class);
        // The wait ends when the app reports signed out and the login panel is visible; the
        // asserts below repeat the checks because waitFor does not fail on timeout.
        waitFor(() -> false == ProApplication.getInstance().isLogin && activity.findViewById(R.id.ticket_un_login_layout).getVisibility() == View.VISIBLE);

        assertEquals(View.VISIBLE, activity.findViewById(R.id.ticket_un_login_layout).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.frag_ticket_promotion_notice_login).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.frag_ticket_promotion_main).getVisibility());
    }
}
