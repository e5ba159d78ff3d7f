/*
 * Hooks the end of three class_310 methods so that ScaleController gets the running class_310
 * instance each time; two hooks always call refreshWindow, and one calls refreshWindowIfChanged.
 */
package com.ixrivio.preciseguiscale.mixin;

import com.ixrivio.preciseguiscale.ScaleController;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_310;
import net.minecraft.class_434;
import net.minecraft.class_437;
import net.minecraft.class_638;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Environment(EnvType.CLIENT)
@Mixin(class_310.class)
public abstract class MinecraftMixin {
   @Inject(method = "method_1507", at = @At("TAIL"))
   private void preciseGuiScale$afterSetScreen(class_437 screen, CallbackInfo ci) {
      // The cast goes through Object because the mixin class is not declared as a class_310
      // subtype, yet at runtime this is the target instance.
      ScaleController.refreshWindow((class_310)(Object)this);
   }

   @Inject(method = "method_1481", at = @At("TAIL"))
   private void preciseGuiScale$afterSetLevel(class_638 level, class_434.class_9678 reason, CallbackInfo ci) {
      ScaleController.refreshWindow((class_310)(Object)this);
   }

   @Inject(method = "method_1574", at = @At("TAIL"))
   private void preciseGuiScale$afterTick(CallbackInfo ci) {
      // Unlike the other two hooks, this one uses the conditional refresh, so whether anything
      // happens is left to refreshWindowIfChanged.
      ScaleController.refreshWindowIfChanged((class_310)(Object)this);
   }
}
