/*
 * Reads a programs list. The root element starts the list and sets its total from count. Each
 * program child becomes a LiveItem that is added when it closes while the status is still 0.
 */
package cn.com.Dorsaza.Android.MobileRadio.xml;

import cn.com.Dorsaza.Android.MobileRadio.R;
import cn.com.Dorsaza.Android.MobileRadio.xml.parser.ListResponseParser;
import cn.com.Dorsaza.Android.MobileRadio.model.LiveItem;

import org.xml.sax.Attributes;

public class ProgramsHandler extends ListResponseParser 
{
	private LiveItem program;
	
	public ProgramsHandler()
	{
		super();
	}
	
	public void endDocument()
	{
		program=null;
	}
	
	public void endElement(String uri, String localName, String name)
	{
		if(getStatus()==0)
		{
			if(localName.equalsIgnoreCase("program"))
			{
				if(program!=null)
					addItem(program);
			}
		}
	}

	public void startElement(String uri, String localName, String name,	Attributes attrs) 
	{
		if(handleError(localName,attrs)) return;
		try
		{
			if(localName.equalsIgnoreCase("programs"))
			{
				initItems();
				setTotal(getIntAttribute(attrs,"count"));
			}
			else if(localName.equalsIgnoreCase("program"))
			{
				program=new LiveItem();
				program.setId(getIntAttribute(attrs,"id"));
				program.setTitle(getStringAttribute(attrs,"title"));
				// This list form carries the episode and time strings and an isvideo flag parsed
				// as a boolean. It does not read the description, source and share count that the
				// single program parse reads.
				program.setEpisode(getStringAttribute(attrs,"episode"));
				program.setViews(getIntAttribute(attrs,"views"));
				program.setTime(getStringAttribute(attrs,"time"));
				program.setVideo(getBooleanAttribute(attrs,"isvideo"));
				program.setThumbnail(getStringAttribute(attrs,"thumbnail"));
			}
		}
		catch (Exception e) 
		{
			setMessageFromRes(R.string.xml_error_format);
			setStatus(2);
		}
	}
}
