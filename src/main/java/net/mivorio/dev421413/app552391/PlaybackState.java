/*
 * Enum of four states: Stopped, Preparing, Playing and Paused.
 */
package net.mivorio.dev421413.app552391;

enum PlaybackState {
    Stopped,
    Preparing,
    Playing,
    Paused
}
