/*
 * Hosts the five bottom tabs of the app, each backed by its own activity, and turns Back into an
 * exit confirmation dialog. Half a second after creation it posts a startup runnable that holds
 * this activity. autoLogin, registerDevice and checkUpdate are package-visible so helpers given
 * the activity can start them. Each builds its own request controller with dialogs and progress
 * turned off and reports to its own callback.
 */
package cn.com.Dorsaza.Android.MobileRadio.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;

import cn.com.Dorsaza.Android.MobileRadio.Activity.base.BaseActivityGroup;
import cn.com.Dorsaza.Android.MobileRadio.Application.Bibimbap;
import cn.com.Dorsaza.Android.MobileRadio.R;
import cn.com.Dorsaza.Android.MobileRadio.action.RequestDialogController;
import cn.com.Dorsaza.Android.MobileRadio.action.TabHelper;
import cn.com.Dorsaza.Android.MobileRadio.dialog.MessageDialog;
import cn.com.Dorsaza.Android.MobileRadio.dialog.base.BaseDialog;
import cn.com.Dorsaza.Android.MobileRadio.remote.SettingsTask;
import cn.com.Dorsaza.Android.MobileRadio.remote.LoginTask;
import cn.com.Dorsaza.Android.MobileRadio.remote.RegisterDeviceTask;

public class MainActivity extends BaseActivityGroup
{
	TabHelper				tabBar;
	MessageDialog			exitDialog;

	private final String	tabHomeTag		= "TAB_HOME";
	private final String	tabLiveTag		= "TAB_LIVE";
	private final String	tabDemandTag	= "TAB_DEMAND";
	private final String	tabLoveTag		= "TAB_LOVE";
	private final String	tabMoreTag		= "TAB_MORE";

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.createLayout(savedInstanceState, R.layout.activity_main);

		initTabs();
		// Overriding the transition right after the layout replaces the default animation when
		// this screen opens.
		overridePendingTransition(R.anim.zoom_in, R.anim.zoom_out);

		startDelayedInit();
	}

	private void initTabs()
	{
		tabBar = new TabHelper(this, R.layout.main_tab_button);
		tabBar.addImageTab(tabHomeTag, new Intent().setClass(MainActivity.this, TabHomeActivity.class), R.drawable.tab_button_home_selector);
		tabBar.addImageTab(tabLiveTag, new Intent().setClass(MainActivity.this, TabLiveActivity.class), R.drawable.tab_button_live_selector);
		tabBar.addImageTab(tabDemandTag, new Intent().setClass(MainActivity.this, TabDemandActivity.class), R.drawable.tab_button_demand_selector);
		tabBar.addImageTab(tabLoveTag, new Intent().setClass(MainActivity.this, TabLoveActivity.class), R.drawable.tab_button_love_selector);
		tabBar.addImageTab(tabMoreTag, new Intent().setClass(MainActivity.this, TabMoreActivity.class), R.drawable.tab_button_more_selector);
		tabBar.focusTabHost();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event)
	{
		if (keyCode == KeyEvent.KEYCODE_BACK)
		{
			confirmExit();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	private void confirmExit()
	{
		// The previous dialog, if any, goes through dismissIfShowing before a new one replaces it
		// in exitDialog, so the field only ever holds the newest dialog.
		BaseDialog.dismissIfShowing(exitDialog);
		// The exit message is a format string whose placeholder receives the app name.
		exitDialog = new MessageDialog(MainActivity.this, String.format(getString(R.string.dialog_body_exit), getString(R.string.app_name)));
		exitDialog.setConfirmListener(new MainExitClickListener(this));
		exitDialog.setCancelListener(new MainCancelClickListener(this));
		exitDialog.show();
	}

	private void startDelayedInit()
	{
		new Handler().postDelayed(new MainStartupRunnable(this), 500);
	}

	final void autoLogin()
	{
		// The controller is also handed to the callback, so the callback gets this same request
		// object along with the activity.
		RequestDialogController request = new RequestDialogController(this, 1);
		// Dialogs and progress are both off so the background login does not interrupt the user.
		request.setDialogsEnabled(false);
		request.setProgressEnabled(false);
		request.setResultListener(new MainLoginCallback(this, request));
		// Account name and password are read from the app-wide profile holder at call time.
		request.execute(new LoginTask(Bibimbap.getInstance().getProfileHolder().getAccount().getName(), Bibimbap.getInstance().getProfileHolder().getAccount().getPassword()));
	}

	final void registerDevice()
	{
		RequestDialogController uploader = new RequestDialogController(this, 1);
		uploader.setDialogsEnabled(false);
		uploader.setProgressEnabled(false);
		// Unlike autoLogin, the callback here receives only the activity.
		uploader.setResultListener(new MainRegisterCallback(this));
		uploader.execute(new RegisterDeviceTask());
	}

	final void checkUpdate()
	{
		RequestDialogController request = new RequestDialogController(this, 0);
		request.setDialogsEnabled(false);
		request.setProgressEnabled(false);
		request.setResultListener(new MainUpdateCallback(this));
		request.execute(new SettingsTask());
	}
}
