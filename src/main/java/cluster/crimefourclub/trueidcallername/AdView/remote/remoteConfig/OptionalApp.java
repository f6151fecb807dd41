/*
 * Holds a single app's icon, name, description and package name as Gson reads them from JSON.
 * Unlike AppsListItem it has no id or rating, and it offers setters, so values can also be changed
 * after parsing. A key absent from the JSON leaves its field null.
 */
package cluster.crimefourclub.trueidcallername.AdView.remote.remoteConfig;

import com.google.gson.annotations.SerializedName;

public class OptionalApp{
	@SerializedName("appIcon")
	private String appIcon;

	@SerializedName("appName")
	private String appName;

	@SerializedName("appDescription")
	private String appDescription;

	@SerializedName("appPackageName")
	private String appPackageName;

	public void setAppIcon(String appIcon){
		this.appIcon = appIcon;
	}

	public String getAppIcon(){
		return appIcon;
	}

	public void setAppName(String appName){
		this.appName = appName;
	}

	public String getAppName(){
		return appName;
	}

	public void setAppDescription(String appDescription){
		this.appDescription = appDescription;
	}

	public String getAppDescription(){
		return appDescription;
	}

	public void setAppPackageName(String appPackageName){
		this.appPackageName = appPackageName;
	}

	public String getAppPackageName(){
		return appPackageName;
	}

	/**
	 * Uses the field names as labels, which here match the JSON keys exactly, and quotes every
	 * value.
	 */
	@Override
 	public String toString(){
		return 
			"OptionalApp{" + 
			"appIcon = '" + appIcon + '\'' + 
			",appName = '" + appName + '\'' + 
			",appDescription = '" + appDescription + '\'' + 
			",appPackageName = '" + appPackageName + '\'' + 
			"}";
		}
}
