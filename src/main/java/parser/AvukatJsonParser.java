package parser;

import android.util.Log;

import model.AvukatItem;
import model.AvukatListResult;
import model.CubbeItem;
import model.KartListResult;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/** Reads the JSON lists of the service ({"data": [...]}) into the models. */
public final class AvukatJsonParser {
    private AvukatJsonParser() {
    }

    public static void log(String message) {
        Log.d("Baro", String.valueOf(message));
    }

    public static AvukatListResult parseAvukatList(JSONObject json) throws JSONException {
        AvukatListResult result = new AvukatListResult();
        JSONArray data = json.getJSONArray("data");
        for (int i = 0; i < data.length(); i++) {
            JSONObject row = data.getJSONObject(i);
            AvukatItem item = new AvukatItem();
            item.identityNo = row.optString("Kisi_TC");
            item.name = row.optString("Kisi_AdSoyad");
            item.city = row.optString("Baro_Adi");
            item.phone = row.optString("Kisi_Tel");
            result.items.add(item);
        }
        return result;
    }

    public static KartListResult parseCardList(JSONObject json) throws JSONException {
        KartListResult result = new KartListResult();
        JSONArray data = json.getJSONArray("data");
        for (int i = 0; i < data.length(); i++) {
            JSONObject row = data.getJSONObject(i);
            CubbeItem item = new CubbeItem();
            item.cardName = row.optString("Cubbe_Adi");
            item.cardNumber = row.optString("Cubbe_No");
            item.cardLimit = row.optString("Ucret");
            item.cardDate = row.optString("Tarih");
            item.cardStatus = row.optString("Durum");
            result.items.add(item);
        }
        return result;
    }
}
