/*
 * Enumerates the body encodings a request can carry, each tagged with a text label that its
 * constructor passes to normalizeType.
 */
package app.network.model;

public enum BodyType {
    FILE("File"), JSON("JSON"), MULTIPART("MultiPart"), MULTIPART_SINGLE_JSON("MultiPartSingleJson"), FORM_BODY("FormBody");

    BodyType(String type) {
        String requestBodyTypeValue = normalizeType(type);
    }

    /**
     * Returns File, MultiPart and MultiPartSingleJson unchanged and maps any other label, FormBody
     * included, to JSON.
     */
    public String normalizeType(String type) {
        switch (type) {
            case "File":
                return "File";
            case "MultiPart":
                return "MultiPart";
            case "MultiPartSingleJson":
                return "MultiPartSingleJson";
            default:
                return "JSON";
        }
    }
}
