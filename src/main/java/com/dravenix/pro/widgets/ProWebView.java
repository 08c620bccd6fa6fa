/*
 * Hosts the app's web pages and links their JavaScript bridge, a JSNativeSDK, to native actions:
 * picking images, switching tabs, sharing, opening pages, paying, scanning and saving QR codes,
 * starting live streams and updating the app. Every constructor runs init, which applies the
 * WebView settings and installs a client that only navigates to URLs accepted by Utils.isVisit.
 * setValues must be called next, because it stores the host activity and creates the bridge;
 * before that, jsSDK is null and no bridge callback is registered. Each callback reads the
 * activity field when it runs, and the callbacks share state through PrefsManager keys
 * ("Set-Cookie", "TAB"), static Constants fields and the static localUnLoginListener. Results that
 * arrive later come back through onActivityResult, setWechatPayToH5 and updateUserInfo, and each
 * of these hands them to the page or to the live SDK.
 */
package com.dravenix.pro.widgets;

import android.Manifest;
import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Picture;
import android.graphics.Rect;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Environment;
import android.support.v4.content.FileProvider;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.library.autolayout.utils.AutoUtils;
import com.dravenix.R;
import com.dravenix.live_android_pro.LPEventListener;
import com.dravenix.live_android_pro.LivePlayerSDK;
import com.dravenix.live_android_pro.error.LPError;
import com.dravenix.pro.activity.CaptureActivity;
import com.dravenix.pro.activity.GeneralActivity;
import com.dravenix.pro.activity.OrderListActivity;
import com.dravenix.pro.activity.PictureSelectActivity;
import com.dravenix.pro.api.APIConstant;
import com.dravenix.pro.bean.AppUpdate;
import com.dravenix.pro.constant.Constants;
import com.dravenix.pro.jssdk.JSNativeSDK;
import com.dravenix.pro.jssdk.beans.ChooseImageArgBean;
import com.dravenix.pro.jssdk.beans.ChooseImageBean;
import com.dravenix.pro.jssdk.beans.ChooseImageResultBean;
import com.dravenix.pro.jssdk.beans.CloseWindowBean;
import com.dravenix.pro.jssdk.beans.CookieBean;
import com.dravenix.pro.jssdk.beans.ExitLoginBean;
import com.dravenix.pro.jssdk.beans.GoBackBean;
import com.dravenix.pro.jssdk.beans.H5PayBean;
import com.dravenix.pro.jssdk.beans.JumpTabbarBean;
import com.dravenix.pro.jssdk.beans.LiveBean;
import com.dravenix.pro.jssdk.beans.LiveBussinessBean;
import com.dravenix.pro.jssdk.beans.LoginNotifyBean;
import com.dravenix.pro.jssdk.beans.MovieDetailBean;
import com.dravenix.pro.jssdk.beans.OpenNewWebviewBean;
import com.dravenix.pro.jssdk.beans.OpenSideBarBean;
import com.dravenix.pro.jssdk.beans.PayCompleteBean;
import com.dravenix.pro.jssdk.beans.SaveQRImageBean;
import com.dravenix.pro.jssdk.beans.SearchPersonAndCompanyBean;
import com.dravenix.pro.jssdk.beans.ShareArgBean;
import com.dravenix.pro.jssdk.beans.ShowNavbarArgBean;
import com.dravenix.pro.jssdk.beans.ShowOrderListBean;
import com.dravenix.pro.jssdk.beans.StartUpBean;
import com.dravenix.pro.jssdk.jsobj.JSSupportTypeListener;
import com.dravenix.pro.jssdk.jsobj.JumpOrderBean;
import com.dravenix.pro.jssdk.listener.JSCheckVerListener;
import com.dravenix.pro.jssdk.listener.JSChooiceImageListener;
import com.dravenix.pro.jssdk.listener.JSCloseWindowListener;
import com.dravenix.pro.jssdk.listener.JSCookieListener;
import com.dravenix.pro.jssdk.listener.JSExitLoginListener;
import com.dravenix.pro.jssdk.listener.JSGetStartUpListener;
import com.dravenix.pro.jssdk.listener.JSGoBackListener;
import com.dravenix.pro.jssdk.listener.JSGoBackToRootListener;
import com.dravenix.pro.jssdk.listener.JSGoToMyCommentListListener;
import com.dravenix.pro.jssdk.listener.JSH5PayListener;
import com.dravenix.pro.jssdk.listener.JSJumpTabbarListener;
import com.dravenix.pro.jssdk.listener.JSJumperListener;
import com.dravenix.pro.jssdk.listener.JSLiveListener;
import com.dravenix.pro.jssdk.listener.JSLoginNotifyListener;
import com.dravenix.pro.jssdk.listener.JSMovieDetailListener;
import com.dravenix.pro.jssdk.listener.JSOpenNewWebviewListener;
import com.dravenix.pro.jssdk.listener.JSOpenQRListener;
import com.dravenix.pro.jssdk.listener.JSOpenSideBarListener;
import com.dravenix.pro.jssdk.listener.JSSaveQrListener;
import com.dravenix.pro.jssdk.listener.JSSearchPersonAndCompanyListener;
import com.dravenix.pro.jssdk.listener.JSSetStartUpListener;
import com.dravenix.pro.jssdk.listener.JSShareListener;
import com.dravenix.pro.jssdk.listener.JSShowNavbarListener;
import com.dravenix.pro.jssdk.listener.JSShowOrderListListener;
import com.dravenix.pro.utils.BitmapUtils;
import com.dravenix.pro.utils.DialogUtils;
import com.dravenix.pro.utils.JGPushUtils;
import com.dravenix.pro.utils.MTAlipay;
import com.dravenix.pro.utils.MTWechat;
import com.pridevik.frame.BaseActivity;
import com.pridevik.frame.FrameApplication;
import com.pridevik.managers.ConfigManager;
import com.pridevik.managers.FileCache;
import com.pridevik.managers.ImageManager;
import com.pridevik.managers.JumpManager;
import com.pridevik.managers.LogManager;
import com.pridevik.managers.PrefsManager;
import com.pridevik.nohttpjson.NetConstants;
import com.pridevik.nohttpjson.NetJSONManager;
import com.pridevik.nohttpjson.NetResponseListener;
import com.pridevik.utils.FileUtils;
import com.pridevik.utils.FrameConstant;
import com.pridevik.utils.TextUtil;
import com.pridevik.utils.Utils;
import com.mylhyl.acp.Acp;
import com.mylhyl.acp.AcpListener;
import com.mylhyl.acp.AcpOptions;
import com.yolanda.nohttp.rest.Request;

import java.io.File;
import java.util.List;

/**
 * 自定义webview
 */
public class ProWebView extends WebView {

	/**
	 * Stays null until setValues is called. Most bridge callbacks check it and return early when
	 * it is null.
	 */
	private BaseActivity activity;	// 父Activity
	private String url;
	/**
	 * Created by initJSSdk. onActivityResult and setWechatPayToH5 check it for null because it
	 * does not exist before setValues.
	 */
	private JSNativeSDK jsSDK;

	/**
	 * Optional. onReceivedError reports the error code and failing URL to it when it is set.
	 */
	private LoadingErrorListener errorListener;
	/**
	 * Holds the download-complete receiver that downloadApp registers. Each call to downloadApp
	 * replaces it, and the receiver unregisters itself once its own download ends.
	 */
	private BroadcastReceiver receiver;
	private JSMovieDetailListener jsMovieDetailListener;
	/**
	 * Supplied by the host. The bridge's side-bar callback forwards to it on the UI thread and
	 * skips the call while it is null.
	 */
	private JSOpenSideBarListener jsOpenSideBarListener;
	public void setJsOpenSideBarListener(
			JSOpenSideBarListener jsOpenSideBarListener) {
		this.jsOpenSideBarListener = jsOpenSideBarListener;
	}

	/**
	 * Remembers the scroll offset during getCaptureBitmap, which scrolls to the top to record the
	 * page and then scrolls back.
	 */
	private int scrollY = 0;

	private JSSearchPersonAndCompanyListener jsSearchPersonAndCompanyListener;

	/**
	 * Action of the global broadcast sent by sendBroadCastNotify. The login state travels in the
	 * LOGIN_STATUS boolean extra.
	 */
	public static final String HANDLE_LOGIN_STATUS_RECEIVER_ACTION = "com.dravenix.pro.cn.receiver.login.status";
	/**
	 * The only result code that onActivityResult acts on. The request code is not checked.
	 */
	public static final int RESULTCODE_SELECTPIC = 10010;
	public static final String EXTRA_SELECTPIC_JSONVALE = "uploadjsonVale";
	/**
	 * Read by onActivityResult, which uses 2 as the status when this extra is missing.
	 */
	public static final String EXTRA_SELECTPIC_STATUS = "uploadStatus";
	public static final String LOGIN_STATUS = "login_status";

	/**
	 * Static, so it is shared by every instance. It is set when the live SDK reports an unlogged
	 * user and is consumed once by updateUserInfo.
	 */
	private static LPEventListener.LPResUnLoginListener localUnLoginListener;

	/**
	 * Each constructor calls init, so settings and the URL filter apply whichever way the view is
	 * inflated. The bridge still waits for setValues.
	 */
	public ProWebView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init();
	}

	public ProWebView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	public ProWebView(Context context) {
		super(context);
		init();
	}

	/**
	 * 设置参数
	 * @param activity
	 */
	public void setValues(BaseActivity activity) {
		// Must run before the page uses the bridge. Each call builds a fresh JSNativeSDK and
		// registers every callback on it again.
		this.activity = activity;
		initJSSdk();
	}

	public void setErrorListener(LoadingErrorListener errorListener) {
		this.errorListener = errorListener;
	}

	/**
	 * Navigation after this first load goes through shouldOverrideUrlLoading.
	 */
	public void load(String url) {
		this.url = url;
		this.loadUrl(url);
	}

	/**
	 * Registers one handler for each bridge action. The handlers capture this view, not a copy of
	 * activity, so they see whatever host was last set.
	 */
	private void initJSSdk() {
		// 获取sdk操作类
		jsSDK = new JSNativeSDK(activity, this);
		// 设置选择照片回调
		jsSDK.getSDK().setChooiceImageListener(new JSChooiceImageListener() {
			@Override
			public void chooiceImage(ChooseImageArgBean argBean) {
				LogManager.d("checkJSSDK", "chooice image");
				// The picker is not started when the host or the arguments are missing.
				if (activity == null || argBean == null || argBean.getBusinessParameters() == null) {
					return;
				}
				Intent intent = new Intent();
				intent.putExtra("count", argBean.getBusinessParameters().getCount());
				intent.putExtra("imageFileType", argBean.getBusinessParameters().getImageFileType());
				intent.putExtra("uploadType", argBean.getBusinessParameters().getUploadType());
				intent.setClass(activity.getApplicationContext(), PictureSelectActivity.class);
				// Request code 0 is not checked later. The host activity has to pass its result to
				// onActivityResult, which matches on RESULTCODE_SELECTPIC as the result code.
				activity.startActivityForResult(intent, 0x0000);
			}
		});
		// 设置切换tab回调
		jsSDK.getSDK().setJumpTabbarListener(new JSJumpTabbarListener() {
			@Override
			public void jumpTabbar(JumpTabbarBean arguments) {
				LogManager.d("checkJSSDK", "newsURL = " + arguments.getBusinessParameters().getNewUrl()+" TabIndex = " + arguments.getBusinessParameters().getTabBarIndex());
				// Other components listen for this action. IS_CLOSE and TAB tell them whether to
				// close and which tab index to show.
				Intent intent = new Intent("cn.receiver.SetTabReceiver");
				intent.putExtra("IS_CLOSE", arguments.getBusinessParameters().isClose());
				intent.putExtra("TAB", arguments.getBusinessParameters().getTabBarIndex());
				activity.sendBroadcast(intent);
			}
		});
		// 设置分享回调
		jsSDK.getSDK().setShareListener(new JSShareListener() {
			@Override
			public void shareTo(final ShareArgBean share) {
				LogManager.d("checkJSSDK", "share ");
				// When canShowDlg is false the host cannot show dialogs, so no share sheet is
				// built.
				if(activity == null || !activity.canShowDlg || share == null)
					return;
				// post runs the work on the view's UI thread, where ShareView is built and the
				// page is captured.
				post(new Runnable() {
					@Override
					public void run() {
						ShareView shareView = new ShareView(activity, true);
						LogManager.d("checkJSSDK", "share new success");
						// The share image is the page capture with the cached QR image appended.
						// getCaptureBitmap gives null for a page taller than ten screens.
						if(share.getBusinessParameters().getIsHtml2Screenshot()){
							shareView.setShareBitmap(getCaptureBitmap());
						}
						shareView.setValues("290", share);
						shareView.showActionSheet();
					}
				});
			}
		});
		// 设置打开新webview回调
		jsSDK.getSDK().setOpenNewWebviewListener(new JSOpenNewWebviewListener() {
			@Override
			public void openNewWebView(OpenNewWebviewBean openNew) {
				LogManager.d("checkJSSDK", "openNew Url = " + openNew.getBusinessParameters().getNewUrl());
				if (activity == null) {
					return;
				}
				Intent intent = new Intent();
				intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				intent.putExtra("LOAD_URL", openNew.getBusinessParameters().getNewUrl());
				intent.putExtra("showNavBar", openNew.getBusinessParameters().isShowNavBar());
				intent.setClass(activity.getApplicationContext(), GeneralActivity.class);
				activity.startActivity(intent);
			}
		});
		// 设置关闭窗口回调
		jsSDK.getSDK().setCloseWindowListener(new JSCloseWindowListener() {

			@Override
			public void closeWindow(CloseWindowBean closeWin) {
				LogManager.d("checkJSSDK", "Close window is called");
				// updateSpeActivity is set before finish, so it already holds when the host closes
				// with RESULT_OK.
				if (closeWin.getBusinessParameters().isRefreshWindow()) {
					LogManager.d("checkJSSDK", "Close window is called, refresh window");
					if(activity != null) {
						activity.updateSpeActivity = true;
					}
				}
				if (activity != null) {
					activity.setResult(activity.RESULT_OK);
					activity.finish();
				}
			}
		});
		// 设置webview后退回调
		jsSDK.getSDK().setGobackListener(new JSGoBackListener() {

			@Override
			public void goBack(final GoBackBean pBean) {
				LogManager.d("checkJSSDK", "goBack is called");
				if(activity == null)
					return;
				// WebView methods such as canGoBack and goBack must be called on the UI thread, so
				// the work is posted there.
				activity.runOnUiThread(new Runnable() {

					@Override
					public void run() {
						if (pBean.getBusinessParameters().isRefreshWindow() && activity != null) {
							activity.updateSpeActivity = true;
						}
						// Goes back one page while there is history. On the first page the host
						// closes with RESULT_OK, just as closeWindow does.
						if (canGoBack()) {
							ProWebView.this.goBack();
						} else {
							activity.setResult(activity.RESULT_OK);
							activity.finish();
						}
					}
				});
			}
		});
		// 设置二维码回调
		jsSDK.getSDK().setQRListener(new JSOpenQRListener() {

			@Override
			public void openQR() {
				LogManager.d("checkJSSDK", "openQR is called");
				if(activity == null)
					return;

		        // Acp asks for the camera permission at runtime. The scanner activity starts only
		        // in onGranted.
		        Acp.getInstance(activity).request(new AcpOptions.Builder()
		                        .setPermissions(Manifest.permission.CAMERA)
		                .build(),
		                new AcpListener() {
		                    @Override
		                    public void onGranted() {
		                        Intent intent2 = new Intent();
		                        intent2.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		                        intent2.setClass(activity.getApplicationContext(), CaptureActivity.class);
		                        intent2.putExtra("extra_key", 1);
		                        activity.startActivity(intent2);
		                    }

		                    @Override
		                    public void onDenied(List<String> permissions) {
		                    }
		                });

			}
		});
		// 设置进入评论列表回调
		jsSDK.getSDK().setMyCommentListener(
				new JSGoToMyCommentListListener() {
					
					@Override
					public void goToMyCommentList() {
						if (activity == null) {
							return;
						}
						Intent intent = new Intent();
						intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
						// JumpManager resolves the target activity from its class-name string.
						JumpManager.getInstance().jumpToActivity(activity, "com.dravenix.pro.cn.activity.MyCommentListActivity", intent);
					}
				});
		// 设置检查版本回调
		jsSDK.getSDK().setCheckVersionListener(new JSCheckVerListener() {

			@Override
			public void checkVersion() {
				LogManager.d("checkJSSDK", "checkVersion is called");
				if(activity == null)
					return;
				// Needs the host activity, because the loading dialog, the request tag and the
				// download all use it.
				requestAppUpdate();
			}
		});

		jsSDK.getSDK().setCookieListener(new JSCookieListener() {
			@Override
			public void setCookie(CookieBean cookie) {
				// Reads the WebView cookie jar for the startup-config API URL and stores the
				// result under "Set-Cookie". The live SDK and updateUserInfo read that preference
				// later. The value stored is null when no cookie is held.
				String cookiesData = CookieManager.getInstance().getCookie(
						APIConstant.GET_APP_STARTUP_CONF);
				LogManager.d("checkJSSDK", "cookies data:" + cookiesData);
				PrefsManager.getInstance().putString("Set-Cookie", cookiesData);
			}
		});

		jsSDK.getSDK().setLoginNotifyListener(new JSLoginNotifyListener() {
			@Override
			public void loginNotify(LoginNotifyBean loginNotifyBean) {
				// Login or logout is announced through a global broadcast, a push registration
				// call and a local broadcast asking activities to refresh. Logout also clears the
				// stored cookie first.
				if (loginNotifyBean == null || loginNotifyBean.getBusinessParameters() == null) {
					return;
				}

				LogManager.d("checkJSSDK", "login notify:" + loginNotifyBean.getBusinessParameters().isLogin());
				sendBroadCastNotify(loginNotifyBean.getBusinessParameters().isLogin());

				if (loginNotifyBean.getBusinessParameters().isLogin()) {
					JGPushUtils.pushInfoAdd(getContext());
				} else {
					LogManager.d("checkJSSDK", "logout, remove cookie");
					PrefsManager.getInstance().putString("Set-Cookie", null);
					JGPushUtils.pushInfoAdd(getContext());
				}
				Intent intent = new Intent("com.dravenix.pro.update_activity_self");
				LocalBroadcastManager.getInstance(FrameApplication.getInstance()).sendBroadcast(intent);
			}
		});
		jsSDK.getSDK().setGoBackToRootListener(new JSGoBackToRootListener() {
			@Override
			public void goBackToRoot() {
				LogManager.d("checkJSSDK", "goback to root");
				// Sends the same broadcast as jumpTabbar, but always closes. The tab is
				// Constants.currentTag, which the getStartUp handler last wrote.
				Intent intent = new Intent("cn.receiver.SetTabReceiver");
				intent.putExtra("IS_CLOSE", true);
				intent.putExtra("TAB", Constants.currentTag);
				activity.sendBroadcast(intent);
			}
		});
		jsSDK.getSDK().setH5PayListener(new JSH5PayListener() {
			@Override
			public void onPay(H5PayBean h5PayBean) {
				LogManager.d("checkJSSDK", "h5pay");
				if (h5PayBean == null || h5PayBean.getBusinessParameters() == null) {
					return;
				}
				// 类型 1、微信支付 2、支付宝支付
				if (h5PayBean.getBusinessParameters().getPayType() == 2) {// alipay
					if (!TextUtils.isEmpty(h5PayBean.getBusinessParameters().getOrderString())) {
						LogManager.d("checkJSSDK", "alipay");
						new MTAlipay(activity, new MTAlipay.OnAlipayListener() {
							@Override
							public void onResult(PayCompleteBean payCompleteBean) {
								jsSDK.getSDK().payComplete(payCompleteBean);
							}
						}).pay(h5PayBean.getBusinessParameters().getOrderString());
					}
				} else if (h5PayBean.getBusinessParameters().getPayType() == 1) {// wechatpay
					if (!TextUtils.isEmpty(h5PayBean.getBusinessParameters().getOrderString())) {
						LogManager.d("checkJSSDK", "weixinpay");
						MTWechat.pay(activity, h5PayBean.getBusinessParameters().getOrderString());
					}
				}
			}
		});
		// 设置支付类型
		jsSDK.getSDK().setPayTypeListener(new JSSupportTypeListener() {
			@Override
			public int supportPayType() {
				LogManager.d("checkJSSDK", "setpaytype");
				// The return value follows onPay's pay types: 2 when only the first package is
				// installed, 1 when only the second is, 3 (1+2) when both are, and 0 when neither
				// is.
				boolean isInstallAlipay = Utils.isAppInstalled(activity, "com.eg.android.AlipayGphone");
				boolean isInstallWechat = Utils.isAppInstalled(activity, "com.tencent.mm");
				if (isInstallAlipay && isInstallWechat) {
					return 3;
				} else if (isInstallAlipay) {
					return 2;
				} else if (isInstallWechat) {
					return 1;
				} else {
					return 0;
				}

			}
		});
		// 设置是否显示tabbar
		jsSDK.getSDK().setShowNavbarListener(new JSShowNavbarListener() {
			@Override
			public void showNavbar(ShowNavbarArgBean arg) {
				LogManager.d("checkJSSDK", "shownavbar");
				// Only a GeneralActivity host can show or hide its bar. Any other host ignores the
				// request.
				if (activity instanceof GeneralActivity) {
					((GeneralActivity) activity).showNavBar(arg.getBusinessParameters().getShowTabbar());
				}
			}
		});
		// 设置订单列表请求
		jsSDK.getSDK().setShowOrderListListener(new JSShowOrderListListener() {
			@Override
			public void showOrderList(ShowOrderListBean arg) {
				LogManager.d("checkJSSDK", "showorderlist");
				// The arguments are only checked for presence. The order list always opens without
				// parameters.
				if (arg == null || arg.getBusinessParameters() == null) {
					return;
				}
				if(activity == null)
					return;
				Intent intent = new Intent();
				intent.setClass(activity, OrderListActivity.class);
				activity.startActivity(intent);
			}
		});

		jsSDK.getSDK().setOpenSideBarListener(new JSOpenSideBarListener() {
			@Override
			public void openSideBar(final OpenSideBarBean isOpen) {
				LogManager.d("checkJSSDK", "open side bar");

				if (isOpen == null || isOpen.getBusinessParameters() == null) {
					return;
				}
				post(new Runnable() {
					@Override
					public void run() {
						if (jsOpenSideBarListener != null) {
							jsOpenSideBarListener.openSideBar(isOpen);
						}
					}
				});
			}
		});
		jsSDK.getSDK().setSearchPersonAndCompanyListener(
				new JSSearchPersonAndCompanyListener() {
					@Override
					public void searchPersonAndCompany(
							final SearchPersonAndCompanyBean searchPersonAndCompanyBean) {
						// The search text extra is added only when business parameters are
						// present. Otherwise the search screen opens empty.
						post(new Runnable() {
							@Override
							public void run() {
								Intent intent = new Intent();
								if (searchPersonAndCompanyBean.getBusinessParameters()!=null) {
									intent.putExtra("searchtext", searchPersonAndCompanyBean.getBusinessParameters().getSearchText());
								}
								JumpManager.getInstance().jumpToActivity(activity, "com.dravenix.pro.cn.activity.SearchPeopleActivity", intent);
							}
						});
					}
				});

		jsSDK.getSDK().setMovieDetailListener(new JSMovieDetailListener() {
			@Override
			public void movieDetail(final MovieDetailBean.MovieDetail movieDetail) {
				// A null detail is checked inside the posted task, so nothing is opened for it.
				post(new Runnable() {
					@Override
					public void run() {
						if (movieDetail == null) {
							return;
						}
						Intent intent = new Intent();
						intent.putExtra("movie_id", movieDetail.getMovieID());
						JumpManager.getInstance().jumpToActivity(activity, "com.dravenix.pro.cn.activity.MovieDetailActivity", intent);
					}
				});
			}
		});
		jsSDK.getSDK().setLiveListener(new JSLiveListener() {
			@Override
			public void startLive(final LiveBean liveBean) {
				LogManager.d("startLive");
				if (liveBean == null) {
					LogManager.d("liveBean is null");
					return;
				}
				post(new Runnable() {
					@Override
					public void run() {
						// Enters the live room with the device token, the stored "Set-Cookie"
						// value, the user fields and both user-agent strings. Every shop link the
						// SDK reports opens in a new GeneralActivity.
						LiveBussinessBean liveBussinessBean = liveBean.getBusinessParameters();
						LivePlayerSDK.enterLive(
								activity.getApplicationContext(),
								liveBussinessBean.getLiveID(),
								liveBussinessBean.getLocationID(),
								NetConstants.deviceToken,
								PrefsManager.getInstance().getString("Set-Cookie"),
								liveBussinessBean.getUserID(), liveBussinessBean.getUserName(),liveBussinessBean.getUserAvatar(),
								Utils.getWebViewUA(), NetConstants.UA_STR, new LPEventListener() {
									@Override
									public void onShopListAll(Context context, String url) {
										LogManager.d("liveSDK onShopListAll", url);
										openWebView(url);
									}

									@Override
									public void onShopListSingle(Context context, String url) {
										LogManager.d("liveSDK onShopListSingle", url);
										openWebView(url);
									}

									@Override
									public void onError(LPError lpError) {
										LogManager.d("liveSDK onError");
									}

									@Override
									public void onUnLogin(Context context, LPEventListener.LPResUnLoginListener lpResUnLoginListener) {
										LogManager.d("liveSDK onUnLogin");
										// Opens the login page and keeps the SDK's callback in the
										// static field, so that updateUserInfo can report a
										// successful login to it later.
										openWebView(Constants.loginUrl);
										localUnLoginListener = lpResUnLoginListener;
									}
								});
					}
				});
			}
		});

		jsSDK.getSDK().setSaveQRImageListener(new JSSaveQrListener() {
			@Override
			public void saveQrImage(SaveQRImageBean saveQRImageBean) {

				// The logo is decoded at the start because the final compose step needs it. The QR
				// URL, the icon URL and a non-empty title are all required; when any is missing,
				// the failure toast appears.
				final Bitmap mtimebitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.pic_svalbum_logo);
				if (saveQRImageBean != null) {
					final SaveQRImageBean.BusinessParametersBean business = saveQRImageBean.getBusinessParameters();
					if (business != null && business.getQrCodeUrl() != null && business.getIconUrl() != null && !TextUtil.isEmpty(business.getTitle())) {
						final String title = business.getTitle();
						activity.runOnUiThread(new Runnable() {
							@Override
							public void run() {
								// Step one of a chain: load the QR image, then the icon, then ask
								// for storage permission, then BitmapUtils.saveImage2Phone
								// composes QR, icon, logo and title. A null image at any step
								// shows the failure toast and stops the chain.
								ImageManager.loadImageCallback(FrameApplication.getInstance().getApplicationContext(),
										FrameConstant.IMAGE_PROXY_URL,
										business.getQrCodeUrl(),
										R.mipmap.img_default_90x90,
										AutoUtils.getPercentWidthSize(190),
										AutoUtils.getPercentHeightSize(250),
										new ImageManager.ImageManagerCallBack() {
											@Override
											public void setBitmap(Bitmap qrbitmap) {
												// Stored in a field so the permission callback,
												// which runs later, can still reach it.
												ProWebView.this.qrbitmap = qrbitmap;
												if (qrbitmap == null) {
													DialogUtils.makeToast(activity, activity.getResources().getString(R.string.save_image_fail));
												} else {
													ImageManager.loadImageCallback(FrameApplication.getInstance().getApplicationContext(),
															FrameConstant.IMAGE_PROXY_URL,
															business.getIconUrl(),
															R.mipmap.img_default_90x90,
															AutoUtils.getPercentWidthSize(690),
															AutoUtils.getPercentHeightSize(690),
															new ImageManager.ImageManagerCallBack() {
																@Override
																public void setBitmap(Bitmap iconbitmap) {
																	ProWebView.this.iconbitmap = iconbitmap;
																	if (iconbitmap == null) {
																		DialogUtils.makeToast(activity, activity.getResources().getString(R.string.save_image_fail));
																	} else {
																		// 动态权限,存储权限
																		Acp.getInstance(activity).request(new AcpOptions.Builder()
																						.setPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
																								Manifest.permission.WRITE_EXTERNAL_STORAGE)
																						.build(),
																				new AcpListener() {
																					@Override
																					public void onGranted() {
																						// Reads both images from the fields filled by the
																						// two load callbacks above. The toast reports the
																						// boolean result of the save.
																						if (BitmapUtils.saveImage2Phone(getContext(), ProWebView.this.qrbitmap, ProWebView.this.iconbitmap, mtimebitmap, title)) {
																							DialogUtils.makeToast(activity, activity.getResources().getString(R.string.save_image_success));
																						} else {
																							DialogUtils.makeToast(activity, activity.getResources().getString(R.string.save_image_fail));
																						}
																					}

																					@Override
																					public void onDenied(List<String> permissions) {

																					}
																				});

																	}
																}
															});

												}
											}
										});

							}
						});
					} else {
						DialogUtils.makeToast(activity, activity.getResources().getString(R.string.save_image_fail));
					}
				} else {
					DialogUtils.makeToast(activity, activity.getResources().getString(R.string.save_image_fail));
				}

			}
		});

		jsSDK.getSDK().setJumpListener(new JSJumperListener() {
			@Override
			public void jumpTo(JumpOrderBean jumperBean) {
				JumpOrderBean.BusinessParametersBean business = jumperBean.getBusinessParameters();
				// Jump IDs 1001 to 1005 each open one activity, and any other ID does nothing.
				// Only 1004 passes data: the orderId from extData.
				if (business.getJumpID() == 1001) {
					JumpManager.getInstance().jumpToActivity(activity, "com.dravenix.pro.cn.activity.FranchiseeHomeActivity", new Intent());
				} else if (business.getJumpID() == 1002) {//抢单
					JumpManager.getInstance().jumpToActivity(activity, "com.dravenix.pro.cn.activity.RobOrderActivity", new Intent());
				} else if (business.getJumpID() == 1003) {//订单管理
					JumpManager.getInstance().jumpToActivity(activity, "com.dravenix.pro.cn.activity.OrderManagerActivity", new Intent());
				} else if (business.getJumpID() == 1004) {//发货页面
					Intent intent = new Intent();
					intent.putExtra("orderId", business.getExtData().getData().getOrderId());
					JumpManager.getInstance().jumpToActivity(activity, "com.dravenix.pro.cn.activity.DeliverGoodsActivity", intent);
				} else if (business.getJumpID() == 1005) {
					JumpManager.getInstance().jumpToActivity(activity, "com.dravenix.pro.cn.activity.ShareStockInitActivity", new Intent());
				}

			}
		});
		jsSDK.getSDK().setExitLoginListener(new JSExitLoginListener() {
			@Override
			public void onExit(ExitLoginBean exit) {
			}
		});

		jsSDK.getSDK().setStartUpListener(new JSSetStartUpListener() {
			@Override
			public void setStartUp(final StartUpBean bean) {
				// Start-up types 0 to 3 map to the tab keys home, boxoffice, purchase and me. Any
				// other value stores tab_home.
				if (bean == null) return;
				LogManager.d("SDKWRAP", String.valueOf(bean.getBusinessParameters().getStartUpType()));
				switch (bean.getBusinessParameters().getStartUpType()) {
					case 0:
						PrefsManager.getInstance().putString("TAB", "tab_home");
						break;
					case 1:
						PrefsManager.getInstance().putString("TAB", "tab_boxoffice");
						break;
					case 2:
						PrefsManager.getInstance().putString("TAB", "tab_purchase");
						break;
					case 3:
						PrefsManager.getInstance().putString("TAB", "tab_me");
						break;
					default:
						PrefsManager.getInstance().putString("TAB", "tab_home");
						break;
				}

			}
		});

		jsSDK.getSDK().setGetStartUpListener(new JSGetStartUpListener() {
			@Override
			public int getStartUp() {
				// Reverses setStartUp's mapping and also refreshes Constants.currentTag, which
				// goBackToRoot reads. For example, a stored "tab_purchase" returns 2, and a
				// missing or unknown key returns 0.
				Constants.currentTag = PrefsManager.getInstance().getString("TAB");
				if ("tab_home".equals(Constants.currentTag)) {
					return 0;
				} else if ("tab_boxoffice".equals(Constants.currentTag)) {
					return 1;
				} else if ("tab_purchase".equals(Constants.currentTag)) {
					return 2;
				} else if ("tab_me".equals(Constants.currentTag)) {
					return 3;
				} else {
					return 0;
				}

			}
		});

	}

	/**
	 * Hands the stored cookie and the user fields to the live SDK's pending login callback, then
	 * clears it, so one login is reported at most once. It does nothing when no callback is
	 * pending.
	 */
	public static void updateUserInfo(int userid, String userName, String userAvater) {
		if (localUnLoginListener != null) {
			localUnLoginListener.onLoginSuccess(PrefsManager.getInstance().getString("Set-Cookie"), userid, userName, userAvater);
		}
		localUnLoginListener = null;
	}

	/**
	 * Filled by the saveQrImage load chain and read when the storage permission is granted.
	 */
	Bitmap qrbitmap = null;
	Bitmap iconbitmap = null;

	/**
	 * Ignores an empty URL. Otherwise it opens the URL in a new GeneralActivity without a
	 * showNavBar extra.
	 */
	private void openWebView(String url) {
		if (TextUtils.isEmpty(url)) {
			return;
		}
		Intent intent = new Intent();
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		intent.putExtra("LOAD_URL", url);
		intent.setClass(activity, GeneralActivity.class);
		activity.startActivity(intent);
	}

	// 检查app更新
	private void requestAppUpdate() {
		// The loading dialog is dismissed in both onSucceed and onFailed. After the user taps
		// upgrade it is shown again and stays until the download receiver fires.
		DialogUtils.showLoadingDialog(activity);
		final Request<String> request = NetJSONManager.get(APIConstant.GET_APP_UPDATE);
		NetJSONManager.getInstance().add(request, new NetResponseListener<AppUpdate>() {
			@Override
			public void onSucceed(AppUpdate appUpdate) {
				DialogUtils.dismissLoadingDialog();
				if (appUpdate == null) {
					DialogUtils.makeToast(activity, "请求数据有误");
					return;
				}
				final AppUpdate.AndroidData androidData = appUpdate.getAndroidData();
				// When compareVersion returns false for the server version against the installed
				// version, or when the Android data is missing, the app is treated as up to date.
				if (androidData == null || !ConfigManager.compareVersion(androidData.getVerNum(), ConfigManager.getVersionName(activity))) {
					DialogUtils.makeToast(activity, "已经是最新版本了亲");
				}else if(androidData.isNecessary()){
					// A required update uses dialog type 1, which cannot be cancelled and has only
					// the upgrade button. An optional update below uses type 3 with a later
					// button.
					final CustomDialog customDialog = new CustomDialog(activity, 1);
					customDialog.setCanceledOnTouchOutside(false);
					customDialog.setCancelable(false);
					customDialog.show();
					customDialog.setTitleText(androidData.getTitle());
					customDialog.setLargeText(androidData.getUpdateContent());
					customDialog.setLabels("", "马上升级");
					customDialog.setBtnOKListener(new OnClickListener() {
						@Override
						public void onClick(View v) {
							customDialog.dismiss();
							DialogUtils.showLoadingDialog(activity);
							downloadApp(androidData);
						}
					});
				} else {
					final CustomDialog customDialog = new CustomDialog(activity, 3);
					customDialog.setCanceledOnTouchOutside(false);
					customDialog.show();
					customDialog.setTitleText(androidData.getTitle());
					customDialog.setLargeText(androidData.getUpdateContent());
					customDialog.setLabels("稍后升级", "马上升级");
					customDialog.setBtnCancelListener(new OnClickListener() {
						@Override
						public void onClick(View v) {
							customDialog.dismiss();
						}
					});
					customDialog.setBtnOKListener(new OnClickListener() {
						@Override
						public void onClick(View v) {
							customDialog.dismiss();
							DialogUtils.showLoadingDialog(activity);
							downloadApp(androidData);
						}
					});
				}
			}
			@Override
			public void onFailed(String url, Object tag, Exception exception, int responseCode, long networkMillis) {
				DialogUtils.dismissLoadingDialog();
				exception.printStackTrace();
				DialogUtils.makeToast(activity, "网络错误");
			}
		}, AppUpdate.class, activity.hashCode());
	}

	// 下载app
	private void downloadApp(final AppUpdate.AndroidData androidData) {
		// Download ID and manager are final so the receiver can match the completion broadcast to
		// this download and query its status.
		DownloadManager.Request request = new DownloadManager.Request(Uri.parse(androidData.getDownloadUrl()));
		request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_ONLY_COMPLETION);

		FileUtils.createPath(FileCache.MTIME_CACHE_PATH);
		// The APK is saved in a subfolder of the app's external files directory under a fixed file
		// name.
		request.setDestinationInExternalFilesDir(activity, "时光网", "MtimePro.apk");
		request.setTitle("时光网pro客户端更新");
		request.setDescription("下载完后请点击打开");
		request.setMimeType("application/vnd.android.package-archive");

		final DownloadManager dm = (DownloadManager) activity.getSystemService(Context.DOWNLOAD_SERVICE);
		final long downloadId = dm.enqueue(request);

		// Registered for every DOWNLOAD_COMPLETE broadcast. The ID check skips broadcasts for
		// other downloads, and the receiver unregisters on the first one that matches.
		receiver = new BroadcastReceiver() {
			@Override
			public void onReceive(Context context, Intent intent) {
				// "extra_download_id" is the value of DownloadManager.EXTRA_DOWNLOAD_ID. A
				// broadcast without it reads as 0.
				long id = intent.getLongExtra("extra_download_id", 0);
				if (downloadId != id)
					return;
				activity.unregisterReceiver(receiver);
				DialogUtils.dismissLoadingDialog();
				DownloadManager.Query query = new DownloadManager.Query();
				query.setFilterById(downloadId);
				Cursor cursor = dm.query(query);
				// Only a successful download leads to the install prompt. A failed one just closes
				// the dialog and the cursor.
				if(cursor.moveToFirst()) {
					int state = cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_STATUS));
					if (DownloadManager.STATUS_SUCCESSFUL == state) {
						String downloadUrl = cursor.getString(cursor.getColumnIndex(DownloadManager.COLUMN_LOCAL_FILENAME));
						// The local file is wrapped in a content URI through FileProvider. This
						// needs a provider declared with the authority packageName +
						// ".fileprovider" that covers this path.
						promptInstall(FileProvider.getUriForFile(activity,
								activity.getPackageName() + ".fileprovider", new File(downloadUrl)));
					}
				}
				cursor.close();
			}
		};
		activity.registerReceiver(receiver, new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE));
	}
	
	/**
	 * Read permission is granted on the content URI so the installer can open the file.
	 */
	private void promptInstall(Uri uri) {
		Intent promptInstall = new Intent(Intent.ACTION_VIEW).setDataAndType(uri, "application/vnd.android.package-archive");
		promptInstall.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		promptInstall.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
		activity.startActivity(promptInstall);
	}

	/**
	 * 初始化
	 */
	private void init() {
		// JavaScript must be on for the bridge. The user agent is set before any page loads, and
		// caching and storage are enabled for the pages.
		setVerticalScrollBarEnabled(false);
		setHorizontalScrollBarEnabled(false);
		WebSettings settings = getSettings();
		Utils.setWebViewUA(this);
		// 设置js可用
		settings.setJavaScriptEnabled(true);
		// 设置启用本地存储
		settings.setDatabaseEnabled(true);
		// 设置启用本地缓存
		settings.setDomStorageEnabled(true);
		// 设置缓存可用
		settings.setAppCacheEnabled(true);
		// 允许访问文件
		settings.setAllowFileAccess(true);
		// 设置缓存路径
		settings.setAppCachePath(Environment.getExternalStorageDirectory().getPath() + "/mTimePro/webviewcache/");
		// 使用默认缓存模式
		settings.setCacheMode(WebSettings.LOAD_DEFAULT);
		/// 设置其编码为utf-8
		settings.setDefaultTextEncodingName("UTF-8");
		settings.setUseWideViewPort(true);
		// With wide viewport on, the initial scale 100 shows the page at 100 percent.
		setInitialScale(100);
		// 4.4及以上版本支持 H5 调试
		if (LogManager.isDebug && android.os.Build.VERSION.SDK_INT >= 19) {
			ProWebView.setWebContentsDebuggingEnabled(true);
		}
		
		this.setWebViewClient(new WebViewClient() {
			// 截获webview的请求
			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				LogManager.d("checkmall", "shouldOverrideUrlLoading finished:" + url);
				if (Utils.isVisit(url)) {
					view.loadUrl(url);
				}
				return true;
			}
			
			@Override
			public WebResourceResponse shouldInterceptRequest  (WebView view, WebResourceRequest request) {
				if(Build.VERSION.SDK_INT >= 21){
					if (view != null && request != null && request.getUrl() != null && Utils.isVisit(request.getUrl().toString())) {
						return super.shouldInterceptRequest(view, request);
					}else{
						return null;
					}
				}
				return null;
			}
			
			public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
				if (view != null && !TextUtils.isEmpty(url) && Utils.isVisit(url)) {//只放行允许访问的地址
					return super.shouldInterceptRequest(view, url);
				}else{
					return null;
				}
		     }
			
			@Override
			public void onReceivedSslError(WebView view,
					SslErrorHandler handler, SslError error) {
				super.onReceivedSslError(view, handler, error);
			}

			@Override
			public void onPageFinished(WebView view, String url) {
				// Closes the loading dialog when the host can show dialogs. Below API 21, cookies
				// for the finished URL are also synced through JSNativeSDK.
				super.onPageFinished(view, url);
				LogManager.d("checkJump", "page finished");
				if(activity != null && activity.canShowDlg){//有dlg显示时，dismiss Dlg
					LogManager.d("checkJump", "dismiss loading");
					DialogUtils.dismissLoadingDialog();
				}
				if(android.os.Build.VERSION.SDK_INT < 21){
					if(activity != null) {
						JSNativeSDK.synCookies(activity, url);
					}
				}
			}

			// Closes the loading dialog in the same way as onPageFinished, then passes the error
			// code and URL to errorListener if one is set.
			public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
				super.onReceivedError(view, errorCode, description, failingUrl);
				LogManager.d("checkJump", "received error");
				if(activity != null && activity.canShowDlg){//有dlg显示时，dismiss Dlg
					LogManager.d("checkJump", "dismiss loading");
					DialogUtils.dismissLoadingDialog();
				}
				if(errorListener != null)
					errorListener.onError(errorCode, failingUrl);
			}
			
		});
	}

	/**
	 * Converts the picker's result into a ChooseImageResultBean and sends it to the page. It
	 * expects data to be present whenever resultCode is RESULTCODE_SELECTPIC.
	 */
	public void onActivityResult(int requestCode, int resultCode, Intent data) {

		if (resultCode == RESULTCODE_SELECTPIC) {
			if (jsSDK != null) {
				ChooseImageResultBean chooseImageResultBean = new ChooseImageResultBean();
				ChooseImageBean chooseImageBean = new ChooseImageBean();
				chooseImageBean.setUploadImage(data.getStringExtra(ProWebView.EXTRA_SELECTPIC_JSONVALE));
				chooseImageBean.setUploadStatus(data.getIntExtra(ProWebView.EXTRA_SELECTPIC_STATUS, 2));
				chooseImageResultBean.setResultChooseImage(chooseImageBean);
				jsSDK.getSDK().chooseImageComplate(chooseImageResultBean);
			}
		}
	}

    /**
     * Implemented by hosts that want to react when a page fails to load.
     */
    public interface LoadingErrorListener {
		void onError(int errorCode, String failingUrl);
	}

	// 将微信支付结果回传给H5
	public void setWechatPayToH5() {
		// Runs only when a payment response is waiting in Constants.wechatPayBaseResp. The
		// response is cleared afterwards, so it reaches the page only once.
		if (jsSDK != null && jsSDK.getSDK() != null && Constants.wechatPayBaseResp != null) {
			String errCode = Constants.wechatPayBaseResp.errCode + ",";
			String errStr = "\"" + Constants.wechatPayBaseResp.errStr + "\",";
			String type = Constants.wechatPayBaseResp.getType() + "}";
			PayCompleteBean payCompleteBean = new PayCompleteBean();
			payCompleteBean.setPayType(1);
			// The JSON is assembled by hand. For example, errCode 0, errStr "ok" and type 5 give
			// {"errCode":0,"errStr":"ok","type":5}, and a null errStr becomes "null" inside the
			// quotes.
			payCompleteBean.setPayResult("{\"errCode\":" + errCode + "\"errStr\":" + errStr + "\"type\":" + type);
			jsSDK.getSDK().payComplete(payCompleteBean);
			Constants.wechatPayBaseResp = null;
		}
	}
	
	/**
	 * Records the whole page from the top and then returns to the saved scroll offset on every
	 * path. The cached QR image is appended below the page when one exists.
	 */
	private Bitmap getCaptureBitmap(){
		scrollY = ProWebView.this.getScrollY();
		scrollTo(0, 0);
		Picture capturePicture = ProWebView.this.capturePicture();
		// Screen sizes are filled in once from the display metrics when they have not been set
		// yet.
		if(FrameConstant.SCREEN_HEIGHT == 0){
			DisplayMetrics metrics = new DisplayMetrics();
            activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
            FrameConstant.SCREEN_WIDTH = metrics.widthPixels;
            FrameConstant.SCREEN_HEIGHT = metrics.heightPixels;
		}
		// Pages more than ten screens tall are not captured. For example, on a 1920 px screen a
		// 20000 px page is over 19200, so the method returns null.
		if(FrameConstant.SCREEN_HEIGHT > 0 && capturePicture.getHeight() > FrameConstant.SCREEN_HEIGHT * 10){//页面超长，不做截图
			scrollTo(0, scrollY);
			return null;
		}
		final Bitmap bmp = Bitmap.createBitmap(capturePicture.getWidth(),  
				capturePicture.getHeight(), Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(bmp);
		capturePicture.draw(canvas);
		// 恢复滚动位置
		scrollTo(0, scrollY);
		Bitmap qrcodeBitmap = getQrcodeBitmap();
		// 本地没有二维码缓存时下载并缓存
		if(qrcodeBitmap == null){
			final ImageManager.ImageManagerCallBack imageManagerCallBack = new ImageManager.ImageManagerCallBack() {
				@Override
				public void setBitmap(Bitmap bitm) {
					if (bitm != null) {
						Utils.saveQRCodeBitmap(bitm);
					}
				}
			};
			// The timestamp query parameter makes every request URL different.
			ImageManager.loadImageCallBack("http://static.vendor.example/feature/mobile/pro/proqr.png"+"?"+System.currentTimeMillis(), FrameConstant.SCREEN_WIDTH, 200, imageManagerCallBack);
		}
		return mergeBitmap(bmp, qrcodeBitmap);
	}
	
	/**
	 * Returns null when the cached file is missing, cannot be decoded, or reading it throws.
	 */
	private Bitmap getQrcodeBitmap(){
		Bitmap qrcodeBitmap = null;
		try {
			if(new File(FileCache.CACHE_PATH_SHARE_PIC + "qrcodebitmap.png").exists()){
				qrcodeBitmap = BitmapFactory.decodeFile(FileCache.CACHE_PATH_SHARE_PIC + "qrcodebitmap.png");
			}
		}catch(Exception e){
			qrcodeBitmap = null;
		}
		return qrcodeBitmap;
	}
	
	/**
	 * Stacks the second image under the first after scaling it to the first image's width. For
	 * example, a 1080x3000 page and a 720x200 QR image give a 1080x3300 result.
	 */
	private Bitmap mergeBitmap(final Bitmap oldBitmap, final Bitmap newBitmap) {
		if(oldBitmap == null){
			return null;
		}
		if(newBitmap == null){
			return oldBitmap;
		}
		int w = oldBitmap.getWidth();
		int h = oldBitmap.getHeight();
		Bitmap newbtm = scaleBitmap(newBitmap, w);
        Bitmap bmOverlay = Bitmap.createBitmap(w, h + newbtm.getHeight(), Bitmap.Config.ARGB_8888);
		
        Canvas canvas = new Canvas(bmOverlay);
		canvas.drawBitmap(oldBitmap, 0, 0, null);
		canvas.drawBitmap(newbtm, 0, h, null);
		canvas.save(Canvas.ALL_SAVE_FLAG);
		canvas.restore();
		
		return bmOverlay;
	}
	
	private Bitmap scaleBitmap(final Bitmap oldBitmap, final int newWidth) {
		// The height is computed with integer math, multiplying before dividing. For example,
		// 720x200 scaled to width 1080 gives 1080*200/720 = 300.
		Bitmap newbmp = Bitmap.createBitmap(newWidth, newWidth * oldBitmap.getHeight()/oldBitmap.getWidth(), Bitmap.Config.ARGB_8888);
		Canvas cv = new Canvas(newbmp);  
	    Rect src = new Rect(0, 0, oldBitmap.getWidth(), oldBitmap.getHeight());  
	    // 设置目标区域 
	    Rect dst = new Rect(0, 0, newWidth, oldBitmap.getHeight() * newWidth/oldBitmap.getWidth());
	       
	    Paint paint = new Paint();
	    paint.setAntiAlias(true);               
	    // 将原图缩放绘制到目标区域
	    cv.drawBitmap(oldBitmap, src, dst, paint);
		cv.save();
		return newbmp;
	}

	private Bitmap setBitmapMaxSize(Bitmap image, double maxSize) {
		double i = getBitmapSize(image) >> 10;
        if (i > maxSize) {
            double mSize = i / maxSize;
            double width = image.getWidth();
            double height = image.getHeight();
            width = width / Math.sqrt(mSize);
            height = height / Math.sqrt(mSize);
            image = scaleImage(image, width, height);
        }
        return image;
    }

    /**
     * Picks the byte count the API level allows. API 19 and above gives the allocation size, API
     * 12 to 18 gives the byte count, and older levels give rowBytes times height. A null bitmap
     * counts as 0.
     */
    private int getBitmapSize(Bitmap bitmap) {
        if (bitmap == null) {
            return 0;
        }
        int bitmapSize = 0;
        if (Build.VERSION.SDK_INT >= 19) {
            bitmapSize = bitmap.getAllocationByteCount();
        } else if (Build.VERSION.SDK_INT >= 12) {
            bitmapSize = bitmap.getByteCount();
        } else {
            bitmapSize = bitmap.getRowBytes() * bitmap.getHeight();
        }
        return bitmapSize; //单位B 2^10 B = 1KB
    }
    
    /**
     * Scales each axis independently with a Matrix, using filtering. For example, 1000x500 to
     * 500x250 uses factors 0.5 and 0.5.
     */
    private Bitmap scaleImage(Bitmap bm, double newWidth, double newHeight) {  
        // 获得图片的宽高  
        int width = bm.getWidth();  
        int height = bm.getHeight();  
        // 计算缩放比例  
        float scaleWidth = (float) newWidth / width;
        float scaleHeight = (float) newHeight / height;
        // 取得想要缩放的matrix参数  
        Matrix matrix = new Matrix();  
        matrix.postScale(scaleWidth, scaleHeight);  
        // 得到新的图片  
        Bitmap newbm = Bitmap.createBitmap(bm, 0, 0, width, height, matrix, true);
        return newbm;  
    }

    // 网页登录状态变化时发送广播
    private void sendBroadCastNotify(boolean success) {
		// A global broadcast that other receivers can watch for login changes. It uses the
		// activity field, so setValues must have run.
		Intent intent = new Intent(HANDLE_LOGIN_STATUS_RECEIVER_ACTION);
		intent.putExtra(LOGIN_STATUS, success);
		this.activity.sendBroadcast(intent);
	}
}
