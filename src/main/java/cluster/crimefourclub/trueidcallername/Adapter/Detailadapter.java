/*
 * Binds pairs of strings into rows. Each row's title comes from the static Sim_Info_Activity.arr
 * at that position, and its value comes from the items array given to the constructor.
 */
package cluster.crimefourclub.trueidcallername.Adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cluster.crimefourclub.trueidcallername.Activity.Sim_Info_Activity;
import cluster.crimefourclub.trueidcallername.R;

public class Detailadapter extends RecyclerView.Adapter<Detailadapter.MyViewHolder> {

    /**
     * Replaced by the constructor's array, whose length sets the row count.
     */
    String[] items = new String[8];
    private Activity activity;
    private LayoutInflater inflater;


    public Detailadapter(Activity activity,  String[] items) {
        this.activity = activity;
        inflater = LayoutInflater.from(activity);
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return items.length;
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        // Titles and values share an index, so Sim_Info_Activity.arr needs at least items.length
        // entries.
        holder.txtTitle.setText(Sim_Info_Activity.arr[position]);

        holder.txtdesc.setText(items[position]);
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(inflater.inflate(R.layout.item2, parent, false));
    }


    public class MyViewHolder extends RecyclerView.ViewHolder {
        public final TextView txtTitle, txtdesc;
        private final LinearLayout layoutMain;

        public MyViewHolder(View v) {
            super(v);

            layoutMain = v.findViewById(R.id.layoutMain);
            txtTitle = v.findViewById(R.id.txtTitle);
            txtdesc = v.findViewById(R.id.txtdesc);

        }
    }
}
