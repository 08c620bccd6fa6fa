/*
 * Inflates FindNewsSkuView from view_find_news_sku and asks the server for the goods related to a
 * news id through HttpUtils.get. It hands the RelatedGoods result to onRefreshViev. The wait ends
 * only when the view turns visible, so the checks run after the goods have been bound. The tests
 * then check which layout is used, the single item or the side-by-side block, and what its text
 * fields show.
 */
package com.dravenix.pro.widgets;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.dravenix.pro.R;
import com.dravenix.pro.activity.GeneralActivityTest;
import com.dravenix.pro.bean.RelatedGoods;
import com.dravenix.pro.utils.HttpUtils;
import com.dravenix.pro.utils.RequestCallback;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

/** The old news detail's related goods: the goods of the news' movie, one as a single item, several side by side. */
@RunWith(RobolectricTestRunner.class)
public class FindNewsSkuViewTest {

    private FindNewsSkuView showGoodsOf(String newsId) {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        final FindNewsSkuView sku = (FindNewsSkuView) activity.getLayoutInflater().inflate(R.layout.view_find_news_sku, null);
        // The four values fill {0} to {3} in order: the news id as relatedId, 51 as
        // relatedObjectType, then true and 0.
        HttpUtils.get("http://api.movies.example/ECommerce/RecommendRelatedTypeGoods.api?relatedId={0}&relatedObjectType={1}&currentPage={2}&pageIndex={3}",
                Arrays.asList(newsId, "51", "true", "0"), RelatedGoods.class, new RequestCallback() {
                    @Override
                    public void onSuccess(Object data) {
                        // The second argument is passed as an empty string.
                        sku.onRefreshViev((RelatedGoods) data, "");
                    }

                    @Override
                    public void onFail(Exception e) {
                    }
                });
        // The wait ends on visibility, so a response that leaves the view hidden never passes it.
        GeneralActivityTest.await(() -> sku.getVisibility() == View.VISIBLE);
        return sku;
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void severalGoodsSideBySide() {
        FindNewsSkuView sku = showGoodsOf("70001");
        // News 70001 uses the multi-item block and hides the single item entirely.
        assertEquals(View.VISIBLE, sku.findViewById(R.id.mall_more_sku).getVisibility());
        assertEquals(View.GONE, sku.findViewById(R.id.mall_one_sku).getVisibility());
        assertEquals("《星河守望者》限定徽章套装", text(sku, R.id.sku_name1));
        // The price shows as ¥ followed by the number's text, e.g. ¥59.0, and the icon text shows
        // the tag given for that item.
        assertEquals("¥59.0", text(sku, R.id.sku_mtime_price1));
        assertEquals("新品", text(sku, R.id.sku_icon_txt1));
        // The third slot is INVISIBLE rather than GONE, so it keeps its space in the row.
        assertEquals(View.INVISIBLE, sku.findViewById(R.id.sku_more_layout3).getVisibility());
    }

    @Test
    public void oneGoodsAsSingleItem() {
        FindNewsSkuView sku = showGoodsOf("70002");
        assertEquals(View.VISIBLE, sku.findViewById(R.id.mall_one_sku).getVisibility());
        // News 70002 uses the single-item layout, which also fills the market price field.
        assertEquals("《长安夜雨》纪念明信片", text(sku, R.id.sku_name));
        assertEquals("¥25.0", text(sku, R.id.sku_market_price));
    }
}
