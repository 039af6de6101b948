// Stand-in for play-services-vision (not served): a decoded barcode's raw text.
package com.google.android.gms.vision.barcode;

public class Barcode {
    public String rawValue;
}
