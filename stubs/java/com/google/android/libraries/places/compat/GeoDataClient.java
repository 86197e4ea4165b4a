/*
 * Stand-in for places-compat's GeoDataClient, which no registry serves. Instead of Google's
 * Places service it asks the stand-in back end (an HTTP server on this machine) over okhttp3,
 * at the maps base address that Places gives it (maps/api/ of the app's maps setting).
 * Requests run on a background thread; results come back as play-services Tasks, which fail
 * on a network error, a non-2xx answer or unreadable JSON.
 *
 * Endpoints the back end answers (both GET, JSON, UTF-8):
 *
 * 1) <base>place/autocomplete/json?input=<query>[&typefilter=<int>]
 *    {"predictions":[
 *        {"place_id":"p1",
 *         "description":"Damrak 1, Amsterdam, Netherlands",   full text
 *         "primary_text":"Damrak 1",                          main text
 *         "secondary_text":"Amsterdam, Netherlands",          rest
 *         "types":[1009, 1005]}                               optional, integer place-type codes
 *    ]}
 *    (SearchLocation in journey 1 keeps only whitelisted place ids or predictions whose types
 *    contain 1001, 1002, 1005 or 1009.) No match: {"predictions":[]}.
 *
 * 2) <base>place/details/json?placeid=<place_id>
 *    {"result":{"place_id":"p1",
 *               "name":"Damrak 1",
 *               "formatted_address":"Damrak 1, 1012 LG Amsterdam, Netherlands",
 *               "geometry":{"location":{"lat":52.3745,"lng":4.8979}}}}
 *    Unknown id: a 404 status, or a body without "result" (gives an empty PlaceBufferResponse).
 */
package com.google.android.libraries.places.compat;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class GeoDataClient {
    private static final OkHttpClient HTTP = new OkHttpClient.Builder()
            .connectTimeout(15, TimeUnit.SECONDS)
            .readTimeout(15, TimeUnit.SECONDS)
            .build();
    private static final Executor BACKGROUND = Executors.newCachedThreadPool();

    private final String baseUrl;

    GeoDataClient(String baseUrl) {
        this.baseUrl = baseUrl;
    }

    /**
     * The bounds argument is never read here, so it is neither sent to the back end nor used to
     * rank the predictions, unlike Google's Places API, which uses these bounds to bias the
     * predictions toward that area.
     */
    public Task<AutocompletePredictionBufferResponse> getAutocompletePredictions(
            final String query, LatLngBounds bounds, final AutocompleteFilter filter) {
        return Tasks.call(BACKGROUND, new Callable<AutocompletePredictionBufferResponse>() {
            @Override
            public AutocompletePredictionBufferResponse call() throws Exception {
                HttpUrl.Builder url = endpoint("place/autocomplete/json")
                        .addQueryParameter("input", query == null ? "" : query);
                if (filter != null) {
                    url.addQueryParameter("typefilter", String.valueOf(filter.getTypeFilter()));
                }
                JsonObject body = get(url.build());
                List<AutocompletePrediction> list = new ArrayList<>();
                JsonArray predictions = array(body, "predictions");
                for (JsonElement e : predictions) {
                    if (!e.isJsonObject()) {
                        continue;
                    }
                    JsonObject p = e.getAsJsonObject();
                    List<Integer> types = new ArrayList<>();
                    for (JsonElement t : array(p, "types")) {
                        if (t.isJsonPrimitive() && t.getAsJsonPrimitive().isNumber()) {
                            types.add(t.getAsInt());
                        }
                    }
                    list.add(new AutocompletePrediction(string(p, "place_id"), string(p, "description"),
                            string(p, "primary_text"), string(p, "secondary_text"), types));
                }
                return new AutocompletePredictionBufferResponse(list);
            }
        });
    }

    public Task<PlaceBufferResponse> getPlaceById(final String... placeIds) {
        return Tasks.call(BACKGROUND, new Callable<PlaceBufferResponse>() {
            @Override
            public PlaceBufferResponse call() throws Exception {
                List<Place> places = new ArrayList<>();
                for (String id : placeIds) {
                    JsonObject body = get(endpoint("place/details/json")
                            .addQueryParameter("placeid", id).build());
                    JsonElement r = body.get("result");
                    if (r == null || !r.isJsonObject()) {
                        continue;
                    }
                    JsonObject result = r.getAsJsonObject();
                    double lat = 0d;
                    double lng = 0d;
                    JsonElement geometry = result.get("geometry");
                    if (geometry != null && geometry.isJsonObject()) {
                        JsonElement loc = geometry.getAsJsonObject().get("location");
                        if (loc != null && loc.isJsonObject()) {
                            lat = number(loc.getAsJsonObject(), "lat");
                            lng = number(loc.getAsJsonObject(), "lng");
                        }
                    }
                    String placeId = string(result, "place_id");
                    places.add(new Place(placeId.isEmpty() ? id : placeId, string(result, "name"),
                            string(result, "formatted_address"), new LatLng(lat, lng)));
                }
                return new PlaceBufferResponse(places);
            }
        });
    }

    private HttpUrl.Builder endpoint(String path) throws IOException {
        HttpUrl base = HttpUrl.parse(baseUrl);
        if (base == null) {
            throw new IOException("bad maps base address: " + baseUrl);
        }
        return base.newBuilder().addPathSegments(path);
    }

    private static JsonObject get(HttpUrl url) throws IOException {
        Request request = new Request.Builder().url(url).get().build();
        try (Response response = HTTP.newCall(request).execute()) {
            ResponseBody body = response.body();
            if (!response.isSuccessful() || body == null) {
                throw new IOException("HTTP " + response.code() + " from " + url);
            }
            JsonElement json = new JsonParser().parse(body.string());
            if (!json.isJsonObject()) {
                throw new IOException("not a JSON object from " + url);
            }
            return json.getAsJsonObject();
        } catch (RuntimeException e) {
            throw new IOException("unreadable answer from " + url, e);
        }
    }

    private static JsonArray array(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e != null && e.isJsonArray() ? e.getAsJsonArray() : new JsonArray();
    }

    private static String string(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e != null && e.isJsonPrimitive() ? e.getAsString() : "";
    }

    private static double number(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e != null && e.isJsonPrimitive() ? e.getAsDouble() : 0d;
    }
}
