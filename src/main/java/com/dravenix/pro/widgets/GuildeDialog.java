/*
 * Shows a full-screen guide image from view_guilde_dialog. showDialog sets up the window and shows
 * it, and tapping the image or pressing back stores first_start as true through PrefsManager, then
 * dismisses.
 */
package com.dravenix.pro.widgets;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.dravenix.R;
import com.pridevik.managers.PrefsManager;

/**
 * 
 * @Description:引导页
 */
public class GuildeDialog extends Dialog {

	private LayoutInflater layoutInflater;
	private FragmentActivity context;
	private PrefsManager instance;

	/**
	 * The cast requires a FragmentActivity; any other Context throws ClassCastException here.
	 */
	public GuildeDialog(Context context) {
		super(context);
		this.context = (FragmentActivity) context;
		layoutInflater = LayoutInflater.from(context);
		instance = PrefsManager.getInstance();
	}

	public GuildeDialog(Context context, int theme) {
		super(context, theme);
		this.context = (FragmentActivity) context;
		layoutInflater = LayoutInflater.from(context);
		instance = PrefsManager.getInstance();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		View view = layoutInflater.inflate(R.layout.view_guilde_dialog, null);
		ImageView imageView = (ImageView) view.findViewById(R.id.guild_iv);
		imageView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				instance.putBoolean("first_start", true);
				dismiss();
			}
		});
		setContentView(view);
	}

	public void showDialog() {
		// FILL gravity stretches the window over the screen, and with outside touches not
		// cancelling, the user closes it by the image tap or the back key.
		getWindow().setGravity(Gravity.FILL);
		setCanceledOnTouchOutside(false);
		show();
	}

	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
		// Returning true consumes the back key after the flag is written, so the default dialog
		// handling of back is skipped.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			instance.putBoolean("first_start", true);
			dismiss();
			return true;
		} else {
			return super.onKeyUp(keyCode, event);
		}
	}
}
