package com.renvolix.restaurant.stub;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.UUID;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;

import static com.renvolix.restaurant.stub.StubServer.error;

/**
 * The image upload (UploadHelper: POST api/common/upload, multipart field {@code file}, answering the image's address),
 * the uploaded images served back under {@code upload/}, and the seed's placeholder images {@code img/<rrggbb>.png}
 * (one solid colour each). Images are kept in the data as paths on this server: {@link #url} turns such a path into
 * the address the app loads, {@link #path} an address of this server back into the path.
 */
class UploadApi {
    static final int MAX_BYTES = 5 * 1024 * 1024;
    private static final int SIDE = 48;

    private final StubServer s;

    UploadApi(StubServer s) {
        this.s = s;
    }

    void register() {
        s.post("api/common/upload", r -> {
            r.account();
            byte[] bytes = r.files.get("file");
            if (bytes == null || bytes.length == 0) {
                throw error("请选择要上传的图片");
            }
            if (bytes.length > MAX_BYTES) {
                throw error("图片不能超过5M");
            }
            String type = imageType(bytes);
            if (type == null) {
                throw error("只能上传图片");
            }
            Data.Upload u = new Data.Upload();
            u.type = type;
            u.bytes = bytes;
            String name = UUID.randomUUID().toString().replace("-", "") + "." + type.substring(type.indexOf('/') + 1);
            s.data.uploads.put(name, u);
            return url(s, "upload/" + name);
        });
        s.raw("upload/", (r, ex) -> {
            String path = ex.getRequestURI().getPath();
            Data.Upload u = s.data.uploads.get(path.substring(path.lastIndexOf('/') + 1));
            if (u == null) {
                StubServer.send(ex, 404, "text/plain", new byte[0]);
                return;
            }
            StubServer.send(ex, 200, u.type, u.bytes);
        });
        s.raw("img/", (r, ex) -> {
            String path = ex.getRequestURI().getPath();
            String name = path.substring(path.lastIndexOf('/') + 1);
            if (!name.matches("[0-9a-fA-F]{6}\\.png")) {
                StubServer.send(ex, 404, "text/plain", new byte[0]);
                return;
            }
            StubServer.send(ex, 200, "image/png", solidPng(Integer.parseInt(name.substring(0, 6), 16)));
        });
    }

    /** The address of an image kept as a path on this server; null, empty and full addresses stay as they are. */
    static String url(StubServer s, String path) {
        if (path == null || path.isEmpty() || path.matches("(?i)https?://.*")) {
            return path;
        }
        return s.baseUrl() + path;
    }

    /** The path on this server of an address the app sends back; other addresses stay as they are. */
    static String path(StubServer s, String url) {
        if (url != null && url.startsWith(s.baseUrl())) {
            return url.substring(s.baseUrl().length());
        }
        return url;
    }

    /** The content type of an image by its first bytes, or null when it is none of PNG, JPEG, GIF, WebP, BMP. */
    static String imageType(byte[] b) {
        if (starts(b, 0x89, 'P', 'N', 'G')) {
            return "image/png";
        }
        if (starts(b, 0xFF, 0xD8, 0xFF)) {
            return "image/jpeg";
        }
        if (starts(b, 'G', 'I', 'F', '8')) {
            return "image/gif";
        }
        if (starts(b, 'R', 'I', 'F', 'F') && b.length > 12 && b[8] == 'W' && b[9] == 'E' && b[10] == 'B' && b[11] == 'P') {
            return "image/webp";
        }
        if (starts(b, 'B', 'M')) {
            return "image/bmp";
        }
        return null;
    }

    private static boolean starts(byte[] b, int... head) {
        if (b.length < head.length) {
            return false;
        }
        for (int i = 0; i < head.length; i++) {
            if ((b[i] & 0xFF) != head[i]) {
                return false;
            }
        }
        return true;
    }

    /** A square PNG of one colour (0xRRGGBB). */
    static byte[] solidPng(int rgb) throws IOException {
        ByteArrayOutputStream raw = new ByteArrayOutputStream();
        try (DeflaterOutputStream z = new DeflaterOutputStream(raw)) {
            for (int y = 0; y < SIDE; y++) {
                z.write(0);
                for (int x = 0; x < SIDE; x++) {
                    z.write(rgb >> 16);
                    z.write(rgb >> 8);
                    z.write(rgb);
                }
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        DataOutputStream d = new DataOutputStream(out);
        d.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1A, '\n'});
        ByteArrayOutputStream ihdr = new ByteArrayOutputStream();
        DataOutputStream h = new DataOutputStream(ihdr);
        h.writeInt(SIDE);
        h.writeInt(SIDE);
        h.write(new byte[]{8, 2, 0, 0, 0});
        chunk(d, "IHDR", ihdr.toByteArray());
        chunk(d, "IDAT", raw.toByteArray());
        chunk(d, "IEND", new byte[0]);
        return out.toByteArray();
    }

    private static void chunk(DataOutputStream d, String type, byte[] body) throws IOException {
        byte[] t = type.getBytes("US-ASCII");
        d.writeInt(body.length);
        d.write(t);
        d.write(body);
        CRC32 crc = new CRC32();
        crc.update(t);
        crc.update(body);
        d.writeInt((int) crc.getValue());
    }
}
