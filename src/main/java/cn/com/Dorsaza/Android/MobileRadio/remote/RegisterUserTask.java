/*
 * Registers a new account from the values given to the constructor and reports the server's answer
 * as a StateEvent. fetch posts the name, password, real name, password question and answer,
 * telephone and the emcee and live codes, plus the service version, to the register URL. It
 * repeats while shouldRetry accepts the ReturnHandler. The handler's status and message become the
 * event's index and name. A null register URL skips the request and leaves index 1.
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

public class RegisterUserTask extends RetryingTask {
	private String name;
	private String password;
	private String realName;
	private String passwordQuestion;
	private String passwordAnswer;
	private String telephone;
	private int emcee;
	private int live;
	
	public RegisterUserTask(String name, String password, String realName,
			String passwordQuestion, String passwordAnswer, String telephone, int emcee, int live) {
		this.name = name;
		this.password = password;
		this.realName = realName;
		this.passwordQuestion = passwordQuestion;
		this.passwordAnswer = passwordAnswer;
		this.telephone = telephone;
		this.emcee = emcee;
		this.live = live;
	}
	
	@Override
	protected Resettable runTask(Void... params) {
		return fetch(params);
	}
	
	protected StateEvent fetch(Void... params) {
		StateEvent event = new StateEvent(this);
		event.setCount(super.getRetries());
		
		String url = Bibimbap.getInstance().getServiceUrls().getRegisterUserUrl();
		if (url != null) {
			List<NameValuePair> list = new ArrayList<NameValuePair>();
			list.add(new BasicNameValuePair("version", Bibimbap.getInstance().getServiceUrls().getVersion()));
			// Every account field comes from the constructor, so registration does not read the
			// profile holder and needs no signed-in user.
			list.add(new BasicNameValuePair("name", name));
			list.add(new BasicNameValuePair("password", password));
			list.add(new BasicNameValuePair("realname", realName));
			list.add(new BasicNameValuePair("passwordquestion", passwordQuestion));
			list.add(new BasicNameValuePair("passwordanswer", passwordAnswer));
			list.add(new BasicNameValuePair("telephone", telephone));
			// The emcee and live codes go out as decimal text; for example a live of 0 becomes
			// "0".
			list.add(new BasicNameValuePair("emcee", String.valueOf(emcee)));
			list.add(new BasicNameValuePair("live", String.valueOf(live)));
			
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
