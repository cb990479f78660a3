package net.telbetia.fastfind.platform;

import java.util.ServiceLoader;

import net.telbetia.fastfind.FastFindConstants;

/**
 * Finds the loader-specific implementations through java.util.ServiceLoader, from the
 * META-INF/services files that each loader's build ships.
 */
public class Services {

    /**
     * The platform helper of the loader this build runs on.
     */
    public static final PlatformHelper PLATFORM = ServiceLoader.load(PlatformHelper.class).findFirst()
            .orElseThrow(() -> new IllegalStateException("[FastFind] No PlatformHelper service found"));

    static {
        FastFindConstants.LOGGER.info("[FastFind] Platform: {}", PLATFORM.getPlatformName());
    }
}
