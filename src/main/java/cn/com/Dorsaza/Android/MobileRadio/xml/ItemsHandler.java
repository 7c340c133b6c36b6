/*
 * Collects two lists from one response, emcee elements and live elements, each turned into a
 * TextItem holding an int id and a text. The items element creates both lists, so it has to open
 * before any emcee or live child. Each child is appended on its closing tag while the status is
 * still 0, and the lists stay readable through the getters after parsing.
 */
package cn.com.Dorsaza.Android.MobileRadio.xml;

import cn.com.Dorsaza.Android.MobileRadio.R;
import cn.com.Dorsaza.Android.MobileRadio.xml.parser.BaseResponseParser;
import cn.com.Dorsaza.Android.MobileRadio.model.TextItem;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;

public class ItemsHandler extends BaseResponseParser 
{
	private List emcees;
	private List lives;
	private TextItem emcee;
	private TextItem live;
	
	/**
	 * Null until an items element has been read.
	 */
	public List getEmcees()
	{
		return emcees;
	}
	
	public List getLives()
	{
		return lives;
	}
	
	public ItemsHandler()
	{
		super();
	}
	
	public void endDocument()
	{
		emcee=null;
		live=null;
	}
	
	public void endElement(String uri,String localName,String name)
	{
		if(getStatus()==0)
		{
			if(localName.equalsIgnoreCase("emcee"))
			{
				if(emcee!=null)
					emcees.add(emcee);
			}
			else if(localName.equalsIgnoreCase("live"))
			{
				if(live!=null)
					lives.add(live);
			}
		}
	}

	public void startElement(String uri,String localName,String name,Attributes attrs) 
	{
		if(handleError(localName,attrs)) return;
		try
		{
			// Each items element replaces both lists, so a second one discards what was gathered
			// before it.
			if(localName.equalsIgnoreCase("items"))
			{
				emcees=new ArrayList();
				lives=new ArrayList();
			}
			else if(localName.equalsIgnoreCase("emcee"))
			{
				emcee=new TextItem();
				emcee.setCode(getIntAttribute(attrs,"id"));
				emcee.setText(getStringAttribute(attrs,"name"));
			}
			else if(localName.equalsIgnoreCase("live"))
			{
				live=new TextItem();
				live.setCode(getIntAttribute(attrs,"id"));
				live.setText(getStringAttribute(attrs,"title"));
			}
		}
		catch (Exception e) 
		{
			setMessageFromRes(R.string.xml_error_format);
			setStatus(2);
		}
	}
}
