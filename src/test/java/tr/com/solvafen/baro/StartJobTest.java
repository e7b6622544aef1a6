package tr.com.solvafen.baro;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

@RunWith(RobolectricTestRunner.class)
public class StartJobTest extends JobTestBase {
    @Test
    public void splashChecksTheVersionLoadsTheSettingsAndOpensTheMenu() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        settle();
        settle();
        assertEquals("1001", common.AppGlobals.get().paramNo);
        assertEquals(menuActivity.class.getName(), Shadows.shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
