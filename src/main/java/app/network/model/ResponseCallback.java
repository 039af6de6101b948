package app.network.model;

public interface ResponseCallback {
}
