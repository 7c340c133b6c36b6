/*
 * A live-list tab whose two hooks give the base list tab id 2 and the television tab title from
 * string resources.
 */
package cn.com.Dorsaza.Android.MobileRadio.Activity;

import cn.com.Dorsaza.Android.MobileRadio.Activity.base.LiveListActivity;
import cn.com.Dorsaza.Android.MobileRadio.R;

public class TabLiveTelevisionActivity extends LiveListActivity {

	@Override
	protected int getTabId() {
		return 2;
	}

	@Override
	protected String getTabTitle() {
		return getString(R.string.live_tab_television);
	}

}
