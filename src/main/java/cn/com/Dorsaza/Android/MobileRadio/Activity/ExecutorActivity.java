/*
 * Edits the hidden options held by the app-wide ExecutorController: panel password, greeting,
 * avatar, edition and about texts with their switches, VIP and voice-search flags, a voice
 * password, and backup and restore rows. onCreate lays out the screen, binds every view and its
 * listener, then copies the stored values into the views. Nothing is written back until
 * handleBack, which saves every view before finishing. Speech results for the voice password
 * return through onActivityResult and go, with their request code, to a result listener.
 */
package cn.com.Dorsaza.Android.MobileRadio.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.speech.RecognizerIntent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import cn.com.Dorsaza.Android.MobileRadio.Activity.base.DialogActivity;
import cn.com.Dorsaza.Android.MobileRadio.Application.Bibimbap;
import cn.com.Dorsaza.Android.MobileRadio.Application.ExecutorController;
import cn.com.Dorsaza.Android.MobileRadio.R;
import cn.com.Dorsaza.Android.MobileRadio.model.TextItem;

import java.util.ArrayList;

/**
 * Hidden settings panel: panel password, splash greeting, own avatar, edition and about texts,
 * VIP badge, voice search, voice password, backup and restore. Leaving the panel saves it.
 */
public class ExecutorActivity extends DialogActivity
{
	/**
	 * The shared controller from the application object. Views read from it on load and write to
	 * it on save; only the pending voice password is kept here.
	 */
	ExecutorController	settings;

	View				coreExpandLayout;
	EditText			corePasswordEdit;

	CheckBox			greetingCheckBox;
	View				greetingExpandLayout;
	EditText			greetingEdit;

	CheckBox			avatarCheckBox;
	View				avatarExpandLayout;
	EditText			avatarEdit;

	CheckBox			editionCheckBox;
	View				editionExpandLayout;
	EditText			editionEdit;

	CheckBox			aboutCheckBox;
	View				aboutExpandLayout;
	EditText			aboutEdit;

	CheckBox			vipVisibleCheckBox;
	CheckBox			voiceStatusCheckBox;

	View				backupLayout;
	View				restoreLayout;

	/**
	 * First phrase of the voice password; the confirmation must match it.
	 */
	String				firstVoicePhrase	= "";
	/**
	 * While this stays null, saveSettings leaves the stored voice password untouched.
	 */
	String				pendingVoicePassword;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		// The layout must be set before initViews, or every findViewById there returns null.
		super.createLayout(savedInstanceState, R.layout.activity_executor);
		getController().setTitle(getString(R.string.executor_title));
		settings = Bibimbap.getInstance().getExecutorController();
		initViews();
		// Runs after initViews, so the checkbox change listeners are already attached when
		// setChecked is called below.
		loadSettingsToViews();
	}

	private void initViews()
	{
		coreExpandLayout = findViewById(R.id.layoutExecutorCoreExpand);
		corePasswordEdit = (EditText) findViewById(R.id.textExecutorCorePassword);
		findViewById(R.id.layoutExecutorCore).setOnClickListener(new ExecutorPanelToggleListener(this));

		greetingCheckBox = (CheckBox) findViewById(R.id.checkExecutorGreeting);
		greetingExpandLayout = findViewById(R.id.layoutExecutorGreetingExpand);
		greetingEdit = (EditText) findViewById(R.id.textExecutorGreeting);
		greetingCheckBox.setOnCheckedChangeListener(new ExecutorGreetingVisibilityListener(this));
		findViewById(R.id.layoutExecutorGreeting).setOnClickListener(new ExecutorGreetingToggleListener(this));

		avatarCheckBox = (CheckBox) findViewById(R.id.checkExecutorAvatar);
		avatarExpandLayout = findViewById(R.id.layoutExecutorAvatarExpand);
		avatarEdit = (EditText) findViewById(R.id.textExecutorAvatar);
		avatarCheckBox.setOnCheckedChangeListener(new ExecutorAvatarVisibilityListener(this));
		findViewById(R.id.layoutExecutorAvatar).setOnClickListener(new ExecutorAvatarToggleListener(this));

		editionCheckBox = (CheckBox) findViewById(R.id.checkExecutorEdition);
		editionExpandLayout = findViewById(R.id.layoutExecutorEditionExpand);
		editionEdit = (EditText) findViewById(R.id.textExecutorEdition);
		editionCheckBox.setOnCheckedChangeListener(new ExecutorEditionVisibilityListener(this));
		findViewById(R.id.layoutExecutorEdition).setOnClickListener(new ExecutorEditionToggleListener(this));

		aboutCheckBox = (CheckBox) findViewById(R.id.checkExecutorAbout);
		aboutExpandLayout = findViewById(R.id.layoutExecutorAboutExpand);
		aboutEdit = (EditText) findViewById(R.id.textExecutorAbout);
		aboutCheckBox.setOnCheckedChangeListener(new ExecutorAboutVisibilityListener(this));
		findViewById(R.id.layoutExecutorAbout).setOnClickListener(new ExecutorAboutToggleListener(this));

		vipVisibleCheckBox = (CheckBox) findViewById(R.id.checkExecutorVip);
		findViewById(R.id.layoutExecutorVip).setOnClickListener(new ExecutorVipToggleListener(this));

		voiceStatusCheckBox = (CheckBox) findViewById(R.id.checkExecutorVoice);
		findViewById(R.id.layoutExecutorVoice).setOnClickListener(new ExecutorVoiceToggleListener(this));
		findViewById(R.id.layoutExecutorVoicePassword).setOnClickListener(new ExecutorVoicePasswordListener(this));

		backupLayout = findViewById(R.id.layoutExecutorBackup);
		backupLayout.setOnClickListener(new ExecutorBackupClickListener(this));
		restoreLayout = findViewById(R.id.layoutExecutorRestore);
		restoreLayout.setOnClickListener(new ExecutorRestoreClickListener(this));
	}

	/**
	 * Shows the stored settings; each checkbox's listener opens or closes its editor.
	 */
	final void loadSettingsToViews()
	{
		// getPassword falls back to a string resource when nothing is stored, so the field shows
		// that default rather than being empty.
		corePasswordEdit.setText(settings.getPassword());
		greetingEdit.setText(settings.getTitle());
		greetingCheckBox.setChecked(settings.isGreetingEnabled());
		// setChecked notifies the change listener only when the state actually changes. If the box
		// already matches the stored flag, no listener runs, so the visibility is set directly as
		// well.
		greetingExpandLayout.setVisibility(settings.isGreetingEnabled() ? View.VISIBLE : View.GONE);
		avatarEdit.setText(settings.getAvatar());
		avatarCheckBox.setChecked(settings.isAvatarEnabled());
		avatarExpandLayout.setVisibility(settings.isAvatarEnabled() ? View.VISIBLE : View.GONE);
		editionEdit.setText(settings.getEdition());
		editionCheckBox.setChecked(settings.isEditionEnabled());
		editionExpandLayout.setVisibility(settings.isEditionEnabled() ? View.VISIBLE : View.GONE);
		aboutEdit.setText(settings.getAbout());
		aboutCheckBox.setChecked(settings.isAboutEnabled());
		aboutExpandLayout.setVisibility(settings.isAboutEnabled() ? View.VISIBLE : View.GONE);
		vipVisibleCheckBox.setChecked(settings.isVipEnabled());
		voiceStatusCheckBox.setChecked(settings.isVoiceSearchEnabled());
	}

	final void saveSettings()
	{
		// Each setter commits its own key at once, so one save performs eleven or twelve separate
		// commits.
		settings.setPassword(corePasswordEdit.getText().toString());
		settings.setTitle(greetingEdit.getText().toString());
		settings.setGreetingEnabled(greetingCheckBox.isChecked());
		settings.setAvatar(avatarEdit.getText().toString());
		settings.setAvatarEnabled(avatarCheckBox.isChecked());
		settings.setEdition(editionEdit.getText().toString());
		settings.setEditionEnabled(editionCheckBox.isChecked());
		settings.setAbout(aboutEdit.getText().toString());
		settings.setAboutEnabled(aboutCheckBox.isChecked());
		settings.setVipEnabled(vipVisibleCheckBox.isChecked());
		settings.setVoiceSearchEnabled(voiceStatusCheckBox.isChecked());
		// Only a phrase that has been accepted and confirmed replaces the stored voice password.
		if (pendingVoicePassword != null)
			settings.setVoicePassword(pendingVoicePassword);
	}

	/**
	 * Asks the speech recogniser for the voice password: 122 for the first phrase, 123 for its
	 * confirmation.
	 */
	final void startVoiceRecognition(boolean confirm)
	{
		Intent intent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
		// The free-form model lets the recogniser return any spoken phrase, not a fixed command
		// set.
		intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
		startActivityForResult(intent, confirm ? 123 : 122);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		super.onActivityResult(requestCode, resultCode, data);
		// Cancelled recognition, other request codes and a missing result intent are all ignored
		// here, after the base class has seen the result.
		if (resultCode == RESULT_OK && (requestCode == 122 || requestCode == 123) && data != null)
		{
			ArrayList<String> results = data.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS);
			if (results != null && results.size() > 0)
			{
				TextItem item = new TextItem();
				// Only the top-ranked candidate is used. It is wrapped in a TextItem because the
				// listener receives it through onChannelSelected.
				item.setText(results.get(0));
				new ExecutorResultListener(this, requestCode).onChannelSelected(item);
			}
		}
	}

	@Override
	protected void handleBack()
	{
		// This is the only place the views are written back, so the settings are saved on leaving
		// by back.
		saveSettings();
		finish();
	}
}
