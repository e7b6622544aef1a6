package tr.com.solvafen.baro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Fragment;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import common.AppGlobals;

@RunWith(RobolectricTestRunner.class)
public class HomeJobsTest extends JobTestBase {
    private static <T extends Fragment> T openMenu(LoggedActivity home, int menuId) throws Exception {
        home.findViewById(menuId).performClick();
        settle();
        return (T) home.getFragmentManager().findFragmentById(android.R.id.content);
    }

    private static void fill(Activity activity, int[] ids, String... values) {
        for (int i = 0; i < ids.length; i++) {
            ((EditText) activity.findViewById(ids[i])).setText(values[i]);
        }
    }

    private static String nextStarted(Activity activity) {
        Intent next = Shadows.shadowOf(activity).getNextStartedActivity();
        return next == null ? null : next.getComponent().getClassName();
    }

    @Test
    public void accountShowsTheBalanceAndTheChosenPeriodsStatement() throws Exception {
        LoggedActivity home = loggedHome();
        AccountFragment account = openMenu(home, R.id.loggedMenu1);
        assertTrue(((TextView) account.balanceText).getText().toString().contains("250,50"));
        ((Spinner) account.inputView6).setSelection(1);
        settle();
        assertEquals(2, ((ListView) account.listView).getAdapter().getCount());
    }

    @Test
    public void topUpOverTheMonthlyLimitIsWarnedAndWithinItGoesToSecurePayment() throws Exception {
        LoggedActivity home = loggedHome();
        openMenu(home, R.id.loggedMenu2);
        int[] form = {R.id.tlEdit1, R.id.tlEdit2, R.id.tlEdit3, R.id.tlEdit4, R.id.tlEdit5, R.id.tlEdit6};
        fill(home, form, "6000", "Ayşe Yılmaz", "4111 1111 1111 1111", "12", "99", "123");
        home.findViewById(R.id.tlYukleBut).performClick();
        settle();
        assertTrue(((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tlyukletxt2)).getText().length() > 0);
        ShadowDialog.getLatestDialog().dismiss();
        fill(home, form, "100", "Ayşe Yılmaz", "4111 1111 1111 1111", "12", "99", "123");
        home.findViewById(R.id.tlYukleBut).performClick();
        settle();
        assertEquals(GuvenliOdemeActivity.class.getName(), nextStarted(home));
        assertAddressOfThisMachine("Limit_Bilgi");
        assertAddressOfThisMachine("TL_Yukle_UCD");
    }

    @Test
    public void invoiceInfoIsShownUpdatedAndInvoicesListed() throws Exception {
        LoggedActivity home = loggedHome();
        FaturaFragment invoices = openMenu(home, R.id.loggedMenu4);
        home.findViewById(R.id.faturaBilgiBut).performClick();
        android.app.Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.bilgiEdit1)).setText("Moda & Bahariye Cad. 1, Kadıköy");
        ((EditText) dialog.findViewById(R.id.bilgiEdit2)).setText("Kadıköy");
        ((EditText) dialog.findViewById(R.id.bilgiEdit3)).setText("1234567890");
        dialog.findViewById(R.id.faturaGunBut).performClick();
        settle();
        assertEquals("Moda & Bahariye Cad. 1, Kadıköy", invoices.invoiceLine5.getText().toString());
        assertAddressOfThisMachine("Fatura_Bilgi_Guncelle");
        invoices.startDateEdit.setText("01.12.2026");
        invoices.endDateEdit.setText("31.12.2026");
        home.findViewById(R.id.faturaLisBut).performClick();
        settle();
        assertEquals(1, ((ListView) ShadowDialog.getLatestDialog().findViewById(R.id.faturalistView)).getAdapter().getCount());
    }

    @Test
    public void robesOfADateRangeAreListed() throws Exception {
        LoggedActivity home = loggedHome();
        CubbeFragment robes = openMenu(home, R.id.loggedMenu5);
        robes.firstEdit.setText("01.12.2026");
        robes.secondEdit.setText("31.12.2026");
        home.findViewById(R.id.cubbeLisBut).performClick();
        settle();
        assertEquals(2, robes.cubbeList.getAdapter().getCount());
    }

    @Test
    public void receiptIsShownAndSentByEmailButNotToAnEmptyAddress() throws Exception {
        logIn();
        AppGlobals.get().receiptId = "1001";
        DekontActivity receipt = Robolectric.buildActivity(DekontActivity.class).setup().get();
        settle();
        assertEquals("1001", receipt.txt2.getText().toString());
        receipt.findViewById(R.id.dekontgonder).performClick();
        android.app.Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.dekontgonder).performClick();
        assertEquals("Lütfen e-mail adresinizi giriniz!", ShadowToast.getTextOfLatestToast());
        ((EditText) dialog.findViewById(R.id.dekontGEdit)).setText("ayse@example.org");
        dialog.findViewById(R.id.dekontgonder).performClick();
        settle();
        assertEquals("Dekont ayse@example.org adresine gönderildi", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void quickTopUpByCardGoesToSecurePayment() throws Exception {
        AppGlobals globals = AppGlobals.get();
        globals.paramNo = "1001";
        globals.kanalKodu = "3D";
        globals.minAmount = "10";
        HizliTlActivity quick = Robolectric.buildActivity(HizliTlActivity.class).setup().get();
        fill(quick, new int[] {R.id.hizliEdit1, R.id.hizliEdit2, R.id.hizliEdit3, R.id.hizliEdit4, R.id.hizliEdit5, R.id.hizliEdit6, R.id.hizliEdit7},
                "1234 5678 9012 3456", "100", "Ayşe Yılmaz", "4111 1111 1111 1111", "12", "99", "123");
        quick.findViewById(R.id.yuklemeBut).performClick();
        settle();
        assertEquals(GuvenliOdemeActivity.class.getName(), nextStarted(quick));
        assertAddressOfThisMachine("Limit_Bilgi");
        assertAddressOfThisMachine("TL_Yukle_UCD");
    }

    @Test
    public void securePaymentPollsUntilPaidThenTheReceiptAndBalanceShowTheTopUp() throws Exception {
        LoggedActivity home = loggedHome();
        openMenu(home, R.id.loggedMenu2);
        fill(home, new int[] {R.id.tlEdit1, R.id.tlEdit2, R.id.tlEdit3, R.id.tlEdit4, R.id.tlEdit5, R.id.tlEdit6},
                "100", "Ayşe Yılmaz", "4111 1111 1111 1111", "12", "99", "123");
        home.findViewById(R.id.tlYukleBut).performClick();
        settle();
        assertEquals(GuvenliOdemeActivity.class.getName(), nextStarted(home));
        GuvenliOdemeActivity payment = Robolectric.buildActivity(GuvenliOdemeActivity.class).setup().get();
        settle();
        assertEquals(null, nextStarted(payment));
        // the bank's page, as the web view would open it, confirms the payment
        new java.net.URL(AppGlobals.get().paymentData + "&SID=" + AppGlobals.get().paymentId).openStream().close();
        Thread.sleep(3000);
        settle();
        assertEquals(DekontActivity.class.getName(), nextStarted(payment));
        DekontActivity receipt = Robolectric.buildActivity(DekontActivity.class).setup().get();
        settle();
        receipt.findViewById(R.id.backIcon).performClick();
        settle();
        assertEquals("350.50", AppGlobals.get().balance);
    }
}
