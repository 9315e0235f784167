/*
 * Bank areas; FALADOR_WEST covers x 2943 to 2947 and y 3368 to 3373 on plane 0.
 */
package quabelio.walking;

import net.runelite.api.coords.WorldArea;

public enum BankLocation {
    FALADOR_WEST(new WorldArea(2943, 3368, 5, 6, 0));

    private final WorldArea area;

    BankLocation(WorldArea area) {
        this.area = area;
    }

    public WorldArea getArea() {
        return area;
    }
}
