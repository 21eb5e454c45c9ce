/*
 * Reports download progress while it runs, then either the saved file's name and PNG path or a
 * failure result.
 */
package listeners;

/**
 * FileDownloadTask's callbacks, all on the main thread.
 */
public interface DownloadListener {
    void onProgress(int progress);

    void onDownloadComplete(String fileName, String pngPath);

    void onDownloadFailed(String result);
}
