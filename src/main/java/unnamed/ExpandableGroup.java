/*
 * Holds one header title and its list of ChildItem entries, which ExpandableItemAdapter reads to
 * draw a header row and its child rows.
 */
package unnamed;

import java.util.ArrayList;

public class ExpandableGroup {

    private  String title;
    private ArrayList<ChildItem> children;

    public ExpandableGroup(){

    }
    public ExpandableGroup(String title, ArrayList<ChildItem> children) {
        this.title = title;
        this.children = children;
    }

    public String getTitle() {
        return title;
    }

    public ArrayList<ChildItem> getChildren() {
        return children;
    }
}
