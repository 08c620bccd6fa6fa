/*
 * Shows one fragment whose class name comes in the intent extra under KEY_FRAGMENT_NAME. The class
 * is loaded by reflection and built only if it extends BaseFragment. onInitVariable resolves it
 * from the launching intent into fragmentObj. onInitView reads that field, so onInitVariable must
 * run first. onInitView then places a full-screen FrameLayout with id container and attaches the
 * fragment there. onNewIntent repeats both steps for the new intent.
 */
package com.pridevik.frame;

import android.content.Intent;
import android.os.Bundle;
import android.widget.FrameLayout;

import com.pridevik.managers.LogManager;

public class ContainerActivity extends BaseActivity {

	public static final String KEY_FRAGMENT_NAME = "fragment_name";
	private FrameLayout container;
	private Object fragmentObj;
	private Bundle bundle = null;

	private Object getIntentFragment(Intent intent) {
		// The bundle is overwritten on every call, even when no fragment name is present, and it
		// later goes to addFregment as the fragment's arguments.
		bundle = intent.getExtras();
		String fragmentName = intent.getStringExtra(ContainerActivity.KEY_FRAGMENT_NAME);
		if (null != fragmentName) {
			try {
				// Passing false delays static initialisation until newInstance runs, so a rejected
				// class is loaded but never initialised.
				Class<?> fragmentClass = Class.forName(fragmentName, false, getClassLoader());
				// A class that is not a BaseFragment subtype, or a failure to load or build it,
				// falls through to return null.
				if (BaseFragment.class.isAssignableFrom(fragmentClass)) {
					return fragmentClass.newInstance();
				}
			} catch (ClassNotFoundException e) {
				LogManager.e(e.toString());
			} catch (InstantiationException e) {
				LogManager.e(e.toString());
			} catch (IllegalAccessException e) {
				LogManager.e(e.toString());
			}
		}
		return null;
	}

	@Override
	protected void onNewIntent(Intent intent) {
		fragmentObj = getIntentFragment(intent);
		addFragmentToView(fragmentObj);

	}

	private void addFragmentToView(Object fragmentObject) {
		if (fragmentObject != null) {
			if (fragmentObject instanceof BaseFragment) {
				BaseFragment fragment = (BaseFragment) fragmentObject;
				// A null or non-BaseFragment object adds nothing, which leaves the container
				// empty.
				addFregment(R.id.container, fragment, true, bundle);
			}
		}
	}

	@Override
	protected void onInitVariable() {
		fragmentObj = getIntentFragment(getIntent());
	}

	@Override
	protected void reloadView() {

	}

	@Override
	protected void onRequestData() {

	}

	@Override
	protected void onUnLoadData() {

	}

	@Override
	protected void onLoadData() {

	}

	@Override
	protected void onInitView(Bundle savedInstanceState) {
		// The FrameLayout is created once and reused if onInitView runs again on the same
		// instance.
		if (container == null) {
			container = new FrameLayout(this);
			android.widget.FrameLayout.LayoutParams layoutParams = new android.widget.FrameLayout.LayoutParams(
					android.view.ViewGroup.LayoutParams.MATCH_PARENT, android.view.ViewGroup.LayoutParams.MATCH_PARENT);
			container.setLayoutParams(layoutParams);
			container.setId(R.id.container);
		}
		setContentView(container);
		addFragmentToView(fragmentObj);
	}
	
}
