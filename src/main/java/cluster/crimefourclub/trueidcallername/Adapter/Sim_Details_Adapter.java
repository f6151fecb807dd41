/*
 * Fills an ExpandableListView from a list of group titles and a map from each title to its child
 * strings. A group is found by its position in the title list. Its children are found by using
 * that title as the map key and then indexing the mapped list. Group rows inflate item_sim_details
 * with a bold title, and child rows inflate item_sim_list_back; a view the list hands back is
 * reused rather than inflated again.
 */
package cluster.crimefourclub.trueidcallername.Adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import cluster.crimefourclub.trueidcallername.R;

import java.util.HashMap;
import java.util.List;
import java.util.Objects;

public class Sim_Details_Adapter extends BaseExpandableListAdapter {
    private Context cntx;
    private List<String> Sim_details_header;
    /**
     * Keys must equal the header strings exactly; a header with no entry in the map shows no
     * children.
     */
    private HashMap<String, List<String>> Sim_details;

    public Sim_Details_Adapter(Context cntx, List<String> Sim_details_header, HashMap<String, List<String>> Sim_details) {
        this.cntx = cntx;
        this.Sim_details_header = Sim_details_header;
        this.Sim_details = Sim_details;
    }

    public Object getChild(int groupPosition, int childPosition) {
        // Throws NullPointerException when the title at groupPosition has no mapped list, while
        // getChildrenCount reports 0 for that same case.
        return Objects.requireNonNull(this.Sim_details.get(this.Sim_details_header.get(groupPosition))).get(childPosition);
    }

    /**
     * Ids are plain positions, in line with hasStableIds returning false.
     */
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View view, ViewGroup parent) {
        String childText = (String) getChild(groupPosition, childPosition);
        if (view == null) {
            view = ((LayoutInflater) Objects.requireNonNull(this.cntx.getSystemService(Context.LAYOUT_INFLATER_SERVICE))).inflate(R.layout.item_sim_list_back, null);
        }
        ((TextView) view.findViewById(R.id.tv_list_header)).setText(childText);
        return view;
    }

    public int getChildrenCount(int groupPosition) {
        // A missing key yields 0, so that group has nothing to expand.
        List<String> list = this.Sim_details.get(this.Sim_details_header.get(groupPosition));
        if (list == null) {
            return 0;
        }
        return list.size();
    }

    public Object getGroup(int groupPosition) {
        return this.Sim_details_header.get(groupPosition);
    }

    public int getGroupCount() {
        return this.Sim_details_header.size();
    }

    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    public View getGroupView(int groupPosition, boolean isExpanded, View view, ViewGroup parent) {
        String headerTitle = (String) getGroup(groupPosition);
        // A new row is inflated only when no recycled view is passed in and the device runs API 19
        // or higher.
        if (view == null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            view = ((LayoutInflater) Objects.requireNonNull(this.cntx.getSystemService(Context.LAYOUT_INFLATER_SERVICE))).inflate(R.layout.item_sim_details, null);
        }
        TextView lblListHeader = view.findViewById(R.id.tv_list_lbl);
        lblListHeader.setTypeface(null, Typeface.BOLD);
        lblListHeader.setText(headerTitle);
        return view;
    }

    public boolean hasStableIds() {
        return false;
    }

    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }
}
