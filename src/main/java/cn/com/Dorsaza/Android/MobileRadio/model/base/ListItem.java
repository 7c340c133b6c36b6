/*
 * Contract for the entries that Entity.resetAll resets before it clears a list.
 */
package cn.com.Dorsaza.Android.MobileRadio.model.base;

public interface ListItem {
    void reset();
}
