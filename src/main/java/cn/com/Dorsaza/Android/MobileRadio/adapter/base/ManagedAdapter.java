/*
 * Common contract over the list, cursor and pager adapters. It lets callers attach a view, add or
 * clear entries, read entries by position, and keep a total, a threshold and a last result without
 * knowing which kind of adapter they hold.
 */
package cn.com.Dorsaza.Android.MobileRadio.adapter.base;

import android.view.View;

import java.util.Collection;

import cn.com.Dorsaza.Android.MobileRadio.remote.core.Resettable;

public interface ManagedAdapter {
    void attachView(View view);

    void setLastResult(Resettable lastResult);

    void setTotal(int total);

    void add(Object item);

    void addAll(Collection items);

    int getTotal();

    void setThreshold(int threshold);

    int getItemCount();

    Object getEntry(int position);

    void clear();

    Resettable getLastResult();

    void notifyDataSetChanged();
}
