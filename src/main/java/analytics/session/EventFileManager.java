/*
 * Stores session events as UTF-8 JSON records in a working queue file and packs that file into
 * gzip files in the store's target directory. writeEvent builds the record and checks whether it
 * still fits under the flush byte limit; if not, it calls rollOver first and then appends.
 * rollOver compresses the working file into a uniquely named file, deletes the original and opens
 * a fresh empty queue on the same path. It then notifies the registered listeners. The limit comes
 * from limits when set, else 8000 bytes, and getPendingFiles reads back the target directory.
 */
package analytics.session;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import common.EventQueueFile;
import common.Utils;
import core.Sdk;
import files.EventFileStore;
import files.SessionEventFileStore;
import services.StorageProvider;
import settings.AnalyticsSettings;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.zip.GZIPOutputStream;

import org.json.JSONException;
import org.json.JSONObject;

public final class EventFileManager {

    /**
     * Supplies queueFile, which rollOver replaces, plus workingFile and targetDirectory.
     */
    public final EventFileStore fileStore;
    public final StorageProvider primaryStorage, secondaryStorage;
    public final Context context;
    public final int maxEventCount;

    /**
     * Stays null until assigned from outside; writeEvent then falls back to an 8000-byte flush
     * limit.
     */
    public AnalyticsSettings limits;

    public EventFileManager(Context context, StorageProvider primaryStorage, StorageProvider secondaryStorage,
                            SessionEventFileStore fileStore) {
        // Keeps the application context rather than the passed one, so the manager's lifetime is
        // not bound to a shorter-lived context.
        this.context = context.getApplicationContext();
        this.primaryStorage = primaryStorage;
        this.fileStore = fileStore;
        this.secondaryStorage = secondaryStorage;
        maxEventCount = 100;
        System.currentTimeMillis();
    }

    /**
     * Copy-on-write, so the loop in rollOver walks a snapshot even if listeners are added
     * meanwhile; entries are cast to RolloverListener there.
     */
    public final CopyOnWriteArrayList listeners = new CopyOnWriteArrayList();

    public final ArrayList getPendingFiles() {
        EventFileStore fs = fileStore;
        fs.getClass();
        ArrayList arrayList = new ArrayList();
        for (File f : fs.targetDirectory.listFiles()) {
            arrayList.add(f);
            // Stops after the first entry, so the result holds at most one file, chosen in
            // whatever order listFiles returns.
            if (arrayList.size() >= 1) break;
        }
        return arrayList;
    }

    public final boolean rollOver() throws IOException {

        boolean rolledOverFinished = false;
        EventFileStore fs = fileStore;
        Context context = this.context;

        // With an empty queue no file is written and the method returns false, but the listener
        // loop below still runs.
        if (!fs.queueFile.isEmpty()) {
            String uuid = UUID.randomUUID().toString();
            secondaryStorage.getClass();
            // The name has the form "sa_<random uuid>_<current millis>.tap", so two rollovers do
            // not collide.
            String genFileName = "sa_" + uuid + "_" + System.currentTimeMillis() + ".tap";

            // Closes the queue before its backing file is copied and deleted.
            fs.queueFile.close();
            File oldFile = fs.workingFile, newFile = new File(fs.targetDirectory, genFileName);
            InputStream in = null;
            OutputStream out = null;
            try {
                in = new FileInputStream(oldFile);
                out = new GZIPOutputStream(new FileOutputStream(newFile));
                // Copies in 1024-byte chunks until read returns -1, so any file size works.
                byte[] buffer = new byte[1024];
                while (true) {
                    int read = in.read(buffer);
                    if (read == -1) break;
                    out.write(buffer, 0, read);
                }
            } catch (Throwable th) {
                Utils.closeOrLog(in, "Failed to close file input stream");
                Utils.closeOrLog(out, "Failed to close output stream");
                // On failure both streams are closed, the working file is deleted and the error is
                // rethrown to writeEvent's caller.
                oldFile.delete();

                throw th;
            }
            Utils.closeOrLog(in, "Failed to close file input stream");
            Utils.closeOrLog(out, "Failed to close output stream");

            oldFile.delete();

            // Reopens an empty queue on the old path, which is now free because the file was just
            // deleted.
            fs.queueFile = new EventQueueFile(oldFile);

            Locale locale = Locale.US;
            String generatedRollover = "generated new file %s";
            Object[] object = new Object[]{genFileName};
            String message = String.format(locale, generatedRollover, object);
            // Log.println priority 4 is Log.INFO, matching the check; nothing is printed unless
            // both logging flags allow it.
            if (Utils.isLoggingEnabled(context) && Sdk.getLogger().isLoggable(Log.INFO)) {
                Log.println(4, "Fabric", message);
            }
            System.currentTimeMillis();
            rolledOverFinished = true;
        }

        // Runs on every call, whether or not a file was rolled over.
        for (RolloverListener listener : (CopyOnWriteArrayList<RolloverListener>) this.listeners) {
            try {
                listener.getClass();
                listener.execute(new RolloverTask(listener, 1));
            } catch (Exception e) {
                // Swallows and logs the failure so one listener cannot block the rest or the
                // return value.
                Utils.logControlled(context, "One of the roll over listeners threw an exception");
            }
        }

        return rolledOverFinished;
    }

    public final void writeEvent(SessionEvent event) throws IOException {

        JSONObject json;
        StorageProvider storage = primaryStorage;
        storage.getClass();

        try {
            json = new JSONObject();
            SessionEventMetadata metadata = event.metadata;
            json.put("appBundleId", metadata.appBundleId);
            json.put("executionId", metadata.executionId);
            json.put("installationId", metadata.installationId);
            // Only one device identifier is written: advertisingId when non-empty, otherwise
            // androidId.
            if (TextUtils.isEmpty(metadata.advertisingId)) {
                json.put("androidId", metadata.androidId);
            } else {
                json.put("advertisingId", metadata.advertisingId);
            }
            json.put("limitAdTrackingEnabled", metadata.limitAdTrackingEnabled);
            json.put("betaDeviceToken", metadata.betaDeviceToken);
            json.put("buildId", metadata.buildId);
            json.put("osVersion", metadata.osVersion);
            json.put("deviceModel", metadata.deviceModel);
            json.put("appVersionCode", metadata.appVersionCode);
            json.put("appVersionName", metadata.appVersionName);
            json.put("timestamp", event.timestamp);
            json.put("type", event.type.toString());
            Map details = event.details;
            if (details != null) {
                json.put("details", new JSONObject(details));
            }
            // org.json removes a key put with a null value, so customType and predefinedType never
            // appear in the record.
            json.put("customType", null);
            Map customAttributes = event.customAttributes;
            if (customAttributes != null) {
                json.put("customAttributes", new JSONObject(customAttributes));
            }
            json.put("predefinedType", null);
        } catch (JSONException e) {
            throw new IOException(e.getMessage(), e);
        }
        byte[] bytes = json.toString().getBytes("UTF-8");
        int length = bytes.length;
        int flushLimitBytes = 8000;
        AnalyticsSettings settings = limits;
        if (settings != null) {
            flushLimitBytes = settings.flushLimitBytes;
        }
        EventFileStore fs = fileStore;
        // Example: 7900 used bytes plus a 120-byte record plus 4 is 8024, above 8000, so the file
        // rolls over first.
        boolean canFit = length + 4 + fs.queueFile.usedBytes() <= flushLimitBytes;

        if (!canFit) {
            Locale locale = Locale.US;
            String fileLength = "session analytics events file is %d bytes," +
                    " new event is %d bytes, this is over flush limit of %d," +
                    " rolling it over";
            AnalyticsSettings currentSettings = limits;
            Object[] object = new Object[3];
            object[0] = fs.queueFile.usedBytes();
            object[1] = bytes.length;
            // Reports the same limit used in the check, including the 8000 default.
            object[2] = currentSettings != null ? currentSettings.flushLimitBytes : 8000;
            String message = String.format(locale, fileLength, object);
            if (Utils.isLoggingEnabled(context) && Sdk.getLogger().isLoggable(Log.INFO)) {
                Log.println(4, "Fabric", message);
            }
            rollOver();
        }

        // Appends after any rollover, even if the record alone is larger than the limit.
        EventQueueFile queueFile = fs.queueFile;
        queueFile.add(bytes);
    }
}
