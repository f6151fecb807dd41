/*
 * Failure-only callback; native loaders chain the next ad id from it.
 */
package cluster.crimefourclub.trueidcallername.AdView.Handle.Listener;

public interface NativeListener {
    void onAdFailed();
}
