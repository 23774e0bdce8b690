/*
 * Immutable value that pairs a non-null title with a selection flag. It is compared, hashed and
 * printed by both fields, and a copy helper can keep either field from an existing model.
 */
package app.selection;

import kotlin.jvm.internal.Intrinsics;

public final class SelectableItemModel {
    public final String title;
    public final boolean selected;

    // Copies the model; the bits of mask choose which fields are taken from it.
    public static SelectableItemModel copy(SelectableItemModel model, String title, boolean selected, int mask) {
        String newTitle;
        // Bit 1 keeps the model's title and bit 2 keeps its selection. For example, mask 3 returns
        // an equal copy whatever is passed, while mask 0 uses only the arguments.
        if ((mask & 1) != 0) {
            newTitle = model.title;
        } else {
            newTitle = title;
        }
        boolean newSelected = (mask & 2) != 0 ? model.selected : selected;
        Intrinsics.checkNotNullParameter(newTitle, "title");
        return new SelectableItemModel(newTitle, newSelected);
    }

    public SelectableItemModel(String title, boolean selected) {
        Intrinsics.checkNotNullParameter(title, "title");
        this.title = title;
        this.selected = selected;
    }

    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof SelectableItemModel) {
                SelectableItemModel item = (SelectableItemModel) other;
                if (Intrinsics.areEqual(this.title, item.title) && this.selected == item.selected) {
                    return true;
                }
                return false;
            }
            return false;
        }
        return true;
    }

    public int hashCode() {
        String titleText = this.title;
        int hashCode = titleText != null ? titleText.hashCode() : 0;
        int selectedBit = this.selected ? 1 : 0;
        // The result is 31 times the title hash, plus 1 when selected, so two models with the same
        // title differ by exactly 1.
        return (hashCode * 31) + selectedBit;
    }

    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("SelectableItemModel(title=");
        sb.append(this.title);
        sb.append(", selected=");
        sb.append(this.selected);
        sb.append(")");
        return sb.toString();
    }
}
