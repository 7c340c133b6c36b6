/*
 * Shows short toast messages through one reused Toast, and logs errors without showing them.
 */
package cn.com.Dorsaza.Android.MobileRadio.Application;

import android.util.Log;
import android.view.View;
import android.widget.Toast;

import cn.com.Dorsaza.Android.MobileRadio.R;

/**
 * @description Toast弹出消息助手类，提供一个显示消息的方法
 */
public class ToastHelper {

	private Bibimbap context;

	private Toast toast;

	private final int duration = Toast.LENGTH_SHORT;

	public ToastHelper(Bibimbap context) {
		this.context = context;
	}

	/**
	 * 显示消息提示的方法，消息两侧各加一个空格，复用同一个Toast
	 */
	public synchronized void showMessage(String message) {

		// For example, "Saved" becomes " Saved ", and null becomes " null ".
		message = String.format(" %1$s ", message);

		// Reusing one Toast means a new message replaces the text already shown instead of
		// queueing another toast.
		if (toast == null) {
			toast = Toast.makeText(context.getApplicationContext(), message,
					duration);
			View toastView = toast.getView();
			// 设置背景图片 (text toasts have no view of their own from Android 11 on)
			if (toastView != null) {
				toastView.setBackgroundResource(R.drawable.public_toast_black);
				toast.setView(toastView);
			}
		} else {
			toast.setText(message);
			toast.setDuration(duration);
		}

		toast.show();
	}

	/**
	 * 记录错误，不打扰用户
	 */
	public void logError(String message) {
		// String.valueOf turns a null message into the text "null" before it is logged.
		Log.e("Bibimbap", String.valueOf(message));
	}
}
