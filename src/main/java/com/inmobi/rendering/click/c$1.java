package com.inmobi.rendering.click;

import com.inmobi.commons.core.configs.h;

/**
 * Runs one click ping on its own thread so the caller is not blocked. The third argument false
 * marks the ping as plain HTTP, unlike c$3.
 */
public final class c$1 extends Thread {
    final c val$c;
    final String val$a;
    final boolean val$b;
    
    public c$1(final c tracker, final String url, final boolean shouldTrack) {
        this.val$c = tracker;
        this.val$a = url;
        this.val$b = shouldTrack;
    }
    
    @Override
    public final void run() {
        try {
            final h config = new h();
            com.inmobi.commons.core.configs.b.a().a(config, null);
            // Nothing is sent when f is set on the loaded config.
            if (!config.f) {
                final a clickRequest = new a(this.val$a, this.val$b, false, c.j.a + 1);
                final String logTag = c.a_3;
                new StringBuilder("Received click (").append(clickRequest.b).append(") for pinging over HTTP");
                c.access$1800(this.val$c, clickRequest);
            }
        }
        catch (Exception ex) {
            // Any failure is swallowed here, and the thread ends quietly.
            final String logTag = c.a_3;
            new StringBuilder("SDK encountered unexpected error in pinging click; ").append(ex.getMessage());
        }
    }
}
