/*
 * Holds one menu child's display name and icon resource, both fixed at construction. MainActivity
 * passes the name on to PlaylistActivity.
 */
package unnamed;

/**
 * One row of the category menu: a name and the resource id of its icon.
 */
public class ChildItem {
    private String name;
    private int imageResource;

    public ChildItem(String name, int imageResource) {
        this.name = name;
        this.imageResource = imageResource;
    }

    public String getName() {
        return name;
    }

    public int getImageResource() {
        return imageResource;
    }
}
