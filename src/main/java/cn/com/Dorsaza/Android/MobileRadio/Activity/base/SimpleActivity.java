/*
 * BaseActivity on the plain layout path whose onKeyDown returns false for every key without
 * calling the base handler, so it consumes no keys.
 */
package cn.com.Dorsaza.Android.MobileRadio.Activity.base;

import android.os.Bundle;
import android.view.KeyEvent;

public class SimpleActivity extends BaseActivity {

	@Override
	public void createLayout(Bundle bundle, int resource) {
		super.createLayout(bundle, resource);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		return false;
	}
}
