package analytics.session;

public final class HashSamplingFilter implements EventFilter {
    public static final EventTypeSet excludedTypes = new EventTypeSet();

    public final int sampleModulus;

    public HashSamplingFilter(int sampleModulus) {
        this.sampleModulus = sampleModulus;
    }

    @Override
    public final boolean accept(SessionEvent ev) {
        // Sampled type and not a beta build, and the installation falls outside the sample
        boolean sampledType = excludedTypes.contains(ev.type)
                && ev.metadata.betaDeviceToken == null;
        boolean outsideSample = Math.abs(ev.metadata.installationId.hashCode() % sampleModulus) != 0;
        return sampledType && outsideSample;
    }
}
