/*
 * Adapts a Cursor to the managed-adapter interface. Rows and the count come from the cursor, so
 * the list-editing calls do nothing, and subclasses supply newView, bindView and getRecord. Counts
 * reach a CountChangeListener through notifyCountChanged, and getEntry maps a position to a
 * ListItem through getRecord.
 */
package cn.com.Dorsaza.Android.MobileRadio.adapter.base;

import android.content.Context;
import android.database.Cursor;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CursorAdapter;
import android.widget.ListView;

import java.util.Collection;

import cn.com.Dorsaza.Android.MobileRadio.model.base.ListItem;
import cn.com.Dorsaza.Android.MobileRadio.remote.core.Resettable;

/**
 * Cursor-backed base whose add, addAll, clear and setLastResult do nothing, since rows come from the
 * cursor.
 */
public abstract class AbstractCursorAdapter extends CursorAdapter implements ManagedAdapter {
    private int threshold;
    private int total;
    /**
     * Public copy of the constructor's context, for subclasses and callers.
     */
    public Context context;
    /**
     * Optional; while it is null, count changes reach no one.
     */
    private CountChangeListener countListener;

    public AbstractCursorAdapter(Context context, Cursor cursor, boolean autoRequery) {
        super(context, cursor, autoRequery);
        this.context = context;
    }

    /**
     * Refreshes the list first, then tells the count listener, so the listener sees the refreshed
     * adapter.
     */
    protected void notifyCountChanged(long count) {
        super.notifyDataSetChanged();
        this.dispatchCountChanged(count);
    }

    public void attachView(View view) {
        ((ListView)view).setAdapter(this);
    }

    public void setCountChangeListener(CountChangeListener listener) {
        this.countListener = listener;
    }

    public void setLastResult(Resettable lastResult) {
    }

    public void addItem(ListItem item) {
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public void add(Object item) {
        // The cast throws ClassCastException for anything that is not a ListItem, before addItem,
        // which does nothing here, runs.
        this.addItem(((ListItem)item));
    }

    public void addAll(Collection items) {
    }

    public int getTotal() {
        return this.total;
    }

    public void setThreshold(int threshold) {
        this.threshold = threshold;
    }

    protected void dispatchCountChanged(long count) {
        if(this.countListener != null) {
            this.countListener.onCountChanged(count);
        }
    }

    public View newView(Context context, Cursor cursor, ViewGroup parent) {
        // Returns null until a subclass overrides it, as the history adapter does.
        return null;
    }

    public void bindView(View view, Context context, Cursor cursor) {
    }

    public int getItemCount() {
        return this.getCount();
    }

    public Object getEntry(int position) {
        // Delegates to getRecord, so a subclass without an override returns null here.
        return this.getRecord(position);
    }

    public ListItem getRecord(int position) {
        return null;
    }

    /**
     * Empty because the rows belong to the cursor; the cursor is left as it is.
     */
    public void clear() {
    }

    /**
     * Always returns null, because setLastResult keeps nothing.
     */
    public Resettable getLastResult() {
        return null;
    }
}
