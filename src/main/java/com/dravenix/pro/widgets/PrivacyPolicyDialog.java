/*
 * Shows a policy title and HTML body in a dialog that cannot be cancelled by back or outside taps,
 * so the user must press agree or disagree. Agreeing stores the policy's version under a
 * preference key. The dialog then closes and the listener learns which button was pressed.
 */
package com.dravenix.pro.widgets;

import android.app.Activity;
import android.app.Dialog;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.TextView;

import com.dravenix.R;
import com.dravenix.pro.bean.PricacyPolicyBean;
import com.pridevik.managers.PrefsManager;

/**
 * 隐私政策对话框：同意后记下政策版本，关闭时回调是否同意
 */
public class PrivacyPolicyDialog extends Dialog implements View.OnClickListener {

    public interface OnDismissListner {
        void onDismiss(boolean isAgree);
    }

    private final PricacyPolicyBean bean;
    private final OnDismissListner listener;

    public PrivacyPolicyDialog(Activity activity, PricacyPolicyBean bean, OnDismissListner listener) {
        super(activity, R.style.CustomDialog);
        this.bean = bean;
        this.listener = listener;
        setContentView(R.layout.dialog_privacy_policy);
        setCancelable(false);
        ((TextView) findViewById(R.id.tv_privacy_title)).setText(bean.getTitle());
        TextView content = (TextView) findViewById(R.id.tv_privacy_content);
        // A null body is shown as empty text, and LinkMovementMethod makes links in the HTML
        // tappable.
        content.setText(Html.fromHtml(bean.getContent() == null ? "" : bean.getContent()));
        content.setMovementMethod(LinkMovementMethod.getInstance());
        findViewById(R.id.btn_privacy_agree).setOnClickListener(this);
        findViewById(R.id.btn_privacy_disagree).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Any click other than the agree button counts as disagreeing.
        boolean isAgree = v.getId() == R.id.btn_privacy_agree;
        if (isAgree) {
            PrefsManager.getInstance().putString("sp_privacy_policy_version", bean.getPolicyVersion());
        }
        // Dismissed before the listener runs, so the dialog is already closed when the callback
        // sees the result.
        dismiss();
        if (listener != null) {
            listener.onDismiss(isAgree);
        }
    }
}
