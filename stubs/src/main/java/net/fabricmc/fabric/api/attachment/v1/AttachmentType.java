// Stand-in for Fabric API's AttachmentType: a kind of data attached to entities, with its initializer.
package net.fabricmc.fabric.api.attachment.v1;

import java.util.function.Supplier;

import net.minecraft.resources.Identifier;

public record AttachmentType<A>(Identifier identifier, Supplier<A> initializer) {}
