/*
 * Two no-argument callbacks an implementer supplies for a yes answer and a no answer.
 */
package cluster.crimefourclub.trueidcallername.OldAds.admob.i;

public interface DialogClicker {
    public void yesClicked();
    public void noClicked();
}
