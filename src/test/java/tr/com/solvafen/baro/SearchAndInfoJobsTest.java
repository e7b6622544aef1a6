package tr.com.solvafen.baro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import common.AppGlobals;

@RunWith(RobolectricTestRunner.class)
public class SearchAndInfoJobsTest extends JobTestBase {
    private static ListView listIn(View view) {
        if (view instanceof ListView) return (ListView) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                ListView found = listIn(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    private static ListView latestDialogList() {
        return listIn(ShadowDialog.getLatestDialog().getWindow().getDecorView());
    }

    private static Intent next(Activity activity) {
        return Shadows.shadowOf(activity).getNextStartedActivity();
    }

    private static <T extends Activity> T follow(Intent intent, Class<T> type) {
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    @Test
    public void lawyerSearchInTheChosenBarOpensTheLawyersDetail() throws Exception {
        AvukatAraActivity search = Robolectric.buildActivity(AvukatAraActivity.class).setup().get();
        search.findViewById(R.id.baroLayout).performClick();
        settle();
        Shadows.shadowOf(latestDialogList()).performItemClick(1);
        assertEquals("Ankara Barosu", search.baro.getText().toString());
        search.edit2.setText("Kaya");
        search.findViewById(R.id.avukatAra).performClick();
        settle();
        ListView lawyers = latestDialogList();
        assertEquals(1, lawyers.getAdapter().getCount());
        Shadows.shadowOf(lawyers).performItemClick(0);
        AvukatDetayActivity detail = follow(next(search), AvukatDetayActivity.class);
        settle();
        assertEquals("Zeynep Kaya", detail.txt17.getText().toString());
    }

    @Test
    public void aSearchWithNoMatchSaysSoAndTraineesAreSearchedApart() throws Exception {
        AvukatAraActivity search = Robolectric.buildActivity(AvukatAraActivity.class).setup().get();
        search.edit2.setText("Demir");
        search.findViewById(R.id.avukatAra).performClick();
        settle();
        assertEquals("Sonuç Bulunamadı!", ShadowToast.getTextOfLatestToast());
        search.findViewById(R.id.stajyerAra).performClick();
        settle();
        assertEquals(1, latestDialogList().getAdapter().getCount());
    }

    @Test
    public void advantagesArePagedFromTheSitesContent() throws Exception {
        AvantajlarActivity advantages = Robolectric.buildActivity(AvantajlarActivity.class).setup().get();
        settle();
        assertEquals(2, advantages.viewPager.getAdapter().getCount());
    }

    @Test
    public void eachDeclaredLinkOpensItsScreenAndItsButtonsLeadOn() throws Exception {
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("barokart://param"));
        String target = org.robolectric.RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(link, 0).activityInfo.name;
        DeeplinkActivity param = follow(link.setClassName("tr.com.solvafen.baro", target), DeeplinkActivity.class);
        param.findViewById(R.id.btnETahsilat).performClick();
        assertEquals("https://etahsilat.param.com.tr/", next(param).getDataString());

        link = new Intent(Intent.ACTION_VIEW, Uri.parse("barokart://avantajlar"));
        target = org.robolectric.RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(link, 0).activityInfo.name;
        AvantajlarDeeplinkActivity advantages = follow(link.setClassName("tr.com.solvafen.baro", target), AvantajlarDeeplinkActivity.class);
        advantages.findViewById(R.id.avantajdeeplinkButton).performClick();
        assertEquals(AvantajlarActivity.class.getName(), next(advantages).getComponent().getClassName());
    }

    @Test
    public void infoShowsTheCardTextAndTheAppsVersion() throws Exception {
        infoActivity info = Robolectric.buildActivity(infoActivity.class).setup().get();
        assertTrue(info.copy.getText().toString().endsWith(" v" + info.getPackageManager().getPackageInfo(info.getPackageName(), 0).versionName));
        String page = Shadows.shadowOf((android.webkit.WebView) info.findViewById(R.id.webView)).getLastLoadDataWithBaseURL().data;
        assertTrue(page.contains("color:#FFFFFF") && page.contains("Avukat Kimlik Kartı"));
    }

    @Test
    public void theMenuOpensEachScreenAndTheCardEntryLogsInFirst() throws Exception {
        menuActivity menu = Robolectric.buildActivity(menuActivity.class).setup().get();
        int[] frames = {R.id.baroKartFrame, R.id.hizliTlFrame, R.id.avantajlarFrame, R.id.hizliIletisimFrame, R.id.hesaplamalarFrame};
        Class<?>[] screens = {LoginActivity.class, HizliTLDeeplinkActivity.class, AvantajlarDeeplinkActivity.class, AvukatAraActivity.class, HesaplamalarActivity.class};
        for (int i = 0; i < frames.length; i++) {
            menu.findViewById(frames[i]).performClick();
            assertEquals(screens[i].getName(), next(menu).getComponent().getClassName());
        }
        AppGlobals.get().loggedIn = true;
        menu.findViewById(R.id.baroKartFrame).performClick();
        assertEquals(LoggedActivity.class.getName(), next(menu).getComponent().getClassName());
    }
}
