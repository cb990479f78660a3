// Stand-in for Minecraft's ChatFormatting: the styles the mod uses; they are kept on a Component,
// not drawn.
package net.minecraft;

/**
 * Chat colours and text styles.
 */
public enum ChatFormatting {
    AQUA, RED, GOLD, YELLOW, GREEN, BOLD
}
