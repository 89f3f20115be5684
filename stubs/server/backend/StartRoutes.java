/*
 * Registers the start-up handlers. Device register stores a copy of the request body under a
 * random guid, which later token reports look up and add fields to. Several report paths just
 * return null. The page routes serve an empty HTML page and a generated 16 by 16 PNG whose one
 * colour comes from the name's hash code.
 */
package backend;

import com.google.gson.JsonObject;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.UUID;
import java.util.zip.CRC32;
import java.util.zip.Deflater;

/** Start: device register, token/event/status/host reports, goods data, the H5 placeholder, images. */
class StartRoutes {
    static final byte[] H5 = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"></head><body></body></html>"
            .getBytes(StandardCharsets.UTF_8);

    static void install(Backend b) {
        // {clericals, esthesia: device info, emphasise, glycosyl, sacrarium, rematched} -> a new guid
        b.on("app/device-register", c -> {
            String guid = UUID.randomUUID().toString();
            JsonObject device = c.body.deepCopy();
            device.addProperty("guid", guid);
            b.devices.put(guid, device);
            return Backend.obj("guid", guid);
        });
        // {cabbala: guid, compels: push token} or {cepheid: guid, terrible: analytics id}
        b.on("app/token-report", c -> {
            JsonObject device = b.devices.get(c.has("cabbala") ? c.str("cabbala") : c.str("cepheid"));
            if (device == null) throw new Backend.Fail(1, "unknown device");
            if (c.has("compels")) device.addProperty("push_token", c.str("compels"));
            if (c.has("terrible")) device.addProperty("analytics_id", c.str("terrible"));
            return null;
        });
        // page events {keckles, kookiness?} and reports: kept per path (count/lastBody/bodies)
        b.on("app/event-report", c -> null);
        b.on("app/status-report", c -> null);
        b.on("app/host-report", c -> null);
        b.on("app/goods/report/send-data", c -> null);
        b.page("h5", "text/html; charset=utf-8", path -> H5);
        b.page("images", "image/png", StartRoutes::png);
    }

    /** A 16 x 16 PNG in one colour taken from the name. */
    static byte[] png(String name) {
        int rgb = name.hashCode();
        byte[] rows = new byte[16 * 49];
        for (int i = 0; i < rows.length; i++) rows[i] = i % 49 == 0 ? 0 : (byte) (rgb >> 8 * (2 - (i % 49 - 1) % 3));
        Deflater deflater = new Deflater();
        deflater.setInput(rows);
        deflater.finish();
        byte[] packed = new byte[1024];
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.writeBytes(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
        chunk(out, "IHDR", ByteBuffer.allocate(13).putInt(16).putInt(16).put((byte) 8).put((byte) 2).array());
        chunk(out, "IDAT", Arrays.copyOf(packed, deflater.deflate(packed)));
        chunk(out, "IEND", new byte[0]);
        return out.toByteArray();
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) {
        ByteBuffer chunk = ByteBuffer.allocate(data.length + 12).putInt(data.length)
                .put(type.getBytes(StandardCharsets.US_ASCII)).put(data);
        CRC32 crc = new CRC32();
        crc.update(chunk.array(), 4, data.length + 4);
        out.writeBytes(chunk.putInt((int) crc.getValue()).array());
    }
}
