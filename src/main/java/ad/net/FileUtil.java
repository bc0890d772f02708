package ad.net;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Stores ad data and images as private files in the app's files directory, named by key, so
 * that Context.getFileStreamPath(key) and Context.deleteFile(key) reach the same files.
 */
public class FileUtil {
   private final static String tag = "Bead_" + FileUtil.class.getSimpleName();

   private FileUtil() {
   }

   /**
    * Writes the object with Java serialization; a failure is only logged.
    */
   public static void saveObject(Context context, Object object, String key) {
      ObjectOutputStream out = null;
      try {
         out = new ObjectOutputStream(context.openFileOutput(key, Context.MODE_PRIVATE));
         out.writeObject(object);
      } catch (IOException e) {
         LogUtil.error(tag, "saveObject failed: " + key);
      } finally {
         if (out != null) {
            try {
               out.close();
            } catch (IOException ignored) {
            }
         }
      }
   }

   /**
    * Returns the object stored under key, or null when the file is missing or unreadable.
    */
   public static Object loadObject(Context context, String key) {
      File file = context.getFileStreamPath(key);
      if (!file.exists()) {
         return null;
      }
      ObjectInputStream in = null;
      try {
         in = new ObjectInputStream(context.openFileInput(key));
         return in.readObject();
      } catch (IOException e) {
         LogUtil.error(tag, "loadObject failed: " + key);
      } catch (ClassNotFoundException e) {
         LogUtil.error(tag, "loadObject failed: " + key);
      } finally {
         if (in != null) {
            try {
               in.close();
            } catch (IOException ignored) {
            }
         }
      }
      return null;
   }

   /**
    * Downloads the image at url and writes its bytes unchanged under key. Runs on the calling
    * thread, so it must not be called from the main thread.
    */
   public static void saveImage(Context context, String url, String key) {
      HttpURLConnection connection = null;
      InputStream in = null;
      OutputStream out = null;
      try {
         connection = (HttpURLConnection) new URL(url).openConnection();
         connection.setDoInput(true);
         connection.connect();
         in = connection.getInputStream();
         out = context.openFileOutput(key, Context.MODE_PRIVATE);
         byte[] buffer = new byte[8192];
         int read;
         while ((read = in.read(buffer)) != -1) {
            out.write(buffer, 0, read);
         }
      } catch (IOException e) {
         LogUtil.error(tag, "saveImage failed: " + url);
      } finally {
         try {
            if (in != null) in.close();
            if (out != null) out.close();
         } catch (IOException ignored) {
         }
         if (connection != null) {
            connection.disconnect();
         }
      }
   }

   /**
    * Decodes the image stored under key, or returns null when there is none.
    */
   public static Bitmap loadBitmap(Context context, String key) {
      File file = context.getFileStreamPath(key);
      if (!file.exists()) {
         return null;
      }
      return BitmapFactory.decodeFile(file.getPath());
   }
}
