package com.welvador.nvcore.bean;

import java.util.List;

public class WifiScanList {

    private List<WifiScanHolder> scanHolders;

    public List<WifiScanHolder> getScanHolders() {
        return scanHolders;
    }
}
