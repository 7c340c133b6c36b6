/*
 * Scans setting elements for the keys clientversion and updatesite and keeps their value
 * attributes for the getters; any other key is ignored. The settings element and startDocument
 * take no action.
 */
package cn.com.Dorsaza.Android.MobileRadio.xml;

import cn.com.Dorsaza.Android.MobileRadio.R;
import cn.com.Dorsaza.Android.MobileRadio.xml.parser.BaseResponseParser;

import org.xml.sax.Attributes;

public class SettingsHandler extends BaseResponseParser 
{
	private String clientVersion;
	private String updateSite;
	
	public String getClientVersion()
	{
		return clientVersion;
	}
	
	public String getUpdateSite()
	{
		return updateSite;
	}
	
	public SettingsHandler()
	{
		super();
	}
	
	public void startDocument()
	{
		
	}

	public void startElement(String uri,String localName,String name,Attributes attrs) 
	{
		if(handleError(localName,attrs)) return;
		try
		{
			if(localName.equalsIgnoreCase("settings"))
			{
				
			}
			else if(localName.equalsIgnoreCase("setting"))
			{
				// The key is read with the plain SAX call, which yields null for an absent
				// attribute. A setting without a key therefore fails here, and the catch turns
				// that into a format error with status 2. Key matching ignores case.
				String key=attrs.getValue("key");
				if(key.equalsIgnoreCase("clientversion"))
					clientVersion=getStringAttribute(attrs,"value");
				if(key.equalsIgnoreCase("updatesite"))
					updateSite=getStringAttribute(attrs,"value");
			}
		}
		catch (Exception e) 
		{
			setMessageFromRes(R.string.xml_error_format);
			setStatus(2);
		}
	}
}
