/*
 * Holds an integer code with its label; it has no setters, so both are fixed at construction.
 */
package cn.com.Dorsaza.Android.MobileRadio.action;

public class OptionItem {
	private int code;
	private String label;
	
	public OptionItem(int code, String label) {
		super();
		this.code = code;
		this.label = label;
	}

	public int getCode() {
		return code;
	}

	public String getLabel() {
		return label;
	}
	
	
}
