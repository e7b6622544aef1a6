package tr.com.solvafen.baro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

import stub.server.StubSoapServer;
import webservice.ServiceRequest;

@RunWith(RobolectricTestRunner.class)
public class LoginJobTest {
    private StubSoapServer server;

    @After
    public void stop() {
        server.stop();
        System.clearProperty(ServiceRequest.BASE_URL_PROPERTY);
    }

    private static void settle() throws InterruptedException {
        for (int i = 0; i < 40; i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
    }

    @Test
    public void cardAndPasswordThenSmsCodeOpenTheLoggedHome() throws Exception {
        server = new StubSoapServer();
        System.setProperty(ServiceRequest.BASE_URL_PROPERTY, server.start());
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        activity.username.setText("1234 5678 9012 3456");
        activity.password.setText("123456");
        activity.findViewById(R.id.login).performClick();
        settle();
        assertNotNull(activity.editKod);
        activity.editKod.setText(server.smsCodes.values().iterator().next());
        new LoginTask(activity, 0, 0).execute();
        settle();
        Intent next = Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals(LoggedActivity.class.getName(), next.getComponent().getClassName());
    }
}
