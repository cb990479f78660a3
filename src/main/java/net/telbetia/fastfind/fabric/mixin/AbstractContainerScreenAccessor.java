/*
 * Mixin accessor that reads AbstractContainerScreen's leftPos and topPos fields. The client code
 * uses them to turn slot-relative coordinates into screen coordinates.
 */
package net.telbetia.fastfind.fabric.mixin;

import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;

@Mixin(AbstractContainerScreen.class)
public interface AbstractContainerScreenAccessor {
    @Accessor("leftPos")
    int fastfind$getLeftPos();

    @Accessor("topPos")
    int fastfind$getTopPos();
}
