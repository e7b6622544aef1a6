package tr.com.solvafen.baro;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LoginCheckTest {
    @Test
    public void shortCardNumberOrPasswordIsRefusedBeforeAnyCall() {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // a dot or a seventeenth digit is dropped, not formatted again and again
        activity.username.setText("1234.5678 9012 3456 7");
        assertEquals("1234 5678 9012 3456", activity.username.getText().toString());
        activity.username.setText("1234 5678");
        activity.findViewById(R.id.login).performClick();
        assertEquals("Lütfen 16 haneli BaroKart numaranızı giriniz!", ShadowToast.getTextOfLatestToast());

        activity.username.setText("1234 5678 9012 3456");
        activity.password.setText("123");
        activity.findViewById(R.id.login).performClick();
        assertEquals("Lütfen 6 haneli BaroKart şifrenizi giriniz!", ShadowToast.getTextOfLatestToast());
    }
}
