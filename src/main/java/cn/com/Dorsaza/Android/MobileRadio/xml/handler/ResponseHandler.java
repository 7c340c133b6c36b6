/*
 * Keeps a response status and message for a SAX handler; setStatus also sets the parent flag to
 * whether the status is non-zero.
 */
package cn.com.Dorsaza.Android.MobileRadio.xml.handler;

import cn.com.Dorsaza.Android.MobileRadio.Application.Bibimbap;

public class ResponseHandler extends XmlFlagHandler {
	private String message = "";
	private int status = 0;

	public String getMessage() {
		return message;
	}

	public void setMessageFromRes(int resId) {
		message = Bibimbap.getInstance().getApplicationContext().getString(resId);
	}

	public void setMessage(String message) {
		this.message = message;
	}

	public int getStatus() {
		return status;
	}

	public void setStatus(int status) {
		this.status = status;
		setFlag(status != 0);
	}

	/**
	 * The base version returns true in every case; the list and single parsers override it to
	 * check their own result.
	 */
	public boolean isSuccess() {
		return true;
	}
}
