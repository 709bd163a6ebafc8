package com.inmobi.rendering.click;

import com.inmobi.commons.core.configs.h;

import java.util.Map;

/**
 * Same flow as c$1, but this one carries a parameter map. The third argument of a is always true,
 * because the constructor fixes it.
 */
final class c$2 extends Thread {
    final c this$0;
    final String val$a;
    final Map val$b;
    final boolean val$c;
    
    c$2(final c tracker, final String url, final Map params) {
        this.this$0 = tracker;
        this.val$a = url;
        this.val$b = params;
        this.val$c = true;
    }
    
    @Override
    public final void run() {
        try {
            final h config = new h();
            com.inmobi.commons.core.configs.b.a().a(config, null);
            if (!config.f) {
                final a clickRequest = new a(this.val$a, this.val$b, this.val$c, c.j.a + 1);
                final String logTag = c.a_3;
                new StringBuilder("Received click (").append(clickRequest.b).append(") for pinging over HTTP");
                c.access$1800(this.this$0, clickRequest);
            }
        }
        catch (Exception ex) {
            final String logTag = c.a_3;
            new StringBuilder("SDK encountered unexpected error in pinging click; ").append(ex.getMessage());
            // Unlike c$1 and c$3, the exception is also passed on through
            // com.inmobi.commons.core.d.c.
            com.inmobi.commons.core.d.c.a().a(new com.inmobi.commons.core.d.b(ex));
        }
    }
}
