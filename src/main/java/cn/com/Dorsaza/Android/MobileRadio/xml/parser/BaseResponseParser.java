package cn.com.Dorsaza.Android.MobileRadio.xml.parser;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

import org.xml.sax.Attributes;

import cn.com.Dorsaza.Android.MobileRadio.xml.handler.ResponseHandler;

/**
 * Shared attribute helpers for the SAX response parsers. A missing attribute reads as "", so no
 * helper returns null.
 */
abstract public class BaseResponseParser extends ResponseHandler {
	/**
	 * A missing or non-numeric attribute gives 0, so 0 cannot be told apart from an absent value.
	 */
	protected int getIntAttribute(Attributes attrs, String key) {
        int result = 0;
        String value = getStringAttribute(attrs, key);
        try {
            result = Integer.parseInt(value);
        } catch (NumberFormatException e) {
            result = 0;
        }
        
        return result;
    }
	
	// Status 0 means no error so far; an <error> element switches it to 2.
	protected boolean handleError(String name, Attributes attrs) {
		if (getStatus() == 0 && name.equalsIgnoreCase("error")) {
			setMessage(attrs.getValue("message"));
			setStatus(2);
		}
		
		return getStatus() != 0;
	}
	
	private String rawText;
	
	public void setRawText(String text) {
		rawText = text;
	}
	
	/**
	 * A missing attribute becomes "", which parses as false; only "true" in any letter case gives
	 * true.
	 */
	protected boolean getBooleanAttribute(Attributes attrs, String key) {
        boolean result = false;
        String value = getStringAttribute(attrs, key);
        try {
            result = Boolean.parseBoolean(value);
        } catch (NumberFormatException e) {
            result = false;
        }
        
        return result;
    }
	
	/**
	 * Rounds to one decimal place by formatting and parsing the value again, e.g. "3.14159" gives
	 * "3.1" and then 3.1f, with a point as the decimal mark whatever the locale. Any failure gives 0.
	 */
	protected float getFloatAttribute(Attributes attrs, String key) {
	    float result = 0f;

	    String value = getStringAttribute(attrs, key);
	    try {
            float temp = Float.parseFloat(value);
            DecimalFormat df = new DecimalFormat("###.0", DecimalFormatSymbols.getInstance(Locale.US));
            value = df.format(temp);
            result = Float.parseFloat(value);
        }
        catch (Exception e) {
            result = 0f;
        }
	    
	    return result;
	}
	
	/**
	 * Replaces a missing attribute with "" so callers can parse the value without a null check.
	 */
	protected String getStringAttribute(Attributes attrs, String key) {
        String result = attrs.getValue(key);
        if (result == null) {
            result = "";
        }

        return result;
    }
}
