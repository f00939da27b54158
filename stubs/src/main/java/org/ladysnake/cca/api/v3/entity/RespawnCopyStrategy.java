// Stand-in for Cardinal Components' RespawnCopyStrategy: when a player's component survives respawning.
package org.ladysnake.cca.api.v3.entity;

public enum RespawnCopyStrategy {
    LOSSLESS_ONLY
}
