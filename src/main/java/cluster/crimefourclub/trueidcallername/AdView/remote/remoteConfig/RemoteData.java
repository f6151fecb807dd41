/*
 * Gathers the whole remote configuration under one object that Gson fills from JSON. It nests the
 * three per-network settings objects (Admob, Facebook, Unity), an optional app, two app lists and
 * two String flags. Any key absent from the JSON leaves its field null, and an absent list stays
 * null rather than empty. Nested objects are built by Gson from their own @SerializedName keys.
 */
package cluster.crimefourclub.trueidcallername.AdView.remote.remoteConfig;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class RemoteData{

	@SerializedName("optional_app")
	private OptionalApp optionalApp;

	@SerializedName("unity")
	private Unity unity;

	/**
	 * Both this and version_code are plain Strings; nothing here parses them as numbers or
	 * booleans.
	 */
	@SerializedName("app_availability")
	private String appAvailability;

	@SerializedName("facebook")
	private Facebook facebook;

	@SerializedName("version_code")
	private String versionCode;

	/**
	 * The value= form names the same single key as the bare form used on the other fields.
	 */
	@SerializedName(value = "admob")
	private Admob admob;

	/**
	 * Has only a getter and no setter, so this list is set only when Gson parses the JSON.
	 */
	@SerializedName("apps_list2")
	private List<AppsListItem2> appsList2;

	@SerializedName("apps_list")
	private List<AppsListItem> appsList;

	public void setOptionalApp(OptionalApp optionalApp){
		this.optionalApp = optionalApp;
	}

	public OptionalApp getOptionalApp(){
		return optionalApp;
	}

	public void setUnity(Unity unity){
		this.unity = unity;
	}

	public Unity getUnity(){
		return unity;
	}

	public void setAppAvailability(String appAvailability){
		this.appAvailability = appAvailability;
	}

	public String getAppAvailability(){
		return appAvailability;
	}

	public void setFacebook(Facebook facebook){
		this.facebook = facebook;
	}

	public Facebook getFacebook(){
		return facebook;
	}

	public void setVersionCode(String versionCode){
		this.versionCode = versionCode;
	}

	public String getVersionCode(){
		return versionCode;
	}

	public void setAdmob(Admob admob){
		this.admob = admob;
	}

	public Admob getAdmob(){
		return admob;
	}

	public void setAppsList(List<AppsListItem> appsList){
		this.appsList = appsList;
	}

	public List<AppsListItem> getAppsList(){
		return appsList;
	}

	public List<AppsListItem2> getAppsList2() {
		return appsList2;
	}

	/**
	 * Nested objects print through their own toString, and lists through the List toString. The
	 * apps_list2 entry is labelled by its field name rather than its JSON key.
	 */
	@Override
 	public String toString(){
		return 
			"RemoteData{" + 
			"optional_app = '" + optionalApp + '\'' + 
			",unity = '" + unity + '\'' + 
			",app_availability = '" + appAvailability + '\'' + 
			",facebook = '" + facebook + '\'' + 
			",version_code = '" + versionCode + '\'' + 
			",admob = '" + admob + '\'' + 
			",apps_list = '" + appsList + '\'' +
			",appsList2 = '" + appsList2 + '\'' +
			"}";
		}
}
