package net.telbetia.fastfind;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Constants for the FastFind mod
 */
public class FastFindConstants {
    
    /**
     * Mod ID for FastFind
     */
    public static final String MODID = "fastfind";
    
    /**
     * Mod name for display purposes
     */
    public static final String MOD_NAME = "FastFind";
    
    /**
     * Logger instance for the mod
     */
    public static final Logger LOGGER = LoggerFactory.getLogger(MOD_NAME);
}
