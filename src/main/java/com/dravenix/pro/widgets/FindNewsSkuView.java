/*
 * Shows related goods under a piece of content. onRefreshViev takes a RelatedGoods holder and, by
 * how many goods it lists, fills either the large single-item layout or a row of up to three
 * slots. Child views are looked up once in onFinishInflate, so this view must be inflated from XML
 * that contains every id used in init. Each refresh stores the related URL and each shown item's
 * URL in fields, and this view is the click listener for the item areas and for itself.
 */
package com.dravenix.pro.widgets;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dravenix.R;
import com.dravenix.pro.bean.GoodsListBean;
import com.dravenix.pro.bean.RelatedGoods;
import com.pridevik.managers.ImageManager;

import java.util.List;

/**
 * 
 * @Description:相关商品view
 */
public class FindNewsSkuView extends LinearLayout implements View.OnClickListener {
	/**
	 * Kept for the ImageManager.loadImage calls that fill the item images.
	 */
	private Context context;
	private ImageView skuIcon, skuIcon1, skuIcon2, skuIcon3;
	private TextView skuName, skuMtimePrice, skuMarketPrice, skuName1, skuName2, skuName3, skuIconTxt, skuIconTxt1, skuIconTxt2, skuIconTxt3;
	private TextView skuMtimePrice1, skuMtimePrice2, skuMtimePrice3;
	/**
	 * Set on each refresh from the goods data; moreSkuUrl3 is reset to an empty string when only
	 * two goods are shown.
	 */
	private String oneSkuUrl, moreSkuUrl1, moreSkuUrl2, moreSkuUrl3,relatedUrl;
	private View layoutOneSku, layoutMoreSku;

	/**
	 * The only constructor takes attributes, so this view is built by layout inflation.
	 */
	public FindNewsSkuView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
	}

	/**
	 * Children exist only once inflation of this view's XML has finished, so lookups happen here
	 * and not in the constructor.
	 */
	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		init();
	}

	/**
	 * Every id looked up here must exist in the inflated layout; a missing one used with
	 * setOnClickListener throws NullPointerException.
	 */
	private void init() {
		layoutOneSku = findViewById(R.id.mall_one_sku);
		layoutMoreSku = findViewById(R.id.mall_more_sku);
		skuIconTxt = (TextView) findViewById(R.id.sku_icon_txt);
		skuIcon = (ImageView) findViewById(R.id.sku_icon);
		skuName = (TextView) findViewById(R.id.sku_name);
		skuMtimePrice = (TextView) findViewById(R.id.sku_mtime_price);
		skuMarketPrice = (TextView) findViewById(R.id.sku_market_price);
		skuIcon1 = (ImageView) findViewById(R.id.sku_icon1);
		skuName1 = (TextView) findViewById(R.id.sku_name1);
		skuIconTxt1=(TextView)findViewById(R.id.sku_icon_txt1);
		skuMtimePrice1 = (TextView) findViewById(R.id.sku_mtime_price1);
		skuIcon2 = (ImageView) findViewById(R.id.sku_icon2);
		skuName2 = (TextView) findViewById(R.id.sku_name2);
		skuMtimePrice2 = (TextView) findViewById(R.id.sku_mtime_price2);
		skuIconTxt2=(TextView)findViewById(R.id.sku_icon_txt2);
		skuIcon3 = (ImageView) findViewById(R.id.sku_icon3);
		skuName3 = (TextView) findViewById(R.id.sku_name3);
		skuMtimePrice3 = (TextView) findViewById(R.id.sku_mtime_price3);
		skuIconTxt3=(TextView)findViewById(R.id.sku_icon_txt3);
		layoutOneSku.setOnClickListener(this);
		findViewById(R.id.sku_more_layout1).setOnClickListener(this);
		findViewById(R.id.sku_more_layout2).setOnClickListener(this);
		findViewById(R.id.sku_more_layout3).setOnClickListener(this);
		findViewById(R.id.sku_more_goods).setOnClickListener(this);
		findViewById(R.id.sku_more_goods_arrow).setOnClickListener(this);
		this.setOnClickListener(this);
	}

	/**
	 * A null or empty goods list returns before setVisibility, so the view keeps its earlier
	 * state. One item picks the single layout, and two or more pick the row: a list of 4 goods
	 * fills the first three slots and ignores the fourth.
	 */
	public void onRefreshViev(RelatedGoods relatedGoods, String traceInfo) {
		if(relatedGoods.getGoodsList()==null||relatedGoods.getGoodsList().size()<=0){
			return;
		}
		setVisibility(View.VISIBLE);
		relatedUrl=relatedGoods.getRelatedUrl();
		if (relatedGoods.getGoodsList().size() == 1) {
			layoutOneSku.setVisibility(View.VISIBLE);
			layoutMoreSku.setVisibility(View.GONE);
			showOneSku((GoodsListBean) relatedGoods.getGoodsList().get(0));
		} else {
			layoutOneSku.setVisibility(View.GONE);
			layoutMoreSku.setVisibility(View.VISIBLE);
			showMoreSku(relatedGoods.getGoodsList());
		}
	}

	private void showOneSku(GoodsListBean goods) {
		// Without icon text the badge keeps its state from the layout. Color.parseColor accepts
		// forms like #RRGGBB and throws IllegalArgumentException for other strings.
		if(!TextUtils.isEmpty(goods.getIconText())) {
			skuIconTxt.setText(goods.getIconText());
			skuIconTxt.setVisibility(View.VISIBLE);
			if(!TextUtils.isEmpty(goods.getBackground())){
				skuIconTxt.setBackgroundColor(Color.parseColor(goods.getBackground()));
			}
		}
		oneSkuUrl = goods.getUrl();
		skuName.setText(goods.getName());
		// Both prices use the same format string resource, each converted by String.valueOf before
		// substitution.
		skuMtimePrice.setText(String.format(getResources().getString(R.string.st_sku_write_order_sku_price),String.valueOf(goods.getMinSalePrice())));
		skuMarketPrice.setText(String.format(getResources().getString(R.string.st_sku_write_order_sku_price),String.valueOf(goods.getMarketPrice())));
		// OR-ing in the strike-through flag keeps the paint's existing flags while crossing out
		// the market price.
		skuMarketPrice.getPaint().setFlags(skuMarketPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
		// getDimensionPixelSize already returns pixels, and applyDimension with DIP multiplies by
		// density again: 180 px on a density-2.0 screen gives 360.
		int iconSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, getResources().getDimensionPixelSize(R.dimen.offset_101_5dp), getResources().getDisplayMetrics());
		ImageManager.loadImage(context, goods.getImage(), skuIcon, R.mipmap.img_default_90x90, iconSize, iconSize);
	}

	private void showMoreSku(List<GoodsListBean> skuList) {
		// Guards the two unconditional get calls below; onRefreshViev only calls this with two or
		// more goods.
		if(skuList.size() < 2) {
			return;
		}
		int iconSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, getResources().getDimensionPixelSize(R.dimen.offset_90dp), getResources().getDisplayMetrics());
		GoodsListBean goods1 = skuList.get(0);
		GoodsListBean goods2 = skuList.get(1);
		GoodsListBean goods3 = null;
		// Cleared first so a URL from an earlier three-item refresh does not outlive a later
		// two-item one.
		moreSkuUrl3="";
		if (skuList.size() >= 3) {
			findViewById(R.id.sku_more_layout3).setVisibility(View.VISIBLE);
			goods3 = skuList.get(2);
			moreSkuUrl3=goods3.getUrl();
			skuName3.setText(goods3.getName());
			if(!TextUtils.isEmpty(goods3.getIconText())) {
				skuIconTxt3.setText(goods3.getIconText());
				skuIconTxt3.setVisibility(View.VISIBLE);
				if(!TextUtils.isEmpty(goods3.getBackground())) {
					skuIconTxt3.setBackgroundColor(Color.parseColor(goods3.getBackground()));
				}
			}
			skuMtimePrice3.setText(String.format(getResources().getString(R.string.st_sku_write_order_sku_price),String.valueOf(goods3.getMinSalePrice())));
			ImageManager.loadImage(context, goods3.getImage(), skuIcon3, R.mipmap.img_default_90x90, iconSize, iconSize);
		} else {
			// INVISIBLE keeps the third slot's layout space, unlike GONE, so the other slots are
			// laid out as if three were present.
			findViewById(R.id.sku_more_layout3).setVisibility(View.INVISIBLE);
		}
		moreSkuUrl1=goods1.getUrl();
		moreSkuUrl2=goods2.getUrl();
		skuName1.setText(goods1.getName());
		if(!TextUtils.isEmpty(goods1.getIconText())) {
			skuIconTxt1.setText(goods1.getIconText());
			skuIconTxt1.setVisibility(View.VISIBLE);
			if(!TextUtils.isEmpty(goods1.getBackground())) {
				skuIconTxt1.setBackgroundColor(Color.parseColor(goods1.getBackground()));
			}
		}
		if(!TextUtils.isEmpty(goods2.getIconText())) {
			skuIconTxt2.setText(goods2.getIconText());
			skuIconTxt2.setVisibility(View.VISIBLE);
			if(!TextUtils.isEmpty(goods2.getBackground())) {
				skuIconTxt2.setBackgroundColor(Color.parseColor(goods2.getBackground()));
			}
		}
		skuMtimePrice1.setText(String.format(getResources().getString(R.string.st_sku_write_order_sku_price),String.valueOf(goods1.getMinSalePrice())));
		ImageManager.loadImage(context, goods1.getImage(), skuIcon1, R.mipmap.img_default_90x90, iconSize, iconSize);
		skuName2.setText(goods2.getName());
		skuMtimePrice2.setText(String.format(getResources().getString(R.string.st_sku_write_order_sku_price),String.valueOf(goods2.getMinSalePrice())));
		ImageManager.loadImage(context, goods2.getImage(), skuIcon2, R.mipmap.img_default_90x90, iconSize, iconSize);
	}

	@Override
	public void onClick(View v) {
		if(this.context == null)
			return;
	}

	private void openview(String url) {

	}

	protected void clearMemory() {
	}
}
