/*
 * Feeds a two-level list to Android's expandable list widget from a list of ExpandableGroup
 * objects. The widget asks for a group position and then a child position, and each lookup indexes
 * first into the groups list and then into that group's children. Group rows show the group title
 * in bold, and child rows show each ChildItem's name and image. Row views handed back by the
 * widget are reused, and a new layout is inflated only when none is offered.
 */
package unnamed;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.fennevik.englishlearning.R;

import java.util.ArrayList;

public class ExpandableItemAdapter extends BaseExpandableListAdapter {
    /**
     * Stored by reference, so changes the caller makes to this list show up after the widget is
     * told the data changed.
     */
    private ArrayList<ExpandableGroup> groups;
    private Context context;

    public ExpandableItemAdapter(Context context, ArrayList<ExpandableGroup>groups){
        this.context = context;
        this.groups = groups;
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return this.groups.get(groupPosition).getChildren().get(childPosition);
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Only the child's position is used, so the first child of every group gets id 0.
        return childPosition;
    }

    @Override
    public View getChildView(int groupPosition, final int childPosition,
                             boolean isLastChild, View convertView, ViewGroup parent) {
        final ChildItem childItem =(ChildItem)getChild(groupPosition,childPosition);
        // convertView is null only when the widget has no recycled row to offer, so inflation runs
        // just for new rows.
        if (convertView == null) {
            LayoutInflater inflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(R.layout.list_item, null);
        }

        TextView     txtListChild = convertView.findViewById(R.id.txt_item_list);
        ImageView imgListChild = convertView.findViewById(R.id.img_item_list);
        txtListChild.setText(childItem.getName());
        // The value from getImageResource is used as a drawable resource id.
        imgListChild.setImageResource(childItem.getImageResource());
        return convertView;
    }


    @Override
    public int getChildrenCount(int groupPosition) {
        return this.groups.get(groupPosition).getChildren().size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return this.groups.get(groupPosition);
    }

    @Override
    public int getGroupCount() {
        return this.groups.size();
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        ExpandableGroup group =(ExpandableGroup)getGroup(groupPosition);
        if (convertView ==null){
            LayoutInflater inflater = (LayoutInflater)this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(R.layout.list_group,null);
        }
        TextView lblListHeader = convertView.findViewById(R.id.txtListHeader);
        // Bold is set on every bind, so a reused header view always ends up bold.
        lblListHeader.setTypeface(null, Typeface.BOLD);

        lblListHeader.setText(group.getTitle());

        return convertView;
    }

    @Override
    public boolean hasStableIds() {
        // Ids are plain positions, so the widget is told they do not identify the same item across
        // data changes.
        return false;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Every child row can be selected, so child click events reach any listener the list has.
        return true;
    }
}
