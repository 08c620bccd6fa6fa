/*
 * Hosts the main screen: a sliding left menu (MenuFragment) behind a content area that starts on
 * TabHomeFragment, plus the start-up prompts and the in-app update flow. onInitView sets up the
 * window and sliding menu, commits both fragments, then shows the first-run push prompt and the
 * guide tip. onRequestData fetches update info, and each outcome that does not lead to a download
 * ends in showPrivacyPolicy. A chosen update is downloaded through DownloadManager. A broadcast
 * receiver then checks the download's status and signature before opening the installer. The back
 * key, reloadView and onNewIntent act on whichever fragment or tab is current, using the tag in
 * Constants.currentTag.
 */
package com.dravenix.pro.cn.activity;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.FileProvider;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import cn.jpush.android.api.JPushInterface;

import com.library.slidingmenu.SlidingMenu;
import com.dravenix.pro.R;
import com.dravenix.pro.activity.SlidingFragmentActivity;
import com.dravenix.pro.api.APIConstant;
import com.dravenix.pro.bean.AppUpdate;
import com.dravenix.pro.cn.fragment.DataAnalysisFragment;
import com.dravenix.pro.cn.fragment.MenuFragment;
import com.dravenix.pro.cn.fragment.MyFragment;
import com.dravenix.pro.cn.fragment.TabBoxOfficeFragment;
import com.dravenix.pro.cn.fragment.TabHomeFragment;
import com.dravenix.pro.cn.fragment.TabPurchaseFragment;
import com.dravenix.pro.constant.Constants;
import com.dravenix.pro.utils.DialogUtils;
import com.dravenix.pro.widgets.CustomDialog;
import com.dravenix.pro.widgets.PrivacyPolicyDialog;
import com.pridevik.frame.FrameApplication;
import com.pridevik.managers.CacheManager;
import com.pridevik.managers.ConfigManager;
import com.pridevik.managers.FileCache;
import com.pridevik.managers.PrefsManager;
import com.pridevik.nohttpjson.NetJSONManager;
import com.pridevik.nohttpjson.NetResponseListener;
import com.pridevik.utils.FileUtils;
import com.pridevik.utils.ScreenUtils;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;
import com.yolanda.nohttp.rest.Request;

import java.io.File;
import java.util.Arrays;

/**
 * 功能描述：SlidingMenu代理Activity
 */

public class SlidingMenuActivity extends SlidingFragmentActivity {
    private final static String FRAGMENT_MENU = "fragment_menu";
    private final static String FRAGMENT_CONTENT = "fragment_content";
    /**
     * Set in initFragment. reloadView and onNewIntent check it for null before use.
     */
    private MenuFragment menuFragment;
    /**
     * Holds the receiver from the latest downloadApp call, so onDestroy can unregister it.
     */
    private BroadcastReceiver receiver;


    public MenuFragment getMenuFragment() {
        return menuFragment;
    }

    private void layoutHideNavigation() {
        // 若果当前有Navigation,设置布局延伸到导航栏下方
        if (ScreenUtils.checkDeviceHasNavigationBar(this)&&Build.VERSION.SDK_INT>Build.VERSION_CODES.KITKAT) {
            // Runs only on devices with a navigation bar and API level above KitKat. Together with
            // FLAG_TRANSLUCENT_NAVIGATION, it lets the content lay out under that bar.
            View decorView = getWindow().getDecorView();
            decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION);
        }
    }

    @Override
    protected void onInitVariable() {

    }

    @Override
    protected void onInitView(Bundle savedInstanceState) {
        super.onInitView(savedInstanceState);

        // Android requires requestWindowFeature before setContentView. Called after it, the
        // platform throws AndroidRuntimeException.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.frame_content);
        //导航栏半透明
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        // 从frame_menu.xml加载菜单视图
        setBehindContentView(R.layout.frame_menu);
        // SlidingMenu对象
        SlidingMenu sm = getSlidingMenu();
        // 设置全屏滑动触发
        sm.setTouchModeAbove(SlidingMenu.TOUCHMODE_FULLSCREEN);
        // 设置滑动时菜单的模式,LEFT为左滑出菜单,RIGHT为右滑出菜单,LEFT_RIGHT为左右都可以滑出菜单
        sm.setMode(SlidingMenu.LEFT);
        // 设置阴影图片的宽度
        sm.setShadowWidthRes(R.dimen.shadow_width);
        // 设置SlidingMenu菜单的宽度
        sm.setBehindOffsetRes(R.dimen.sliding_offset);
        // 设置渐入渐出效果的值
        sm.setFadeDegree(0.35f);
        //检测显示状态栏
        layoutHideNavigation();
        // 加载滑动菜单与页面布局
        initFragment();
        //JPush开关
        switchJGPush();
        //关注弹出提示框
        showGuideSettingsTips();
    }

    //APP版本更新接口
    @Override
    protected void onRequestData() {
        // The update check runs at start-up, and the privacy policy prompt waits for its outcome.
        requestAppUpdate();
    }

    //app更新
    private void requestAppUpdate() {
        // Both callbacks below dismiss this loading dialog.
        DialogUtils.showLoadingDialog(this);
        Request<String> request = NetJSONManager.get(APIConstant.GET_APP_UPDATE);
        NetJSONManager.getInstance().add(request, new NetResponseListener<AppUpdate>() {
            @Override
            public void onSucceed(AppUpdate appUpdate) {
                DialogUtils.dismissLoadingDialog();
                // A null reply shows the empty layout, but start-up still goes on to the privacy
                // policy.
                if (appUpdate == null) {
                    DialogUtils.showLoadingDataEmptyLayout(SlidingMenuActivity.this, R.id.loading_data_empty_layout, true);
                    showPrivacyPolicy();
                    return;
                }
                final AppUpdate.AndroidData androidData = appUpdate.getAndroidData();
                // Treats a missing androidData, or compareVersion returning false for the server
                // version against the installed version name, as "no update".
                if (androidData == null || !ConfigManager.compareVersion(androidData.getVerNum(),
                        ConfigManager.getVersionName(SlidingMenuActivity.this))) {
                    showPrivacyPolicy();
                    return;
                }
                //有新版本, 检测是否需要强制升级
                if (androidData.isNecessary()) {
                    //强制升级, 看不到取消按钮
                    final CustomDialog customDialog = new CustomDialog(SlidingMenuActivity.this, 1);
                    // The forced dialog can't be closed by an outside touch or the back key. Its
                    // cancel label is empty, so OK, which starts the download, is the only way
                    // out.
                    customDialog.setCanceledOnTouchOutside(false);
                    customDialog.setCancelable(false);
                    customDialog.show();
                    customDialog.setTitleText(androidData.getTitle());
                    customDialog.setLargeText(androidData.getUpdateContent());
                    customDialog.setLabels("", getString(R.string.upgrade_immediately));
                    customDialog.setBtnOKListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            customDialog.dismiss();
                            DialogUtils.showLoadingDialog(SlidingMenuActivity.this);
                            downloadApp(androidData);
                        }
                    });
                } else {
                    // The cache key app_update_dialog_show marks that the user chose to upgrade
                    // later. While it is present, the optional dialog is skipped.
                    final CacheManager cache = CacheManager.getInstance(SlidingMenuActivity.this);
                    //非强制升级, 内置24小时
                    if (cache.getAsString("app_update_dialog_show") == null) {
                        //暂不升级, 显示24小时
                        final CustomDialog customDialog = new CustomDialog(SlidingMenuActivity.this, 3);
                        customDialog.setCanceledOnTouchOutside(false);
                        customDialog.show();
                        customDialog.setTitleText(androidData.getTitle());
                        customDialog.setLargeText(androidData.getUpdateContent());
                        customDialog.setLabels(getString(R.string.later_upgrade), getString(R.string.upgrade_immediately));
                        customDialog.setBtnCancelListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Saves the marker for 24 * 60 * 60 = 86400 units, the 24 hours
                                // named above. Until it expires, getAsString is non-null and only
                                // the privacy policy shows.
                                cache.put("app_update_dialog_show", "true", 24 * 60 * 60);
                                customDialog.dismiss();
                                showPrivacyPolicy();
                            }
                        });
                        customDialog.setBtnOKListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Choosing to upgrade clears the marker, so if the install does
                                // not happen, the prompt returns on the next start.
                                cache.remove("app_update_dialog_show");
                                customDialog.dismiss();
                                DialogUtils.showLoadingDialog(SlidingMenuActivity.this);
                                downloadApp(androidData);
                            }
                        });
                    } else {
                        //已经显示过, 不弹窗了
                        showPrivacyPolicy();
                    }
                }
            }

            @Override
            public void onFailed(String url, Object tag, Exception exception, int responseCode, long networkMillis) {
                DialogUtils.dismissLoadingDialog();
                // A failed check is not retried. The app simply goes on to the privacy policy.
                exception.printStackTrace();
                showPrivacyPolicy();
            }
        }, AppUpdate.class, hashCode());
    }

    private void downloadApp(AppUpdate.AndroidData androidData) {
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(androidData.getDownloadUrl()));
        // The system notification appears only when the download has finished.
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_ONLY_COMPLETION);

        //创建临时文件夹
        FileUtils.createPath(FileCache.MTIME_CACHE_PATH);
        // Saves under the app's external files directory, in the subfolder named by
        // R.string.mtime_network, with a fixed file name.
        request.setDestinationInExternalFilesDir(this, getString(R.string.mtime_network), "MtimePro.apk");
        request.setTitle(getString(R.string.app_name));
        request.setDescription("");

        request.setMimeType("application/vnd.android.package-archive");

        final DownloadManager dm = (DownloadManager) getSystemService(Context.DOWNLOAD_SERVICE);
        // The id returned here is the only way the receiver tells this download from others.
        final long downloadId = dm.enqueue(request);

        receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // ACTION_DOWNLOAD_COMPLETE is broadcast for every app's finished download, so
                // completions with any other id are ignored.
                long completedId = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, 0);
                if (downloadId != completedId) {
                    return;
                }

                DownloadManager.Query query = new DownloadManager.Query();
                query.setFilterById(downloadId);
                // Queries just this download's row. The cursor is closed after the status check,
                // whether or not a row was found.
                Cursor cursor = dm.query(query);

                // The loading dialog is dismissed when the download reports
                // STATUS_SUCCESSFUL or STATUS_FAILED.
                if (cursor.moveToFirst()) {
                    int status = cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_STATUS));
                    if (DownloadManager.STATUS_SUCCESSFUL == status) {
                        DialogUtils.dismissLoadingDialog();

                        String downloadPath = cursor.getString(cursor.getColumnIndex(DownloadManager.COLUMN_LOCAL_FILENAME));
                        // Offers the install only when the APK's signatures equal the installed
                        // app's. Otherwise the loading dialog is gone and nothing else happens.
                        if (hasSameSignature(downloadPath)) {
                            promptInstall(FileProvider.getUriForFile(SlidingMenuActivity.this,
                                    getPackageName() + ".fileprovider", new File(downloadPath)));
                        }
                    } else if (DownloadManager.STATUS_FAILED == status) {
                        DialogUtils.dismissLoadingDialog();
                    }
                }
                cursor.close();
            }
        };

        // Registered after enqueue and kept until onDestroy. It catches the completion only while
        // this activity is still alive.
        registerReceiver(receiver, new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE));
    }

    private boolean hasSameSignature(String apkPath) {
        // An empty or missing local path counts as "not the same app".
        if (TextUtils.isEmpty(apkPath)) {
            return false;
        }
        PackageManager pm = getPackageManager();
        PackageInfo archiveInfo = pm.getPackageArchiveInfo(apkPath, PackageManager.GET_SIGNATURES);
        // An archive that can't be parsed, or that has no signatures, is never offered for
        // install.
        if (archiveInfo == null || archiveInfo.signatures == null || archiveInfo.signatures.length == 0) {
            return false;
        }
        try {
            PackageInfo installedInfo = pm.getPackageInfo(getPackageName(), PackageManager.GET_SIGNATURES);
            // Arrays.equals compares element by element in order, so the signature sets must match
            // in both content and order.
            return Arrays.equals(archiveInfo.signatures, installedInfo.signatures);
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    private void promptInstall(Uri uri) {
        Intent install = new Intent(Intent.ACTION_VIEW)
                .setDataAndType(uri, "application/vnd.android.package-archive");
        // NEW_TASK lets the installer start as its own task. The read grant lets it open the
        // content Uri.
        install.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        install.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        startActivity(install);
    }

    @Override
    protected void onLoadData() {

    }

    /**
     * 登入,登出,关注身份刷新主题界面
     */
    @Override
    protected void reloadView() {
        // After login, logout or a follow change, the menu updates its user info. Only MyFragment
        // or TabPurchaseFragment in the content area is then reloaded, and other tabs stay as they
        // are.
        if (menuFragment != null) {
            menuFragment.updateUserInfo();
        }

        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.content);

        if (fragment instanceof MyFragment) {
            ((MyFragment) fragment).reloadView();
        } else if (fragment instanceof TabPurchaseFragment) {
            ((TabPurchaseFragment) fragment).reloadView();
        }

    }

    @Override
    protected void onUnLoadData() {
    }

    /**
     * 构建侧滑控制器
     */
    private void initFragment() {
        // Fills the menu and content containers in one transaction, replacing whatever fragments
        // they held.
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        // 创建滑动菜单
        menuFragment = new MenuFragment();
        // Gives the menu this activity before the transaction commits.
        menuFragment.setContext(this);
        ft.replace(R.id.menu, menuFragment, FRAGMENT_MENU);
        ft.replace(R.id.content, new TabHomeFragment(), FRAGMENT_CONTENT);
        ft.commit();
    }

    /**
     * 返回键处理: 侧滑已打开或处于首页时弹出退出确认
     */
    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Constants.currentTag names the tab on show. On the home tab, or with the menu open,
            // back goes straight to the exit dialog.
            if (!this.getSlidingMenu().isMenuShowing() && !"tab_home".equals(Constants.currentTag)) {
                if ("tab_analysis".equals(Constants.currentTag)) {
                    //数据分析tab
                    Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.content);
                    //是开启状态,关闭窗口
                    if (fragment instanceof DataAnalysisFragment && ((DataAnalysisFragment) fragment).isDrawerOpen()) {
                        ((DataAnalysisFragment) fragment).closeFilterView();
                        // Returns false after closing the filter drawer. The next back press then
                        // opens the menu, and the press after that asks to exit.
                        return false;
                    }
                }
                if ("tab_boxoffice".equals(Constants.currentTag)) {
                    //票房tab
                    Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.content);
                    //是开启状态,关闭窗口
                    if (fragment instanceof TabBoxOfficeFragment && ((TabBoxOfficeFragment) fragment).isBoxPopupWindowShowing()) {
                        ((TabBoxOfficeFragment) fragment).boxPopupWIndowDismiss();
                        // As with the drawer, this press only closes the box-office popup.
                        return false;
                    }
                }
                //如果未开启侧滑,返回开启
                this.getSlidingMenu().showMenu(true);
                // With the menu now showing, the next back press reaches exitApp.
                return false;
            }
            exitApp();
            return true;
        }
        return super.onKeyUp(keyCode, event);
    }

    /**
     * 退出
     */
    private void exitApp() {
        // Yes ends the whole app through FrameApplication.exitApp, while No only closes the
        // dialog.
        final CustomDialog exitDialog = new CustomDialog(this, 3);
        exitDialog.setBtnOKListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                exitDialog.dismiss();
                FrameApplication.exitApp();
            }
        });
        exitDialog.setBtnCancelListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                exitDialog.dismiss();
            }
        });
        exitDialog.show();
        // Labels and text are set after show(), the same order every dialog in this activity uses.
        exitDialog.setLabels(getResources().getString(R.string.button_no), getResources().getColor(R.color.color_4e5e73),
                getResources().getString(R.string.button_yes), getResources().getColor(R.color.color_ff5a36));
        exitDialog.setLargeText(getResources().getString(R.string.exit_app));
    }

    //接收新的跳转意图,切换到指定tab
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (intent != null) {
            // The tag is passed on even when the TAB extra is missing and getStringExtra returns
            // null.
            String tabTag = intent.getStringExtra("TAB");
            if (menuFragment != null) {
                menuFragment.setCurrentTab(tabTag);
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A receiver exists only if a download was started, so the check avoids unregistering one
        // that was never registered.
        if (receiver != null) {
            unregisterReceiver(receiver);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Hands every activity result to the Tencent SDK. The listener ignores all three outcomes.
        Tencent.onActivityResultData(requestCode, resultCode, data, new IUiListener() {
            @Override
            public void onComplete(Object o) {
            }

            @Override
            public void onError(UiError uiError) {
            }

            @Override
            public void onCancel() {
            }
        });
    }


    private void switchJGPush() {
        // getBooleanDefaultTrue reads true while the key has never been written. The flag is saved
        // as false before the dialog appears, so the prompt shows only once, however it is closed.
        boolean isFirstRun = PrefsManager.getInstance().getBooleanDefaultTrue("isFirstRun");
        if (isFirstRun) {
            PrefsManager.getInstance().putBoolean("isFirstRun", false);
            final CustomDialog customDialog = new CustomDialog(this, 3);
            customDialog.show();
            customDialog.setBtnOKListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    customDialog.dismiss();
                }
            });
            customDialog.setBtnCancelListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Only Cancel stops JPush. OK closes the dialog and leaves push as it was.
                    JPushInterface.stopPush(getApplicationContext());
                    customDialog.dismiss();
                }
            });
            customDialog.setSplieLineVisibility(View.VISIBLE);
            customDialog.setTitleText("是否接收新消息通知");
            customDialog.setLargeText("是否接收新消息通知,如果不接收，加盟店可能会错过抢单");
            customDialog.setLabels("取消", ContextCompat.getColor(this, R.color.color_1587cd), "接收", ContextCompat.getColor(this, R.color.color_1587cd));
        }
    }

    private void showGuideSettingsTips() {
        // The tip shows only while this flag is true. It is cleared at once, so it appears one
        // time.
        boolean isFirst = PrefsManager.getInstance().getBoolean("is_first_select_guide");
        if (isFirst) {
            PrefsManager.getInstance().putBoolean("is_first_select_guide", false);
            final CustomDialog customDialog = new CustomDialog(this, 1);
            customDialog.show();
            customDialog.setBtnOKListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    customDialog.dismiss();
                }
            });
            customDialog.setSplieLineVisibility(View.VISIBLE);
            // A non-empty selectGuideName gives the success text with that name filled in.
            // Otherwise the timeout text shows and the TAB preference is set to tab_home.
            if ((!TextUtils.isEmpty(Constants.selectGuideName))) {
                customDialog.setTitleText(getString(R.string.settings_success));
                customDialog.setLargeText(String.format(getString(R.string.guide_info), Constants.selectGuideName));
            } else {
                customDialog.setTitleText(getString(R.string.settings_time_out));
                customDialog.setLargeText(getString(R.string.guide_info_settings_time_out));
                PrefsManager.getInstance().putString("TAB", "tab_home");
            }
            // The OK button's text and colour are replaced after the dialog is shown.
            customDialog.getBtnOK().setText(R.string.notice_i_know);
            customDialog.getBtnOK().setTextColor(ContextCompat.getColor(this, R.color.color_1587cd));
        }
    }

    private void showPrivacyPolicy() {
        // Nothing is shown until a policy bean has been loaded into Constants.
        if (Constants.privacyPolicyBean == null) {
            return;
        }
        String sqVersion = PrefsManager.getInstance().getString("sp_privacy_policy_version");
        // Shows the dialog when no version is stored or the stored one differs from the current
        // policy version. The dismiss callback ignores reLoad, and nothing here writes the stored
        // version.
        if (TextUtils.isEmpty(sqVersion) || !sqVersion.equals(Constants.privacyPolicyBean.getPolicyVersion())) {
            new PrivacyPolicyDialog(this, Constants.privacyPolicyBean, new PrivacyPolicyDialog.OnDismissListner() {
                @Override
                public void onDismiss(boolean reLoad) {
                }
            }).show();
        }
    }
}
