/*
 * Shared constants for the QR-sharing feature: keys for the selected SSID JSON, ARGB colours, the
 * 750x750 QR size, cached image names, and labels for security modes and radio bands.
 * ShareQRCodeHelper implements this interface so it can use them unqualified.
 */
package com.welvador.casa.shareqr.constant;

public interface QRCodeConstants {
    String SSID_SELECTED_JSON = "ssidSelectedJson";
    String SSID_SELECTED_JSON_ONE = "ssidSelectedJsonOne";

    String CLIPBOARDTEXT = "Copied Text to Clipboard";

    /**
     * ARGB ints with an opaque top byte; BLACK paints the dark QR modules in ShareQRCodeHelper.
     */
    int GREY = 0XFFD3D3D3;
    int WHITE = 0XFFFFFFFF;
    int BLACK = 0XFF000000;

    int WIDTH = 750;
    int HEIGHT = 750;

    String NONE = "None";

    String IMAGE_NAME = "shared_image.png";
    String IMAGES = "CasaImages";

    String PACKAGE_NAME = "com.welvador.casa";

    String PSK = "psk";
    String PSK2 = "psk2";

    String WPA = "WPA";
    String WPA2 = "WPA2";
    String WPA3 = "WPA3";
    String WPA23 = "WPA2/WPA3";

    String psk2_ccmp = "psk2+ccmp";

    String WIFI0 = "wifi0";
    String WIFI1 = "wifi1";
    String BAND_TWO_POINT_FOUR_FIVE_POINT_ZERO_GHZ = "2.4/5.0 GHz";
    String OPEN ="Open";

    String BAND_TWO_POINT_FOUR_GHZ = "2.4 GHz";
    String BAND_FIVE_POINT_ZERO_GHZ = "5.0 GHz";
    String DEFAULT = "default";
}
