/*
 * Keeps a row of indicator views in step with a ViewPager: one view is inflated per adapter page,
 * and only the current page's view is enabled. Call order matters: setIndicatorContainer and
 * setPager must come before setPagerAdapter, which sets the adapter, builds the views and selects
 * page 0. Swipes reach selectPage through the pager's page-change listener, which then forwards
 * the index to the optional PageSelectListener.
 */
package cn.com.Dorsaza.Android.MobileRadio.action;

import android.app.Activity;
import android.content.Context;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

public class PagerIndicator {
    PageSelectListener pageListener;
    private LinearLayout indicatorContainer;
    private ViewPager pager;
    private Context context;
    /**
     * Null until buildIndicators runs, and selectPage does nothing while it is null.
     */
    private List indicatorViews;
    private int itemLayoutId;
    private boolean hideWhenSingle = false;

    public PagerIndicator(Activity activity){
        this.context = activity;
    }

    public PagerIndicator(View view){
        this.context = view.getContext();
    }

    private void buildIndicators(int size){
        indicatorViews = new ArrayList<View>();

        for(int i = 0; i < size; i++){
            View item = View.inflate(context, itemLayoutId, null);
            indicatorContainer.addView(item);
            indicatorViews.add(item);
        }

        // With hideWhenSingle set and one page or none, the row becomes INVISIBLE, which keeps its
        // layout space. Two or more pages always show it.
        indicatorContainer.setVisibility(hideWhenSingle && size <= 1 ? View.INVISIBLE : View.VISIBLE);
    }

    public int getCurrentPage(){
        return pager.getCurrentItem();
    }

    /**
     * An index outside the list enables no view; for example, pos 5 with 3 pages leaves all three
     * disabled.
     */
    public void selectPage(int pos){
        if(indicatorViews == null)
            return;

        for(int i = 0; i < indicatorViews.size(); i++){
            ((View) indicatorViews.get(i)).setEnabled(i == pos);
        }
    }

    public void setPager(ViewPager pager){
        this.pager = pager;
        // Replaces any page-change listener already set on this pager.
        this.pager.setOnPageChangeListener(new ViewPager.OnPageChangeListener(){
            @Override
            public void onPageSelected(int position) {
                selectPage(position);

                if(pageListener != null){
                    pageListener.onPageSelected(position);
                }
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {}

            @Override
            public void onPageScrollStateChanged(int state) {}
        });
    }

    /**
     * hideWhenSingle must be set before this call, since visibility is decided only once here.
     */
    public void setPagerAdapter(android.support.v4.view.PagerAdapter adapter){
        pager.setAdapter(adapter);
        buildIndicators(adapter.getCount());
        selectPage(0);
    }

    /**
     * Empties the container immediately; the item layout is inflated once per page later, in
     * buildIndicators.
     */
    public void setIndicatorContainer(LinearLayout container, int itemLayoutId){
        this.indicatorContainer = container;
        this.indicatorContainer.removeAllViews();

        this.itemLayoutId = itemLayoutId;
    }

    public void setPageListener(PageSelectListener pageListener){
        this.pageListener = pageListener;
    }

    public void setHideWhenSingle(boolean hideWhenSingle) {
        this.hideWhenSingle = hideWhenSingle;
    }

    /**
     * Only empties the container; the indicatorViews list is kept.
     */
    public void clearIndicators() {
        indicatorContainer.removeAllViews();
    }
}
