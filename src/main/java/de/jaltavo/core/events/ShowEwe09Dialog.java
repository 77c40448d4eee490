/*
 * Carries a token string that stays empty when no token is given.
 */
package de.jaltavo.core.events;

public class ShowEwe09Dialog {
	private String mToken = "";

	public ShowEwe09Dialog(){}

	public ShowEwe09Dialog(String token){
		mToken = token;
	}

	public String getToken(){
		return mToken;
	}
}
