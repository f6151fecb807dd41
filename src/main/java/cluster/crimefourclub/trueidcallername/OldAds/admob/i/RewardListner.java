/*
 * Callbacks for failure, opening and closing, where closing reports whether a reward was earned.
 */
package cluster.crimefourclub.trueidcallername.OldAds.admob.i;

public interface RewardListner {
    public void onAdFailed();
    public void onAdopened();
    public void onAdClosed(boolean rewarded);
}
