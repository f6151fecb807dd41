// Stand-in for the NoInternetDialog library (am.appwise.components.ni): a real dialog that says
// the device is offline, watches connectivity broadcasts and, once a connection is back, closes
// and reports it to its ConnectionCallback. "Try again" checks at once.
package am.appwise.components.ni;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

public class NoInternetDialog extends Dialog {
    private ConnectionCallback connectionCallback;
    private final BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            check();
        }
    };

    private NoInternetDialog(Context context) {
        super(context);
        setCancelable(false);
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        int pad = Math.round(24 * context.getResources().getDisplayMetrics().density);
        layout.setPadding(pad, pad, pad, pad);
        TextView message = new TextView(context);
        message.setText("No internet connection");
        layout.addView(message);
        Button retry = new Button(context);
        retry.setText("Try again");
        retry.setOnClickListener(v -> check());
        layout.addView(retry);
        setContentView(layout);
    }

    public void setConnectionCallback(ConnectionCallback connectionCallback) {
        this.connectionCallback = connectionCallback;
    }

    @Override
    protected void onStart() {
        super.onStart();
        getContext().registerReceiver(receiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    @Override
    protected void onStop() {
        getContext().unregisterReceiver(receiver);
        super.onStop();
    }

    private void check() {
        ConnectivityManager cm = (ConnectivityManager) getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm.getActiveNetworkInfo();
        if (info != null && info.isConnected() && isShowing()) {
            dismiss();
            if (connectionCallback != null) {
                connectionCallback.hasActiveConnection(true);
            }
        }
    }

    public static class Builder {
        private final Context context;

        public Builder(Context context) {
            this.context = context;
        }

        public NoInternetDialog build() {
            return new NoInternetDialog(context);
        }
    }
}
