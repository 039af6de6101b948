package app.network.config;

public interface ConfigContract {

    String PREFERENCES_NAME = "passive_network_config";
    String CONNECTION_TIMEOUT_KEY = "connection_timeout";
    String SOCKET_TIMEOUT_KEY = "socket_timeout";
    String VALIDATE_CERTIFICATE_KEY = "validate_certificate";
    String LOGGING_ENABLED_KEY = "logging_enabled";
    String DEBUG_ENABLED_KEY = "debug_enabled";
    String LOGGER_DIRECTORY_NAME_KEY = "logger_directory_name";
    String CONFIG_JSON_KEY = "config_json";
}
