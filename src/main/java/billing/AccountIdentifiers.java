package billing;

/** The obfuscated account and profile ids of a purchase. */
public record AccountIdentifiers(String obfuscatedAccountId, String obfuscatedProfileId) {
}
