package com.welvador.casa.speedtest.constant;

/**
 * This class consists of constants used in Speed test
 */
public interface SpeedTestConstants {

    /**
     * Constant used to post a log message from communication module
     */
    String MODULE = "RAKUTEN_CASA";

    /**
     * Constant used in formatting cumulative time taken
     */
    String AVERAGE = "Average";
    String LATENCY = "Latency";
    /**
     * Constant for live lcl response code
     */
    int SUCCESS_RESPONSE_CODE = 200;
    /**
     * constant for dl rate distribution
     */
    String EXCELLENT = "Excellent";
    String POOR = "Poor";
    String DOWNLOAD_URL = "/nvelocity/fileUpload/download";
    String UPLOAD_URL = "/nvelocity/fileUpload/fileUpload";
    String CONNECTION_CHECK_URL = "/assets/joker.jpg";
    String HTTP_PREFIX_CONSTANT = "http://";
    float TOP_PERCENT_TO_AVG = 0.95f;
    int THOUSAND_TWENTY_FOUR = 1024;
    /**
     * This is a null reference, not the text "null".
     */
    String NULL = null;
    String UPLOAD = "UPLOAD";
    String DOWNLOAD = "DOWNLOAD";
    String FRAGMENT_TAG = "FragmentTag";
    String NA = "NA";
    String INVALID_LATENCY_VALUE_EXCEPTION = "invalid latency value";
    String QUICK_TEST = "QUICK_TEST";

    int MAX_LATENCY = 50;
    int MIN_LATENCY = 20;
    int MAX_DL_RATE = 50;
    int MIN_DL_RATE = 10;
    /**
     * Each DIFFERENCEn equals RANGEn minus the previous RANGE, with RANGE1 measured from 0. For
     * example, DIFFERENCE7 = 225 − 150 = 75 and DIFFERENCE1 = 6 − 0. Changing one RANGE therefore
     * means updating two DIFFERENCE values.
     */
    int DIFFERENCE1 = 6;
    int DIFFERENCE2 = 9;
    int DIFFERENCE3 = 15;
    int DIFFERENCE4 = 30;
    int DIFFERENCE5 = 30;
    int DIFFERENCE6 = 60;
    int DIFFERENCE7 = 75;
    int DIFFERENCE8 = 45;
    int DIFFERENCE9 = 30;
    int RANGE1 = 6;
    int RANGE2 = 15;
    int RANGE3 = 30;
    int RANGE4 = 60;
    int RANGE5 = 90;
    int RANGE6 = 150;
    int RANGE7 = 225;
    int RANGE8 = 270;
    int RANGE9 = 300;
    int PACKET_SIZE = 12;
    int PING_COUNT = 5;
    String GUAGEDROP = "GuageDrop";

    /**
     * Constant being used to reset gauge ball when rotation of the device takes place
     */
    int RESET_GUAGE = 2;
    /**
     * Constant used to decimal formatting
     */
    String DECIMAL_RANGE = "0.00";
    /**
     * Constant used for thread pool sizes
     */
    int DLPOOLSIZE = 4;
    int ULPOOLSIZE = 4;
    int THREE = 3;
    /**
     * Constant used as the keys to the maps being used in the application
     */
    String PING_TIME = "time";
    /**
     * These fragments match text found in standard ping output. The leading space in
     * PACKET_TRANSMITTED is part of the text to match.
     */
    String PING_STATISTICS = "statistics ---";
    String PACKET_TRANSMITTED = " packets transmitted";
    String PACKET_RECIEVED = "received";
    String PACKET_LOSS = "packet loss";
    int CAPTURE_THROUGHPUT_COUNTER = 16;
    int CAPTURE_DOWNLOAD_THROUGHPUT = 3;
    int CAPTURE_UPLOAD_THROUGHPUT = 5;
    long MAX_HTTP_PING_TIME = 2000;
    /**
     * Constants used to put the tests through a loop
     */
    int SEGMENT1 = 5;
    int SEGMENT2 = 3;
    int SEGMENT3 = 2;
    int SEGMENT4 = 1;

    /*Test Interval timer constant*/
    int FREQUENCY = 20;

    /**
     * This is a boxed Long, not a long. Compare it with equals or unbox it, because == between
     * Long objects compares references.
     */
    Long LATENCY_MAX_VALUE = 5000L;

    int UPDATE_LATENCY_UI = 1;
    int UPDATE_DOWNLOAD_VIEW = 4;
    int UPDATE_UPLOAD_VIEW = 6;
    int NETWORK_LOST_DIALOG = 7;

    String ST_SDK_ULVALUE = "UlValue";
    String ST_SDK_DLVALUE = "dlValue";
    int HTTP_CONNECTION_TIMEOUT = 20000;
    String ALL_CAPS="ALL";

    String ST_SDK_CHECK_DOWNLOAD_RUNNING="Download is running";
    String ST_SDK_CHECK_UPLOAD_RUNNING="Upload is running";
    String ST_SDK_START_TEST="Start test";
    String ST_SDK_CHECK_CONNECTION="Check Connection";
    String ST_SDK_CHECK_TEST_COMPLETED="Test Complected";
    String ST_SDK_FAILURE="Failure";
    String ST_SDK_STATUS="status";
    String ST_SDK_REASON="reason";
    /**
     * Constants for Quick test timer
     */
    long QUICK_TEST_TIMER= 10*1000;



}
