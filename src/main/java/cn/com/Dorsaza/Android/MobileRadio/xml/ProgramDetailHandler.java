/*
 * Reads one program and its episode list into a LiveItem. The episodes element creates the list
 * and remembers its current attribute. Each episode becomes a ProgramSchedule, and one whose emcee
 * value equals that current value is flagged visible and set as the program's current episode.
 * Closing tags append each episode, attach the list to the program, and finally publish the
 * program as the single result.
 */
package cn.com.Dorsaza.Android.MobileRadio.xml;

import cn.com.Dorsaza.Android.MobileRadio.R;
import cn.com.Dorsaza.Android.MobileRadio.xml.parser.SingleResponseParser;
import cn.com.Dorsaza.Android.MobileRadio.model.LiveItem;
import cn.com.Dorsaza.Android.MobileRadio.model.ProgramSchedule;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;

public class ProgramDetailHandler extends SingleResponseParser 
{
	private LiveItem program;
	private ProgramSchedule episode;
	private List episodes;
	/**
	 * Set from the current attribute of episodes and compared against every episode that follows.
	 */
	private int currentId;
	
	public ProgramDetailHandler()
	{
		super();
	}
	
	public void endDocument()
	{
		program=null;
		episode=null;
		episodes=null;
	}
	
	public void endElement(String uri,String localName,String name)
	{
		if(getStatus()==0)
		{
			// Each branch needs its opening element first: episode needs the list that episodes
			// creates, and episodes and program need the program built at the program tag.
			if(localName.equalsIgnoreCase("episode"))
			{
				episodes.add(episode);
			}
			else if(localName.equalsIgnoreCase("episodes"))
			{
				program.setEpisodes(episodes);
			}
			else if(localName.equalsIgnoreCase("program"))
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
			}
			else if(localName.equalsIgnoreCase("episodes"))
			{
				episodes=new ArrayList();
				currentId=getIntAttribute(attrs,"current");
			}
			else if(localName.equalsIgnoreCase("episode"))
			{
				episode=new ProgramSchedule();
				episode.setId(getIntAttribute(attrs,"id"));
				episode.setName(getStringAttribute(attrs,"title"));
				episode.setTimeRange(getStringAttribute(attrs,"time"));
				episode.setHost(getStringAttribute(attrs,"tel"));
				episode.setTitle(getStringAttribute(attrs,"sms"));
				// The emcee id is stored as the index, which the current attribute is compared with.
				episode.setIndex(getIntAttribute(attrs,"emcee"));
				// For example, with current="3", an episode whose emcee is 3 becomes current. If
				// several match, all are flagged visible and the last one stays as current.
				if(episode.getIndex()==currentId)
				{
					episode.setVisible(true);
					program.setCurrent(episode);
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
