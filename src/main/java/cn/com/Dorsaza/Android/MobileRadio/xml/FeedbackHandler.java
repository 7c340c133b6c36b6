/*
 * Turns a response with one feedback element into an ActivityItem and passes it to the base parser
 * as the single result. startElement builds the item from the element's attributes, endElement
 * publishes it when the element closes and the status is still 0, and endDocument drops the
 * reference.
 */
package cn.com.Dorsaza.Android.MobileRadio.xml;

import cn.com.Dorsaza.Android.MobileRadio.R;
import cn.com.Dorsaza.Android.MobileRadio.xml.parser.SingleResponseParser;
import cn.com.Dorsaza.Android.MobileRadio.model.ActivityItem;

import org.xml.sax.Attributes;

public class FeedbackHandler extends SingleResponseParser 
{
	private ActivityItem feedback;
	
	public FeedbackHandler()
	{
		super();
	}
	
	public void endDocument()
	{
		feedback=null;
	}
	
	public void endElement(String uri,String localName,String name)
	{
		if(getStatus()==0)
		{
			if(localName.equalsIgnoreCase("feedback"))
			{
				if(feedback!=null)
					setItem(feedback);
			}
		}
	}

	public void startElement(String uri,String localName,String name,Attributes attrs) 
	{
		if(handleError(localName,attrs)) return;
		try
		{
			if(localName.equalsIgnoreCase("feedback"))
			{
				// The attribute names differ from the fields they fill: body goes to title,
				// senddate to summary, reply to location and replydate to date.
				feedback=new ActivityItem();
				feedback.setId(getIntAttribute(attrs,"id"));
				feedback.setTitle(getStringAttribute(attrs,"body"));
				feedback.setSummary(getStringAttribute(attrs,"senddate"));
				feedback.setLocation(getStringAttribute(attrs,"reply"));
				feedback.setDate(getStringAttribute(attrs,"replydate"));
			}
		}
		catch (Exception e) 
		{
			setMessageFromRes(R.string.xml_error_format);
			setStatus(2);
		}
	}
}
