package net.mivorio.dev421413.app552391;

/** Scroll edge states */
enum ScrollEdge {

    /** No edge of image reached */
    NONE,

    /** Left hand edge of image reached */
    LEFT,

    /** Right hand edge of image reached */
    RIGHT

}
