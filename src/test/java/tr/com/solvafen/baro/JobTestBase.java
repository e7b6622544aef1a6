package tr.com.solvafen.baro;

import org.junit.After;
import org.junit.Before;
import org.robolectric.shadows.ShadowLooper;

import common.AppGlobals;
import stub.server.StubSoapServer;
import webservice.ServiceRequest;

/** Starts the stand-in service for each job test and lets the app's tasks and timers run. */
public abstract class JobTestBase {
    protected StubSoapServer server;

    @Before
    public void startServer() throws Exception {
        server = new StubSoapServer();
        System.setProperty(ServiceRequest.BASE_URL_PROPERTY, server.start());
        AppGlobals.get().clearSession();
        // frames only as the clock goes on, so the splash's endless bobbing doesn't spin in place
        org.robolectric.shadows.ShadowChoreographer.setPaused(true);
        // as an install grants the manifest's normal permissions
        org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.BLUETOOTH);
    }

    @After
    public void stopServer() {
        server.stop();
        System.clearProperty(ServiceRequest.BASE_URL_PROPERTY);
    }

    /** Fails unless the method reached the stand-in with an address of one of this machine's interfaces. */
    protected void assertAddressOfThisMachine(String method) throws Exception {
        org.junit.Assert.assertTrue(method, server.clientIps.containsKey(method));
        org.junit.Assert.assertNotNull(method, java.net.NetworkInterface.getByInetAddress(java.net.InetAddress.getByName(server.clientIps.get(method))));
    }

    /** Waits for background calls and runs what they post, the main looper's clock going on. */
    protected static void settle() throws InterruptedException {
        for (int i = 0; i < 40; i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper(100, java.util.concurrent.TimeUnit.MILLISECONDS);
        }
    }

    /** Logs the first card of the data set in through the login screen and its SMS step. */
    protected LoginActivity logIn() throws Exception {
        LoginActivity activity = org.robolectric.Robolectric.buildActivity(LoginActivity.class).setup().get();
        activity.username.setText("1234 5678 9012 3456");
        activity.password.setText("123456");
        activity.findViewById(R.id.login).performClick();
        settle();
        activity.editKod.setText(server.smsCodes.values().iterator().next());
        new LoginTask(activity, 0, 0).execute();
        settle();
        return activity;
    }

    /** The logged home as the login job opens it. */
    protected LoggedActivity loggedHome() throws Exception {
        LoginActivity login = logIn();
        // the home that login started, taken off the list of started screens
        org.robolectric.Shadows.shadowOf(login).getNextStartedActivity();
        LoggedActivity home = org.robolectric.Robolectric.buildActivity(LoggedActivity.class).setup().get();
        settle();
        return home;
    }
}
