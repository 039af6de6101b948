package com.welvador.passivesdk.holders;

public class ApplicationParams {
}
