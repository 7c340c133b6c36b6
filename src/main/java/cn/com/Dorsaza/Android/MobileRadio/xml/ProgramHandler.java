/*
 * Reads a response with one program element into a LiveItem and publishes it as the single result
 * when the element closes, as long as the status is still 0. Every field comes straight from the
 * element's attributes.
 */
package cn.com.Dorsaza.Android.MobileRadio.xml;

import cn.com.Dorsaza.Android.MobileRadio.R;
import cn.com.Dorsaza.Android.MobileRadio.xml.parser.SingleResponseParser;
import cn.com.Dorsaza.Android.MobileRadio.model.LiveItem;

import org.xml.sax.Attributes;

public class ProgramHandler extends SingleResponseParser 
{
	private LiveItem program;
	
	public ProgramHandler()
	{
		super();
	}
	
	public void endDocument()
	{
		program=null;
	}
	
	public void endElement(String uri,String localName,String name)
	{
		if(getStatus()==0)
		{
			if(localName.equalsIgnoreCase("program"))
			{
				setItem(program);
			}
		}
	}

	public void startElement(String uri,String localName,String name,Attributes attrs) 
	{
		if(handleError(localName,attrs)) return;
		try
		{
			if(localName.equalsIgnoreCase("program"))
			{
				program=new LiveItem();
				program.setId(getIntAttribute(attrs,"id"));
				program.setTitle(getStringAttribute(attrs,"title"));
				program.setDescription(getStringAttribute(attrs,"description"));
				program.setViews(getIntAttribute(attrs,"views"));
				program.setComments(getIntAttribute(attrs,"comments"));
				program.setShares(getIntAttribute(attrs,"shares"));
				program.setSource(getStringAttribute(attrs,"source"));
				program.setThumbnail(getStringAttribute(attrs,"thumbnail"));
				// Besides the fields the detail parse also reads, emcee is taken here as an int on
				// the program itself.
				program.setEmcee(getIntAttribute(attrs,"emcee"));
			}
		}
		catch (Exception e) 
		{
			setMessageFromRes(R.string.xml_error_format);
			setStatus(2);
		}
	}
}
