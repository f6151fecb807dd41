/*
 * Callback for an interstitial that reports a failed load or a close.
 */
package cluster.crimefourclub.trueidcallername.AdView.Handle.Listener;

public interface InterstitialListener {
    void onAdFailed();
    void onAdClosed();

}
