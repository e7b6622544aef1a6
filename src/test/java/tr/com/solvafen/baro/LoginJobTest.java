package tr.com.solvafen.baro;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.google.android.gms.auth.api.phone.SmsRetriever;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;

import common.AppGlobals;

@RunWith(RobolectricTestRunner.class)
public class LoginJobTest extends JobTestBase {
    @Test
    public void cardAndPasswordThenSmsCodeOpenTheLoggedHome() throws Exception {
        LoginActivity activity = logIn();
        assertEquals(LoggedActivity.class.getName(), Shadows.shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertEquals("250.50", AppGlobals.get().balance);
    }

    @Test
    public void theSmsStepStartedAgainAfterTheAppWasAwayStillReadsTheSms() throws Exception {
        ActivityController<LoginActivity> controller = Robolectric.buildActivity(LoginActivity.class).setup();
        LoginActivity activity = controller.get();
        activity.username.setText("1234 5678 9012 3456");
        activity.password.setText("123456");
        activity.findViewById(R.id.login).performClick();
        settle();
        controller.pause().stop().restart().start().resume();
        activity.findViewById(R.id.login).performClick();
        settle();
        Intent consent = new Intent("consent");
        activity.sendBroadcast(new Intent(SmsRetriever.SMS_RETRIEVED_ACTION).putExtra(SmsRetriever.EXTRA_CONSENT_INTENT, consent));
        settle();
        assertEquals("consent", Shadows.shadowOf(activity).getNextStartedActivity().getAction());
    }
}
