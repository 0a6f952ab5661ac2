package unnamed

/** A stop of the shown route: its label, position, and whether it was added as a detour to a station. */
data class AddressEntry(
    @JvmField val label: String,
    @JvmField val location: GeoPosition?,
    @JvmField val isDetourStop: Boolean?,
)
