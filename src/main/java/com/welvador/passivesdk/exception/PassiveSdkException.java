package com.welvador.passivesdk.exception;

public class PassiveSdkException extends Exception {

    public PassiveSdkException(Throwable cause) {
        super(cause);
    }
}
