package com.zg.newpoem.time.otto;

import com.squareup.otto.Bus;

/**
 * The one Bus of the app. Events are posted and delivered on the main thread.
 */
public final class BusProvider {
    private static final Bus BUS = new Bus();

    private BusProvider() {

    }

    public static Bus getInstance() {
        return BUS;
    }
}
