/*
 * General dialog built from the dialog_common layout, where the type passed to the constructor
 * decides which buttons appear. Button listeners are stored in fields and attached in onCreate, so
 * they can be set before or after the dialog is created. The label, text and visibility setters
 * act only on views that exist, so calls made before onCreate are dropped. setCancleVisible and
 * getText have no null check and will throw before onCreate.
 */
package com.dravenix.pro.widgets;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.dravenix.R;

public class CustomDialog extends Dialog {
	/**
	 * TYPE_OK hides Cancel, TYPE_CANCEL hides OK, TYPE_OK_CANCEL shows both, and TYPE_NONE hides
	 * the whole button row.
	 */
	public static final int TYPE_OK = 1;
	public static final int TYPE_CANCEL = 2;
	public static final int TYPE_OK_CANCEL = 3;
	public static final int TYPE_NONE = 4;
	
	private View spliteBelowTitleView;

	private int dlgType = TYPE_OK;

	private Button btnOK = null;
	private Button btnCancel = null;
	private View btnView = null;
	
	private TextView titleText = null;
	private TextView largeText = null;
	private TextView smallText = null;

	private View.OnClickListener okListener = null;
	private View.OnClickListener cancelListener= null;
	

	public CustomDialog(Context context, int dlgType) {
		super(context);
		this.dlgType = dlgType;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.dialog_common);
		Window window = getWindow();
		window.setBackgroundDrawableResource(R.drawable.shade_color);
		spliteBelowTitleView = (View)findViewById(R.id.splite_below_title);
		
		btnCancel = (Button) findViewById(R.id.btn_cancel);
		btnOK = (Button) findViewById(R.id.btn_ok);
		btnView = findViewById(R.id.btn_view);
		
		titleText = (TextView)findViewById(R.id.dlg_title);
		largeText= (TextView)findViewById(R.id.dlg_text);
		smallText = (TextView)findViewById(R.id.dlg_small_text);
		
		// A type outside the four constants matches no case, so the buttons keep the visibility
		// set in the layout.
		switch (dlgType) {
		case TYPE_OK:
			btnCancel.setVisibility(View.GONE);
			break;
		case TYPE_CANCEL:
			btnOK.setVisibility(View.GONE);
			break;
		case TYPE_OK_CANCEL:
			btnCancel.setVisibility(View.VISIBLE);
			btnOK.setVisibility(View.VISIBLE);
			break;
		case TYPE_NONE:
			btnView.setVisibility(View.GONE);
			break;
		}
		
		// Attaches listeners that were set before the views existed.
		if(null != okListener){
			btnOK.setOnClickListener(okListener);
		}
		if(null != cancelListener){
			btnCancel.setOnClickListener(cancelListener);
		}
	}
	
	public void setSplieLineVisibility(int visibility) {
		if(null != spliteBelowTitleView){
			spliteBelowTitleView.setVisibility(visibility);
		}
	}

	/**
	 * The listener is stored as well, so a call made before onCreate still takes effect once the
	 * button is created.
	 */
	public void setBtnOKListener(View.OnClickListener listener){
		this.okListener = listener;
		if(btnOK != null){
			btnOK.setOnClickListener(listener);
		}
	}
	public void setBtnCancelListener(View.OnClickListener listener){
		this.cancelListener = listener;
		if(btnCancel != null){
			btnCancel.setOnClickListener(listener);
		}
	}
	
	/**
	 * The color arguments are color values passed to setTextColor, not resource ids.
	 */
	public void setLabels(String cancel,int cancolor, String ok,int okcolor) {
		if(btnCancel != null){
			btnCancel.setText(cancel);
			btnCancel.setTextColor(cancolor);
		}
		if(btnOK != null){
			btnOK.setText(ok);
			btnOK.setTextColor(okcolor);
		}
	}
	
	public void setLabels(String cancel,String ok) {
		if(btnOK != null){
			btnOK.setText(ok);
		}
		if(btnCancel != null){
			btnCancel.setText(cancel);
		}
	}
	
	/**
	 * A null title is ignored and leaves the view unchanged. Otherwise the view is made visible
	 * before its text is set, and the two text setters below follow the same rule.
	 */
	public void setTitleText(String title) {
		if(titleText != null && title != null){
			titleText.setVisibility(View.VISIBLE);
			titleText.setText(title);
		}
	}
	
	public void setLargeText(String text) {
		if(largeText != null && text != null){
			largeText.setVisibility(View.VISIBLE);
			largeText.setText(text);
		}
	}

	public void setSmallText(String text) {
		if(smallText != null && text != null){
			smallText.setVisibility(View.VISIBLE);
			smallText.setText(text);
		}
	}

	public TextView getTextView() {
		return largeText;
	}

	/**
	 * Works only after onCreate, because largeText is null until then.
	 */
	public String getText() {
		return largeText.getText().toString();
	}

	public TextView getTitleText() {
		return titleText;
	}
	
	public TextView getLargeText() {
		return largeText;
	}
	
	public TextView getSmallText() {
		return smallText;
	}
	
	public Button getBtnCancel() {
		return btnCancel;
	}
	
	public Button getBtnOK() {
		return btnOK;
	}
	
	/**
	 * Works only after onCreate, because btnCancel is null until then.
	 */
	public void setCancleVisible(int visiblity){
		btnCancel.setVisibility(visiblity);
	}

}
