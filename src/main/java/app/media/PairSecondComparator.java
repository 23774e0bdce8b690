package app.media;

import kotlin.comparisons.ComparisonsKt;

import java.util.Comparator;

import kotlin.Pair;

public final class PairSecondComparator<T> implements Comparator<T> {

    // Orders pairs by their second value, highest first
    @Override
    public final int compare(T first, T second) {
        // Non-Pair arguments or non-Integer second values throw ClassCastException.
        return ComparisonsKt.compareValues((Integer) ((Pair) second).getSecond(), (Integer) ((Pair) first).getSecond());
    }
}
