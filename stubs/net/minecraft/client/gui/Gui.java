// Stand-in for Minecraft's Gui: keeps the chat and action-bar lines and the open screen.
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;

/**
 * The in-game overlay.
 */
public class Gui {
    public final List<Component> chat = new ArrayList<>();
    public final List<Component> actionBar = new ArrayList<>();
    private Screen screen;

    public Screen screen() {
        return screen;
    }

    public void setScreen(Screen screen) {
        this.screen = screen;
    }

    public void addMessage(Component message, boolean overlay) {
        (overlay ? actionBar : chat).add(message);
    }
}
