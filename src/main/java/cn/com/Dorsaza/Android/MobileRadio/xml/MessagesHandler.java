/*
 * Reads a messages list. The root element starts the list, sets the total from count, and keeps
 * newsid and activitytime for the getters. Each message child becomes a DownloadBase that is added
 * when it closes.
 */
package cn.com.Dorsaza.Android.MobileRadio.xml;

import cn.com.Dorsaza.Android.MobileRadio.R;
import cn.com.Dorsaza.Android.MobileRadio.xml.parser.ListResponseParser;
import cn.com.Dorsaza.Android.MobileRadio.model.DownloadBase;

import org.xml.sax.Attributes;

public class MessagesHandler extends ListResponseParser 
{
	private DownloadBase message;
	/**
	 * newsId and activityTime keep their defaults, 0 and null, until a messages element has been
	 * read.
	 */
	private int newsId;
	private String activityTime;
	
	public int getNewsId()
	{
		return newsId;
	}
	
	public String getActivityTime()
	{
		return activityTime;
	}
	
	public void endDocument()
	{
		message=null;
	}
	
	public void endElement(String uri, String localName, String name)
	{
		if(getStatus()==0)
		{
			if(localName.equalsIgnoreCase("message"))
			{
				if(message!=null)
					addItem(message);
			}
		}
	}

	public void startElement(String uri, String localName, String name,	Attributes attrs) 
	{
		if(handleError(localName,attrs)) return;
		try
		{
			if(localName.equalsIgnoreCase("messages"))
			{
				initItems();
				setTotal(getIntAttribute(attrs,"count"));
				newsId=getIntAttribute(attrs,"newsid");
				activityTime=getStringAttribute(attrs,"activitytime");
			}
			else if(localName.equalsIgnoreCase("message"))
			{
				// If any attribute here fails to parse, the catch sets the status to 2, so neither
				// this message nor any later one is added.
				message=new DownloadBase();
				message.setId(getIntAttribute(attrs,"id"));
				message.setTitle(getStringAttribute(attrs,"title"));
				message.setType(getIntAttribute(attrs,"type"));
				message.setDate(getStringAttribute(attrs,"date"));
			}
		}
		catch (Exception e) 
		{
			setMessageFromRes(R.string.xml_error_format);
			setStatus(2);
		}
	}
}
