package com.melvizo.oman.adapter;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.ImageView;

import com.melvizo.oman.api.Constant;
import com.sun.net.httpserver.HttpServer;

import org.junit.rules.ExternalResource;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * A loopback HTTP server on the port of Constant.API_BASE (set by the build) that answers every
 * path with a PNG and keeps the paths that it was asked for.
 */
public class ImageServer extends ExternalResource {
    private final List<String> paths = Collections.synchronizedList(new ArrayList<>());
    private HttpServer server;

    @Override
    protected void before() throws IOException {
        byte[] png = Files.readAllBytes(Paths.get("src/main/res/drawable/default_image.png"));
        int port = URI.create(Constant.API_BASE).getPort();
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", exchange -> {
            paths.add(exchange.getRequestURI().getPath());
            exchange.getResponseHeaders().add("Content-Type", "image/png");
            exchange.sendResponseHeaders(200, png.length);
            exchange.getResponseBody().write(png);
            exchange.close();
        });
        server.start();
    }

    @Override
    protected void after() {
        server.stop(0);
    }

    /**
     * Waits until each path was asked for.
     */
    void await(String... expected) throws InterruptedException {
        List<String> wanted = Arrays.asList(expected);
        waitFor(() -> paths.containsAll(wanted));
        assertTrue(paths + " lacks " + wanted, paths.containsAll(wanted));
    }

    /**
     * Waits until the image view shows an image, letting the main looper deliver it.
     */
    void awaitImage(ImageView view) throws InterruptedException {
        waitFor(() -> view.getDrawable() != null);
        assertNotNull(view.getDrawable());
    }

    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(50));
        }
    }
}
