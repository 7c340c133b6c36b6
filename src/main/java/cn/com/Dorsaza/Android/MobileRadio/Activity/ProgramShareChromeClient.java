/*
 * Chrome client for the share screen's web view; its progress override only calls the superclass,
 * so progress changes get the default handling.
 */
package cn.com.Dorsaza.Android.MobileRadio.Activity;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

class ProgramShareChromeClient extends WebChromeClient {

    private final ProgramShareActivity activity;

    ProgramShareChromeClient(ProgramShareActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        super.onProgressChanged(view, newProgress);
    }
}
