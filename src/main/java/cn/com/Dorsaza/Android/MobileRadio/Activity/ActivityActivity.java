package cn.com.Dorsaza.Android.MobileRadio.Activity;

import android.os.Bundle;

import cn.com.Dorsaza.Android.MobileRadio.Activity.base.DialogActivity;
import cn.com.Dorsaza.Android.MobileRadio.R;
import cn.com.Dorsaza.Android.MobileRadio.action.ContentFormView;
import cn.com.Dorsaza.Android.MobileRadio.action.RequestDialogController;
import cn.com.Dorsaza.Android.MobileRadio.model.Catalog;
import cn.com.Dorsaza.Android.MobileRadio.remote.ActivityDetailTask;

/**
 * Shows one event (type 6) identified by EXTRA_ID: its content and its details.
 */
public class ActivityActivity extends DialogActivity
{
	/**
	 * Package-private so the sign-up and vote subclasses and the listener classes of this package
	 * can read these fields.
	 */
	int								activityId;
	RequestDialogController			loader;
	ContentFormView					contentForm;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		createForm(savedInstanceState, R.layout.activity_activity, R.string.activity_title);
		loader.setResultListener(new ActivityLoadListener(this));
		loader.setRetryListener(new ActivityRefreshCallback(this));
		loader.setCancelListener(new ActivityDoneCallback(this));
		startRequest();
	}

	/**
	 * Lays out the screen and makes the event's form and its loader; the sign-up and vote screens
	 * share this and set their own listeners.
	 */
	final void createForm(Bundle savedInstanceState, int layout, int title)
	{
		// A missing EXTRA_ID gives 0, which is still sent to ActivityDetailTask.
		activityId = getIntent().getIntExtra("EXTRA_ID", 0);
		super.createLayout(savedInstanceState, layout);
		getController().setTitle(getString(title));
		contentForm = new ContentFormView(this);
		// The subclasses set the listeners on loader right after createForm returns, so it has to
		// exist by then.
		loader = new RequestDialogController(this, 0);
	}

	final void startRequest()
	{
		loader.execute(new ActivityDetailTask(activityId, 0));
	}

	/**
	 * Binds the loaded event, with its form fields or questions, to the form.
	 */
	final void showContent()
	{
		Catalog item = (Catalog) loader.getResponse();
		// A null response leaves the form as it was.
		if (item != null)
			contentForm.setContent(item);
	}

	final void releaseResources()
	{
		contentForm.release();
	}

	@Override
	protected void handleBack()
	{
		// The form is released before finish, so leaving by back frees what ContentFormView holds.
		releaseResources();
		finish();
	}
}
