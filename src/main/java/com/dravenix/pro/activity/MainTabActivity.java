/*
 * Hosts five bottom-tab pages in a ViewFlipper and switches between them through a TabBar, which
 * calls back into this activity. setupPage builds each page once and stores it in mTabs under a
 * string code. mCurTab holds the visible page, and tabSelected hides the old page before showing
 * the new one. onRequestData loads app settings that set host checking, the tab set and the upload
 * URL, and it also fetches a popup ad using counters kept in preferences. The back key opens an
 * exit confirmation instead of closing at once.
 */
package com.dravenix.pro.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ViewFlipper;

import com.dravenix.jssdk.beans.PayCompleteBean;
import com.dravenix.pro.R;
import com.dravenix.pro.base.BaseActivity;
import com.dravenix.pro.base.FrameApplication;
import com.dravenix.pro.bean.AppInfoBean;
import com.dravenix.pro.bean.CheckHost;
import com.dravenix.pro.bean.HomePopADBean;
import com.dravenix.pro.bean.PopADBean;
import com.dravenix.pro.page.BoxOfficePage;
import com.dravenix.pro.page.HomePage;
import com.dravenix.pro.page.MinePage;
import com.dravenix.pro.page.NewsPage;
import com.dravenix.pro.page.PageBase;
import com.dravenix.pro.page.PurchasePage;
import com.dravenix.pro.page.TabBar;
import com.dravenix.pro.utils.Constant;
import com.dravenix.pro.utils.CustomAlertDlg;
import com.dravenix.pro.utils.FrameConstant;
import com.dravenix.pro.utils.HttpUtils;
import com.dravenix.pro.utils.LogWriter;
import com.dravenix.pro.utils.MTAlipay;
import com.dravenix.pro.utils.MTWechat;
import com.dravenix.pro.utils.PrefsManager;
import com.dravenix.pro.utils.RequestCallback;
import com.dravenix.pro.utils.UIUtil;
import com.dravenix.pro.utils.Utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MainTabActivity extends BaseActivity implements TabBar.TabControllee, TabBar.TabRepeatClickListener {

	/**
	 * Intent extra key read in onNewIntent to choose which tab to select.
	 */
	public static final String EXTRA_CURTAB = "curtab";

	public static Map<String, String> tabUrls = new HashMap<String, String>();
	private PageBase mCurTab;
	/**
	 * Maps the codes home, boxoffice, purchase, news and mine to their pages; filled in setupPage
	 * and read by tabSelected.
	 */
	private Map<String, PageBase> mTabs = new HashMap<String, PageBase>();
	private ViewFlipper mViewFlipper;
	private HomePage mHomePage;
	private BoxOfficePage mBoxOfficePage;
	private PurchasePage mPurchasePage;
	private NewsPage mNewsPage;
	private MinePage mMinePage;
	private TabBar mTabBar;
	private View noDataView;
	/** 公用数据 */
	public boolean isLoadAppInfoComplate = false;
	/**
	 * The app-info callbacks dismiss the loading dialog only if this is already true.
	 */
	public boolean isLoadHomePageInfoComplate = false;

	public void clickTab(String pageName) {
		mTabBar.clickTab(pageName);
	}

	public void clickTab(String pageName, String params) {
		mTabBar.clickTab(pageName, params);
	}

	/**
	 * tabbar页面，切换页面
	 * 
	 * @param codeName
	 *            该页面的标志名，首页为"home"
	 */
	public void tabSelected(String codeName, boolean isNeedRef) {
		// codeName must be a key registered in setupPage, because refreshPage uses mCurTab without
		// a null check.
		Constant.curTab = codeName;
		if (mCurTab != null)
			mCurTab.hide();
		mCurTab = mTabs.get(codeName);
		// The flag is only set here, never cleared, so passing false leaves the page's current
		// value alone.
		if (isNeedRef)
			mCurTab.isNeedRef = true;
		refreshPage();
	}

	@Override
	public void tabRepeatClick(String codeName) {
		// Tapping the tab that is already current reloads that page in place instead of switching.
		if (mCurTab != null) {
			mCurTab.onReload();
		}
	}

	@Override
	protected void onInitVariable() {
	}

	@Override
	protected void onInitView(Bundle savedInstanceState) {

		setContentView(R.layout.act_tab_main);

		noDataView = findViewById(R.id.nodata_layout);
		// Starts visible and is hidden only when the app-info request succeeds with data.
		noDataView.setVisibility(View.VISIBLE);

		// 生成tabbar（底栏）
		mTabBar = (TabBar) findViewById(R.id.tabbar);
		// Both TabBar callbacks are registered before setupPage creates the pages and selects
		// home.
		mTabBar.setmTabControllee(this);
		mTabBar.setmTabRepeatClick(this);
		setupPage();

		// ---------临时加上的支付宝测试代码----------
		tempTestAlipay();

		// ---------临时加上的微信支付测试代码----------
		tempTestWeixin();
	}

	public void setupPage() {
		// 主页容器
		mViewFlipper = (ViewFlipper) findViewById(R.id.flipper);

		// 首页
		mHomePage = new HomePage(this);
		// 票房标签
		mBoxOfficePage = new BoxOfficePage(this);
		// 选购标签加载
		mPurchasePage = new PurchasePage(this);
		// 资讯标签
		mNewsPage = new NewsPage(this);
		// 我的标签
		mMinePage = new MinePage(this);
		// 页面管理
		mTabs.put("home", mHomePage);
		mTabs.put("boxoffice", mBoxOfficePage);
		mTabs.put("purchase", mPurchasePage);
		mTabs.put("news", mNewsPage);
		mTabs.put("mine", mMinePage);
		// Selecting home last makes mCurTab non-null after setup; reloadView and refreshPage use
		// it without a check.
		tabSelected("home", false);
	}

	@Override
	protected void onInitEvent() {
	}

	@Override
	protected void onRequestData() {
		// 后台获取设置项
		isLoadAppInfoComplate = false;
		UIUtil.showLoadingDialog(this);
		HttpUtils.get("https://api.example/GetAppInfo.api", AppInfoBean.class, new RequestCallback() {

			@Override
			public void onSuccess(Object data) {
				isLoadAppInfoComplate = true;
				// A null result ends loading but leaves noDataView shown and the tab drawables
				// unchanged.
				if (data == null) {
					UIUtil.dismissLoadingDialog();
				} else {
					AppInfoBean appInfoBean = (AppInfoBean) data;
					CheckHost cHost = appInfoBean.getCheckHost();
					// Without a CheckHost, host checking is switched off and ALLOW_USED_HOST keeps
					// its previous value.
					if (cHost != null) {
						Constant.ALLOW_USEING_HOST = cHost.isCheckHost();
						Constant.ALLOW_USED_HOST = cHost.getAllowHost();
					} else {
						Constant.ALLOW_USEING_HOST = false;
					}
					// A missing or empty tab list leaves Constant.usedTabs as it was, and
					// initDrawable then gets that earlier list.
					if (appInfoBean.getUsedTabs() != null && appInfoBean.getUsedTabs().size() > 0) {
						Constant.usedTabs = new ArrayList<>(appInfoBean.getUsedTabs().size());
						Constant.usedTabs.addAll(appInfoBean.getUsedTabs());
					}
					FrameConstant.uploadImageUrl = appInfoBean.getUploadImageURL();
					// 动态设置tabbar图片
					mTabBar.initDrawable(Constant.usedTabs);
					if (isLoadHomePageInfoComplate) {
						UIUtil.dismissLoadingDialog();
					}
					// 隐藏未获取到数据的状态提示
					noDataView.setVisibility(View.GONE);
					// 弹出更新提示
					Utils.updateVerDlg(MainTabActivity.this, appInfoBean.getUpdateVersion());
				}
			}

			@Override
			public void onFail(Exception e) {
				// Failure also marks the load complete; the failure layout's click handler calls
				// onRequestData again, which repeats both requests.
				isLoadAppInfoComplate = true;
				if (isLoadHomePageInfoComplate)
					UIUtil.dismissLoadingDialog();
				UIUtil.showLoadingFailedLayout(MainTabActivity.this, R.id.loading_failed_layout, new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						onRequestData();
					}
				});
				LogWriter.d("loadData", "failed:" + e.getLocalizedMessage());
			}
		});

		// 从后台获取弹窗信息
		// 本地上次广告数据获取
		String locationId = "209";
		// The ten params fill {0} to {9} in order, so for example "209" becomes locationId and the
		// stored lastTime becomes {1}; the list order must match the URL template.
		PrefsManager pm = FrameApplication.getInstance().getPrefsManager();
		long lastTime = pm.getLong("lastTime");
		int thirdAdvId = pm.getInt("thirdAdvId", 0);
		int thirdOperate = pm.getInt("thirdOperate", 0);
		long thirdTime = pm.getLong("thirdTime");
		int thirdShowCount = pm.getInt("thirdShowCount");
		int ownAdvId = pm.getInt("ownAdvId", 0);
		int ownOperate = pm.getInt("ownOperate", 0);
		long ownTime = pm.getLong("ownTime");
		int ownShowCount = pm.getInt("ownShowCount");
		List<String> params = new ArrayList<String>();
		params.add(locationId);
		params.add(String.valueOf(lastTime));
		params.add(String.valueOf(thirdAdvId));
		params.add(String.valueOf(thirdOperate));
		params.add(String.valueOf(thirdTime));
		params.add(String.valueOf(thirdShowCount));
		params.add(String.valueOf(ownAdvId));
		params.add(String.valueOf(ownOperate));
		params.add(String.valueOf(ownTime));
		params.add(String.valueOf(ownShowCount));
		HttpUtils.get("https://api.example/GetPopupAds.api?locationId={0}&lastTime={1}&thirdAdvId={2}&thirdOperate={3}&thirdTime={4}&thirdShowCount={5}&ownAdvId={6}&ownOperate={7}&ownTime={8}&ownShowCount={9}", params, HomePopADBean.class,
				new RequestCallback() {

					@Override
					public void onSuccess(Object data) {
						HomePopADBean popADBean = (HomePopADBean) data;
						// Only the first popup is shown, and only when the response reports
						// success.
						if (popADBean != null && popADBean.isSuccess() && popADBean.getPopups() != null && popADBean.getPopups().size() > 0) {
							Utils.popADDlg(MainTabActivity.this, (PopADBean) popADBean.getPopups().get(0));
						}
					}

					// Popup failures are dropped silently.
					@Override
					public void onFail(Exception exception) {
					}
				});
	}

	@Override
	protected void onLoadData() {
	}

	@Override
	protected void onUnloadData() {
	}

	@Override
	protected void onDestroy() {
		// Home-page auto scrolling is stopped before the activity is torn down.
		if (mHomePage != null)
			mHomePage.stopAutoScroll();
		super.onDestroy();
	}

	@Override
	protected void reloadView() {
		// 刷新五个主页面
		if (mHomePage != null)
			mHomePage.isNeedRef = true;
		if (mBoxOfficePage != null)
			mBoxOfficePage.isNeedRef = true;
		if (mPurchasePage != null)
			mPurchasePage.isNeedRef = true;
		if (mNewsPage != null)
			mNewsPage.isNeedRef = true;
		if (mMinePage != null)
			mMinePage.isNeedRef = true;
		// Every page is flagged with isNeedRef, but only the current page reloads now.
		mCurTab.onReload();
	}

	public void refreshPage() {
		mCurTab.show(this);
	}

	public void showPage(String codeName) {
		mViewFlipper.setDisplayedChild(getPageIndex(codeName));
	}

	public int getPageIndex(String codeName) {
		// Maps a code to a ViewFlipper child index: boxoffice 1, purchase 2, news 3, mine 4; home
		// and any unknown code give 0, so "news" returns 3. codeName must not be null.
		int ret = 0;
		if (codeName.equals("boxoffice")) {
			ret = 1;
		} else if (codeName.equals("purchase")) {
			ret = 2;
		} else if (codeName.equals("news")) {
			ret = 3;
		} else if (codeName.equals("mine")) {
			ret = 4;
		}
		return ret;
	}

	public View getTabBar() {
		return mTabBar;
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Results go only to the page that is visible now.
		if (mCurTab != null) {
			mCurTab.onActivityResult(requestCode, resultCode, data);
		}
	}

	@Override
	protected void onNewIntent(Intent intent) {

		// Goes through mTabBar.clickTab rather than calling tabSelected directly.
		String curTab = intent.getStringExtra(EXTRA_CURTAB);

		clickTab(curTab);
	}

	@Override  
	public void onBackPressed() {

		try {
			// OK dismisses the dialog and then finishes, while cancel only dismisses; the text is
			// set after show(), and any exception is just logged.
			final CustomAlertDlg exitDialog = new CustomAlertDlg(this, 3);
			exitDialog.setBtnOKListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					exitDialog.dismiss();
					MainTabActivity.this.finish();
				}
			});
			exitDialog.setBtnCancelListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					exitDialog.dismiss();
				}
			});
			exitDialog.show();
			exitDialog.setText(getResources().getString(R.string.upomp_bypay_utils_enterquit));
		} catch (Exception e) {
			LogWriter.d(e.getLocalizedMessage());
		}
	}

	/**
	 * 支付宝支付测试，正式上线时，请将此方法删除
	 */
	private void tempTestAlipay() {
		// Clicking temp_alipay starts an MTAlipay payment with a fixed order string; the listener
		// only logs the result.
		findViewById(R.id.temp_alipay).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				new MTAlipay(MainTabActivity.this, new MTAlipay.OnAlipayListener() {
					@Override
					public void onResult(PayCompleteBean paybean) {
						LogWriter.e("mylog", "payCompleteBean:" + paybean.getPayResult());
					}
				}).pay("partner=\"YOUR_ALIPAY_PARTNER_ID\"&seller_id=\"seller@pay.example\"&out_trade_no=\"20151204141155576123144\"&subject=\"充值1.00元\"&body=\"充值1.00元\"&total_fee=\"1.00\"&notify_url=\"http://203.0.113.10:8080/notify/AliMobilePay2/\"&sign=\"YOUR_SIGN\"&sign_type=\"RSA\"");
			}
		});
	}

	/**
	 * 微信支付测试，正式上线时，请将此方法删除
	 */
	private void tempTestWeixin() {
		// Clicking temp_wechat passes a fixed JSON parameter string to MTWechat.pay.
		findViewById(R.id.temp_wechat).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				String wxpayparmas = "{\"appid\":\"YOUR_WECHAT_APP_ID\",\"noncestr\":\"hUiNkdhj\",\"package\":\"Sign=WXPay\",\"partnerid\":\"YOUR_PARTNER_ID\",\"prepayid\":\"820103800015120332728872365addb3\",\"sign\":\"YOUR_SIGN\",\"timestamp\":\"1449169767\"}";
				MTWechat.pay(MainTabActivity.this, wxpayparmas);
			}
		});
	}
}
