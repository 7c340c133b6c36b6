/*
 * Search tab for all results, supplying tab id 0 to BaseListActivity.
 */
package cn.com.Dorsaza.Android.MobileRadio.Activity;

import cn.com.Dorsaza.Android.MobileRadio.Activity.base.BaseListActivity;

public class SearchAllActivity extends BaseListActivity {

    @Override
    protected int getTabId() {
        return 0;
    }
}
