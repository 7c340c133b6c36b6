/*
 * ActivityGroup version of BaseActivity without theming or media-service calls: createLayout runs
 * onCreate and builds the NavigationBar that onResume refreshes, so it must run before the first
 * resume.
 */
package cn.com.Dorsaza.Android.MobileRadio.Activity.base;

import android.app.ActivityGroup;
import android.os.Bundle;

import cn.com.Dorsaza.Android.MobileRadio.Extension.ActivityHelper;
import cn.com.Dorsaza.Android.MobileRadio.action.NavigationBar;

public class BaseActivityGroup extends ActivityGroup {

	private NavigationBar controller;

	protected NavigationBar getController() {
		return controller;
	}

	public void createLayout(Bundle bundle, int resource) {
		super.onCreate(bundle);
		setContentView(resource);
		controller = new NavigationBar(this);
	}

	/**
	 * Same exit rule as BaseActivity: it unwinds to the root only when EXTRA_SELF is true and this
	 * is not the task root.
	 */
	protected void finishActivity() {
		if (ActivityHelper.isRootTask(this) || 
		   !getIntent().getBooleanExtra("EXTRA_SELF", false)) {
			super.finish();
		} else {
			ActivityHelper.finishToRoot(this);
			super.finish();
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		controller.refresh();
	}
}
