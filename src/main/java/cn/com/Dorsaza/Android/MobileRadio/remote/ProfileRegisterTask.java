/*
 * Submits the extended profile of the signed-in user and reports the outcome as a StateEvent:
 * identity card, phone, hobby, email and the emcee, live, profession, education and income codes.
 * fetch authenticates with the user id and password held by the profile holder, not with values
 * passed in. It posts all fields to the modify URL, repeating while shouldRetry allows. Status and
 * message from the handler fill the event; with no modify URL the event holds index 1.
 */
package cn.com.Dorsaza.Android.MobileRadio.remote;

import cn.com.Dorsaza.Android.MobileRadio.Application.Bibimbap;
import cn.com.Dorsaza.Android.MobileRadio.xml.ReturnHandler;
import cn.com.Dorsaza.Android.MobileRadio.xml.parser.XmlRequester;
import cn.com.Dorsaza.Android.MobileRadio.remote.core.Resettable;
import cn.com.Dorsaza.Android.MobileRadio.remote.core.RetryingTask;
import cn.com.Dorsaza.Android.MobileRadio.remote.core.StateEvent;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

public class ProfileRegisterTask extends RetryingTask {
	private String idCard;
	private String telephone;
	private int emcee;
	private int live;
	private int profession;
	private int education;
	private int income;
	private String hobby;
	private String email;
	
	public ProfileRegisterTask(String idCard, String telephone, int emcee, int live, int profession,
			int education, int income, String hobby, String email) {
		this.idCard = idCard;
		this.telephone = telephone;
		this.emcee = emcee;
		this.live = live;
		this.profession = profession;
		this.education = education;
		this.income = income;
		this.hobby = hobby;
		this.email = email;
	}
	
	@Override
	protected Resettable runTask(Void... params) {
		return fetch(params);
	}
	
	protected StateEvent fetch(Void... params) {
		StateEvent event = new StateEvent(this);
		event.setCount(super.getRetries());
		
		String url = Bibimbap.getInstance().getServiceUrls().getModifyUrl();
		if (url != null) {
			List<NameValuePair> list = new ArrayList<NameValuePair>();
			list.add(new BasicNameValuePair("version", Bibimbap.getInstance().getServiceUrls().getVersion()));
			// Both this id and the password below are read from the profile holder when fetch
			// runs, so they reflect whichever user is stored at that moment, not at construction.
			list.add(new BasicNameValuePair("userid", String.valueOf(Bibimbap.getInstance().getProfileHolder().getUser().getId())));
			list.add(new BasicNameValuePair("password", Bibimbap.getInstance().getProfileHolder().getUser().getPassword()));
			list.add(new BasicNameValuePair("idcard", idCard));
			list.add(new BasicNameValuePair("telephone", telephone));
			// The int codes are sent as decimal text; for example an emcee of 2 goes out as "2".
			list.add(new BasicNameValuePair("emcee", String.valueOf(emcee)));
			list.add(new BasicNameValuePair("live", String.valueOf(live)));
			list.add(new BasicNameValuePair("profession", String.valueOf(profession)));
			list.add(new BasicNameValuePair("education", String.valueOf(education)));
			list.add(new BasicNameValuePair("income", String.valueOf(income)));
			list.add(new BasicNameValuePair("hobby", hobby));
			list.add(new BasicNameValuePair("email", email));
			
			ReturnHandler handler;
			do {
				handler = XmlRequester.postXml(url, list, new ReturnHandler());
			} while(shouldRetry(handler));
			event.setIndex(handler.getStatus());
			event.setName(handler.getMessage());
			list.clear();
		} else {
			event.setIndex(1);
		}
		
		return event;
	}
}
