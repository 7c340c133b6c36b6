package cn.com.Dorsaza.Android.MobileRadio.Activity;

import android.os.Bundle;

import cn.com.Dorsaza.Android.MobileRadio.Activity.base.DialogActivity;
import cn.com.Dorsaza.Android.MobileRadio.R;
import cn.com.Dorsaza.Android.MobileRadio.action.ContentFormView;
import cn.com.Dorsaza.Android.MobileRadio.action.RequestDialogController;
import cn.com.Dorsaza.Android.MobileRadio.model.Catalog;
import cn.com.Dorsaza.Android.MobileRadio.remote.ChannelProgramsTask;

/**
 * Shows one event (type 6) identified by EXTRA_ID: its content and its details.
 */
public class ActivityActivity extends DialogActivity
{
	private int						activityId;
	private RequestDialogController	loader;
	private ContentFormView			contentView;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		activityId = getIntent().getIntExtra("EXTRA_ID", 0);
		super.createLayout(savedInstanceState, R.layout.activity_activity);
		getController().setTitle(getString(R.string.activity_title));
		contentView = new ContentFormView(this);
		loader = new RequestDialogController(this, 0);
		loader.setResultListener(new ActivityLoadListener(this));
		loader.setRetryListener(new ActivityRefreshCallback(this));
		loader.setCancelListener(new ActivityDoneCallback(this));
		startRequest();
	}

	final void startRequest()
	{
		loader.execute(new ChannelProgramsTask(activityId, 0));
	}

	/**
	 * Binds the loaded event to the content view.
	 */
	final void showExitDialog()
	{
		Catalog item = (Catalog) loader.getResponse();
		if (item != null)
			contentView.setContent(item);
	}

	final void releaseResources()
	{
		contentView.release();
	}

	@Override
	protected void handleBack()
	{
		releaseResources();
		finish();
	}
}
