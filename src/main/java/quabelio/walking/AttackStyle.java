/*
 * Combat styles; with RANGE the player walks to the safespot first.
 */
package quabelio.walking;

public enum AttackStyle {
    MELEE,
    RANGE,
    MAGIC
}
