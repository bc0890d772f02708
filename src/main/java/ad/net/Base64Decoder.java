package ad.net;

import android.util.Base64;

/**
 * Decodes a whole Base64 chunk into the output buffer handed to the constructor, using the
 * platform decoder with the same flags.
 */
class Base64Decoder extends DecodeBuffer {
   private final int flags;

   Base64Decoder(int flags, byte[] output) {
      this.flags = flags;
      this.bytes = output;
   }

   /**
    * Returns false for malformed input or when the result does not fit the buffer; on success
    * length holds the number of decoded bytes.
    */
   boolean decode(byte[] input, int offset, int len, boolean finish) {
      byte[] decoded;
      try {
         decoded = Base64.decode(input, offset, len, flags);
      } catch (IllegalArgumentException e) {
         return false;
      }
      if (decoded.length > bytes.length) {
         return false;
      }
      System.arraycopy(decoded, 0, bytes, 0, decoded.length);
      length = decoded.length;
      return true;
   }
}
