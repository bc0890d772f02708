/*
 * Saves a stream from a StreamHolder into a fixed directory and registers the file with the media
 * scanner. save derives an extension from the MIME type, asks the FileFactory for a target File
 * and starts a SaveTask. The task's background step copies the stream and, on success, starts a
 * scan whose listener reports to the SaveCallback on the main thread. A failed copy is reported
 * from onPostExecute instead, and a successful one only after the scan completes.
 */
package com.c.a.m.a.storage;

import android.content.Context;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.webkit.MimeTypeMap;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class FileSaver
{
    class SaveTask extends AsyncTask<Void,Void,Boolean>
    {
        private StreamHolder holder;
        private File outFile;
        private String saveMimeType;
        private SaveCallback saveCallback;

        SaveTask(StreamHolder holder, File outFile, String saveMimeType, SaveCallback saveCallback)
        {
            this.holder = holder;
            this.outFile = outFile;
            this.saveMimeType = saveMimeType;
            this.saveCallback = saveCallback;
        }

        /**
         * holder.getStream is called on the background thread; a null stream counts as a failed
         * save through writeStream.
         */
        protected Boolean doInBackground(Void... params)
        {
            boolean saved = writeStream(outFile, holder.getStream());
            if(saved)
            {
                scanSavedFile(outFile, saveMimeType, saveCallback);
            }
            return saved;
        }
        protected void onPostExecute(Boolean result)
        {
            // a successful save is reported once the media scan completes
            if(saveCallback != null && !result)
                saveCallback.onSaved(false);
        }

    }

    class ScanCompletedListener implements MediaScannerConnection.OnScanCompletedListener
    {
        private SaveCallback callback;

        ScanCompletedListener(SaveCallback callback)
        {
            this.callback = callback;
        }

        /**
         * A null uri, which the scanner gives when it could not add the file, is reported as false
         * even though the file was written.
         */
        public void onScanCompleted(String path, final Uri uri)
        {
            // The scanner calls back on its own thread; the callback runs on the main thread.
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                public void run() {
                    if(callback != null)
                        callback.onSaved(uri != null);
                }
            });
        }
    }

    // Names each new file after the current time, keeping the given extension.
    private static class DefaultFileFactory implements FileFactory
    {
        public File createFile(File dirPath, String suffix)
        {
            // For example, a clock reading of 123456 with suffix ".png" gives the name 123456.png.
            return new File(dirPath, System.currentTimeMillis() + suffix);
        }
    }

    
    private Context context;
    private File directory;
    private FileFactory fileFactory;

    private FileSaver()
    {
    }
    public FileSaver(Context context, File directory)
    {
        // Uses time-based file names.
        this(context, directory, new DefaultFileFactory());
    }

    public FileSaver(Context context, File directory, FileFactory fileFactory)
    {
        this.context = context;
        this.directory = directory;
        this.fileFactory = fileFactory;
    }

    private void scanSavedFile(File file, String mimeType, SaveCallback saveCallback)
    {
        // The paired arrays give the scanner the MIME type along with the path. Each save gets its
        // own listener carrying that save's callback.
        MediaScannerConnection.scanFile(context, new String[] {
            file.getAbsolutePath()
        }, new String[] {
            mimeType
        }, new ScanCompletedListener(saveCallback));
    }

    final boolean writeStream(File outFile, InputStream is)
    {
        // Returns false for a null stream, for a failure to open the output file, or for a read or
        // write error inside copy. A failure on close after a completed copy still returns true,
        // because copied is already set.
        boolean copied = false;
        if(is != null)
        {
            FileOutputStream os;
            try
            {
                os = new FileOutputStream(outFile);
                copied = StreamUtils.copy(is, os);
                os.close();
            } catch(IOException e) { }
        }
        return copied;
    }

    public void save(StreamHolder holder, String saveMimeType, SaveCallback saveCallback)
    {
        // For example, "image/png" gives "png" and so ".png"; an unknown type gives no extension
        // and the file name has none.
        String ext = MimeTypeMap.getSingleton().getExtensionFromMimeType(saveMimeType);
        if(TextUtils.isEmpty(ext))
            ext = "";
        else
            ext = "." + ext;
        // The file is named on the calling thread, while the write happens in the task.
        File outFile = fileFactory.createFile(directory, ext);
        (new SaveTask(holder,outFile,saveMimeType,saveCallback)).execute();
    }

}
