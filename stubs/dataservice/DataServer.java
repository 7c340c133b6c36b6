/*
 * Stand-in for the MobileRadio broadcaster's servers (cannot be had): a small HTTP server on 127.0.0.1
 * (port 18080 unless told) that answers the XML data service under /dataservice/ (see DataStore) and
 * serves what its data names on the same host:port: PNG images (/img/NAME.png, generated solid colours;
 * /upload/ for pictures sent with comments), on-demand media (/media/EPISODE.mp3, silent MPEG audio of
 * the episode's length, HTTP Range gives 206), live HLS streams (/live/ID/index.m3u8 for radio,
 * /live/ID.isml/manifest(format=m3u8-aapl).m3u8 for TV: master playlist, sliding media playlists and
 * 10 s silent MPEG audio segments), the update page (/update) and the share pages (/share/).
 * Use DataServer.start(port)/stop() in-process, or run main [port] standalone. data.xml is read from
 * -Ddataservice.data=FILE, else stubs/dataservice/data.xml under the working directory (or a parent),
 * else from the classpath beside this class.
 */
package dataservice;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

public final class DataServer {
    public static final int DEFAULT_PORT = 18080;
    /** Prefix of the JVM-wide registry (system properties), so that classes loaded twice share a server. */
    private static final String REGISTRY = "dataservice.server.";
    /** One MPEG-1 layer III frame: 128 kbit/s, 44.1 kHz, mono, no side info, so it decodes to silence. */
    private static final int FRAME = 417;
    private static final byte[] FRAME_HEADER = {(byte) 0xFF, (byte) 0xFB, (byte) 0x90, (byte) 0xC0};
    private static final int SEGMENT_SECONDS = 10;

    private final DataStore store;
    private final Map<String, byte[]> images = new HashMap<>();

    private DataServer(DataStore store) {
        this.store = store;
    }

    /** Starts the server on 127.0.0.1:port (0 picks a free port) unless one runs there; returns the port. */
    public static synchronized int start(int port) {
        if (port > 0 && System.getProperties().get(REGISTRY + port) != null) return port;
        try {
            HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
            int bound = http.getAddress().getPort();
            DataServer server;
            try (InputStream in = openData()) {
                server = new DataServer(new DataStore("http://127.0.0.1:" + bound, in));
            }
            ExecutorService pool = Executors.newCachedThreadPool(r -> {
                Thread t = new Thread(r, "dataservice");
                t.setDaemon(true);
                return t;
            });
            http.createContext("/", server::handle);
            http.setExecutor(pool);
            http.start();
            System.getProperties().put(REGISTRY + bound, (Runnable) () -> {
                http.stop(0);
                pool.shutdownNow();
            });
            return bound;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        } catch (Exception e) {
            throw new IllegalStateException("dataservice: cannot read data.xml", e);
        }
    }

    /** Stops every running stand-in server of this JVM; its in-memory state is gone with it. */
    public static synchronized void stop() {
        for (Object key : new ArrayList<>(System.getProperties().keySet())) {
            if (key instanceof String && ((String) key).startsWith(REGISTRY)) {
                ((Runnable) System.getProperties().remove(key)).run();
            }
        }
    }

    public static void main(String[] args) throws InterruptedException {
        int port = start(args.length > 0 ? Integer.parseInt(args[0]) : DEFAULT_PORT);
        System.out.println("dataservice stand-in on http://127.0.0.1:" + port + "/dataservice");
        Thread.currentThread().join();
    }

    private static InputStream openData() throws IOException {
        String path = System.getProperty("dataservice.data");
        if (path != null) return new FileInputStream(path);
        for (File dir = new File(System.getProperty("user.dir")).getAbsoluteFile(); dir != null; dir = dir.getParentFile()) {
            File f = new File(dir, "stubs/dataservice/data.xml");
            if (f.isFile()) return new FileInputStream(f);
        }
        InputStream in = DataServer.class.getResourceAsStream("data.xml");
        if (in == null) throw new IOException("data.xml not found");
        return in;
    }

    // ---- HTTP

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            if (path.startsWith("/dataservice/")) {
                String op = path.substring("/dataservice/".length());
                String body = ex.getRequestMethod().equals("POST")
                        ? store.post(op, form(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)))
                        : store.get(op, form(ex.getRequestURI().getRawQuery()));
                if (body == null) {
                    send(ex, 404, "text/plain", "no such request".getBytes(StandardCharsets.UTF_8));
                } else {
                    send(ex, 200, "text/xml; charset=utf-8", body.getBytes(StandardCharsets.UTF_8));
                }
            } else if (path.startsWith("/img/") && path.endsWith(".png")) {
                send(ex, 200, "image/png", image(path.substring(5)));
            } else if (path.startsWith("/upload/") && store.upload(path.substring(8)) != null) {
                send(ex, 200, "image/jpeg", store.upload(path.substring(8)));
            } else if (path.matches("/media/\\d{1,9}\\.mp3") && store.episodeSeconds(Integer.parseInt(path.substring(7, path.length() - 4))) >= 0) {
                audio(ex, (long) store.episodeSeconds(Integer.parseInt(path.substring(7, path.length() - 4))) * 44100 / 1152 * FRAME);
            } else if (path.startsWith("/live/")) {
                live(ex, path.substring(6));
            } else if (path.startsWith("/share/")) {
                // the programme's outside link (/share/TYPE/ID) and the share-to page (/share/to?target=...)
                String html = "<html><body><h1>MobileRadio</h1><p>" + (path.equals("/share/to")
                        ? "Shared." : "A programme of MobileRadio.") + "</p></body></html>";
                send(ex, 200, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
            } else if (path.equals("/update")) {
                String html = "<html><body><h1>MobileRadio " + store.setting("clientversion")
                        + "</h1><p>This is the newest version.</p></body></html>";
                send(ex, 200, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
            } else {
                send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
            }
        } catch (RuntimeException e) {
            send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    private static Map<String, String> form(String encoded) {
        Map<String, String> map = new HashMap<>();
        if (encoded == null) return map;
        for (String pair : encoded.split("&")) {
            int eq = pair.indexOf('=');
            if (pair.isEmpty()) continue;
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            map.put(key, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
        return map;
    }

    private static void send(HttpExchange ex, int code, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        if (ex.getRequestMethod().equals("HEAD")) {
            ex.getResponseHeaders().set("Content-Length", String.valueOf(body.length));
            ex.sendResponseHeaders(code, -1);
            return;
        }
        ex.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
        ex.getResponseBody().write(body);
    }

    // ---- media

    /** Silent MPEG audio of the given size; a Range request gets 206 with just those bytes. */
    private static void audio(HttpExchange ex, long size) throws IOException {
        long from = 0, to = size - 1;
        int code = 200;
        String range = ex.getRequestHeaders().getFirst("Range");
        Matcher m = range == null ? null : Pattern.compile("bytes=(\\d*)-(\\d*)").matcher(range.trim());
        if (m != null && m.matches() && !(m.group(1).isEmpty() && m.group(2).isEmpty())) {
            if (m.group(1).isEmpty()) {
                from = Math.max(0, size - Long.parseLong(m.group(2)));
            } else {
                from = Long.parseLong(m.group(1));
                if (!m.group(2).isEmpty()) to = Math.min(to, Long.parseLong(m.group(2)));
            }
            if (from > to) {
                ex.getResponseHeaders().set("Content-Range", "bytes */" + size);
                send(ex, 416, "text/plain", new byte[0]);
                return;
            }
            code = 206;
            ex.getResponseHeaders().set("Content-Range", "bytes " + from + "-" + to + "/" + size);
        }
        ex.getResponseHeaders().set("Accept-Ranges", "bytes");
        ex.getResponseHeaders().set("Content-Type", "audio/mpeg");
        long length = to - from + 1;
        if (ex.getRequestMethod().equals("HEAD")) {
            ex.getResponseHeaders().set("Content-Length", String.valueOf(length));
            ex.sendResponseHeaders(code, -1);
            return;
        }
        ex.sendResponseHeaders(code, length);
        OutputStream out = ex.getResponseBody();
        byte[] buf = new byte[FRAME * 64];
        for (long pos = from; pos <= to; ) {
            int n = (int) Math.min(buf.length, to - pos + 1);
            for (int i = 0; i < n; i++) {
                int k = (int) ((pos + i) % FRAME);
                buf[i] = k < FRAME_HEADER.length ? FRAME_HEADER[k] : 0;
            }
            out.write(buf, 0, n);
            pos += n;
        }
    }

    /**
     * HLS for a live channel. rest is "ID/NAME.m3u8" or "ID.isml/NAME.m3u8" (master playlist),
     * "…/QualityLevels(BITRATE)/NAME.m3u8" (media playlist) or "…/QualityLevels(BITRATE)/segN.mp3".
     */
    private void live(HttpExchange ex, String rest) throws IOException {
        String[] parts = rest.split("/");
        String id = parts[0].endsWith(".isml") ? parts[0].substring(0, parts[0].length() - 5) : parts[0];
        org.w3c.dom.Element live = id.matches("\\d{1,9}") ? store.live(Integer.parseInt(id)) : null;
        String type = "application/vnd.apple.mpegurl";
        if (live == null) {
            send(ex, 404, "text/plain", "no such channel".getBytes(StandardCharsets.UTF_8));
        } else if (parts.length == 2 && parts[1].endsWith(".m3u8")) {
            StringBuilder m = new StringBuilder("#EXTM3U\n#EXT-X-STREAM-INF:BANDWIDTH=128000\nQualityLevels(128000)/")
                    .append(parts[1]).append('\n');
            if ("true".equals(live.getAttribute("isvideo"))) {
                m.append("#EXT-X-STREAM-INF:BANDWIDTH=800000,RESOLUTION=640x360\nQualityLevels(800000)/")
                        .append(parts[1]).append('\n');
            }
            send(ex, 200, type, m.toString().getBytes(StandardCharsets.UTF_8));
        } else if (parts.length == 3 && parts[1].startsWith("QualityLevels(") && parts[2].endsWith(".m3u8")) {
            long sequence = System.currentTimeMillis() / 1000 / SEGMENT_SECONDS - 3;
            StringBuilder m = new StringBuilder("#EXTM3U\n#EXT-X-VERSION:3\n#EXT-X-TARGETDURATION:")
                    .append(SEGMENT_SECONDS).append("\n#EXT-X-MEDIA-SEQUENCE:").append(sequence).append('\n');
            for (long s = sequence; s < sequence + 3; s++) {
                m.append("#EXTINF:").append(SEGMENT_SECONDS).append(".0,\nseg").append(s).append(".mp3\n");
            }
            send(ex, 200, type, m.toString().getBytes(StandardCharsets.UTF_8));
        } else if (parts.length == 3 && parts[1].startsWith("QualityLevels(") && parts[2].matches("seg\\d+\\.mp3")) {
            audio(ex, (long) (SEGMENT_SECONDS * 44100 / 1152 + 1) * FRAME);
        } else {
            send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
        }
    }

    // ---- images

    /** A 64x64 PNG of one colour, picked from the name so that different images look different. */
    private synchronized byte[] image(String name) throws IOException {
        byte[] png = images.get(name);
        if (png != null) return png;
        int size = 64, hash = name.hashCode();
        byte[] rgb = {(byte) (64 + (hash & 0x7F)), (byte) (64 + (hash >> 8 & 0x7F)), (byte) (64 + (hash >> 16 & 0x7F))};
        java.io.ByteArrayOutputStream raw = new java.io.ByteArrayOutputStream();
        try (DeflaterOutputStream z = new DeflaterOutputStream(raw)) {
            for (int y = 0; y < size; y++) {
                z.write(0);
                for (int x = 0; x < size; x++) z.write(rgb);
            }
        }
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        out.write(new byte[] {(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1A, '\n'});
        chunk(out, "IHDR", new byte[] {0, 0, 0, (byte) size, 0, 0, 0, (byte) size, 8, 2, 0, 0, 0});
        chunk(out, "IDAT", raw.toByteArray());
        chunk(out, "IEND", new byte[0]);
        images.put(name, out.toByteArray());
        return images.get(name);
    }

    private static void chunk(java.io.ByteArrayOutputStream out, String type, byte[] data) throws IOException {
        byte[] head = type.getBytes(StandardCharsets.US_ASCII);
        CRC32 crc = new CRC32();
        crc.update(head);
        crc.update(data);
        out.write(int32(data.length));
        out.write(head);
        out.write(data);
        out.write(int32((int) crc.getValue()));
    }

    private static byte[] int32(int v) {
        return new byte[] {(byte) (v >>> 24), (byte) (v >>> 16), (byte) (v >>> 8), (byte) v};
    }
}
