/*
 * Holds the request paths the app uses as interface constants, and inherits ConfigConstant so code
 * that implements this interface sees both sets of constants. Two paths are plain string literals.
 * Every other field is filled by a call to Security128.decode, which runs once when the interface
 * is initialized; the result then stays fixed for the rest of the process.
 */
package com.welvador.casa.constant;

import com.welvador.casasecurity.Security128;

public interface UrlConstant extends ConfigConstant {
    /**
     * A string literal, so it is a compile-time constant that Java copies into each class that
     * reads it; classes using it must be recompiled after a change.
     */
    String REFRER_HOST = "/index.jsp";

    String URL_UPLOAD_SPEEDTEST_DATA = "/rest/sync/active";

    /**
     * Not a constant expression, so it is computed at interface initialization rather than
     * inlined; if any decode call here throws, initializing the interface fails and none of these
     * fields can be read.
     */
    String CQ_HEADER_TOKEN = Security128.decode("");
    String OLD_REBOOT_APPLY_URL = Security128.decode("");
    String ADMIN_LOGIN_URL = Security128.decode("");
    String CHANGE_ADMIN_PASSWORD_URL = Security128.decode("");
    String FACTORY_RESET_URL = Security128.decode("");
    String PREPARE_DEFAULT_SSID = Security128.decode("");
    String REBOOT_APPLY_URL = Security128.decode("");
    String DISABLE_DEVICE_URL = Security128.decode("");
    String GET_INTERNET_STATUS_URL = Security128.decode("");
    String GET_ACTIVE_CLIENTS_URL = Security128.decode("");
    String GET_BLOCK_CLIENTS_URL = Security128.decode("");
    String GET_BLOCK_URL_LIST = Security128.decode("");
    String BLOCK_URL_ACCESS = Security128.decode("");
    String UNBLOCK_URL_ACCESS = Security128.decode("");
    String CHANGE_MANAGED_TO_NORMAL_SSID_URL = Security128.decode("");
    String GET_SSID_COUNT = Security128.decode("");
    String SOFTWARE_UPDATE_URL = Security128.decode("");
    String ENABLE_DISABLE_PRIVACY_SEPARATOR_URL = Security128.decode("");
    String CHANGE_SSID_PASSWORD_URL = Security128.decode("");
    String CREATE_SSID_URL = Security128.decode("");
    String DELETE_SSID_URL = Security128.decode("");
    String GET_ALL_SSID_URL = Security128.decode("");
    String REBOOT_URL = Security128.decode("");
    String INTERNET_CHECK_URL = Security128.decode("");
    String GET_SSID_PASSWORD_URL = Security128.decode("");
    String GET_ALL_LAN_CONFIGURATION_URL = Security128.decode("");
    String GET_ALL_WAN_CONFIGURATION_URL = Security128.decode("");
    String EDIT_WAN_CONFIGURATION_URL = Security128.decode("");
    String DEVICE_DETAIL_URL = Security128.decode("");
    String BLOCK_UNBLOCK_DEVICE_URL = Security128.decode("");
    String ENABLE_DISABLE_URL = Security128.decode("");
    String GET_NETWORK_MODE_URL = Security128.decode("");
    String SET_NAT_URL = Security128.decode("");
    String ADD_NEW_ROUTE_URL = Security128.decode("");
    String DELETE_ROUTE_URL = Security128.decode("");
    String GET_ALL_ROUTE_URL = Security128.decode("");
    String EDIT_ROUTE_URL = Security128.decode("");
    String GET_PRIVACY_SEPARATOR_ENABLED_STATUS_URL = Security128.decode("");
}
