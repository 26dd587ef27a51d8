/*
 * Rotates the bits of a byte or a short left or right by a count taken modulo the type's width,
 * returning the result in the same type.
 */
package app.util.ext;

import issue.download.AppUtils;

import kotlin.ExperimentalStdlibApi;
import kotlin.SinceKotlin;
import kotlin.WasExperimental;

public abstract class BitRotationKt extends AppUtils {
   @SinceKotlin(
      version = "1.6"
   )
   @WasExperimental(
      markerClass = {ExperimentalStdlibApi.class}
   )
   public static final byte rotateLeft(byte value, int bitCount) {
      // Only the low three bits of the count are used: a bitCount of 9 rotates by 1, and -1
      // rotates by 7.
      int shift = bitCount & 7;
      // Masking with 0xff stops sign extension from filling the shifted-in bits; for 0x81 rotated
      // left by 1, 0x81 >>> 7 is 0x01, value << 1 ends in 0x02, and the cast keeps 0x03.
      return (byte) ((value & 0xff) >>> 8 - shift | value << shift);
   }

   @SinceKotlin(
      version = "1.6"
   )
   @WasExperimental(
      markerClass = {ExperimentalStdlibApi.class}
   )
   public static final byte rotateRight(byte value, int bitCount) {
      int shift = bitCount & 7;
      return (byte) ((value & 0xff) >>> shift | value << 8 - shift);
   }

   @SinceKotlin(
      version = "1.6"
   )
   @WasExperimental(
      markerClass = {ExperimentalStdlibApi.class}
   )
   public static final short rotateLeft(short value, int bitCount) {
      // Same scheme for 16 bits: the count is masked to 0..15 and the value to 16 bits before the
      // right shift.
      int shift = bitCount & 0xf;
      return (short) ((value & 0xffff) >>> 16 - shift | value << shift);
   }

   @SinceKotlin(
      version = "1.6"
   )
   @WasExperimental(
      markerClass = {ExperimentalStdlibApi.class}
   )
   public static final short rotateRight(short value, int bitCount) {
      int shift = bitCount & 0xf;
      return (short) ((value & 0xffff) >>> shift | value << 16 - shift);
   }
}
