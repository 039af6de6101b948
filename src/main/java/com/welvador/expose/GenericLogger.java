/*
 * Logging contract with four message-plus-arguments methods, plus a LogLevel enum whose constants
 * carry Android Log priority codes, with OFF above them all.
 */
package com.welvador.expose;

public interface GenericLogger {

    void verb(String message, Object... arg);

    void debug(String message, Object... arg);

    void info(String message, Object... arg);

    void error(String message, Object... arg);

    enum LogLevel {
        VERBOSE(2), // Android Log.VERBOSE
        DEBUG(3), // Android Log.DEBUG
        INFO(4), // Android Log.INFO
        WARN(5), // Android Log.WARN
        ERROR(6), // Android Log.ERROR
        OFF(Integer.MAX_VALUE);


        public LogLevel mappedLevel = null;

        LogLevel(int level) {
            LogLevel mapped = levelForCode(level);
            // While a constant is being built, its own static field is still null, so for codes 2
            // to 6 levelForCode returns null and mappedLevel falls back to this. OFF is excluded
            // by its code, so every constant ends up mapped to itself.
            mappedLevel = mapped != null && level != Integer.MAX_VALUE ? mapped : this;
        }

        @SuppressWarnings("Duplicates")
        public LogLevel levelForCode(int level) {
            switch (level) {
                case 2:
                    return VERBOSE;
                case 3:
                    return DEBUG;
                case 4:
                    return INFO;
                case 5:
                    return WARN;
                case 6:
                    return ERROR;
                default:
                    // After initialization, any other code, such as 7, maps to DEBUG.
                    return DEBUG;
            }
        }
    }
}
