package net.mivorio.dev421413.app552391;

public final class AppSingleton {
    private AppSingleton() {
    }

    /**
     * Package-level constructor with an unused byte, called by AppSingletonHolder.
     */
    AppSingleton(byte b) {
        this();
    }
}
