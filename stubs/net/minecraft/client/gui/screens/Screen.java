// Stand-in for Minecraft's Screen.
package net.minecraft.client.gui.screens;

/**
 * A screen over the game.
 */
public class Screen {
}
