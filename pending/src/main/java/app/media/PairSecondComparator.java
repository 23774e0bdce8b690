package app.media;

import d.f.d.u.e;

import java.util.Comparator;

import kotlin.Pair;

public final class PairSecondComparator<T> implements Comparator<T> {

    // Orders pairs by their second value, highest first
    @Override
    public final int compare(T first, T second) {
        // Non-Pair arguments or non-Integer second values throw ClassCastException.
        return e.I((Integer) ((Pair) second).getSecond(), (Integer) ((Pair) first).getSecond());
    }
}
