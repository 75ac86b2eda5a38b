/*
 * DelayedTask whose run step prepares the UploadManager, logs a verbose note, then starts an
 * upload through its engine; prepare always runs before the upload starts.
 */
package app.analytics;

public final class DelayedUploadTask extends DelayedTask {

    public final UploadManager uploader;

    @Override
    public final void runTask() {
        uploader.prepare();
        ((MeasurementService)uploader.target).getLogger().verbose.log("Starting upload from DelayedRunnable");
        uploader.engine.startUpload();
    }

    public DelayedUploadTask(UploadManager uploader, ServiceProvider provider) {
        super(provider);
        this.uploader = uploader;
    }
}
