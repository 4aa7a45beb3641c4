/*
 * Row kinds in CommunityQualityAdapterWrapper; the ordinals serve as view types.
 */
package com.torneza.android.community.adapter;

enum ItemType {
    NORMAL, FOOTER
}
