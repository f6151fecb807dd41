/*
 * Lists banks from parallel arrays in a RecyclerView. On a tap it shows an interstitial ad, then
 * opens the balance screen for that bank. The tap stores the bank's inquiry and care values in
 * static Store fields, and the bank name and a PNG copy of its logo travel to the screen as intent
 * extras.
 */
package cluster.crimefourclub.trueidcallername.Adapter;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import cluster.crimefourclub.trueidcallername.Activity.Check_Bank_Balance_Activity;
import cluster.crimefourclub.trueidcallername.AdView.Handle.Utils.InterstitialAdUtil;
import cluster.crimefourclub.trueidcallername.Class.Store;
import cluster.crimefourclub.trueidcallername.R;

import java.io.ByteArrayOutputStream;

public class BankItemAdapter extends RecyclerView.Adapter<BankItemAdapter.MyViewHolder> {
    private final Activity context;
    /**
     * itemname, imgid, bank_inquiry and bank_care are parallel arrays: index i in each describes
     * the same bank. Each must be at least as long as itemname, because that length sets the row
     * count.
     */
    private final Integer[] imgid;
    private final String[] itemname;
    private final String[] bank_inquiry;
    private final String[] bank_care;
    /**
     * Created once per adapter and reused for every tap.
     */
    private final InterstitialAdUtil interstial_new;
    /**
     * Assigned on each click and read back in the ad-close callback, which adds the extras and
     * starts the screen.
     */
    private Intent intent;
    private LayoutInflater inflater;


    public BankItemAdapter(Activity context, String[] itemname, Integer[] imgid,
                           String[] bank_inquiry,
                           String[] bank_care) {
        this.context = context;
        this.itemname = itemname;
        this.imgid = imgid;
        this.bank_inquiry = bank_inquiry;
        this.bank_care = bank_care;
        interstial_new = new InterstitialAdUtil(context);
        inflater = LayoutInflater.from(context);
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new MyViewHolder(inflater.inflate(R.layout.item_bank_list, parent, false));

    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {

        holder.txtName.setText(itemname[position]);
        holder.imgLogo.setImageResource(imgid[position]);

        // The logo is decoded and PNG-encoded on each bind so the bytes can go into the intent.
        // Quality 100 has no effect because PNG is lossless.
        Bitmap bm = BitmapFactory.decodeResource(context.getResources(), imgid[position]);
        ByteArrayOutputStream bs = new ByteArrayOutputStream();
        bm.compress(Bitmap.CompressFormat.PNG, 100, bs);
        byte[] byteArray = bs.toByteArray();

        holder.itemView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                // Written before the ad shows, so the static values are in place when the balance
                // screen starts.
                Store.bank_inquiry = bank_inquiry[position];
                Store.bank_care = bank_care[position];

                intent = new Intent(context, Check_Bank_Balance_Activity.class);
                // The screen opens only from OnClose, and the shouldReward value is ignored.
                interstial_new.showInterstitial(new InterstitialAdUtil.Callback() {
                    @Override
                    public void OnClose(boolean shouldReward) {

                        // The extras are added after the ad closes, onto the intent built by the
                        // click.
                        intent.putExtra("bank_name", itemname[position]);
                        intent.putExtra("bank_img", byteArray);
                        context.startActivity(intent);
                    }
                });
            }
        });

    }

    @Override
    public int getItemCount() {
        // The row count comes from the names array alone.
        return itemname.length;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        public final ImageView imgLogo;
        public final TextView txtName;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);

            imgLogo = itemView.findViewById(R.id.imageView1);
            txtName = itemView.findViewById(R.id.textView1);
        }
    }
}
