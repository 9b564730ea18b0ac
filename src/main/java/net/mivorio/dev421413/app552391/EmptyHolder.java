/*
 * Class with no members; it holds no state and does nothing.
 */
package net.mivorio.dev421413.app552391;

public final class EmptyHolder {
}
