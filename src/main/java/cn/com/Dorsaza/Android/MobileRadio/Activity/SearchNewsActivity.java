/*
 * Search tab for news results, supplying tab id 5 to BaseListActivity.
 */
package cn.com.Dorsaza.Android.MobileRadio.Activity;

import cn.com.Dorsaza.Android.MobileRadio.Activity.base.BaseListActivity;

public class SearchNewsActivity extends BaseListActivity {

    @Override
    protected int getTabId() {
        return 5;
    }
}
