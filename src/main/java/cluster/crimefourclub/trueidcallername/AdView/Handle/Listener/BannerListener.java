/*
 * Failure-only callback; BannerUtil chains the next banner id from it.
 */
package cluster.crimefourclub.trueidcallername.AdView.Handle.Listener;

public interface BannerListener {
    void onAdFailed();
}
