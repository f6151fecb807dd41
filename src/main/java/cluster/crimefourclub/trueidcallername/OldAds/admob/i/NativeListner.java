/*
 * A single callback that an implementer receives when a native ad fails.
 */
package cluster.crimefourclub.trueidcallername.OldAds.admob.i;

public interface NativeListner {
    public void onAdFailed();
}
