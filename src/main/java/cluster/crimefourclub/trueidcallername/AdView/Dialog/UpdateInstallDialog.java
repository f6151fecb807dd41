/*
 * Reuses PlayInstallDialog with this app's store link and relabels its button.
 */
package cluster.crimefourclub.trueidcallername.AdView.Dialog;

import android.app.Activity;
import android.app.Dialog;
import android.widget.TextView;

import cluster.crimefourclub.trueidcallername.R;

/**
 * Shown when the remote app_version is newer than this build: its button opens this app's store
 * page.
 */
public class UpdateInstallDialog {

    public Dialog createRateDialog(Activity activity, int icon) {
        // The install label set inside is replaced right after by the update text; the lookup by
        // id works because the content view is already set.
        Dialog dialog = new PlayInstallDialog().createRateDialog(activity,
                "https://play.google.com/store/apps/details?id=" + activity.getPackageName(), icon);
        ((TextView) dialog.findViewById(R.id.yesexit)).setText(R.string.update);
        return dialog;
    }
}
