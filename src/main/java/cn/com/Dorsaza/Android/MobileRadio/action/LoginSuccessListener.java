/*
 * Notified by LoginForm after the profile holder accepts a login.
 */
package cn.com.Dorsaza.Android.MobileRadio.action;

public interface LoginSuccessListener {
    void onLoggedIn();
}
