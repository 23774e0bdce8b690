package app.media2;

import app.gallery.FolderItem;

import d.f.d.u.e;

import java.util.Comparator;

/**
 * Elements must be FolderItem; any other type throws ClassCastException when compared.
 */
public final class TitleComparator<T> implements Comparator<T> {
    @Override // java.util.Comparator
    public final int compare(T first, T second) {
        return e.I(((FolderItem) first).title, ((FolderItem) second).title);
    }
}
