package cn.com.Dorsaza.Android.MobileRadio.Application;

import cn.com.Dorsaza.Android.MobileRadio.model.UserInfo;

/**
 * @description 用户信息的获取、更改、保存
 */
public class ProfileHolder {
	private Bibimbap context;

	// 更改信息保存器/保存信息器
	private UserInfo editedInfo, savedInfo;

	// 是否第一次运行（启动时从配置读取，之后即记为已运行）
	private boolean firstRun;
	private final String keyFirstRun = "settingFirstRun";

	public ProfileHolder(Bibimbap context) {
		this.context = context;
		initEditedInfo();
		loadSavedInfo();
		initFirstRun();
	}

	private void initFirstRun() {
		firstRun = context.getSettingsStore().getString(keyFirstRun, "").length() == 0;
		context.getSettingsStore().putString(keyFirstRun, "1");
	}

	public boolean isFirstRun() {
		return firstRun;
	}

	/**
	 * 保存的账号完整时（登录过且记住了密码）才可自动登录
	 */
	public boolean isAgreed() {
		return hasAccount();
	}

	/**
	 * 密码已在服务器上更改：清除保存的旧密码，后台不再用它自动登录
	 */
	public void recordPasswordChange() {
		savedInfo.setPassword("");
		context.getSettingsStore().saveUser(savedInfo.getId(), savedInfo.getName(), "");
	}

	private void initEditedInfo() {
		editedInfo = new UserInfo();
	}
	
	/**
	 * Id, name and password are read from the player settings into the name and password fields.
	 */
	private void loadSavedInfo() {
		savedInfo = new UserInfo();
		// 从配置读取：用户ID，用户名，密码
		savedInfo.setId(context.getSettingsStore().getUserId());
		savedInfo.setName(context.getSettingsStore().getUserName());
		savedInfo.setPassword(context.getSettingsStore().getUserPassword());
	}

	private void saveInfo() {
		context.getSettingsStore().saveUser(editedInfo.getId(),
				editedInfo.getName(), editedInfo.getPassword());
		loadSavedInfo();
	}

	/**
	 * 获取当前保存的用户信息,可对其更改。
	 * @return 用户信息
	 */
	public UserInfo getUser() {
		return editedInfo;
	}
	
	/**
	 * 更改用户信息
	 * @param info 用户信息
	 */
	public boolean login(UserInfo info) {
		boolean success = false;
		// Locked accounts are rejected and nothing is saved.
		if (info != null && !info.isLocked()) {
			editedInfo = info;
			// Stores the new account's id, name and password in the settings store.
			saveInfo();
			success = true;
		}
		return success;
	}

	public UserInfo getAccount() {
		return savedInfo;
	}

	/**
	 * 看用户是否登陆了，判断其id是否为0（也就是未配置值） false未登陆，true已登陆
	 * @return
	 */
	public boolean isLoggedIn() {
		// Checks the edited entry, not the saved one, and an id of 0 counts as not logged in.
		return editedInfo.getId() != 0;
	}

	/**
	 * 用户信息完整性验证，id是否登录，用户名称是否填写，密码是否填写
	 * @return
	 */
	public boolean hasAccount() {
		return savedInfo.getId() != 0 && savedInfo.getName().length() > 0
				&& savedInfo.getPassword().length() > 0;
	}
	
	/**
	 * 清除在富对象中存储的用户信息
	 */
	public void logout() {
		editedInfo = new UserInfo();
		savedInfo = new UserInfo();
		// Clears the objects held in memory and the values stored in settings.
		resetSettings();
	}

	public void resetSettings() {
		context.getSettingsStore().resetUser();
	}
}
