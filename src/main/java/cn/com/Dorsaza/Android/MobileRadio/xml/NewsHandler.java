/*
 * Reads one news article into a Comment whose body is a list of content blocks. The news element
 * creates the Comment and a fresh list. Each content element becomes an ObjectItem whose index
 * records its kind, and it is appended when it closes. When news closes, the list is attached and
 * the Comment becomes the single result. endDocument clears all parse state.
 */
package cn.com.Dorsaza.Android.MobileRadio.xml;

import cn.com.Dorsaza.Android.MobileRadio.R;
import cn.com.Dorsaza.Android.MobileRadio.xml.parser.SingleResponseParser;
import cn.com.Dorsaza.Android.MobileRadio.model.Comment;
import cn.com.Dorsaza.Android.MobileRadio.model.ObjectItem;
import cn.com.Dorsaza.Android.MobileRadio.model.Record;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;

public class NewsHandler extends SingleResponseParser
{
	private Comment news;
	private ObjectItem content;
	private Record link;
	private List contents;
	
	private String kind;
	
	public NewsHandler()
	{
		super();
	}
	
	public void endDocument()
	{
		news=null;
		content=null;
		link=null;
		contents=null;
		kind=null;
	}
	
	public void endElement(String uri,String localName,String name)
	{
		if(getStatus()==0)
		{
			if(localName.equalsIgnoreCase("content"))
			{
				if(content!=null)
				{
					contents.add(content);
				}
			}
			else if(localName.equalsIgnoreCase("news"))
			{
				if(news!=null)
				{
					news.setContents(contents);
					setItem(news);
				}
			}
		}
	}

	public void startElement(String uri,String localName,String name,Attributes attrs)
	{
		if(handleError(localName,attrs)) return;
		try
		{
			// contents is created only here, so content elements are expected after news has
			// opened.
			if(localName.equalsIgnoreCase("news"))
			{
				news=new Comment();
				
				news.setId(getIntAttribute(attrs,"id"));
				news.setTitle(getStringAttribute(attrs,"title"));
				news.setViews(getIntAttribute(attrs,"views"));
				news.setComments(getIntAttribute(attrs,"comments"));
				news.setDate(getStringAttribute(attrs,"date"));
				
				contents=new ArrayList();
			}
			else if(localName.equalsIgnoreCase("content"))
			{
				content=new ObjectItem();
				kind=getStringAttribute(attrs,"kind");
				// The kind maps to index 0 for text, 1 for image and 2 for link. Text and image
				// keep the value string as their data. A link wraps a Record that holds id in
				// count, type in rank and value in name. An unknown kind leaves index and data
				// unset, but the item is still appended when it closes.
				if(kind.equalsIgnoreCase("text"))
				{
					content.setIndex(0);
					content.setData(getStringAttribute(attrs,"value"));
				}
				else if(kind.equalsIgnoreCase("image"))
				{
					content.setIndex(1);
					content.setData(getStringAttribute(attrs,"value"));
				}
				else if(kind.equalsIgnoreCase("link"))
				{
					content.setIndex(2);
					link=new Record();
					link.setCount(getIntAttribute(attrs,"id"));
					link.setRank(getIntAttribute(attrs,"type"));
					link.setName(getStringAttribute(attrs,"value"));
					content.setData(link);
				}
			}
		}
		catch (Exception e) 
		{
			setMessageFromRes(R.string.xml_error_format);
			setStatus(2);
		}
	}
}
