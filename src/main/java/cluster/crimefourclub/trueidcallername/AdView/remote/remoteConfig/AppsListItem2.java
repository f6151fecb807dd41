/*
 * Mirrors AppsListItem with the same six JSON keys and getters only, and serves as the element
 * type of the apps_list2 list in RemoteData. Because no setters exist, values arrive only through
 * Gson's reflection, and any key absent from the JSON leaves its getter returning null.
 */
package cluster.crimefourclub.trueidcallername.AdView.remote.remoteConfig;

import com.google.gson.annotations.SerializedName;

public class AppsListItem2{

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
