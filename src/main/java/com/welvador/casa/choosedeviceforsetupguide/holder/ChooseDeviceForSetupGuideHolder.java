/*
 * Plain data entry for the chooser grid: a drawable resource id for the product image and the
 * device name shown on screen.
 */
package com.welvador.casa.choosedeviceforsetupguide.holder;

public class ChooseDeviceForSetupGuideHolder {
    private int productImage;
    private String deviceName;

    public String getDeviceName() {
        return deviceName;
    }

    public int getProductImage() {
        return productImage;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public void setProductImage(int productImage) {
        this.productImage = productImage;
    }
}
