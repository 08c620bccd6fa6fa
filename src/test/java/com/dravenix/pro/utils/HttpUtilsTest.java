/*
 * Calls HttpUtils.get with a URL, an optional list of values for its {0}…{n} placeholders, a
 * result class and a callback. It then waits until the callback has stored either a result or an
 * exception. The one-element arrays hold what the anonymous callback writes, and each test reads
 * them after await.
 */
package com.dravenix.pro.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.alibaba.fastjson.JSONObject;
import com.dravenix.pro.activity.GeneralActivityTest;
import com.dravenix.pro.bean.AppInfoBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

/** The old version's Volley requests: the body parsed straight into the bean, null or errors through onFail. */
@RunWith(RobolectricTestRunner.class)
public class HttpUtilsTest {

    private final Object[] result = new Object[1];
    private final Exception[] failure = new Exception[1];

    private final RequestCallback callback = new RequestCallback() {
        @Override
        public void onSuccess(Object data) {
            result[0] = data;
        }

        @Override
        public void onFail(Exception e) {
            failure[0] = e;
        }
    };

    /**
     * Returns as soon as either slot is set, so success and failure both end the wait. The waiting
     * itself is done by GeneralActivityTest.await.
     */
    private void await() {
        GeneralActivityTest.await(() -> result[0] != null || failure[0] != null);
    }

    @Test
    public void appInfoComesAsTheBean() {
        HttpUtils.get("https://api.example/GetAppInfo.api", AppInfoBean.class, callback);
        await();
        AppInfoBean info = (AppInfoBean) result[0];
        // The bean maps nested JSON: usedTabs becomes a list of five, checkHost carries a flag and
        // the allowHost text, and updateVersion carries versionName.
        assertEquals(5, info.getUsedTabs().size());
        assertTrue(info.getCheckHost().isCheckHost());
        assertTrue(info.getCheckHost().getAllowHost().contains("api.cart.example"));
        assertEquals("1.0.0", info.getUpdateVersion().getVersionName());
    }

    @Test
    public void placeholdersCarryTheStoredAdState() {
        // own ad 9001 already shown 5 times: only the third-party ad is left
        HttpUtils.get("https://api.example/GetPopupAds.api?locationId={0}&lastTime={1}&thirdAdvId={2}&thirdOperate={3}&thirdTime={4}&thirdShowCount={5}&ownAdvId={6}&ownOperate={7}&ownTime={8}&ownShowCount={9}",
                Arrays.asList("209", "0", "0", "0", "0", "0", "9001", "0", "0", "5"), JSONObject.class, callback);
        await();
        // The list fills {0} to {9} by index, so position 6 sets ownAdvId to 9001 and position 9
        // sets ownShowCount to 5. For that state the server answers with one popup, id 9002.
        JSONObject popups = (JSONObject) result[0];
        assertEquals(1, popups.getJSONArray("popups").size());
        assertEquals(9002, popups.getJSONArray("popups").getJSONObject(0).getIntValue("id"));
    }

    @Test
    public void unknownNewsFails() {
        HttpUtils.get("http://api.movies.example/News/Detail.api?newsId={0}", Arrays.asList("1"), JSONObject.class, callback);
        await();
        // Both checks are needed: an unknown id must end in onFail, and onSuccess must never be
        // called with any value.
        assertNull(result[0]);
        assertTrue(failure[0] != null);
    }
}
