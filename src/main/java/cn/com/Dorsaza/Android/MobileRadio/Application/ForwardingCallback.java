/*
 * Adapts a ProgressListener to an ExecutorController by passing each progress value unchanged to
 * its onCopyProgress method.
 */
package cn.com.Dorsaza.Android.MobileRadio.Application;

import cn.com.Dorsaza.Android.MobileRadio.Extension.UltraIdeal.ProgressListener;

class ForwardingCallback implements ProgressListener {
	final ExecutorController target;

	ForwardingCallback(ExecutorController target) {
		this.target = target;
	}

	@Override
	public void onProgressChanged(int progress) {
		target.onCopyProgress(progress);
	}
}
