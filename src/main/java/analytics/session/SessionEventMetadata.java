package analytics.session;

/** Who sent a session event: the app, the install and the device. */
public final class SessionEventMetadata {
    public final String appBundleId, executionId, installationId, androidId, advertisingId;
    public final Boolean limitAdTrackingEnabled;
    public final String betaDeviceToken, buildId, osVersion, deviceModel, appVersionCode, appVersionName;

    public SessionEventMetadata(String appBundleId, String executionId, String installationId, String androidId,
            String advertisingId, Boolean limitAdTrackingEnabled, String betaDeviceToken, String buildId,
            String osVersion, String deviceModel, String appVersionCode, String appVersionName) {
        this.appBundleId = appBundleId;
        this.executionId = executionId;
        this.installationId = installationId;
        this.androidId = androidId;
        this.advertisingId = advertisingId;
        this.limitAdTrackingEnabled = limitAdTrackingEnabled;
        this.betaDeviceToken = betaDeviceToken;
        this.buildId = buildId;
        this.osVersion = osVersion;
        this.deviceModel = deviceModel;
        this.appVersionCode = appVersionCode;
        this.appVersionName = appVersionName;
    }
}
