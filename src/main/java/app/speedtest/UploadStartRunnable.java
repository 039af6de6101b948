/*
 * Begins the upload phase of a download task's speed test: starts four upload threads on the
 * shared transfer instance, then the test's upload task.
 */
package app.speedtest;

class UploadStartRunnable implements Runnable {
  public final PassiveSpeedTest.DownloadTask owner;

  public UploadStartRunnable(PassiveSpeedTest.DownloadTask downloadTask) {
    owner = downloadTask;
  }

  @Override
  public void run() {
    SpeedTestTransfer.getInstance(PassiveSpeedTest.getContext(owner.speedTest)).startThreads("UPLOAD", 4);
    owner.speedTest.startUploadTask();
  }
}
