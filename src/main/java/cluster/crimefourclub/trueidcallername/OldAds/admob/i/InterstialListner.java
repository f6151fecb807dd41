/*
 * Three no-argument callbacks for the close, install and failure outcomes of an interstitial.
 */
package cluster.crimefourclub.trueidcallername.OldAds.admob.i;

public interface InterstialListner {
    public void onAdCloseClick();
    public void onAdInstallClick();
    public void onAdFailedClick();
}
