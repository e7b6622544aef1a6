package parser;

import model.AvukatDetayResult;
import model.AvukatListResult2;
import model.BarListItem;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/** Reads the bar association list and a lawyer's detail from the service's JSON. */
public final class BaroJsonParser {
    private BaroJsonParser() {
    }

    public static AvukatListResult2 parseAvukatList(JSONObject json) throws JSONException {
        AvukatListResult2 result = new AvukatListResult2();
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
        result.txt18Text = json.optString("Unvan");
        result.txt9Text = json.optString("Baro_Adi");
        result.txt10Text = json.optString("Baro_Sicil");
        result.txt11Text = json.optString("TBB_Sicil");
        result.txt12Text = json.optString("Kisi_Tel");
        result.txt13Text = json.optString("Kisi_EPosta");
        result.txt14Text = json.optString("Adres");
        result.txt15Text = json.optString("Durum");
        return result;
    }
}
