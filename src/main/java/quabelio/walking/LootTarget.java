/*
 * Value holder pairing a world location with a quantity, with equality and hashing defined over
 * both fields. The boolean results of equals and the multiplier and null-hash used by hashCode are
 * read from a static int table filled at class load. canEqual is checked on the other object, so a
 * subclass that overrides it can refuse equality with the base class.
 */
package quabelio.walking;

import net.runelite.api.coords.WorldPoint;

public class LootTarget {
    private WorldPoint location;
    private static int[] intConstants;
    private int quantity;

    public WorldPoint getLocation() {
        return this.location;
    }

    @Override
    public String toString() {
        return "LootTarget(location=" + this.getLocation() + "" + this.getQuantity() + ")";
    }

    @Override
    public boolean equals(Object object) {
        if (isSameReference(object, this)) {
            return intConstants[0] != 0;
        }
        if (!(object instanceof LootTarget)) {
            return intConstants[1] != 0;
        }
        LootTarget lootTarget = (LootTarget)object;
        // Asks the other object, not this one, so equality stays symmetric when a subclass narrows
        // canEqual.
        if (!lootTarget.canEqual(this)) {
            return intConstants[1] != 0;
        }
        // Quantity is compared first because it is a cheap int check; location is only examined
        // when quantities match.
        if (isNotEqual(this.getQuantity(), lootTarget.getQuantity())) {
            return intConstants[1] != 0;
        }
        WorldPoint worldPoint = this.getLocation();
        WorldPoint worldPoint2 = lootTarget.getLocation();
        // A null location equals only another null location; otherwise WorldPoint.equals decides.
        if (isNull(worldPoint)) {
            if (isNotNull(worldPoint2)) {
                return intConstants[1] != 0;
            }
        } else if (!worldPoint.equals(worldPoint2)) {
            return intConstants[1] != 0;
        }
        return intConstants[0] != 0;
    }

    protected boolean canEqual(Object object) {
        return object instanceof LootTarget;
    }

    @Override
    public int hashCode() {
        // Folds quantity and then location into one value using the multiplier in slot 2, with
        // slot 3 standing in for a null location; it uses the same two fields as equals, so equal
        // targets hash alike.
        int n2 = intConstants[0] * intConstants[2] + this.getQuantity();
        WorldPoint worldPoint = this.getLocation();
        int n3 = n2 * intConstants[2];
        int n4;
        if (isNull(worldPoint)) {
            n4 = intConstants[3];
        } else {
            n4 = worldPoint.hashCode();
        }
        return n3 + n4;
    }

    public void setLocation(WorldPoint worldPoint) {
        this.location = worldPoint;
    }

    public int getQuantity() {
        return this.quantity;
    }

    public void setQuantity(int n) {
        this.quantity = n;
    }

    private static boolean isNotEqual(int n, int n2) {
        return n != n2;
    }

    private static boolean isNull(Object object) {
        return object == null;
    }

    private static boolean isNotNull(Object object) {
        return object != null;
    }

    private static boolean isSameReference(Object object, Object object2) {
        return object == object2;
    }

    private static void initIntConstants() {
        intConstants = new int[4];
        intConstants[0] = " ".length();
        intConstants[1] = (0xDC ^ 0xBF) & ~(0 ^ 0x63);
        intConstants[2] = 0xD3 ^ 0xB0 ^ (0xFF ^ 0xA7);
        intConstants[3] = 122 + 109 - 173 + 80 ^ 52 + 92 - 9 + 26;
    }

    static {
        // The table must exist before any equals or hashCode call, so it is filled here when the
        // class loads.
        LootTarget.initIntConstants();
    }
}
