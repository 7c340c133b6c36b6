/*
 * Reads one user element into a UserInfo and publishes it as the single result when the element
 * closes, as long as the status is still 0. endDocument drops the reference.
 */
package cn.com.Dorsaza.Android.MobileRadio.xml;

import cn.com.Dorsaza.Android.MobileRadio.R;
import cn.com.Dorsaza.Android.MobileRadio.xml.parser.SingleResponseParser;
import cn.com.Dorsaza.Android.MobileRadio.model.UserInfo;

import org.xml.sax.Attributes;

/**
 * Maps one user element onto a UserInfo, each attribute into the field of its name.
 */
public class UserHandler extends SingleResponseParser 
{
	/**
	 * Holds the user between its opening and closing tags.
	 */
	private UserInfo user;
	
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
			// The user is published only at the closing tag, after all attributes were read at the
			// opening tag.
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
				user=new UserInfo();
				user.setId(getIntAttribute(attrs,"id"));
				user.setName(getStringAttribute(attrs,"name"));
				// If any conversion throws, the catch sets the status to 2. The half-filled user
				// is then never published, because endElement checks the status first.
				user.setLocked(getBooleanAttribute(attrs,"islocked"));
				user.setAvatar(getStringAttribute(attrs,"avatar"));
				user.setPasswordQuestion(getStringAttribute(attrs,"passwordquestion"));
				user.setTelephone(getStringAttribute(attrs,"telephone"));
				user.setRealName(getStringAttribute(attrs,"realname"));
				// Numeric attributes such as emcee, live, profession, education and income are
				// parsed as the int ids of the chosen options.
				user.setEmcee(getIntAttribute(attrs,"emcee"));
				user.setLive(getIntAttribute(attrs,"live"));
				user.setIdCard(getStringAttribute(attrs,"idcard"));
				user.setProfession(getIntAttribute(attrs,"profession"));
				user.setEducation(getIntAttribute(attrs,"education"));
				user.setIncome(getIntAttribute(attrs,"income"));
				user.setHobby(getStringAttribute(attrs,"hobby"));
				user.setEmail(getStringAttribute(attrs,"email"));
			}
		}
		catch (Exception e) 
		{
			setMessageFromRes(R.string.xml_error_format);
			setStatus(2);
		}
	}
}
