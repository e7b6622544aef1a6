package tr.com.solvafen.baro;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import common.AppGlobals;

@RunWith(RobolectricTestRunner.class)
public class LoginJobTest extends JobTestBase {
    @Test
    public void cardAndPasswordThenSmsCodeOpenTheLoggedHome() throws Exception {
        LoginActivity activity = logIn();
        assertEquals(LoggedActivity.class.getName(), Shadows.shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertEquals("250.50", AppGlobals.get().balance);
    }
}
