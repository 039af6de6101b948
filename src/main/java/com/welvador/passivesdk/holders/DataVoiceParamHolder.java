package com.welvador.passivesdk.holders;

public class DataVoiceParamHolder {
}
