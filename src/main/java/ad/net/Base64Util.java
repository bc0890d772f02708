package ad.net;

/**
 * Utility class for decoding Base64 data.
 */
public class Base64Util {

   /**
    * Static helpers only; not meant to be instantiated.
    */
   private Base64Util() {
   }

   /**
    * Decodes a String of Base64 data into a byte array.
    * 
    * @param input
    *           The Base64 data to decode.
    * @param flags
    *           The decoder flags.
    * @return A byte[] containing the decoded data.
    */
   public static byte[] decodeBase64(String input, int flags) {
      // Converts the string with the platform default charset before decoding.
      return decodeBase64(input.getBytes(), flags);
   }

   /**
    * Decodes Base64 data into a byte array.
    * 
    * @param input
    *           The Base64 data to decode.
    * @param flags
    *           The decoder flags.
    * @return A byte[] containing the decoded data.
    */
   public static byte[] decodeBase64(byte[] input, int flags) {
      return decodeBase64(input, 0, input.length, flags);
   }

   /**
    * Decodes Base64 data into a newly-allocated byte[] using the
    * specified input array, offset, and length.
    * 
    * @param input
    *           input array to parse
    * @return A newly-allocated byte[] containing the decoded data.
    * @param offset
    *           The index of the first byte in input to parse.
    * @param len
    *           The number of bytes in input to parse.
    * @param flags
    *           The decoder flags.
    */
   public static byte[] decodeBase64(byte[] input, int offset, int len,
         int flags) {
      // Allocate space for the most data the input could represent.
      // (It could contain less if it contains whitespace, etc.)
      Base64Decoder decoder = new Base64Decoder(flags,
            new byte[len * 3 / 4]);

      // The final argument marks this as the last chunk of input; malformed data becomes an
      // IllegalArgumentException rather than a partial result.
      if (!decoder.decode(input, offset, len, true)) {
         throw new IllegalArgumentException("bad base-64");
      }

      // Maybe we got lucky and allocated exactly enough output space.
      if (decoder.length == decoder.bytes.length) {
         // Output is sized at len * 3 / 4. For example, 8 input chars give 6 bytes, but "QUJD"
         // plus "==" padding decodes to fewer, so the array is trimmed below.
         return decoder.bytes;
      }

      // Need to shorten the array, so allocate a new one of the
      // right size and copy.
      byte[] temp = new byte[decoder.length];
      System.arraycopy(decoder.bytes, 0, temp, 0, decoder.length);
      return temp;
   }
}
