/*
 * An ArrayAdapter version of the bank list. Each row shows a bank's name and logo, and tapping the
 * row's inner layout shows an interstitial ad, then opens the balance screen. Like the
 * RecyclerView adapter, it writes the bank's inquiry and care values to static Store fields and
 * passes the name and the PNG logo bytes as intent extras.
 */
package cluster.crimefourclub.trueidcallername.Adapter;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cluster.crimefourclub.trueidcallername.Activity.Check_Bank_Balance_Activity;
import cluster.crimefourclub.trueidcallername.AdView.Handle.Utils.InterstitialAdUtil;
import cluster.crimefourclub.trueidcallername.Class.Store;
import cluster.crimefourclub.trueidcallername.R;

import java.io.ByteArrayOutputStream;

public class Bank_List_Adapter extends ArrayAdapter<String> {
    private final Activity context;
    private final Integer[] imgid;
    private final String[] itemname;
    private final String[] bank_inquiry;
    private final String[] bank_care;
    private final InterstitialAdUtil interstial_new;

    public Bank_List_Adapter(Activity context, String[] itemname, Integer[] imgid,
                             String[] bank_inquiry,
                             String[] bank_care) {
        // Passing itemname makes the base adapter's count equal the length of the names array, so
        // the other arrays must be at least that long.
        super(context, R.layout.item_bank_list, itemname);
        this.context = context;
        this.itemname = itemname;
        this.imgid = imgid;
        this.bank_inquiry = bank_inquiry;
        this.bank_care = bank_care;

        interstial_new = new InterstitialAdUtil(context);
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        LayoutInflater inflater = context.getLayoutInflater();
        // A new row is inflated on every call, and the convertView argument is not reused. Because
        // the root is null, the attach flag has no effect.
        View rowView = inflater.inflate(R.layout.item_bank_list, null, true);

        TextView textView = rowView.findViewById(R.id.textView1);
        textView.setText(itemname[position]);

        ImageView imageView = rowView.findViewById(R.id.imageView1);
        imageView.setImageResource(imgid[position]);

        // The logo is PNG-encoded here, once per getView call, to supply the bytes for the intent
        // extra.
        Bitmap bm = BitmapFactory.decodeResource(context.getResources(), imgid[position]);
        ByteArrayOutputStream bs = new ByteArrayOutputStream();
        bm.compress(Bitmap.CompressFormat.PNG, 100, bs);
        byte[] byteArray = bs.toByteArray();


        LinearLayout linear = rowView.findViewById(R.id.banklist);

        // The listener is set on the banklist layout inside the row, not on the row view itself.
        linear.setOnClickListener(new View.OnClickListener() {
            // Each row's listener holds its own intent, which is created on click and used when
            // the ad closes.
            private Intent intent;

            @Override
            public void onClick(View view) {
                Store.bank_inquiry = bank_inquiry[position];
                Store.bank_care = bank_care[position];
                intent = new Intent(context, Check_Bank_Balance_Activity.class);
                interstial_new.showInterstitial(new InterstitialAdUtil.Callback() {
                    @Override
                    public void OnClose(boolean shouldReward) {
                        // The name is read from the row's TextView, which holds
                        // itemname[position].
                        intent.putExtra("bank_name", textView.getText().toString());
                        intent.putExtra("bank_img", byteArray);
                        context.startActivity(intent);
                    }
                });
            }
        });


        return rowView;
    }
}
