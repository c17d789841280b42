package com.sylevex.soulboundarmory.common.item;

/**
 * Tag interface to distinguish SBA items from vanilla items (when necessary)
 */
public interface SBAItem {
}
