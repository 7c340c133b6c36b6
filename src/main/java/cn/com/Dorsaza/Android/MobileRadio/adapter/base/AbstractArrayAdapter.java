/*
 * Base for the array-backed list adapters. Rows are stored in ArrayAdapter, positioned items are
 * read through the ListView's adapter, and animateIfNew uses a threshold so that each row past the
 * last seen count animates once.
 */
package cn.com.Dorsaza.Android.MobileRadio.adapter.base;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import cn.com.Dorsaza.Android.MobileRadio.Application.Bibimbap;
import cn.com.Dorsaza.Android.MobileRadio.model.base.ListItem;
import cn.com.Dorsaza.Android.MobileRadio.remote.core.Resettable;

/**
 * ArrayAdapter base with a view threshold, an item total and the last result event.
 */
public abstract class AbstractArrayAdapter extends ArrayAdapter implements ManagedAdapter {
    private ListView listView;
    private int threshold;
    private int total;
    private Resettable lastResult;

    public AbstractArrayAdapter(Context context, List items, ListView listView) {
        // The row layout passed is 0; the subclasses shown build every row in their own getView.
        super(context, 0, items);
        this.listView = listView;
        this.total = 0;
    }

    public int getThreshold() {
        return this.threshold;
    }

    public void attachView(View view) {
        ((ListView)view).setAdapter(this);
    }

    protected void animateIfNew(View view, int position) {
        // The threshold starts at 0. Example: with 20 rows, position 0 animates and the threshold
        // becomes 20, so positions 1 to 19 do not animate; after ten more rows load, position 20
        // animates and the threshold becomes 30.
        if(position >= this.getThreshold()) {
            this.animateView(view);
            this.setThreshold(this.getCount());
        }
    }

    public void setLastResult(Resettable lastResult) {
        this.lastResult = lastResult;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    @TargetApi(value=11) public void addAll(Collection items) {
        // ArrayAdapter.addAll exists only from API 11, so older versions add the items one at a
        // time.
        if(Build.VERSION.SDK_INT < 11) {
            Iterator iterator = items.iterator();
            while(iterator.hasNext()) {
                super.add(iterator.next());
            }
        }
        else {
            super.addAll(items);
        }
    }

    public int getTotal() {
        return this.total;
    }

    public void setThreshold(int threshold) {
        this.threshold = threshold;
    }

    protected void animateView(View view) {
        Bibimbap.getInstance().getAnimationHelper().animate(view);
    }

    public int getItemCount() {
        return this.getCount();
    }

    public Object getEntry(int position) {
        return this.getItemAt(position);
    }

    public void clear() {
        int count = this.getCount();
        int i = 0;
        // Each row is read through this.getItem, so a subclass override decides which object gets
        // reset.
        while(i < count) {
            ((ListItem)this.getItem(i)).reset();
            ++i;
        }

        super.clear();
    }

    public Resettable getLastResult() {
        return this.lastResult;
    }

    public ListItem getItemAt(int position) {
        // This goes through the ListView's adapter, so the position counts the list's own rows,
        // which can differ from this adapter's rows when the list wraps it with headers or
        // footers.
        return ((ListItem)this.listView.getAdapter().getItem(position));
    }
}
