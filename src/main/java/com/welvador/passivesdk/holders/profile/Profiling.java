package com.welvador.passivesdk.holders.profile;

public class Profiling {

    private Passive passive;

    public Passive getPassive() {
        return passive;
    }
}
