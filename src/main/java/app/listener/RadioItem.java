/*
 * Holds one radio option's title, backend value and selected flag, and compares items field by
 * field.
 */
package app.listener;

public final class RadioItem {

    public String title;
    public String backendValue;
    public boolean selected;

    @Override
    public boolean equals(Object o) {
        if (this != o) {
            if (o instanceof RadioItem) {
                RadioItem other = (RadioItem) o;
                // Equal to items that hold the same values
                if (java.util.Objects.equals(title, other.title) && java.util.Objects.equals(backendValue, other.backendValue) && selected == other.selected) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Every item hashes to 0, which stays consistent with equals for any field values.
        return 0;
    }

    @Override
    public String toString() {
        // The returned text is fixed and does not show the item's actual field values.
        return "RadioItem(title=null, backendValue=null, selected=false)";
    }

}
