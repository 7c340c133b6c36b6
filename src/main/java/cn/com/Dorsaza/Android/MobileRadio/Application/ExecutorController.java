/*
 * Stores the hidden settings in a private preferences file and decides when the settings panel
 * opens. The attached page feeds digits through select, markRead and markOpened. When the running
 * tap sequence ends with the panel password, the sequence is cleared, the state listener hears
 * "unlocked" and ExecutorActivity starts. A long press on the attached layout starts speech
 * recognition instead; handleSpeechResult unlocks on a match with the voice password. Backup and
 * restore copy the whole file to and from a second one.
 */
package cn.com.Dorsaza.Android.MobileRadio.Application;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.speech.RecognizerIntent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.com.Dorsaza.Android.MobileRadio.Activity.ExecutorActivity;
import cn.com.Dorsaza.Android.MobileRadio.Extension.UltraIdeal.ProgressListener;
import cn.com.Dorsaza.Android.MobileRadio.R;

import java.util.ArrayList;
import java.util.Map;

/**
 * @description 隐藏设置：开屏问候、自定义头像、版本与关于文字、VIP标志、语音搜索与语音口令，以及备份和恢复。
 *              在“更多”页依次点击各行（每行一个数字）输入面板口令，或说出语音口令，即打开设置面板。
 */
public class ExecutorController {
	private static final String PREFS = "executor";
	private static final String BACKUP = "executor_backup";
	public static final int REQUEST_SPEECH = 121;

	private Bibimbap context;
	private SharedPreferences prefs;

	/**
	 * Null until attach; then unlock only notifies the listener and startSpeech returns false.
	 */
	private Activity activity;
	private StateListener listener;
	// 已点击的数字序列
	private StringBuilder taps = new StringBuilder();

	public ExecutorController(Bibimbap context) {
		this.context = context;
		prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
	}

	/*
	 * “更多”页
	 */
	/**
	 * 绑定页面；长按标题栏时请求语音口令（启用了语音搜索时）
	 */
	public void attach(Activity activity, RelativeLayout parent) {
		this.activity = activity;
		// Returning false leaves the long press unconsumed when speech cannot start.
		parent.setOnLongClickListener(new View.OnLongClickListener() {
			@Override
			public boolean onLongClick(View v) {
				return startSpeech();
			}
		});
	}

	/**
	 * 长按锚点（用户名）清除已输入的点击并关闭解锁状态
	 */
	public void setAnchor(TextView anchor) {
		anchor.setOnLongClickListener(new View.OnLongClickListener() {
			@Override
			public boolean onLongClick(View v) {
				taps.setLength(0);
				notifyState(false);
				return true;
			}
		});
	}

	public void setListener(StateListener listener) {
		this.listener = listener;
	}

	/**
	 * All three public entry points feed the same value into the tap sequence.
	 */
	public void select(int row) {
		enter(row);
	}

	public void markRead(int item) {
		enter(item);
	}

	public void markOpened(int item) {
		enter(item);
	}

	/**
	 * With password "1234", taps 9,1,2,3,4 give "91234", which ends with "1234", so the sequence
	 * clears and the panel opens. Row 12 appends two characters, "12". An empty password never
	 * unlocks.
	 */
	private void enter(int digit) {
		taps.append(digit);
		String password = getPassword();
		if (password.length() > 0 && taps.toString().endsWith(password)) {
			taps.setLength(0);
			unlock();
		}
	}

	private boolean startSpeech() {
		// Recognition needs an attached activity, voice search switched on and an installed
		// recogniser.
		if (activity == null || !isVoiceSearchEnabled() || !isAvailable()) {
			return false;
		}
		Intent intent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
		intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
		activity.startActivityForResult(intent, REQUEST_SPEECH);
		return true;
	}

	/**
	 * 语音识别结果中有语音口令时解锁
	 */
	public void handleSpeechResult(Intent data) {
		ArrayList<String> results = data.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS);
		String voicePassword = prefs.getString("voicePassword", "");
		// Every candidate is compared with equalsIgnoreCase, so "Open Sesame" matches a stored
		// "open sesame". The first match unlocks, and an empty voice password never does.
		if (results != null && voicePassword.length() > 0) {
			for (String result : results) {
				if (voicePassword.equalsIgnoreCase(result)) {
					unlock();
					return;
				}
			}
		}
	}

	private void unlock() {
		notifyState(true);
		if (activity != null) {
			activity.startActivity(new Intent(activity, ExecutorActivity.class));
		}
	}

	private void notifyState(boolean unlocked) {
		if (listener != null) {
			listener.onStateChanged(unlocked);
		}
	}

	/**
	 * 是否装有语音识别服务
	 */
	public boolean isAvailable() {
		PackageManager pm = context.getPackageManager();
		return !pm.queryIntentActivities(new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH), 0).isEmpty();
	}

	/*
	 * 备份与恢复
	 */
	/**
	 * 把全部设置逐项复制到备份，进度经 ForwardingCallback 报给 onCopyProgress
	 */
	public void backup() {
		// Only backup reports progress; restore passes null, so it shows no message.
		copy(prefs, context.getSharedPreferences(BACKUP, Context.MODE_PRIVATE), new ForwardingCallback(this));
	}

	public boolean canRestore() {
		// A restore is offered only when the backup file holds at least one key.
		return !context.getSharedPreferences(BACKUP, Context.MODE_PRIVATE).getAll().isEmpty();
	}

	public void restore() {
		copy(context.getSharedPreferences(BACKUP, Context.MODE_PRIVATE), prefs, null);
	}

	private static void copy(SharedPreferences from, SharedPreferences to, ProgressListener progress) {
		Map<String, ?> values = from.getAll();
		// Clearing first removes target keys the source lacks; the single commit at the end
		// applies the whole copy at once.
		SharedPreferences.Editor editor = to.edit().clear();
		int done = 0;
		for (Map.Entry<String, ?> entry : values.entrySet()) {
			Object value = entry.getValue();
			// Booleans stay booleans and anything else is stored as its string form. The setters
			// below write only strings and booleans, so these keys keep their types.
			if (value instanceof Boolean) {
				editor.putBoolean(entry.getKey(), (Boolean) value);
			} else {
				editor.putString(entry.getKey(), String.valueOf(value));
			}
			done++;
			if (progress != null) {
				// With 3 keys this reports 33, 66 and 100; the last entry always gives 100. An
				// empty source reports nothing, so no message appears.
				progress.onProgressChanged(done * 100 / values.size());
			}
		}
		editor.commit();
	}

	final void onCopyProgress(int progress) {
		// Only completion is announced; intermediate percentages are dropped.
		if (progress == 100) {
			context.getToastHelper().showMessage(context.getString(R.string.executor_backup_done));
		}
	}

	/*
	 * 设置项
	 */
	private String getText(String key) {
		return prefs.getString(key, "");
	}

	private void putText(String key, String value) {
		prefs.edit().putString(key, value).commit();
	}

	private void putFlag(String key, boolean value) {
		prefs.edit().putBoolean(key, value).commit();
	}

	/** 面板口令（在“更多”页依次点击的数字） */
	public String getPassword() {
		// Without a stored value, the string resource itself acts as the panel password.
		return prefs.getString("password", context.getString(R.string.executor_default_password));
	}

	public void setPassword(String password) {
		putText("password", password);
	}

	/** 开屏问候语 */
	public String getTitle() {
		return getText("title");
	}

	public void setTitle(String title) {
		putText("title", title);
	}

	/** 是否显示开屏问候语 */
	public boolean isGreetingEnabled() {
		// All flags default to false until they are saved.
		return prefs.getBoolean("greeting", false);
	}

	public void setGreetingEnabled(boolean enabled) {
		putFlag("greeting", enabled);
	}

	/** 自定义头像地址 */
	public String getAvatar() {
		return getText("avatar");
	}

	public void setAvatar(String avatar) {
		putText("avatar", avatar);
	}

	/** 是否使用自定义头像 */
	public boolean isAvatarEnabled() {
		return prefs.getBoolean("avatarEnabled", false);
	}

	public void setAvatarEnabled(boolean enabled) {
		putFlag("avatarEnabled", enabled);
	}

	public String getEdition() {
		return getText("edition");
	}

	public void setEdition(String edition) {
		putText("edition", edition);
	}

	public boolean isEditionEnabled() {
		return prefs.getBoolean("editionEnabled", false);
	}

	public void setEditionEnabled(boolean enabled) {
		putFlag("editionEnabled", enabled);
	}

	public String getAbout() {
		return getText("about");
	}

	public void setAbout(String about) {
		putText("about", about);
	}

	public boolean isAboutEnabled() {
		return prefs.getBoolean("aboutEnabled", false);
	}

	public void setAboutEnabled(boolean enabled) {
		putFlag("aboutEnabled", enabled);
	}

	/** 是否显示VIP标志 */
	public boolean isVipEnabled() {
		return prefs.getBoolean("vip", false);
	}

	public void setVipEnabled(boolean enabled) {
		putFlag("vip", enabled);
	}

	public boolean isVoiceSearchEnabled() {
		return prefs.getBoolean("voiceSearch", false);
	}

	public void setVoiceSearchEnabled(boolean enabled) {
		putFlag("voiceSearch", enabled);
	}

	/**
	 * There is no getter; handleSpeechResult reads this key directly with an empty default.
	 */
	public void setVoicePassword(String voicePassword) {
		putText("voicePassword", voicePassword);
	}
}
