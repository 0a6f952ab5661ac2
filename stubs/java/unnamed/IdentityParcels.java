package unnamed;

// Stand-in for the identity-credential AIDL parcel helper (same typed writes as AuthParcels).
public final class IdentityParcels extends AuthParcels {
}
