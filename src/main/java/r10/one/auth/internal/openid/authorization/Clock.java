package r10.one.auth.internal.openid.authorization;

public interface Clock {
    long getCurrentTimeMillis();
}
