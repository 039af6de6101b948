/*
 * Carries one file to upload with its file name, media type and description, all set and read
 * through plain accessors and null until set.
 */
package app.network.model;

import java.io.File;

public class UploadParams {

    private File file;

    private String fileName;

    /**
     * Kept as a plain string and not parsed into an OkHttp MediaType here.
     */
    private String mediaType;

    private String description;

    public File getFile() {
        return file;
    }

    public String getFileName() {
        return fileName;
    }

    public String getMediaType() {
        return mediaType;
    }

    public void setFile(File file) {
        this.file = file;
    }

    public void setMediaType(String mediaType) {
        this.mediaType = mediaType;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getDescription() {
        return description;
    }
}
