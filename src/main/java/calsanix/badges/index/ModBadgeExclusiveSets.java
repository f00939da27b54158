/*
 * Records four badge pairs as mutually exclusive through each badge's addMutualExclusion,
 * including hunger shield with munch charm.
 */
package calsanix.badges.index;

public class ModBadgeExclusiveSets {
    public static void init() {
        ModBadges.HUNGER_SHIELD.addMutualExclusion(ModBadges.MUNCH_CHARM);
        ModBadges.FLUTTER.addMutualExclusion(ModBadges.CUSHIONING);
        ModBadges.SPIDER.addMutualExclusion(ModBadges.CUSHIONING);
        ModBadges.DASH.addMutualExclusion(ModBadges.DOLPHIN_SWIM);
    }
}
