/*
 * Follows the same flow as c$1, but adds a parameter map: run() fills a fresh h and, while its f
 * flag is false, builds an a from the URL, params and shouldTrack and passes it to c.access$1800.
 */
package com.inmobi.rendering.click;

import com.inmobi.commons.core.configs.h;

import java.util.Map;

final class c$2 extends Thread {
    final c tracker;
    final String url;
    final Map params;
    final boolean shouldTrack;
    
    c$2(final c tracker, final String url, final Map params) {
        this.tracker = tracker;
        this.url = url;
        this.params = params;
        // Always true here, so callers cannot choose it.
        this.shouldTrack = true;
    }
    
    @Override
    public final void run() {
        try {
            final h config = new h();
            com.inmobi.commons.core.configs.b.a().a(config, null);
            if (!config.f) {
                final a clickRequest = new a(this.url, this.params, this.shouldTrack, c.j.a + 1);
                c.access$1800(this.tracker, clickRequest);
            }
        }
        catch (Exception ex) {
            // Exceptions from loading or sending are wrapped in a d.b and handed to d.c.a().a
            // instead of being dropped.
            com.inmobi.commons.core.d.c.a().a(new com.inmobi.commons.core.d.b(ex));
        }
    }
}
