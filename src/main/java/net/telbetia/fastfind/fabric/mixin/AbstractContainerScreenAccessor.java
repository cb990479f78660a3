package net.telbetia.fastfind.fabric.mixin;

import org.spongepowered.asm.mixin.Mixin;

/**
 * Exposes AbstractContainerScreen's protected leftPos and topPos; the fastfind$ prefix avoids name
 * clashes.
 */
@Mixin(net.minecraft.client.gui.screens.inventory.AbstractContainerScreen.class)
public interface AbstractContainerScreenAccessor {
    @org.spongepowered.asm.mixin.gen.Accessor("leftPos")
    int fastfind$getLeftPos();

    @org.spongepowered.asm.mixin.gen.Accessor("topPos")
    int fastfind$getTopPos();
}
