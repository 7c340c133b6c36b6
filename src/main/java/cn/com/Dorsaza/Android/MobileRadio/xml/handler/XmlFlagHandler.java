/*
 * SAX handler base that stores one boolean flag, false until setFlag changes it.
 */
package cn.com.Dorsaza.Android.MobileRadio.xml.handler;

import org.xml.sax.helpers.DefaultHandler;

public class XmlFlagHandler extends DefaultHandler {
	private boolean flag = false;

	public void setFlag(boolean flag) {
		this.flag = flag;
	}
}
