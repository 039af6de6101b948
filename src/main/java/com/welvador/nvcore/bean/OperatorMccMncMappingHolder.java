package com.welvador.nvcore.bean;

import java.util.List;

public class OperatorMccMncMappingHolder {

    private List<MccMncOpeartorMap> operatorMaps;

    public List<MccMncOpeartorMap> getOperatorMaps() {
        return operatorMaps;
    }

    public void setOperatorMaps(List<MccMncOpeartorMap> operatorMaps) {
        this.operatorMaps = operatorMaps;
    }
}
