package com.zg.newpoem.time.standin;

import org.junit.rules.ExternalResource;

/**
 * Starts the stand-in servers (stubs/server) once per test JVM, before the first test that uses it:
 * {@code @ClassRule public static final StandInRule STAND_IN = new StandInRule();}
 */
public class StandInRule extends ExternalResource {

    @Override
    protected void before() {
        StandIn.ensureStarted();
    }
}
