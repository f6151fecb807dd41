/*
 * Callback for a rewarded ad: failure, or close with a completion flag.
 */
package cluster.crimefourclub.trueidcallername.AdView.Handle.Listener;

public interface RewardListener {
    void onAdClosed(boolean completed);
    void onAdFailed();
}
