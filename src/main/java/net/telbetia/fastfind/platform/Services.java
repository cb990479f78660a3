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
    public static final PlatformHelper PLATFORM = load(PlatformHelper.class);

    private static <T> T load(Class<T> type) {
        T service = ServiceLoader.load(type).findFirst()
                .orElseThrow(() -> new IllegalStateException("[FastFind] No service found for " + type.getName()));
        FastFindConstants.LOGGER.info("[FastFind] Loaded {} for {}", service.getClass().getSimpleName(), type.getSimpleName());
        return service;
    }
}
