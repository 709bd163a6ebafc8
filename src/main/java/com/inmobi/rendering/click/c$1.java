/*
 * Sends one request off the calling thread: run() fills a fresh h through b.a().a(config, null)
 * and, only while its f flag is false, wraps the URL and shouldTrack in an a passed to
 * c.access$1800.
 */
package com.inmobi.rendering.click;

import com.inmobi.commons.core.configs.h;

public final class c$1 extends Thread {
    final c tracker;
    final String url;
    final boolean shouldTrack;
    
    public c$1(final c tracker, final String url, final boolean shouldTrack) {
        this.tracker = tracker;
        this.url = url;
        this.shouldTrack = shouldTrack;
    }
    
    @Override
    public final void run() {
        // Any exception is swallowed here and the thread simply ends.
        try {
            final h config = new h();
            com.inmobi.commons.core.configs.b.a().a(config, null);
            if (!config.f) {
                final a clickRequest = new a(this.url, this.shouldTrack, false, c.j.a + 1);
                c.access$1800(this.tracker, clickRequest);
            }
        }
        catch (Exception ex) {
        }
    }
}
