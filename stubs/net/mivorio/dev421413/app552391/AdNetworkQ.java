package net.mivorio.dev421413.app552391;

/** Stand-in for the ad network Q, a service not rebuilt here: like DisabledAdNetwork, it shows no ad. */
final class AdNetworkQ extends DisabledAdNetwork {
}
