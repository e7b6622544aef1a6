/*
 * Static helper that drains a Sequence's iterator into a List. It picks the result by how many
 * items come out: EmptyList.INSTANCE for none, a one-element list from Utils.listOf for one, and a
 * new ArrayList for two or more.
 */
package app.sequence;

import app.collections.EmptyList;
import common.Utils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public abstract class SequenceUtils extends SequenceBase {

    /**
     * Sequence'i List'e çevirir.
     * 
     * @param sequence Dönüştürülecek sequence
     * @param <T> Elemanların tipi
     * @return List olarak sequence'in elemanları
     */
    public static <T> List<T> toList(Sequence<? extends T> sequence) {
        Iterator<? extends T> iterator = sequence.iterator();
        
        // An empty sequence returns the shared EmptyList.INSTANCE before any ArrayList is created.
        if (!iterator.hasNext()) {
            return EmptyList.INSTANCE;
        }

        T firstItem = iterator.next();
        
        if (!iterator.hasNext()) {
            return Utils.listOf(firstItem);
        }

        // With two or more items, the loop adds the item already held and only then fetches the
        // next, so the first item read above is kept; for a, b, c the list becomes [a, b, c].
        List<T> resultList = new ArrayList<>();
        do {
            resultList.add(firstItem);
            if (!iterator.hasNext()) {
                break;
            }
            firstItem = iterator.next();
        } while (true);

        return resultList;
    }
}
