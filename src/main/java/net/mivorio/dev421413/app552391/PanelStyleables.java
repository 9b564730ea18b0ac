package net.mivorio.dev421413.app552391;

/**
 * Attributes that SlidingPanel reads from its layout.
 */
final class PanelStyleables {
    /** Index 0 is the duration attribute. */
    static final int[] SlidingPanel = R.styleable.SlidingPanel;
}
