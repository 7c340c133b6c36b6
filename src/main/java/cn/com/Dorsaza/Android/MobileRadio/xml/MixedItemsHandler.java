/*
 * Builds one list from three element kinds. Audio and video both become AudioProgram entries, told
 * apart by the video flag, and news becomes a Comment. The items element starts the list and sets
 * the total from count. Each child is added when its closing tag arrives and the status is still
 * 0. Media and news need different types, so there are two holder fields, and endDocument clears
 * both.
 */
package cn.com.Dorsaza.Android.MobileRadio.xml;

import cn.com.Dorsaza.Android.MobileRadio.R;
import cn.com.Dorsaza.Android.MobileRadio.xml.parser.ListResponseParser;
import cn.com.Dorsaza.Android.MobileRadio.model.AudioProgram;
import cn.com.Dorsaza.Android.MobileRadio.model.Comment;

import org.xml.sax.Attributes;

public class MixedItemsHandler extends ListResponseParser 
{
	private AudioProgram mediaItem;
	private Comment news;
	
	public MixedItemsHandler()
	{
		super();
	}
	
	public void endDocument()
	{
		mediaItem=null;
		news=null;
	}
	
	public void endElement(String uri,String localName,String name)
	{
		if(getStatus()==0)
		{
			// Audio and video share one holder, so a closing tag of either kind adds whichever
			// media item was built last.
			if(localName.equalsIgnoreCase("audio")||localName.equalsIgnoreCase("video"))
			{
				if(mediaItem!=null)
					addItem(mediaItem);
			}
			else if(localName.equalsIgnoreCase("news"))
			{
				if(news!=null)
					addItem(news);
			}
			else if(localName.equalsIgnoreCase("items"))
			{
			}
		}
	}

	public void startElement(String uri, String localName, String name,	Attributes attrs) 
	{
		if(handleError(localName,attrs)) return;
		try
		{
			if(localName.equalsIgnoreCase("items"))
			{
				initItems();
				setTotal(getIntAttribute(attrs,"count"));
			}
			else if(localName.equalsIgnoreCase("audio"))
			{
				// The audio and video branches differ only in the flag passed to setVideo. Rate is
				// read as a float, unlike the int view and comment counts.
				mediaItem=new AudioProgram();
				
				mediaItem.setVideo(false);
				mediaItem.setId(getIntAttribute(attrs,"id"));
				mediaItem.setTitle(getStringAttribute(attrs,"title"));
				mediaItem.setChannel(getStringAttribute(attrs,"channel"));
				mediaItem.setViews(getIntAttribute(attrs,"views"));
				mediaItem.setComments(getIntAttribute(attrs,"comments"));
				mediaItem.setRate(getFloatAttribute(attrs,"rate"));
				mediaItem.setThumbnail(getStringAttribute(attrs,"thumbnail"));
			}
			else if(localName.equalsIgnoreCase("video"))
			{
				mediaItem=new AudioProgram();
				
				mediaItem.setVideo(true);
				mediaItem.setId(getIntAttribute(attrs,"id"));
				mediaItem.setTitle(getStringAttribute(attrs,"title"));
				mediaItem.setChannel(getStringAttribute(attrs,"channel"));
				mediaItem.setViews(getIntAttribute(attrs,"views"));
				mediaItem.setComments(getIntAttribute(attrs,"comments"));
				mediaItem.setRate(getFloatAttribute(attrs,"rate"));
				mediaItem.setThumbnail(getStringAttribute(attrs,"thumbnail"));
			}
			else if(localName.equalsIgnoreCase("news"))
			{
				// News entries set only id, title, comment count and thumbnail; they carry no
				// channel, views or rate.
				news=new Comment();
				
				news.setId(getIntAttribute(attrs,"id"));
				news.setTitle(getStringAttribute(attrs,"title"));
				news.setComments(getIntAttribute(attrs,"comments"));
				news.setThumbnail(getStringAttribute(attrs,"thumbnail"));
			}
		}
		catch (Exception e) 
		{
			setMessageFromRes(R.string.xml_error_format);
			setStatus(2);
		}
	}
}
