package com.zalvebex.declaree;

import android.content.Context;

import com.zalvebex.declaree.util.Preferences;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/**
 * Starts the stand-in back end (stubs/server/server.py, with the test-only routes of
 * src/test/python/test_server.py) on a free loopback port and points the
 * app's server and maps settings at it.
 */
public final class StubServer implements AutoCloseable {

    private final Process process;
    public final String url;

    private StubServer(Process process, String url) {
        this.process = process;
        this.url = url;
    }

    public static StubServer start() throws Exception {
        Process process = new ProcessBuilder("python3", "src/test/python/test_server.py", "--port", "0")
                .redirectErrorStream(true).start();
        BufferedReader out = new BufferedReader(new InputStreamReader(process.getInputStream(), StandardCharsets.UTF_8));
        String line = out.readLine();
        if (line == null || !line.startsWith("Listening on ")) {
            process.destroy();
            throw new IllegalStateException("stand-in server did not start: " + line);
        }
        Thread drain = new Thread(() -> {
            try {
                while (out.readLine() != null) {
                    // the server's log is not needed
                }
            } catch (Exception ignored) {
            }
        });
        drain.setDaemon(true);
        drain.start();
        return new StubServer(process, line.substring("Listening on ".length()).trim());
    }

    /** Points the app's server setting and the maps services at this server. */
    public StubServer pointAppAt(Context context) {
        Preferences.setServerSelected(context, url);
        Preferences.setMapsServer(context, url);
        return this;
    }

    /** Test-only: the seeded organizations come back expired; this clears it for one of them. */
    public void unexpireOrganization(long id) throws Exception {
        post("__test/organization/" + id + "/unexpire");
    }

    /** Whether the server's stored collection contains the text. */
    public boolean holds(String collection, String text) {
        return db(collection).contains(text);
    }

    /** The server's stored collection (test-only GET __test/db/{collection}) as JSON text. */
    public String db(String collection) {
        try {
            return call("GET", "__test/db/" + collection, null, null);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** Calls this server as another device would, with the given Authorization; gives the body (an error status throws). */
    public String call(String method, String path, String auth, String body) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(url + path).openConnection();
        c.setRequestMethod(method);
        if (auth != null) {
            c.setRequestProperty("Authorization", auth);
        }
        if (body != null) {
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/json");
            try (java.io.OutputStream out = c.getOutputStream()) {
                out.write(body.getBytes(StandardCharsets.UTF_8));
            }
        }
        String text = new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        c.disconnect();
        return text;
    }

    /** The HTTP status of GET path with the given Authorization. */
    public int status(String path, String auth) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(url + path).openConnection();
        c.setRequestProperty("Authorization", auth);
        int code = c.getResponseCode();
        c.disconnect();
        return code;
    }

    /** The Authorization ("Bearer ...") that a log-in of the user gives, as another device would get it. */
    public String token(String mail, String password) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(url + "api/login").openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/json");
        try (java.io.OutputStream out = c.getOutputStream()) {
            out.write(("{\"username\": \"" + mail + "\", \"password\": \"" + password + "\"}").getBytes(StandardCharsets.UTF_8));
        }
        c.getInputStream().readAllBytes();
        return c.getHeaderField("Authorization");
    }

    private void post(String path) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(url + path).openConnection();
        connection.setRequestMethod("POST");
        connection.setDoOutput(true);
        connection.getOutputStream().close();
        if (connection.getResponseCode() >= 300) {
            throw new IllegalStateException(path + ": " + connection.getResponseCode());
        }
        connection.disconnect();
    }

    @Override
    public void close() {
        process.destroy();
    }
}
