package com.welvador.passivesdk.clientconfig.beans;

public class ClientFtpConfigbean {

    private String additionalFolder;
    private String downloadHost;
    private String password;
    private String uploadHost;
    private String uploadUrl;
    private String userName;

    public void setAdditionalFolder(String additionalFolder) {
        this.additionalFolder = additionalFolder;
    }

    public void setDownloadHost(String downloadHost) {
        this.downloadHost = downloadHost;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setUploadHost(String uploadHost) {
        this.uploadHost = uploadHost;
    }

    public void setUploadUrl(String uploadUrl) {
        this.uploadUrl = uploadUrl;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }
}
