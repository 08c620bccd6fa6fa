/*
 * Shows a trade-type filter dialog and reports the choice to a listener. onCreate wires the close
 * button and the three choice views to onClick. onClick passes ALL, INCOME or EXPENDITURE to
 * IChoiceTradeType and then dismisses the dialog in every case.
 */
package com.dravenix.pro.cn.view;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.view.Window;

import com.dravenix.pro.R;

/**
 * 收支筛选弹窗
 */

public class IncomeExpenditureFilterDialog extends Dialog implements View.OnClickListener {

    /**
     * Codes handed to getChoiceTradeType. CLOSE is defined, but onClick never passes it, because
     * the close view dismisses without a callback.
     */
    public static final int ALL         = 1;
    public static final int INCOME      = 2;
    public static final int EXPENDITURE = 3;
    public static final int CLOSE       = 4;

    private Context  context;
    private IChoiceTradeType listener;


    /**
     * Only this constructor records the context through init.
     */
    public IncomeExpenditureFilterDialog(Context context) {
        super(context);
        init(context);
    }

    public IncomeExpenditureFilterDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    protected IncomeExpenditureFilterDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    private void init(Context context) {
        this.context = context;
    }

    /**
     * Must be called before the user taps a choice, because onClick calls the listener without a
     * null check.
     */
    public void setListener(IChoiceTradeType listener) {
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before setContentView, since Android accepts window features only before
        // content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dlg_income_filter);

        getWindow().setBackgroundDrawableResource(R.drawable.shade_color);

        findViewById(R.id.close).setOnClickListener(this);
        findViewById(R.id.tv_all).setOnClickListener(this);
        findViewById(R.id.tv_income).setOnClickListener(this);
        findViewById(R.id.tv_expenditure).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.close:
                break;
            case R.id.tv_all:
                listener.getChoiceTradeType(ALL);
                break;
            case R.id.tv_income:
                listener.getChoiceTradeType(INCOME);
                break;
            case R.id.tv_expenditure:
                listener.getChoiceTradeType(EXPENDITURE);
                break;


        }
        dismiss();
    }


    public interface IChoiceTradeType {
        void getChoiceTradeType(int type);
    }


}
