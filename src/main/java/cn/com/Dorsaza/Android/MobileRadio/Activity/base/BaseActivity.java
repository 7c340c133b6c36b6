/*
 * Common activity base: createLayout runs onCreate, sets the content view and builds the
 * NavigationBar that onResume refreshes, so it must run before the first resume. Resume and stop
 * also send operation codes 6 and 5 to MediaService.
 */
package cn.com.Dorsaza.Android.MobileRadio.Activity.base;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import cn.com.Dorsaza.Android.MobileRadio.Application.Bibimbap;
import cn.com.Dorsaza.Android.MobileRadio.Extension.ActivityHelper;
import cn.com.Dorsaza.Android.MobileRadio.Service.MediaService;
import cn.com.Dorsaza.Android.MobileRadio.action.NavigationBar;

public class BaseActivity extends Activity {

	private NavigationBar controller;

	/**
	 * Starts the service only while the service manager reports active, so no service is started when it
	 * is idle.
	 */
	private void sendMediaOperation(int operation) {
		if (Bibimbap.getInstance().getServiceManager().isActive()) {
			Intent intent = new Intent(this, MediaService.class);
			intent.putExtra("EXTRA_OPERATION", operation);
			startService(intent);
		}
	}

	public void createLayout(Bundle bundle, int resource) {
		createLayout(bundle, resource, false);
	}

	/**
	 * Only tab views get the helper's theme, and it is applied before setContentView.
	 */
	public void createLayout(Bundle bundle, int resource, boolean isTabView) {
		super.onCreate(bundle);
		
		if (isTabView) {
			ActivityHelper.applyTheme(this);
		}
		
		setContentView(resource);

		controller = new NavigationBar(this);
	}

	public NavigationBar getController() {
		return controller;
	}

	/**
	 * Finishes directly when this is the task root or the launching intent lacks a true EXTRA_SELF
	 * flag; otherwise it first asks ActivityHelper to unwind to the root.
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
		sendMediaOperation(6);
	}

	/**
	 * Operation 5 is sent only when ActivityHelper.isForeground is false.
	 */
	@Override
	public void onStop() {
		super.onStop();
		if (!ActivityHelper.isForeground()) {
			sendMediaOperation(5);
		}
	}
}
