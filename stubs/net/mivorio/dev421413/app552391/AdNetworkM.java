package net.mivorio.dev421413.app552391;

/** Stand-in for the ad network M, a service not rebuilt here: like DisabledAdNetwork, it shows no ad. */
final class AdNetworkM extends DisabledAdNetwork {
}
