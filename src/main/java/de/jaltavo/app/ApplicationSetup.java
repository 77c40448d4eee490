/*
 * A country hook whose setup returns at once, so calling it changes nothing.
 */
package de.jaltavo.app;

/**
 * Country-specific start-up step, run by PBApplication.initLibraries after the migrations and
 * JodaTime. This country needs nothing beyond the shared start-up, so setup has no work to do.
 */
public class ApplicationSetup {

    public void setup() {
    }
}
