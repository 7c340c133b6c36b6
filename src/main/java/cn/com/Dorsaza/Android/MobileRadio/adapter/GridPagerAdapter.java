/*
 * Pager adapter that puts NewsItem entries three to a page, in the left, center and right slots of
 * an EmceeSlideItem. Each slot is bound with its absolute item index. A click on a page goes
 * through PageClickListener to the registered ItemClickCallback with the index read from the
 * clicked view's tag.
 */
package cn.com.Dorsaza.Android.MobileRadio.adapter;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.view.View;

import cn.com.Dorsaza.Android.MobileRadio.adapter.base.AbstractPagerAdapter;
import cn.com.Dorsaza.Android.MobileRadio.model.NewsItem;
import cn.com.Dorsaza.Android.MobileRadio.model.base.ListItem;
import cn.com.Dorsaza.Android.MobileRadio.view.item.EmceeSlideItem;

import java.util.ArrayList;
import java.util.List;

public class GridPagerAdapter extends AbstractPagerAdapter {

	ItemClickCallback listener;

	public GridPagerAdapter(final Context context, final List<ListItem> items) {
		super(context, items);
	}

	@Override
	public int getCount() {
		// Divides the base count by three, rounding up: 7 gives (7-1)/3+1 = 3. A count of 0 still
		// gives 1, because -1/3 truncates to 0.
		return (super.getCount() - 1) / 3 + 1;
	}

	@Override
	public Object instantiateItem(final View view, final int position) {
		// The page must be the EmceeSlideItem built by createPages. Each time a page is
		// instantiated it gets a new click listener.
		final EmceeSlideItem slideItem = (EmceeSlideItem) getPage(position);
		slideItem.setListener(new PageClickListener(this));
		((ViewPager) view).addView(slideItem);
		return slideItem;
	}

	public void setOnItemClickListener(final ItemClickCallback callback) {
		listener = callback;
	}

	@Override
	public List<View> createPages() {
		final List<View> itemViews = new ArrayList<View>();
		final int itemCount = getItemCount();

		// three items per page
		for (int i = 0; i < itemCount; i += 3) {
			final EmceeSlideItem slideItem = new EmceeSlideItem(getContext());
			// This check always holds inside the loop. The next two leave slots empty on a short
			// last page: with 7 items the third page holds only index 6.
			if (i < itemCount) {
				final NewsItem item = (NewsItem) getItem(i);
				slideItem.bindLeft(item.getImageUrl(), item.getTitle(), i);
			}
			if (i + 1 < itemCount) {
				final NewsItem item = (NewsItem) getItem(i + 1);
				slideItem.bindCenter(item.getImageUrl(), item.getTitle(), i + 1);
			}
			if (i + 2 < itemCount) {
				final NewsItem item = (NewsItem) getItem(i + 2);
				slideItem.bindRight(item.getImageUrl(), item.getTitle(), i + 2);
			}
			itemViews.add(slideItem);
		}
		return itemViews;
	}
}
