/*
 * Reads a links element into the base list parser. Its count attribute becomes the total, and each
 * link child becomes a Record that is added on its closing tag. Nothing is added once a caught
 * format error has set the status to 2, and endDocument clears the pending record.
 */
package cn.com.Dorsaza.Android.MobileRadio.xml;

import cn.com.Dorsaza.Android.MobileRadio.R;
import cn.com.Dorsaza.Android.MobileRadio.xml.parser.ListResponseParser;
import cn.com.Dorsaza.Android.MobileRadio.model.Record;

import org.xml.sax.Attributes;

public class LinksHandler extends ListResponseParser 
{
	private Record link;
	
	public LinksHandler()
	{
		super();
	}
	
	public void endDocument()
	{
		link=null;
	}
	
	public void endElement(String uri,String localName,String name)
	{
		if(getStatus()==0)
		{
			if(localName.equalsIgnoreCase("link"))
			{
				if(link!=null)
					addItem(link);
			}
		}
	}

	public void startElement(String uri,String localName,String name,Attributes attrs) 
	{
		if(handleError(localName,attrs)) return;
		try
		{
			if(localName.equalsIgnoreCase("links"))
			{
				initItems();
				setTotal(getIntAttribute(attrs,"count"));
			}
			else if(localName.equalsIgnoreCase("link"))
			{
				link=new Record();
				link.setId(getIntAttribute(attrs,"id"));
				link.setName(getStringAttribute(attrs,"title"));
				// Record fields take other attributes than their names suggest: subtitle goes to
				// code, image to summary, icon to cover, linkid to count, type to rank and
				// position to score.
				link.setCode(getStringAttribute(attrs,"subtitle"));
				link.setSummary(getStringAttribute(attrs,"image"));
				link.setCover(getStringAttribute(attrs,"icon"));
				link.setCount(getIntAttribute(attrs,"linkid"));
				link.setRank(getIntAttribute(attrs,"type"));
				link.setScore(getIntAttribute(attrs,"position"));
			}
		}
		catch (Exception e) 
		{
			setMessageFromRes(R.string.xml_error_format);
			setStatus(2);
		}
	}
}
