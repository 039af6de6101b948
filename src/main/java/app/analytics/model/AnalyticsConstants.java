/*
 * Holds shared boxed numeric constants: a millisecond timeout, several status codes and other
 * integer codes.
 */
package app.analytics.model;

public interface AnalyticsConstants {

    Long TIMEOUT_MILLIS = 20000L;

    Integer STATUS_CODE_440 = 440;

    Integer STATUS_CODE_405 = 405;

    Integer STATUS_CODE_404 = 404;

    Integer CODE_11 = 11;

    Integer CODE_863 = 863;

    Integer CODE_78 = 78;

    Integer CODE_22 = 22;
}
