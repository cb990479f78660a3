// Stand-in for Minecraft's AbstractContainerScreen. It implements the mod's accessor as the Fabric
// loader leaves it once fastfind.mixins.json is applied; leftPos and topPos are public as
// NeoForge's access transformer leaves them.
package net.minecraft.client.gui.screens.inventory;

import net.minecraft.client.gui.screens.Screen;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.telbetia.fastfind.fabric.mixin.AbstractContainerScreenAccessor;

/**
 * The screen of an open container.
 */
public class AbstractContainerScreen<T extends AbstractContainerMenu> extends Screen implements AbstractContainerScreenAccessor {
    private final T menu;
    public int leftPos;
    public int topPos;

    public AbstractContainerScreen(T menu, int leftPos, int topPos) {
        this.menu = menu;
        this.leftPos = leftPos;
        this.topPos = topPos;
    }

    public T getMenu() {
        return menu;
    }

    @Override
    public int fastfind$getLeftPos() {
        return leftPos;
    }

    @Override
    public int fastfind$getTopPos() {
        return topPos;
    }
}
