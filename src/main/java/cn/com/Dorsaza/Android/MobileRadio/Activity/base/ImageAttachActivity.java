/*
 * Dialog-style activity with a CommentBar that takes images returned by other activities through
 * onActivityResult and shows a toast whenever image handling fails. createLayout builds the bar
 * after the base layout, so results that arrive later find it set.
 */
package cn.com.Dorsaza.Android.MobileRadio.Activity.base;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;

import cn.com.Dorsaza.Android.MobileRadio.Application.Bibimbap;
import cn.com.Dorsaza.Android.MobileRadio.R;
import cn.com.Dorsaza.Android.MobileRadio.action.CommentBar;
import cn.com.Dorsaza.Android.MobileRadio.action.ContentCallback;

public abstract class ImageAttachActivity extends DialogActivity {

	CommentBar commentBar;

	private void initCommentBar() {
		commentBar = new CommentBar(this);
		commentBar.setListener(new ContentCallback() {

			@Override
			public void onDone() {
				showImageFault();
			}
		});
	}

	private void showImageFault() {
		Bibimbap.getInstance().getToastHelper().showMessage(
				getString(R.string.comment_bar_image_fault));
	}

	@Override
	public void createLayout(Bundle bundle, int resource) {
		super.createLayout(bundle, resource);
		initCommentBar();
	}

	protected CommentBar getCommentBar() {
		return commentBar;
	}

	/**
	 * Only RESULT_OK results update the image, but a saved value of 1 reopens the keyboard after
	 * 500 ms whatever the result code; any exception here, such as null data on request 100, shows
	 * the fault toast.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		try {
			if (resultCode == RESULT_OK) {
				// 返回了图片地址
				if (requestCode == 100) {
					Uri uri = data.getData();
					if (uri != null) {
						commentBar.setImageUri(uri);
					}
				// 无返回数据，载入待处理的图片
				} else if (requestCode == 101) {
					commentBar.loadPendingImage();
				}
			}
			if (commentBar.getSavedValue() == 1) {
				new Handler().postDelayed(new Runnable() {

					@Override
					public void run() {
						commentBar.showKeyboard();						
					}
				}, 500);
			}
		} catch (Exception e) {
			showImageFault();
		}
	}
}
