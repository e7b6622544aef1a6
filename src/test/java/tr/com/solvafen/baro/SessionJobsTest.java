package tr.com.solvafen.baro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import com.onesignal.OneSignal;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import common.AppGlobals;

@RunWith(RobolectricTestRunner.class)
public class SessionJobsTest extends JobTestBase {
    @Test
    public void forgottenPasswordIsSentAsANewOneBySms() throws Exception {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        activity.username.setText("1234 5678 9012 3456");
        activity.findViewById(R.id.sifreFrame).performClick();
        settle();
        activity.listDialog.findViewById(R.id.sifreugonder).performClick();
        settle();
        assertEquals("Yeni şifreniz SMS ile gönderildi", ShadowToast.getTextOfLatestToast());
        assertEquals(6, server.smsCodes.get("1234567890123456").length());
        assertAddressOfThisMachine("Sifremi_Unuttum");
    }

    @Test
    public void passwordIsChangedFromItsScreen() throws Exception {
        LoggedActivity home = loggedHome();
        home.findViewById(R.id.loggedMenu7).performClick();
        settle();
        ((EditText) home.findViewById(R.id.eskiSifre)).setText("123456");
        ((EditText) home.findViewById(R.id.yeniSifre)).setText("654321");
        ((EditText) home.findViewById(R.id.yeniSifreTekrar)).setText("654322");
        home.findViewById(R.id.sifreDegistir).performClick();
        settle();
        assertEquals("Yeni şifreniz ile tekrarı aynı değil!", ShadowToast.getTextOfLatestToast());
        // nothing was sent: the current password still takes the change once the repeat matches
        ((EditText) home.findViewById(R.id.yeniSifreTekrar)).setText("654321");
        home.findViewById(R.id.sifreDegistir).performClick();
        settle();
        assertEquals("Şifreniz değiştirildi", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void pushTokenIsHandedOnToDeviceRegistration() throws Exception {
        Robolectric.buildActivity(LoginActivity.class).setup();
        OneSignal.getUser().getPushSubscription().optIn();
        loggedHome();
        assertEquals(OneSignal.getUser().getPushSubscription().getId(), server.pushKeys.get("1234567890123456"));
    }

    @Test
    public void sessionEndClearsTheSessionAndLeavesTheHome() throws Exception {
        LoggedActivity home = loggedHome();
        home.findViewById(R.id.loggedSosyali4).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.oturumEvet).performClick();
        assertEquals("Oturumunuz sonlandırılmıştır.", ShadowToast.getTextOfLatestToast());
        assertNull(AppGlobals.get().customerId);
        assertTrue(home.isFinishing());
    }
}
