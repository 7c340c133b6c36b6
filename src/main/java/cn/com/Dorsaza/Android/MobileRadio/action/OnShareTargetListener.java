/*
 * Receives the index, 0 to 5, of the share target the user tapped.
 */
package cn.com.Dorsaza.Android.MobileRadio.action;

public interface OnShareTargetListener {

    void onShareTarget(int target);

}
