// Stand-in for Fabric API's AttachmentSyncPredicate: which players receive an attachment.
package net.fabricmc.fabric.api.attachment.v1;

public enum AttachmentSyncPredicate {
    TARGET_ONLY;

    public static AttachmentSyncPredicate targetOnly() { return TARGET_ONLY; }
}
