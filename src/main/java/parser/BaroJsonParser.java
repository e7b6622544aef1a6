package parser;

import model.AvukatDetayResult;
import model.BarListResult;
import model.BarListItem;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/** Reads the bar association list and a lawyer's detail from the service's JSON. */
public final class BaroJsonParser {
    private BaroJsonParser() {
    }

    public static BarListResult parseBarList(JSONObject json) throws JSONException {
        BarListResult result = new BarListResult();
        JSONArray data = json.getJSONArray("data");
        for (int i = 0; i < data.length(); i++) {
            JSONObject row = data.getJSONObject(i);
            BarListItem item = new BarListItem();
            item.id = row.optString("Baro_ID");
            item.name = row.optString("Baro_Adi");
            result.items.add(item);
        }
        return result;
    }

    public static AvukatDetayResult parseAvukatDetail(JSONObject json) throws JSONException {
        AvukatDetayResult result = new AvukatDetayResult();
        result.firstName = json.optString("Kisi_Adi");
        result.lastName = json.optString("Kisi_Soyadi");
        result.photoBase64 = json.optString("Resim");
        result.title = json.optString("Unvan");
        result.barName = json.optString("Baro_Adi");
        result.barRegistryNo = json.optString("Baro_Sicil");
        result.tbbRegistryNo = json.optString("TBB_Sicil");
        result.phone = json.optString("Kisi_Tel");
        result.email = json.optString("Kisi_EPosta");
        result.address = json.optString("Adres");
        result.status = json.optString("Durum");
        return result;
    }
}
