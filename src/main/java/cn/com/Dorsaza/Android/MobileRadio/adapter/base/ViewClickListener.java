/*
 * Callback that receives the view of a clicked pager page.
 */
package cn.com.Dorsaza.Android.MobileRadio.adapter.base;

import android.view.View;

public interface ViewClickListener {
    void onViewClick(View view);
}
