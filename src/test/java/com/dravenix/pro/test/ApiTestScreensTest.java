/*
 * Exercises the ApiTest screens end to end against the HTTP server at the example host. A test
 * clicks a button, waits for the screen's answer view to fill, and compares the text with a fixed
 * value or with what server reads from the same endpoint. Reading the endpoint live keeps the
 * checks right whatever data the server holds. The waits go through waitFor from StandInServer,
 * which takes a description and a condition.
 */
package com.dravenix.pro.test;

import static com.dravenix.pro.cn.StandInServer.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.dravenix.R;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStreamReader;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/** The API test bench: each screen's button calls its endpoint on the stand-in server and shows the answer. */
@RunWith(RobolectricTestRunner.class)
public class ApiTestScreensTest {


    /**
     * Fetches a path on the API host and returns the data member of the JSON body. Any I/O or
     * parse error becomes an AssertionError, so the test fails carrying the cause.
     */
    private static JsonObject server(String pathAndQuery) {
        try (InputStreamReader in = new InputStreamReader(new URL("http://api2.boxoffice.example/" + pathAndQuery).openStream(), StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(in).getAsJsonObject().getAsJsonObject("data");
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /** Clicks a button and waits until the screen's answer view shows something other than before. */
    private static String click(Activity a, int button, int answer) {
        final TextView out = (TextView) a.findViewById(answer);
        // Clearing the view first means an answer left from an earlier click cannot end the wait.
        // It also means an answer that is itself empty would never end it.
        out.setText("");
        a.findViewById(button).performClick();
        waitFor("an answer in the text view", () -> out.getText().length() > 0);
        return out.getText().toString();
    }

    @Test
    public void theMenuOpensEachTestScreen() {
        ApiTestActivity menu = Robolectric.buildActivity(ApiTestActivity.class).setup().get();
        menu.findViewById(R.id.testAPI1_btn).performClick();
        // Each click records one started intent, and getNextStartedActivity takes them in order.
        // So each assertion must directly follow its click.
        assertEquals(ApiTest1Activity.class.getName(), shadowOf(menu).getNextStartedActivity().getComponent().getClassName());
        menu.findViewById(R.id.btn_four).performClick();
        assertEquals(ApiTest4Activity.class.getName(), shadowOf(menu).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void accountScreenChecksTheUserAndRefusesASecondSignupOfOneEmail() {
        ApiTest1Activity a = Robolectric.buildActivity(ApiTest1Activity.class).setup().get();
        assertEquals("true", click(a, R.id.btn_check_user, R.id.test_textview));
        // The first signup's result is not checked, so the test holds whether or not the email was
        // already registered. Only the second signup must be refused.
        click(a, R.id.btn_sigup, R.id.test_textview);
        String again = click(a, R.id.btn_sigup, R.id.test_textview);
        assertTrue(again, again.startsWith("success:false,error:该邮箱已注册"));
        // Logging in with the screen's account gets a fixed refusal with result code 2.
        assertEquals("msg:用户不存在,result:2", click(a, R.id.btn_login, R.id.test_textview));
    }

    @Test
    public void movieScreenShowsTheRateAndTheServersRefusalOfAnUnknownCompany() {
        ApiTest2Activity a = Robolectric.buildActivity(ApiTest2Activity.class).setup().get();
        String rate = click(a, R.id.rate, R.id.testAPI);
        // The screen's text must contain "rate": followed by the server's number as Java prints a
        // double. For example, 6.5 must appear as "rate":6.5.
        assertTrue(rate, rate.contains("\"rate\":" + server("currency/rate.api?type=1").get("rate").getAsDouble()));
        String company = click(a, R.id.get_companyDetail, R.id.testAPI);
        assertTrue(company, company.contains("没有这家公司"));
    }

    @Test
    public void rankingScreenShowsHowManyAllTimeRowsCame() {
        ApiTest3Activity a = Robolectric.buildActivity(ApiTest3Activity.class).setup().get();
        // The history list sits one level deeper, under data.data.history, so the helper's result
        // is opened once more. The row count must be above zero, or matching it would prove
        // nothing.
        int rows = server("boxoffice/historyMovieRanking.api?pageIndex=1&pageSize=20").getAsJsonObject("data").getAsJsonArray("history").size();
        assertTrue(rows > 0);
        assertEquals(String.valueOf(rows), click(a, R.id.history_rank, R.id.test_textview));
    }

    @Test
    public void chainRankingItemToastsTheServersMessage() {
        ApiTest4Activity a = Robolectric.buildActivity(ApiTest4Activity.class).setup().get();
        RecyclerView list = (RecyclerView) a.findViewById(R.id.recycler_view);
        list.measure(0, 0);
        // Measuring and laying out the list at 480 by 4000 pixels makes it bind rows. Only then
        // does getChildAt(1), the second row, exist to click.
        list.layout(0, 0, 480, 4000);
        list.getChildAt(1).performClick();
        String expected = server("boxoffice/dailyCinemaLineRanking.api?date=20160114").get("msg").getAsString();
        // The toast must show the msg the server returns for the date in this query, not a fixed
        // string.
        waitFor("the chain ranking toast", () -> expected.equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void companyScreenSendsFeedbackAndListsReports() {
        ApiTest5Activity a = Robolectric.buildActivity(ApiTest5Activity.class).setup().get();
        // Sending feedback shows the server's JSON body exactly as received.
        assertEquals("{\"bizCode\":\"1\",\"bizMsg\":\"感谢您的反馈\"}", click(a, R.id.btn_feed_back, R.id.test_textview));
        String reports = click(a, R.id.btn_report_list, R.id.test_textview);
        // The list text must contain the title of the first report that report/list.api returns.
        String first = server("report/list.api").getAsJsonArray("list").get(0).getAsJsonObject().get("title").getAsString();
        assertTrue(reports, reports.contains(first));
    }
}
