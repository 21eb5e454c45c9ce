/*
 * Downloads one URL into a local file on a background thread. It reports progress, success or
 * failure to an optional DownloadListener through the task's main-thread callbacks. The
 * constructor starts the task itself, so callers only build it and attach a listener.
 * doInBackground turns the outcome into a status string, and onPostExecute maps that string to
 * onDownloadComplete or onDownloadFailed.
 */
package app.skins;

import android.annotation.SuppressLint;
import android.os.AsyncTask;

import listeners.DownloadListener;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;

public class FileDownloadTask extends AsyncTask<String, String, String> {
    @SuppressLint("StaticFieldLeak")
    public final String sourceUrl;
    public final File targetFile;
    public final String fileName;

    public DownloadListener listener;

    public String tag = "DownloadHelper";
    public String pngPath;

    public FileDownloadTask(String sourceUrl, File targetFile) {
        this.sourceUrl = sourceUrl;
        this.targetFile = targetFile;
        this.fileName = targetFile.getName();
        // The task starts before the constructor returns. Any callback delivered while no listener
        // is attached is skipped.
        this.execute();
    }

    @Override
    public String doInBackground(String... params) {
        try {
            URL url = new URL(sourceUrl);
            URLConnection connection = url.openConnection();
            connection.connect();

            int lengthOfFile = connection.getContentLength();

            // The body is read through a second stream opened from the URL. The connection above
            // only supplies the length used for progress.
            InputStream input = new BufferedInputStream(url.openStream());
            OutputStream output = new FileOutputStream(targetFile.getAbsolutePath());

            byte[] data = new byte[1024];
            long total = 0;
            int count;
            while ((count = input.read(data)) != -1) {
                total += count;
                // Percent of bytes received so far. For example, 51,200 of 204,800 bytes gives 25.
                // An unknown length (-1) gives no progress.
                if (lengthOfFile > 0) {
                    int progress = (int) ((total * 100) / lengthOfFile);
                    publishProgress(progress + "");
                }
                output.write(data, 0, count);
            }

            output.flush();
            output.close();
            input.close();

            // pngPath stays null for any other file name, and that null is what onDownloadComplete
            // receives.
            if (fileName.endsWith(".png")) {
                pngPath = targetFile.getAbsolutePath();
            }
            return "done";
        } catch (Exception e) {
            // Any exception, such as a bad URL or a target path that cannot be opened, becomes a
            // string starting with "failed : " plus its message.
            return "failed : " + e.getMessage();
        }
    }

    @Override
    public void onPostExecute(String result) {
        super.onPostExecute(result);
        if(result.startsWith("done")){
            if(listener!=null){
                listener.onDownloadComplete(fileName,pngPath);
            }
        }else if(listener!=null){
            listener.onDownloadFailed(result);
        }
    }

    @Override
    public void onProgressUpdate(String... values) {
        if(listener!=null){
            listener.onProgress(Integer.parseInt(values[0]));
        }
    }

    public void setListener(DownloadListener listener){
        this.listener = listener;
    }

}
