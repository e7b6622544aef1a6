package app.sequence;

import app.items.ItemSequence;
import app.markers.MappedMarker;

import java.util.Iterator;

/**
 * Bir sequence'i Iterable olarak sarmalayan wrapper sınıfı.
 * 
 * @param <T> Elemanların tipi
 */
public final class SequenceIterable<T> implements Iterable<T>, MappedMarker {
    public final Sequence sequence;

    public SequenceIterable(ItemSequence sequence) {
        this.sequence = sequence;
    }

    @Override
    public Iterator<T> iterator() {
        return sequence.iterator();
    }
}
