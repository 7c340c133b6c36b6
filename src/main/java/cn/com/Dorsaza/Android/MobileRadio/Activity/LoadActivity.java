/*
 * Shows a splash screen, with the configured title as greeting when greetings are enabled, and
 * posts a runnable holding this activity to run two seconds later; enterApp opens the main screen
 * and finishes the splash.
 */
package cn.com.Dorsaza.Android.MobileRadio.Activity;

import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.widget.TextView;

import cn.com.Dorsaza.Android.MobileRadio.Activity.base.BaseActivity;
import cn.com.Dorsaza.Android.MobileRadio.Application.Bibimbap;
import cn.com.Dorsaza.Android.MobileRadio.Application.ExecutorController;
import cn.com.Dorsaza.Android.MobileRadio.Extension.ActivityHelper;
import cn.com.Dorsaza.Android.MobileRadio.R;

public class LoadActivity extends BaseActivity
{
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.createLayout(savedInstanceState, R.layout.activity_load);
		showGreeting();
		startDelayedNext();
	}

	private void showGreeting()
	{
		ExecutorController settings = Bibimbap.getInstance().getExecutorController();
		if (settings.isGreetingEnabled())
		{
			TextView greetingText = (TextView) findViewById(R.id.textLoadGreeting);
			greetingText.setText(settings.getTitle());
		}
	}

	private void startDelayedNext()
	{
		// A Handler created on the UI thread runs the posted runnable on that same thread, so the
		// runnable may touch views.
		final Handler handler = new Handler();
		handler.postDelayed(new LoadActivityEnterRunnable(this), 2000);
	}

	final void enterApp()
	{
		ActivityHelper.startMain(this);
		// Finishing here keeps the splash off the back stack, so Back on the main screen does not
		// return to it.
		finish();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event)
	{
		// Back is consumed, so it does nothing during the delay.
		if (keyCode == KeyEvent.KEYCODE_BACK)
			return true;
		return super.onKeyDown(keyCode, event);
	}
}
