/*
 * Single-method contract for clearing an event's fields; every listener callback receives this
 * type.
 */
package cn.com.Dorsaza.Android.MobileRadio.remote.core;

public interface Resettable {
    void reset();
}
