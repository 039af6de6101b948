package app.analytics.model;

/**
 * Row model for call_analytics_non_sync_data_table as mapped by QuadaRenDao. Any field may be
 * null. Null columns are read back as null, and null fields are left out of the row on insert.
 */
public class QuadaRenNonSyncData {

    private Integer quadaRenId;
    private String zipFilePath;
    private Long timestamp;
    private Long expiredInterval;

    public Integer getQuadaRenId() {
        return quadaRenId;
    }

    public void setTimestamp(Long timestamp) {
        this.timestamp = timestamp;
    }

    public void setQuadaRenId(Integer quadaRenId) {
        this.quadaRenId = quadaRenId;
    }

    public Long getExpiredInterval() {
        return expiredInterval;
    }

    public void setExpiredInterval(Long expiredInterval) {
        this.expiredInterval = expiredInterval;
    }

    public void setZipFilePath(String zipFilePath) {
        this.zipFilePath = zipFilePath;
    }

    public Long getTimestamp() {
        return timestamp;
    }

    public String getZipFilePath() {
        return zipFilePath;
    }

    @Override
    public String toString() {
        return "QuadaRenNonSyncData{" +
                "quadaRenId=" + quadaRenId +
                ", timestamp=" + timestamp +
                ", expiredInterval=" + expiredInterval +
                ", zipFilepath='" + zipFilePath + '\'' +
                '}';
    }

}
