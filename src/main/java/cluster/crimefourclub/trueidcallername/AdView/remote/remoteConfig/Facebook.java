package cluster.crimefourclub.trueidcallername.AdView.remote.remoteConfig;

import com.google.gson.annotations.SerializedName;

public class Facebook{

	@SerializedName("reward_ad")
	private String rewardAd;

	/**
	 * Raw text as read; this class neither parses nor checks it.
	 */
	@SerializedName("percentages")
	private String percentages;

	@SerializedName("interstitial_ad")
	private String interstitialAd;

	@SerializedName("native_ad")
	private String nativeAd;

	@SerializedName("banner_ad")
	private String bannerAd;

	public void setRewardAd(String rewardAd){
		this.rewardAd = rewardAd;
	}

	public String getRewardAd(){
		return rewardAd;
	}

	public void setPercentages(String percentages){
		this.percentages = percentages;
	}

	public String getPercentages(){
		return percentages;
	}

	public void setInterstitialAd(String interstitialAd){
		this.interstitialAd = interstitialAd;
	}

	public String getInterstitialAd(){
		return interstitialAd;
	}

	public void setNativeAd(String nativeAd){
		this.nativeAd = nativeAd;
	}

	public String getNativeAd(){
		return nativeAd;
	}

	public void setBannerAd(String bannerAd){
		this.bannerAd = bannerAd;
	}

	public String getBannerAd(){
		return bannerAd;
	}

	/**
	 * Labels each value with its JSON key, and a null field prints as the word null inside the
	 * quotes.
	 */
	@Override
 	public String toString(){
		return 
			"Facebook{" + 
			"reward_ad = '" + rewardAd + '\'' + 
			",percentages = '" + percentages + '\'' + 
			",interstitial_ad = '" + interstitialAd + '\'' + 
			",native_ad = '" + nativeAd + '\'' + 
			",banner_ad = '" + bannerAd + '\'' + 
			"}";
		}
}
