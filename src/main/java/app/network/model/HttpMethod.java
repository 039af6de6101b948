/*
 * Enumerates the two request methods a request can use, each tagged with a label.
 */
package app.network.model;

public enum HttpMethod {
    GET("Get"), POST("Post");
    HttpMethod(String type) {
        String httpMethodValue = normalizeMethod(type);
    }
    /**
     * Returns Get or Post unchanged and null for any other label.
     */
    public String normalizeMethod(String type) {
        switch (type) {
            case "Get":
                return "Get";
            case "Post":
                return "Post";
            default:
                return null;
        }
    }
}
