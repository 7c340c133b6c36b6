package cn.com.Dorsaza.Android.MobileRadio.adapter.base;

/**
 * Receives a time value sent through AbstractCursorAdapter.notifyTimeChanged.
 */
public interface TimeChangeListener {
    void onTimeChanged(long time);
}
