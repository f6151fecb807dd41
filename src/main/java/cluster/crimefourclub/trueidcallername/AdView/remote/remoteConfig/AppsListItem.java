/*
 * Describes one app entry as Gson reads it from JSON. With no setters, fields get values only
 * through Gson's reflection, so a key absent from the JSON makes its getter return null.
 */
package cluster.crimefourclub.trueidcallername.AdView.remote.remoteConfig;

import com.google.gson.annotations.SerializedName;

public class AppsListItem{

	@SerializedName("id")
	private String id;

	@SerializedName("appIcon")
	private String appIcon;

	@SerializedName("appName")
	private String appName;

	@SerializedName("appDescription")
	private String appDescription;

	@SerializedName("appPackageName")
	private String appPackageName;

	/**
	 * Rating stays a String as read from the JSON; nothing here converts it to a number.
	 */
	@SerializedName("appRating")
	private String appRating;

	public String getId(){
		return id;
	}

	public String getAppIcon(){
		return appIcon;
	}

	public String getAppName(){
		return appName;
	}

	public String getAppDescription(){
		return appDescription;
	}

	public String getAppPackageName(){
		return appPackageName;
	}

	public String getAppRating(){
		return appRating;
	}
}
