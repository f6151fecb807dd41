/*
 * Top-level wrapper Gson reads from JSON: its single remoteData key holds the RemoteData object,
 * which stays null when that key is absent.
 */
package cluster.crimefourclub.trueidcallername.AdView.remote.remoteConfig;

import com.google.gson.annotations.SerializedName;

public class Response{

	@SerializedName("remoteData")
	private RemoteData remoteData;

	public void setRemoteData(RemoteData remoteData){
		this.remoteData = remoteData;
	}

	public RemoteData getRemoteData(){
		return remoteData;
	}

	@Override
 	public String toString(){
		return 
			"Response{" + 
			"remoteData = '" + remoteData + '\'' + 
			"}";
		}
}
