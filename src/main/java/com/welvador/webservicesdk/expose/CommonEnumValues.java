/*
 * Enums for the HTTP method, sync or async execution and the upload body type; each constant
 * passes its string through normalize in its constructor and stores the result in normalizedValue.
 */
package com.welvador.webservicesdk.expose;

public interface CommonEnumValues {
    enum MethodName {
        GET("Get"),
        POST("Post"),
        DELETE("Delete"),
        PUT("Put");

        /**
         * Set once in the constructor; for all four constants it equals the given string, such as
         * "Get" for GET.
         */
        public String normalizedValue = null;

        MethodName(String methodString) {
            normalizedValue = normalize(methodString);
        }

        public String normalize(String method) {
            switch (method) {
                case "Get":
                case "Post":
                case "Delete":
                case "Put":
                    return method;
                default:
                    // Matching is case-sensitive, so normalize("GET") returns null, and a null
                    // argument throws NullPointerException from the string switch.
                    return null;
            }
        }
    }

    enum RequestType {
        SYNC("Sync"),
        ASYNC("Async");

        public String normalizedValue = null;

        RequestType(String requestTypeString) {
            normalizedValue = normalize(requestTypeString);
        }

        public String normalize(String requestTypeString) {
            switch (requestTypeString) {
                case "Sync":
                case "Async":
                    return requestTypeString;
                default:
                    return null;
            }
        }
    }

    enum DataTypeToUpload {
        FILE("File"),
        JSON("JSON"),
        MULTIPART("MultiPart"),
        MULTIPART_SINGLE_JSON("MultiPartSingleJson"),
        FORM_BODY("FormBody");

        public String normalizedValue = null;

        DataTypeToUpload(String valueStr) {
            normalizedValue = normalize(valueStr);
        }

        /**
         * Only File, MultiPart and MultiPartSingleJson pass through; anything else, including
         * FormBody, maps to JSON, so FORM_BODY.normalizedValue is "JSON".
         */
        public String normalize(String dataTypeToUpload) {
            switch (dataTypeToUpload) {
                case "File" :
                case "MultiPart":
                case "MultiPartSingleJson":
                    return dataTypeToUpload;
                default:
                    return "JSON";
            }
        }
    }
}
