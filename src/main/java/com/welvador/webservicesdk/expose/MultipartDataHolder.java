/*
 * Mutable holder for one multipart part: a file with its form key and file-name key, a JSON string
 * with its key, a media type and extra string fields. No setter checks its input, and every field
 * stays null until set.
 */
package com.welvador.webservicesdk.expose;

import java.io.File;
import java.util.Map;

public class MultipartDataHolder {
    private File file;
    private String fileKey;
    private String fileNameKey;
    private String json;
    private String jsonKey;
    private String mediaType;
    private Map<String, String> stringValueMap;

    public File getFile() {
        return file;
    }

    public String getFileKey() {
        return fileKey;
    }

    public String getFileNameKey() {
        return fileNameKey;
    }

    public String getJson() {
        return json;
    }

    public String getJsonKey() {
        return jsonKey;
    }

    public String getMediaType() {
        return mediaType;
    }

    public Map<String, String> getStringValueMap() {
        return stringValueMap;
    }

    /**
     * Stores the reference only; nothing here checks that the file exists.
     */
    public void setFile(File file) {
        this.file = file;
    }

    public void setFileKey(String fileKey) {
        this.fileKey = fileKey;
    }

    public void setFileNameKey(String fileNameKey) {
        this.fileNameKey = fileNameKey;
    }

    public void setJson(String json) {
        this.json = json;
    }

    public void setJsonKey(String jsonKey) {
        this.jsonKey = jsonKey;
    }

    public void setMediaType(String mediaType) {
        this.mediaType = mediaType;
    }

    /**
     * Keeps the caller's map itself, not a copy, so later changes to that map show through
     * getStringValueMap.
     */
    public void setStringValueMap(Map<String, String> stringValueMap) {
        this.stringValueMap = stringValueMap;
    }
}
