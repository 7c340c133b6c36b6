/*
 * Receives the tapped task, or null when the selected one is deleted.
 */
package cn.com.Dorsaza.Android.MobileRadio.adapter;

import cn.com.Dorsaza.Android.MobileRadio.model.DownloadTask;

/**
 * 下载单击监听
 */
public interface OnDownloadSelectedListener {
    void onDownloadSelected(DownloadTask task);
}
