/*
 * Reads the value attribute of a return element into a private field; the closing and
 * end-of-document callbacks do nothing.
 */
package cn.com.Dorsaza.Android.MobileRadio.xml;

import cn.com.Dorsaza.Android.MobileRadio.R;
import cn.com.Dorsaza.Android.MobileRadio.xml.parser.BaseResponseParser;

import org.xml.sax.Attributes;

public class ReturnHandler extends BaseResponseParser 
{
	private String returnValue;

	public ReturnHandler()
	{
		super();
	}
	
	public void endDocument()
	{
		
	}
	
	public void endElement(String uri,String localName,String name)
	{
		
	}

	public void startElement(String uri,String localName,String name,Attributes attrs) 
	{
		if(handleError(localName,attrs)) return;
		try
		{
			if(localName.equalsIgnoreCase("return"))
			{
				// Each return element overwrites the field, so the last one read wins.
				returnValue=getStringAttribute(attrs,"value");
			}
		}
		catch (Exception e) 
		{
			setMessageFromRes(R.string.xml_error_format);
			setStatus(2);
		}
	}
}
