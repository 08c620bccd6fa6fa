/*
 * Singleton hub through which the live module calls a host-supplied listener for shop lists and
 * login, and which keeps two session flags. The host registers its listener with setLPListener,
 * and the live screen hands over its presenter and live status with setPresenter. A successful
 * login through onUnLogin writes the account into the LPUserAccount singleton and raises the
 * reconnect flag. destoryContext clears both flags.
 */
package com.dravenix.live_android_pro.manager;

import android.content.Context;
import android.text.TextUtils;

import com.common.lib.utils.ToastUtils;
import com.dravenix.live_android_pro.LPEventListener;
import com.dravenix.live_android_pro.logic.main.LiveContract;
import com.dravenix.live_android_pro.model.LPUserAccount;
import com.dravenix.live_android_pro.model.response.LiveInfoDescriptionModel;

public class LPEventManager {

    /**
     * Every forwarding method checks this for null, so calls made before setLPListener do nothing.
     */
    private LPEventListener mListener;

    private LiveContract.Presenter mPresenter;

    /**
     * Compared with LiveInfoDescriptionModel.LIVE_STATUS_LIVEING after login; it stays 0 until
     * setPresenter runs.
     */
    private int mLiveStatus;

    private boolean userConfirmUse4G = false;
    private boolean isNeedReconnectSocket = false;
    /**
     * volatile so the double-checked locking in getInstance does not publish a partly constructed
     * instance.
     */
    private static volatile LPEventManager instance;

    protected LPEventManager() {
    }

    /**
     * 单例（Double Check）获取单例
     */
    public static LPEventManager getInstance() {
        if (instance == null) {
            synchronized (LPEventManager.class) {
                if (instance == null) {
                    instance = new LPEventManager();
                }
            }
        }
        return instance;
    }

    public void setLPListener(LPEventListener listener) {
        mListener = listener;
    }

    /**
     * 获取正在播放或所有商品列表
     *
     * @param context
     * @param roomNum 房间号
     */
    public void onShopListAll(Context context, String roomNum) {
        if (mListener != null && context != null) {
            mListener.onShopListAll(context, roomNum);
        }
    }

    /**
     * 单个商品介绍
     *
     * @param context
     * @param roomNum 房间号
     */
    public void onShopListSingle(Context context, String roomNum) {
        if (mListener != null && context != null) {
            mListener.onShopListSingle(context, roomNum);
        }
    }

    /**
     * 设置对P层的引用
     */
    public void setPresenter(LiveContract.Presenter presenter, int lsliveStatus) {
        this.mPresenter = presenter;
        this.mLiveStatus = lsliveStatus;
    }

    public void onUnLogin(final Context context, final LPEventListener.LPResUnLoginListener listener) {
        if (mListener != null && context != null) {
            // The caller's listener is wrapped so that this manager updates account state first
            // and then passes the result on.
            mListener.onUnLogin(context, new LPEventListener.LPResUnLoginListener() {

                @Override
                public void onLoginSuccess(String cookies, int userId, String uname, String userface) {
                    setNeedReconnectSocket(true); //标记为 登录墙回来需处理逻辑状态
                    // Account fields are stored before the caller's callback runs, so that
                    // callback can already read them from LPUserAccount.
                    LPUserAccount.getInstance().setCookies(cookies);
                    LPUserAccount.getInstance().setUserId(userId);
                    LPUserAccount.getInstance().setUserName(uname);
                    LPUserAccount.getInstance().setUserAvatar(userface);

                    if (mLiveStatus == LiveInfoDescriptionModel.LIVE_STATUS_LIVEING) {  // 直播进行中
                        // getUserName also maps null to an empty string, so a missing name during
                        // a live broadcast is replaced by a fixed default; the callback below
                        // still receives the original uname.
                        if (TextUtils.isEmpty(LPUserAccount.getInstance().getUserName())) {
                            LPUserAccount.getInstance().setUserName("时光网友");
                        }
                    }

                    if (listener != null) {
                        listener.onLoginSuccess(cookies, userId, uname, userface);
                    }
                }

                @Override
                public void onLoginFail(String msg) {
                    // The failure message is toasted here, so the user sees it even when no
                    // listener was passed.
                    ToastUtils.showShortToast(context, msg);
                    if (listener != null) {
                        listener.onLoginFail(msg);
                    }
                }
            });
        }
    }

    public boolean isUserConfirmUse4G() {
        return userConfirmUse4G;
    }

    public void setUserConfirmUse4G(boolean userConfirmUse4G) {
        this.userConfirmUse4G = userConfirmUse4G;
    }

    public boolean isNeedReconnectSocket() {
        return isNeedReconnectSocket;
    }

    public void setNeedReconnectSocket(boolean needReconnectSocket) {
        isNeedReconnectSocket = needReconnectSocket;
    }

    /**
     * Clears only the two flags; the listener, presenter and live status stay until they are
     * replaced.
     */
    public void destoryContext() {
        userConfirmUse4G = false;
        isNeedReconnectSocket = false;
    }

}
