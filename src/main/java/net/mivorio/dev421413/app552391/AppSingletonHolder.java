/*
 * Holds the one AppSingleton, created eagerly when this holder class is initialized.
 */
package net.mivorio.dev421413.app552391;

final class AppSingletonHolder {
    public static final AppSingleton INSTANCE = new AppSingleton();
}
