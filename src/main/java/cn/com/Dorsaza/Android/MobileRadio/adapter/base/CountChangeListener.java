package cn.com.Dorsaza.Android.MobileRadio.adapter.base;

/**
 * Receives an item count sent through AbstractCursorAdapter.notifyCountChanged.
 */
public interface CountChangeListener {
    /**
     * The count is a long, so an int count is widened when passed in.
     */
    void onCountChanged(long count);
}
