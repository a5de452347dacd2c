/*
 * Static helpers for composition code: a fixed table of suffix strings keyed by small integer
 * codes, a linear blend that CrashlyticsUtils.interpolateColor calls once per color channel, a
 * one-element service iterator, and two wrappers that open composer groups around a creation or
 * apply call.
 */
package app.util;

import java.util.Arrays;
import java.util.Iterator;
import java.util.ServiceConfigurationError;

import kotlinx.coroutines.e0_2;

import runtime.Composition;
import runtime.Composer;
import runtime.ComposerImpl;

import results.ComposableResult;

import compose.ComposableFactories;
import compose.ComposeCalls;

import applier.Applier;

import render.Renderers;

import services.DefaultServiceProvider;

public final class CompositionHelpers {
   public static String suffixForCode(int code) {
      switch (code) {
         case 1:
            return "_fstec";
         case 2:
            return "_fsntc";
         case 3:
            return "_tsns";
         case 4:
            return "_fr_tot";
         case 5:
            return "_fr_slo";
         case 6:
            return "_fr_fzn";
         default:
            throw null;
      }
   }

   /**
    * With offset equal to stop this is the usual blend stop + (start - stop) * fraction, for
    * example lerp(10, 2, 0.5, 2) = 8 * 0.5 + 2 = 6.
    */
   public static float lerp(float start, float stop, float fraction, float offset) {
      return (start - stop) * fraction + offset;
   }

   public static Iterator loadServices() {
      e0_2[] providers;
      // If building the provider throws, the error is rethrown as a ServiceConfigurationError that
      // keeps the original message and cause.
      try {
         providers = new e0_2[]{new DefaultServiceProvider()};
      } catch (Throwable error) {
         throw new ServiceConfigurationError(error.getMessage(), error);
      }

      return Arrays.asList(providers).iterator();
   }

   /**
    * Opens the key group before the result is created and the outerKey group after it; neither
    * group is closed here, so closing them falls to the caller.
    */
   public static ComposableResult composeWrapped(Composer composer, int key, ComposableFactories.ComposableFactory factory, Renderers.Renderer renderer, Composer outerComposer, int outerKey) {
      composer.startGroup(key);
      ComposableResult result = ComposeCalls.create(factory, renderer, outerComposer);
      composer.startGroup(outerKey);
      return result;
   }

   /**
    * Runs the applier first, then opens the outerKey group, which is left open for the caller.
    */
   public static void invokeWithKey(int key, Applier applier, Composition composition, ComposerImpl composer, int outerKey) {
      applier.invoke(composition, composer, key);
      composer.startGroup(outerKey);
   }
}
