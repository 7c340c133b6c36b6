/*
 * Forwards a click on a pager page to the adapter's ViewClickListener, read at click time; if none
 * is set, the click is dropped.
 */
package cn.com.Dorsaza.Android.MobileRadio.adapter.base;

import android.view.View;

class PageClickListener implements View.OnClickListener {
    final AbstractPagerAdapter pager;

    PageClickListener(AbstractPagerAdapter pager) {
        super();
        this.pager = pager;
    }

    public void onClick(View view) {
        if(this.pager.clickListener != null) {
            this.pager.clickListener.onViewClick(view);
        }
    }
}
