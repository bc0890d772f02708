/*
 * Output byte array plus the count of its bytes that hold decoded data.
 */
package ad.net;

abstract class DecodeBuffer {
   public byte[] bytes;

   public int length;
}
