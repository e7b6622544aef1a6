package webservice;

import static org.junit.Assert.assertEquals;

import model.LoginResult;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stub.server.StubSoapServer;

@RunWith(RobolectricTestRunner.class)
public class ServiceClientTest {
    private final StubSoapServer server;

    public ServiceClientTest() throws Exception {
        server = new StubSoapServer();
    }

    @Before
    public void pointAtStub() {
        System.setProperty(ServiceRequest.BASE_URL_PROPERTY, server.start());
    }

    @After
    public void stop() {
        server.stop();
        System.clearProperty(ServiceRequest.BASE_URL_PROPERTY);
    }

    @Test
    public void loginReachesTheServiceAndComesBackParsed() throws Exception {
        LoginResult result = new ServiceClient().login("1234567890123456", "123456");
        assertEquals("1#", result.loginPermit);
        assertEquals("Ayşe Yılmaz", result.personName);
        assertEquals("0#Kart numarası veya şifre hatalı", new ServiceClient().login("1234567890123456", "000000").loginPermit);
    }
}
