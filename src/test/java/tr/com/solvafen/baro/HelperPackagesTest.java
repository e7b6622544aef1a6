package tr.com.solvafen.baro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.os.Parcel;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.zip.GZIPInputStream;

import analytics.session.EventFileManager;
import analytics.session.HashSamplingFilter;
import analytics.session.SessionEvent;
import analytics.session.SessionEventMetadata;
import analytics.session.SessionEventType;
import app.items.ItemSequence;
import app.sequence.SequenceUtils;
import app.sequence.TakeSequence;
import app.sequence.TransformSequence;
import app.state.SavedState;
import files.SessionEventFileStore;
import settings.AnalyticsSettings;

/** The helper packages' public calls, each doing its job. */
@RunWith(RobolectricTestRunner.class)
public class HelperPackagesTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private static SessionEvent event(String installationId, String betaToken, SessionEventType type) {
        SessionEventMetadata metadata = new SessionEventMetadata("tr.com.solvafen.baro", "run-1", installationId, "android-1",
                null, false, betaToken, "build-1", "15", "robolectric", "1", "1.0");
        return new SessionEvent(metadata, 1766534400000L, type, null, null);
    }

    @Test
    public void sessionEventsPastTheFlushLimitRollOverIntoAFileThatReadsBack() throws Exception {
        File targets = folder.newFolder("targets");
        EventFileManager manager = new EventFileManager(RuntimeEnvironment.getApplication(), new services.StorageProvider() {}, new services.StorageProvider() {},
                new SessionEventFileStore(new File(folder.getRoot(), "working.tap"), targets));
        manager.limits = new AnalyticsSettings();
        manager.limits.flushLimitBytes = 100; // less than one event: each new one rolls the file over
        manager.writeEvent(event("install-1", null, SessionEventType.START));
        assertTrue(manager.getPendingFiles().isEmpty());
        manager.writeEvent(event("install-1", null, SessionEventType.STOP));
        List<File> pending = manager.getPendingFiles();
        assertEquals(1, pending.size());
        try (DataInputStream in = new DataInputStream(new GZIPInputStream(new FileInputStream(pending.get(0))))) {
            byte[] record = new byte[in.readInt()];
            in.readFully(record);
            JSONObject json = new JSONObject(new String(record, "UTF-8"));
            assertEquals("START", json.getString("type"));
            assertEquals("android-1", json.getString("androidId"));
            assertEquals(-1, in.read());
        }
        assertTrue(manager.rollOver());
        assertFalse(manager.rollOver());
    }

    @Test
    public void samplingFiltersLifecycleEventsOfNonBetaInstallationsOutsideTheSampleOnly() {
        HashSamplingFilter filter = new HashSamplingFilter(2);
        String inside = "b", outside = "a";
        assertEquals(0, Math.abs(inside.hashCode() % 2));
        assertTrue(filter.accept(event(outside, null, SessionEventType.START)));
        assertFalse(filter.accept(event(inside, null, SessionEventType.START)));
        assertFalse(filter.accept(event(outside, "beta", SessionEventType.START)));
        assertFalse(filter.accept(event(outside, null, SessionEventType.CRASH)));
    }

    @Test
    public void sequencesTransformAndTakeTheFirstItems() {
        ItemSequence<Integer> items = () -> Arrays.asList(1, 2, 3, 4).iterator();
        TransformSequence<Integer, Integer> tenfold = new TransformSequence<>(items, value -> (Integer) value * 10);
        assertEquals(Arrays.asList(10, 20), SequenceUtils.toList(new TakeSequence<>(tenfold, 2)));
        assertEquals(new ArrayList<>(), SequenceUtils.toList(new TakeSequence<>(tenfold, 0)));
    }

    @Test
    public void savedStateRestoresItsSuperStateAndNoneAsTheEmptyState() {
        Bundle superState = new Bundle();
        superState.putString("screen", "login");
        Parcel parcel = Parcel.obtain();
        new SavedState(superState) {}.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        SavedState restored = new SavedState(parcel, Bundle.class.getClassLoader()) {};
        assertEquals("login", ((Bundle) restored.superState).getString("screen"));
        parcel.recycle();

        Parcel none = Parcel.obtain();
        new SavedState(SavedState.emptyState) {}.writeToParcel(none, 0);
        none.setDataPosition(0);
        assertSame(SavedState.emptyState, SavedState.CREATOR.createFromParcel(none));
        none.recycle();
        assertNull(new SavedState(SavedState.emptyState) {}.superState);
    }
}
