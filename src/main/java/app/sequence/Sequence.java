package app.sequence;

import java.util.Iterator;

/**
 * Elemanlarını iterator üzerinden sırayla veren, lazy çalışan bir collection arayüzü.
 * 
 * @param <T> Sequence'teki elemanların tipi
 */
public interface Sequence<T> {
    /**
     * Sequence'in iterator'ını döner.
     * @return Iterator instance
     */
    Iterator<T> iterator();
}
