/*
 * Builds a modal spinner from the dialog_progress layout, shows it and returns it. Because it is
 * not cancelable, back presses and outside taps leave it up until the caller dismisses the
 * returned Dialog.
 */
package cluster.crimefourclub.trueidcallername.AdView.Handle.View;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;

import cluster.crimefourclub.trueidcallername.R;
import cluster.crimefourclub.trueidcallername.databinding.DialogProgressBindingImpl;

/**
 * A spinner that the caller dismisses.
 */
public class ProgressDialog {

    public static Dialog show(Context context) {
        Dialog dialog = new Dialog(context);
        dialog.setCancelable(false);
        // The layout is inflated with no parent, and the binding is used only for its root view.
        dialog.setContentView(new DialogProgressBindingImpl(null,
                LayoutInflater.from(context).inflate(R.layout.dialog_progress, null)).getRoot());
        dialog.show();
        return dialog;
    }
}
