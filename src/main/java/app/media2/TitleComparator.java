/*
 * Orders FolderItem values by title, with null titles first; elements that are not FolderItem
 * instances fail the cast.
 */
package app.media2;

import app.gallery.FolderItem;

import kotlin.comparisons.ComparisonsKt;

import java.util.Comparator;

public final class TitleComparator<T> implements Comparator<T> {
    @Override // java.util.Comparator
    public final int compare(T first, T second) {
        return ComparisonsKt.compareValues(((FolderItem) first).title, ((FolderItem) second).title);
    }
}
