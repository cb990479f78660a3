// Stand-in for NeoForge's Dist.
package net.neoforged.api.distmarker;

/**
 * A physical side.
 */
public enum Dist {
    CLIENT
}
