package net.mivorio.dev421413.app552391;

/** Stand-in for the LeadBolt ad network, a service not rebuilt here: like DisabledAdNetwork, it shows no ad. */
final class LeadBoltAdNetwork extends DisabledAdNetwork {
}
