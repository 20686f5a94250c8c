// Stand-in for AMap's web service (restapi.amap.com, which needs the maker's key): its geocoding
// (/v3/geocode/geo) and reverse geocoding (/v3/geocode/regeo) in AMap's v3 JSON form, answered
// from the stored shops. The AMap SDK stand-ins reach it through the same JVM proxy settings.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import static stubserver.MerchantRoutes.meters;
import static stubserver.MerchantRoutes.str;

final class MapRoutes {

    private MapRoutes() {
    }

    static void register(BackendServer s) {
        // An address is found where a stored shop stands at it, written whole or alone.
        s.route("/v3/geocode/geo", req -> {
            JsonArray geocodes = new JsonArray();
            for (JsonElement e : s.table("shops")) {
                JsonObject shop = e.getAsJsonObject();
                String whole = str(shop, "province") + str(shop, "city") + str(shop, "area") + str(shop, "address");
                if ((req.get("address").equals(str(shop, "address")) || req.get("address").equals(whole))
                        && (req.get("city").isEmpty() || req.get("city").equals(str(shop, "city")))) {
                    JsonObject place = new JsonObject();
                    place.addProperty("formatted_address", whole);
                    place.addProperty("city", str(shop, "city"));
                    place.addProperty("location", str(shop, "longitude") + "," + str(shop, "latitude"));
                    geocodes.add(place);
                }
            }
            JsonObject reply = reply();
            reply.addProperty("count", String.valueOf(geocodes.size()));
            reply.add("geocodes", geocodes);
            return reply;
        });
        // A position ("lng,lat") is in the city of the nearest stored shop.
        s.route("/v3/geocode/regeo", req -> {
            JsonObject reply = reply();
            String[] lngLat = req.get("location").split(",");
            JsonObject nearest = null;
            double best = Double.MAX_VALUE;
            for (JsonElement e : lngLat.length == 2 ? s.table("shops") : new JsonArray()) {
                JsonObject shop = e.getAsJsonObject();
                double meters = meters(Double.parseDouble(lngLat[1]), Double.parseDouble(lngLat[0]),
                        Double.parseDouble(str(shop, "latitude")), Double.parseDouble(str(shop, "longitude")));
                if (meters < best) {
                    best = meters;
                    nearest = shop;
                }
            }
            if (nearest != null) {
                JsonObject address = new JsonObject();
                address.addProperty("city", str(nearest, "city"));
                JsonObject regeocode = new JsonObject();
                regeocode.add("addressComponent", address);
                reply.add("regeocode", regeocode);
            }
            return reply;
        });
    }

    private static JsonObject reply() {
        JsonObject reply = new JsonObject();
        reply.addProperty("status", "1");
        reply.addProperty("info", "OK");
        return reply;
    }
}
