/*
 * Creates one instance of each badge class and registers it with BadgeManager under the mod's
 * namespaced id. The instances are kept as interface constants. These constants initialize the
 * first time the interface is used, and calling the empty init method is enough to trigger that.
 */
package calsanix.badges.index;

import calsanix.badges.Badges;
import calsanix.badges.badge.Badge;
import calsanix.badges.badge.BadgeManager;
import calsanix.badges.badge.CushioningBadge;
import calsanix.badges.badge.DashBadge;
import calsanix.badges.badge.DolphinSwimBadge;
import calsanix.badges.badge.FlutterBadge;
import calsanix.badges.badge.HungerShieldBadge;
import calsanix.badges.badge.MeowerBadge;
import calsanix.badges.badge.MunchCharmBadge;
import calsanix.badges.badge.ObscurityBadge;
import calsanix.badges.badge.SpiderBadge;

public interface ModBadges {
    Badge MEOWER = register("meower", new MeowerBadge(Badges.id("meower")));
    Badge CUSHIONING = register("cushioning", new CushioningBadge(Badges.id("cushioning")));
    Badge DASH = register("dash", new DashBadge(Badges.id("dash")));
    Badge DOLPHIN_SWIM = register("dolphin_swim", new DolphinSwimBadge(Badges.id("dolphin_swim")));
    Badge FLUTTER = register("flutter", new FlutterBadge(Badges.id("flutter")));
    Badge MUNCH_CHARM = register("munch_charm", new MunchCharmBadge(Badges.id("munch_charm")));
    Badge SPIDER = register("spider", new SpiderBadge(Badges.id("spider")));
    Badge HUNGER_SHIELD = register("hunger_shield", new HungerShieldBadge(Badges.id("hunger_shield")));
    Badge OBSCURITY = register("obscurity", new ObscurityBadge(Badges.id("obscurity")));

    /**
     * The same id string is passed both to the badge constructor and here, so the registry key and
     * the badge's own id match only while the two strings agree.
     */
    private static <T extends Badge> T register(String id, T badge) {
        BadgeManager.register(Badges.id(id), badge);
        return badge;
    }

    /**
     * Has no body; calling it only makes the JVM initialize the interface, which runs every
     * register call above in order.
     */
    static void init() {}
}
