/*
 * Receives the page index that PagerIndicator forwards after each pager page change.
 */
package cn.com.Dorsaza.Android.MobileRadio.action;

public interface PageSelectListener {
    public void onPageSelected(int position);
}
