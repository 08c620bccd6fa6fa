/*
 * Controls the home screen title bar: a scan button that opens the capture screen, a cart button
 * that opens a general page at the cart URL, a fading background and a cart-count badge.
 * updateCars fetches cart info and stores both the count shown by setCarsNum and the URL the cart
 * button later sends. Until one fetch succeeds, the cart button passes a null URL.
 */
package com.dravenix.pro.widgets;

import android.annotation.TargetApi;
import android.content.Intent;
import android.os.Build;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import com.dravenix.pro.R;
import com.dravenix.pro.activity.CaptureActivity;
import com.dravenix.pro.activity.GeneralActivity;
import com.pridevik.frame.BaseActivity;
import com.dravenix.pro.bean.CartInfoBean;
import com.dravenix.pro.utils.HttpUtils;
import com.dravenix.pro.utils.RequestCallback;

public class TitleOfHomeView extends BaseTitleView{
    private String cartUrl;
    private View viewAlpha;
    private View balckBackground;
    private View root;
    private BaseActivity context;
	public TitleOfHomeView(final BaseActivity context,View root,ITitleViewLActListener listener) {
		this.root = root;
        this.context = context;
        viewAlpha = root.findViewById(R.id.background);
        balckBackground = root.findViewById(R.id.black_background);
        ImageButton scan = (ImageButton) root.findViewById(R.id.scan);
        scan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent open_scan = new Intent();
                open_scan.setClass(context.getApplicationContext(), CaptureActivity.class);
                context.startActivity(open_scan);
            }
        });
        ImageButton cart = (ImageButton) root.findViewById(R.id.cart);
        cart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent open_cart = new Intent();
                open_cart.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // Reads cartUrl at click time, not at construction; a failed fetch leaves the
                // previous value in place.
                open_cart.putExtra("LOAD_URL",cartUrl);
                open_cart.setClass(context.getApplicationContext(), GeneralActivity.class);
                context.startActivity(open_cart);
            }
        });
	}


    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    @Override
	public void setAlpha(float alpha) {
		if (viewAlpha != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB){
            // Values under 0.5 snap to 0, so the background stays hidden until halfway through the
            // fade; values above 1 draw as 1 and also hide the black background. Example: 0.3
            // shows 0, 0.7 shows 0.7, and 1.2 shows 1 with the black layer invisible.
            if(alpha<0.5){
				alpha = 0;
			}
			viewAlpha.setAlpha(alpha>1?1:alpha);
            balckBackground.setVisibility(alpha>1?View.INVISIBLE:View.VISIBLE);
        }
	}

    public void updateCars(){
        // No request is sent while the title bar is GONE.
        if(View.GONE != root.getVisibility()) {
            HttpUtils.get("https://api.cart.example/GetCartInfo.api", CartInfoBean.class, new RequestCallback() {

                @Override
                public void onSuccess(Object result) {
                    CartInfoBean cartInfoBean = (CartInfoBean) result;
                    if (cartInfoBean != null) {
                        setCarsNum(cartInfoBean.getItemCount());
                        cartUrl = cartInfoBean.getCartUrl();
                    }
                }

                @Override
                public void onFail(Exception e) {
                    // A failure hides the badge by passing 0 and keeps the stored cart URL.
                    setCarsNum(0);
                }
            });
        }
    }

    public void setCarsNum(int number){
        TextView num = (TextView) root.findViewById(R.id.msg);
        // Counts of zero or less hide the badge; counts over 99 show "99+", so 150 shows "99+" and
        // 42 shows "42".
        if(number>0){
            num.setVisibility(View.VISIBLE);
            if(number>99){
                num.setText("99+");
            }else {
                num.setText(String.valueOf(number));
            }
            num.invalidate();
        }else{
            num.setVisibility(View.GONE);
        }
    }
}
