package com.inmobi.rendering.click;

import com.inmobi.commons.core.configs.h;

/**
 * Same flow as c$1, but the third argument true marks the ping for a WebView rather than plain
 * HTTP, as the log text says.
 */
public final class c$3 extends Thread {
    final c val$c;
    final String val$a;
    final boolean val$b;
    
    public c$3(final c tracker, final String url, final boolean shouldTrack) {
        this.val$c = tracker;
        this.val$a = url;
        this.val$b = shouldTrack;
    }
    
    @Override
    public final void run() {
        try {
            final h config = new h();
            com.inmobi.commons.core.configs.b.a().a(config, null);
            if (!config.f) {
                final a clickRequest = new a(this.val$a, this.val$b, true, c.j.a + 1);
                final String logTag = c.a_3;
                new StringBuilder("Received click (").append(clickRequest.b).append(") for pinging in WebView");
                c.access$1800(this.val$c, clickRequest);
            }
        }
        catch (Exception ex) {
            // Failures are swallowed and only a log string is built.
            final String logTag = c.a_3;
            new StringBuilder("SDK encountered unexpected error in pinging click over WebView; ").append(ex.getMessage());
        }
    }
}
