// Stand-in for Trinkets' SlotType: a slot group and name, and the predicates that validate what goes in.
package eu.pb4.trinkets.api;

import java.util.List;

import net.minecraft.resources.Identifier;

public record SlotType(String group, String name, List<Identifier> validatorPredicates) {
    /** "group/name", e.g. "chest/badge". */
    public String getId() { return group + "/" + name; }
}
