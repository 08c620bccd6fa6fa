/*
 * Bottom input dialog for sending short text. bindView caps input length, asks for the soft
 * keyboard and enables the send button only while the box holds text. A send click passes four
 * checks in order: network reachable, user logged in, trimmed text not empty, and more than 5
 * seconds since the last send. Only then is the trimmed text handed to the listener, the box
 * cleared and the dialog dismissed; otherwise it returns early after a toast or, for login, a call
 * to LPEventManager.onUnLogin.
 */
package com.dravenix.live_android_pro.base.views;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import com.common.lib.utils.ToastUtils;
import com.github.pwittchen.reactivenetwork.library.ConnectivityStatus;
import com.github.pwittchen.reactivenetwork.library.ReactiveNetwork;
import com.dravenix.live_android_pro.R;
import com.dravenix.live_android_pro.manager.LPEventManager;
import com.dravenix.live_android_pro.model.LPUserAccount;

public class LPEditTextDialog extends LPBaseBottomDialog implements View.OnClickListener {

    private EditText mContentEdit;
    private TextView mSendButton;

    private OnInputPanelSendClickListener mOnInputPanelSendClickListener;

    private ConnectivityStatus mCurrentNetworkStatus = null;

    @Override
    public int getLayoutRes() {
        return R.layout.lp_dialog_comment_bottom_inputpanel;
    }

    public void setOnInputPanelSendClickListener(OnInputPanelSendClickListener onInputPanelSendClickListener) {
        mOnInputPanelSendClickListener = onInputPanelSendClickListener;
    }

    @Override
    public float getDimAmount() {
        return 0.4f;
    }

    @Override
    public void bindView(View view) {
        mContentEdit = (EditText) view.findViewById(R.id.livesdk_intputpanel_edit);
        // maxLength is read here, so setMaxLength only takes effect if called before the view is
        // bound; the default cap is 20 characters.
        mContentEdit.setFilters(new InputFilter[]{
                new InputFilter.LengthFilter(maxLength)});
        mSendButton = (TextView) view.findViewById(R.id.livesdk_intputpanel_btn_send);
        mSendButton.setOnClickListener(this);

        // Posted so the keyboard request runs on a later UI-thread pass, after bindView returns.
        mContentEdit.post(new Runnable() {
            @Override
            public void run() {
                ((InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE))
                        .showSoftInput(mContentEdit, 0);
            }
        });

        mContentEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                //有内容的时候再响应发送评论的事件
                mSendButton.setEnabled(!s.toString().isEmpty());
                // Enabled state follows the raw text, so a spaces-only entry enables the button
                // and onClick then rejects it with the trim check; the color changes only while
                // attached to an activity.
                if (getActivity() != null) {
                    if (mSendButton.isEnabled()) {
                        mSendButton.setTextColor(getActivity().getResources().getColor(R.color.orange));
                    } else {
                        mSendButton.setTextColor(getActivity().getResources().getColor(R.color.lp_inputpanel_stroke_color));
                    }
                }
            }
        });
    }

    public void clearText() {
        if (mContentEdit != null) {
            mContentEdit.getText().clear();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onClick(View v) {
        if (v.equals(mSendButton)) {

            // Status is read fresh on every click; UNKNOWN counts as offline, so an undetermined
            // state also blocks sending.
            mCurrentNetworkStatus = new ReactiveNetwork().getConnectivityStatus(getActivity(), false);
            // 无网络
            if (mCurrentNetworkStatus == ConnectivityStatus.UNKNOWN || mCurrentNetworkStatus == ConnectivityStatus.OFFLINE
                    || mCurrentNetworkStatus == ConnectivityStatus.WIFI_CONNECTED_HAS_NO_INTERNET) {
                ToastUtils.showShortToast(getActivity(), R.string.live_send_message_net_error);
                return;
            }
            // Login is checked after the network, so an offline user sees the network toast, not
            // the login call.
            if (!LPUserAccount.getInstance().isLogin()) {
                LPEventManager.getInstance().onUnLogin(getActivity(), null);
                return;
            }

            if (TextUtils.isEmpty(mContentEdit.getText().toString().trim())) {
                ToastUtils.showShortToast(getActivity(), R.string.lp_live_input_empty_hint);
                return;
            }

            // 限制发送消息的间隔
            if ((System.currentTimeMillis() - lastSendTime) > 5000L) {
                // Reached only when more than 5000 ms have passed since the last successful send:
                // after a send at 0 ms, a click at 3000 ms shows the interval tip, while one at
                // 6000 ms goes through.
                if (null != mOnInputPanelSendClickListener) {
                    mOnInputPanelSendClickListener.handleContent(mContentEdit.getText().toString().trim());
                    mContentEdit.setText("");
                }
                clearText();

                dismiss();

                // Stamped only after a send goes through, so rejected clicks do not push back the
                // next allowed time.
                lastSendTime = System.currentTimeMillis();
            } else {
                ToastUtils.showShortToast(getActivity(), R.string.live_send_message_interval_tip);
            }
        }
    }

    /**
     * Starts at 0, so the first send on each dialog instance always passes the interval check.
     */
    private long lastSendTime = 0;
    private int maxLength = 20;

    public void setMaxLength(int maxLength) {
        this.maxLength = maxLength;
    }

    public interface OnInputPanelSendClickListener {
        /**
         * Receives the trimmed text, which the checks guarantee is not empty.
         */
        void handleContent(String content);
    }
}
