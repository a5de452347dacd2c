/*
 * Static utilities: index and range checks with readable messages, packing of two 32-bit values
 * into one long, sRGB transfer curves that interpolateColor uses to blend colors in linear light,
 * hex conversion, JSON path strings and step alignment. Instances implement several single-method
 * interfaces (task continuation, set factory, settings supplier, float scaling) plus level-gated
 * logging under the "FirebaseCrashlytics" tag. The class has no instance fields, so the four
 * shared instances differ only in the role they are used for.
 */
package app.util;

import tasks.Task;
import tasks.TaskListener;

import android.os.Bundle;
import android.util.Log;

import androidx.fragment.app.o;

import com.google.android.gms.internal.measurement.k9_2;

import color.ColorFilterValue;
import color.ColorToken;

import theme.ThemeProvider;

import java.io.IOException;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;

import kotlin.Pair;

import units.AnimatedFloat;
import units.ColorValue;
import units.IntPairs;

import runtime.AnimationScope;
import runtime.Composer;
import runtime.ComposeFactory;
import runtime.MutableState;
import runtime.State;

import animation.AnimateDimension;
import animation.AnimationSpecs;

import shape.ShapeValue;

import supplier.ValueSupplier;

import maps.EmptyMapHolder;

import modifier.StateReader;
import modifier.ModifierNode;

import settings.ResultConverter;
import settings.PendingItems;

import parsing.DataConverter;
import parsing.ValueReader;

import json.JsonParseException;
import json.JsonReader;

import text.StringFormatter;

import geometry.FloatPairs;

import layout.Measurements;

import components.ComponentManager;
import components.GeneratedComponentHolder;

public final class CrashlyticsUtils implements TaskListener, ValueSupplier, ResultConverter, DataConverter {
   /**
    * Four separate instances of the same stateless class, each handed out where one of the
    * implemented interfaces is needed.
    */
   public static final CrashlyticsUtils taskHandler = new CrashlyticsUtils();
   public static final CrashlyticsUtils crashlyticsLogger = new CrashlyticsUtils();
   public static final CrashlyticsUtils pairMapper = new CrashlyticsUtils();
   public static final CrashlyticsUtils collectionFactory = new CrashlyticsUtils();

   /**
    * Valid indexes are 0 to size - 1. A negative index is reported first, and a negative size is
    * only detected when the index is not negative; for example index 5 with size 3 gives "index
    * (5) must be less than size (3)".
    */
   public static void checkElementIndex(int index, int size) {
      if (index < 0 || index >= size) {
         String message;
         if (index >= 0) {
            if (size < 0) {
               throw new IllegalArgumentException(o.c("negative size: ", size));
            }
            message = StringFormatter.format("%s (%s) must be less than size (%s)", "index", index, size);
         } else {
            message = StringFormatter.format("%s (%s) must not be negative", "index", index);
         }
         throw new IndexOutOfBoundsException(message);
      }
   }

   /**
    * Unlike checkElementIndex, index equal to size is accepted, since a position may sit after the
    * last element.
    */
   public static void checkPositionIndex(int index, int size) {
      if (index < 0 || index > size) {
         throw new IndexOutOfBoundsException(badPositionIndex(index, size, "index"));
      }
   }

   /**
    * Messages are chosen in order: a bad start first, then an out-of-range end, then end before
    * start; for example start 4, end 2, size 5 yields "end index (2) must not be less than start
    * index (4)".
    */
   public static void checkPositionIndexes(int start, int end, int size) {
      if (start < 0 || end < start || end > size) {
         throw new IndexOutOfBoundsException(start >= 0 && start <= size ? (end >= 0 && end <= size ? StringFormatter.format("end index (%s) must not be less than start index (%s)", end, start) : badPositionIndex(end, size, "end index")) : badPositionIndex(start, size, "start index"));
      }
   }

   public static String badPositionIndex(int index, int size, String desc) {
      if (index < 0) {
         return StringFormatter.format("%s (%s) must not be negative", desc, index);
      } else if (size < 0) {
         throw new IllegalArgumentException(o.c("negative size: ", size));
      } else {
         return StringFormatter.format("%s (%s) must not be greater than size (%s)", desc, index, size);
      }
   }

   public static final long packFloats(float var0, float var1) {
      int marker = FloatPairs.marker;
      // The first float's raw bits fill the high 32 bits and the second's the low 32; masking
      // stops a negative low int from sign-extending over the high half.
      return ((long)Float.floatToIntBits(var0) << 32) | ((long)Float.floatToIntBits(var1) & 4294967295L);
   }

   public static float toLinear(float value) {
      // sRGB decoding curve: linear segment below 0.04045, power 2.4 above; for example 0.5 gives
      // ((0.5 + 0.055) / 1.055)^2.4 ≈ 0.214.
      return value <= 0.04045F ? value / 12.92F : (float)Math.pow((double)((value + 0.055F) / 1.055F), 2.4000000953674316);
   }

   public static final long packInts(int var0, int var1) {
      IntPairs.Companion companion = IntPairs.companion;
      // Same layout as packFloats but with plain ints, so packInts(1, -1) is 0x00000001FFFFFFFF.
      return ((long)var0 << 32) | ((long)var1 & 4294967295L);
   }

   /**
    * Puts value in the high half and leaves the low half zero, so 3 becomes 0x0000000300000000.
    */
   public static final long packIntHigh(int value) {
      long high = (long) value << 32;
      int marker = Measurements.marker;
      long low = ((long)0 & 4294967295L);
      return high | low;
   }

   public static float toSrgb(float value) {
      // Inverse of toLinear: 0.214 maps back to about 0.5, and inputs up to 0.0031308 are only
      // scaled by 12.92.
      return value <= 0.0031308F ? value * 12.92F : (float)(Math.pow((double)value, 0.4166666567325592) * 1.0549999475479126 - 0.054999999701976776);
   }

   public static final long packFloatPair(float var0, float var1) {
      int marker = ColorValue.marker;
      return ((long)Float.floatToIntBits(var0) << 32) | ((long)Float.floatToIntBits(var1) & 4294967295L);
   }

   /**
    * Chooses expanded or collapsed from the boolean read from color, animates toward it through
    * AnimateDimension only when selected and otherwise holds collapsed, then pairs that float with
    * the theme's current color in a remembered ShapeValue. Each branch gets its own start and end
    * group, and the outer group is closed before returning.
    */
   public static final MutableState animatedDimension(boolean selected, boolean enabled, ModifierNode color, ThemeProvider normal, float expanded, float collapsed, Composer $composer, int $changed) {
      $composer.startGroup(1097899920);
      AnimationScope.AnimationSpec label = AnimationScope.DEFAULT;
      State animatedWidth = StateReader.readState(color, $composer, $changed >> 6 & 14);
      State<ColorToken> animatedColor = normal.colorState(selected, enabled, color, $composer, $changed & 14 | $changed & 112 | $changed & 896 | $changed & 7168);
      float target = (Boolean)animatedWidth.getValue() ? expanded : collapsed;
      State animatedMagSide;
      if (selected) {
         $composer.startGroup(1685712066);
         animatedMagSide = AnimateDimension.animate(target, AnimationSpecs.create(150, 0, null, 6), $composer, 48);
         $composer.endGroup();
      } else {
         $composer.startGroup(1685712164);
         animatedMagSide = ComposeFactory.rememberState(new AnimatedFloat(collapsed), $composer);
         $composer.endGroup();
      }

      MutableState result = ComposeFactory.rememberState(new ShapeValue(((AnimatedFloat)animatedMagSide.getValue()).value, new ColorFilterValue(animatedColor.getValue().value)), $composer);
      $composer.endGroup();
      return result;
   }

   /**
    * The data entries are carried over and the campaign and shorten ids go in a nested map under
    * "message", replacing any "message" entry already in data.
    */
   public static final Map buildCampaignPayload(String campaignId, String shortenId, Map data) {
      Map messageData = EmptyMapHolder.mapOf(new Pair[]{new Pair("campaign_id", campaignId), new Pair("shorten_id", shortenId)});
      Map payload = EmptyMapHolder.toMutableMap(data);
      payload.put("message", messageData);
      return payload;
   }

   public static void appendObjectIdentity(StringBuilder sb, androidx.lifecycle.o obj) {
      if (obj == null) {
         sb.append("null");
      } else {
         String simpleName = obj.getClass().getSimpleName();
         // Anonymous classes have an empty simple name, so the text after the last dot of the full
         // name is used, for example "Foo$1" for a class named com.x.Foo$1.
         if (simpleName.length() <= 0) {
            simpleName = obj.getClass().getName();
            int lastDot = simpleName.lastIndexOf('.');
            if (lastDot > 0) {
               simpleName = simpleName.substring(lastDot + 1);
            }
         }

         sb.append(simpleName);
         sb.append('{');
         sb.append(Integer.toHexString(System.identityHashCode(obj)));
      }
   }

   public static void checkArgument(boolean value) {
      if (!value) {
         throw new IllegalArgumentException();
      }
   }

   /**
    * Values with nonzero low bits sort before those without; otherwise the floats in the high
    * halves are compared by the sign of their difference, and a NaN difference casts to 0.
    */
   public static final int compareOffsets(long a, long b) {
      boolean isFirstAnchored = isLowBitsNonZero(a);
      return isFirstAnchored != isLowBitsNonZero(b) ? (isFirstAnchored ? -1 : 1) : (int)Math.signum(Float.intBitsToFloat((int)(a >> 32)) - Float.intBitsToFloat((int)(b >> 32)));
   }

   public static byte[] hexToBytes(String input) {
      if (input.length() % 2 != 0) {
         throw new IllegalArgumentException("Expected a string of even length");
      } else {
         int length = input.length() / 2;
         byte[] output = new byte[length];

         for(int i = 0; i < length; ++i) {
            // Character.digit returns -1 for anything outside 0-9, a-f and A-F, so both cases are
            // accepted; "0aFF" becomes {10, -1} because 255 wraps to -1 as a byte.
            int hi = Character.digit(input.charAt(i * 2), 16);
            int lo = Character.digit(input.charAt(i * 2 + 1), 16);
            if (hi == -1 || lo == -1) {
               throw new IllegalArgumentException("input is not hexadecimal");
            }

            output[i] = (byte)(hi * 16 + lo);
         }

         return output;
      }
   }

   public static String bytesToHex(byte[] input) {
      StringBuilder sb = new StringBuilder(input.length * 2);
      byte[] bytes = input;
      int count = input.length;

      for(int i = 0; i < count; ++i) {
         byte b = bytes[i];
         // Masking with 255 turns a signed byte into 0..255 before splitting it into two nibbles,
         // so -1 gives "ff"; output is always lowercase.
         sb.append("0123456789abcdef".charAt((b & 255) / 16));
         sb.append("0123456789abcdef".charAt((b & 255) % 16));
      }

      return sb.toString();
   }

   /**
    * Colors are packed ARGB ints. RGB is blended in linear light and converted back, while alpha
    * is blended as is; halfway from opaque black to opaque white gives toSrgb(0.5) * 255 ≈ 187.5,
    * rounded to 188, so 0xFFBCBCBC.
    */
   public static int interpolateColor(float fraction, int startColor, int endColor) {
      if (startColor == endColor) {
         return startColor;
      } else {
         float startA = (float)(startColor >> 24 & 255) / 255.0F;
         float startR = toLinear((float)(startColor >> 16 & 255) / 255.0F);
         float startG = toLinear((float)(startColor >> 8 & 255) / 255.0F);
         float startB = toLinear((float)(startColor & 255) / 255.0F);
         float endR = toLinear((float)(endColor >> 16 & 255) / 255.0F);
         float endG = toLinear((float)(endColor >> 8 & 255) / 255.0F);
         float endB = toLinear((float)(endColor & 255) / 255.0F);
         float a = CompositionHelpers.lerp((float)(endColor >> 24 & 255) / 255.0F, startA, fraction, startA);
         float r = CompositionHelpers.lerp(endR, startR, fraction, startR);
         float g = CompositionHelpers.lerp(endG, startG, fraction, startG);
         float b = CompositionHelpers.lerp(endB, startB, fraction, startB);
         int rByte = Math.round(toSrgb(r) * 255.0F);
         int gByte = Math.round(toSrgb(g) * 255.0F);
         int bByte = Math.round(toSrgb(b) * 255.0F);
         return Math.round(a * 255.0F) << 24 | rByte << 16 | gByte << 8 | bByte;
      }
   }

   /**
    * Follows generatedComponent() through nested holders until a ComponentManager is reached, then
    * casts it to targetClass; a null candidate fails on getClass() in the error branch.
    */
   public static Object unwrapComponent(Object candidate, Class targetClass) {
      if (candidate instanceof ComponentManager) {
         return targetClass.cast(candidate);
      } else if (candidate instanceof GeneratedComponentHolder) {
         return unwrapComponent(((GeneratedComponentHolder) candidate).generatedComponent(), targetClass);
      } else {
         throw new IllegalStateException(String.format("Given component holder %s does not implement %s or %s", candidate.getClass(), ComponentManager.class, GeneratedComponentHolder.class));
      }
   }

   /**
    * Types 1 and 2 add a bracketed index, 3 to 5 add a dot and the name (a null name leaves a bare
    * dot), and other types add nothing; types {1, 3} with index 2 and name "id" give "$[2].id".
    * Each array needs at least segmentCount entries.
    */
   public static String buildPathString(int segmentCount, int[] segmentTypes, String[] segmentNames, int[] segmentIndexes) {
      StringBuilder result = new StringBuilder("$");

      for(int i = 0; i < segmentCount; ++i) {
         switch (segmentTypes[i]) {
            case 1:
            case 2:
               result.append('[');
               result.append(segmentIndexes[i]);
               result.append(']');
               break;
            case 3:
            case 4:
            case 5:
               result.append('.');
               String name = segmentNames[i];
               if (name != null) {
                  result.append(name);
               }
         }
      }

      return result.toString();
   }

   // Last value reached when stepping from start towards end by step.
   public static final int alignToStep(int start, int end, int step) {
      if (step > 0) {
         if (start < end) {
            // Java's % keeps the dividend's sign, so each remainder is shifted into 0..step-1; for
            // example start 0, end 10, step 3 gives diff 1 and returns 9.
            int endMod = end % step;
            int endRem = endMod < 0 ? endMod + step : endMod;
            int startMod = start % step;
            int diff = (endRem - (startMod < 0 ? startMod + step : startMod)) % step;
            end -= diff < 0 ? diff + step : diff;
         }
      } else {
         if (step >= 0) {
            throw new IllegalArgumentException("Step is zero.");
         }

         if (start > end) {
            // Mirror of the positive case: start 10, end 0, step -3 gives diff 1 and returns 1,
            // the last of 10, 7, 4, 1.
            int negStep = -step;
            int startMod = start % negStep;
            int startRem = startMod < 0 ? startMod + negStep : startMod;
            int endMod = end % negStep;
            int diff = (startRem - (endMod < 0 ? endMod + negStep : endMod)) % negStep;
            end += diff < 0 ? diff + negStep : diff;
         }
      }

      return end;
   }

   public static String buildConsoleUrl(String projectNumber, String appId) {
      // Puts the project number and app id into a fixed console path, with the app id after an
      // "android:" prefix.
      return String.format("%s/project/%s/performance/app/android:%s", "https://console.firebase.google.com", projectNumber, appId);
   }

   public static final boolean isLowBitsNonZero(long $this$isLowBitsNonZero) {
      return ((int)($this$isLowBitsNonZero & 4294967295L)) != 0;
   }

   public static final float lerpFloat(float a, float b, float fraction) {
      // fraction 0 gives a and 1 gives b; lerpFloat(2, 10, 0.25) = 1.5 + 2.5 = 4.
      return a * ((float)1 - fraction) + b * fraction;
   }

   @Override
   public Object scaleValue(JsonReader reader, float scale) throws JsonParseException {
      // The float read from the JSON is multiplied by scale and returned boxed.
      return ValueReader.readFloat(reader) * scale;
   }

   @Override
   public Object createEmptySet() {
      // A LinkedHashSet keeps elements in insertion order.
      return new LinkedHashSet();
   }

   public boolean isLoggable(int level) {
      // Android levels 4 (INFO) and above always pass, so logWarning always logs; debug and
      // verbose depend on the level set for the tag.
      return 4 <= level || Log.isLoggable("FirebaseCrashlytics", level);
   }

   public void logDebug(String message) {
      if (this.isLoggable(3)) {
         Log.d("FirebaseCrashlytics", message, (Throwable)null);
      }

   }

   @Override
   public Object then(Task task) throws IOException {
      if (task.isSuccessful()) {
         return (Bundle)task.getResult();
      } else {
         // The builder capacity of length + 22 is exactly the prefix "Error making request: " plus
         // the exception text.
         if (Log.isLoggable("Rpc", 3)) {
            String s = String.valueOf(task.getException());
            int length = s.length();
            Log.d("Rpc", (new StringBuilder(length + 22)).append("Error making request: ").append(s).toString());
         }
         // Any failed task surfaces as an IOException with the fixed message
         // "SERVICE_NOT_AVAILABLE", keeping the task's exception as cause.
         throw new IOException("SERVICE_NOT_AVAILABLE", task.getException());
      }
   }

   public void logVerbose(String message) {
      if (this.isLoggable(2)) {
         Log.v("FirebaseCrashlytics", message, (Throwable)null);
      }

   }

   public void logWarning(String message, Exception exception) {
      if (this.isLoggable(5)) {
         Log.w("FirebaseCrashlytics", message, exception);
      }

   }

   @Override
   public Object getSettings() {
      List pending = PendingItems.items;
      return k9_2.e.zza().i();
   }
}
