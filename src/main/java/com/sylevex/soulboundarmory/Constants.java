/*
 * Holds identifiers shared across the mod: its id, display and short names, a logger named after
 * the display name, and one fixed UUID.
 */
package com.sylevex.soulboundarmory;

import java.util.UUID;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class Constants {
    public static final String MOD_ID = "soulboundarmory";
    public static final String MOD_NAME = "Soulbound Armory";
    public static final String ABBR_NAME = "SBA";
    public static final Logger LOG = LoggerFactory.getLogger(MOD_NAME);

    public static final UUID REACH_UUID = UUID.fromString("67eb3e87-c215-4dd5-87c5-9b03ad2aca7e");
}
