package services;

/** Where an event manager keeps its files. */
public interface StorageProvider {
}
