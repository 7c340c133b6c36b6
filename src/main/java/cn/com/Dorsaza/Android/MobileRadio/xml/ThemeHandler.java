/*
 * Reads one theme with its links and emcees. The theme element builds a LoveData. links starts the
 * base list, with count as its total, plus a separate local list, and emcees starts a list of
 * NewsItem entries. Each closing child is appended to its list or lists. When theme closes, both
 * lists are attached to it, and the theme is read through getTheme.
 */
package cn.com.Dorsaza.Android.MobileRadio.xml;

import cn.com.Dorsaza.Android.MobileRadio.R;
import cn.com.Dorsaza.Android.MobileRadio.xml.parser.ListResponseParser;
import cn.com.Dorsaza.Android.MobileRadio.model.LoveData;
import cn.com.Dorsaza.Android.MobileRadio.model.NewsItem;
import cn.com.Dorsaza.Android.MobileRadio.model.Record;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;

public class ThemeHandler extends ListResponseParser 
{
	private LoveData theme;
	private Record link;
	private NewsItem emcee;
	private List links;
	private List emcees;
	
	public LoveData getTheme()
	{
		return theme;
	}
	
	public ThemeHandler()
	{
		super();
	}
	
	/**
	 * theme is not cleared, so getTheme still returns it after parsing; only the per-element
	 * holders are reset.
	 */
	public void endDocument()
	{
		link=null;
		emcee=null;
	}
	
	public void endElement(String uri,String localName,String name)
	{
		if(getStatus()==0)
		{
			if(localName.equalsIgnoreCase("link"))
			{
				if(link!=null)
				{
					addItem(link);
					// The same Record goes into both the base list and the theme's own list.
					links.add(link);
				}
			}
			else if(localName.equalsIgnoreCase("emcee"))
			{
				if(emcee!=null)
					emcees.add(emcee);
			}
			else if(localName.equalsIgnoreCase("theme"))
			{
				// theme closes after its children, so both lists are complete by the time they are
				// attached.
				if(theme!=null)
				{
					theme.setEmcees(emcees);
					theme.setLinks(links);
				}
			}
		}
	}

	public void startElement(String uri,String localName,String name,Attributes attrs) 
	{
		if(handleError(localName,attrs)) return;
		try
		{
			if(localName.equalsIgnoreCase("theme"))
			{
				theme=new LoveData();
				theme.setId(getIntAttribute(attrs,"id"));
				theme.setTitle(getStringAttribute(attrs,"title"));
				theme.setDescription(getStringAttribute(attrs,"description"));
				theme.setImage(getStringAttribute(attrs,"image"));
				theme.setStart(getStringAttribute(attrs,"start"));
				theme.setEnd(getStringAttribute(attrs,"end"));
			}
			else if(localName.equalsIgnoreCase("links"))
			{
				initItems();
				setTotal(getIntAttribute(attrs,"count"));
				links=new ArrayList();
			}
			else if(localName.equalsIgnoreCase("link"))
			{
				link=new Record();
				link.setId(getIntAttribute(attrs,"id"));
				link.setName(getStringAttribute(attrs,"title"));
				link.setCode(getStringAttribute(attrs,"subtitle"));
				link.setSummary(getStringAttribute(attrs,"image"));
				link.setCover(getStringAttribute(attrs,"icon"));
				// Same mapping as the plain links parse: subtitle to code, image to summary, icon
				// to cover, linkid to count, type to rank and position to score.
				link.setCount(getIntAttribute(attrs,"linkid"));
				link.setRank(getIntAttribute(attrs,"type"));
				link.setScore(getIntAttribute(attrs,"position"));
			}
			else if(localName.equalsIgnoreCase("emcees"))
			{
				emcees=new ArrayList();
			}
			else if(localName.equalsIgnoreCase("emcee"))
			{
				emcee=new NewsItem();
				emcee.setId(getIntAttribute(attrs,"id"));
				emcee.setTitle(getStringAttribute(attrs,"name"));
				emcee.setImageUrl(getStringAttribute(attrs,"avatar"));
			}
		}
		catch (Exception e) 
		{
			setMessageFromRes(R.string.xml_error_format);
			setStatus(2);
		}
	}
}
