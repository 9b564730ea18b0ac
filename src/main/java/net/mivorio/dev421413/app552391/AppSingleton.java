package net.mivorio.dev421413.app552391;

public final class AppSingleton {
    /**
     * Called by AppSingletonHolder.
     */
    AppSingleton() {
    }
}
