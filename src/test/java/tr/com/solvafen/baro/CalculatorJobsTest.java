package tr.com.solvafen.baro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class CalculatorJobsTest extends JobTestBase {
    /** The calculator that the calculators menu opens under the given entry. */
    private static <T extends Activity> T open(int menuId, Class<T> type) {
        HesaplamalarActivity menu = Robolectric.buildActivity(HesaplamalarActivity.class).setup().get();
        menu.findViewById(menuId).performClick();
        Intent next = Shadows.shadowOf(menu).getNextStartedActivity();
        assertEquals(type.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(type, next).setup().get();
    }

    /** Presses calculate and returns the page that the result screen shows. */
    private static String calculate(Activity calculator) throws Exception {
        calculator.findViewById(R.id.frameLayout2).performClick();
        settle();
        Intent next = Shadows.shadowOf(calculator).getNextStartedActivity();
        HesapSonucActivity result = Robolectric.buildActivity(HesapSonucActivity.class, next).setup().get();
        return Shadows.shadowOf((android.webkit.WebView) result.findViewById(R.id.sonucWebView)).getLastLoadDataWithBaseURL().data;
    }

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    @Test
    public void interestOnA365DayYearIsShown() throws Exception {
        FaizHesapActivity interest = open(R.id.hesaplamalarMenu1, FaizHesapActivity.class);
        type(interest, R.id.faizTutar, "1.000,00");
        type(interest, R.id.faizBas, "01.01.2026");
        type(interest, R.id.faizBit, "31.12.2026");
        type(interest, R.id.faizOran, "10");
        interest.r2.setChecked(true);
        assertTrue(calculate(interest).contains("Faiz: 99.73"));
    }

    @Test
    public void withholdingOfANetAmountShowsItsGross() throws Exception {
        SerbestMeslekActivity withholding = open(R.id.hesaplamalarMenu2, SerbestMeslekActivity.class);
        type(withholding, R.id.makbuzTutar, "800");
        withholding.r2.setChecked(true);
        assertTrue(calculate(withholding).contains("Brüt: 1000.00"));
    }

    @Test
    public void attorneyFeeForACourtCaseTakesTheChosenCourt() throws Exception {
        VekaletUcretiActivity fee = open(R.id.hesaplamalarMenu3, VekaletUcretiActivity.class);
        type(fee, R.id.vekaletTutar, "10000");
        fee.r1.setChecked(true);
        ListView courts = findList(ShadowAlertDialog.getLatestAlertDialog().getWindow().getDecorView());
        Shadows.shadowOf(courts).performItemClick(0);
        assertEquals("Diğer", fee.vekaletMah.getText().toString());
        assertTrue(calculate(fee).contains("Vekalet Ücreti: 9000.00"));
    }

    @Test
    public void aRecycledCourtRowShowsItsOwnCourt() throws Exception {
        common.AppGlobals.get().optionsText = "Asliye Hukuk#Sulh Hukuk";
        VekaletUcretiActivity fee = open(R.id.hesaplamalarMenu3, VekaletUcretiActivity.class);
        fee.r1.setChecked(true);
        ListView courts = findList(ShadowAlertDialog.getLatestAlertDialog().getWindow().getDecorView());
        android.view.View row = courts.getAdapter().getView(0, null, courts);
        row = courts.getAdapter().getView(1, row, courts);
        assertEquals("Sulh Hukuk", ((android.widget.TextView) row.findViewById(R.id.txt)).getText().toString());
    }

    private static ListView findList(android.view.View view) {
        if (view instanceof ListView) return (ListView) view;
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                ListView found = findList(group.getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    @Test
    public void anEmptyAmountOrACaseWithNoCourtIsRefused() throws Exception {
        int[][] screens = {{R.id.hesaplamalarMenu1, R.id.faizTutar}, {R.id.hesaplamalarMenu2, R.id.makbuzTutar}, {R.id.hesaplamalarMenu3, R.id.vekaletTutar}};
        Class<?>[] types = {FaizHesapActivity.class, SerbestMeslekActivity.class, VekaletUcretiActivity.class};
        for (int i = 0; i < types.length; i++) {
            Activity calculator = open(screens[i][0], (Class<Activity>) types[i]);
            type(calculator, screens[i][1], "");
            calculator.findViewById(R.id.frameLayout2).performClick();
            assertEquals("Lütfen hesaplanacak tutarı giriniz!", ShadowToast.getTextOfLatestToast());
            assertNull(Shadows.shadowOf(calculator).getNextStartedActivity());
        }
        VekaletUcretiActivity fee = open(R.id.hesaplamalarMenu3, VekaletUcretiActivity.class);
        type(fee, R.id.vekaletTutar, "10000");
        fee.r1.setChecked(true);
        ShadowAlertDialog.getLatestAlertDialog().dismiss();
        fee.findViewById(R.id.frameLayout2).performClick();
        assertEquals("Lütfen mahkeme tipini seçiniz!", ShadowToast.getTextOfLatestToast());
        assertTrue(fee.r2.isChecked());
    }
}
