package cn.com.Dorsaza.Android.MobileRadio.Application;

import cn.com.Dorsaza.Android.MobileRadio.model.ProgramEntry;

/**
 * @description 用户信息的获取、更改、保存
 */
public class ProfileHolder {
	private Bibimbap context;

	// 更改信息保存器/保存信息器
	private ProgramEntry editedInfo, savedInfo;

	public ProfileHolder(Bibimbap context) {
		this.context = context;
		initEditedInfo();
		loadSavedInfo();
	}

	private void initEditedInfo() {
		editedInfo = new ProgramEntry();
	}
	
	/**
	 * Id, name and password are read from the player settings into the title and imageUrl fields.
	 */
	private void loadSavedInfo() {
		savedInfo = new ProgramEntry();
		// 从配置读取：用户ID，用户名，密码
		savedInfo.setId(context.getPlayer().getUserId());
		savedInfo.setTitle(context.getPlayer().getUserName());
		savedInfo.setImageUrl(context.getPlayer().getUserPassword());
	}

	private void saveInfo() {
		context.getPlayer().saveUser(editedInfo.getId(),
				editedInfo.getTitle(), editedInfo.getImageUrl());
	}

	/**
	 * 获取当前保存的用户信息,可对其更改。
	 * @return 用户信息
	 */
	public ProgramEntry getEditedInfo() {
		return editedInfo;
	}
	
	/**
	 * 更改用户信息
	 * @param info 用户信息
	 */
	public boolean setEditedInfo(ProgramEntry info) {
		boolean success = false;
		// Entries marked as liked are rejected and nothing is saved.
		if (info != null && !info.isLiked()) {
			editedInfo = info;
			// Stores the new entry's id, title and imageUrl as the user id, name and password.
			saveInfo();
			success = true;
		}
		return success;
	}

	public ProgramEntry getSavedInfo() {
		return savedInfo;
	}

	/**
	 * 看用户是否登陆了，判断其id是否为0（也就是未配置值） false未登陆，true已登陆
	 * @return
	 */
	public boolean isEditedIdSet() {
		// Checks the edited entry, not the saved one, and an id of 0 counts as not logged in.
		return editedInfo.getId() != 0;
	}

	/**
	 * 用户信息完整性验证，id是否登录，用户名称是否填写，密码是否填写
	 * @return
	 */
	public boolean isSavedInfoComplete() {
		return savedInfo.getId() != 0 && savedInfo.getTitle().length() > 0
				&& savedInfo.getImageUrl().length() > 0;
	}
	
	/**
	 * 清除在富对象中存储的用户信息
	 */
	public void clearInfo() {
		editedInfo = new ProgramEntry();
		savedInfo = new ProgramEntry();
		// Clears the objects held in memory and the values stored in settings.
		resetSettings();
	}

	public void resetSettings() {
		context.getPlayer().resetUser();
	}
}
