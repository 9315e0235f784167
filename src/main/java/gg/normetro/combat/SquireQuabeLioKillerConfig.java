/*
 * RuneLite config interface: ConfigManager returns an implementation that reads the value stored
 * under the group squirequabeliokiller and the item's keyName, and it falls back to the body of
 * the default method when no value is stored.
 */
package gg.normetro.combat;

import net.runelite.client.config.Config;
import net.runelite.client.config.ConfigGroup;
import net.runelite.client.config.ConfigItem;

import quabelio.walking.AttackStyle;
import quabelio.walking.BankLocation;
import quabelio.walking.DragonLocation;

@ConfigGroup("squirequabeliokiller")
public interface SquireQuabeLioKillerConfig extends Config {
    /**
     * PluginTest.configure writes values by these keyName strings, so a key renamed here must also
     * be renamed in the tests' configure calls.
     */
    @ConfigItem(keyName = "attackStyle", name = "Attack style", description = "The style fought with")
    default AttackStyle attackStyle() {
        return AttackStyle.MELEE;
    }

    @ConfigItem(keyName = "dragonLocation", name = "Dragons", description = "Where to fight")
    default DragonLocation dragonLocation() {
        return DragonLocation.TAVERLEY_DUNGEON;
    }

    @ConfigItem(keyName = "bankLocation", name = "Bank", description = "Where to bank")
    default BankLocation bankLocation() {
        return BankLocation.FALADOR_WEST;
    }

    /**
     * The bound is inclusive: with eatAt 60, health of 61 does not eat and health of 60 does, as
     * TasksTest checks.
     */
    @ConfigItem(keyName = "eatAt", name = "Eat at", description = "Eat at or below this health percent")
    default int eatAt() {
        return 50;
    }

    @ConfigItem(keyName = "flickPrayer", name = "Flick prayer", description = "Flick the attack style's prayers")
    default boolean flickPrayer() {
        return true;
    }

    /**
     * Each loot switch decides both whether a drop becomes a LootTarget and whether it is counted.
     */
    @ConfigItem(keyName = "lootBones", name = "Loot bones", description = "Loot dragon bones")
    default boolean lootBones() {
        return true;
    }

    @ConfigItem(keyName = "lootHides", name = "Loot hides", description = "Loot blue dragonhides")
    default boolean lootHides() {
        return true;
    }

    @ConfigItem(keyName = "lootScales", name = "Loot scales", description = "Loot blue dragon scales")
    default boolean lootScales() {
        return true;
    }

    @ConfigItem(keyName = "lootEnsouled", name = "Loot ensouled heads", description = "Loot ensouled dragon heads")
    default boolean lootEnsouled() {
        return true;
    }

    /**
     * When true, the overlay draws no text at all, as SquireQuabeLioKillerTest checks.
     */
    @ConfigItem(keyName = "disablePaint", name = "Disable paint", description = "Hide the overlay")
    default boolean disablePaint() {
        return false;
    }
}
