/*
 * Registers handlers that store the user's device id and append uploaded events, whose payload is
 * Base64-decoded up to three times until the gzip header appears, then gunzipped.
 */
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.zip.GZIPInputStream;

/** Web and services: the device id upload and the event cache upload. */
class WebRoutes {

    static void install(Backend b) {
        // {quahogs: device id, unscrews: 6, ambages, thirstily: charset}
        b.on("app/id-device-upload", c -> {
            c.user().deviceId = c.str("quahogs");
            return null;
        });
        // {pesters: Base64 of gzip of a JSON list (Base64 again on top), deflators: 6, pricked, sackbut}
        b.on("client/event/reportInfo", c -> {
            for (JsonElement event : JsonParser.parseString(unpack(c.str("pesters"))).getAsJsonArray()) {
                b.records("events").add(event);
            }
            return null;
        });
    }

    /** Base64 layers down to the gzip bytes, then the text. */
    static String unpack(String payload) {
        byte[] data = payload.getBytes(StandardCharsets.US_ASCII);
        try {
            for (int i = 0; i < 3 && !(data.length > 1 && (data[0] & 0xff) == 0x1f && (data[1] & 0xff) == 0x8b); i++) {
                data = Base64.getMimeDecoder().decode(data);
            }
            return new String(new GZIPInputStream(new ByteArrayInputStream(data)).readAllBytes(), StandardCharsets.UTF_8);
        } catch (IOException | IllegalArgumentException e) {
            throw new Backend.Fail(1, "bad payload");
        }
    }
}
