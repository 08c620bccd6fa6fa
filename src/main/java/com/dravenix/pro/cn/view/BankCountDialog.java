/*
 * Shows a title-less dialog for choosing between a public and a private bank account. Tapping
 * either choice reports the matching type constant and its display string to the optional
 * ISelectCountType listener. Every handled click, including the close button, then dismisses the
 * dialog.
 */
package com.dravenix.pro.cn.view;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.view.Window;

import com.dravenix.pro.R;
import com.dravenix.pro.cn.ProApplication;

public class BankCountDialog extends Dialog implements View.OnClickListener {

    public static final int PUBLIC_COUNT = 1;  //对公账号
    public static final int PRIVATE_COUNT = 2; //对私账号

    private Context context;
    private ISelectCountType listener;

    public BankCountDialog(Context context) {
        super(context);
        // Only this constructor records the context; the other two leave the field null.
        init(context);
    }

    public BankCountDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    protected BankCountDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    private void init(Context context) {
        this.context = context;
    }

    public void setListener(ISelectCountType listener) {
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before setContentView, because window features cannot be requested after
        // content is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dlg_bank_count);
        getWindow().setBackgroundDrawableResource(R.drawable.shade_color);

        findViewById(R.id.close).setOnClickListener(this);
        findViewById(R.id.pub_couunt).setOnClickListener(this);
        findViewById(R.id.pri_couunt).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.pub_couunt:
                // Without a listener the choice is discarded, but the dialog still closes.
                if (listener != null) {
                    listener.getSelectType(PUBLIC_COUNT, ProApplication.getInstance().getString(R.string.pub_count));
                }
                break;
            case R.id.pri_couunt:
                if (listener != null) {
                    listener.getSelectType(PRIVATE_COUNT, ProApplication.getInstance().getString(R.string.pri_count));
                }
                break;
        }
        dismiss();
    }

    /**
     * 返回账号的类型（对私，对公）
     */
    public interface ISelectCountType {
        /**
         * type is PUBLIC_COUNT or PRIVATE_COUNT, and desc is the matching localized label.
         */
        void getSelectType(int type, String desc);
    }
}
