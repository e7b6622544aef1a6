/*
 * Sequence that stores a source and a non-negative count, and hands itself to a new TakeIterator
 * each time iteration starts.
 */
package app.sequence;

import app.collections.TakeIterator;
import common.Utils;

import java.util.Iterator;

/**
 * İlk n elemanı alan sequence.
 * 
 * @param <T> Elemanların tipi
 */
public final class TakeSequence<T> implements Sequence<T> {
    public final Sequence<T> source;
    public final int count;

    public TakeSequence(Sequence<T> source, int count) {
        Utils.checkParameterNotNull(source, "sequence");
        this.source = source;
        this.count = count;
        
        // Zero is accepted. A negative count throws IllegalArgumentException, though only after
        // both fields have been assigned.
        boolean countValid = count >= 0;
        if (!countValid) {
            throw new IllegalArgumentException(("count must be non-negative, but was " + count + ".").toString());
        }
    }

    @Override
    public Iterator<T> iterator() {
        return new TakeIterator(this);
    }
}
