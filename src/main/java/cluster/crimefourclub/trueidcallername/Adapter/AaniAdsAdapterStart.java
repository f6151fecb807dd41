/*
 * Shows a list of app promotions as cards with a name, rating, icon and blinking label, and opens
 * an app's store page when its card is tapped. A tap first tries the store app's own link scheme
 * and falls back to the web store page if no app can handle that link.
 */
package cluster.crimefourclub.trueidcallername.Adapter;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import cluster.crimefourclub.trueidcallername.AdView.AppListItem;
import cluster.crimefourclub.trueidcallername.R;

import com.bumptech.glide.Glide;

import java.util.List;

public class AaniAdsAdapterStart extends RecyclerView.Adapter<AaniAdsAdapterStart.MyHolder> {
    /**
     * Read at bind time, so its size and order decide what each position shows. The list is used
     * as given.
     */
    List<AppListItem> adsResponces;
    Context context;

    public AaniAdsAdapterStart(Context context, List<AppListItem> adsResponces) {
        this.adsResponces = adsResponces;
        this.context = context;
    }

    @NonNull
    @Override
    public MyHolder onCreateViewHolder(@NonNull ViewGroup parent, int type) {
        return new MyHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.adsitem, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull MyHolder holder, int position) {
        // position must be within the list, which getItemCount ensures.
        AppListItem adsResponce = adsResponces.get(position);
        holder.appname.setText(adsResponce.getAppName());
        // String.valueOf turns the rating into text; for example, a rating of 4.5 becomes "4.5".
        String rating = String.valueOf(adsResponce.getAppRating());
        holder.rate.setText(rating);

        // A new blink animation is loaded on every bind, so a recycled holder gets a fresh one.
        Animation animation2 = AnimationUtils.loadAnimation(context, R.anim.blink);
        holder.tv_free.startAnimation(animation2);
        // Restarting the animation when it ends keeps the label blinking for as long as the view
        // shows it.
        animation2.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // start the animation again
                animation2.start();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        // Lets the name scroll sideways instead of wrapping. The value -1 makes the marquee repeat
        // forever.
        holder.appname.setHorizontallyScrolling(true);
        holder.appname.setMarqueeRepeatLimit(-1);
        // Glide loads the icon asynchronously and shows the placeholder while the icon loads.
        Glide.with(context).load(adsResponce.getAppIcon()).placeholder(R.drawable.defautplaceholder)
                .into(holder.logo);

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                // Underscores become dots, so "com_example_app" becomes "com.example.app".
                String packageName = adsResponce.getAppPackagename().replace("_", ".");


                try {
                    // Uses the store app's link scheme. If nothing on the device handles it,
                    // startActivity throws ActivityNotFoundException and the web page is opened
                    // instead.
                    Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName));
                    // Needed because context may not be an Activity, and starting an activity from
                    // a non-Activity context requires a new task.
                    i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(i);

                } catch (ActivityNotFoundException anfe) {
                    Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + packageName));
                    i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(i);
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        return adsResponces.size();
    }

    /**
     * Looks up each view once per row, so binding does not search the layout again.
     */
    public class MyHolder extends RecyclerView.ViewHolder {
        ImageView logo;
        TextView appname, download, rate, tv_free;

        public MyHolder(@NonNull View itemView) {
            super(itemView);
            logo = itemView.findViewById(R.id.imgLogo);
            appname = itemView.findViewById(R.id.txtName);
            rate = itemView.findViewById(R.id.tv_rate);
            download = itemView.findViewById(R.id.id_download);
            tv_free = itemView.findViewById(R.id.tv_free);
        }
    }
}
