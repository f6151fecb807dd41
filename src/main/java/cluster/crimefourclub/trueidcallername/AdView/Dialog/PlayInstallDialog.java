/*
 * Builds a dialog from dialog_update_playestore, with the icon and the button's link given by the
 * caller, and returns it without showing it; the caller must call show().
 */
package cluster.crimefourclub.trueidcallername.AdView.Dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;

import cluster.crimefourclub.trueidcallername.R;
import cluster.crimefourclub.trueidcallername.databinding.DialogUpdatePlayestoreBinding;
import cluster.crimefourclub.trueidcallername.databinding.DialogUpdatePlayestoreBindingImpl;

/**
 * Shown when the remote config blocks this app: its button opens the store page given.
 */
public class PlayInstallDialog {

    public Dialog createRateDialog(Activity activity, String url, int icon) {
        Dialog dialog = new Dialog(activity);
        // No DataBindingComponent is passed, which fits the empty interface; the layout is
        // inflated without a parent, and the dialog takes its root as content.
        DialogUpdatePlayestoreBinding binding = new DialogUpdatePlayestoreBindingImpl(null,
                LayoutInflater.from(activity).inflate(R.layout.dialog_update_playestore, null));
        dialog.setContentView(binding.getRoot());
        binding.appicon.setImageResource(icon);
        binding.yesexit.setText(R.string.install);
        // Tapping opens the url but leaves the dialog open; nothing here dismisses it.
        binding.yesexit.setOnClickListener(v -> activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url))));
        return dialog;
    }
}
