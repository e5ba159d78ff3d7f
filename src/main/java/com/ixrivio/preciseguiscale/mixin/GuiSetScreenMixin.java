/*
 * Each time method_1507 on class_310 finishes, ScaleController.refreshWindow is called with the
 * instance from class_310.method_1551.
 */
package com.ixrivio.preciseguiscale.mixin;

import com.ixrivio.preciseguiscale.ScaleController;

import net.minecraft.class_310;
import net.minecraft.class_437;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

// 切换界面后强制刷新一次窗口缩放
@Mixin(class_310.class)
public abstract class GuiSetScreenMixin {
    /**
     * TAIL runs after the original body, so the refresh follows the change just made; the screen
     * argument is not read.
     */
    @Inject(method = "method_1507", at = @At("TAIL"))
    private void preciseGuiScale$afterSetScreen(class_437 screen, CallbackInfo ci) {
        ScaleController.refreshWindow(class_310.method_1551());
    }
}
