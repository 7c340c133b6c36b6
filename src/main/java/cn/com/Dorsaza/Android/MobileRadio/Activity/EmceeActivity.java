/*
 * Loads one host's profile through a dialog controller and shows it in an info view, then retitles
 * the screen with the host's title. onCreate reads the id, lays out the screen, builds the view
 * and controller, and wires the listeners before the first request. A retry repeats the request
 * for the same id.
 */
package cn.com.Dorsaza.Android.MobileRadio.Activity;

import android.os.Bundle;

import cn.com.Dorsaza.Android.MobileRadio.Activity.base.DialogActivity;
import cn.com.Dorsaza.Android.MobileRadio.R;
import cn.com.Dorsaza.Android.MobileRadio.action.EmceeInfoView;
import cn.com.Dorsaza.Android.MobileRadio.action.RequestDialogController;
import cn.com.Dorsaza.Android.MobileRadio.model.NewsItem;
import cn.com.Dorsaza.Android.MobileRadio.remote.EmceeDetailTask;

/**
 * Profile of one host (emcee) identified by EXTRA_ID.
 */
public class EmceeActivity extends DialogActivity
{
	private int				emceeId;
	RequestDialogController	loadingDialog;
	private EmceeInfoView	emceeView;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		// A missing extra leaves the id at 0, and that id is still requested.
		emceeId = getIntent().getIntExtra("EXTRA_ID", 0);
		super.createLayout(savedInstanceState, R.layout.activity_emcee);
		getController().setTitle(getString(R.string.emcee_title));
		emceeView = new EmceeInfoView(this);
		loadingDialog = new RequestDialogController(this, 0);
		loadingDialog.setResultListener(new EmceeSuccessCallback(this));
		loadingDialog.setRetryListener(new cn.com.Dorsaza.Android.MobileRadio.action.RetryListener()
		{
			@Override
			public void onRetry()
			{
				loadEmcee();
			}
		});
		loadEmcee();
	}

	final void loadEmcee()
	{
		loadingDialog.execute(new EmceeDetailTask(emceeId));
	}

	final void showEmcee(NewsItem emcee)
	{
		emceeView.showEmcee(emcee);
		// A null profile is still passed to the view, and the title then stays the generic one set
		// in onCreate.
		if (emcee != null)
			getController().setTitle(emcee.getTitle());
	}
}
