package app.network.speedtest.config;

public interface TestConstants {

    /** Upper bound (ms) of an accepted latency sample; the HTTP probe's own timeouts add to 25 s. */
    Long MAX_LATENCY = 25000L;
}
