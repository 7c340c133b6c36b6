package cn.com.Dorsaza.Android.MobileRadio.xml;

import cn.com.Dorsaza.Android.MobileRadio.R;
import cn.com.Dorsaza.Android.MobileRadio.xml.parser.SingleResponseParser;
import cn.com.Dorsaza.Android.MobileRadio.model.ProgramEntry;

import org.xml.sax.Attributes;

/**
 * Maps one user element onto a ProgramEntry whose setter names have no relation to the XML names;
 * use this table when reading the fields back.
 */
public class UserHandler extends SingleResponseParser 
{
	private ProgramEntry user;
	
	public UserHandler()
	{
		super();
	}
	
	public void endDocument()
	{
		user=null;
	}
	
	public void endElement(String uri,String localName,String name)
	{
		if(getStatus()==0)
		{
			if(localName.equalsIgnoreCase("user"))
			{
				if(user!=null)
					setItem(user);
			}
		}
	}

	public void startElement(String uri,String localName,String name,Attributes attrs) 
	{
		if(handleError(localName,attrs)) return;
		try
		{
			if(localName.equalsIgnoreCase("user"))
			{
				user=new ProgramEntry();
				user.setId(getIntAttribute(attrs,"id"));
				user.setTitle(getStringAttribute(attrs,"name"));
				// islocked is stored as liked.
				user.setLiked(getBooleanAttribute(attrs,"islocked"));
				user.setTime(getStringAttribute(attrs,"avatar"));
				user.setTag(getStringAttribute(attrs,"passwordquestion"));
				user.setContent(getStringAttribute(attrs,"telephone"));
				user.setSubtitle(getStringAttribute(attrs,"realname"));
				// Numeric attributes such as emcee, live, profession, education and income are
				// parsed as ints into unrelated int fields.
				user.setState(getIntAttribute(attrs,"emcee"));
				user.setPosition(getIntAttribute(attrs,"live"));
				user.setUrl(getStringAttribute(attrs,"idcard"));
				user.setDuration(getIntAttribute(attrs,"profession"));
				user.setStartTime(getIntAttribute(attrs,"education"));
				user.setEndTime(getIntAttribute(attrs,"income"));
				user.setHost(getStringAttribute(attrs,"hobby"));
				// The email address is stored in the date field.
				user.setDate(getStringAttribute(attrs,"email"));
			}
		}
		catch (Exception e) 
		{
			setMessageFromRes(R.string.xml_error_format);
			setStatus(2);
		}
	}
}
