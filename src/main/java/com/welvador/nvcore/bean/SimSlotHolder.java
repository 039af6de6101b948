package com.welvador.nvcore.bean;

public class SimSlotHolder {

    private String sim1Operator;
    private String sim2Operator;

    public void setSim1Operator(String sim1Operator) {
        this.sim1Operator = sim1Operator;
    }

    public void setSim2Operator(String sim2Operator) {
        this.sim2Operator = sim2Operator;
    }
}
