package com.welvador.feedback.holder;

public class CallbackResponseMessage {

    private String deviceId;
    private String exception;
    private String feedbackId;
    private String reason;
    private String status;

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setException(String exception) {
        this.exception = exception;
    }

    public void setFeedbackId(String feedbackId) {
        this.feedbackId = feedbackId;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
