/*
 * Directions a slide can take, passed to SlideHandler.applySlide.
 */
package net.mivorio.dev421413.app552391;

public enum SlideDirection {
    NONE,
    DOWN,
    UP
}
