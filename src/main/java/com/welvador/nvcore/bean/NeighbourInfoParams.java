package com.welvador.nvcore.bean;

import java.util.List;

public class NeighbourInfoParams {

    private List<NeighbourInfo> neighbourInfoList;

    public List<NeighbourInfo> getNeighbourInfoList() {
        return neighbourInfoList;
    }

    public void setNeighbourInfoList(List<NeighbourInfo> neighbourInfoList) {
        this.neighbourInfoList = neighbourInfoList;
    }
}
