package com.inmobi.rendering.click;

import com.inmobi.commons.core.configs.h;

/**
 * Same flow as c$1, but the third argument true marks the ping for a WebView rather than plain
 * HTTP.
 */
public final class c$3 extends Thread {
    final c tracker;
    final String url;
    final boolean shouldTrack;
    
    public c$3(final c tracker, final String url, final boolean shouldTrack) {
        this.tracker = tracker;
        this.url = url;
        this.shouldTrack = shouldTrack;
    }
    
    @Override
    public final void run() {
        try {
            final h config = new h();
            com.inmobi.commons.core.configs.b.a().a(config, null);
            if (!config.f) {
                final a clickRequest = new a(this.url, this.shouldTrack, true, c.j.a + 1);
                c.access$1800(this.tracker, clickRequest);
            }
        }
        catch (Exception ex) {
            // Failures are swallowed, and the thread ends quietly.
        }
    }
}
