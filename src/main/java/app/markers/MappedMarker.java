package app.markers;

/** Marks a read-only view over mapped collection types. */
public interface MappedMarker {
}
