package com.welvador.link.holder;

public class QuadaRenStateHolder {

    private String eventName;
    private Long time;

    public void setEventName(String eventName) {
        this.eventName = eventName;
    }

    public void setTime(Long time) {
        this.time = time;
    }
}
