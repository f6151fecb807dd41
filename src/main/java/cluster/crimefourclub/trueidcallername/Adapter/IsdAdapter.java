/*
 * Shows STDModel entries as RecyclerView rows built from std_item, with the code and name in two
 * text views, and narrows them by a case-insensitive name search. The constructor keeps the
 * caller's list as the displayed list and copies its entries into a second full list. filter
 * clears the displayed list, refills it from that copy and then asks the RecyclerView to redraw.
 */
package cluster.crimefourclub.trueidcallername.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import cluster.crimefourclub.trueidcallername.Activity.ISD_Code_Activity;
import cluster.crimefourclub.trueidcallername.Class.STDModel;
import cluster.crimefourclub.trueidcallername.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class IsdAdapter extends RecyclerView.Adapter<IsdAdapter.MyHolder> {

    Context context;
    /**
     * This is the caller's own list, not a copy, so filter also changes the list the activity
     * passed in.
     */
    List<STDModel> arraylis;
    private LayoutInflater inflater;

    /**
     * A snapshot of every entry, taken once at construction; filter always rebuilds from it, so
     * entries cleared from the displayed list come back later.
     */
    private ArrayList<STDModel> arraylist = new ArrayList<STDModel>();

    public IsdAdapter(ISD_Code_Activity activity, List<STDModel> stdModels) {
        this.context = activity;
        this.arraylis = stdModels;
        this.arraylist.addAll(stdModels);
        this.inflater = LayoutInflater.from(context);
    }

    @NonNull
    @Override
    public MyHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new MyHolder(inflater.inflate(R.layout.std_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull MyHolder holder, int position) {
        holder.btn_code.setText(arraylis.get(position).getCode());
        holder.tv_name.setText(arraylis.get(position).getName());
    }

    public int getItemCount() {
        return arraylis.size();
    }

    public class MyHolder extends RecyclerView.ViewHolder {
        TextView btn_code, tv_name;

        public MyHolder(View v) {
            super(v);

            btn_code = v.findViewById(R.id.btn_code);
            tv_name = v.findViewById(R.id.tv_name);
        }
    }

    /**
     * Both the query and each name are lowered with the default locale before contains, so "ind"
     * keeps "India"; an empty query restores the whole snapshot.
     */
    public void filter(String charText) {
        charText = charText.toLowerCase(Locale.getDefault());
        arraylis.clear();

        if (charText.length() == 0) {
            arraylis.addAll(arraylist);
        } else {
            for (STDModel stdModel : arraylist) {
                if (stdModel.getName().toLowerCase(Locale.getDefault()).contains(charText)) {
                    arraylis.add(stdModel);
                }
            }
        }
        notifyDataSetChanged();
    }

}
