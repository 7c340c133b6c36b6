/*
 * Shows the about dialog: the client version in a formatted string, and a tappable row that checks
 * the server settings for a newer version. onCreate lays out the dialog, fills in the version and
 * wires the check. checkUpdate changes the row text, makes the row unclickable and runs a
 * SettingsTask through a dialog controller. That controller's result, cancel and retry listeners
 * are all set before the first tap can reach it.
 */
package cn.com.Dorsaza.Android.MobileRadio.Activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import cn.com.Dorsaza.Android.MobileRadio.Activity.base.DialogActivity;
import cn.com.Dorsaza.Android.MobileRadio.Application.AppConfig;
import cn.com.Dorsaza.Android.MobileRadio.R;
import cn.com.Dorsaza.Android.MobileRadio.action.RequestDialogController;
import cn.com.Dorsaza.Android.MobileRadio.action.RetryListener;
import cn.com.Dorsaza.Android.MobileRadio.remote.SettingsTask;

/**
 * Shows the client version and checks the server settings for a newer one.
 */
public class AboutActivity extends DialogActivity
{
	/**
	 * Package-visible, so same-package classes such as the listeners built with this activity can
	 * read and change these views.
	 */
	TextView						checkUpdateText;
	View							checkUpdateLayout;
	private RequestDialogController	updateChecker;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		// Must run before showVersion and initUpdateChecker, since both look up views of this
		// layout.
		super.createLayout(savedInstanceState, R.layout.activity_about);
		getController().setTitle(getString(R.string.about_title));
		showVersion();
		initUpdateChecker();
	}

	private void showVersion()
	{
		((TextView) findViewById(R.id.textAboutVersion)).setText(String.format(getString(R.string.about_version), AppConfig.CLIENT_VERSION));
	}

	private void initUpdateChecker()
	{
		checkUpdateText = (TextView) findViewById(R.id.textAboutUpdate);
		checkUpdateLayout = findViewById(R.id.layoutAboutUpdate);
		checkUpdateLayout.setOnClickListener(new AboutClickListener(this));

		updateChecker = new RequestDialogController(this, 0);
		updateChecker.setResultListener(new AboutUpdateCallback(this));
		updateChecker.setCancelListener(new AboutResetCallback(this));
		// A retry goes through checkUpdate again, so the row is locked and shows the checking text
		// for the new attempt as well.
		updateChecker.setRetryListener(new RetryListener()
		{
			@Override
			public void onRetry()
			{
				checkUpdate();
			}
		});
	}

	/**
	 * Locks the button while the settings are fetched; the callbacks unlock it again.
	 */
	final void checkUpdate()
	{
		checkUpdateText.setText(getString(R.string.about_button_checking));
		checkUpdateLayout.setClickable(false);
		updateChecker.execute(new SettingsTask());
	}
}
